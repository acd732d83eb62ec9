/*
 * Resolves drawables, colors and system services against the action's Context through
 * ContextCompat, which picks the right call for the running API level.
 */
package base.app.core.action.helper;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_base.action.ResourcesAction;

/**
 * Bodies of ResourcesAction's default methods.
 */
public final class ResourcesHelper {

    private ResourcesHelper() {
    }

    public static Drawable obtainDrawable(ResourcesAction action, int id) {
        return ContextCompat.getDrawable(action.getContext(), id);
    }

    public static int getColor2(ResourcesAction action, int id) {
        // The color is resolved with the Context's current theme, so a theme-dependent color
        // resource gives the themed value.
        return ContextCompat.getColor(action.getContext(), id);
    }

    /**
     * The system service of the given type, for example InputMethodManager.
     */
    public static <S> S createInstance(ResourcesAction action, Class<S> cls) {
        return ContextCompat.getSystemService(action.getContext(), cls);
    }
}
