/*
 * A swipe calls beginRefresh and reaching the list end calls beginLoadMore. The subclass starts
 * the request and reports back through one of the three callback factories below. Refresh results
 * clear and refill mDatas, and the first one also creates the adapter and layout manager.
 * Load-more results are appended. onComplete stops both indicators and the loading view.
 */
package com.miremex.common.base.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The fragment twin of BaseRecyclerViewActivity: a pull-to-refresh list with load-more, where
 * refresh results replace the list and load-more results are appended. A is the host activity.
 */
public abstract class BaseRecyclerViewFragment<T, A> extends BaseFragmentV2
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerViewV2.OnLoadMoreListener, InfoListDataListener {

    public LoadMoreRecyclerViewV2 recyclerView;
    public MySwipeRefreshLayout swipeRefreshLayout;
    protected A baseActivity;
    protected CommonBaseRecyclerAdapter<T> mAdapter;
    /**
     * Null until the first refresh success. After that the same list object is cleared and
     * refilled, never replaced, so anything holding it from getListDatas sees each new page.
     */
    private List<T> mDatas;

    protected List<T> getListDatas() {
        return mDatas;
    }

    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract CommonBaseRecyclerAdapter<T> getRecyclerAdapter();

    public abstract void setAdapterListener();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_recyclerview;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViewsAndEvents() {
        // The cast is unchecked, so a host activity of the wrong type is not caught here.
        baseActivity = (A) getActivity();
        // Both views are looked up in contentView, which holds the layout returned by
        // getContentViewLayoutID.
        recyclerView = (LoadMoreRecyclerViewV2) contentView.findViewById(R.id.recycler_activity_base_recyclerview);
        swipeRefreshLayout = (MySwipeRefreshLayout) contentView.findViewById(R.id.swipelayout_activity_base_recyclerview);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    public void onRefresh() {
        beginRefresh();
        // The loading view appears only when there are no rows. For example, the first load shows
        // it, but pulling on a 20-row list shows only the swipe spinner.
        if (mDatas == null || mDatas.size() == 0) {
            showLoadingBar();
        }
    }

    @Override
    public void onLoadMore() {
        beginLoadMore();
    }

    @Override
    public void onRefreshNoMore() {
        // mDatas is left as it was.
        showEmptyView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefreshSuccess(Object o) {
        if (mDatas == null) {
            mDatas = Collections.synchronizedList(new ArrayList<T>());
        }
        mDatas.clear();
        // o must be a Collection of T; null fails in addAll.
        mDatas.addAll((Collection<? extends T>) o);
        // On the first success the adapter, then the layout manager, then setAdapterListener are
        // set up once. Later refreshes only notify the adapter.
        if (mAdapter == null) {
            mAdapter = getRecyclerAdapter();
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(getLayoutManager());
            setAdapterListener();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshTimeout() {
        // With no rows, the full net-error view is shown, and its retry shows loading and
        // refreshes. With rows, a toast is shown and the rows are kept.
        if (mDatas == null || mDatas.size() == 0) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingBar();
                    beginRefresh();
                }
            });
        } else {
            UIHelper.showToast(mContext, R.string.wangluobugeili);
        }
    }

    @Override
    public void onLoadMoreNoMore() {
        recyclerView.onLoadingNoMore();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadMoreSuccess(Object o) {
        // A load-more result that arrives before any refresh success is dropped, because mAdapter
        // (and mDatas) are still null.
        if (mAdapter != null) {
            mDatas.addAll((Collection<? extends T>) o);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreTimeout() {
        recyclerView.onLoadingFaild();
        UIHelper.showToast(mContext, R.string.wangluobugeili);
    }

    @Override
    public void onComplete() {
        // The same method ends refresh and load-more alike, so it stops both indicators whichever
        // request finished.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.onLoadingComplete();
        hideLoadingBar();
    }

    /** Stops the spinners first, then shows the result. */
    public OnRefreshListDataListener getOnRefreshListDataListener() {
        return new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object listData) {
                onComplete();
                onRefreshSuccess(listData);
            }

            @Override
            public void onRefreshListDataEmpty() {
                onComplete();
                onRefreshNoMore();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                onComplete();
                onRefreshTimeout();
            }
        };
    }

    public OnLoadMoreListDataListener getOnLoadMoreListDataListener() {
        return new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object listData) {
                onComplete();
                onLoadMoreSuccess(listData);
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                onComplete();
                // An empty page tells the recycler there is nothing more to load.
                onLoadMoreNoMore();
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                onComplete();
                onLoadMoreTimeout();
            }
        };
    }

    /** Forwards each callback as it comes; the caller calls onComplete. */
    public ArrayNetDataCallBackV2<T> getArrayNetDataCallBackV2() {
        // Results arrive typed as List<T> here, but they still pass through the unchecked casts in
        // onRefreshSuccess and onLoadMoreSuccess.
        return new ArrayNetDataCallBackV2<T>() {
            @Override
            public void onRefreshNoMore() {
                BaseRecyclerViewFragment.this.onRefreshNoMore();
            }

            @Override
            public void onRefreshSuccess(List<T> result) {
                BaseRecyclerViewFragment.this.onRefreshSuccess(result);
            }

            @Override
            public void onRefreshTimeout() {
                BaseRecyclerViewFragment.this.onRefreshTimeout();
            }

            @Override
            public void onLoadMoreNoMore() {
                BaseRecyclerViewFragment.this.onLoadMoreNoMore();
            }

            @Override
            public void onLoadMoreSuccess(List<T> result) {
                BaseRecyclerViewFragment.this.onLoadMoreSuccess(result);
            }

            @Override
            public void onLoadMoreTimeout() {
                BaseRecyclerViewFragment.this.onLoadMoreTimeout();
            }

            @Override
            public void onComplete() {
                BaseRecyclerViewFragment.this.onComplete();
            }
        };
    }
}
