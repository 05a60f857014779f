/*
 * Abstract list screen that shows a RecyclerView under the base activity's bar, with
 * pull-to-refresh and load-on-scroll paging. A swipe calls beginRefresh and reaching the end calls
 * beginLoadMore. Subclasses fetch data there and report back through one of the three adapters
 * built by the getters at the bottom, each of which forwards to the onRefresh and onLoadMore
 * handlers. Refresh results replace the shared list, load-more results append to it, and
 * onComplete stops every progress indicator.
 */
package com.miremex.common.base.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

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

public abstract class BaseRecyclerViewActivity<T> extends BackBnBaseActivityV2
        implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerViewV2.OnLoadMoreListener, InfoListDataListener{

    /**
     * Both views are filled by the ButterKnife injection inside setContentLayout, so they stay
     * null until onCreate has called it.
     */
    @InjectView(R.id.recycler_activity_base_recyclerview)
    public LoadMoreRecyclerViewV2 recyclerView;
    @InjectView(R.id.swipelayout_activity_base_recyclerview)
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until the first successful refresh; after that the same synchronized list is cleared
     * and refilled, so an adapter holding getListDatas() sees new contents after
     * notifyDataSetChanged.
     */
    private List<T> mDatas;

    protected List<T> getListDatas() {
        return mDatas;
    }

    protected CommonBaseRecyclerAdapter<T> mAdapter;
    protected ArrayNetDataCallBackV2<T> arrayNetDataCallBackV2;
    protected OnRefreshListDataListener onRefreshListDataListener;
    protected OnLoadMoreListDataListener onLoadMoreListDataListener;

    public abstract void beginRefresh();
    public abstract void beginLoadMore();
    protected abstract RecyclerView.LayoutManager getLayoutManager();
    protected abstract CommonBaseRecyclerAdapter<T> getRecyclerAdapter();
    public abstract void setAdapterListener();
    @Override
    public void topBarClick() {
        super.topBarClick();
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_base_recyclerview);
        // Must follow setContentLayout, which injects these views.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());
        changeBarTheme(WHITE);
    }

    @Override
    public void onRefresh() {
        beginRefresh();

        // The full-screen loading bar appears only when nothing is listed yet; with items already
        // shown only the swipe spinner runs.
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
        showEmptyView();
    }

    @Override
    public void onRefreshSuccess(Object o) {
        if (recyclerView != null) {
            if (mDatas == null) {
                mDatas = Collections.synchronizedList(new ArrayList<T>());
            }
            mDatas.clear();
            // o must be a Collection; the element type is unchecked, so wrong elements fail only
            // later when they are used.
            mDatas.addAll((Collection<? extends T>) o);

            if (mAdapter == null) {

                // The adapter is created only on the first successful refresh, after mDatas is
                // filled, and setAdapterListener runs just that once.
                mAdapter = getRecyclerAdapter();
                recyclerView.setAdapter(mAdapter);
                recyclerView.setLayoutManager(getLayoutManager());

                setAdapterListener();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshTimeout() {
        // With no data a full error view appears whose retry shows the loading bar and refreshes
        // again; with data already listed only a toast appears, so the list stays.
        if (mDatas == null || mDatas.size() == 0) {

            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseRecyclerViewActivity.this.showLoadingBar();
                    beginRefresh();
                }
            });
        } else {
            UIHelper.showToast(this, "貌似网络不给力");
        }
    }

    @Override
    public void onLoadMoreNoMore() {
        if (recyclerView != null) {
            recyclerView.onLoadingNoMore();
        }
    }

    @Override
    public void onLoadMoreSuccess(Object o) {
        if (mAdapter != null) {
            // The result must be an ArrayList. A non-null mAdapter implies an earlier refresh
            // success, so mDatas is non-null here; results arriving before any refresh success are
            // dropped.
            mDatas.addAll((ArrayList<T>) o);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreTimeout() {
        if (recyclerView != null) {
            recyclerView.onLoadingFaild();
            UIHelper.showToast(this, R.string.wangluobugeili);
        }
    }

    @Override
    public void onComplete() {
        // Stops the swipe spinner, resets the load-more footer and hides the loading bar; both
        // listener adapters below call this before their outcome handler.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.onLoadingComplete();
            hideLoadingBar();
        }
    }

    public void onAllComplete() {
        onComplete();
    }

    public OnRefreshListDataListener getOnRefreshListDataListener() {
        // Each call builds a new listener and overwrites the field. onComplete runs first so the
        // spinners stop before an empty or error view appears.
        onRefreshListDataListener = new OnRefreshListDataListener() {

            @Override
            public void onRefreshListDataSuccess(Object obj) {
                onComplete();
                onRefreshSuccess(obj);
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
        return onRefreshListDataListener;
    }

    public OnLoadMoreListDataListener getOnLoadMoreListDataListener() {
        onLoadMoreListDataListener = new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object obj) {
                onComplete();
                onLoadMoreSuccess(obj);
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                onComplete();
                onLoadMoreNoMore();
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                onComplete();
                onLoadMoreTimeout();
            }
        };
        return onLoadMoreListDataListener;
    }

    public ArrayNetDataCallBackV2<T> getArrayNetDataCallBackV2() {
        // Unlike the two listeners above, this adapter never calls onComplete on its own; the
        // caller must invoke its onComplete to stop the spinners.
        arrayNetDataCallBackV2 = new ArrayNetDataCallBackV2<T>() {

            @Override
            public void onRefreshNoMore() {
                BaseRecyclerViewActivity.this.onRefreshNoMore();
            }

            @Override
            public void onRefreshSuccess(List<T> result) {
                BaseRecyclerViewActivity.this.onRefreshSuccess(result);
            }

            @Override
            public void onRefreshTimeout() {
                BaseRecyclerViewActivity.this.onRefreshTimeout();
            }

            @Override
            public void onLoadMoreNoMore() {
                BaseRecyclerViewActivity.this.onLoadMoreNoMore();
            }

            @Override
            public void onLoadMoreSuccess(List<T> result) {
                BaseRecyclerViewActivity.this.onLoadMoreSuccess(result);
            }

            @Override
            public void onLoadMoreTimeout() {
                BaseRecyclerViewActivity.this.onLoadMoreTimeout();
            }

            @Override
            public void onComplete() {
                BaseRecyclerViewActivity.this.onComplete();
            }
        };
        return arrayNetDataCallBackV2;
    }
}
