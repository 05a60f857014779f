/*
 * Lists the hot specials as a scrolling set of banner rows on top of HomeListFragment. createNet
 * picks the SpecialListQuery request and the Special model class. getRecyclerAdapter builds rows
 * with SpecialItemViewHolder over the list the base fragment keeps. setAdapterListener turns a tap
 * into opening the tapped special's page.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.commodity.home.HomeListFragment;
import com.miremex.commodity.home.HomeListNet;
import com.miremex.commodity.home.specialview.SpecialItemViewHolder;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;

/** 专题 热门: the hot specials (SpecialListQuery) as banners; a tap opens the special's items. */
public class SpecialFragment extends HomeListFragment<Special> {
    @Override
    protected HomeListNet<Special> createNet() {
        // The API name and model class decide which endpoint is read and how its rows are parsed.
        return new HomeListNet<>(mContext, API.SpecialListQuery, Special.class);
    }

    @Override
    protected CommonBaseRecyclerAdapter<Special> getRecyclerAdapter() {
        // The adapter reads the same list the base fragment fills, so no copy is passed in.
        CommonBaseRecyclerAdapter<Special> adapter = new CommonBaseRecyclerAdapter<Special>(mContext, getListDatas()) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                return new SpecialItemViewHolder(mContext, parent);
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, Special item) {
                ((SpecialItemViewHolder) holder).setData(item);
            }
        };
        // Turns on the adapter's footer row below the last special.
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void setAdapterListener() {
        mAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the base fragment's data list directly.
                Special s = getListDatas().get(position);
                // mContext is cast to Activity, so the fragment must run inside an Activity. The
                // parent special id, type and name are passed on.
                UIHelper.showSpecialActivity((Activity) mContext, s.getiParentSpecialID(), s.getBtSpecialType(), s.getStrParentSpecialName());
            }
        });
    }
}
