/*
 * Formats an object as its simple class name plus its identity hash in hex, for log lines.
 */
package com.dalvano.nest_tree.lib_base.utils;

/**
 * 应用调试工具
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * Class name and identity hash of the object, for logs; "null" for null.
     */
    public static String describe(Object object) {
        if (object == null) {
            return "null";
        }
        // identityHashCode ignores hashCode overrides, so two equal objects still print
        // differently, for example MainActivity@1a2b3c.
        return object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }
}
