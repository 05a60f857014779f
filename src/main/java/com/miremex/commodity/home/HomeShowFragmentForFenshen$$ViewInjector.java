/*
 * Binds the two views of HomeShowFragmentForFenshen by id: inject finds content_layout and
 * search_iv in source, treating each as required, and casts them into the target's fields, while
 * reset sets both fields back to null.
 */
package com.miremex.commodity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HomeShowFragmentForFenshen$$ViewInjector<T extends HomeShowFragmentForFenshen> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
        target.content_layout = finder.castView(view, R.id.content_layout, "field 'content_layout'");
        view = finder.findRequiredView(source, R.id.search_iv, "field 'search_iv'");
        target.search_iv = finder.castView(view, R.id.search_iv, "field 'search_iv'");
    }

    @Override
    public void reset(T target) {
        target.content_layout = null;
        target.search_iv = null;
    }
}
