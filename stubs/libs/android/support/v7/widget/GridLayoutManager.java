// Stand-in for recyclerview-v7's GridLayoutManager (not served); see the class comment.
package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for recyclerview-v7's GridLayoutManager: vertical rows of spanCount cells, an item
 * taking as many cells as its SpanSizeLookup says.
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; the library throws below 1.
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }

    @Override
    int spanSize(int position) {
        return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(position);
    }

    /** Gives the number of cells an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
