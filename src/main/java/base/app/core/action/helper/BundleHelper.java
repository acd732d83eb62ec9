/*
 * Typed readers over the Bundle that the action's getBundle returns, fetched anew on every call.
 * Each reader falls back the same way whether the Bundle is null or the key is absent: primitives
 * return a default, and objects and lists return null. Only hasKey tells a stored value apart from
 * a fallback.
 */
package base.app.core.action.helper;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalvano.nest_tree.lib_base.action.BundleAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bodies of BundleAction's default methods. A missing Bundle reads as empty.
 */
public final class BundleHelper {

    private BundleHelper() {
    }

    public static boolean hasKey(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle != null && bundle.containsKey(key);
    }

    public static String getString2(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    public static long getLongValue(BundleAction action, String key) {
        return getLong(action, key, 0);
    }

    /**
     * The int default widens to long, so getLong(action, "id", 7) returns 7L when there is no
     * Bundle or no such key; Bundle.getLong also returns the default when the key holds a value of
     * another type.
     */
    public static long getLong(BundleAction action, String key, int defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getLong(key, defaultValue);
    }

    public static int getIntValue(BundleAction action, String key) {
        return getInt(action, key, 0);
    }

    public static int getInt(BundleAction action, String key, int defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    /**
     * Null both when there is no Bundle and when the key is absent.
     */
    public static ArrayList<String> getStringList(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    public static ArrayList<Integer> getIntegerList(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getIntegerArrayList(key);
    }

    public static float getFloatValue(BundleAction action, String key) {
        return getFloat(action, key, 0);
    }

    /**
     * The same int widening applies here, so a default of 5 comes back as 5.0f.
     */
    public static float getFloat(BundleAction action, String key, int defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getFloat(key, defaultValue);
    }

    public static double getDoubleValue(BundleAction action, String key) {
        return getDouble(action, key, 0);
    }

    public static double getDouble(BundleAction action, String key, int defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getDouble(key, defaultValue);
    }

    public static boolean getBoolean(BundleAction action, String key, boolean defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    /**
     * The cast to S is unchecked and erased, so a stored value of another Serializable type is not
     * caught here; it fails with ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public static <S extends Serializable> S getSerializable(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : (S) bundle.getSerializable(key);
    }

    public static <P extends Parcelable> P getParcelable(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getParcelable(key);
    }
}
