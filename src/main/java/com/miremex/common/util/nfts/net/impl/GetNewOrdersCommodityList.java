/*
 * Pages through the newest order commodities with BaseListNet. refresh starts again from page 1,
 * and loadMore asks for the page after the last one that loaded. Each call sends iPageIndex and
 * iPageSize in a new params object.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetNewOrdersCommodityList extends BaseListNet<NewestOrderCommodityBean> {
    public GetNewOrdersCommodityList(Context mContext) {
        super(mContext, NewestOrderCommodityBean.class);
    }

    public void refresh(){
        NftsRequestParams params = new NftsRequestParams();
        // The reset comes before the params are built, so the refresh asks for page 1. Its success
        // then moves the index to 2 for the next loadMore.
        pageIndex = 1;
        params.add("iPageIndex",pageIndex);
        params.add("iPageSize",pageSize);
        setParams(params);
        beginRefresh();
    }

    public void loadMore(){
        NftsRequestParams params = new NftsRequestParams();
        params.add("iPageIndex",pageIndex);
        params.add("iPageSize",pageSize);
        setParams(params);
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetNewOrdersCommodityList";
    }
}
