/*
 * Shows search suggestions as one flat RecyclerView list in which each group's header entry is
 * followed by that group's tags. The constructor flattens the groups once into
 * mHotTagGroupBeanList, and getItemCount, getItemViewType and onBindViewHolder read that list
 * rather than the base class's data. The row kind comes from whether an entry's tag URL is empty,
 * onCreateViewHolder inflates the matching layout, and only tag rows forward clicks to the
 * registered listener.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAssoAdapter extends CommonBaseRecyclerAdapter<HotTagGroupListBean> {

    /**
     * Values returned by getItemViewType; any other value falls back to the tag layout in
     * onCreateViewHolder.
     */
    private int ViewType_TagName = 1;
    private int ViewType_GroupName = 2;

    private List<HotTagGroupBean> mHotTagGroupBeanList;

    /**
     * For group A with tags a1, a2 and group B with tag b1, the flat list becomes [A, a1, a2, B,
     * b1] and getItemCount is 5. The list is built only here, so later changes to mDatas are not
     * reflected.
     */
    public SearchAssoAdapter(Context mContext, List<HotTagGroupListBean> mDatas) {
        super(mContext, mDatas);
        mHotTagGroupBeanList = new ArrayList<>();
        for (HotTagGroupListBean hotTagGroupListBean : mDatas){
            mHotTagGroupBeanList.add(new HotTagGroupBean(hotTagGroupListBean.getStrGroupUrl(),"",hotTagGroupListBean.getStrGroupName()));
            mHotTagGroupBeanList.addAll(hotTagGroupListBean.getListHotTag());
        }
    }

    /**
     * onCreateViewHolder and onBindViewHolder are overridden below without calling super, so rows
     * are built and bound there instead of in these hooks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotTagGroupListBean hotTagGroupListBean) {

    }

    /**
     * Only the flattened list is emptied. Because the item count comes from it, the list shows
     * nothing after the refresh.
     */
    public void clear() {
        if (mHotTagGroupBeanList != null) {
            mHotTagGroupBeanList.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position, HotTagGroupBean hotTagGroupBean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        // The position is captured for the click handler, and the listener is replaced on every
        // bind, so a recycled holder reports the position it was last bound to.
        final HotTagGroupBean hotTagGroupBean = mHotTagGroupBeanList.get(position);

        if(holder instanceof SearchAssoTagNameViewHolder){
            SearchAssoTagNameViewHolder searchAssoTagNameViewHolder = (SearchAssoTagNameViewHolder) holder;
            String tagName = hotTagGroupBean.getStrFullTagName();
            searchAssoTagNameViewHolder.tagName_tv.setText(tagName);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no registered listener, clicks are ignored.
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(position,hotTagGroupBean);
                    }
                }
            });
        }else if(holder instanceof SearchAssoGroupNameViewHolder){
            // Header rows get text only. Their holders are created just for the group view type,
            // so they never carry a click listener.
            SearchAssoGroupNameViewHolder searchAssoGroupNameViewHolder = (SearchAssoGroupNameViewHolder) holder;
            searchAssoGroupNameViewHolder.groupName_tv.setText(hotTagGroupBean.getStrTagName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if(viewType == ViewType_GroupName){
            View view = mLayoutInflater.inflate(R.layout.item_groupname_search_asso, parent,false);
            viewHolder = new SearchAssoGroupNameViewHolder(view);
        }else if(viewType == ViewType_TagName){
            View view = mLayoutInflater.inflate(R.layout.item_tagname_search_asso, parent,false);
            viewHolder = new SearchAssoTagNameViewHolder(view);
        }else {
            View view = mLayoutInflater.inflate(R.layout.item_tagname_search_asso, parent,false);
            viewHolder = new SearchAssoTagNameViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        HotTagGroupBean hotTagGroupBean =mHotTagGroupBeanList.get(position);

        // An entry with a null or empty tag URL is treated as a group header.
        if(TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl())){
            return ViewType_GroupName;
        }else {
            return  ViewType_TagName;
        }

    }

    @Override
    public int getItemCount() {
        return mHotTagGroupBeanList.size();
    }

    class SearchAssoTagNameViewHolder extends RecyclerView.ViewHolder{

        public TextView tagName_tv;

        public SearchAssoTagNameViewHolder(View itemView) {
            super(itemView);
            tagName_tv = (TextView) itemView.findViewById(R.id.tagname_tv);
        }

    }



    class SearchAssoGroupNameViewHolder extends RecyclerView.ViewHolder{

        public TextView groupName_tv;

        public SearchAssoGroupNameViewHolder(View itemView) {
            super(itemView);
            groupName_tv = (TextView) itemView.findViewById(R.id.groupname_tv);
        }

    }
}
