/*
 * Marks every notification of one type as read for the logged-in user by posting the user's ID,
 * app password and the type, then passes the outcome to an optional StringDataListener. The user
 * record is fetched at each call, while the listener field is read only inside the reply
 * callbacks.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Interface.StringDataListener;

/**
 * 将某类通知全部标为已读. The listener is read when the reply arrives, so it may be set after
 * the request.
 */
public class UserMessageReadStatusUpdateNetData {
    private Context mContext;
    private StringDataListener onStringDataListener;

    public UserMessageReadStatusUpdateNetData(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnStringDataListener(StringDataListener onStringDataListener) {
        this.onStringDataListener = onStringDataListener;
    }

    /**
     * messageType is sent as iMessageType, and each call builds its own NftsOKhttpClient and
     * parameter set.
     */
    public void setUserMessageReadStatusTrue(int messageType) {
        UserInfoModel user = UserDataUtil.getInstance(mContext).getUserInfo();
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", user.getUserID());
        params.add("p_strPwd", user.getStrAPPPwd());
        params.add("iMessageType", messageType);
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.UserMessageReadStatusUpdateJson), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // With no listener set, the reply is dropped and no callback runs.
                if (onStringDataListener == null) {
                    return;
                }
                // A null or empty reply goes to onQueryEmpty instead of onQuerySuccess; in both
                // cases onQueryComplete is called after it.
                if (TextUtils.isEmpty(result)) {
                    onStringDataListener.onQueryEmpty();
                } else {
                    onStringDataListener.onQuerySuccess(result);
                }
                onStringDataListener.onQueryComplete();
            }

            @Override
            public void onFailure() {
                // On failure the listener gets onQueryTimeout and then onQueryComplete, so
                // onQueryComplete ends each path that reaches a listener.
                if (onStringDataListener != null) {
                    onStringDataListener.onQueryTimeout();
                    onStringDataListener.onQueryComplete();
                }
            }
        });
    }
}
