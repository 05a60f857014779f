/*
 * Loads the signed-in user's coupons into a ListView and lets the user bind a new coupon code.
 * Both requests send the user id and app password built by userParams, and binding adds the code
 * as well. A result code of 0 clears the box and reloads the list. A loading bar shows while
 * fetching, an empty view shows when the server returns nothing, and the network error view's
 * retry button loads the list again. When the screen is started for choosing, tapping a coupon
 * ends it with that coupon's code as the result, and the code passed in is prefilled into the box.
 */
package com.miremex.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.CouponModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons (GetGiftDetailJson) and a box to bind a coupon code. Opened with ISCHOOSE
 * it returns the tapped coupon's code as COUPONCODE.
 */
public class QuanListActivity extends BackBnBaseActivityV2 {
    public static final String ISCHOOSE = "isChoose";
    public static final String COUPONCODE = "couponCode";
    /**
     * This is the adapter's backing list. getData clears and refills this same instance, so the
     * adapter sees the change after notifyDataSetChanged.
     */
    private List<CouponModel> coupons = new ArrayList<CouponModel>();
    private ArrayAdapter<CouponModel> adapter;
    private EditText code_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_quanlist);
        setTitle("优惠券");
        changeBarTheme(WHITE);
        code_et = (EditText) findViewById(R.id.code_et_quanlist);
        // Prefills the box with the COUPONCODE extra, if the caller sent one.
        code_et.setText(getIntent().getStringExtra(COUPONCODE));
        adapter = new ArrayAdapter<CouponModel>(this, R.layout.item_quan, R.id.name_tv_quan, coupons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates item_quan and fills name_tv_quan with the item's
                // toString, which the next lines replace with the name and price, then the code
                // and end date.
                View v = super.getView(position, convertView, parent);
                CouponModel m = getItem(position);
                ((TextView) v.findViewById(R.id.name_tv_quan)).setText(m.getStrCouponName() + "  ￥" + m.getDecCouponPrice());
                ((TextView) v.findViewById(R.id.des_tv_quan)).setText("券码：" + m.getStrCouponCode() + "  有效期至：" + m.getDtEndTime());
                return v;
            }
        };
        ListView listView = (ListView) findViewById(R.id.listview_quanlist);
        listView.setAdapter(adapter);
        // Without ISCHOOSE, rows do nothing when tapped, and the screen only lists and binds
        // coupons.
        if (getIntent().getBooleanExtra(ISCHOOSE, false)) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes coupons directly because the adapter shows that same list.
                    setResult(RESULT_OK, new Intent().putExtra(COUPONCODE, coupons.get(position).getStrCouponCode()));
                    finish();
                }
            });
        }
        findViewById(R.id.bind_bn_quanlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed, so an entry of only spaces is refused as empty by bind.
                bind(code_et.getText().toString().trim());
            }
        });
        // The loading bar is hidden again in onQueryComplete inside getData.
        showLoadingBar();
        getData();
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        // A retry after a network error reloads the coupon list.
        getData();
    }

    private NftsRequestParams userParams() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        return params;
    }

    private void getData() {
        appDataHelper.postStringQuery(userParams(), appDataHelper.getUrlWithApi(API.GetGiftDetailJson), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                hideEmptyView();
                // The list is cleared first, so a reload after binding does not duplicate coupons.
                coupons.clear();
                // Parses the JSON array result into CouponModel items.
                coupons.addAll(JSON.parseArray(result, CouponModel.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryEmpty() {
                showEmptyView("暂无优惠券", "", R.drawable.icon_zhaobudaoshangpin);
            }

            @Override
            public void onQueryTimeout() {
                showNetErrorView();
            }

            @Override
            public void onQueryComplete() {
                // Hides the bar shown before the first load or a retry.
                hideLoadingBar();
            }
        });
    }

    private void bind(String code) {
        // An empty code never reaches the server; a toast asks for one instead.
        if (TextUtils.isEmpty(code)) {
            UIHelper.showToast(this, "请输入优惠券码");
            return;
        }
        NftsRequestParams params = userParams();
        params.add("strCouponCode", code);
        // The progress dialog is dismissed in onQueryComplete.
        showPGDialog("正在绑定...");
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(API.BindUserAndCouponCode), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                AppResultBean r = JSON.parseObject(result, AppResultBean.class);
                UIHelper.showToast(mActivity, r.getStrResultDescription());
                // 0 means the bind succeeded. Any other code only shows the server's description
                // and leaves the text in the box for editing.
                if (r.getiResultCode() == 0) {
                    code_et.setText("");
                    // A successful bind reloads the list so the new coupon appears.
                    getData();
                }
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(mActivity, "绑定失败");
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
}
