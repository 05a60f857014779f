/*
 * Collects feedback text and a contact entry and posts them to the InsertFeedback API. submit
 * checks that the text is not empty and fills the user fields from the stored login when there is
 * one. It then shows a progress dialog and sends the request. The listener closes the screen on
 * success and shows a toast on timeout; onQueryComplete dismisses the dialog.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.umeng.analytics.MobclickAgent;

public class FeedBackActivity extends BackBnBaseActivityV2 {
    private UserDataUtil userDataUtil;
    @InjectView(R.id.content_et_feedback)
    EditText content_et;
    @InjectView(R.id.contact_et_feedback)
    EditText contact_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback);
        // Binds content_et and contact_et; it must run after setContentLayout so the views exist,
        // and before submit reads them.
        ButterKnife.inject(this);
        setTitle("意见反馈");
        userDataUtil = UserDataUtil.getInstance(this);
    }

    public void submit(View view) {
        String content = content_et.getText().toString();
        String contact = contact_et.getText().toString();
        // Guest defaults: a user who is not logged in sends UserID 0 and empty names. Problem type
        // and contact type are always 0, and contact name and images are always empty.
        int userID = 0;
        String userName = "";
        String nickName = "";
        int problemType = 0;
        int contactType = 0;
        String contactName = "";
        String images = "";
        // TextUtils.isEmpty treats only zero length as empty, so whitespace-only text is still
        // sent. Empty text stops with a toast and no request, while an empty contact is sent as
        // is.
        if (TextUtils.isEmpty(content)) {
            UIHelper.showToast(FeedBackActivity.this, "请输入您的建议");
        } else {
            if (userDataUtil.isLogin()) {
                UserInfoModel userInfoModel = userDataUtil.getUserInfo();
                userID = userInfoModel.getiUserID();
                userName = userInfoModel.getUserName();
                nickName = userInfoModel.getNickname();
            }
            // The dialog opens only on the path that sends a request, and onQueryComplete is where
            // it is dismissed.
            showPGDialog("正在提交...");
            NftsRequestParams requestParams = new NftsRequestParams();
            // Numbers are sent as strings, so a guest sends UserID "0".
            requestParams.add("UserID", userID + "");
            requestParams.add("UserName", userName);
            requestParams.add("NickName", nickName);
            requestParams.add("ProblemType", problemType + "");
            requestParams.add("ContactType", contactType + "");
            requestParams.add("ContactNumber", contact);
            requestParams.add("ContactName", contactName);
            requestParams.add("Images", images);
            requestParams.add("Description", content);
            requestParams.add("AppID", appDataHelper.getAppID() + "");
            requestParams.add("AppName", appDataHelper.getAppName());
            appDataHelper.postStringQuery(requestParams, appDataHelper.getUrlWithApi("InsertFeedback"), new StringDataListener() {
                @Override
                public void onQuerySuccess(String result) {
                    // Records a feedback analytics event. The toast uses the application context
                    // because finish() follows.
                    MobclickAgent.onEvent(FeedBackActivity.this,"feedback");
                    UIHelper.showToast(getApplicationContext(), "提交成功！");
                    finish();
                }

                @Override
                public void onQueryEmpty() {

                }

                @Override
                public void onQueryTimeout() {
                    UIHelper.showToast(FeedBackActivity.this, "貌似网络不给力");
                }

                @Override
                public void onQueryComplete() {
                    dismissPGDialog();
                }
            });

        }
    }
}
