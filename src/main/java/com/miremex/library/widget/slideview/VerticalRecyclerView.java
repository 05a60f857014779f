package com.miremex.library.widget.slideview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView for vertical lists; LoadMoreRecyclerViewV2 builds on it.
 */
public class VerticalRecyclerView extends RecyclerView {
    /**
     * Only the three-argument constructor is declared, so callers must pass a default style
     * attribute.
     */
    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
