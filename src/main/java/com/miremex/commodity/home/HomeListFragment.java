/*
 * Base fragment for one paged list. Subclasses supply the request through createNet. The fragment
 * connects that request's refresh and load-more results to the base class listeners and routes the
 * base class's refresh and load-more calls back to it. The back-to-top button scrolls the list and
 * notifies an optional listener.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.inter.OnBackTopBtnClickListener;

/** A list of the 专题 page over a HomeListNet: refresh, load more and back to top. */
public abstract class HomeListFragment<T> extends BaseRecyclerViewFragment<T, Activity> {
    /**
     * Created once in initViewsAndEvents; beginRefresh and beginLoadMore assume it exists.
     */
    private HomeListNet<T> net;
    private OnBackTopBtnClickListener onBackTopBtnClickListener;

    /** The request that pages this list. */
    protected abstract HomeListNet<T> createNet();

    public void setOnBackTopBtnClickListener(OnBackTopBtnClickListener listener) {
        onBackTopBtnClickListener = listener;
    }

    /** Scrolls the list to its top and tells the listener. */
    public void backToTop() {
        // Both parts are null-checked, so the method can be called before the views exist or with
        // no listener set.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (onBackTopBtnClickListener != null) {
            onBackTopBtnClickListener.onBackTopBtnClick();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The back-to-top image runs the same path as a call to backToTop.
        recyclerView.setBacktopbn(getBackTopIv(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToTop();
            }
        });
        // The listeners are attached before the first refresh, so its result reaches the base
        // class.
        net = createNet();
        net.setOnRefreshListDataListener(getOnRefreshListDataListener());
        net.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        beginRefresh();
        showLoadingBar();
    }

    @Override
    public void beginRefresh() {
        net.refresh();
    }

    @Override
    public void beginLoadMore() {
        net.loadMore();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
