/*
 * Records the source of an order by posting fifteen fields as form parameters to the endpoint held
 * in api, with no callback. Subclasses change the target by assigning api in their constructor.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 订单来源插入(按订单ID): records where an order came from; no reply is read.
 */
public class PostOrderSourceInsertNoCarIDNetData {
    private Context mContext;
    /**
     * This is read at post time, so a value a subclass assigns in its constructor takes effect for
     * every call.
     */
    protected String api = API.OrderSourceInsertNoCarID;

    public PostOrderSourceInsertNoCarIDNetData(Context mContext) {
        this.mContext = mContext;
    }

    public void post(int orderID, int infoID, String infoTitle, int userID, String userName, String nickName, int sourceType, int carID,
                     String catUrl, String mallUrl, String brandUrl, String keyWord, int appID, String appName, int clientLanType) {
        // Fields are sent in insertion order, and each int is sent as decimal text, for example
        // sourceType 3 becomes "3".
        NftsRequestParams params = new NftsRequestParams();
        params.add("iOrderID", orderID);
        params.add("iInfoID", infoID);
        params.add("strInfoTitle", infoTitle);
        params.add("iUserID", userID);
        params.add("strUserName", userName);
        params.add("strNickName", nickName);
        params.add("iSourceType", sourceType);
        params.add("iCarID", carID);
        params.add("strCatUrl", catUrl);
        params.add("strMallUrl", mallUrl);
        params.add("strBrandUrl", brandUrl);
        params.add("strKeyWord", keyWord);
        params.add("iAppID", appID);
        params.add("strAppName", appName);
        params.add("iClientLanType", clientLanType);
        // Passing no callback means any reply or error is ignored.
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(api), params, null);
    }
}
