package com.miremex.widget.pop_window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miremex.R;

/**
 * Tip shown over the cart button after an item went into the cart; a tap outside closes it.
 */
public class AddCartOkTipsPop extends PopupWindow {

    public AddCartOkTipsPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_add_cart_ok_tips, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent. A background must be set for outside touches to close the
        // popup on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
