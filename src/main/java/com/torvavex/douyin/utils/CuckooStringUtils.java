package com.torvavex.douyin.utils;

import com.torvavex.douyin.CuckooApplication;

/**
 * Resource strings and lenient number parsing for the server's mixed text/number values.
 */
public class CuckooStringUtils {

    public static String getResString(int resId) {
        return CuckooApplication.getAppContext().getString(resId);
    }

    /**
     * The value as an int: numbers as they are, text parsed ("12", "12.0"); null or anything
     * unparsable gives 0.
     */
    public static int toInt(Object value) {
        // The cast keeps the low 32 bits, so values outside the int range wrap around.
        return (int) toLong(value);
    }

    /**
     * The value as a long, with the same rules as toInt.
     */
    public static long toLong(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = value.toString().trim();
        try {
            // Whole numbers are parsed as long first. Going through double would lose precision
            // above 2^53.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                // Fractions are cut toward zero: "12.7" gives 12 and "-1.5" gives -1. "NaN" gives
                // 0.
                return (long) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
