/*
 * Sends a question about one item to its trader. onCreate reads the trader name, the trader ID and
 * a serialized InfoDetailModel from the intent, shows the item's title and wires the send button.
 * A tap checks login before the text, then posts the user's credentials, the trader, the item and
 * the trimmed question to InsertErrorMessage behind a progress dialog. The screen closes only when
 * the reply's iResultCode is 0.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;

/**
 * 咨询: the item's title and a question box; the question goes to the trader as a work order
 * (InsertErrorMessage). Sending needs a login.
 */
public class ConsultActivity extends BackBnBaseActivityV2 {
    /**
     * Intent extra keys that callers use to open this screen.
     */
    public static final String TRADERID = "traderID";
    public static final String TRADERNAME = "traderName";
    public static final String INFODETAILMODEL = "infoDetailModel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_consult);
        final String traderName = getIntent().getStringExtra(TRADERNAME);
        setTitle("咨询" + traderName);
        // The model extra is required. Its info data supplies both the title shown here and the
        // title sent with the question.
        final InfoDetailModel model = (InfoDetailModel) getIntent().getSerializableExtra(INFODETAILMODEL);
        ((TextView) findViewById(R.id.tv_consult_title)).setText(model.getInfoDataResult().getStrInfoTitle());
        final EditText question = (EditText) findViewById(R.id.et_consult);
        findViewById(R.id.btn_consult_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace alone counts as empty.
                String text = question.getText().toString().trim();
                // Login is checked first, so a logged-out user goes to login even when the box is
                // empty.
                if (!userDataUtil.isLogin()) {
                    UIHelper.showLoginActivity(mActivity);
                } else if (TextUtils.isEmpty(text)) {
                    UIHelper.showToast(mActivity, "请输入您的问题");
                } else {
                    // Read at send time, so the ID and app password match the current login.
                    userInfoModel = userDataUtil.getUserInfo();
                    NftsRequestParams params = new NftsRequestParams();
                    params.add("p_iUserID", userInfoModel.getUserID());
                    params.add("p_strPwd", userInfoModel.getStrAPPPwd());
                    // A missing trader ID extra sends 0.
                    params.add("iTraderID", getIntent().getIntExtra(TRADERID, 0));
                    params.add("strTraderName", traderName);
                    params.add("iInfoID", model.getInfoID());
                    params.add("strInfoTitle", model.getInfoDataResult().getStrInfoTitle());
                    params.add("strContent", text);
                    showPGDialog("正在提交...");
                    appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(API.InsertErrorMessage), new StringDataListener() {
                        @Override
                        public void onQuerySuccess(String result) {
                            // The reply is parsed as JSON. Code 0 shows the success toast and
                            // finishes; any other code shows the server's strResultDescription and
                            // keeps the typed question for another try.
                            if (JSON.parseObject(result).getIntValue("iResultCode") == 0) {
                                UIHelper.showToast(mActivity, "提交成功，客服会尽快回复您");
                                finish();
                            } else {
                                UIHelper.showToast(mActivity, JSON.parseObject(result).getString("strResultDescription"));
                            }
                        }

                        @Override
                        public void onQueryEmpty() {
                            UIHelper.showToast(mActivity, "提交失败");
                        }

                        @Override
                        public void onQueryTimeout() {
                            UIHelper.showNetErrorToast(mActivity);
                        }

                        @Override
                        public void onQueryComplete() {
                            // Dismisses the progress dialog that was opened before the post.
                            dismissPGDialog();
                        }
                    });
                }
            }
        });
    }
}
