/*
 * Loads and shows a single order. onCreate reads the order ID from the intent (0 when absent),
 * shows the loading bar and posts user ID, app password and order ID to GetOrdersByOrderID. A
 * reply is parsed into an OrderModel and drawn by show, an empty reply gives a not-found view, and
 * a timeout gives the network-error view, whose button runs getData again. The loading bar is
 * hidden whenever a query completes.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.adapter.OrderCommodityListAdapter;

/**
 * One order (extra "orderID") from GetOrdersByOrderID: status, mall, time, items and costs.
 */
public class OrderDetailActivity extends BackBnBaseActivityV2 {
    public static final String ORDERID = "orderID";
    private int orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_orderdetail);
        setTitle("订单详情");
        changeBarTheme(WHITE);
        orderID = getIntent().getIntExtra(ORDERID, 0);
        showLoadingBar();
        getData();
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        // The retry sends the same request, since orderID does not change after onCreate.
        getData();
    }

    private void getData() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("p_iOrderID", orderID + "");
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(API.GetOrdersByOrderID), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                // The reply is parsed as a single JSON object whose fields fastjson maps onto
                // OrderModel by name.
                show(JSON.parseObject(result, OrderModel.class));
            }

            @Override
            public void onQueryEmpty() {
                showEmptyView("订单不存在", "", R.drawable.icon_zhaobudaoshangpin);
            }

            @Override
            public void onQueryTimeout() {
                showNetErrorView();
            }

            @Override
            public void onQueryComplete() {
                hideLoadingBar();
            }
        });
    }

    /**
     * Fills the header fields, item list and cost line. The order time is trimmed before
     * formatting: a value shaped like yyyy-MM-ddTHH:mm:ss.fff loses everything from its first dot
     * and has its T replaced by a space, giving yyyy-MM-dd HH:mm:ss for TimeFormatUtil.
     */
    private void show(OrderModel m) {
        // The currency ID is turned into a string to look up its display name, which is handed to
        // the item adapter.
        String unit = CurrencyDaoImpl.getInstance(this).getCurrencyName(m.getModelOrderCost().getiCurrency() + "");
        ((TextView) findViewById(R.id.orderid_tv_orderdetail)).setText("订单编号：" + m.getiOrderID());
        ((TextView) findViewById(R.id.status_tv_orderdetail)).setText("订单状态：" + m.getStrOrderStatusDes());
        ((TextView) findViewById(R.id.mallname_tv_orderdetail)).setText("商城：" + m.getStrMallName());
        ((TextView) findViewById(R.id.time_tv_orderdetail)).setText("下单时间："
                + TimeFormatUtil.FormatTimeOrder(m.getDtOrderTime().split("\\.")[0].replace("T", " ")));
        ((MyScrollListView) findViewById(R.id.listview_orderdetail)).setAdapter(
                new OrderCommodityListAdapter(this, m.getListOrdersCommodity(), unit));
        ((TextView) findViewById(R.id.cost_tv_orderdetail)).setText("使用优惠：-￥" + m.getModelOrderCost().getDecDiscounts()
                + "\n实付：￥" + m.getModelOrderCost().getDecTotalPrice());
    }
}
