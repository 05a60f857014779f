/*
 * Shows the user's orders as a recycler list with a footer, loading pages through a
 * GetUserOrdersByUserIDNetData object whose results go to the base class's array callback.
 * onCreate wires that callback and requests the first page. Pull-to-refresh and load-more reuse
 * the same object. The adapter sends each row's two buttons to the order detail screen or a
 * logistics screen.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.usercenter.message.OrderHelperBean;
import com.miremex.common.inter.OnOrderLogisticHelperClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserOrdersByUserIDNetData;
import com.miremex.usercenter.adapter.OrderLogisticHelperAdapter;

/**
 * 订单/物流助手
 */

public class OrderLogisticHelperActivity extends BaseRecyclerViewActivity<OrderHelperBean> {

    private OrderLogisticHelperAdapter adapter;
    private GetUserOrdersByUserIDNetData getUserOrdersByUserIDNetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单/物流助手");


        // beginRefresh and beginLoadMore both call this object, so it must be assigned here before
        // either can run.
        getUserOrdersByUserIDNetData = new GetUserOrdersByUserIDNetData(mActivity);
        getUserOrdersByUserIDNetData.setArrayNetDataCallBack(getArrayNetDataCallBackV2());

        showLoadingBar();
        getUserOrdersByUserIDNetData.refreshOrderData();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    protected CommonBaseRecyclerAdapter<OrderHelperBean> getRecyclerAdapter() {

        // Built once and returned on every later call. It wraps the base class's list from
        // getListDatas(), so rows loaded into that list show through this adapter.
        if (adapter == null) {
            adapter = new OrderLogisticHelperAdapter(mActivity, getListDatas());
            adapter.setIsAddFooter(true);
            adapter.setOnOrderLogisticHelperClickListener(new OnOrderLogisticHelperClickListener() {
                @Override
                public void onOrderDetailBtnClick(int orderID) {
                    UIHelper.showOrderDetailActivity(mActivity, orderID);
                }

                @Override
                public void onOrderLogisticBtnClick(int orderID, int quantity) {
                    // An order with more than one item opens a list of per-item logistics.
                    // Otherwise the logistics screen opens directly with a null commodity. For
                    // example, quantity 3 goes to the list and quantity 1 goes straight to the
                    // single view.
                    if (quantity > 1) {

                        UIHelper.showOrderLogisticListActivity(mActivity, orderID);

                    } else {
                        UIHelper.showLogisticActivity(mActivity, orderID, null);

                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void setAdapterListener() {

    }

    @Override
    public void beginRefresh() {
        getUserOrdersByUserIDNetData.refreshOrderData();
    }

    @Override
    public void beginLoadMore() {
        getUserOrdersByUserIDNetData.loadMoreOderData();
    }
}
