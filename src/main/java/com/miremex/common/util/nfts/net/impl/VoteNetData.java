/*
 * Posts a vote for one item with the logged-in user's ID and app password, and turns the JSON
 * reply into AddScoreCallBack results. doVote sends the request. setAddScoreCallBack may be called
 * before or after it, because both reply handlers read the field only when the reply arrives.
 * closeListener clears the field, so a reply that comes later reaches nobody.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.common.bean.usercenter.ScoresBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.AddScoreCallBack;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * 点赞: votes for an item as the logged-in user. The reply carries iResultCode (0 = counted),
 * strResultDescription and the user's Scores.
 */
public class VoteNetData {
    private Context mContext;
    private AddScoreCallBack addScoreCallBack;

    public VoteNetData(Context mContext) {
        this.mContext = mContext;
    }

    public void setAddScoreCallBack(AddScoreCallBack addScoreCallBack) {
        this.addScoreCallBack = addScoreCallBack;
    }

    /**
     * infoID is sent as iInfoID, and the user record is fetched anew on every call.
     */
    public void doVote(int infoID) {
        UserInfoModel user = UserDataUtil.getInstance(mContext).getUserInfo();
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", user.getUserID());
        params.add("p_strPwd", user.getStrAPPPwd());
        params.add("iInfoID", infoID);
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.VoteJsonV2), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (addScoreCallBack == null) {
                    return;
                }
                // An empty reply is not parsed and is treated like no reply at all, so the caller
                // sees onFailure.
                JSONObject reply = TextUtils.isEmpty(result) ? null : JSON.parseObject(result);
                if (reply == null) {
                    addScoreCallBack.onFailure();
                } else if (reply.getIntValue("iResultCode") == 0) {
                    addScoreCallBack.onSuccess(reply.getObject("Scores", ScoresBean.class), reply.getString("strResultDescription"));
                } else {
                    addScoreCallBack.onError(reply.getString("strResultDescription"));
                }
            }

            @Override
            public void onFailure() {
                if (addScoreCallBack != null) {
                    addScoreCallBack.onFailure();
                }
            }
        });
    }

    /**
     * Detaches the callback, so a pending reply then stops at the null checks in both handlers.
     */
    public void closeListener() {
        addScoreCallBack = null;
    }
}
