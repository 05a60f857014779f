/*
 * Base for one API call: subclasses name the API, callers set params and a listener, then call
 * getData. The reply is delivered through OnBeanDataListener, and a closed listener stops any
 * delivery.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * Form POST of the params to webservice.asmx/getApi(); the bare JSON object reply becomes T. A
 * reply that is not JSON is handed over as a message. onComplete comes before each outcome.
 */
public abstract class BaseBeanNet<T> {
    protected Context mContext;
    protected Class<T> clazz;
    protected NftsRequestParams params;
    /**
     * Can be set to null by closeListener while a request is in flight.
     */
    private OnBeanDataListener<T> onBeanDataListener;

    public BaseBeanNet(Context mContext, Class<T> clazz) {
        this.mContext = mContext;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    public void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void setOnBeanDataListener(OnBeanDataListener<T> onBeanDataListener) {
        this.onBeanDataListener = onBeanDataListener;
    }

    /**
     * After this, a reply that arrives later is dropped entirely, onComplete included.
     */
    public void closeListener() {
        onBeanDataListener = null;
    }

    public void getData() {
        // The URL is built on each call, so getApi and params are read when getData runs, not when
        // they are set.
        String url = APIUtil.getApiUtil(mContext).getUrlWithApi(getApi());
        new NftsOKhttpClient().post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The listener is read once into a local, so a closeListener during the callback
                // cannot null it between calls.
                OnBeanDataListener<T> l = onBeanDataListener;
                if (l == null) {
                    return;
                }
                l.onComplete();
                T bean;
                try {
                    // Any parse error sends the raw reply text to onMessage instead.
                    bean = JSON.parseObject(result, clazz);
                } catch (Exception e) {
                    l.onMessage(result);
                    return;
                }
                // A reply that parses to null, such as "null", goes to onEmpty.
                if (bean == null) {
                    l.onEmpty();
                } else {
                    l.onSuccess(bean);
                }
            }

            @Override
            public void onFailure() {
                // A transport failure gives onComplete and then onTimeout, with no message or
                // bean.
                OnBeanDataListener<T> l = onBeanDataListener;
                if (l != null) {
                    l.onComplete();
                    l.onTimeout();
                }
            }
        });
    }
}
