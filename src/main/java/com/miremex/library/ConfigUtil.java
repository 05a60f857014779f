package com.miremex.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * App settings kept in SharedPreferences, so every instance sees the same state: the API host
 * lists, the host-check flag and the WebView text size.
 */
public class ConfigUtil {
    private static ConfigUtil configUtil;
    private final Context context;
    private final SharedPreferences sp;

    public ConfigUtil(Context context) {
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static ConfigUtil getInstance(Context context) {
        // Rebuilt when the application context differs. The state lives in preferences, so a new
        // instance loses nothing.
        if (configUtil == null || configUtil.context != context.getApplicationContext()) {
            configUtil = new ConfigUtil(context);
        }
        return configUtil;
    }

    /** Comma-separated webservice hosts. */
    public void setApi(String api) {
        sp.edit().putString("api", api).apply();
    }

    /** The stored webservice hosts, or null when none are stored. */
    public String[] getApi() {
        return split(sp.getString("api", ""));
    }

    public void setApiV2(String api) {
        sp.edit().putString("apiV2", api).apply();
    }

    public String[] getApiV2() {
        return split(sp.getString("apiV2", ""));
    }

    public void setGoApi(String api) {
        sp.edit().putString("goApi", api).apply();
    }

    public void setISshouldCheckApiInfo(boolean should) {
        sp.edit().putBoolean("shouldCheckApiInfo", should).apply();
    }

    public boolean getISshouldCheckApiInfo() {
        // Off unless it has been set.
        return sp.getBoolean("shouldCheckApiInfo", false);
    }

    /** WebView text zoom in percent. */
    public int getTextSize() {
        return sp.getInt("textSize", 100);
    }

    private static String[] split(String list) {
        // String.split keeps inner empty pieces and drops trailing ones: "a,,b" gives three
        // entries, and "a,b," gives two.
        return TextUtils.isEmpty(list) ? null : list.split(",");
    }
}
