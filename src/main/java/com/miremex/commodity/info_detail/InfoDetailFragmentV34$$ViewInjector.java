/*
 * Binds the fragment's view fields to views found by id in a ButterKnife source, and clears them
 * again. inject looks up each of 32 ids with findRequiredView, casts the result to the field's
 * declared type with castView, and stores it on the target. reset sets the same 32 fields back to
 * null. inject needs a source whose view hierarchy already holds every id. reset belongs after the
 * views are no longer used, so the target stops holding on to them. The fields are package-private
 * in InfoDetailFragmentV34, so this class must sit in the same package to write them.
 */
package com.miremex.commodity.info_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

/**
 * The type bound lets one injector serve InfoDetailFragmentV34 and any subclass, writing straight
 * into the inherited fields.
 */
public class InfoDetailFragmentV34$$ViewInjector<T extends InfoDetailFragmentV34> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is independent of the others. A missing id makes findRequiredView throw at that
   * point, so the fields after it in this method stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the failure message; it plays no part in finding the
    // view.
    view = finder.findRequiredView(source, R.id.nickname_and_updatatime, "field 'nickNameAndUpdateTime_layout'");
    // castView checks the view against the field's type, so a layout that uses a different view
    // class for this id fails here at bind time rather than later in the fragment.
    target.nickNameAndUpdateTime_layout = finder.castView(view, R.id.nickname_and_updatatime, "field 'nickNameAndUpdateTime_layout'");
    view = finder.findRequiredView(source, R.id.pager_with_dot_info_detail_old, "field 'imagePager'");
    target.imagePager = finder.castView(view, R.id.pager_with_dot_info_detail_old, "field 'imagePager'");
    view = finder.findRequiredView(source, R.id.tv_info_title_info_detail_old, "field 'infoTitle_tv'");
    target.infoTitle_tv = finder.castView(view, R.id.tv_info_title_info_detail_old, "field 'infoTitle_tv'");
    view = finder.findRequiredView(source, R.id.tv_nickname_info_detail_old, "field 'nickName_tv'");
    target.nickName_tv = finder.castView(view, R.id.tv_nickname_info_detail_old, "field 'nickName_tv'");
    view = finder.findRequiredView(source, R.id.tv_update_time_info_detail_old, "field 'updateTime_tv'");
    target.updateTime_tv = finder.castView(view, R.id.tv_update_time_info_detail_old, "field 'updateTime_tv'");
    view = finder.findRequiredView(source, R.id.iv_tuijianren_info_detail_old, "field 'tuijianren_iv'");
    target.tuijianren_iv = finder.castView(view, R.id.iv_tuijianren_info_detail_old, "field 'tuijianren_iv'");
    view = finder.findRequiredView(source, R.id.tv_info_price_info_detail_old, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.tv_info_price_info_detail_old, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.tv_info_orig_price_info_detail_old, "field 'original_price_tv'");
    target.original_price_tv = finder.castView(view, R.id.tv_info_orig_price_info_detail_old, "field 'original_price_tv'");
    view = finder.findRequiredView(source, R.id.mall_layout_info_detail_old, "field 'mall_layout'");
    target.mall_layout = finder.castView(view, R.id.mall_layout_info_detail_old, "field 'mall_layout'");
    view = finder.findRequiredView(source, R.id.iv_country_flag, "field 'country_flag_iv'");
    target.country_flag_iv = finder.castView(view, R.id.iv_country_flag, "field 'country_flag_iv'");
    view = finder.findRequiredView(source, R.id.tv_gonghuoshang, "field 'mallName_tv'");
    target.mallName_tv = finder.castView(view, R.id.tv_gonghuoshang, "field 'mallName_tv'");
    view = finder.findRequiredView(source, R.id.container_xiaobianpingyu, "field 'containerXiaobianPingyu'");
    target.containerXiaobianPingyu = finder.castView(view, R.id.container_xiaobianpingyu, "field 'containerXiaobianPingyu'");
    view = finder.findRequiredView(source, R.id.tv_xiaobianpingyu, "field 'tvXiaobianPingyu'");
    target.tvXiaobianPingyu = finder.castView(view, R.id.tv_xiaobianpingyu, "field 'tvXiaobianPingyu'");
    view = finder.findRequiredView(source, R.id.brand_layout_info_detail_old, "field 'brand_layout'");
    target.brand_layout = finder.castView(view, R.id.brand_layout_info_detail_old, "field 'brand_layout'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'brand_iv'");
    target.brand_iv = finder.castView(view, R.id.iv_brand, "field 'brand_iv'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'brand_tv'");
    target.brand_tv = finder.castView(view, R.id.tv_brand, "field 'brand_tv'");
    view = finder.findRequiredView(source, R.id.tv_brand_intro, "field 'brand_info_tv'");
    target.brand_info_tv = finder.castView(view, R.id.tv_brand_intro, "field 'brand_info_tv'");
    // The old and new detail containers are both bound every time; the fragment decides later
    // which one stays visible.
    view = finder.findRequiredView(source, R.id.container_shangpinxiangqing_old, "field 'containerShangpinXiangqingOld'");
    target.containerShangpinXiangqingOld = finder.castView(view, R.id.container_shangpinxiangqing_old, "field 'containerShangpinXiangqingOld'");
    view = finder.findRequiredView(source, R.id.wv_content_info_detail_old, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_content_info_detail_old, "field 'webView'");
    view = finder.findRequiredView(source, R.id.container_shangpinxiangqing_new, "field 'containerShangpinXiangqingNew'");
    target.containerShangpinXiangqingNew = finder.castView(view, R.id.container_shangpinxiangqing_new, "field 'containerShangpinXiangqingNew'");
    view = finder.findRequiredView(source, R.id.container_ll_images, "field 'containerImages'");
    target.containerImages = finder.castView(view, R.id.container_ll_images, "field 'containerImages'");
    view = finder.findRequiredView(source, R.id.container_fatie, "field 'writeReview'");
    // writeReview is declared as a plain View, so the found view is stored without castView. The
    // all_mall_tv and all_brand_tv assignments below work the same way.
    target.writeReview = view;
    view = finder.findRequiredView(source, R.id.lv_pinglun, "field 'review_lv'");
    target.review_lv = finder.castView(view, R.id.lv_pinglun, "field 'review_lv'");
    view = finder.findRequiredView(source, R.id.btn_biyougentie, "field 'biyougentie_tv'");
    target.biyougentie_tv = finder.castView(view, R.id.btn_biyougentie, "field 'biyougentie_tv'");
    view = finder.findRequiredView(source, R.id.btn_daoshoupingjia, "field 'daoshoupingjia_tv'");
    target.daoshoupingjia_tv = finder.castView(view, R.id.btn_daoshoupingjia, "field 'daoshoupingjia_tv'");
    view = finder.findRequiredView(source, R.id.shaidan_layout_info_detail_old, "field 'shareOrder_layout'");
    target.shareOrder_layout = finder.castView(view, R.id.shaidan_layout_info_detail_old, "field 'shareOrder_layout'");
    view = finder.findRequiredView(source, R.id.hlv_xianguanshaidan, "field 'shareOrder_lv'");
    target.shareOrder_lv = finder.castView(view, R.id.hlv_xianguanshaidan, "field 'shareOrder_lv'");
    view = finder.findRequiredView(source, R.id.tv_mall_all, "field 'all_mall_tv'");
    target.all_mall_tv = view;
    view = finder.findRequiredView(source, R.id.container_tuihuo, "field 'tuihuoguize_layout'");
    target.tuihuoguize_layout = finder.castView(view, R.id.container_tuihuo, "field 'tuihuoguize_layout'");
    view = finder.findRequiredView(source, R.id.container_shangpinyuanlianjie, "field 'shangpinlianjie_layout'");
    target.shangpinlianjie_layout = finder.castView(view, R.id.container_shangpinyuanlianjie, "field 'shangpinlianjie_layout'");
    view = finder.findRequiredView(source, R.id.tv_brand_all, "field 'all_brand_tv'");
    target.all_brand_tv = view;
    view = finder.findRequiredView(source, R.id.drag_tips_tv_info_detail_old, "field 'drag_tips_tv'");
    target.drag_tips_tv = finder.castView(view, R.id.drag_tips_tv_info_detail_old, "field 'drag_tips_tv'");
  }

  /**
   * Clears every field that inject set, in the same order. After this, any fragment code that
   * reads these fields gets null instead of a stale view.
   */
  @Override public void reset(T target) {
    target.nickNameAndUpdateTime_layout = null;
    target.imagePager = null;
    target.infoTitle_tv = null;
    target.nickName_tv = null;
    target.updateTime_tv = null;
    target.tuijianren_iv = null;
    target.price_tv = null;
    target.original_price_tv = null;
    target.mall_layout = null;
    target.country_flag_iv = null;
    target.mallName_tv = null;
    target.containerXiaobianPingyu = null;
    target.tvXiaobianPingyu = null;
    target.brand_layout = null;
    target.brand_iv = null;
    target.brand_tv = null;
    target.brand_info_tv = null;
    target.containerShangpinXiangqingOld = null;
    target.webView = null;
    target.containerShangpinXiangqingNew = null;
    target.containerImages = null;
    target.writeReview = null;
    target.review_lv = null;
    target.biyougentie_tv = null;
    target.daoshoupingjia_tv = null;
    target.shareOrder_layout = null;
    target.shareOrder_lv = null;
    target.all_mall_tv = null;
    target.tuihuoguize_layout = null;
    target.shangpinlianjie_layout = null;
    target.all_brand_tv = null;
    target.drag_tips_tv = null;
  }
}
