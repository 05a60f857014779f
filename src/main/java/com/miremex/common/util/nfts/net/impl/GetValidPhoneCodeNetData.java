/*
 * Requests a verification code for a mobile number: mobile, code and type are sent as form
 * parameters, and the reply is parsed as an AppResultBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 手机登录获取验证码: asks the server to send a code to the mobile (type 2 = login).
 */
public class GetValidPhoneCodeNetData extends BaseBeanNet<AppResultBean> {
    public GetValidPhoneCodeNetData(Context mContext) {
        super(mContext, AppResultBean.class);
    }

    /**
     * type is sent as decimal text in iType. Each call builds fresh parameters and replaces the
     * previous ones before sending.
     */
    public void getData(String mobile, String code, int type) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("strMobile", mobile);
        params.add("strCode", code);
        params.add("iType", type);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "GetPhoneValidCode";
    }
}
