/*
 * Wraps the private "nftscache" preferences file in one cached instance with string and long
 * getters and setters; writes use apply.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** A small key/value cache in SharedPreferences. */
public class NftsCacheUtil {
    private static NftsCacheUtil nftsCacheUtil;
    private final Context context;
    private final SharedPreferences sp;

    private NftsCacheUtil(Context context) {
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("nftscache", Context.MODE_PRIVATE);
    }

    public static NftsCacheUtil getNftsCacheUtil(Context context) {
        // Rebuilt only on the first call or when a different application context is passed.
        if (nftsCacheUtil == null || nftsCacheUtil.context != context.getApplicationContext()) {
            nftsCacheUtil = new NftsCacheUtil(context);
        }
        return nftsCacheUtil;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * Reading a key with the wrong type, such as getLong on a key stored by put(String, String),
     * throws ClassCastException.
     */
    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }
}
