/*
 * Row holder that only inflates item_diver; it shows no data and ignores taps.
 */
package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;

/**
 * A divider row between groups of a list.
 */
public class DiverViewHolder extends CommonBaseViewHolder<Object> {
    public DiverViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_diver);
    }

    /**
     * The bound object is ignored, so any item, even null, can stand for a divider.
     */
    @Override
    public void setData(Object o) {
    }

    @Override
    public void onItemClickListener(View itemView) {
    }
}
