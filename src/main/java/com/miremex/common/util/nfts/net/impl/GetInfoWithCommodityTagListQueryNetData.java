/*
 * Requests the commodity tag selection for one info item and turns the generic response into calls
 * on an OnBeanDataListener. getData installs the callback and sets the JSON params before it calls
 * the inherited no-argument getData, so both are ready when the request starts.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.bean.post.InfoIDBean;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class GetInfoWithCommodityTagListQueryNetData extends BaseNetV2<BaseNetDataObjectBean>{

    public GetInfoWithCommodityTagListQueryNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
    }

    public void getData(int infoID, final OnBeanDataListener<CommodityTagSelectBean> onBeanDataListener){
        setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {
            @Override
            public void onSuccess(BaseNetDataObjectBean result) {
                // Only code 200 counts as success, and its payload is read as a
                // CommodityTagSelectBean. Any other code with a non-empty message, e.g. 500 with
                // "x", forwards that message. A non-200 code with an empty message is reported as
                // a timeout, the same as a transport failure.
                if (result.getCode() == 200) {
                    if (onBeanDataListener != null) {
                        onBeanDataListener.onSuccess(result.getJsonObject(CommodityTagSelectBean.class));
                    }
                } else {
                    if (onBeanDataListener != null) {
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            onBeanDataListener.onMessage(result.getMessage());
                        } else {
                            onBeanDataListener.onTimeout();
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (onBeanDataListener != null) {
                    onBeanDataListener.onTimeout();
                }
            }

            @Override
            public void onComplete() {
                if (onBeanDataListener != null) {
                    onBeanDataListener.onComplete();
                }
            }

            @Override
            public void onEmpty() {
                if (onBeanDataListener != null) {
                    onBeanDataListener.onEmpty();
                }
            }
        });
        // The ID is sent inside the JSON of an InfoIDBean built from the context, not as a
        // separate form field.
        InfoIDBean infoIDBean = new InfoIDBean(mContext);
        infoIDBean.setiInfoID(infoID);
        setParams(infoIDBean.toJsonString());
        // This calls the inherited no-argument getData, not this overload, so there is no
        // recursion.
        getData();
    }

    @Override
    protected String getApi() {
        return "GetInfoWithCommodityTagListQuery";
    }
}
