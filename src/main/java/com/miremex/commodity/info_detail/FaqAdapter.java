/*
 * Binds FAQ entries to rows of a RecyclerView: the base adapter holds the list and hands each item
 * to onBindCommonViewHolder, which passes it to the FaqViewHolder made for every row.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.usercenter.FaqMessagesModel;

import java.util.List;

public class FaqAdapter extends CommonBaseRecyclerAdapter<FaqMessagesModel> {

    public FaqAdapter(Context mContext, List<FaqMessagesModel> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new FaqViewHolder(mContext,parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, FaqMessagesModel f) {
        // The cast holds because onCreateCommonViewHolder only makes FaqViewHolder instances.
        FaqViewHolder h = (FaqViewHolder) holder;
        h.setData(f);
    }
}
