/*
 * Sets the four colours of the pull-to-refresh progress bar from colour values. It does this by
 * reaching the private mProgressBar field and its setColorScheme method through reflection.
 */
package com.miremex.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * SwipeRefreshLayout with setColorSchemeColors, which support-v4 19.1.0 lacks (it only takes colour
 * resources); the colours go to the layout's progress bar.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeColors(int... colors) {
        // Colours repeat to fill four slots: (A, B) gives A, B, A, B. At least one colour is
        // needed, since i % 0 throws.
        int[] c = new int[4];
        for (int i = 0; i < 4; i++) {
            c[i] = colors[i % colors.length];
        }
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mProgressBar");
            field.setAccessible(true);
            Object bar = field.get(this);
            Method method = bar.getClass().getDeclaredMethod("setColorScheme", int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(bar, c[0], c[1], c[2], c[3]);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
