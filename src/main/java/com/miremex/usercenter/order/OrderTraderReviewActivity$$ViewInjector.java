/*
 * Binds the views of OrderTraderReviewActivity to its fields by layout ID. inject finds each
 * required view under the source and casts it to its field's type, and reset sets the same twelve
 * fields back to null. The string passed with each lookup names the field for the finder's error
 * when a view is missing or of the wrong type. A field added to the activity needs a line in both
 * methods.
 */
package com.miremex.usercenter.order;

import butterknife.ButterKnife;

import com.miremex.R;

/**
 * Hand-written ButterKnife injector for OrderTraderReviewActivity (no annotation processing runs).
 */
public class OrderTraderReviewActivity$$ViewInjector<T extends OrderTraderReviewActivity> implements ButterKnife.Injector<T> {
    /**
     * The fields are assigned directly, so they cannot be private; each cast takes its type from
     * the field it is assigned to.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.toggleBn = finder.castView(finder.findRequiredView(source, R.id.toggle_bn_ordertraderreview, "field 'toggleBn'"), R.id.toggle_bn_ordertraderreview, "field 'toggleBn'");
        // The good, medium and bad button IDs are spelled ordertradereview, while the other screen
        // IDs use ordertraderreview; each lookup fails unless the layout uses the same spelling.
        target.goodbn = finder.castView(finder.findRequiredView(source, R.id.good_bn_ordertradereview, "field 'goodbn'"), R.id.good_bn_ordertradereview, "field 'goodbn'");
        target.mediumbn = finder.castView(finder.findRequiredView(source, R.id.medium_bn_ordertradereview, "field 'mediumbn'"), R.id.medium_bn_ordertradereview, "field 'mediumbn'");
        target.badbn = finder.castView(finder.findRequiredView(source, R.id.bad_bn_ordertradereview, "field 'badbn'"), R.id.bad_bn_ordertradereview, "field 'badbn'");
        target.traderName_tv = finder.castView(finder.findRequiredView(source, R.id.tradername_tv_ordertraderreview, "field 'traderName_tv'"), R.id.tradername_tv_ordertraderreview, "field 'traderName_tv'");
        target.orderId_tv = finder.castView(finder.findRequiredView(source, R.id.orderid_tv_ordertraderreview, "field 'orderId_tv'"), R.id.orderid_tv_ordertraderreview, "field 'orderId_tv'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listview_ordertraderreview, "field 'listView'"), R.id.listview_ordertraderreview, "field 'listView'");
        target.reviewContent_et = finder.castView(finder.findRequiredView(source, R.id.reviewcontent_et_ordertraderreview, "field 'reviewContent_et'"), R.id.reviewcontent_et_ordertraderreview, "field 'reviewContent_et'");
        // The four rating bars use short IDs without the screen suffix.
        target.DeliverySpeed_Bar = finder.castView(finder.findRequiredView(source, R.id.ratingBar_delivery, "field 'DeliverySpeed_Bar'"), R.id.ratingBar_delivery, "field 'DeliverySpeed_Bar'");
        target.LogisticsSpeed_Bar = finder.castView(finder.findRequiredView(source, R.id.ratingBar_logistics, "field 'LogisticsSpeed_Bar'"), R.id.ratingBar_logistics, "field 'LogisticsSpeed_Bar'");
        target.Service_Bar = finder.castView(finder.findRequiredView(source, R.id.ratingBar_service, "field 'Service_Bar'"), R.id.ratingBar_service, "field 'Service_Bar'");
        target.AccordWithDescription_Bar = finder.castView(finder.findRequiredView(source, R.id.ratingBar_des, "field 'AccordWithDescription_Bar'"), R.id.ratingBar_des, "field 'AccordWithDescription_Bar'");
    }

    /**
     * Clears every field set by inject, so the activity no longer holds these views.
     */
    @Override
    public void reset(T target) {
        target.toggleBn = null;
        target.goodbn = null;
        target.mediumbn = null;
        target.badbn = null;
        target.traderName_tv = null;
        target.orderId_tv = null;
        target.listView = null;
        target.reviewContent_et = null;
        target.DeliverySpeed_Bar = null;
        target.LogisticsSpeed_Bar = null;
        target.Service_Bar = null;
        target.AccordWithDescription_Bar = null;
    }
}
