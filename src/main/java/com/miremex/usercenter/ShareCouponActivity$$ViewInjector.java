/*
 * Wires the views of ShareCouponActivity from its layout. Each view is fetched as required and
 * cast into the target field. Three of the views also get click listeners, which call showrule,
 * Share with the clicked view, or Copy on the target. reset nulls the five fields but leaves the
 * listeners on the views.
 */
package com.miremex.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

/**
 * Hand-written ButterKnife injector for ShareCouponActivity: its five views and three click
 * handlers.
 */
public class ShareCouponActivity$$ViewInjector<T extends ShareCouponActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first two fields get no listener, so each is looked up and cast in one expression.
        target.mainImage_iv = finder.castView(finder.findRequiredView(source, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'"), R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
        target.activity_time_tv = finder.castView(finder.findRequiredView(source, R.id.activity_time_sharecoupon, "field 'activity_time_tv'"), R.id.activity_time_sharecoupon, "field 'activity_time_tv'");
        // This message names both the field and its method, so a missing view reports both.
        view = finder.findRequiredView(source, R.id.des_tv_sharecoupon, "field 'des_tv' and method 'showrule'");
        target.des_tv = finder.castView(view, R.id.des_tv_sharecoupon, "field 'des_tv'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.showrule();
            }
        });
        // target is final so the anonymous listeners below can call it.
        view = finder.findRequiredView(source, R.id.share_bn_sharecoupon, "field 'share_bn' and method 'Share'");
        target.share_bn = finder.castView(view, R.id.share_bn_sharecoupon, "field 'share_bn'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Share receives the clicked view.
                target.Share(v);
            }
        });
        view = finder.findRequiredView(source, R.id.copylink_sharecoupon, "field 'copylink_bn' and method 'Copy'");
        target.copylink_bn = finder.castView(view, R.id.copylink_sharecoupon, "field 'copylink_bn'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.Copy();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mainImage_iv = null;
        target.activity_time_tv = null;
        target.des_tv = null;
        target.share_bn = null;
        target.copylink_bn = null;
    }
}
