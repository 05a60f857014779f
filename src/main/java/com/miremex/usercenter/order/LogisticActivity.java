package com.miremex.usercenter.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.LogisticsListModel;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderLogisticModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.usercenter.adapter.LogisticAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.List;

/**
 * Shows the logistics trail for one order commodity. It uses the passed-in model when that model
 * already has entries, and otherwise queries by order ID. Pull-to-refresh always queries.
 */
public class LogisticActivity extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener {
    public static final String ORDERCOMMODITYLISTMODEL = "orderCommodityListModel";
    public static final String ORDERID = "orderID";
    private MySwipeRefreshLayout swipeRefreshLayout;
    private Button copyOrderId_bn;
    private TextView aboutlogistic_tv;
    private ListView listView;
    private LogisticAdapter adapter;
    private OrderModel orderModel;
    private OrderCommodityListModel orderCommodityListModel;
    private OrderLogisticModel orderLogisticModel;
    private int orderID;
    private List<LogisticsListModel> infoList;
    private UserInfoModel userInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_logistic);
        setTitle("物流详情");
        changeBarTheme(WHITE);
        orderCommodityListModel = (OrderCommodityListModel) getIntent().getSerializableExtra(ORDERCOMMODITYLISTMODEL);
        // Defaults to 0 when the extra is absent; the query still sends that value.
        orderID = getIntent().getIntExtra(ORDERID, 0);
        userInfoModel = UserDataUtil.getInstance(this).getUserInfo();
        initViewID();
        setListener();
        // A non-null model is assumed to carry a non-null logistics object and info list; only an
        // empty list triggers a fetch.
        if (orderCommodityListModel == null ||
                orderCommodityListModel.getOrdersLogistics().getLogisticsInfoList().size() == 0) {
            showLoadingBar();
            getData();
        } else {
            initData();
        }
    }

    private void initViewID() {
        listView = (ListView) findViewById(R.id.listview_logistic);
        aboutlogistic_tv = (TextView) findViewById(R.id.aboutlogistic_logistic);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipelayout_logistic);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));
        copyOrderId_bn = (Button) findViewById(R.id.copyorderid_bn_logistic);
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row links to the foreign-leg detail when a foreign carrier is set.
                // Before any data loads, orderLogisticModel and infoList are null.
                if (!TextUtils.isEmpty(orderLogisticModel.getStrFremdness()) && position == infoList.size() - 1) {
                    Intent intent = new Intent(LogisticActivity.this, FremdnessLogisticActivity.class);
                    intent.putExtra(ORDERCOMMODITYLISTMODEL, orderCommodityListModel);
                    startActivity(intent);
                }
            }
        });
        copyOrderId_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderLogisticModel != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The "" prefix turns a null transport number into the text "null" instead of
                    // failing.
                    ClipData clipData = ClipData.newPlainText("", "" + orderLogisticModel.getStrTransportNumber());
                    clipboardManager.setPrimaryClip(clipData);
                    UIHelper.showToast(LogisticActivity.this, "转运单号已复制");
                } else {
                    UIHelper.showToast(LogisticActivity.this, "对不起，复制出错");
                }
            }
        });
    }

    private void initData() {
        orderLogisticModel = orderCommodityListModel.getOrdersLogistics();
        StringBuffer sb = new StringBuffer();
        String strFremdness = orderLogisticModel.getStrFremdness();
        String strFremdnessNumber = orderLogisticModel.getStrFremdnessNumber();
        String strInternational = orderLogisticModel.getStrInternational();
        String strInternationalNumber = orderLogisticModel.getStrInternationalNumber();
        String strTransportCompanyName = orderLogisticModel.getStrTransportCompanyName();
        String strTransportNumber = orderLogisticModel.getStrTransportNumber();
        String strDomestic = orderLogisticModel.getStrDomestic();
        String strDomesticNumber = orderLogisticModel.getStrDomesticNumber();

        // The transport number is only shown together with a company name. When there is no name
        // the text is empty and the copy button is hidden.
        if (!TextUtils.isEmpty(strTransportCompanyName)) {
            sb.append("转运公司：" + strTransportCompanyName + "\n");
            sb.append("转运单号：" + strTransportNumber);
        }
        aboutlogistic_tv.setText(sb.toString());
        if (TextUtils.isEmpty(sb)) {
            copyOrderId_bn.setVisibility(View.GONE);
        } else {
            copyOrderId_bn.setVisibility(View.VISIBLE);
        }
        infoList = orderCommodityListModel.getOrdersLogistics().getLogisticsInfoList();
        if (infoList != null && infoList.size() > 0) {
            // The boolean flag tells the adapter whether a foreign leg exists, matching the
            // last-row click rule above.
            if (!TextUtils.isEmpty(orderCommodityListModel.getOrdersLogistics().getStrFremdness())) {
                adapter = new LogisticAdapter(getApplicationContext(), infoList, true);
            } else {
                adapter = new LogisticAdapter(getApplicationContext(), infoList, false);
            }
            listView.setAdapter(adapter);
        } else {
            showEmptyView("暂无物流信息", "", R.drawable.icon_zanwuwuliuxinxi);
        }
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Posts user ID, app password and order ID. Both the spinner and the loading bar are cleared
     * in onQueryComplete.
     */
    void getData() {
        swipeRefreshLayout.setRefreshing(true);
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("p_iOrderID", orderID + "");
        appDataHelper.postStringQuery(
                params,
                appDataHelper.getUrlWithApi("OrdersLogisticsListQuery"),
                new StringDataListener() {
            @Override
            public void onQueryComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onQuerySuccess(String data) {
                orderModel = JSON.parseObject(data, OrderModel.class);
                // Only the first commodity in the returned order is used; an empty list here would
                // throw.
                orderCommodityListModel = orderModel.getListOrdersCommodity().get(0);
                initData();
            }

            @Override
            public void onQueryEmpty() {
                // An empty result shows the empty view but keeps the earlier list and models.
                showEmptyView("暂无物流信息", "", R.drawable.icon_zanwuwuliuxinxi);
            }

            @Override
            public void onQueryTimeout() {
                showNetErrorView();
            }
        });
    }
}
