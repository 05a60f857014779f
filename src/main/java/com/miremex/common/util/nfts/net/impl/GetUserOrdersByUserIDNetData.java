/*
 * Loads the order helper list page by page. Each request sends the JSON of a new context-built
 * ApiUserMessage carrying the page index and size. The constructor passes "infolist" and
 * OrderHelperBean to the base class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.message.OrderHelperBean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/**
 * 订单助手
 */
public class GetUserOrdersByUserIDNetData extends BaseObject2ArrayNetV3<OrderHelperBean> {

    public GetUserOrdersByUserIDNetData(Context mContext) {
        super(mContext, "infolist", OrderHelperBean.class);
    }

    public void refreshOrderData(){
        ApiUserMessage userMessage = new ApiUserMessage(mContext);
        // The reset has to come before setiPageIndex so that the refresh sends page 1 and not the
        // page reached by earlier load-mores.
        pageIndex = 1;
        userMessage.setiPageIndex(pageIndex);
        userMessage.setiPageSize(pageSize);
        setParams(userMessage.toJsonString());
        beginRefresh();
    }

    public void loadMoreOderData(){
        // A new message is built for each call, so nothing from the previous request's body
        // carries over.
        ApiUserMessage userMessage = new ApiUserMessage(mContext);

        userMessage.setiPageIndex(pageIndex);

        userMessage.setiPageSize(pageSize);
        setParams(userMessage.toJsonString());

        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetUserOrdersByUserID";
    }
}
