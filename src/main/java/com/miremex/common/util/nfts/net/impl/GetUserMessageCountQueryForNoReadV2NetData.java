/*
 * Posts the JSON of a context-built ApiUserMessage to GetUserMessageCountQueryForNoReadV2 and gets
 * the result as a MessageCountBean through the inherited getData.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.message.MessageCountBean;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * 获取各类消息的未读条数
 **/
public class GetUserMessageCountQueryForNoReadV2NetData extends BaseObjectNetV2<MessageCountBean> {
    public GetUserMessageCountQueryForNoReadV2NetData(Context mContext) {
        super(mContext, MessageCountBean.class);
    }

    public void getMessageCountData(){
        ApiUserMessage userMessage = new ApiUserMessage(mContext);
        setParams(userMessage.toJsonString());
        getData();
    }

    @Override
    protected String getApi() {
        return "GetUserMessageCountQueryForNoReadV2";
    }
}
