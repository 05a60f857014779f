/*
 * Loads the new promotions list with the JSON of a context-built ApiUserMessage as the request
 * body. The constructor passes "infolist" and NewPromotionbean to the base class. Only a refresh
 * is offered here, and no page index or size is set on the message.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.message.NewPromotionbean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/**
 * 获取新促销列表
 */
public class GetNewPromotionsNetData extends BaseObject2ArrayNetV3<NewPromotionbean> {
    public GetNewPromotionsNetData(Context mContext) {
        super(mContext, "infolist", NewPromotionbean.class);
    }

    public void refreshPromotionData(){
        ApiUserMessage userMessage = new ApiUserMessage(mContext);
        setParams(userMessage.toJsonString());
        beginRefresh();
    }

    @Override
    protected String getApi() {
        return "GetNewPromotions";
    }
}
