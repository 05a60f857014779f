/*
 * Holds the user part of a request head. BaseNetBean.getmUser reads it, and toJsonString
 * serializes it with the rest.
 */
package com.miremex.common.bean.post;

public class UserBean {
    private int iUserID;
    private String strAppPwd;

    public int getiUserID() {
        return iUserID;
    }

    public void setiUserID(int iUserID) {
        this.iUserID = iUserID;
    }

    public String getStrAppPwd() {
        return strAppPwd;
    }

    public void setStrAppPwd(String strAppPwd) {
        this.strAppPwd = strAppPwd;
    }
}
