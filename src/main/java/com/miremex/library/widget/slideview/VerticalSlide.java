package com.miremex.library.widget.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this view. Dragging up at the end of the first
 * page or down at the top of the second page (further than a fifth of the height) slides to the
 * other page; toggle() does the same at once.
 */
public class VerticalSlide extends ViewGroup {
    private final int touchSlop;
    /**
     * showView1 is the page in view; dragging is cleared on every DOWN and again on UP or CANCEL.
     */
    private boolean showView1 = true, dragging;
    private float downY;
    private OnShowNextPageListener onShowNextPageListener;

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener onShowNextPageListener) {
        this.onShowNextPageListener = onShowNextPageListener;
    }

    public boolean isShowView1() {
        return showView1;
    }

    /** Slides to the other page. */
    public void toggle() {
        showView1 = !showView1;
        // Page two starts one view height down, so the offset is 0 or the full height; the
        // listener hears of every toggle.
        scrollTo(0, showView1 ? 0 : getHeight());
        if (onShowNextPageListener != null) {
            if (showView1) {
                onShowNextPageListener.onShowFirstPage();
            } else {
                onShowNextPageListener.onShowNextPage();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is forced to exactly this view's size, whatever its own layout params ask.
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans heights i to i+1: with height 800, child 1 covers 800 to 1600.
            // Children past the second are never scrolled to.
            getChildAt(i).layout(0, i * (b - t), r - l, (i + 1) * (b - t));
        }
        // Runs after each layout, since a new height moves where page two begins.
        scrollTo(0, showView1 ? 0 : b - t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 1) {
            float dy = ev.getY() - downY;
            View page = getChildAt(showView1 ? 0 : 1);
            // Up on the first page once it cannot scroll further; down on the second at its top.
            dragging = showView1 ? dy < -touchSlop && !canScroll(page, 1, ev.getX(), ev.getY())
                    : dy > touchSlop && !canScroll(page, -1, ev.getX(), ev.getY());
        }
        // Once this returns true, the child gets CANCEL and the rest of the gesture goes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        int base = showView1 ? 0 : getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger but stays between the two pages: height 1000 on page one with
                // dy -300 scrolls to 300.
                scrollTo(0, Math.max(0, Math.min(getHeight(), base - (int) dy)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Slides only past a fifth of the height in the page's own direction, e.g. over
                // 200 px at height 1000; otherwise springs back.
                if (Math.abs(dy) > getHeight() / 5 && (showView1 ? dy < 0 : dy > 0)) {
                    toggle();
                } else {
                    scrollTo(0, base);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Whether v, or a view under (x, y) (v's own coordinates) inside it, can still scroll in direction dir. */
    private static boolean canScroll(View v, int dir, float x, float y) {
        // If a nested view under the finger can still scroll, the gesture stays with it.
        if (v.canScrollVertically(dir)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Moves the point into the child's coordinates by adding the parent's scroll and
                // subtracting the child's position.
                float cx = x + v.getScrollX() - c.getLeft(), cy = y + v.getScrollY() - c.getTop();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cx < c.getWidth() && cy >= 0 && cy < c.getHeight()
                        && canScroll(c, dir, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnShowNextPageListener {
        void onShowNextPage();

        void onShowFirstPage();
    }
}
