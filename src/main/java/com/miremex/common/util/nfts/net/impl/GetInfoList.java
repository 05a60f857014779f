/*
 * Loads the recommended item list as form parameters through the paged list base. refresh stores
 * the filter object and resets to page 1. loadMore rebuilds the same filters with the current
 * pageIndex, so every page uses the filters of the last refresh.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

/**
 * 首页推荐商品列表 (top items first). The filters of the last refresh are kept for loadMore.
 */
public class GetInfoList extends BaseListNet<InfoListModel> {
    /**
     * This holds the filters of the last refresh and is read by every later createParams.
     */
    private InfoListParams infoListParams;

    public GetInfoList(Context mContext) {
        super(mContext, InfoListModel.class);
    }

    public void refresh(InfoListParams infoListParams) {
        this.infoListParams = infoListParams;
        // The reset happens before createParams, so the refresh request itself asks for page 1.
        pageIndex = 1;
        setParams(createParams());
        beginRefresh();
    }

    public void loadMore() {
        // loadMore sends whatever pageIndex holds at call time. Nothing here advances it.
        setParams(createParams());
        beginLoadMore();
    }

    /**
     * The filters under the InfoListParams property names, plus the page.
     */
    private NftsRequestParams createParams() {
        // A refresh must come first; this reads the stored filters without a null check.
        InfoListParams p = infoListParams;
        NftsRequestParams params = new NftsRequestParams();
        params.add("chanelID", p.getChanelID());
        params.add("infoType", p.getInfoType());
        params.add("homeShow", p.getHomeShow());
        params.add("isTop", p.getIsTop());
        params.add("brandUrl", p.getBrandUrl());
        params.add("catUrl", p.getCatUrl());
        params.add("tagUrl", p.getTagUrl());
        params.add("brightUrl", p.getBrightUrl());
        params.add("keyWord", p.getKeyWord());
        params.add("mallUrl", p.getMallUrl());
        params.add("exceptMallUrl", p.getExceptMallUrl());
        params.add("infoNation", p.getInfoNation());
        params.add("isPurchasing", p.getIsPurchasing());
        params.add("smallPrice", p.getSmallPrice());
        params.add("bigPrice", p.getBigPrice());
        params.add("orderBy", p.getOrderBy());
        // Page values come from the base fields at build time and are sent as decimal text, for
        // example pageIndex 2 becomes "2".
        params.add("iPageIndex", pageIndex);
        params.add("iPageSize", pageSize);
        return params;
    }

    @Override
    protected String getApi() {
        return API.GetInfoListWithHomeshowAndIstop_exceptMallUrlJson;
    }
}
