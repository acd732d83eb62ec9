/*
 * Uses reflection on hidden InputMethodManager fields and nulls each one that still points at a
 * view of a finishing or destroyed activity.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears InputMethodManager's references to views of finishing or destroyed activities, which
 * otherwise keep those activities in memory.
 */
public final class FixMemLeakUtils {

    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private FixMemLeakUtils() {
    }

    public static void fixMemLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Each field is handled on its own, so a missing or inaccessible field does not stop the
        // others.
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(manager);
                if (value instanceof View) {
                    Context viewContext = ((View) value).getContext();
                    // Only views whose context is the Activity itself qualify. A view built with a
                    // wrapped context is left alone, and so is one from a live activity.
                    if (viewContext instanceof Activity
                            && (((Activity) viewContext).isFinishing() || ((Activity) viewContext).isDestroyed())) {
                        field.set(manager, null);
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // The field does not exist on this Android version.
            }
        }
    }
}
