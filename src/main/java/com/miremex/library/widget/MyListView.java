/*
 * The boolean flags decide when a request may go out. loading and noMore are cleared by
 * onLoadingNoMore, onLoadingFaild or any adapter data change, and each change also resets the
 * footer text. A request is sent only from onScrollStateChanged.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a load-more footer after the rows: when a scroll stops at the footer it asks its
 * OnLoadingListener for more, until onLoadingNoMore. A change of the rows ends the loading and the
 * no-more state.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Shows the load state and is added as a non-selectable footer, so it counts in getCount.
     */
    private final TextView footView;
    private OnLoadingListener onLoadingListener;
    /**
     * loading blocks a second request until the data changes or a no-more or failure report
     * arrives; noMore blocks requests until the data changes.
     */
    private boolean canLoadMore = true, loading, noMore;

    /**
     * Registered on each adapter passed to setAdapter, so any notifyDataSetChanged returns the
     * footer to its idle text.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            loading = false;
            noMore = false;
            footView.setText("上拉加载更多");
        }
    };

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footView = new TextView(context);
        footView.setGravity(Gravity.CENTER);
        // 48 dp in pixels, rounded, so the footer keeps the same minimum height on any density.
        footView.setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        footView.setText("上拉加载更多");
        // Added in the constructor, before any setAdapter call.
        addFooterView(footView, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A null adapter just clears the list and registers nothing.
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    /** false removes the footer and never asks for more. */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (!canLoadMore) {
            // Passing true later does not add the footer back; it only lets requests through
            // again.
            removeFooterView(footView);
        }
    }

    public View getFootView() {
        return footView;
    }

    public void onLoadingNoMore() {
        noMore = true;
        loading = false;
        footView.setText("没有更多了");
    }

    public void onLoadingFaild() {
        // Unlike onLoadingNoMore, this leaves noMore false, so the next idle scroll at the bottom
        // retries.
        loading = false;
        footView.setText("加载失败，上拉重试");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so this passes only when the footer row is the last
        // visible position. For example, with 20 rows the count is 21 and position 20 must be
        // visible.
        if (scrollState == SCROLL_STATE_IDLE && canLoadMore && !loading && !noMore && onLoadingListener != null
                && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            footView.setText("正在加载…");
            // The flag is set before the callback, so a quick second scroll stop cannot send a
            // second request.
            onLoadingListener.onLoading(this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Called once per request, with this view, so the owner can report back through
     * onLoadingNoMore or onLoadingFaild.
     */
    public interface OnLoadingListener {
        void onLoading(MyListView view);
    }
}
