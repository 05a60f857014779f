// Stand-in for recyclerview-v7's LinearLayoutManager (not served); see the class comment.
package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for recyclerview-v7's LinearLayoutManager: items in one column, or in one row when
 * horizontal.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is not supported; the app passes false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    @Override
    boolean vertical() {
        // Any other orientation is horizontal; the library throws.
        return mOrientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? -1 : mRecyclerView.firstVisible();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPositionWithOffset(position, offset);
        }
    }
}
