/*
 * Binds four views of HomeShowZhuanchangFragment by ID through ButterKnife: the title, the hot and
 * brand buttons and the app bar. inject must run before the fragment uses those fields, and reset
 * sets them back to null.
 */
package com.miremex.commodity.home.specialview;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HomeShowZhuanchangFragment$$ViewInjector<T extends HomeShowZhuanchangFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the ID is absent from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.title_zhuanchang, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_zhuanchang, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.btn_hot, "field 'btnHot'");
        target.btnHot = finder.castView(view, R.id.btn_hot, "field 'btnHot'");
        view = finder.findRequiredView(source, R.id.btn_brand, "field 'btnBrand'");
        target.btnBrand = finder.castView(view, R.id.btn_brand, "field 'btnBrand'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    }

    @Override
    public void reset(T target) {
        target.titleView = null;
        target.btnHot = null;
        target.btnBrand = null;
        target.appBarLayout = null;
    }
}
