package com.miremex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The image-zoom dialog's progress ring; the dialog only finds it, so it draws nothing.
 */
public class RoundProgressBar extends View {
    /**
     * Only the two-argument constructor is declared, which is the one layout inflation calls.
     */
    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
