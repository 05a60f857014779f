/*
 * Ties together one mall's items, its cost summary, the transfer lines offered and the id of a
 * transfer line. The lists are stored by reference, and each getter returns the same list it was
 * given.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.util.List;

/** The order for one mall on the bill confirm page. */
public class Order {
    /**
     * Set separately from the selected flags in listModelTransferLineFee; this class does not keep
     * the two consistent.
     */
    private int iTransferLineID;
    private String strMallName;
    private ModelOrderCost modelOrderCost;
    private List<OrdersCommodity> listOrdersCommodity;
    private List<ModelTransferLineFee> listModelTransferLineFee;

    public int getiTransferLineID() { return iTransferLineID; }
    public void setiTransferLineID(int iTransferLineID) { this.iTransferLineID = iTransferLineID; }
    public String getStrMallName() { return strMallName; }
    public void setStrMallName(String strMallName) { this.strMallName = strMallName; }
    public ModelOrderCost getModelOrderCost() { return modelOrderCost; }
    public void setModelOrderCost(ModelOrderCost modelOrderCost) { this.modelOrderCost = modelOrderCost; }
    public List<OrdersCommodity> getListOrdersCommodity() { return listOrdersCommodity; }
    public void setListOrdersCommodity(List<OrdersCommodity> listOrdersCommodity) {
        this.listOrdersCommodity = listOrdersCommodity;
    }
    public List<ModelTransferLineFee> getListModelTransferLineFee() { return listModelTransferLineFee; }
    public void setListModelTransferLineFee(List<ModelTransferLineFee> listModelTransferLineFee) {
        this.listModelTransferLineFee = listModelTransferLineFee;
    }
}
