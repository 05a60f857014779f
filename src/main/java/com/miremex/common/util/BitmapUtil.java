/*
 * Turns any drawable into a bitmap. It reuses the one inside a BitmapDrawable and otherwise draws
 * onto a new ARGB_8888 bitmap of the drawable's intrinsic size.
 */
package com.miremex.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {
    /**
     * Returns the drawable's pixels as a bitmap, or null when it has no size yet.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // This is the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, as plain colour drawables do, and get
        // null here.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set first, because draw paints into the drawable's current bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
