package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

/** An item of an order on the bill confirm page. */
public class OrdersCommodity {
    private int iQuantity;
    private BigDecimal decWeight;

    public int getiQuantity() { return iQuantity; }
    public void setiQuantity(int iQuantity) { this.iQuantity = iQuantity; }
    public BigDecimal getDecWeight() { return decWeight; }
    public void setDecWeight(BigDecimal decWeight) { this.decWeight = decWeight; }
}
