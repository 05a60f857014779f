/*
 * Builds a vertical, centred pair of an ImageView and an 11sp TextView, filled from the src and
 * text XML attributes. setIconAlpha computes one colour and tints both views with it.
 */
package com.miremex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * Icon over a title (android:src, android:text). The icon alpha blends the grey icon and title
 * into the bar colour: 0 grey, 1 fully coloured.
 */
public class ChangeColorIconWithText extends LinearLayout {
    private final ImageView icon;
    private final TextView title;

    public ChangeColorIconWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(11);
        // Values are read by their position in this array: index 0 is src and index 1 is text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        icon.setImageDrawable(a.getDrawable(0));
        title.setText(a.getText(1));
        a.recycle();
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view starts fully grey until a caller sets another alpha.
        setIconAlpha(0f);
    }

    public void setBitmapResource(int drawableRes) {
        icon.setImageResource(drawableRes);
    }

    public void setIconAlpha(float alpha) {
        int on = getResources().getColor(R.color.barcolor), off = getResources().getColor(R.color.miremex_grey);
        // Each channel moves linearly from grey to the bar colour and is truncated to int. With
        // grey red 130, bar red 224 and alpha 0.5, red is 130 + 94 * 0.5 = 177. Alpha is expected
        // in 0 to 1 and is not clamped.
        int c = Color.rgb((int) (Color.red(off) + (Color.red(on) - Color.red(off)) * alpha),
                (int) (Color.green(off) + (Color.green(on) - Color.green(off)) * alpha),
                (int) (Color.blue(off) + (Color.blue(on) - Color.blue(off)) * alpha));
        icon.setColorFilter(c, PorterDuff.Mode.SRC_ATOP);
        title.setTextColor(c);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
