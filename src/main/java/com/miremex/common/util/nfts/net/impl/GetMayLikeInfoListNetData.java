package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

/**
 * 猜你喜欢: items like the given one (same category first), without the item itself.
 */
public class GetMayLikeInfoListNetData extends BaseListNet<InfoListModel> {
    public GetMayLikeInfoListNetData(Context mContext) {
        super(mContext, InfoListModel.class);
    }

    /**
     * Empty catUrl/brandUrl take the item's own; 0 for infoType or isPurchasing means any.
     */
    public void refresh(int infoID, int infoType, int isPurchasing, int pageSize, String catUrl, String brandUrl) {
        pageIndex = 1;
        // The given size replaces the default and is sent as is.
        this.pageSize = pageSize;
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", infoID);
        params.add("infoType", infoType);
        params.add("isPurchasing", isPurchasing);
        params.add("catUrl", catUrl);
        params.add("brandUrl", brandUrl);
        // This is always 1; this class offers only refresh, so it fetches one page.
        params.add("iPageIndex", pageIndex);
        params.add("iPageSize", pageSize);
        setParams(params);
        beginRefresh();
    }

    @Override
    protected String getApi() {
        return API.MayLikeCatInfoListQuery;
    }
}
