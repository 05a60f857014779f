package com.miremex.widget.animate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The title area of the 专题 page, above its tab buttons. */
public class ZhuanchangHideView extends LinearLayout {

    /**
     * Only the layout constructor exists, and it adds nothing to LinearLayout.
     */
    public ZhuanchangHideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
