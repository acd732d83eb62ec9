/*
 * String helpers for list fields separated by an ASCII comma or the Chinese enumeration comma,
 * plus number formatting for display. split produces the raw pieces, splitText trims them and
 * drops empty ones, and list2String goes the other way by joining items. formatDouble and
 * formatPrice turn numbers into display text.
 */
package com.dalvano.nest_tree.lib_base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具
 */
public final class StringUtils {

    /**
     * 标签等列表字段的分隔符
     */
    private static final String SEPARATOR = "[,、]";

    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Splits a field separated by commas or 、; an empty field gives one empty piece.
     */
    public static String[] split(String str) {
        // Null is treated as an empty field. String.split drops trailing empty pieces but keeps
        // leading and inner ones: "a,,b," gives [a, "", b] and ",a" gives ["", a].
        return (str == null ? "" : str).split(SEPARATOR);
    }

    public static String[] splitToArray(String str) {
        return split(str);
    }

    /**
     * The non-empty pieces of a separated field.
     */
    public static List<String> splitText(String str) {
        List<String> list = new ArrayList<>();
        for (String piece : split(str)) {
            // Pieces are trimmed both for the emptiness test and when stored: "a, ,b " gives [a,
            // b].
            if (!piece.trim().isEmpty()) {
                list.add(piece.trim());
            }
        }
        return list;
    }

    /**
     * Joins the items' string forms with the separator.
     */
    public static String list2String(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : list) {
            // The check uses the builder's length rather than a first-item flag. If leading items
            // print as empty strings, no separator is written before them: ["", "a"] joined with
            // "," gives "a". A null item is appended as "null".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Two decimals at most, without trailing zeros: 17.5 gives "17.5", 3.0 gives "3".
     */
    public static String formatDouble(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal form, so 2.675 rounds
        // HALF_UP to 2.68. toPlainString avoids the 1E+1 form that stripTrailingZeros gives for
        // 10.0, so the result is "10".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Price with two decimals: 17.5 gives "17.50".
     */
    public static String formatPrice(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is.
        return String.format(Locale.US, "%.2f", value);
    }
}
