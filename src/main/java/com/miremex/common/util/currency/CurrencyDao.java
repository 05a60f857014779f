package com.miremex.common.util.currency;

/**
 * Looks up currencies by code.
 */
public interface CurrencyDao {

    /** The symbol shown before prices in the currency with this code; "" for an unknown code. */
    String getCurrencyName(String currencyCode);
}
