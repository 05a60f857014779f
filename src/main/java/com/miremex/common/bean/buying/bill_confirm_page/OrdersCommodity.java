/*
 * One item line of an order: title, main image, tag name, price, quantity and weight. Each field
 * is set and read directly.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

/** An item of an order on the bill confirm page. */
public class OrdersCommodity {
    private String strInfoTitle;
    private String strMainImage;
    private String strCommodityTagName;
    /**
     * Stored as given; no method multiplies it by iQuantity.
     */
    private BigDecimal decCommodityPrice;
    private int iQuantity;
    private BigDecimal decWeight;

    public String getStrInfoTitle() { return strInfoTitle; }
    public void setStrInfoTitle(String strInfoTitle) { this.strInfoTitle = strInfoTitle; }
    public String getStrMainImage() { return strMainImage; }
    public void setStrMainImage(String strMainImage) { this.strMainImage = strMainImage; }
    public String getStrCommodityTagName() { return strCommodityTagName; }
    public void setStrCommodityTagName(String strCommodityTagName) { this.strCommodityTagName = strCommodityTagName; }
    public BigDecimal getDecCommodityPrice() { return decCommodityPrice; }
    public void setDecCommodityPrice(BigDecimal decCommodityPrice) { this.decCommodityPrice = decCommodityPrice; }
    public int getiQuantity() { return iQuantity; }
    public void setiQuantity(int iQuantity) { this.iQuantity = iQuantity; }
    public BigDecimal getDecWeight() { return decWeight; }
    public void setDecWeight(BigDecimal decWeight) { this.decWeight = decWeight; }
}
