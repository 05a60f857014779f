/*
 * Posts a comma-separated list of cart IDs as the single ordercarlist form field, and does not
 * wait for or read any reply.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 购物车购买提交: records the source of each cart line (comma-separated CarIDs); no reply is
 * read.
 */
public class PostOrderSourceInsertNetData {
    private Context mContext;

    public PostOrderSourceInsertNetData(Context mContext) {
        this.mContext = mContext;
    }

    public void post(String ordercarlist) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("ordercarlist", ordercarlist);
        // No callback is passed, so nothing here learns whether the post succeeded or failed.
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.OrderSourceInsert), params, null);
    }
}
