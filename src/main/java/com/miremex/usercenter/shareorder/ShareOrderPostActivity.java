/*
 * Lets the logged-in user post a text review for one item. Tapping the item line opens
 * MyShareCommodityActivity for a result, and onActivityResult stores the chosen ShareCommodityInfo
 * in commodity and shows its title. The right bar button then checks the input and posts it. One
 * request carries the user ID, app password, item ID and trimmed text, and only a success reply
 * closes the screen.
 */
package com.miremex.usercenter.shareorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;

/** 晒单: pick the item with MyShareCommodityActivity, write the text, and 发布 posts it. */
public class ShareOrderPostActivity extends BackBnBaseActivityV2 {
    private TextView commodityTv;
    private EditText contentEt;
    private ShareCommodityInfo commodity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_shareorder_post);
        changeBarTheme(WHITE);
        setTitle("晒单");
        setRightbnTitleAndImage("发布", 0);
        commodityTv = (TextView) findViewById(R.id.commodity_tv_shareorderpost);
        contentEt = (EditText) findViewById(R.id.content_et_shareorderpost);
        // The picker is started for a result under COMMODITY_REQUEST_CODE, which is the code
        // onActivityResult checks.
        commodityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShareOrderPostActivity.this, MyShareCommodityActivity.class),
                        MyShareCommodityActivity.COMMODITY_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, a cancel or no data leaves any earlier pick in
        // place.
        if (requestCode == MyShareCommodityActivity.COMMODITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            commodity = (ShareCommodityInfo) data.getSerializableExtra(MyShareCommodityActivity.SHARECOMMODITYINFO_KEY);
            commodityTv.setText(commodity.getInfoTitle());
        }
    }

    @Override
    public void clickRightbn() {
        // The text is trimmed, so text of only spaces counts as empty: "  " becomes "" and is
        // refused below.
        String content = contentEt.getText().toString().trim();
        // The item is checked before the text, so with neither given the user sees only the item
        // prompt.
        if (commodity == null) {
            UIHelper.showToast(this, "请选择晒单商品");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            UIHelper.showToast(this, "请输入晒单内容");
            return;
        }
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userDataUtil.getUserInfo().getUserID());
        params.add("p_strPwd", userDataUtil.getUserInfo().getStrAPPPwd());
        params.add("iInfoID", commodity.getInfoID());
        params.add("strContent", content);
        // The progress dialog is dismissed in onQueryComplete, not in the other callbacks.
        showPGDialog("正在发布...");
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(API.OrdersCommodityReviewInsertV2), new StringDataListener() {
            @Override
            public void onQuerySuccess(String data) {
                UIHelper.showToast(mActivity, "晒单成功！");
                finish();
            }

            // On an empty or timed-out reply the screen stays open with its input, so the user can
            // send again.
            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(mActivity, "发布失败");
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
