/*
 * Binds UserMessageActivity's badge layout, tab strip, pager and three badge views by id with
 * ButterKnife. Each lookup is required, so a missing id fails with the field name in the message.
 * reset sets all six fields back to null.
 */
package com.miremex.usercenter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class UserMessageActivity$$ViewInjector<T extends UserMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.badge_layout, "field 'badge_layout'");
    target.badge_layout = finder.castView(view, R.id.badge_layout, "field 'badge_layout'");
    view = finder.findRequiredView(source, R.id.tabs_userreview, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_userreview, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager_userreview, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_userreview, "field 'pager'");
    // One badge view per notice tab, going by the ids: commodity, share order and system.
    view = finder.findRequiredView(source, R.id.commodity_message_badge_view, "field 'commodity_bv'");
    target.commodity_bv = finder.castView(view, R.id.commodity_message_badge_view, "field 'commodity_bv'");
    view = finder.findRequiredView(source, R.id.shareorder_message_badge_view, "field 'shareorder_bv'");
    target.shareorder_bv = finder.castView(view, R.id.shareorder_message_badge_view, "field 'shareorder_bv'");
    view = finder.findRequiredView(source, R.id.system_message_badge_view, "field 'system_bv'");
    target.system_bv = finder.castView(view, R.id.system_message_badge_view, "field 'system_bv'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after reset.
   */
  @Override public void reset(T target) {
    target.badge_layout = null;
    target.tabs = null;
    target.pager = null;
    target.commodity_bv = null;
    target.shareorder_bv = null;
    target.system_bv = null;
  }
}
