/*
 * Builds a horizontal, vertically centred bar with a grey back image and a title that fills the
 * rest. Clicks on both, and long clicks on the title, go to one optional OnTopbarClickListener.
 * The image and title are added in the constructor, before any XML children, so children from the
 * layout come after the title.
 */
package com.miremex.widget.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * Top bar: a back button and the title (android:text); the views written inside it in the layout
 * follow on the right.
 */
public class BybTopbarCompat extends LinearLayout {
    private final ImageView left;
    private final TextView title;
    private OnTopbarClickListener listener;

    public BybTopbarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new ImageView(context);
        left.setImageResource(R.drawable.btn_back_grey);
        left.setContentDescription("返回");
        title = new TextView(context);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        // Index 0 of the array is android:text, which becomes the title text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        // 12dp converted to pixels; at density 2 this is 24 px on every side, which widens the
        // back button's touch area.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        left.setPadding(pad, pad, pad, pad);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the title all the space left after the back button and any
        // children.
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick();
                }
            }
        });
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTitleLongClick();
                }
                // Returning true consumes the long click, so no ordinary click follows it.
                return true;
            }
        });
    }

    public void setOnTopbarClickListener(OnTopbarClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopbarClickListener {
        void onLeftClick();

        void onTitleClick();

        void onRightClick();

        void onTitleLongClick();
    }
}
