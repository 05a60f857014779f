package com.miremex.common.util;

import android.content.Context;

/** Whether the app runs for the first time, kept in SharedPreferences. */
public class FirstTimeUtil {
    private final Context context;

    public FirstTimeUtil(Context context) {
        this.context = context;
    }

    public void setIsFristTimeRun(boolean first) {
        // apply writes in the background, but a read in this process right after already sees the
        // new value.
        context.getSharedPreferences("firsttime", Context.MODE_PRIVATE).edit().putBoolean("firstTimeRun", first).apply();
    }
}
