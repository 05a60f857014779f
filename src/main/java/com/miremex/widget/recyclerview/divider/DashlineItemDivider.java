/*
 * Reserves a band under each item in getItemOffsets and draws the line inside it in onDraw. Both
 * take the band height from height, so the line and the band always match.
 */
package com.miremex.widget.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a grey dashed line, 1dp high, under every item.
 */
public class DashlineItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DashlineItemDivider() {
        paint.setColor(0xFFCCCCCC);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes are 8 px long with 4 px gaps, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height(parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int h = height(parent);
        paint.setStrokeWidth(h);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line is centred in the band because the stroke is h thick: at density 2, h is 2
            // and the line runs 1 px below the child's bottom.
            float y = child.getBottom() + h / 2f;
            c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }

    private static int height(View parent) {
        // The band is at least 1 px: density 0.4 rounds to 0 and becomes 1.
        return Math.max(1, Math.round(parent.getResources().getDisplayMetrics().density));
    }
}
