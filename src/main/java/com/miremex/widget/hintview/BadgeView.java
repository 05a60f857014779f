/*
 * A white, 10sp, centred TextView on badge_bg whose text and visibility follow a non-negative
 * count.
 */
package com.miremex.widget.hintview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.miremex.R;

/** A red count badge; hidden while the count is 0. */
public class BadgeView extends TextView {
    private int count;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.badge_bg);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setPadding(8, 0, 8, 0);
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // Negative counts become 0: subOneBadgeCount at 0 computes -1, stores 0 and keeps the
        // badge hidden.
        this.count = Math.max(count, 0);
        setText(String.valueOf(this.count));
        // GONE is used rather than INVISIBLE, so a hidden badge takes no space.
        setVisibility(this.count > 0 ? VISIBLE : GONE);
    }

    public void subOneBadgeCount() {
        setBadgeCount(count - 1);
    }
}
