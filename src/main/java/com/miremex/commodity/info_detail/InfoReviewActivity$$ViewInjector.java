/*
 * Wires InfoReviewActivity's back button to back() and fills its tab strip and pager fields from
 * the layout through ButterKnife. reset clears the two fields again.
 */
package com.miremex.commodity.info_detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

/**
 * ButterKnife injector for InfoReviewActivity: the tab strip, the pager and the back button.
 */
public class InfoReviewActivity$$ViewInjector<T extends InfoReviewActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bn_backImageButton, "method 'back'");
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
        // double tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tabstrip_inforeviewactivity, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tabstrip_inforeviewactivity, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_inforeviewactivity, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_inforeviewactivity, "field 'viewPager'");
    }

    /**
     * The back button's listener isn't held in a field, so only the two views are cleared.
     */
    @Override
    public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
    }
}
