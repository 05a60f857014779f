package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.API;

/**
 * 最新商品列表: the same query as GetInfoList in time order, without putting top items first.
 */
public class GetInfoListNoTop extends GetInfoList {
    public GetInfoListNoTop(Context mContext) {
        super(mContext);
    }

    /**
     * Only the endpoint differs; refresh, loadMore and params are inherited.
     */
    @Override
    protected String getApi() {
        return API.GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop;
    }
}
