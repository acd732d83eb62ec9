/*
 * Posts events on the default EventBus, either sticky or plain.
 */
package com.dalvano.nest_tree.lib_base.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 发送工具
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * Posts a sticky event, so a subscriber registered later still receives the last one.
     */
    public static void sendEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void post(Object event) {
        // A plain post reaches only the subscribers registered at that moment; unlike with
        // sendEvent, later subscribers miss it.
        EventBus.getDefault().post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }
}
