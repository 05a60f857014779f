package com.miremex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the home page.
 */
public class MyViewPager extends ViewPager {
    /**
     * Only the layout constructor exists, so the class adds nothing to ViewPager.
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
