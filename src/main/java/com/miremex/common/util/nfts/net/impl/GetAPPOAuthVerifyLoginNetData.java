/*
 * Logs in with a third-party account identity. Each login call installs a listener that maps the
 * base loader's outcomes onto OnLoginListener, then sends uid, unionid, login type and nickname as
 * form parameters. Only a returned user whose AppResult code is 0 counts as success; every other
 * outcome is reported as a failure or a timeout.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.usercenter.login.OnLoginListener;

/**
 * 第三方登录: logs in (or signs up) the user of a social account. The reply is the user with its
 * AppResult (iResultCode 0 = logged in).
 */
public class GetAPPOAuthVerifyLoginNetData extends BaseBeanNet<UserInfoModel> {
    public GetAPPOAuthVerifyLoginNetData(Context mContext) {
        super(mContext, UserInfoModel.class);
    }

    /**
     * loginType is final because the listener hands it back to loginSuccess, so the caller learns
     * which account type succeeded.
     */
    public void login(String uid, String unionid, final String loginType, String nickName, final OnLoginListener onLoginListener) {
        setOnBeanDataListener(new OnBeanDataListener<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel userInfoModel) {
                // A model without an AppResult is treated like a non-zero code: the whole model
                // goes to loginFailed, so the receiver can read its details.
                if (userInfoModel.getAppResult() != null && userInfoModel.getAppResult().getiResultCode() == 0) {
                    onLoginListener.loginSuccess(userInfoModel, loginType);
                } else {
                    onLoginListener.loginFailed(userInfoModel);
                }
            }

            @Override
            public void onTimeout() {
                onLoginListener.loginTimeout();
            }

            @Override
            public void onEmpty() {
                // An empty reply and a server message (below) are both reported as loginTimeout,
                // so the message text never reaches the login listener.
                onLoginListener.loginTimeout();
            }

            @Override
            public void onMessage(String message) {
                onLoginListener.loginTimeout();
            }

            @Override
            public void onComplete() {
            }
        });
        // The listener is set before getData, so it is already in place for any outcome.
        NftsRequestParams params = new NftsRequestParams();
        params.add("strUid", uid);
        params.add("strUnionid", unionid);
        params.add("strLoginType", loginType);
        params.add("strNickname", nickName);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "GetAPPOAuthVerifyLogin";
    }
}
