/*
 * Holds an order's totals for OrderModel. It is Serializable so that serializing an OrderModel
 * that holds it succeeds.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/** Costs of an order; iCurrency is the currency code of its prices. */
public class ModelOrderCost implements Serializable {
    private int iCurrency;
    /**
     * Amounts are Strings and must be parsed before arithmetic. iCurrency is 0 when never set.
     */
    private String decTotalPrice;
    private String decDiscounts;

    public int getiCurrency() { return iCurrency; }
    public void setiCurrency(int iCurrency) { this.iCurrency = iCurrency; }
    public String getDecTotalPrice() { return decTotalPrice; }
    public void setDecTotalPrice(String decTotalPrice) { this.decTotalPrice = decTotalPrice; }
    public String getDecDiscounts() { return decDiscounts; }
    public void setDecDiscounts(String decDiscounts) { this.decDiscounts = decDiscounts; }
}
