/*
 * Binds the product detail screen's views into fields of the activity by resource id, wires two
 * click handlers, and clears those fields on reset. For each view, inject calls findRequiredView,
 * which fails with the given description if the id is missing from the source, then castView
 * converts the view to the field's declared type. bottom_layout is assigned without a cast because
 * its field is a plain View. reset nulls the same twelve fields that inject assigns.
 */
package com.miremex.commodity.info_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.library.widget.slideview.VerticalScrollView;
import com.miremex.library.widget.slideview.VerticalSlide;
import com.miremex.widget.ChangeColorIconWithText;
import com.miremex.widget.hintview.BadgeView;

public class InfoDetailActivityV34$$ViewInjector<T extends InfoDetailActivityV34> implements ButterKnife.Injector<T>{

  /**
   * target is final so that the anonymous click listeners below can capture it and call back into
   * the activity after inject returns.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backtop_iv_infodetail_v4, "field 'backtop_iv'");
    target.backtop_iv = finder.castView(view, R.id.backtop_iv_infodetail_v4, "field 'backtop_iv'");
    view = finder.findRequiredView(source, R.id.scrollview_info_detail, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview_info_detail, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.hint_layout_infodetailv4, "field 'hint_layout'");
    target.hint_layout = finder.castView(view, R.id.hint_layout_infodetailv4, "field 'hint_layout'");
    view = finder.findRequiredView(source, R.id.bottom_layout_info_detail, "field 'bottom_layout'");
    target.bottom_layout = view;
    view = finder.findRequiredView(source, R.id.btn_star, "field 'btnStar'");
    target.btnStar = finder.castView(view, R.id.btn_star, "field 'btnStar'");
    // This view is used twice, as the btnCart field and as the click source for goToCart, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_goto_cart, "field 'btnCart' and method 'goToCart'");
    target.btnCart = finder.castView(view, R.id.btn_goto_cart, "field 'btnCart'");
    // The debouncing listener routes taps through doClick, and doClick forwards each tap to the
    // activity's goToCart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToCart();
        }
      });
    view = finder.findRequiredView(source, R.id.bv_cart_count_info_detail, "field 'cart_count_bv'");
    target.cart_count_bv = finder.castView(view, R.id.bv_cart_count_info_detail, "field 'cart_count_bv'");
    view = finder.findRequiredView(source, R.id.btn_goto_mart, "field 'btnGotoMart'");
    target.btnGotoMart = finder.castView(view, R.id.btn_goto_mart, "field 'btnGotoMart'");
    view = finder.findRequiredView(source, R.id.btn_sold_out, "field 'btnSoldOut'");
    target.btnSoldOut = finder.castView(view, R.id.btn_sold_out, "field 'btnSoldOut'");
    view = finder.findRequiredView(source, R.id.btn_popup_vote, "field 'btnPopupVote'");
    target.btnPopupVote = finder.castView(view, R.id.btn_popup_vote, "field 'btnPopupVote'");
    view = finder.findRequiredView(source, R.id.btn_zhijie_goumai, "field 'btnLijiGoumai'");
    target.btnLijiGoumai = finder.castView(view, R.id.btn_zhijie_goumai, "field 'btnLijiGoumai'");
    view = finder.findRequiredView(source, R.id.vertical_slide_info_detail, "field 'verticalSlide'");
    target.verticalSlide = finder.castView(view, R.id.vertical_slide_info_detail, "field 'verticalSlide'");
    // btn_top_more is only looked up to attach popUpMore; no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_top_more, "method 'popUpMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.popUpMore();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.backtop_iv = null;
    target.scrollView = null;
    target.hint_layout = null;
    target.bottom_layout = null;
    target.btnStar = null;
    target.btnCart = null;
    target.cart_count_bv = null;
    target.btnGotoMart = null;
    target.btnSoldOut = null;
    target.btnPopupVote = null;
    target.btnLijiGoumai = null;
    target.verticalSlide = null;
  }
}
