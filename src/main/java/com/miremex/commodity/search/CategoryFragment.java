/*
 * Lists tag groups from the server and opens search results for a tapped tag. initViewsAndEvents
 * builds a HomeListNet request that carries getGroupUrl's value as strGroupUrl. It then registers
 * a listener that turns each outcome (list, empty or timeout) into the loading, empty or net-error
 * view, and starts the first load. Subclasses change only the group type, as BrandFragmentV2 does
 * with "BrandUrl".
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.R;
import com.miremex.commodity.home.HomeListNet;
import com.miremex.common.adapter.search.SearchAssoAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.List;

/** 分类: the category groups from the server (GetHotTagGroupJson); a tap opens the search results. */
public class CategoryFragment extends BaseFragmentV2 {
    private RecyclerView recyclerView;
    private HomeListNet<HotTagGroupListBean> net;

    /** The HotTagGroupBean.TagType of the groups shown. */
    protected String getGroupUrl() {
        return "CatUrl";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_fragment_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        net = new HomeListNet<>(mContext, API.GetHotTagGroupJson, HotTagGroupListBean.class).with("strGroupUrl", getGroupUrl());
        net.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onRefreshListDataSuccess(Object listData) {
                hideLoadingBar();
                // A new adapter is built for each successful response, so a retry replaces the
                // list rather than adding to it.
                SearchAssoAdapter adapter = new SearchAssoAdapter(mContext, (List<HotTagGroupListBean>) listData);
                adapter.setOnItemClickListener(new SearchAssoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, HotTagGroupBean tag) {
                        // The cast requires mContext to be an Activity.
                        UIHelper.showSearchResultV3((Activity) mContext, tag);
                    }
                });
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onRefreshListDataEmpty() {
                hideLoadingBar();
                showEmptyView();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                hideLoadingBar();
                // Retry calls load again, which shows the loading bar and repeats the same request
                // with the same strGroupUrl.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load();
                    }
                });
            }
        });
        // Loading starts as soon as the views are set up, not when the fragment becomes visible;
        // the visibility callbacks below are empty.
        load();
    }

    private void load() {
        showLoadingBar();
        net.refresh();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
