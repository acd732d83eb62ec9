/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from the view's
 * own Context; a missing service is treated like a null view, and nothing happens.
 */
package base.app.core.action.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvano.nest_tree.lib_base.action.KeyboardAction;

/**
 * Bodies of KeyboardAction's default methods. A null view does nothing.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(KeyboardAction action, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(KeyboardAction action, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // Uses the view's window token, so any view attached to the same window can hide the
            // keyboard.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(KeyboardAction action, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // The view only supplies the service; the toggle acts on whichever input is current.
            manager.toggleSoftInput(0, 0);
        }
    }
}
