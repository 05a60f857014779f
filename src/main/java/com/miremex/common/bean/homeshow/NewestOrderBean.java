package com.miremex.common.bean.homeshow;

/** An item just ordered by someone, as shown on the home page. */
public class NewestOrderBean {
    private int iInfoID;
    private int infoType;
    private String strMainImage;

    /**
     * getiInfoID keeps the lower-case i, so the property name stays iInfoID; getIInfoID would turn
     * it into IInfoID.
     */
    public int getiInfoID() { return iInfoID; }
    public void setiInfoID(int iInfoID) { this.iInfoID = iInfoID; }
    public int getInfoType() { return infoType; }
    public void setInfoType(int infoType) { this.infoType = infoType; }
    public String getStrMainImage() { return strMainImage; }
    public void setStrMainImage(String strMainImage) { this.strMainImage = strMainImage; }
}
