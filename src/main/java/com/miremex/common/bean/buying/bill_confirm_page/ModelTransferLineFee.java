package com.miremex.common.bean.buying.bill_confirm_page;

/** A transfer line that an order can be shipped by. */
public class ModelTransferLineFee {
    private int iTransferLineID;
    private String strTransferLineDesc;
    private boolean selected;

    public int getiTransferLineID() { return iTransferLineID; }
    public void setiTransferLineID(int iTransferLineID) { this.iTransferLineID = iTransferLineID; }
    public String getStrTransferLineDesc() { return strTransferLineDesc; }
    public void setStrTransferLineDesc(String strTransferLineDesc) { this.strTransferLineDesc = strTransferLineDesc; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
