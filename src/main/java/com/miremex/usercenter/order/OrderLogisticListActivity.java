/*
 * Shows the logistics entries for one order. The order ID comes from the intent, getData posts it
 * with the user's ID and app password to the OrdersLogisticsListQuery API, and the handler turns
 * the reply into a list of commodities. Tapping a row opens the logistics screen for that
 * commodity. Pull-to-refresh and the network-error button repeat the same request. When
 * MainActivity is not among the activities AppManager tracks, closing this screen also starts the
 * splash screen.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.AppManager;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.adapter.OrderLogisticAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

public class OrderLogisticListActivity extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener {
    private int orderID;
    /**
     * Intent extra key that callers use to pass the order ID.
     */
    public static final String ORDERID = "orderID";
    private MySwipeRefreshLayout swipeRefreshLayout;
    private MyListView listView;
    private TextView orderID_tv;

    AppManager appManager = AppManager.getAppManager();
    private OrderModel orderModel;
    private ArrayList<OrderCommodityListModel> infoList;
    private OrderLogisticAdapter adapter;
    private UserInfoModel userInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("物流查询");
        changeBarTheme(WHITE);
        setContentLayout(R.layout.activity_orderlogisticlist);
        // Falls back to 0 when the extra is missing, and 0 is then sent as the order ID.
        orderID = getIntent().getIntExtra(ORDERID, 0);
        userInfoModel = userDataUtil.getUserInfo();
        initViewID();
        initData();
        setListener();
        showLoadingBar();
        getData();



    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData();
    }

    private void initViewID() {
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swiperefreshlayout_orderlogisticlist);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));
        listView = (MyListView) findViewById(R.id.listview_orderlogisticlist);
        // getData sends no page parameter, so load-more is switched off and the list shows one
        // reply in full.
        listView.setCanLoadMore(false);
        orderID_tv = (TextView) findViewById(R.id.orderid_tv_orderlogisticslist);
    }

    private void initData() {

    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // infoList and orderModel are set only by a reply that reaches the 100 branch, so
                // taps before that do nothing. position indexes straight into infoList because the
                // adapter is built from that same list.
                if (infoList != null && infoList.size() != 0) {
                    OrderCommodityListModel orderCommodityListModel = infoList.get(position);

                    UIHelper.showLogisticActivity(OrderLogisticListActivity.this, orderModel.getiOrderID(), orderCommodityListModel);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);


    }

    private void getData() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("p_iOrderID", orderID + "");
        appDataHelper.StringQuery(params, appDataHelper.getUrlWithApi("OrdersLogisticsListQuery"), handler);
    }

    /**
     * Instance initializers run before onCreate, so this handler already exists when getData
     * passes it to StringQuery.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // Every reply code stops both the pull-to-refresh spinner and the initial loading bar,
            // whichever one started the request.
            swipeRefreshLayout.setRefreshing(false);
            hideLoadingBar();
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Each 100 reply builds a fresh adapter, so a refresh replaces the rows rather
                    // than adding to them.
                    orderModel = JSON.parseObject((String) msg.obj, OrderModel.class);
                    infoList = orderModel.getListOrdersCommodity();
                    if (infoList != null && infoList.size() > 0) {
                        CurrencyDaoImpl currencyDao = CurrencyDaoImpl.getInstance(mActivity);
                        // The order cost's currency ID is turned into a string key and mapped to a
                        // display name, which every row receives.
                        String currency = currencyDao.getCurrencyName(orderModel.getModelOrderCost().getiCurrency() + "");
                        adapter = new OrderLogisticAdapter(getApplicationContext(), infoList, currency);
                        listView.setAdapter(adapter);
                        orderID_tv.setText("订单编号：" + orderModel.getiOrderID());
                    } else {
                        showEmptyView("暂无物流信息", "", R.drawable.icon_zhaobudaoshangpin);
                    }
                    break;
                case 101:
                    showEmptyView("暂无物流信息", "",R.drawable.icon_zhaobudaoshangpin);
                    break;
                case 102:
                    showNetErrorView();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void finish() {
        // If AppManager no longer lists MainActivity, the splash screen is started before this
        // activity finishes.
        if (!appManager.isActivityExist(MainActivity.class)) {
            UIHelper.showSplashActivity(this);
        }
        super.finish();
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
