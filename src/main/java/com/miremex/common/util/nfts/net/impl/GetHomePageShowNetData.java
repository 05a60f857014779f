/*
 * Fetches the home-page modules by sending the current user message JSON plus the mall and app
 * type. It adapts the base loader's callback into list-style refresh callbacks. The adapter is
 * installed once in the constructor and forwards to arrayNetDataCallBack, which can be set or
 * replaced at any time. Calling the base closeListener removes the adapter itself, and after that
 * no outer callback fires even if set again.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * 首页模块 (banners, icons, specials, brand exclusives...). The whole reply goes to the callback;
 * a reply without modules counts as no more.
 */
public class GetHomePageShowNetData extends BaseNetV2<BaseNetDataArrayBean> {
    /**
     * This is the outer receiver. Each forward checks it for null, because it may not be set yet.
     */
    private ArrayNetDataCallBack<BaseNetDataArrayBean> arrayNetDataCallBack;

    public GetHomePageShowNetData(Context mContext) {
        super(mContext, BaseNetDataArrayBean.class);
        setBaseNetCallBack(new BaseNetCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onSuccess(BaseNetDataArrayBean result) {
                if (arrayNetDataCallBack == null) {
                    return;
                }
                // data is parsed as an array only to test whether it is empty. A non-200 code or
                // an empty array both go to onRefreshNoMore, which still receives the reply.
                if (result.getCode() == 200 && !result.getJsonArray(Object.class).isEmpty()) {
                    arrayNetDataCallBack.onRefreshSuccess(result);
                } else {
                    arrayNetDataCallBack.onRefreshNoMore(result);
                }
            }

            @Override
            public void onFailure() {
                if (arrayNetDataCallBack != null) {
                    arrayNetDataCallBack.onRefreshTimeout();
                }
            }

            @Override
            public void onComplete() {
                if (arrayNetDataCallBack != null) {
                    arrayNetDataCallBack.onComplete();
                }
            }

            @Override
            public void onEmpty() {
                if (arrayNetDataCallBack != null) {
                    // An empty reply text reaches NoMore with null instead of a reply, so
                    // receivers must handle both.
                    arrayNetDataCallBack.onRefreshNoMore(null);
                }
            }
        });
    }

    public void setArrayNetDataCallBack(ArrayNetDataCallBack<BaseNetDataArrayBean> arrayNetDataCallBack) {
        this.arrayNetDataCallBack = arrayNetDataCallBack;
    }

    /**
     * @param mallUrl the mall a child app shows ("" = all)
     * @param appType the child app type (0 = main app)
     */
    public void getData(String mallUrl, int appType) {
        // The body starts from ApiUserMessage's JSON, so the user fields go along with strMallUrl
        // and iAppType added on top.
        JSONObject body = JSON.parseObject(new ApiUserMessage(mContext).toJsonString());
        body.put("strMallUrl", mallUrl);
        body.put("iAppType", appType);
        setParams(body.toJSONString());
        getData();
    }

    @Override
    protected String getApi() {
        return API.HomePageShow;
    }
}
