/*
 * Sends params as a JSON body to the URL APIUtil builds from the subclass's getApi(), then turns
 * the text reply into callback calls. Call setParams before getData, because getData reads params
 * when it sends. The callback field is read only when the reply arrives, so it can be set or
 * cleared after getData. Every reply or transport failure fires onComplete first, then exactly one
 * of onEmpty, onFailure or onSuccess.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * POSTs the JSON params to api/Page/App/getApi() and parses the whole reply as T (usually the
 * code/message/data wrapper). onComplete comes before each outcome.
 */
public abstract class BaseNetV2<T> {
    protected Context mContext;
    protected Class<T> clazz;
    protected String params;
    private BaseNetCallBack<T> baseNetCallBack;

    public BaseNetV2(Context mContext, Class<T> clazz) {
        this.mContext = mContext;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    public void setParams(String json) {
        this.params = json;
    }

    public void setBaseNetCallBack(BaseNetCallBack<T> baseNetCallBack) {
        this.baseNetCallBack = baseNetCallBack;
    }

    public void closeListener() {
        baseNetCallBack = null;
    }

    public void getData() {
        String url = APIUtil.getApiUtil(mContext).getUrlWithApiV2(getApi());
        new NftsOKhttpClient().postJson(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The field is read once into a local, so a closeListener call from inside
                // onComplete cannot null it before the outcome is delivered.
                BaseNetCallBack<T> cb = baseNetCallBack;
                // With no callback, nothing fires at all, not even onComplete.
                if (cb == null) {
                    return;
                }
                cb.onComplete();
                if (TextUtils.isEmpty(result)) {
                    cb.onEmpty();
                    return;
                }
                T bean;
                try {
                    // If the text cannot be parsed into clazz, the result is onFailure, the same
                    // outcome as a transport failure.
                    bean = JSON.parseObject(result, clazz);
                } catch (Exception e) {
                    cb.onFailure();
                    return;
                }
                cb.onSuccess(bean);
            }

            @Override
            public void onFailure() {
                BaseNetCallBack<T> cb = baseNetCallBack;
                if (cb != null) {
                    cb.onComplete();
                    cb.onFailure();
                }
            }
        });
    }
}
