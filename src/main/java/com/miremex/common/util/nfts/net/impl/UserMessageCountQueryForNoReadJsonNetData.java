/*
 * Queries unread notice counts for the logged-in user. It reads the user ID and app password from
 * UserDataUtil, posts them as form fields, and parses the reply as UserMessageCountBean. Empty
 * replies and transport errors both go to onFailure. After closeListener, a pending reply reports
 * nothing.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * 查询未读通知个数 (system, commodity and share-order notices) of the logged-in user.
 */
public class UserMessageCountQueryForNoReadJsonNetData {
    private Context mContext;
    private UserMessageCountCallBack userMessageCountCallBack;

    public UserMessageCountQueryForNoReadJsonNetData(Context mContext) {
        this.mContext = mContext;
    }

    public void setUserMessageCountCallBack(UserMessageCountCallBack userMessageCountCallBack) {
        this.userMessageCountCallBack = userMessageCountCallBack;
    }

    public void getUserMessageCount() {
        // The user is fetched at call time, so a login change between calls is picked up by the
        // next query.
        UserInfoModel user = UserDataUtil.getInstance(mContext).getUserInfo();
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", user.getUserID());
        params.add("p_strPwd", user.getStrAPPPwd());
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.UserMessageCountQueryForNoReadJson), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (userMessageCountCallBack == null) {
                    return;
                }
                // Empty text is treated as a failure, not as zero counts.
                if (TextUtils.isEmpty(result)) {
                    userMessageCountCallBack.onFailure();
                } else {
                    // Any non-empty text is parsed and passed on directly, so the bean's contents
                    // depend entirely on the reply's fields.
                    userMessageCountCallBack.onSuccess(JSON.parseObject(result, UserMessageCountBean.class));
                }
            }

            @Override
            public void onFailure() {
                if (userMessageCountCallBack != null) {
                    userMessageCountCallBack.onFailure();
                }
            }
        });
    }

    public void closeListener() {
        userMessageCountCallBack = null;
    }

    public interface UserMessageCountCallBack {
        void onSuccess(UserMessageCountBean userMessageCountBean);

        void onFailure();
    }
}
