/*
 * Lists the most recently ordered items on the shared list screen. createNet builds a
 * GetNewOrdersCommodityList request and wraps the base class's refresh and load-more listeners, so
 * each page of NewestOrderCommodityBean is turned into InfoListModel rows by rows() before it is
 * handed on. beginRefresh and beginLoadMore call straight into that request. createNet must
 * therefore have run before either of them, because net is only assigned there.
 */
package com.miremex.commodity.home;

import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.nfts.net.impl.GetNewOrdersCommodityList;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;

import java.util.ArrayList;
import java.util.List;

/** The items ordered last (GetNewOrdersCommodityList), shown as item rows; extra "title". */
public class NewestOrderCommodityActivity extends InfoListActivity {
    /**
     * Assigned only in createNet, and dereferenced without a check by beginRefresh and
     * beginLoadMore.
     */
    private GetNewOrdersCommodityList net;

    @Override
    protected HomeListNet<InfoListModel> createNet() {
        net = new GetNewOrdersCommodityList(this);
        final OnRefreshListDataListener refresh = getOnRefreshListDataListener();
        final OnLoadMoreListDataListener more = getOnLoadMoreListDataListener();
        // Each callback forwards to the base listener captured above. Only the success paths
        // convert the data; the empty and timeout calls pass through unchanged.
        net.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object listData) {
                refresh.onRefreshListDataSuccess(rows(listData));
            }

            @Override
            public void onRefreshListDataEmpty() {
                refresh.onRefreshListDataEmpty();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                refresh.onRefreshListDataTimeOut();
            }
        });
        net.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object listData) {
                more.onLoadMoreListDataSuccess(rows(listData));
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                more.onLoadMoreListDataEmpty();
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                more.onLoadMoreListDataTimeOut();
            }
        });
        return null;
    }

    /**
     * Copies the id, type, title, main image and minimum RMB price of each bean into a new
     * InfoListModel, keeping the order. listData must be a List of NewestOrderCommodityBean, or
     * the loop throws ClassCastException. An empty list yields an empty ArrayList.
     */
    @SuppressWarnings("unchecked")
    private static ArrayList<InfoListModel> rows(Object listData) {
        ArrayList<InfoListModel> rows = new ArrayList<>();
        for (NewestOrderCommodityBean b : (List<NewestOrderCommodityBean>) listData) {
            InfoListModel m = new InfoListModel();
            m.setInfoID(b.getiInfoID());
            m.setInfoType(b.getInfoType());
            m.setInfoTitle(b.getStrInfoTitle());
            m.setMainImage(b.getStrMainImage());
            m.setMinPriceRMB(b.getDecMinPriceRMB());
            rows.add(m);
        }
        return rows;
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
    protected int getSourceType() {
        // Reports REC as the source type of this list.
        return OrderSourceUtil.SourceType.REC;
    }
}
