/*
 * Checks that the hot-search service, looked up through ARouter by its interface, delivers its
 * words as a sticky EventBus message. The test clears any earlier sticky message, triggers the
 * request, and polls until a new message is posted. It then checks the message's code and reads
 * its payload as an AdvertEntiy list of six words.
 */
package com.melvetix.gameplay;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.service.home.HotSearchGameService;
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The hot-search provider /main//hot_search_provider, as the search screen asks it for the hot words. */
public class HotSearchTest extends AppTest {

    @Test
    public void hotSearchesArriveAsEvent3000() {
        // Clearing first stops a sticky message left by an earlier test from ending the wait below
        // at once.
        EventBus.getDefault().removeStickyEvent(EventMessage.class);
        ARouter.getInstance().navigation(HotSearchGameService.class).getHotSearch();
        waitUntil(() -> EventBus.getDefault().getStickyEvent(EventMessage.class) != null);
        EventMessage<?> message = EventBus.getDefault().getStickyEvent(EventMessage.class);
        assertEquals(3000, message.getCode());
        AdvertEntiy hot = (AdvertEntiy) message.getData();
        assertEquals(6, hot.getData().size());
        assertEquals("星海远征", hot.getData().get(0).getSearch_name());
    }
}
