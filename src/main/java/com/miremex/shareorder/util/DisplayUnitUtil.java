/*
 * Turns dp into pixels by scaling with the screen density and rounding to the nearest pixel.
 */
package com.miremex.shareorder.util;

import android.content.Context;

/**
 * Converts display units.
 */
public class DisplayUnitUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
