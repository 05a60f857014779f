package com.miremex.commodity.info_detail.net;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

public class GetFaqMessagesByType extends BaseObject2ArrayNetV3<FaqMessagesModel> {

    private ApiUserMessage apiUserMessage;

    /**
     * pageSize and pageIndex come from the base class. They are copied into the request bean here,
     * and the bean is re-serialised before every request.
     */
    public GetFaqMessagesByType(Context mContext, int messType) {
        super(mContext, "infolist", FaqMessagesModel.class);
        apiUserMessage = new ApiUserMessage(mContext);
        apiUserMessage.setiMessageType(messType);
        apiUserMessage.setiPageSize(pageSize);
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiSubscription("1");
    }

    public void refresh() {
        // A refresh always restarts at page 1. The index must be written into the bean before
        // toJsonString, because setParams takes a string snapshot, not the bean.
        pageIndex = 1;
        apiUserMessage.setiPageIndex(pageIndex);
        setParams(apiUserMessage.toJsonString());
        beginRefresh();
    }

    public void loadMore() {
        // Re-sends whatever pageIndex the base currently holds. Page size is set again so the JSON
        // snapshot stays complete.
        apiUserMessage.setiPageIndex(pageIndex);
        apiUserMessage.setiPageSize(pageSize);
        setParams(apiUserMessage.toJsonString());
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetFaqMessagesByType";
    }

}
