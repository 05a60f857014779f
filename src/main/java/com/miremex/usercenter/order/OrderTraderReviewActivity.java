/*
 * Lets the user review an order passed in the intent as a serialized OrderModel. The screen shows
 * the trader, the order ID and the order's commodities, collapsed to one row with a toggle to show
 * the rest. Three buttons choose the overall review type, and four rating bars set the delivery,
 * logistics, service and description scores; all of these are kept in fields. The right bar button
 * sends them with the review text to the OrdersCommodityReviewInsert API. The handler closes the
 * screen with result 1 on a 100 reply, or shows a notice that the order was already reviewed on a
 * 101 reply.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.adapter.OrderCommodityListAdapter;

import java.util.ArrayList;

public class OrderTraderReviewActivity extends BackBnBaseActivityV2 implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    @InjectView(R.id.toggle_bn_ordertraderreview)
    Button toggleBn;
    @InjectView(R.id.good_bn_ordertradereview)
    Button goodbn;
    @InjectView(R.id.medium_bn_ordertradereview)
    Button mediumbn;
    @InjectView(R.id.bad_bn_ordertradereview)
    Button badbn;
    @InjectView(R.id.tradername_tv_ordertraderreview)
    TextView traderName_tv;
    @InjectView(R.id.orderid_tv_ordertraderreview)
    TextView orderId_tv;
    @InjectView(R.id.listview_ordertraderreview)
    MyScrollListView listView;
    @InjectView(R.id.reviewcontent_et_ordertraderreview)
    EditText reviewContent_et;
    @InjectView(R.id.ratingBar_delivery)
    RatingBar DeliverySpeed_Bar;
    @InjectView(R.id.ratingBar_logistics)
    RatingBar LogisticsSpeed_Bar;
    @InjectView(R.id.ratingBar_service)
    RatingBar Service_Bar;
    @InjectView(R.id.ratingBar_des)
    RatingBar AccordWithDescription_Bar;
    private ArrayList<OrderCommodityListModel> orderCommodityList;
    OrderCommodityListAdapter adapter;

    private OrderModel orderModel;
    private UserInfoModel userInfoModel;

    int ReviewType = 1;// 1好评，2中评，3差评
    /**
     * Each score starts at 1 and is overwritten by onRatingChanged. A bar the user never touches
     * is sent as "1.0", because the float is converted with + "".
     */
    float DeliverySpeed = 1;
    float LogisticsSpeed = 1;
    float Service = 1;
    float AccordWithDescription = 1;

    private CurrencyDao currencyDao;
    private String currencyUnit;
    /**
     * Number of commodity rows the adapter shows: 1 when collapsed, the full list size when
     * expanded. The toggle listener treats 1 as meaning collapsed.
     */
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ordertraderreview);
        ButterKnife.inject(this);
        userInfoModel = userDataUtil.getUserInfo();
        currencyDao = CurrencyDaoImpl.getInstance(getApplicationContext());
        // Requires an OrderModel extra with a non-null commodity list, because initViewID reads
        // the list's size right away.
        orderModel = (OrderModel) getIntent().getSerializableExtra("orderModel");
        orderCommodityList=orderModel.getListOrdersCommodity();
        setTitle("评价订单");
        setRightbnImage(R.drawable.icon_wancheng_grey);
        changeBarTheme(WHITE);
        initViewID();
        setListener();
        initData();
    }

    private void initViewID() {
        // With a single commodity nothing is hidden, so the toggle is not shown. With 3
        // commodities the label reads 显示其余2条信息, the size minus count.
        if(orderCommodityList.size() > 1){
            toggleBn.setVisibility(View.VISIBLE);
            toggleBn.setText("显示其余" + (orderCommodityList.size() - count) + "条信息");
        }
        else{
            toggleBn.setVisibility(View.GONE);
        }


        // Matches the default ReviewType of 1, so the good button starts out selected.
        goodbn.setSelected(true);
        goodbn.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        sendData();
    }

    private void setListener() {
        goodbn.setOnClickListener(this);
        mediumbn.setOnClickListener(this);
        badbn.setOnClickListener(this);
        AccordWithDescription_Bar.setOnRatingBarChangeListener(this);
        DeliverySpeed_Bar.setOnRatingBarChangeListener(this);
        LogisticsSpeed_Bar.setOnRatingBarChangeListener(this);
        Service_Bar.setOnRatingBarChangeListener(this);
        toggleBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between collapsed and expanded. For a 3-item order, count goes from 1 to 3
                // and back. The adapter gets the new count before notifyDataSetChanged redraws the
                // rows.
                if (count == 1) {
                    count = orderModel.getListOrdersCommodity().size();
                    toggleBn.setText("隐藏");
                } else {
                    count = 1;
                    toggleBn.setText("显示其余" + (orderCommodityList.size() - count) + "条信息");
                }
                adapter.setCount(count);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        currencyUnit = currencyDao.getCurrencyName(orderModel.getModelOrderCost().getiCurrency() + "");
        adapter = new OrderCommodityListAdapter(getApplicationContext(), orderCommodityList, count, currencyUnit);
        listView.setAdapter(adapter);
        orderId_tv.setText("" + orderModel.getiOrderID());
        traderName_tv.setText(orderModel.getStrTraderName());
    }

    @Override
    public void onClick(View view) {
        // All three buttons are first reset to unselected with their own text colors, so only the
        // clicked one ends up highlighted in white.
        goodbn.setSelected(false);
        goodbn.setTextColor(getResources().getColor(R.color.barcolor));
        mediumbn.setSelected(false);
        mediumbn.setTextColor(getResources().getColor(R.color.yellowcolor));
        badbn.setSelected(false);
        badbn.setTextColor(getResources().getColor(R.color.greycolor));
        switch (view.getId()) {
            case R.id.medium_bn_ordertradereview:
                mediumbn.setSelected(true);
                mediumbn.setTextColor(getResources().getColor(R.color.white));
                ReviewType = 2;
                break;
            case R.id.good_bn_ordertradereview:
                goodbn.setSelected(true);
                goodbn.setTextColor(getResources().getColor(R.color.white));
                ReviewType = 1;
                break;
            case R.id.bad_bn_ordertradereview:
                badbn.setSelected(true);
                badbn.setTextColor(getResources().getColor(R.color.white));
                ReviewType = 3;
                break;
        }
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        DebugUtil.i("onRatingChanged", v + "");
        // Each bar is matched by view ID to its score field. v is the bar's new rating, and it is
        // logged before it is stored.
        switch (ratingBar.getId()){
            case R.id.ratingBar_des:
                AccordWithDescription = v;
                break;
            case R.id.ratingBar_service:
                Service = v;
                break;
            case R.id.ratingBar_delivery:
                DeliverySpeed = v;
                break;
            case R.id.ratingBar_logistics:
                LogisticsSpeed = v;
                break;
        }
    }

    private void sendData() {
        String reviewContent = reviewContent_et.getText().toString();
        // Empty text is replaced by 好评, so the request always carries some review content.
        if ("".equals(reviewContent)) {
            reviewContent = "好评";
        }
        // Text that contains "script" in any letter case is refused with a toast, and no request
        // is sent.
        if (reviewContent.toLowerCase().contains("script")) {
            UIHelper.showToast(getApplicationContext(), "包含敏感字符");
        } else {
            NftsRequestParams params = new NftsRequestParams();
            params.add("p_iUserID", userInfoModel.getUserID());
            params.add("p_strPwd", userInfoModel.getStrAPPPwd());
            params.add("iOrderID", orderModel.getiOrderID() + "");
            params.add("strReviewContent", reviewContent);
            params.add("iReviewType", ReviewType + "");
            params.add("decDeliverySpeed", DeliverySpeed + "");
            params.add("decLogisticsSpeed", LogisticsSpeed + "");
            params.add("decService", Service + "");
            params.add("decAccordWithDescription", AccordWithDescription + "");
            appDataHelper.StringQuery(params, appDataHelper.getUrlWithApi("OrdersCommodityReviewInsert"), handler);
            // The progress dialog is dismissed at the start of handleMessage, whatever reply code
            // arrives.
            showPGDialog("正在提交...");
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissPGDialog();
            switch (msg.what) {
                case 100:
                    DebugUtil.i("QUERYSUCCESS", (String) msg.obj);
                    // On a 100 reply, result code 1 is set for the caller, a success toast is
                    // shown and the screen closes.
                    setResult(1);
                    UIHelper.showToast(getApplicationContext(), "评价成功！");
                    finish();
                    break;
                case 101:

                    DebugUtil.i("QUERYNULL");
                    UIHelper.showToast(getApplicationContext(), "您已经评价过了哦");
                    break;
                // A 102 reply is only logged. The dialog is already gone and the screen stays
                // open, so submitting can be tried again.
                case 102:
                    DebugUtil.i("QUERYFAILED");
                    break;

            }
        }
    };

}
