// Stand-in for TalkingData's TCAgent: records the events in EVENTS; sends nothing.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON;
    /** Calls made, e.g. "onEvent AddCartClick". */
    public static final List<String> EVENTS = new ArrayList<>();

    public static void init(Context context) {
        EVENTS.add("init");
    }

    /**
     * Empty here, so uncaught exceptions are not captured; TalkingData's SDK collects and reports
     * them when this is true.
     */
    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onResume(Activity activity) {
        EVENTS.add("onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        EVENTS.add("onPause " + activity.getClass().getSimpleName());
    }

    public static void onPageStart(Context context, String name) {
        EVENTS.add("onPageStart " + name);
    }

    public static void onPageEnd(Context context, String name) {
        EVENTS.add("onPageEnd " + name);
    }

    public static void onEvent(Context context, String id) {
        EVENTS.add("onEvent " + id);
    }

    public static void onEvent(Context context, String id, String label, Map map) {
        EVENTS.add("onEvent " + id + " " + map);
    }
}
