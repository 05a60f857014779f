/*
 * Binds six views from the order logistics helper item layout into OrderLogisticHelperViewHolder:
 * a time label, a commodity image, title and description labels, and the logistics-detail and
 * order-detail buttons. inject looks up each id and casts the view to its field type; reset nulls
 * all six fields.
 */
package com.miremex.usercenter.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class OrderLogisticHelperViewHolder$$ViewInjector<T extends OrderLogisticHelperViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and castView casts the found view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_time_orderlogistic_helper, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time_orderlogistic_helper, "field 'tv_time'");
    // The layout id is spelled iv_commcodity while the field is iv_commodity; the quoted text
    // names the field in error messages.
    view = finder.findRequiredView(source, R.id.iv_commcodity_orderlogistic_helper, "field 'iv_commodity'");
    target.iv_commodity = finder.castView(view, R.id.iv_commcodity_orderlogistic_helper, "field 'iv_commodity'");
    view = finder.findRequiredView(source, R.id.tv_title_orderlogistic_helper, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title_orderlogistic_helper, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_des_orderlogistic_helper, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des_orderlogistic_helper, "field 'tv_des'");
    // Both buttons are bound the same way as the labels and are later given click handlers by the
    // holder.
    view = finder.findRequiredView(source, R.id.btn_logistic_detail_orderlogistic_helper, "field 'btn_logistic_detail'");
    target.btn_logistic_detail = finder.castView(view, R.id.btn_logistic_detail_orderlogistic_helper, "field 'btn_logistic_detail'");
    view = finder.findRequiredView(source, R.id.btn_order_detail_orderlogistic_helper, "field 'btn_order_detail'");
    target.btn_order_detail = finder.castView(view, R.id.btn_order_detail_orderlogistic_helper, "field 'btn_order_detail'");
  }

  /**
   * Clears every bound field so the views are no longer referenced by the holder.
   */
  @Override public void reset(T target) {
    target.tv_time = null;
    target.iv_commodity = null;
    target.tv_title = null;
    target.tv_des = null;
    target.btn_logistic_detail = null;
    target.btn_order_detail = null;
  }
}
