// Stand-in for recyclerview-v7's RecyclerView (not served); see the class comment.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for recyclerview-v7's RecyclerView: makes a view for every adapter item (no recycling),
 * lays them out in a list or grid as its LayoutManager says, scrolls by moving them, and turns a
 * drag into scroll states for onScrollStateChanged/onScrolled.
 */
public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final int mTouchSlop;
    private int mScrollState, mOffset, mContent, mPending = -1, mPendingOffset;
    private int[] mStart = new int[0], mCross = new int[0];
    private float mDown, mLast;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * A null layout throws NullPointerException here, unlike the library's RecyclerView, which
     * accepts null.
     */
    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    /** Every item is laid out anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Only the state is reset; the library's stopScroll also halts a running fling or smooth
     * scroll, neither of which exists in this stub.
     */
    public void stopScroll() {
        if (mScrollState != SCROLL_STATE_IDLE) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        mPending = position;
        mPendingOffset = offset;
        if (!isLayoutRequested() && mStart.length == getChildCount() && getHeight() > 0) {
            applyPending();
        } else {
            requestLayout();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        int moved = moveBy(vertical() ? y : x);
        if (moved != 0) {
            onScrolled(vertical() ? 0 : moved, vertical() ? moved : 0);
        }
    }

    /** Rebuilds every item view from the adapter; called by notifyDataSetChanged. */
    void rebuild() {
        removeAllViews();
        for (int i = 0; mAdapter != null && i < mAdapter.getItemCount(); i++) {
            // A holder is made and bound for every position on each rebuild, so onBindViewHolder
            // runs once per item per notifyDataSetChanged; the library creates views only for what
            // is shown and rebinds recycled holders.
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        requestLayout();
    }

    int firstVisible() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (vertical() ? c.getBottom() > getPaddingTop() : c.getRight() > getPaddingLeft()) {
                return i;
            }
        }
        return -1;
    }

    private boolean vertical() {
        return mLayout == null || mLayout.vertical();
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, mContent - viewport()));
    }

    private int moveBy(int d) {
        int old = mOffset;
        mOffset = clamp(mOffset + d);
        if (mOffset != old) {
            layoutChildren();
            invalidate();
        }
        return mOffset - old;
    }

    private void setScrollState(int state) {
        mScrollState = state;
        onScrollStateChanged(state);
    }

    private void applyPending() {
        if (mPending >= 0 && mPending < mStart.length) {
            mOffset = mStart[mPending] - mPendingOffset;
        }
        mPending = -1;
        mOffset = clamp(mOffset);
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = vertical();
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        int crossPad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = v ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSize = (v ? w : h) - crossPad, view = (v ? h : w) - mainPad;
        int spans = mLayout == null ? 1 : mLayout.spanCount();
        int n = getChildCount(), rowStart = 0, rowSize = 0, span = 0, maxCross = 0;
        mStart = new int[n];
        mCross = new int[n];
        Rect r = new Rect(), t = new Rect();
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            // A span size above the span count is cut down to the span count here, where the
            // library's GridLayoutManager throws IllegalArgumentException.
            int s = Math.min(spans, mLayout == null ? 1 : mLayout.spanSize(i));
            if (span + s > spans) {
                rowStart += rowSize;
                rowSize = 0;
                span = 0;
            }
            r.setEmpty();
            for (ItemDecoration d : mDecorations) {
                t.setEmpty();
                d.getItemOffsets(t, c, this, mState);
                r.set(r.left + t.left, r.top + t.top, r.right + t.right, r.bottom + t.bottom);
            }
            int crossIns = v ? r.left + r.right : r.top + r.bottom, mainIns = v ? r.top + r.bottom : r.left + r.right;
            LayoutParams lp = c.getLayoutParams();
            boolean crossFree = MeasureSpec.getMode(v ? widthSpec : heightSpec) == MeasureSpec.UNSPECIFIED;
            int cs = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, crossSize * s / spans - crossIns),
                    crossFree ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY), 0, v ? lp.width : lp.height);
            int main = v ? lp.height : lp.width;
            int ms = main >= 0 ? MeasureSpec.makeMeasureSpec(main, MeasureSpec.EXACTLY)
                    : main == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(Math.max(0, view - mainIns), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (v) {
                c.measure(cs, ms);
            } else {
                c.measure(ms, cs);
            }
            mStart[i] = rowStart + (v ? r.top : r.left);
            mCross[i] = crossSize * span / spans + (v ? r.left : r.top);
            rowSize = Math.max(rowSize, (v ? c.getMeasuredHeight() : c.getMeasuredWidth()) + mainIns);
            maxCross = Math.max(maxCross, mCross[i] + (v ? c.getMeasuredWidth() : c.getMeasuredHeight()));
            span += s;
        }
        mContent = rowStart + rowSize;
        // Like the library, it fills what the parent offers; only an unbounded axis wraps the items.
        int mainSize = MeasureSpec.getMode(v ? heightSpec : widthSpec) == MeasureSpec.UNSPECIFIED ? mContent + mainPad : (v ? h : w);
        int crossMeasured = MeasureSpec.getMode(v ? widthSpec : heightSpec) == MeasureSpec.UNSPECIFIED ? maxCross + crossPad : (v ? w : h);
        setMeasuredDimension(v ? crossMeasured : mainSize, v ? mainSize : crossMeasured);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        applyPending();
    }

    private void layoutChildren() {
        boolean v = vertical();
        for (int i = 0; i < getChildCount() && i < mStart.length; i++) {
            View c = getChildAt(i);
            int m = mStart[i] - mOffset + (v ? getPaddingTop() : getPaddingLeft());
            int x = mCross[i] + (v ? getPaddingLeft() : getPaddingTop());
            if (v) {
                c.layout(x, m, x + c.getMeasuredWidth(), m + c.getMeasuredHeight());
            } else {
                c.layout(m, x, m + c.getMeasuredWidth(), x + c.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration d : mDecorations) {
            d.onDraw(canvas, this, mState);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return vertical() ? mOffset : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? mContent : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return vertical() ? viewport() : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return vertical() ? 0 : mOffset;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? 0 : mContent;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return vertical() ? 0 : viewport();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    private void track(MotionEvent e) {
        float p = vertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDown = p;
                mLast = p;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(p - mDown) > mTouchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy((int) (mLast - p), (int) (mLast - p));
                    mLast = p;
                }
                break;
            // Release goes straight to idle, with no fling and no SCROLL_STATE_SETTLING; the
            // library flings with the tracked velocity and reports settling until the fling stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopScroll();
                break;
            default:
                break;
        }
    }

    /** Makes and binds the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.rebuild();
            }
        }
    }

    /** Holds one item view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Says how the items are placed: see LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        boolean vertical() {
            return true;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    /** Adds space around items and draws under them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /** Layout state passed to decorations; nothing in it is read here. */
    public static class State {
    }
}
