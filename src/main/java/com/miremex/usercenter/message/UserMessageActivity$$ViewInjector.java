package com.miremex.usercenter.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.hintview.BadgeView;

public class UserMessageActivity$$ViewInjector<T extends UserMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.badge_layout, "field 'badge_layout'");
    target.badge_layout = (LinearLayout) finder.castView(view, R.id.badge_layout, "field 'badge_layout'");
    view = (View) finder.findRequiredView(source, R.id.tabs_userreview, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs_userreview, "field 'tabs'");
    view = (View) finder.findRequiredView(source, R.id.pager_userreview, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager_userreview, "field 'pager'");
    view = (View) finder.findRequiredView(source, R.id.commodity_message_badge_view, "field 'commodity_bv'");
    target.commodity_bv = (BadgeView) finder.castView(view, R.id.commodity_message_badge_view, "field 'commodity_bv'");
    view = (View) finder.findRequiredView(source, R.id.shareorder_message_badge_view, "field 'shareorder_bv'");
    target.shareorder_bv = (BadgeView) finder.castView(view, R.id.shareorder_message_badge_view, "field 'shareorder_bv'");
    view = (View) finder.findRequiredView(source, R.id.system_message_badge_view, "field 'system_bv'");
    target.system_bv = (BadgeView) finder.castView(view, R.id.system_message_badge_view, "field 'system_bv'");
  }

  @Override public void reset(T target) {
    target.badge_layout = null;
    target.tabs = null;
    target.pager = null;
    target.commodity_bv = null;
    target.shareorder_bv = null;
    target.system_bv = null;
  }
}
