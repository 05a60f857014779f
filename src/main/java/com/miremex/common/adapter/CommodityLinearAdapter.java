/*
 * Shows items as rows, leaving inflation and binding to CommodityLinearViewHolder; the base
 * adapter supplies the list, the footer and click handling.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.viewholder.CommodityLinearViewHolder;
import com.miremex.library.model.InfoListModel;

import java.util.List;

/** Item rows (CommodityLinearViewHolder), one a line. */
public class CommodityLinearAdapter extends CommonBaseRecyclerAdapter<InfoListModel> {

    public CommodityLinearAdapter(Context mContext, List<InfoListModel> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new CommodityLinearViewHolder(mContext, parent);
    }

    /**
     * The cast holds because every item holder comes from onCreateCommonViewHolder, and footer
     * positions never reach this method.
     */
    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, InfoListModel item) {
        ((CommodityLinearViewHolder) holder).setData(item);
    }
}
