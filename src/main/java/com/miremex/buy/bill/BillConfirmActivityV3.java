/*
 * Shows the orders about to be placed, either for a single sku passed in the intent or for the
 * cart, and shows their grand total. Each transfer line or coupon choice is written into the
 * activity's state, and the whole list is then fetched again from GetBillConfirmList so the server
 * recalculates every cost. billParams builds the one request shape used for both the recalculation
 * and the final AddOrderWithCouponV2 submit. That keeps the submitted choices identical to what
 * was last priced. The orders and coupons lists are matched by row index.
 */
package com.miremex.buy.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;
import com.miremex.common.bean.buying.bill_confirm_page.Order;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.usercenter.QuanListActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill confirmation for one sku (extra "skuToAdd") or, without one, the user's cart: one row per
 * order with its transfer line and coupon; a choice recomputes the costs on the server, and
 * submit creates the orders.
 */
public class BillConfirmActivityV3 extends BackBnBaseActivityV2 implements BillListAdapterV3.OnBillListClickListener {
    public static final String SKUTOADD = "skuToAdd";
    private static final int CHOOSE_COUPON = 2;
    /**
     * Null when the screen was opened without the extra; billParams then sends an empty strSku.
     */
    private String sku;
    /**
     * The list the adapter draws from; it is cleared and refilled in place on each reply, so the
     * adapter's reference stays valid.
     */
    private List<Order> orders = new ArrayList<Order>();
    /** The coupon code chosen per order, by row. */
    private List<String> coupons = new ArrayList<String>();
    private BillListAdapterV3 adapter;
    private TextView total_tv;
    /**
     * The row whose coupon is being chosen, kept across the startActivityForResult round trip.
     */
    private int couponPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_billconfirm);
        setTitle("确认订单");
        changeBarTheme(WHITE);
        sku = getIntent().getStringExtra(SKUTOADD);
        total_tv = (TextView) findViewById(R.id.total_tv_billconfirm);
        adapter = new BillListAdapterV3(this, orders);
        adapter.setOnBillListClickListener(this);
        ((ListView) findViewById(R.id.listview_billconfirm)).setAdapter(adapter);
        findViewById(R.id.submit_bn_billconfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The loading bar is hidden in onQueryComplete of getData, not here.
        showLoadingBar();
        getData();
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData();
    }

    /**
     * The sku ("" for the cart), the transfer line and the coupon chosen per order, comma-joined
     * in row order.
     */
    private NftsRequestParams billParams() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("strSku", sku == null ? "" : sku);
        List<String> lines = new ArrayList<String>();
        for (Order o : orders) {
            lines.add(o.getiTransferLineID() + "");
        }
        params.add("strTransferLineIDs", TextUtils.join(",", lines));
        // On the first load coupons is still empty, so this joins to an empty value.
        params.add("strCouponCodes", TextUtils.join(",", coupons));
        return params;
    }

    private void getData() {
        appDataHelper.postStringQuery(billParams(), appDataHelper.getUrlWithApi(API.GetBillConfirmList), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                // Replacing the Order objects discards any local selection flags; what is drawn
                // next comes from the server's reply.
                orders.clear();
                orders.addAll(JSON.parseArray(result, Order.class));
                // Pads coupons with empty codes until it has one entry per order, so row indexes
                // used by onActivityResult stay in range. The loop only adds and never removes.
                while (coupons.size() < orders.size()) {
                    coupons.add("");
                }
                adapter.notifyDataSetChanged();
                // Sums each order's server-computed total and rounds half up to cents for display:
                // 12.345 plus 0.001 gives 12.346, which shows as 12.35.
                BigDecimal total = BigDecimal.ZERO;
                for (Order o : orders) {
                    total = total.add(o.getModelOrderCost().getDecTotalPrice());
                }
                total_tv.setText("合计：" + getString(R.string.rmb) + total.setScale(2, RoundingMode.HALF_UP));
            }

            @Override
            public void onQueryEmpty() {
                showEmptyView("没有可结算的商品", "", R.drawable.icon_zhaobudaoshangpin);
            }

            @Override
            public void onQueryTimeout() {
                showNetErrorView();
            }

            // Runs after every outcome. It hides both the first-load bar and the "正在计算..." dialog,
            // so one request path serves the initial load and each recalculation.
            @Override
            public void onQueryComplete() {
                hideLoadingBar();
                dismissPGDialog();
            }
        });
    }

    private void submit() {
        // Nothing is sent until at least one order has loaded.
        if (orders.isEmpty()) {
            return;
        }
        showPGDialog("正在提交...");
        appDataHelper.postStringQuery(billParams(), appDataHelper.getUrlWithApi(API.AddOrderWithCouponV2), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                List<Integer> ids = JSON.parseArray(result, Integer.class);
                // Records the order source for every created order id before leaving the screen.
                for (int id : ids) {
                    OrderSourceUtil.getOrderSourceUtil(getApplicationContext()).InsertOrderSourceWithOrderID(id);
                }
                UIHelper.showToast(mActivity, "下单成功！");
                // Only the first created order is opened; the activity then finishes.
                UIHelper.showOrderDetailActivity(mActivity, ids.get(0));
                finish();
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(mActivity, "下单失败");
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
    public void onChooseCouponClick(int position, Order currentItemInfo) {
        // Stored because the result comes back in onActivityResult without the row.
        couponPosition = position;
        Intent intent = new Intent(this, QuanListActivity.class);
        intent.putExtra(QuanListActivity.ISCHOOSE, true);
        startActivityForResult(intent, CHOOSE_COUPON);
    }

    @Override
    public void onTransferLineClick(int position, int transferLinePosition, Order currentItemInfo, ModelTransferLineFee transferLineFee) {
        // Marks only the tapped fee as selected, compared by identity. The order's line id is
        // updated so billParams sends the new choice, and the reload prices it.
        for (ModelTransferLineFee m : currentItemInfo.getListModelTransferLineFee()) {
            m.setSelected(m == transferLineFee);
        }
        currentItemInfo.setiTransferLineID(transferLineFee.getiTransferLineID());
        showPGDialog("正在计算...");
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests and cancelled picks. The size check keeps the set call within the
        // padded coupons list.
        if (requestCode == CHOOSE_COUPON && resultCode == RESULT_OK && couponPosition < coupons.size()) {
            coupons.set(couponPosition, data.getStringExtra(QuanListActivity.COUPONCODE));
            showPGDialog("正在计算...");
            getData();
        }
    }
}
