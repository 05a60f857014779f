/*
 * Holds one of the user's orders: ids and status values, the mall, trader and channel names,
 * status and close texts, its costs and its item lines. It is the root of a Serializable tree made
 * of ModelOrderCost, OrderCommodityListModel, OrderLogisticModel and LogisticsListModel, so a
 * whole order can be serialized as one object. Nothing here computes or checks anything, and each
 * getter returns what was set, or null or 0 when unset.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;
import java.util.ArrayList;

/** An order of the user. */
public class OrderModel implements Serializable {
    private int iOrderID;
    /**
     * Status is kept both as this number and as text in strOrderStatusDes, and nothing here keeps
     * the two in agreement.
     */
    private int iOrderStatus;
    /**
     * iIsRefund and iIsRefundTax are plain ints; nothing here limits them to particular values.
     */
    private int iIsRefund;
    private int iIsRefundTax;
    private String strMallName;
    private String strTraderName;
    private String strChannelNickName;
    /**
     * The order time is kept as text and is not parsed.
     */
    private String dtOrderTime;
    private String strOrderStatusDes;
    /**
     * The close texts are stored as given and stay null when never set.
     */
    private String strCloseTypeDes;
    private String strCloseMark;
    /**
     * Null until set. Check it before reading the totals.
     */
    private ModelOrderCost modelOrderCost;
    /**
     * Null until set, so check for both null and empty before iterating over the lines.
     */
    private ArrayList<OrderCommodityListModel> listOrdersCommodity;

    public int getiOrderID() { return iOrderID; }
    public void setiOrderID(int iOrderID) { this.iOrderID = iOrderID; }
    public int getiOrderStatus() { return iOrderStatus; }
    public void setiOrderStatus(int iOrderStatus) { this.iOrderStatus = iOrderStatus; }
    public int getiIsRefund() { return iIsRefund; }
    public void setiIsRefund(int iIsRefund) { this.iIsRefund = iIsRefund; }
    public int getiIsRefundTax() { return iIsRefundTax; }
    public void setiIsRefundTax(int iIsRefundTax) { this.iIsRefundTax = iIsRefundTax; }
    public String getStrMallName() { return strMallName; }
    public void setStrMallName(String strMallName) { this.strMallName = strMallName; }
    public String getStrTraderName() { return strTraderName; }
    public void setStrTraderName(String strTraderName) { this.strTraderName = strTraderName; }
    public String getStrChannelNickName() { return strChannelNickName; }
    public void setStrChannelNickName(String strChannelNickName) { this.strChannelNickName = strChannelNickName; }
    public String getDtOrderTime() { return dtOrderTime; }
    public void setDtOrderTime(String dtOrderTime) { this.dtOrderTime = dtOrderTime; }
    public String getStrOrderStatusDes() { return strOrderStatusDes; }
    public void setStrOrderStatusDes(String strOrderStatusDes) { this.strOrderStatusDes = strOrderStatusDes; }
    public String getStrCloseTypeDes() { return strCloseTypeDes; }
    public void setStrCloseTypeDes(String strCloseTypeDes) { this.strCloseTypeDes = strCloseTypeDes; }
    public String getStrCloseMark() { return strCloseMark; }
    public void setStrCloseMark(String strCloseMark) { this.strCloseMark = strCloseMark; }
    public ModelOrderCost getModelOrderCost() { return modelOrderCost; }
    public void setModelOrderCost(ModelOrderCost modelOrderCost) { this.modelOrderCost = modelOrderCost; }
    public ArrayList<OrderCommodityListModel> getListOrdersCommodity() { return listOrdersCommodity; }
    public void setListOrdersCommodity(ArrayList<OrderCommodityListModel> listOrdersCommodity) {
        this.listOrdersCommodity = listOrdersCommodity;
    }
}
