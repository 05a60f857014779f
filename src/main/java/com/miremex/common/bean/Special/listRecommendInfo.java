/*
 * A mutable bean for one recommended item: id, type and country codes, title, main image, prices
 * and the selling mall. Values are only stored and returned; no method here computes or checks
 * anything.
 */
package com.miremex.common.bean.Special;

/** An item recommended in a special or brand exclusive sale. */
public class listRecommendInfo {
    private int iInfoID;
    private int infoType;
    private int btCountry;
    private String strInfoTitle;
    private String strMainImage;
    /**
     * The price as text, held apart from the numeric prices below; nothing here keeps the two in
     * step.
     */
    private String strCommodityPrice;
    /**
     * The minimum and maximum are set independently, and no check orders them.
     */
    private double decMinPriceRMB;
    private double decMaxPriceRMB;
    private double decOrginalPriceRMB;
    /**
     * Null until setMall is called, and getMall returns that null.
     */
    private Mall mall;

    public int getiInfoID() { return iInfoID; }
    public void setiInfoID(int iInfoID) { this.iInfoID = iInfoID; }
    public int getInfoType() { return infoType; }
    public void setInfoType(int infoType) { this.infoType = infoType; }
    public int getBtCountry() { return btCountry; }
    public void setBtCountry(int btCountry) { this.btCountry = btCountry; }
    public String getStrInfoTitle() { return strInfoTitle; }
    public void setStrInfoTitle(String strInfoTitle) { this.strInfoTitle = strInfoTitle; }
    public String getStrMainImage() { return strMainImage; }
    public void setStrMainImage(String strMainImage) { this.strMainImage = strMainImage; }
    public String getStrCommodityPrice() { return strCommodityPrice; }
    public void setStrCommodityPrice(String strCommodityPrice) { this.strCommodityPrice = strCommodityPrice; }
    public double getDecMinPriceRMB() { return decMinPriceRMB; }
    public void setDecMinPriceRMB(double decMinPriceRMB) { this.decMinPriceRMB = decMinPriceRMB; }
    public double getDecMaxPriceRMB() { return decMaxPriceRMB; }
    public void setDecMaxPriceRMB(double decMaxPriceRMB) { this.decMaxPriceRMB = decMaxPriceRMB; }
    public double getDecOrginalPriceRMB() { return decOrginalPriceRMB; }
    public void setDecOrginalPriceRMB(double decOrginalPriceRMB) { this.decOrginalPriceRMB = decOrginalPriceRMB; }
    public Mall getMall() { return mall; }
    public void setMall(Mall mall) { this.mall = mall; }

    /** Mall selling the item. */
    public static class Mall {
        private String strMallName;

        public String getStrMallName() { return strMallName; }
        public void setStrMallName(String strMallName) { this.strMallName = strMallName; }
    }
}
