package com.miremex.commodity.home.brandexclusive;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.commodity.home.HomeListNet;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;

/**
 * 专题 品牌: the brand exclusives with their items (BrandExclusiveListQueryWithInfo). The image or
 * the "more" tile opens the brand's items, an item its page.
 */
public class BrandExclusiveWithInfoFragment extends BaseRecyclerViewFragment<BrandExclusiveBean, Activity> {
    private HomeListNet<BrandExclusiveBean> net;
    private OnBackTopBtnClickListener onBackTopBtnClickListener;

    public void setOnBackTopBtnClickListener(OnBackTopBtnClickListener listener) {
        onBackTopBtnClickListener = listener;
    }

    /** Scrolls the list to its top and tells the listener. */
    public void backToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (onBackTopBtnClickListener != null) {
            onBackTopBtnClickListener.onBackTopBtnClick();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        recyclerView.setBacktopbn(getBackTopIv(), v -> backToTop());
        net = new HomeListNet<>(mContext, API.BrandExclusiveListQueryWithInfo, BrandExclusiveBean.class);
        net.setOnRefreshListDataListener(getOnRefreshListDataListener());
        net.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        beginRefresh();
        showLoadingBar();
    }

    @Override
    public void beginRefresh() {
        net.refresh();
    }

    @Override
    public void beginLoadMore() {
        net.loadMore();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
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
                final Activity act = (Activity) mContext;
                ((BrandExclusiveViewHolder) holder).setData(bean,
                        v -> UIHelper.showBrandExclusiveDetailActivity(act, bean.getiBrandExclusiveID(), bean.getStrBrandExclusiveTitle()),
                        new BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener() {
                            @Override
                            public void onItemClick(listRecommendInfo info) {
                                UIHelper.showInfoDetailActivity(act, info.getiInfoID(), info.getInfoType(), OrderSourceUtil.SourceType.EXCLUSIVE);
                            }

                            @Override
                            public void onClickLoadMore() {
                                UIHelper.showBrandExclusiveDetailActivity(act, bean.getiBrandExclusiveID(), bean.getStrBrandExclusiveTitle());
                            }
                        });
            }
        };
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void setAdapterListener() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
