/*
 * Wraps a text in a SpannableString and, on fillColor, gives each non-overlapping occurrence of
 * the target one foreground-colour span; getResult returns the spanned text for a TextView.
 */
package com.miremex.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a target string inside a text.
 */
public class StringColorUtil {
    private Context context;
    private String target;
    private int colorResId;
    private SpannableString result;

    public StringColorUtil(Context context, String text, String target, int colorResId) {
        this.context = context;
        this.target = target;
        this.colorResId = colorResId;
        this.result = new SpannableString(text);
    }

    public StringColorUtil fillColor() {
        String text = result.toString();
        int color = context.getResources().getColor(colorResId);
        // The search resumes just past the previous match, so overlaps are coloured once: text
        // "aaa" with target "aa" colours only 0..2. An empty target stops the loop at once, and a
        // null target throws.
        for (int i = text.indexOf(target); i >= 0 && target.length() > 0; i = text.indexOf(target, i + target.length())) {
            result.setSpan(new ForegroundColorSpan(color), i, i + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence getResult() {
        return result;
    }
}
