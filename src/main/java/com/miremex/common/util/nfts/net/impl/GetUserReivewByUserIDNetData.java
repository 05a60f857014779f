/*
 * Pages through the user's reviews, and isMySendReview decides which of two endpoints getApi
 * returns. One ApiUserMessage is built in the constructor with message type 1, subscription "1"
 * and the page size. It is reused for every request, and only the page index is changed.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.UserReceiveReviewModelV34;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/**
 * 获取用户的评论数据
 */
public class GetUserReivewByUserIDNetData extends BaseObject2ArrayNetV3<UserReceiveReviewModelV34> {

    boolean isMySendReview;

    /**
     * @param mySendReview true：我发出的评论；false：评论给我的
     */
    public void setMySendReview(boolean mySendReview) {
        isMySendReview = mySendReview;
    }

    public GetUserReivewByUserIDNetData(Context mContext) {
        super(mContext, "infolist", UserReceiveReviewModelV34.class);
        apiUserMessage = new ApiUserMessage(mContext);
        apiUserMessage.setiMessageType(1);
        apiUserMessage.setiPageSize(pageSize);
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiSubscription("1");
    }

    private ApiUserMessage apiUserMessage;

    public void refresh(){
        pageIndex = 1;
        // The shared message still holds the old page index, so it has to be set back to 1 here as
        // well as in the field.
        apiUserMessage.setiPageIndex(pageIndex);
        setParams(apiUserMessage.toJsonString());
        beginRefresh();
    }

    public void loadMore(){
        // Sends whatever page the last success left in pageIndex, so a failed load-more repeats
        // the same page.
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiPageSize(pageSize);
        setParams(apiUserMessage.toJsonString());
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        // With the default false the received-reviews endpoint is used; true switches to the
        // endpoint for reviews the user sent.
        return isMySendReview ? "GetUserReviewByUserID" : "GetUserReceivedReviewByUserID";
    }
}
