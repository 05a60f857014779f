package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView placed in a ScrollView: given unbounded height the RecyclerView takes
 * the full height of its rows, so the outer view does the scrolling.
 */
public class ScrollViewGridLayoutManager extends GridLayoutManager {
    /**
     * Passes straight to GridLayoutManager, with the vertical orientation of that constructor.
     */
    public ScrollViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
