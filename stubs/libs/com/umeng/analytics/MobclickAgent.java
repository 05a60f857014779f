// Stand-in for Umeng's MobclickAgent: records the events in EVENTS; sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Calls made, e.g. "onEvent feedback". */
    public static final List<String> EVENTS = new ArrayList<>();

    public static void onResume(Context context) {
        EVENTS.add("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("onPause " + context.getClass().getSimpleName());
    }

    /**
     * No page time is measured here; Umeng's SDK times the page between onPageStart and its
     * matching onPageEnd.
     */
    public static void onPageStart(String name) {
        EVENTS.add("onPageStart " + name);
    }

    public static void onPageEnd(String name) {
        EVENTS.add("onPageEnd " + name);
    }

    public static void onEvent(Context context, String id) {
        EVENTS.add("onEvent " + id);
    }

    public static void onEvent(Context context, String id, Map<String, String> map) {
        EVENTS.add("onEvent " + id + " " + map);
    }
}
