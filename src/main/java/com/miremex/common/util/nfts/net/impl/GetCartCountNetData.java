/*
 * Posts the user ID and password as form fields and reads the reply text as a plain integer count.
 * The reply goes to the callback as onSuccess with the number or onEmpty, and transport errors go
 * to onFailure. If closeListener is called before the reply, nothing is reported.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * 获取购物车商品个数; the reply is the bare count.
 */
public class GetCartCountNetData {
    private Context mContext;
    private CartCountCallBack cartCountCallBack;

    public GetCartCountNetData(Context mContext) {
        this.mContext = mContext;
    }

    public void setCartCountCallBack(CartCountCallBack cartCountCallBack) {
        this.cartCountCallBack = cartCountCallBack;
    }

    public void getData(String userID, String pwd) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userID);
        params.add("p_strPwd", pwd);
        // This uses getUrlWithApi with the API constant and a form post, not the JSON route used
        // by the base loaders.
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.GetCartCount), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (cartCountCallBack == null) {
                    return;
                }
                // The text is trimmed before the digit check and the parse, so " 3\n" gives 3.
                // "-1" or "3.0" fail isDigitsOnly and are reported as onEmpty.
                if (TextUtils.isEmpty(result) || !TextUtils.isDigitsOnly(result.trim())) {
                    cartCountCallBack.onEmpty();
                } else {
                    cartCountCallBack.onSuccess(Integer.parseInt(result.trim()));
                }
            }

            @Override
            public void onFailure() {
                if (cartCountCallBack != null) {
                    cartCountCallBack.onFailure();
                }
            }
        });
    }

    public void closeListener() {
        cartCountCallBack = null;
    }

    public interface CartCountCallBack {
        void onSuccess(int cartCount);

        void onEmpty();

        void onFailure();
    }
}
