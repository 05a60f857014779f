/*
 * Holds one line of an order, kept in OrderModel's list: the item's title, image and tag, a price,
 * a quantity and the logistics. It is Serializable, and so is the OrderLogisticModel it holds, so
 * an order with lines serializes without failing.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/** An item of an order with its logistics. */
public class OrderCommodityListModel implements Serializable {
    /**
     * Both ints are 0 when never set. Nothing here limits iIsReview to particular values.
     */
    private int iQuantity;
    private int iIsReview;
    private String strInfoTitle;
    private String strMainImage;
    private String strCommodityTagName;
    /**
     * The price is kept as text, so any sum with iQuantity must parse it first.
     */
    private String decCommodityPrice;
    /**
     * Null until set. Check it before reaching its carrier fields or its trail list.
     */
    private OrderLogisticModel ordersLogistics;

    public int getiQuantity() { return iQuantity; }
    public void setiQuantity(int iQuantity) { this.iQuantity = iQuantity; }
    public int getiIsReview() { return iIsReview; }
    public void setiIsReview(int iIsReview) { this.iIsReview = iIsReview; }
    public String getStrInfoTitle() { return strInfoTitle; }
    public void setStrInfoTitle(String strInfoTitle) { this.strInfoTitle = strInfoTitle; }
    public String getStrMainImage() { return strMainImage; }
    public void setStrMainImage(String strMainImage) { this.strMainImage = strMainImage; }
    public String getStrCommodityTagName() { return strCommodityTagName; }
    public void setStrCommodityTagName(String strCommodityTagName) { this.strCommodityTagName = strCommodityTagName; }
    public String getDecCommodityPrice() { return decCommodityPrice; }
    public void setDecCommodityPrice(String decCommodityPrice) { this.decCommodityPrice = decCommodityPrice; }
    public OrderLogisticModel getOrdersLogistics() { return ordersLogistics; }
    public void setOrdersLogistics(OrderLogisticModel ordersLogistics) { this.ordersLogistics = ordersLogistics; }
}
