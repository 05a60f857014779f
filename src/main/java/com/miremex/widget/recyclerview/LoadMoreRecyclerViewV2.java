/*
 * Extends a vertical RecyclerView so that when a scroll settles with the last child's bottom edge
 * exactly at the view's bottom, a load-more request fires. The listener's onLoadMore runs first,
 * then the footer of a CommonBaseRecyclerAdapter is switched to loading. The caller reports the
 * outcome through onLoadingComplete, onLoadingFaild or onLoadingNoMore, which set state and update
 * the footer. The isloading flag and state together decide whether the next bottom hit may trigger
 * again. An optional back-to-top view is shown when scrolling goes idle and hidden when the first
 * item is visible or the view is clicked.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.library.widget.slideview.VerticalRecyclerView;

/**
 * 上拉加载更多的recyclerView
 */

public class LoadMoreRecyclerViewV2 extends VerticalRecyclerView {

    /**
     * Public, and invoked by startLoading each time a load is triggered; when null, only the
     * adapter footer changes.
     */
    public LoadMoreRecyclerViewV2.OnLoadMoreListener onLoadMoreListener = null;
    /**
     * Assigned only when setAdapter receives a CommonBaseRecyclerAdapter; another adapter type
     * leaves the earlier value in place.
     */
    private CommonBaseRecyclerAdapter commonBaseRecyclerAdapter;
    private View backtopbn;
    /**
     * Becomes true when a load is triggered and false again in onLoadingComplete or
     * onLoadingFaild; onLoadingNoMore does not touch it.
     */
    private boolean isloading = false;
    /**
     * Starts at 0, which matches none of the constants below, so isCanStartLoading allows the
     * first load.
     */
    private int state;

    private boolean canLoadMore = true;
    private boolean isSetSpanSizeLookup = false;

    /**
     * isCanStartLoading blocks only on ONLOADING and LOADINGNOMORE; the result methods assign
     * LOADINGCOMPLETE, LOADINGFAILD and LOADINGNOMORE.
     */
    private final int STARTLOADING = 1;
    private final int ONLOADING = 2;
    private final int LOADINGCOMPLETE = 3;
    private final int LOADINGFAILD = 4;
    private final int LOADINGNOMORE = 5;

    /**
     * When false, showBackTopBn does nothing, and setCanShowBackTopbn(false) hides the view at
     * once.
     */
    private boolean canShowBackTopbn = true;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public LoadMoreRecyclerViewV2(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否设置SpanSizeLookup，一般无需设置
     *
     * @param isSetSpanSizeLookup
     */
    public void setIsSetSpanSizeLookup(boolean isSetSpanSizeLookup) {
        // Only takes effect if called before setLayoutManager, because the span lookup is
        // installed there.
        this.isSetSpanSizeLookup = isSetSpanSizeLookup;

    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        // The footer item spans the whole row and every other item spans one; with spanCount 3 the
        // footer takes 3 spans. The lookup reads commonBaseRecyclerAdapter during layout, so a
        // CommonBaseRecyclerAdapter must be set by then.
        if (layout instanceof GridLayoutManager && !isSetSpanSizeLookup) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 视图类型100的条目占满整行
                    return (commonBaseRecyclerAdapter.getItemViewType(position) == CommonBaseRecyclerAdapter.FOOTER) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }

    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        // Other adapters still display, but the footer calls and the grid span lookup depend on
        // this field.
        if (adapter instanceof CommonBaseRecyclerAdapter) {
            commonBaseRecyclerAdapter = (CommonBaseRecyclerAdapter) adapter;
        }
    }

    /**
     * On click, jumps to position 0 without animation and hides the button.
     */
    public void setBacktopbn(ImageView backtopbn) {
        this.backtopbn = backtopbn;
        backtopbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadMoreRecyclerViewV2.this.scrollToPosition(0);
                hideBackTopBn();
            }
        });
    }

    /**
     * Same behaviour as the one-argument overload, then forwards the click to the caller's
     * listener when it is not null.
     */
    public void setBacktopbn(View backtopbn, final OnClickListener onClickListener) {
        this.backtopbn = backtopbn;
        backtopbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadMoreRecyclerViewV2.this.scrollToPosition(0);
                hideBackTopBn();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    private void hideBackTopBn() {
        if (backtopbn != null)
            backtopbn.setVisibility(GONE);
    }

    private void showBackTopBn() {
        if (backtopbn != null && canShowBackTopbn)
            backtopbn.setVisibility(VISIBLE);
    }

    public boolean isCanShowBackTopbn() {
        return canShowBackTopbn;
    }

    /**
     * Disabling hides the button at once; enabling does not show it until the next idle scroll
     * state.
     */
    public void setCanShowBackTopbn(boolean canShowBackTopbn) {
        this.canShowBackTopbn = canShowBackTopbn;

        if (!canShowBackTopbn) {
            hideBackTopBn();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Idle means the scroll has settled, so this is the only point where the bottom check and
        // the button display happen.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            showBackTopBn();
            // Index of the last attached child. With no children this is -1, getChildAt returns
            // null, and the resulting exception is caught below.
            int childCount = getChildCount() - 1;
            View lastItemView = getChildAt(childCount);
            try {
                // An equal bottom means the list is scrolled fully to its end. With a height of
                // 1920, a last child ending at 1920 triggers a load, but one ending at 1950
                // (partly off-screen) does not.
                if ((LoadMoreRecyclerViewV2.this.getHeight() == lastItemView.getBottom()) && isCanStartLoading() && !isloading) {
                    // Set before startLoading, so a listener that finishes synchronously and calls
                    // onLoadingComplete clears it again.
                    isloading = true;
                    startLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on every scroll-state change, not only on idle, so it can hide the button that was
        // just shown when item 0 is visible. GridLayoutManager is a LinearLayoutManager, so the
        // grid branch is tested first.
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                hideBackTopBn();
            }
        } else if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                hideBackTopBn();
            }
        }
    }

    /**
     * The listener is called before the footer switches to loading.
     */
    private void startLoading() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.startLoading();
        }
    }

    public boolean isCanStartLoading() {
        if (state != ONLOADING && state != LOADINGNOMORE && getCanLoadMore()) {
            return true;
        } else {
            return false;
        }
    }

    public void setCanLoadMore(Boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public Boolean getCanLoadMore() {
        return this.canLoadMore;
    }

    /**
     * 请在加载完成后调用该方法
     */
    public void onLoadingComplete() {
        // Clearing isloading lets the next bottom hit trigger another load.
        state = LOADINGCOMPLETE;
        isloading = false;
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.loadComplete();
        }
    }

    /**
     * 请在没有更多数据时调用
     */
    public void onLoadingNoMore() {
        // LOADINGNOMORE blocks further triggers until onLoadingComplete or onLoadingFaild changes
        // state.
        state = LOADINGNOMORE;
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.loadNomore();
        }
    }

    /**
     * 请在加载失败时调用
     */
    public void onLoadingFaild() {
        // A failure resets isloading so that scrolling to the bottom again retries the load.
        state = LOADINGFAILD;
        isloading = false;
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.loadTimeout();

        }
    }

    /**
     * Called on the UI thread from onScrollStateChanged. Until the caller reports completion or
     * failure, isloading stays true and no further load triggers.
     */
    public interface OnLoadMoreListener {
        /**
         * 加载更多回调
         */
        void onLoadMore();
    }

}
