/*
 * Sets one View.OnClickListener on views given directly or found through the action's
 * findViewById; setClickable and setClickableByIds pass the action itself as that listener, so
 * clicks end in its onClick.
 */
package base.app.core.action.helper;

import android.view.View;

import com.dalvano.nest_tree.lib_base.action.ClickAction;

/**
 * Bodies of ClickAction's default methods.
 */
public final class ClickReporter {

    private ClickReporter() {
    }

    /**
     * Null views, and ids the action can't find, are skipped; each view's earlier listener is
     * replaced, not added to.
     */
    public static void setClickListener(ClickAction action, View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setClickListenerByIds(ClickAction action, View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            View view = action.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Routes the clicks of the views with these ids to the action's own onClick.
     */
    public static void setClickableByIds(ClickAction action, int... viewIds) {
        setClickListenerByIds(action, action, viewIds);
    }

    /**
     * Routes the clicks of these views to the action's own onClick.
     */
    public static void setClickable(ClickAction action, View... views) {
        setClickListener(action, action, views);
    }

    /**
     * Empty, so clicks routed to an action that keeps this default do nothing.
     */
    public static void onClick(ClickAction action, View view) {
    }
}
