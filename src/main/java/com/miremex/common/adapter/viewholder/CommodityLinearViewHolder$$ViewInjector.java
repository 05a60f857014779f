/*
 * Binds the row views of CommodityLinearViewHolder by id to its fields, and clears them again.
 * inject takes the same two steps for each field (find, then cast), and reset nulls the same
 * eleven fields.
 */
package com.miremex.common.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class CommodityLinearViewHolder$$ViewInjector<T extends CommodityLinearViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the source has no view with this id, naming the field in its
        // message. A layout missing any of these views therefore fails at injection rather than at
        // first use.
        view = finder.findRequiredView(source, R.id.img_commoditylinear, "field 'mainImage_iv'");
        // castView casts the view to the field's type and fails with the same field description if
        // the class doesn't match.
        target.mainImage_iv = finder.castView(view, R.id.img_commoditylinear, "field 'mainImage_iv'");
        view = finder.findRequiredView(source, R.id.source_commoditylinear, "field 'soure_tv'");
        target.soure_tv = finder.castView(view, R.id.source_commoditylinear, "field 'soure_tv'");
        view = finder.findRequiredView(source, R.id.price_commoditylinear, "field 'price_tv'");
        target.price_tv = finder.castView(view, R.id.price_commoditylinear, "field 'price_tv'");
        view = finder.findRequiredView(source, R.id.original_price_item_commoditylinear, "field 'original_price_tv'");
        target.original_price_tv = finder.castView(view, R.id.original_price_item_commoditylinear, "field 'original_price_tv'");
        view = finder.findRequiredView(source, R.id.title_commoditylinear, "field 'infoTitle_tv'");
        target.infoTitle_tv = finder.castView(view, R.id.title_commoditylinear, "field 'infoTitle_tv'");
        view = finder.findRequiredView(source, R.id.reviewcount_commoditylinear, "field 'reviewCount_tv'");
        target.reviewCount_tv = finder.castView(view, R.id.reviewcount_commoditylinear, "field 'reviewCount_tv'");
        view = finder.findRequiredView(source, R.id.time_commoditylinear, "field 'infoTime_tv'");
        target.infoTime_tv = finder.castView(view, R.id.time_commoditylinear, "field 'infoTime_tv'");
        view = finder.findRequiredView(source, R.id.commentcount_commoditylinear, "field 'commentcount_tv'");
        target.commentcount_tv = finder.castView(view, R.id.commentcount_commoditylinear, "field 'commentcount_tv'");
        view = finder.findRequiredView(source, R.id.tag_tv_commoditylinear, "field 'tag_tv'");
        target.tag_tv = finder.castView(view, R.id.tag_tv_commoditylinear, "field 'tag_tv'");
        view = finder.findRequiredView(source, R.id.reviewcount_iv_commoditylinear, "field 'reviewCount_iv'");
        target.reviewCount_iv = finder.castView(view, R.id.reviewcount_iv_commoditylinear, "field 'reviewCount_iv'");
        view = finder.findRequiredView(source, R.id.salestatus_iv_commoditylinear, "field 'saleStatu_iv'");
        target.saleStatu_iv = finder.castView(view, R.id.salestatus_iv_commoditylinear, "field 'saleStatu_iv'");
    }

    @Override
    public void reset(T target) {
        // Nulling the references lets the holder let go of its views after reset.
        target.mainImage_iv = null;
        target.soure_tv = null;
        target.price_tv = null;
        target.original_price_tv = null;
        target.infoTitle_tv = null;
        target.reviewCount_tv = null;
        target.infoTime_tv = null;
        target.commentcount_tv = null;
        target.tag_tv = null;
        target.reviewCount_iv = null;
        target.saleStatu_iv = null;
    }
}
