/*
 * One shipping option for an order: id, name, fee and description, plus a selected flag. Each
 * field is set and read directly.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

/** A transfer line that an order can be shipped by. */
public class ModelTransferLineFee {
    private int iTransferLineID;
    private String strTransferLineName;
    private BigDecimal decTransferLineFee;
    private String strTransferLineDesc;
    /**
     * Defaults to false. Nothing here keeps only one line selected within a list of them.
     */
    private boolean selected;

    public int getiTransferLineID() { return iTransferLineID; }
    public void setiTransferLineID(int iTransferLineID) { this.iTransferLineID = iTransferLineID; }
    public String getStrTransferLineName() { return strTransferLineName; }
    public void setStrTransferLineName(String strTransferLineName) { this.strTransferLineName = strTransferLineName; }
    public BigDecimal getDecTransferLineFee() { return decTransferLineFee; }
    public void setDecTransferLineFee(BigDecimal decTransferLineFee) { this.decTransferLineFee = decTransferLineFee; }
    public String getStrTransferLineDesc() { return strTransferLineDesc; }
    public void setStrTransferLineDesc(String strTransferLineDesc) { this.strTransferLineDesc = strTransferLineDesc; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
