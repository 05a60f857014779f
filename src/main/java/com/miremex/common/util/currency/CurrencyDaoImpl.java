/*
 * Returns the price symbol for a currency code string from a fixed table filled once, inside a
 * lazily created, synchronized singleton.
 */
package com.miremex.common.util.currency;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Currencies of the common ISO 4217 numeric codes (156 yuan, 840 US dollar, ...).
 */
public class CurrencyDaoImpl implements CurrencyDao {
    private static CurrencyDaoImpl instance;
    /**
     * Keys are exact strings without leading zeros, so "036" finds nothing while "36" does.
     */
    private final Map<String, String> names = new HashMap<>();

    private CurrencyDaoImpl() {
        names.put("156", "￥");
        names.put("840", "$");
        names.put("978", "€");
        names.put("826", "£");
        names.put("392", "JP¥");
        names.put("410", "₩");
        names.put("344", "HK$");
        names.put("36", "A$");
        names.put("124", "C$");
    }

    /**
     * synchronized ensures that concurrent first calls build only one instance.
     */
    public static synchronized CurrencyDaoImpl getInstance(Context context) {
        if (instance == null) {
            instance = new CurrencyDaoImpl();
        }
        return instance;
    }

    @Override
    public String getCurrencyName(String currencyCode) {
        String name = names.get(currencyCode);
        // An unknown or null code gives "" rather than null.
        return name == null ? "" : name;
    }
}
