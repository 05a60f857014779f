/*
 * Lays out every adapter item side by side in one row and scrolls by moving the children, not by
 * scrolling this view. fill rebuilds all children from the adapter on setAdapter and on each data
 * change, and puts the offset back to the start. Measuring gives each child its own width and the
 * list's height. Layout places the children from -offset and records their total width in content,
 * which onTouchEvent uses to clamp the offset. A sideways move past the touch slop is taken over
 * as a drag, while shorter touches reach the child, whose click listener reports the item click.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row, dragged sideways; tapping an item calls the item click listener.
 * Every item view is made at once (the lists here are short).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * offset is the number of pixels scrolled from the left edge; content is the total child width
     * from the last layout pass.
     */
    private int offset, content;
    private float lastX, downX;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        removeAllViewsInLayout();
        // A rebuilt list always starts scrolled to its left edge.
        offset = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // Items without layout params get a wrap-content width and the full list height.
            addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            // position is captured per item, so each click reports its own index and adapter id.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, adapter.getItemId(position));
                }
            });
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getLayoutParams().width;
            // A fixed width is measured exactly; wrap or match width is measured unbounded, so the
            // child takes its natural width.
            c.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = -offset;
        content = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
            x += c.getMeasuredWidth();
            content += c.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            // Once a sideways drag starts, the parent is asked not to take the gesture away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Clamped to the range 0 to content minus width. For example, with content 500, width
            // 300, offset 150 and the finger moving from 100 to 40, the offset becomes 210, which
            // is cut to 200.
            offset = Math.max(0, Math.min(Math.max(0, content - getWidth()), offset + (int) (lastX - ev.getX())));
            lastX = ev.getX();
            // The move shows only after the next layout, which places the children from the new
            // offset.
            requestLayout();
        }
        return true;
    }
}
