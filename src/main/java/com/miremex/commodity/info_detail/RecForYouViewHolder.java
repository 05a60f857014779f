/*
 * Inflates a fixed layout and does nothing on bind or click, so every instance looks the same
 * whatever item it is bound to.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;

public class RecForYouViewHolder extends CommonBaseViewHolder{
    public RecForYouViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.viewholder_rec_for_you);
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onItemClickListener(View view) {

    }
}
