/*
 * Plain data holder for one list item, filled through its setters and read by list adapters.
 * Beyond its accessors, its only logic is setting the view type in the constructor.
 */
package com.miremex.library.model;

/**
 * One item of an info (commodity) list. View type 3 by default: a half-width commodity cell in
 * mixed lists.
 */
public class InfoListModel extends BaseBean {
    private int infoID;
    /**
     * The int and double fields default to 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int infoType;
    private int infoReview;
    private int infoNation;
    private int isPurchasing;
    private int isTop;
    private int saleStatus;
    private String infoTitle;
    private String mainImage;
    /**
     * Price as text, separate from the numeric RMB fields below, so any formatting is left to the
     * caller.
     */
    private String commodityPrice;
    private String mallName;
    /**
     * Kept as a String, unlike the int flags above, so callers compare it as text.
     */
    private String isGood;
    /**
     * Kept as the raw text received; nothing here parses it.
     */
    private String updateTime;
    private double minPriceRMB;
    private double maxPriceRMB;
    private double orginalPriceRMB;

    public InfoListModel() {
        // Every new instance starts as view type 3; callers may change it later through
        // setViewType.
        setViewType(3);
    }

    public int getInfoID() { return infoID; }
    public void setInfoID(int infoID) { this.infoID = infoID; }
    public int getInfoType() { return infoType; }
    public void setInfoType(int infoType) { this.infoType = infoType; }
    public int getInfoReview() { return infoReview; }
    public void setInfoReview(int infoReview) { this.infoReview = infoReview; }
    public int getInfoNation() { return infoNation; }
    public void setInfoNation(int infoNation) { this.infoNation = infoNation; }
    public int getIsPurchasing() { return isPurchasing; }
    public void setIsPurchasing(int isPurchasing) { this.isPurchasing = isPurchasing; }
    public int getIsTop() { return isTop; }
    public void setIsTop(int isTop) { this.isTop = isTop; }
    public int getSaleStatus() { return saleStatus; }
    public void setSaleStatus(int saleStatus) { this.saleStatus = saleStatus; }
    public String getInfoTitle() { return infoTitle; }
    public void setInfoTitle(String infoTitle) { this.infoTitle = infoTitle; }
    public String getMainImage() { return mainImage; }
    public void setMainImage(String mainImage) { this.mainImage = mainImage; }
    public String getCommodityPrice() { return commodityPrice; }
    public void setCommodityPrice(String commodityPrice) { this.commodityPrice = commodityPrice; }
    public String getMallName() { return mallName; }
    public void setMallName(String mallName) { this.mallName = mallName; }
    public String getIsGood() { return isGood; }
    public void setIsGood(String isGood) { this.isGood = isGood; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public double getMinPriceRMB() { return minPriceRMB; }
    public void setMinPriceRMB(double minPriceRMB) { this.minPriceRMB = minPriceRMB; }
    public double getMaxPriceRMB() { return maxPriceRMB; }
    public void setMaxPriceRMB(double maxPriceRMB) { this.maxPriceRMB = maxPriceRMB; }
    /**
     * The spelling "orginal" is part of the accessor names, so any mapping by property name must
     * use it exactly as written.
     */
    public double getOrginalPriceRMB() { return orginalPriceRMB; }
    public void setOrginalPriceRMB(double orginalPriceRMB) { this.orginalPriceRMB = orginalPriceRMB; }
}
