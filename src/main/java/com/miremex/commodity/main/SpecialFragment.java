package com.miremex.commodity.main;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.commodity.home.HomeListNet;
import com.miremex.commodity.home.specialview.SpecialItemViewHolder;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;

/** 专题 热门: the hot specials (SpecialListQuery) as banners; a tap opens the special's items. */
public class SpecialFragment extends BaseRecyclerViewFragment<Special, Activity> {
    private HomeListNet<Special> net;
    private OnBackTopBtnClickListener onBackTopBtnClickListener;

    public void setOnBackTopBtnClickListener(OnBackTopBtnClickListener listener) {
        onBackTopBtnClickListener = listener;
    }

    /** Scrolls the list to its top and tells the listener. */
    public void backToTop() {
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
        recyclerView.setBacktopbn(getBackTopIv(), v -> backToTop());
        net = new HomeListNet<>(mContext, API.SpecialListQuery, Special.class);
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
    protected CommonBaseRecyclerAdapter<Special> getRecyclerAdapter() {
        CommonBaseRecyclerAdapter<Special> adapter = new CommonBaseRecyclerAdapter<Special>(mContext, getListDatas()) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                return new SpecialItemViewHolder(mContext, parent);
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, Special item) {
                ((SpecialItemViewHolder) holder).setData(item);
            }
        };
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void setAdapterListener() {
        mAdapter.setOnItemClickListener(position -> {
            Special s = getListDatas().get(position);
            UIHelper.showSpecialActivity((Activity) mContext, s.getiParentSpecialID(), s.getBtSpecialType(), s.getStrParentSpecialName());
        });
        // The rows were bound before the listener was set.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
