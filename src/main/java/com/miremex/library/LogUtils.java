package com.miremex.library;

import android.util.Log;

/** Logging: errors always, debug lines only when allowD is set. */
public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Public and false by default, so d() logs nothing until it is set.
     */
    public static boolean allowD;

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        if (allowD) {
            Log.d(TAG, msg);
        }
    }
}
