/*
 * Reuses the order-source insert and only changes its endpoint. Its post reorders the arguments so
 * that carID comes first while every value still lands in the field of the same name.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.API;

/**
 * 订单来源插入(按购物车CarID): the same record keyed by the cart line; the eighth argument is the
 * order ID.
 */
public class PostOrderSourceByCarIDNetData extends PostOrderSourceInsertNoCarIDNetData {
    public PostOrderSourceByCarIDNetData(Context mContext) {
        super(mContext);
        // The api field is replaced after super() runs, so every post from this class goes to the
        // cart-line endpoint.
        api = API.OrderSourceByCarInsert;
    }

    @Override
    public void post(int carID, int infoID, String infoTitle, int userID, String userName, String nickName, int sourceType, int orderID,
                     String catUrl, String mallUrl, String brandUrl, String keyWord, int appID, String appName, int clientLanType) {
        // orderID and carID trade positions here, so each value still ends up in its own field:
        // orderID in iOrderID and carID in iCarID.
        super.post(orderID, infoID, infoTitle, userID, userName, nickName, sourceType, carID, catUrl, mallUrl, brandUrl, keyWord,
                appID, appName, clientLanType);
    }
}
