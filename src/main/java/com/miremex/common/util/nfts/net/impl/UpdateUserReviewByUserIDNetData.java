/*
 * Marks received reviews as read by sending the current user message JSON. Outcomes go to whatever
 * callback is installed.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * 将收到的评论标为已读; the reply is not used.
 */
public class UpdateUserReviewByUserIDNetData extends BaseObjectNetV2<Object> {
    public UpdateUserReviewByUserIDNetData(Context mContext) {
        super(mContext, Object.class);
    }

    public void resetUnReadCount() {
        // The params are rebuilt on each call, so they reflect the user data at the moment of the
        // call.
        setParams(new ApiUserMessage(mContext).toJsonString());
        getData();
    }

    @Override
    protected String getApi() {
        return "UpdateUserReviewByUserID";
    }
}
