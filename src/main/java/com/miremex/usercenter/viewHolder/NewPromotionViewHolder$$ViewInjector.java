/*
 * Binds the single promotion image from the item layout into the holder's imageView field.
 */
package com.miremex.usercenter.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class NewPromotionViewHolder$$ViewInjector<T extends NewPromotionViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_new_promotionview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_new_promotionview, "field 'imageView'");
  }

  /**
   * Clears the field so the holder drops its view reference.
   */
  @Override public void reset(T target) {
    target.imageView = null;
  }
}
