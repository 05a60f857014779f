/*
 * Adds up horizontal scroll in offset from onScrolled. On each return to idle it snaps offset to a
 * multiple of the page width with scrollBy, recomputes page and tells the listeners if the page
 * changed. The page at the start of a drag is kept so that single-page fling can clamp the target.
 */
package com.miremex.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal RecyclerView that shows one page (one item as wide as the view) at a time: when a
 * drag ends it settles on the nearest page, or with single-page fling at most one page away, and
 * tells the OnPageChangedListeners.
 */
public class RecyclerViewPager extends RecyclerView {
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    private boolean singlePageFling;
    /**
     * offset is the number of pixels scrolled since setAdapter, page is the current page, and
     * dragPage is the page when the last drag began.
     */
    private int offset, page, dragPage;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSinglePageFling(boolean singlePageFling) {
        this.singlePageFling = singlePageFling;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    public void clearOnPageChangedListeners() {
        listeners.clear();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        scrollToPosition(0);
        offset = 0;
        page = 0;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        offset += dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (state == SCROLL_STATE_DRAGGING) {
            dragPage = page;
        } else if (state == SCROLL_STATE_IDLE && width > 0) {
            // This picks the nearest page. With width 1000 and offset 2600 the target is 3. With
            // single-page fling from page 1 it is clamped to 2, so scrollBy moves -600.
            int target = Math.round((float) offset / width);
            if (singlePageFling) {
                target = Math.max(dragPage - 1, Math.min(dragPage + 1, target));
            }
            scrollBy(target * width - offset, 0);
            int old = page;
            page = Math.round((float) offset / width);
            if (page != old) {
                // A copy is iterated so that a listener may add or clear listeners during the
                // call.
                for (OnPageChangedListener l : new ArrayList<>(listeners)) {
                    l.OnPageChanged(old, page);
                }
            }
        }
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
