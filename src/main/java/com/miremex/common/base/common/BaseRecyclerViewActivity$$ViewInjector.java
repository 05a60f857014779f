/*
 * Binds the two views of the recycler activity layout: inject finds each id in source and casts it
 * into the target field, and reset nulls both fields.
 */
package com.miremex.common.base.common;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class BaseRecyclerViewActivity$$ViewInjector<T extends BaseRecyclerViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is not
    // found.
    view = finder.findRequiredView(source, R.id.recycler_activity_base_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_activity_base_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipelayout_activity_base_recyclerview, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_activity_base_recyclerview, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
