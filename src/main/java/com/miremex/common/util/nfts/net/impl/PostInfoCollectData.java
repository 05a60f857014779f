/*
 * Toggles an item's collected state for a user by posting the user ID, app password and item ID as
 * form fields. It reads the reply as an AppResultBean. Result codes 0 and 1 each have their own
 * callback, and every other outcome, including an empty reply or a transport failure, goes to
 * infoCollectFailure.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * 收藏: the server collects an item not yet collected (iResultCode 0) and drops one already
 * collected (iResultCode 1).
 */
public class PostInfoCollectData {
    private Context mContext;
    /**
     * This is cleared by closeListener. Both reply handlers check it first, so a cleared listener
     * makes a late reply a no-op.
     */
    private InfoCollectCallBack infoCollectCallBack;

    public PostInfoCollectData(Context mContext) {
        this.mContext = mContext;
    }

    public void setInfoCollectCallBack(InfoCollectCallBack infoCollectCallBack) {
        this.infoCollectCallBack = infoCollectCallBack;
    }

    /**
     * Credentials come from the given user model on every call; nothing is cached between sends.
     */
    public void send(UserInfoModel userInfoModel, int infoID) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("iInfoID", infoID);
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.SETCOLLECTINFO), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (infoCollectCallBack == null) {
                    return;
                }
                // Empty text skips parsing and yields null, which falls through to
                // infoCollectFailure.
                AppResultBean reply = TextUtils.isEmpty(result) ? null : JSON.parseObject(result, AppResultBean.class);
                if (reply != null && reply.getiResultCode() == 0) {
                    infoCollectCallBack.infoCollectSuccess();
                } else if (reply != null && reply.getiResultCode() == 1) {
                    infoCollectCallBack.infoCollectAlready();
                } else {
                    infoCollectCallBack.infoCollectFailure();
                }
            }

            @Override
            public void onFailure() {
                if (infoCollectCallBack != null) {
                    infoCollectCallBack.infoCollectFailure();
                }
            }
        });
    }

    public void closeListener() {
        infoCollectCallBack = null;
    }

    public interface InfoCollectCallBack {
        void infoCollectSuccess();

        void infoCollectAlready();

        void infoCollectFailure();
    }
}
