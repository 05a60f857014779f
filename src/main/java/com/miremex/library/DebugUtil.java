/*
 * A static switch for info logs, shared by every caller in the process and off until
 * setDebug(true).
 */
package com.miremex.library;

import android.util.Log;

/** Debug logging, written only while debug is on. */
public class DebugUtil {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDEBUG() {
        return debug;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String msg) {
        i("DebugUtil", msg);
    }
}
