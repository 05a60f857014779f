/*
 * Sets the paged list base to the item-review endpoint and parses each row as ReviewModel. Paging
 * and the iInfoID parameter are entirely the caller's job.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.library.model.ReviewModel;

/**
 * 商品评论列表 (params iInfoID, iPageIndex, iPageSize, set by the caller).
 */
public class GetInfoReviewListNetData extends BaseListNet<ReviewModel> {
    public GetInfoReviewListNetData(Context mContext) {
        super(mContext, ReviewModel.class);
    }

    @Override
    protected String getApi() {
        return API.GetInfoReviewWithClientLanTypeJson;
    }
}
