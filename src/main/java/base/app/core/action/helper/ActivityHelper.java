/*
 * Static bodies for ActivityAction's defaults, each working from the Context the action returns
 * from getContext: one finds the hosting Activity, the other starts an Activity by its class.
 */
package base.app.core.action.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.dalvano.nest_tree.lib_base.action.ActivityAction;

/**
 * Bodies of ActivityAction's default methods.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * The Activity behind the action's Context, unwrapping ContextWrappers; null if there is none.
     */
    public static Activity getCurrentActivity(ActivityAction action) {
        Context context = action.getContext();
        // Walks the wrapper chain down through getBaseContext; reaching a Context that is not a
        // ContextWrapper, such as an Application's base context, ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void startActivityByClass(ActivityAction action, Class<? extends Activity> cls) {
        action.startActivity(new Intent(action.getContext(), cls));
    }
}
