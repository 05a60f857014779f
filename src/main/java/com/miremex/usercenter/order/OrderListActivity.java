/*
 * Lists the user's orders of one type, 20 a page, and carries out the actions from each row's
 * menu. getData posts credentials, order type and page to UserOrderList. Page 1 replaces the list;
 * it is asked for from onCreate, pull-to-refresh, the error button, a successful change or
 * payment, and a review result of 1. The list's load-more callback asks for pageIndex + 1. Cancel,
 * confirm and delete go through changeOrder, while pay goes through BillingClient. The orders list
 * is shared with the adapter, and every change to it is followed by notifyDataSetChanged.
 */
package com.miremex.usercenter.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.example.billing.BillingClient;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.adapter.OrderListAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders of one Const.OrderType (extra Const.Bundle.ORDERTYPE), 20 a page, with the
 * row menu: logistics, review, cancel, confirm, delete and pay.
 */
public class OrderListActivity extends BackBnBaseActivityV2 implements OrderListAdapter.OnOrderListMenuClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Indexed by order type; a type outside 0..4 falls back to index 0.
     */
    private static final String[] TITLES = {"全部订单", "待付款", "进行中", "已完成", "全部订单"};
    private static final int PAGESIZE = 20;
    /**
     * Request code for the review screen, matched in onActivityResult.
     */
    private static final int REVIEW = 1;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private MyListView listView;
    private OrderListAdapter adapter;
    private ArrayList<OrderModel> orders = new ArrayList<OrderModel>();
    private int orderType;
    /**
     * Last page that loaded. It is set only when a reply arrives, so a failed load-more asks for
     * the same next page again.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_orderlist);
        orderType = getIntent().getIntExtra(Const.Bundle.ORDERTYPE, Const.OrderType.All);
        setTitle(TITLES[orderType >= 0 && orderType < TITLES.length ? orderType : 0]);
        changeBarTheme(WHITE);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipelayout_orderlist);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView = (MyListView) findViewById(R.id.listview_orderlist);
        adapter = new OrderListAdapter(this, orders);
        adapter.setOnOrderListMenuClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new MyListView.OnLoadingListener() {
            @Override
            public void onLoading(MyListView view) {
                // The page after the last one loaded; pageIndex does not advance until that reply
                // arrives.
                getData(pageIndex + 1);
            }
        });
        showLoadingBar();
        getData(1);
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData(1);
    }

    private void getData(final int page) {
        NftsRequestParams params = userParams();
        params.add("iOrderType", orderType + "");
        params.add("iPageIndex", page + "");
        params.add("iPageSize", PAGESIZE + "");
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(API.UserOrderList), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                List<OrderModel> list = JSON.parseArray(result, OrderModel.class);
                // A page-1 reply replaces the rows and removes any empty view shown by an earlier
                // empty result.
                if (page == 1) {
                    orders.clear();
                    hideEmptyView();
                }
                pageIndex = page;
                orders.addAll(list);
                adapter.notifyDataSetChanged();
                // A short page marks the end. With 20 per page, a reply of 7 orders stops
                // load-more. Exactly 20 leaves it on, and if the next request comes back empty,
                // that stops it too.
                if (list.size() < PAGESIZE) {
                    listView.onLoadingNoMore();
                }
            }

            @Override
            public void onQueryEmpty() {
                // Empty on page 1 means there are no orders at all; on a later page it only means
                // the previous page was the last.
                if (page == 1) {
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyView("暂无订单", "", R.drawable.icon_zhaobudaoshangpin);
                } else {
                    listView.onLoadingNoMore();
                }
            }

            @Override
            public void onQueryTimeout() {
                // With no rows shown, the full-screen error view offers a retry; otherwise the
                // rows stay and the load-more footer is marked failed.
                if (orders.isEmpty()) {
                    showNetErrorView();
                } else {
                    UIHelper.showToast(mActivity, R.string.wangluobugeili);
                    listView.onLoadingFaild();
                }
            }

            @Override
            public void onQueryComplete() {
                hideLoadingBar();
                // Ends the pull-to-refresh spinner however the query ended.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Credentials sent with every order request: the logged-in user's ID and app password.
     */
    private NftsRequestParams userParams() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        return params;
    }

    /**
     * Posts the order ID to a change endpoint (OrderCancel, OrderConfirm, OrderDelete); a reply
     * reloads the list.
     */
    private void changeOrder(String api, OrderModel orderModel, final String done) {
        NftsRequestParams params = userParams();
        params.add("p_iOrderID", orderModel.getiOrderID() + "");
        // The dialog is closed in onQueryComplete, so it goes away after success, an empty reply
        // or a timeout alike.
        showPGDialog("正在提交...");
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(api), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                UIHelper.showToast(mActivity, done);
                getData(1);
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(mActivity, "操作失败");
            }

            @Override
            public void onQueryTimeout() {
                UIHelper.showToast(mActivity, R.string.wangluobugeili);
            }

            @Override
            public void onQueryComplete() {
                dismissPGDialog();
            }
        });
    }

    @Override
    public void OrderLogistic(OrderModel orderModel) {
        // An order with more than one item opens a per-item logistics list; one item, no items or
        // a null list go straight to the order's logistics screen with no item.
        if (orderModel.getListOrdersCommodity() != null && orderModel.getListOrdersCommodity().size() > 1) {
            UIHelper.showOrderLogisticListActivity(this, orderModel.getiOrderID());
        } else {
            UIHelper.showLogisticActivity(this, orderModel.getiOrderID(), null);
        }
    }

    @Override
    public void OrderReview(OrderModel orderModel) {
        Intent intent = new Intent(this, OrderTraderReviewActivity.class);
        intent.putExtra("orderModel", orderModel);
        // Started for a result so onActivityResult can reload after a review.
        startActivityForResult(intent, REVIEW);
    }

    @Override
    public void OrderDelete(OrderModel orderModel) {
        changeOrder("OrderDelete", orderModel, "订单已删除");
    }

    @Override
    public void OrderPay(final OrderModel orderModel) {
        BillingClient.pay(this, orderModel.getiOrderID() + "", orderModel.getModelOrderCost().getDecTotalPrice() + "",
                new BillingClient.PayCallback() {
                    @Override
                    public void onResult(int result) {
                        // Any result other than PAID adds the order to the adapter's had-pay set
                        // and redraws the rows without asking the server.
                        if (result == BillingClient.PAID) {
                            getData(1);
                        } else {
                            adapter.addOrderHadPaySet(orderModel.getiOrderID());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void OrderConfirm(OrderModel orderModel) {
        changeOrder("OrderConfirm", orderModel, "已确认收货");
    }

    @Override
    public void OrderCancel(OrderModel orderModel) {
        changeOrder("OrderCancel", orderModel, "订单已取消");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the review request with result code 1; any other result, including
        // RESULT_CANCELED (0), leaves the list as it is.
        if (requestCode == REVIEW && resultCode == 1) {
            getData(1);
        }
    }
}
