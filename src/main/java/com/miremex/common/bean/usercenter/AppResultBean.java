package com.miremex.common.bean.usercenter;

/** Result of an account call: code 0 is success, otherwise the description says why. */
public class AppResultBean {
    /**
     * This is an int, so a reply without a code reads 0, the same as success.
     */
    private int iResultCode;
    private String strResultDescription;

    public int getiResultCode() {
        return iResultCode;
    }

    public void setiResultCode(int iResultCode) {
        this.iResultCode = iResultCode;
    }

    public String getStrResultDescription() {
        return strResultDescription;
    }

    public void setStrResultDescription(String strResultDescription) {
        this.strResultDescription = strResultDescription;
    }
}
