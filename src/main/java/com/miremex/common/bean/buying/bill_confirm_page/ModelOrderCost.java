/*
 * Holds a currency code, a discount name and four BigDecimal amounts for one order: commodity
 * price, fee, discounts and total. Every field is set and read as is.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

/** Costs of an order on the bill confirm page. */
public class ModelOrderCost {
    /**
     * An int code; this class attaches no meaning to its values.
     */
    private int iCurrency;
    private String strDiscountName;
    private BigDecimal decCommodityPrice;
    private BigDecimal decFremdnessFee;
    private BigDecimal decDiscounts;
    /**
     * Stored as given; no setter recomputes it from the other three amounts.
     */
    private BigDecimal decTotalPrice;

    public int getiCurrency() { return iCurrency; }
    public void setiCurrency(int iCurrency) { this.iCurrency = iCurrency; }
    public String getStrDiscountName() { return strDiscountName; }
    public void setStrDiscountName(String strDiscountName) { this.strDiscountName = strDiscountName; }
    public BigDecimal getDecCommodityPrice() { return decCommodityPrice; }
    public void setDecCommodityPrice(BigDecimal decCommodityPrice) { this.decCommodityPrice = decCommodityPrice; }
    public BigDecimal getDecFremdnessFee() { return decFremdnessFee; }
    public void setDecFremdnessFee(BigDecimal decFremdnessFee) { this.decFremdnessFee = decFremdnessFee; }
    public BigDecimal getDecDiscounts() { return decDiscounts; }
    public void setDecDiscounts(BigDecimal decDiscounts) { this.decDiscounts = decDiscounts; }
    public BigDecimal getDecTotalPrice() { return decTotalPrice; }
    public void setDecTotalPrice(BigDecimal decTotalPrice) { this.decTotalPrice = decTotalPrice; }
}
