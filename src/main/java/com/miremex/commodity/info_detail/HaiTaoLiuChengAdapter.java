/*
 * Drives a RecyclerView that mixes several row kinds in one list of beans. Each bean reports its
 * own view type, onCreateViewHolder maps that type to a holder class, and onBindViewHolder casts
 * the bean back to the matching model for binding. Items are added through add and addList, which
 * redraw the whole list only when asked. Clicks on commodity rows go to the listener set with
 * setOnItemClickListener.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.inter.OnItemClickListener;
import com.miremex.common.util.Const;
import com.miremex.library.model.BaseBean;
import com.miremex.library.model.InfoListModel;
import com.miremex.usercenter.viewHolder.DiverViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HaiTaoLiuChengAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BaseBean>mDatas;
    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private OnItemClickListener<InfoListModel> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Passing false lets callers batch several appends and notify once. The list changes even when
     * no redraw is requested.
     */
    public void addList(List<? extends BaseBean> baseBeanList, boolean sholdNotify) {
        mDatas.addAll(baseBeanList);
        if(sholdNotify)
            notifyDataSetChanged();
    }

    public void add(BaseBean baseBean, boolean shouldNotify) {
        mDatas.add(baseBean);
        if(shouldNotify)
            notifyDataSetChanged();
    }


    public HaiTaoLiuChengAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<BaseBean>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Unknown types fall back to the divider holder, so a bean of any type still gets a row.
        if(viewType == Const.HaiTaoLiuChengType.viewType_faq){
            viewHolder = new HaiTaoLiuChengViewHolder(mContext,parent);
        }else if(viewType == Const.HaiTaoLiuChengType.viewType_line){
            viewHolder = new DiverViewHolder(mContext,parent);
        }else if(viewType == Const.HaiTaoLiuChengType.viewType_Commodity){

            viewHolder = new MaylikeCommodityViewHolder(mContext,parent);
        }else if(viewType == Const.HaiTaoLiuChengType.viewType_RecForYou){
            viewHolder = new RecForYouViewHolder(mContext,parent);
        }else {
            viewHolder = new DiverViewHolder(mContext,parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only FAQ and commodity rows are bound. Divider, recommendation and any other rows keep
        // what their holder set up. The casts rely on each bean's view type matching its class.
        switch (getItemViewType(position)){
            case Const.HaiTaoLiuChengType.viewType_faq:
                FaqMessagesModel faqMessagesModel = (FaqMessagesModel) mDatas.get(position);
                onBindHaiTaoLiuChengViewHolder((HaiTaoLiuChengViewHolder)holder,faqMessagesModel);
                break;
            case Const.HaiTaoLiuChengType.viewType_Commodity:
                InfoListModel infoListModel = (InfoListModel) mDatas.get(position);
                onBindMayLikeCommodityViewHolder((MaylikeCommodityViewHolder)holder,infoListModel);
            break;
            default:
        }

    }

    private void onBindHaiTaoLiuChengViewHolder(HaiTaoLiuChengViewHolder viewHolder,FaqMessagesModel faqMessagesModel){
        viewHolder.setData(faqMessagesModel);
    }
    private void onBindMayLikeCommodityViewHolder(MaylikeCommodityViewHolder viewHolder,final InfoListModel infoListModel){
        viewHolder.setData(infoListModel);
        // A new listener is attached on every bind, so the click reports the model now shown in
        // this recycled row, always with position 0.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(infoListModel,0);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // The bean decides the view type, so a mixed list needs no separate type table.
        BaseBean baseBean = mDatas.get(position);
        return  baseBean.getViewType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}
