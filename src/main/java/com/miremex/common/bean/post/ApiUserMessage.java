/*
 * Request body for paged user message and list queries. Field initializers run before the
 * constructor body, so page 1 and size 20 are already set when the constructor hands the object to
 * AppMetaData for the context.
 */
package com.miremex.common.bean.post;

import android.content.Context;

import com.miremex.common.util.nfts.AppMetaData;

/** Body of the user's message and list queries: paging (first page of 20 unless set) and filters. */
public class ApiUserMessage extends BaseNetBean {
    private int iPageIndex = 1;
    private int iPageSize = 20;
    /**
     * iMessageType is 0 and iSubscription is null until set; iSubscription is held as a String.
     */
    private int iMessageType;
    private String iSubscription;

    public ApiUserMessage(Context context) {
        AppMetaData.getAppMetaData(context).fillBaseData(this);
    }

    public int getiPageIndex() {
        return iPageIndex;
    }

    /**
     * The value is not checked, so zero or negative page numbers are passed on as given.
     */
    public void setiPageIndex(int iPageIndex) {
        this.iPageIndex = iPageIndex;
    }

    public int getiPageSize() {
        return iPageSize;
    }

    public void setiPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getiMessageType() {
        return iMessageType;
    }

    public void setiMessageType(int iMessageType) {
        this.iMessageType = iMessageType;
    }

    public String getiSubscription() {
        return iSubscription;
    }

    public void setiSubscription(String iSubscription) {
        this.iSubscription = iSubscription;
    }
}
