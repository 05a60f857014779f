/*
 * Builds one TextView per adapter page inside a LinearLayout held by the scroll view, and draws a
 * rectangle under the current tab in onDraw. setViewPager installs its own listener on the pager,
 * which records the position and swipe offset that onDraw uses and restyles the tabs when a page
 * is selected. It then forwards each event to the listener given to setOnPageChangeListener. The
 * style setters call updateTabs or invalidate, so they work before or after setViewPager.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager, with an indicator under the current page.
 * Tapping a tab selects its page; page changes are passed on to the listener set here.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * Index of the page the indicator starts from; during a swipe it is the left page of the two
     * shown.
     */
    private int current;
    /**
     * Fraction from 0 to 1 of the way from current toward the next tab.
     */
    private float pageOffset;
    private int textSize = 14;
    private int textColor = 0xFF666666;
    /**
     * 0 means no selected color is set, so the selected tab uses textColor like the others.
     */
    private int selectedColor;
    private int indicatorColor = 0xFFE0383E;
    private int indicatorHeight;
    private boolean shouldExpand = true;
    private boolean wrapIndicator;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // Without this, the container would skip onDraw and the indicator would never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 3 dp in pixels, rounded; setIndicatorHeight takes pixels directly.
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        // Only android:textColor is read from XML; when it is absent the default gray stays.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor});
        textColor = a.getColor(0, textColor);
        a.recycle();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Replaces any listener already set on the pager, so other code must listen through
        // setOnPageChangeListener instead.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                current = position;
                pageOffset = offset;
                // Redraws on every scroll frame, so the indicator follows the swipe.
                invalidate();
                if (delegate != null) {
                    delegate.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                current = position;
                // Only a page selection recolors the tabs; scrolling moves just the indicator.
                updateTabs();
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        // Old tabs are dropped, so calling setViewPager again rebuilds the tabs from the adapter's
        // current count and titles.
        tabsContainer.removeAllViews();
        // The pager must already have its adapter when this is called.
        PagerAdapter adapter = pager.getAdapter();
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            // Copied to a final local, so each click listener keeps its own page index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // With shouldExpand, width 0 and weight 1 split the row equally: 4 tabs on a 400 px
            // row get 100 px each. Otherwise each tab wraps its title plus 12 dp of padding on
            // each side, and the strip scrolls when the tabs overflow.
            tabsContainer.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts from the pager's current item, so the selected color is right before any page
        // event arrives.
        current = pager.getCurrentItem();
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabs();
    }

    public void setTabTextSelectedColorResource(int resId) {
        selectedColor = getResources().getColor(resId);
        updateTabs();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /** Tabs share the width equally (true) or take the width of their titles; call before setViewPager. */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    /** The indicator as wide as the title rather than the tab. */
    public void setShouldWrapIndicatorWidth(boolean wrap) {
        wrapIndicator = wrap;
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(textSize);
            // The selected tab gets selectedColor only when one has been set.
            tab.setTextColor(i == current && selectedColor != 0 ? selectedColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn before tabs exist, or when current points past them.
        if (count == 0 || current >= count) {
            return;
        }
        TextView tab = (TextView) tabsContainer.getChildAt(current);
        float left = tab.getLeft(), right = tab.getRight();
        // While swiping toward the next page, both edges slide linearly. With offset 0.25, a tab
        // at 0..100 and a next tab at 100..220 give an indicator at 25..130.
        if (pageOffset > 0 && current + 1 < count) {
            View next = tabsContainer.getChildAt(current + 1);
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        if (wrapIndicator) {
            // For example, a 120 px tab with a 60 px title is inset 30 px on each side. Math.max
            // keeps the inset from going negative when the title is wider than the tab.
            float inset = Math.max(0, (tab.getWidth() - tab.getPaint().measureText(tab.getText().toString())) / 2);
            left += inset;
            right -= inset;
        }
        paint.setColor(indicatorColor);
        // A strip indicatorHeight pixels tall along the bottom edge of the view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
    }
}
