/*
 * Keeps one back-press counter in the private "pingfen" preferences file. addInfoDetailBackTime
 * raises the counter and showPingfenDialog reads it, so the caller sets the order of the two
 * calls. Nothing here resets the counter, so the dialog comes back at 3, 6, 9 and so on. Each
 * button only forwards the choice to the caller's DialogOnClickListener.
 */
package com.miremex.common.util.pingfen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Counts the back presses on the detail page (kept across runs) and, on every third one, offers
 * the rating dialog: 评分, 提建议 or 拒绝.
 */
public class PingfenUtils {
    /**
     * Preference key of the counter; the count survives app restarts because it lives in
     * SharedPreferences.
     */
    private static final String KEY = "infoDetailBackTime";
    private static final int EVERY = 3;
    private final Activity activity;
    private final SharedPreferences sp;

    private PingfenUtils(Activity activity) {
        this.activity = activity;
        sp = activity.getSharedPreferences("pingfen", Context.MODE_PRIVATE);
    }

    public static PingfenUtils newInstance(Activity activity) {
        return new PingfenUtils(activity);
    }

    public void addInfoDetailBackTime() {
        // Reads, adds one and writes back with apply, which saves in the background while the
        // in-memory value is updated at once for the next getInt.
        sp.edit().putInt(KEY, sp.getInt(KEY, 0) + 1).apply();
    }

    /** Shows the dialog when the count is a multiple of three; returns whether it did. */
    public boolean showPingfenDialog(final DialogOnClickListener listener) {
        int n = sp.getInt(KEY, 0);
        // Zero is excluded on its own because 0 % 3 is also 0. For n = 6, 6 % 3 == 0, so the
        // dialog shows; for n = 7 it does not.
        if (n == 0 || n % EVERY != 0) {
            return false;
        }
        // Closing the dialog with back or by tapping outside calls none of the listener methods,
        // since only the three buttons are wired.
        new AlertDialog.Builder(activity).setTitle("给我们评个分吧").setMessage("用得顺手的话，去应用市场给个好评吧！")
                .setPositiveButton("评分", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        listener.onClickPingfen();
                    }
                })
                .setNeutralButton("提建议", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        listener.onClickTijianyi();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        listener.onClickJujue();
                    }
                })
                .show();
        // Returns true as soon as the dialog is shown, before any button is tapped.
        return true;
    }

    /**
     * Called by the 拒绝, 评分 and 提建议 buttons respectively.
     */
    public interface DialogOnClickListener {
        void onClickJujue();

        void onClickPingfen();

        void onClickTijianyi();
    }
}
