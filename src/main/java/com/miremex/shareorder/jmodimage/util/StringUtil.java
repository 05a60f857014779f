package com.miremex.shareorder.jmodimage.util;

/**
 * String checks.
 */
public class StringUtil {
    /** True for null, empty or blank text. */
    public static boolean isNull(String s) {
        // Text of only spaces or control characters counts as null too.
        return s == null || s.trim().length() == 0;
    }
}
