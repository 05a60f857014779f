/*
 * Feeds OrderHelperBean items into a RecyclerView through the shared CommonBaseRecyclerAdapter.
 * Each row is an OrderLogisticHelperViewHolder that builds its own view and binds one bean. A
 * click listener set on the adapter is passed to each holder as it is bound.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.usercenter.message.OrderHelperBean;
import com.miremex.common.inter.OnOrderLogisticHelperClickListener;
import com.miremex.usercenter.viewHolder.OrderLogisticHelperViewHolder;

import java.util.List;

public class OrderLogisticHelperAdapter extends CommonBaseRecyclerAdapter<OrderHelperBean>{

    private OnOrderLogisticHelperClickListener onOrderLogisticHelperClickListener;

    public void setOnOrderLogisticHelperClickListener(OnOrderLogisticHelperClickListener onOrderLogisticHelperClickListener) {
        this.onOrderLogisticHelperClickListener = onOrderLogisticHelperClickListener;
    }

    public OrderLogisticHelperAdapter(Context mContext, List<OrderHelperBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {

        // The holder builds its own item view from the context and the parent.
        return new OrderLogisticHelperViewHolder(mContext,parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, OrderHelperBean orderHelperBean) {
        OrderLogisticHelperViewHolder orderLogisticHelperViewHolder = (OrderLogisticHelperViewHolder) holder;
        orderLogisticHelperViewHolder.setData(orderHelperBean);
        // The listener is only passed to the holder when one is set. If it is set after rows are
        // bound, visible rows get it only when they are bound again.
        if(onOrderLogisticHelperClickListener!=null){
            orderLogisticHelperViewHolder.setOnOrderLogisticHelperClickListener(onOrderLogisticHelperClickListener);
        }
    }

}
