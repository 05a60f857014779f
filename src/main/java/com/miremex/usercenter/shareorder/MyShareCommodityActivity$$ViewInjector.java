/*
 * Binds the tab strip and view pager of MyShareCommodityActivity by layout ID, each as a required
 * view cast to its field's type; reset sets both fields back to null.
 */
package com.miremex.usercenter.shareorder;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class MyShareCommodityActivity$$ViewInjector<T extends MyShareCommodityActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.tab_mysharecommodity, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.tab_mysharecommodity, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.viewpager_mysharecommodity, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_mysharecommodity, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.tabStrip = null;
    target.viewPager = null;
  }
}
