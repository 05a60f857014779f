/*
 * Lists brand exclusives through the shared HomeListFragment. createNet pages BrandExclusiveBean
 * from BrandExclusiveListQueryWithInfo, and getRecyclerAdapter binds each bean from getListDatas()
 * with BrandExclusiveViewHolder. Taps are wired per row during the bind. The image and the "more"
 * tile both open BrandExclusiveDetailActivity with that bean's ID and title, and an item opens its
 * detail page tagged EXCLUSIVE.
 */
package com.miremex.commodity.home.brandexclusive;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.commodity.home.HomeListFragment;
import com.miremex.commodity.home.HomeListNet;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;

/**
 * 专题 品牌: the brand exclusives with their items (BrandExclusiveListQueryWithInfo). The image or
 * the "more" tile opens the brand's items, an item its page.
 */
public class BrandExclusiveWithInfoFragment extends HomeListFragment<BrandExclusiveBean> {
    @Override
    protected HomeListNet<BrandExclusiveBean> createNet() {
        return new HomeListNet<>(mContext, API.BrandExclusiveListQueryWithInfo, BrandExclusiveBean.class);
    }

    @Override
    protected CommonBaseRecyclerAdapter<BrandExclusiveBean> getRecyclerAdapter() {
        CommonBaseRecyclerAdapter<BrandExclusiveBean> adapter = new CommonBaseRecyclerAdapter<BrandExclusiveBean>(mContext, getListDatas()) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                return new BrandExclusiveViewHolder(mContext, parent);
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final BrandExclusiveBean bean) {
                // mContext must be an Activity, or this cast throws ClassCastException when a row
                // is bound.
                final Activity act = (Activity) mContext;
                ((BrandExclusiveViewHolder) holder).setData(bean,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIHelper.showBrandExclusiveDetailActivity(act, bean.getiBrandExclusiveID(), bean.getStrBrandExclusiveTitle());
                            }
                        },
                        new BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener() {
                            @Override
                            public void onItemClick(listRecommendInfo info) {
                                // Opens the recommendation with its own info ID and info type.
                                UIHelper.showInfoDetailActivity(act, info.getiInfoID(), info.getInfoType(), OrderSourceUtil.SourceType.EXCLUSIVE);
                            }

                            // Goes to the same detail screen as the image tap, with the same ID
                            // and title.
                            @Override
                            public void onClickLoadMore() {
                                UIHelper.showBrandExclusiveDetailActivity(act, bean.getiBrandExclusiveID(), bean.getStrBrandExclusiveTitle());
                            }
                        });
            }
        };
        // Turns on the adapter's footer row.
        adapter.setIsAddFooter(true);
        return adapter;
    }

    /**
     * Left empty, because every click is already attached per row in onBindCommonViewHolder.
     */
    @Override
    public void setAdapterListener() {
    }
}
