/*
 * Registers group main's tab-host and game-detail activities, the classify fragment and the
 * hot-search provider, none with declared extras; every key keeps its doubled slash.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvetix.gameplay.activity.GameDetailActivity;
import com.melvetix.gameplay.activity.MainTabActivity;
import com.melvetix.gameplay.fragment.HomeClassifyFragment;
import com.melvetix.gameplay.provider.HomeHotSearchGameServiceImpl;

import java.util.Map;

/**
 * The {@code @Route} paths of group "main", as arouter-compiler writes them.
 */
public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main//classify_fgm", RouteMeta.build(RouteType.FRAGMENT, HomeClassifyFragment.class, "/main//classify_fgm", "main", null, -1, -2147483648));
        atlas.put("/main//game_detail", RouteMeta.build(RouteType.ACTIVITY, GameDetailActivity.class, "/main//game_detail", "main", null, -1, -2147483648));
        // ARouter creates this provider once, calls its init and caches it; the
        // HotSearchGameService entry in the app's provider table shares this path, so both lookups
        // reach that instance.
        atlas.put("/main//hot_search_provider", RouteMeta.build(RouteType.PROVIDER, HomeHotSearchGameServiceImpl.class, "/main//hot_search_provider", "main", null, -1, -2147483648));
        atlas.put("/main//main", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/main//main", "main", null, -1, -2147483648));
    }
}
