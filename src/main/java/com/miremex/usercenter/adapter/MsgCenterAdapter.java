/*
 * Feeds a RecyclerView message-center list that mixes item, divider and promotion rows, chosen by
 * each bean's own view type. Badge numbers for item rows are not stored in the list; they are read
 * from a shared MessageCountBean at bind time by item type, so replacing or resetting that bean
 * and refreshing updates every badge. Clicks on item and promotion rows pass the bound bean to an
 * optional listener.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.usercenter.message.BaseMsgCenterBean;
import com.miremex.common.bean.usercenter.message.MessageCountBean;
import com.miremex.common.bean.usercenter.message.MsgCenterBean;
import com.miremex.common.bean.usercenter.message.NewPromotionbean;
import com.miremex.common.inter.OnMessageCenterItemClickListener;
import com.miremex.common.util.Const;
import com.miremex.usercenter.viewHolder.DiverViewHolder;
import com.miremex.usercenter.viewHolder.MsgCenterItemViewholder;
import com.miremex.usercenter.viewHolder.NewPromotionViewHolder;

import java.util.List;

public class MsgCenterAdapter extends CommonBaseRecyclerAdapter<BaseMsgCenterBean> {
    /**
     * Read on every item-row bind; it must be non-null then, since its getters are called
     * directly.
     */
    private MessageCountBean messageCountBean;

    private OnMessageCenterItemClickListener onMessageCenterItemClickListener;

    public void setOnMessageCenterItemClickListener(OnMessageCenterItemClickListener onMessageCenterItemClickListener) {
        this.onMessageCenterItemClickListener = onMessageCenterItemClickListener;
    }

    public MsgCenterAdapter(Context mContext, List<BaseMsgCenterBean> mDatas, MessageCountBean messageCountBean) {
        super(mContext, mDatas);
        this.messageCountBean = messageCountBean;
    }

    public void setMessageCountBean(MessageCountBean messageCountBean) {
        this.messageCountBean = messageCountBean;
        notifyDataSetChanged();
    }

    public void resetMessageCount(){

        // Replaced by a newly constructed bean, and the full refresh makes every item row rebind
        // and show its counts.
        messageCountBean = new MessageCountBean();

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any unknown view type falls back to the item holder, so beans with such a type must be
        // MsgCenterBean.
        switch (viewType){
            case Const.MessageViewType.ITEM://item
                viewHolder = new MsgCenterItemViewholder(mContext,parent);
                break;
            case Const.MessageViewType.DIVIDER://平分线
                viewHolder = new DiverViewHolder(mContext,parent);
                break;
            case Const.MessageViewType.PROMOTIOM://new promotion
                viewHolder = new NewPromotionViewHolder(mContext,parent);
                break;
            default:
                viewHolder = new MsgCenterItemViewholder(mContext,parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, BaseMsgCenterBean baseMsgCenterBean) {

        // Divider rows get no binding; the casts require that an ITEM-type bean is a MsgCenterBean
        // and a PROMOTIOM-type bean is a NewPromotionbean, otherwise a ClassCastException follows.
        if (holder instanceof MsgCenterItemViewholder){
            onBindItemViewHolder((MsgCenterItemViewholder) holder, (MsgCenterBean) baseMsgCenterBean);
        }else if (holder instanceof NewPromotionViewHolder){
            onBindNewPromotionViewHolder((NewPromotionViewHolder) holder, (NewPromotionbean) baseMsgCenterBean);
        }
    }

    /**
     * Appends promotions after all existing rows and refreshes the whole list.
     */
    public void addData(List<NewPromotionbean> datas){
    mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    void onBindItemViewHolder(MsgCenterItemViewholder viewholder, final MsgCenterBean msgCenterBean){
        // The count is written into the bean itself on each bind; item types not listed keep
        // whatever badge the bean already had.
        switch (msgCenterBean.getItemType()){
            case Const.MessageItemType.NewFans:
                msgCenterBean.setBadgeCount(messageCountBean.getFansCount());

                break;
            case Const.MessageItemType.NewReview:
                msgCenterBean.setBadgeCount(messageCountBean.getReviewCount());
                break;
            case Const.MessageItemType.NewZan:
                msgCenterBean.setBadgeCount(messageCountBean.getPraiseCount());
                break;
            case Const.MessageItemType.NewNotice:
                msgCenterBean.setBadgeCount(messageCountBean.getSystemMessageCount());
                break;
        }

        viewholder.setData(msgCenterBean);

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it can be set after rows are bound.
                if (onMessageCenterItemClickListener != null){
                    onMessageCenterItemClickListener.onItemClick(msgCenterBean);
                }

            }
        });
    }

    void onBindNewPromotionViewHolder(NewPromotionViewHolder viewHolder,final NewPromotionbean newPromotionbean){

        viewHolder.setData(newPromotionbean);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMessageCenterItemClickListener != null){
                    onMessageCenterItemClickListener.onItemClick(newPromotionbean);
                }

            }
        });


    }

    @Override
    public int getItemViewType(int position) {

        // Positions at or past mDatas.size() use the base class's view type instead of a bean's.
        if (position < mDatas.size()){
            return mDatas.get(position).getViewType();
        }

        return super.getItemViewType(position);
    }
}
