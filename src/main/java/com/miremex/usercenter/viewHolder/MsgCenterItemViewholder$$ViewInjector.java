/*
 * Binds four views from the message-center item layout into the MsgCenterItemViewholder fields,
 * and reset clears them again.
 */
package com.miremex.usercenter.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class MsgCenterItemViewholder$$ViewInjector<T extends MsgCenterItemViewholder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted text names the target
    // field, here iv_ivon, for that error.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_ivon'");
    target.iv_ivon = finder.castView(view, R.id.iv_icon, "field 'iv_ivon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_arrow_item_msg_center, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow_item_msg_center, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.bv_msg_count, "field 'badgeView'");
    target.badgeView = finder.castView(view, R.id.bv_msg_count, "field 'badgeView'");
  }

  /**
   * Nulls each bound field so the holder no longer keeps references to the views.
   */
  @Override public void reset(T target) {
    target.iv_ivon = null;
    target.tv_title = null;
    target.iv_arrow = null;
    target.badgeView = null;
  }
}
