/*
 * Forwards every scroll change to the single listener set last, without passing on the positions,
 * and reports whether the content sits at its top.
 */
package com.miremex.library.widget.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll to one listener and tells whether it is at the top.
 */
public class VerticalScrollView extends ScrollView {
    private ViewTreeObserver.OnScrollChangedListener onScrollListener;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ViewTreeObserver.OnScrollChangedListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public boolean isTop() {
        // Any scroll offset of zero or less counts as the top.
        return getScrollY() <= 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener stays null until setOnScrollListener is called, so earlier scrolls go
        // unreported.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged();
        }
    }
}
