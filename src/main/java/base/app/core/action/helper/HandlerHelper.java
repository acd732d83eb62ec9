/*
 * post and postDelayed both reduce to postAtTime by turning a delay into an absolute uptime, so
 * all scheduling goes through one Handler call.
 */
package base.app.core.action.helper;

import android.os.Handler;
import android.os.SystemClock;

import com.dalvano.nest_tree.lib_base.action.HandlerAction;

/**
 * Bodies of HandlerAction's default methods. Runnables are posted on the shared main Handler with
 * the action as token, so removeAllCallbacks removes only that action's runnables.
 */
public final class HandlerHelper {

    private HandlerHelper() {
    }

    public static Handler getHandler(HandlerAction action) {
        return HandlerAction.mainHandler;
    }

    public static boolean post(HandlerAction action, Runnable runnable) {
        return postDelayed(action, runnable, 0);
    }

    public static boolean postDelayed(HandlerAction action, Runnable runnable, long delayMillis) {
        // A negative delay is clamped to zero, so postDelayed(action, r, -50) posts r for the
        // current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // SystemClock.uptimeMillis pauses in deep sleep, so the delay counts only awake time: 500
        // ms posted at uptime 10000 runs at 10500.
        return postAtTime(action, runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    public static boolean postAtTime(HandlerAction action, Runnable runnable, long uptimeMillis) {
        return HandlerAction.mainHandler.postAtTime(runnable, action, uptimeMillis);
    }

    public static void removeCallbacks(HandlerAction action, Runnable runnable) {
        // Removes only the posts of this runnable made under this action's token; the same
        // runnable posted by another action stays queued.
        HandlerAction.mainHandler.removeCallbacks(runnable, action);
    }

    public static void removeAllCallbacks(HandlerAction action) {
        HandlerAction.mainHandler.removeCallbacksAndMessages(action);
    }
}
