/*
 * Plain holder for one coupon, with its code, name, value and end time.
 */
package com.miremex.common.bean.usercenter;

/**
 * One of the user's coupons (GetGiftDetailJson).
 */
public class CouponModel {
    private String strCouponCode;
    private String strCouponName;
    /**
     * The value is a String, not a number, so callers must parse it before any arithmetic.
     * dtEndTime is also unparsed text.
     */
    private String decCouponPrice;
    private String dtEndTime;

    public String getStrCouponCode() { return strCouponCode; }
    public void setStrCouponCode(String strCouponCode) { this.strCouponCode = strCouponCode; }
    public String getStrCouponName() { return strCouponName; }
    public void setStrCouponName(String strCouponName) { this.strCouponName = strCouponName; }
    public String getDecCouponPrice() { return decCouponPrice; }
    public void setDecCouponPrice(String decCouponPrice) { this.decCouponPrice = decCouponPrice; }
    public String getDtEndTime() { return dtEndTime; }
    public void setDtEndTime(String dtEndTime) { this.dtEndTime = dtEndTime; }
}
