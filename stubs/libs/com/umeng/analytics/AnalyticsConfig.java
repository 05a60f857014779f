// Stand-in for Umeng's AnalyticsConfig: keeps the encryption switch; sends nothing.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
