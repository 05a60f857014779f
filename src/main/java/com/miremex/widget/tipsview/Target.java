package com.miremex.widget.tipsview;

import android.graphics.Rect;

/**
 * Something a tip points at: its rectangle on the screen.
 */
public interface Target {
    /**
     * Returns screen coordinates, as ViewTarget fills them in from getLocationOnScreen.
     */
    Rect getRect();
}
