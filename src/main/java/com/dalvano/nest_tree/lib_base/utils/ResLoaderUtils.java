/*
 * Reads resources by id through the context from ContextProvider, so callers need no Context of
 * their own. The typed getters wrap Resources and ContextCompat, and the Water variants just
 * delegate to the plain getters. getResValue picks one of these getters from the resource's type
 * name, so a caller can fetch a value without knowing its type beforehand.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

/**
 * 资源读取工具，基于 Application Context
 */
public final class ResLoaderUtils {

    private ResLoaderUtils() {
    }

    private static Context context() {
        return ContextProvider.getInstance().getContext();
    }

    public static Resources getResources() {
        return context().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int getColor(int id) {
        // ContextCompat uses the theme-aware getColor on newer platforms and Resources.getColor on
        // older ones.
        return ContextCompat.getColor(context(), id);
    }

    public static int getInteger(int id) {
        return getResources().getInteger(id);
    }

    /**
     * An integer resource as a float, e.g. for sizes given in R.integer.
     */
    public static float getFloat(int id) {
        // The int is widened to float, so an integer resource of 12 comes back as 12.0f. A
        // fractional value cannot be stored this way.
        return getInteger(id);
    }

    public static float getDimension(int id) {
        // This returns the unrounded pixel value. getDimensionPixelSize rounds to whole pixels and
        // returns at least 1 for any non-zero size.
        return getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context(), id);
    }

    public static Drawable getWaterDrawable(int id) {
        return getDrawable(id);
    }

    public static int getWaterDimensionSize(int id) {
        return getDimensionPixelSize(id);
    }

    /**
     * The value of a resource by its type: color as Integer, integer as Float, dimen as Float,
     * string as String, drawable or mipmap as Drawable.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getResValue(int id) {
        // The type name is the type segment of the resource, for example "color" for an R.color
        // id. An unknown id throws Resources.NotFoundException here, before the switch is reached.
        String type = getResources().getResourceTypeName(id);
        switch (type) {
            case "color":
                return (T) Integer.valueOf(getColor(id));
            case "integer":
                // Integer resources come back boxed as Float, not Integer. A caller that assigns
                // the result to Integer gets a ClassCastException at its own call site, because
                // the cast to T is unchecked.
                return (T) Float.valueOf(getFloat(id));
            case "dimen":
                return (T) Float.valueOf(getDimension(id));
            case "string":
                return (T) getString(id);
            case "drawable":
            case "mipmap":
                return (T) getDrawable(id);
            default:
                // Types such as bool, array or layout are rejected instead of being returned as
                // some default.
                throw new IllegalArgumentException("Unsupported resource type " + type);
        }
    }
}
