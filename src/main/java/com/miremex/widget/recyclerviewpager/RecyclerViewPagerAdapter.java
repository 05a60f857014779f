/*
 * Forwards view holder creation, binding, item count and view types to the wrapped adapter, so the
 * pager shows the same items as that adapter.
 */
package com.miremex.widget.recyclerviewpager;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter of a RecyclerViewPager: hands every call to the wrapped adapter.
 */
public class RecyclerViewPagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final RecyclerView.Adapter<VH> adapter;

    public RecyclerViewPagerAdapter(RecyclerViewPager viewPager, RecyclerView.Adapter<VH> adapter) {
        this.adapter = adapter;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // View types must also come from the wrapped adapter, since its onCreateViewHolder
        // receives the type.
        return adapter.getItemViewType(position);
    }
}
