/*
 * Pages through praise records for the logged-in user. Each request sends the user ID, app
 * password, infotype 3, page and pagesize. The user is read once in the constructor, so if the
 * account changes later this instance still sends the old user.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.shareorder.model.ShareOrderLikeListInfo;

/**
 * 获取用户点赞时的情况
 */
public class GetPraiseByInfoUserIDNetData extends BaseListNet<ShareOrderLikeListInfo.ShareOrderLikeInfo> {
    UserInfoModel userInfoModel;
    public GetPraiseByInfoUserIDNetData(Context mContext) {
        super(mContext, ShareOrderLikeListInfo.ShareOrderLikeInfo.class);
        userInfoModel = UserDataUtil.getInstance(mContext).getUserInfo();
    }

    public void refreshData(){
        // A refresh sends page 1 with pagesize 20. After it succeeds pageIndex is 2, which
        // loadMoreData then sends.
        pageIndex = 1;
        NftsRequestParams params = new NftsRequestParams();
        params.add("userid",userInfoModel.getUserID());
        params.add("pwd",userInfoModel.getStrAPPPwd());
        params.add("infotype",3);
        params.add("page",pageIndex);
        params.add("pagesize",pageSize);
        setParams(params);
        beginRefresh();
    }

    public void loadMoreData(){
        // A new params object is built for each call, so the latest page value always replaces the
        // one set earlier.
        NftsRequestParams params = new NftsRequestParams();
        params.add("userid",userInfoModel.getUserID());
        params.add("pwd",userInfoModel.getStrAPPPwd());
        params.add("infotype",3);
        params.add("page",pageIndex);
        params.add("pagesize",pageSize);
        setParams(params);
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetPraiseByInfoUserID";
    }
}
