/*
 * Pages through the user's followed items using one ApiUserMessage kept for the life of this
 * object. refreshData sets the subscription value and page 1 on it. loadMoreData reuses that same
 * message, so later pages keep the subscription chosen at the last refresh.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;
import com.miremex.library.model.InfoListModel;

/**
 * 我的关注列表
 */
public class GetUserSubscriptionByUserIDNetData extends BaseObject2ArrayNetV3<InfoListModel> {

    private String subscription;
    private ApiUserMessage apiUserMessage;

    public GetUserSubscriptionByUserIDNetData(Context mContext) {
        super(mContext, "infolist", InfoListModel.class);
        apiUserMessage = new ApiUserMessage(mContext);
    }

    public void refreshData(String subscription){
        this.subscription = subscription;
        pageIndex = 1;
        // The value stays on the shared message for loadMoreData. Before any refreshData, the
        // message carries only what ApiUserMessage sets itself.
        apiUserMessage.setiSubscription(subscription);
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiPageSize(pageSize);
        setParams(apiUserMessage.toJsonString());
        beginRefresh();
    }

    public void loadMoreData(){
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiPageSize(pageSize);
        setParams(apiUserMessage.toJsonString());
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetUserSubscriptionByUserID";
    }
}
