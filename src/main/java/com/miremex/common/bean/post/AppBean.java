/*
 * Plain holder for the app part of a request head. BaseNetBean.getmApp reaches it, and
 * toJsonString serializes it along with the rest. The four fields are set from outside and are
 * never checked here.
 */
package com.miremex.common.bean.post;

public class AppBean {
    private int iAppID;
    private String strAppName;
    private int iClientLanType;
    private String strAppVersion;

    public int getiAppID() {
        return iAppID;
    }

    public void setiAppID(int iAppID) {
        this.iAppID = iAppID;
    }

    public String getStrAppName() {
        return strAppName;
    }

    public void setStrAppName(String strAppName) {
        this.strAppName = strAppName;
    }

    public int getiClientLanType() {
        return iClientLanType;
    }

    public void setiClientLanType(int iClientLanType) {
        this.iClientLanType = iClientLanType;
    }

    public String getStrAppVersion() {
        return strAppVersion;
    }

    public void setStrAppVersion(String strAppVersion) {
        this.strAppVersion = strAppVersion;
    }
}
