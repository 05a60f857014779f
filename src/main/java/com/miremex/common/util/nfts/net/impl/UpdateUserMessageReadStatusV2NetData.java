/*
 * Marks messages of one type as read by sending the user message JSON with iMessageType set. All
 * outcomes go to whatever callback is installed.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * 将新粉丝(1)或新的赞(3)标为已读; the reply is not used.
 */
public class UpdateUserMessageReadStatusV2NetData extends BaseObjectNetV2<Object> {
    public UpdateUserMessageReadStatusV2NetData(Context mContext) {
        super(mContext, Object.class);
    }

    public void resetNewMessageCount(int type) {
        ApiUserMessage userMessage = new ApiUserMessage(mContext);
        // The type is set on a fresh ApiUserMessage, so each call carries only that type.
        userMessage.setiMessageType(type);
        setParams(userMessage.toJsonString());
        getData();
    }

    @Override
    protected String getApi() {
        return "UpdateUserMessageReadStatusV2";
    }
}
