/*
 * Binds HomeShowFragmentV3's recycler view, swipe layout and new-info text view from the layout by
 * id, and clears the three fields again in reset. findRequiredView makes each of the three views
 * mandatory.
 */
package com.miremex.commodity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HomeShowFragmentV3$$ViewInjector<T extends HomeShowFragmentV3> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
        target.hasNewInfo_tv = finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.hasNewInfo_tv = null;
    }
}
