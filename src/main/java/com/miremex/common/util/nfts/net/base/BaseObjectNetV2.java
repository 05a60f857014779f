/*
 * Sends JSON params to the URL built from getApi(), reads the reply as the code/message/data
 * wrapper, and converts data into T. Transport failures and unparsable replies both end in
 * onTimeOut. A parsed reply ends in onFailure(message), onEmpty or onSuccess, each preceded by
 * onComplete. closeListener silences any reply still in flight.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * POSTs the JSON params to api/Page/App/getApi(); with code 200 the reply's data becomes T,
 * another code hands over its message. onComplete comes before each outcome.
 */
public abstract class BaseObjectNetV2<T> {
    protected Context mContext;
    protected Class<T> clazz;
    protected String params;
    private ObjectNetDataCallBackV2<T> callBack;

    public BaseObjectNetV2(Context mContext, Class<T> clazz) {
        this.mContext = mContext;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    public void setParams(String json) {
        this.params = json;
    }

    public void setObjectNetDataCallBackV2(ObjectNetDataCallBackV2<T> callBack) {
        this.callBack = callBack;
    }

    public void closeListener() {
        callBack = null;
    }

    public void getData() {
        String url = APIUtil.getApiUtil(mContext).getUrlWithApiV2(getApi());
        new NftsOKhttpClient().postJson(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Unlike the list loader, the callback is checked before parsing, so with no
                // callback the reply is not parsed at all.
                ObjectNetDataCallBackV2<T> cb = callBack;
                if (cb == null) {
                    return;
                }
                cb.onComplete();
                T bean;
                BaseNetDataObjectBean reply;
                try {
                    reply = JSON.parseObject(result, BaseNetDataObjectBean.class);
                    // Converting data into clazz can also throw; that exception lands in the same
                    // onTimeOut branch.
                    bean = reply == null ? null : reply.getJsonObject(clazz);
                } catch (Exception e) {
                    cb.onTimeOut();
                    return;
                }
                // A non-200 code wins even if data is present. A reply without a code field keeps
                // code at 0, so it reports whatever message holds. A null reply, or a 200 reply
                // whose data is null, falls through to onEmpty.
                if (reply != null && reply.getCode() != 200) {
                    cb.onFailure(reply.getMessage());
                } else if (bean == null) {
                    cb.onEmpty();
                } else {
                    cb.onSuccess(bean);
                }
            }

            @Override
            public void onFailure() {
                ObjectNetDataCallBackV2<T> cb = callBack;
                if (cb != null) {
                    cb.onComplete();
                    cb.onTimeOut();
                }
            }
        });
    }
}
