/*
 * Base screen for paged item lists. A subclass provides the request and the source type. The
 * activity wires the request to the base class's refresh and load-more listeners, starts the first
 * load, and opens an item's detail page, tagged with that source type, when a row is tapped.
 */
package com.miremex.commodity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommodityLinearAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.util.UIHelper;
import com.miremex.library.model.InfoListModel;

/**
 * An item list screen titled from the "title" extra: rows of CommodityLinearAdapter loaded page by
 * page from createNet(); a tap opens the item.
 */
public abstract class InfoListActivity extends BaseRecyclerViewActivity<InfoListModel> {
    private HomeListNet<InfoListModel> net;

    /** The list request of the screen. */
    protected abstract HomeListNet<InfoListModel> createNet();

    /** The OrderSourceUtil.SourceType the detail page is opened with. */
    protected abstract int getSourceType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the launching intent; without the extra it is set to null.
        setTitle(getIntent().getStringExtra("title"));
        net = createNet();
        // A null request is tolerated here, but beginRefresh and beginLoadMore use net directly.
        if (net != null) {
            net.setOnRefreshListDataListener(getOnRefreshListDataListener());
            net.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        }
        // Starts the first page once the listeners are in place.
        onRefresh();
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
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        CommodityLinearAdapter adapter = new CommodityLinearAdapter(this, getListDatas());
        // Adds the footer row the base list uses for loading more.
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void setAdapterListener() {
        mAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared data list, which also backs the adapter.
                InfoListModel m = getListDatas().get(position);
                UIHelper.showInfoDetailActivity(InfoListActivity.this, m.getInfoID(), m.getInfoType(), getSourceType());
            }
        });
    }
}
