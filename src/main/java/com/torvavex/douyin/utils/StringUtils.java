package com.torvavex.douyin.utils;

public class StringUtils {

    /**
     * True for null, blank text and the text "null" that some replies carry for a missing value.
     */
    public static boolean isEmptyOrNull(String s) {
        // The text is trimmed first, so " null " also counts as empty.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /**
     * Masks the middle of a phone number: 13812345678 gives 138****5678. Shorter text comes back
     * unchanged.
     */
    public static String toHidePhone(String phone) {
        // The first 3 and last 4 characters are kept, so 7 characters hide nothing: 1234567 gives
        // 123****4567.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
