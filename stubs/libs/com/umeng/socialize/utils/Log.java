// Stand-in for Umeng social's log switch: only the flag.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG;
}
