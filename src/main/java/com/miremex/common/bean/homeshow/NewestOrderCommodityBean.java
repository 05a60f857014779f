/*
 * Plain holder for one row of the newest-ordered list: the item's id and type, title, main image
 * and lowest price. It has the same id, type and image fields as NewestOrderBean, plus the title
 * and the price.
 */
package com.miremex.common.bean.homeshow;

/** One row of the newest ordered items list. */
public class NewestOrderCommodityBean {
    private int iInfoID;
    private int infoType;
    private String strInfoTitle;
    private String strMainImage;
    /**
     * Stored as a double, so it is 0.0 when never set and keeps binary rounding. Format it before
     * display.
     */
    private double decMinPriceRMB;

    public int getiInfoID() { return iInfoID; }
    public void setiInfoID(int iInfoID) { this.iInfoID = iInfoID; }
    public int getInfoType() { return infoType; }
    public void setInfoType(int infoType) { this.infoType = infoType; }
    public String getStrInfoTitle() { return strInfoTitle; }
    public void setStrInfoTitle(String strInfoTitle) { this.strInfoTitle = strInfoTitle; }
    public String getStrMainImage() { return strMainImage; }
    public void setStrMainImage(String strMainImage) { this.strMainImage = strMainImage; }
    public double getDecMinPriceRMB() { return decMinPriceRMB; }
    public void setDecMinPriceRMB(double decMinPriceRMB) { this.decMinPriceRMB = decMinPriceRMB; }
}
