/*
 * Binds MessageCenterActivity's swipe refresh layout and recycler view by id through ButterKnife.
 * Both lookups are required, so a missing view fails with the field name in the message.
 */
package com.miremex.usercenter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class MessageCenterActivity$$ViewInjector<T extends MessageCenterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipelayout_message_center, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_message_center, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_message_center, "field 'recyclerViewV2'");
    target.recyclerViewV2 = finder.castView(view, R.id.recyclerview_message_center, "field 'recyclerViewV2'");
  }

  /**
   * Clears both fields so the activity no longer holds the views after reset.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerViewV2 = null;
  }
}
