/*
 * Two-column grid of items matching the InfoListParams stored in its arguments. The first load
 * runs when the fragment first becomes visible. Later pages load when the grid scrolls to its last
 * item. loading and noMore guard against duplicate or useless requests. Both refresh and load-more
 * results go through show, which appends the new items or replaces the list. The request's
 * listener is closed in onDestroy.
 */
package com.miremex.commodity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miremex.R;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Items matching an InfoListParams (GetInfoListCatAndBrandAndMallJson) in two columns; the next
 * page loads when the grid reaches its end. A tap opens the item.
 */
public class MultiColumnListFragment extends BaseFragmentV2 {
    private static final String PARAMS = "infoListParams";
    private final List<InfoListModel> items = new ArrayList<>();
    private MultiColumnListAdapter adapter;
    private GetInfoList getInfoList;
    /**
     * loading blocks a second request while one is running. noMore stops paging after an empty
     * load-more until the next refresh.
     */
    private boolean loading, noMore;

    public void setArgumensWithInfoListParams(InfoListParams infoListParams) {
        Bundle args = new Bundle();
        // The params travel in the fragment's arguments, so this must be called before the
        // fragment is added.
        args.putSerializable(PARAMS, infoListParams);
        setArguments(args);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_multi_column_list;
    }

    @Override
    protected void initViewsAndEvents() {
        GridView grid = (GridView) contentView.findViewById(R.id.gv_multi_column);
        adapter = new MultiColumnListAdapter(mContext, items);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.showInfoDetailActivity(mContext,
                        adapter.getItem(position).getInfoID(), adapter.getItem(position).getInfoType(), OrderSourceUtil.SourceType.SEARCH);
            }
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible. With 10 first, 6 visible and 16 total, 10 +
                // 6 ≥ 16 loads the next page; an empty grid never triggers it.
                if (!loading && !noMore && total > 0 && first + visible >= total) {
                    loading = true;
                    getInfoList.loadMore();
                }
            }
        });
        getInfoList = new GetInfoList(mContext);
        getInfoList.setCustomUrl(AppDataHelper.getAppDataHelper(mContext).getUrlWithApi(API.GetInfoListCatAndBrandAndMallJson));
        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                hideLoadingBar();
                // A refresh replaces the list; load-more results only append.
                show(o, true);
            }

            @Override
            public void onRefreshListDataEmpty() {
                hideLoadingBar();
                showEmptyView();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                hideLoadingBar();
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
            }
        });
        getInfoList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object o) {
                show(o, false);
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                // An empty page ends paging until the next refresh.
                loading = false;
                noMore = true;
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                loading = false;
                UIHelper.showNetErrorToast(mContext);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void show(Object o, boolean clear) {
        // Clears the flag so scrolling can request the next page.
        loading = false;
        if (clear) {
            items.clear();
        }
        // The result is assumed to be a list of InfoListModel.
        items.addAll((List<InfoListModel>) o);
        adapter.notifyDataSetChanged();
    }

    private void refresh() {
        showLoadingBar();
        // Set before the request, so scrolling during the first load cannot start a load-more.
        loading = true;
        noMore = false;
        // Used for the first load and for retry from the net error view.
        getInfoList.refresh((InfoListParams) getArguments().getSerializable(PARAMS));
    }

    @Override
    protected void onFirstUserVisible() {
        refresh();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the request's listener, since replies may arrive after the fragment is gone.
        if (getInfoList != null) {
            getInfoList.closeListener();
        }
    }
}
