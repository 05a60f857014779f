/*
 * Shows the collected share orders in a two-column grid, with list paging run by the base
 * activity. Its refresh and load-more hooks call a UserListNetData bound to the
 * GetCollectInfoByUserID API. The results come back through the base class's array callback, and
 * the list data feeds the adapter.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.usercenter.CollectionShareOrderBean;
import com.miremex.common.util.nfts.API;
import com.miremex.usercenter.adapter.UserCollectionShareOrderAdapterV2;

/** 我的收藏: the share orders the signed-in user collected, in two columns. */
public class CollectionActivity extends BaseRecyclerViewActivity<CollectionShareOrderBean> {
    private UserListNetData<CollectionShareOrderBean> net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的收藏");
        net = new UserListNetData<>(this, API.GetCollectInfoByUserID, CollectionShareOrderBean.class);
        // The callback is wired before the first onRefresh so the first page of results reaches
        // the list.
        net.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the request listener when the screen is destroyed.
        net.closeListener();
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
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<CollectionShareOrderBean> getRecyclerAdapter() {
        return new UserCollectionShareOrderAdapterV2(this, getListDatas());
    }

    /**
     * Collection items get no extra listeners here.
     */
    @Override
    public void setAdapterListener() {
    }
}
