package com.miremex.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A tab button of the 专题 page: red text on a white bar when selected, grey otherwise. */
public class ZhuanChangButton extends TextView {

    public ZhuanChangButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the grey text at once, since the colour is set only inside setSelected.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The colours are ARGB values: red when selected, grey otherwise.
        setTextColor(selected ? 0xFFE0383E : 0xFF828282);
    }
}
