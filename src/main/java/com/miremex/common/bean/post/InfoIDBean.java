/*
 * Request body naming one item. The constructor hands the object to AppMetaData, and iInfoID stays
 * 0 until setiInfoID is called.
 */
package com.miremex.common.bean.post;

import android.content.Context;

import com.miremex.common.util.nfts.AppMetaData;

/** Body of the queries about one item. */
public class InfoIDBean extends BaseNetBean {
    private int iInfoID;

    public InfoIDBean(Context context) {
        AppMetaData.getAppMetaData(context).fillBaseData(this);
    }

    public int getiInfoID() {
        return iInfoID;
    }

    public void setiInfoID(int iInfoID) {
        this.iInfoID = iInfoID;
    }
}
