/*
 * Reports a view's bounds in screen coordinates, computed anew on each call.
 */
package com.miremex.widget.tipsview;

import android.graphics.Rect;
import android.view.View;

/**
 * A view as a tip target.
 */
public class ViewTarget implements Target {
    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public Rect getRect() {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        // The rectangle is the top-left point on screen plus the current size: a view at (40, 100)
        // sized 200 by 50 gives (40, 100, 240, 150).
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }
}
