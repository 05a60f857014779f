/*
 * Shows recommended commodities as a vertical list on top of BaseRecyclerViewFragment. The
 * overridden beginRefresh and beginLoadMore forward to GetInfoListNoTop, and its results go to the
 * listeners obtained from the base class. Setup starts the first refresh with the loading bar, and
 * tapping an item opens its detail screen.
 */
package com.miremex.commodity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.MainActivity;
import com.miremex.common.adapter.CommodityLinearAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetInfoListNoTop;
import com.miremex.library.model.InfoListModel;

//首页 推荐商品
public class HomeShowListViewFragmentV2 extends BaseRecyclerViewFragment<InfoListModel, MainActivity>{

    private GetInfoListNoTop getInfoList;
    private InfoListParams infoListParams;

    private CommodityLinearAdapter commodityLinearAdapter;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        // The adapter is built over getListDatas(), the same list the click handler reads, so
        // adapter positions match that list.
        commodityLinearAdapter = new CommodityLinearAdapter(getActivity(), getListDatas());
        commodityLinearAdapter.setIsAddFooter(true);
        return commodityLinearAdapter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        getInfoList = new GetInfoListNoTop(getActivity());
        // RECCHANELID is the full recommended list; GetInfoListNoTop is used for these requests
        // instead of GetInfoList.
        infoListParams = InfoListParams.creatWithChanelID(InfoListParams.RECCHANELID);
        // Both listeners are attached before beginRefresh below, so the first result already has a
        // receiver.
        getInfoList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getInfoList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        beginRefresh();
        showLoadingBar();
    }



    @Override
    public void beginRefresh() {
        // Each refresh reuses the params built once in initViewsAndEvents.
        getInfoList.refresh(infoListParams);
    }

    @Override
    public void beginLoadMore() {
        getInfoList.loadMore();
    }

    @Override
    public void setAdapterListener() {
        commodityLinearAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes getListDatas(), the list the adapter was built over.
                InfoListModel infoListModel = getListDatas().get(position);
                // SourceType.HAI marks clicks from this list when the detail screen opens; the
                // click is also logged as a commodity event.
                UIHelper.showInfoDetailActivity(baseActivity, infoListModel.getInfoID(), infoListModel.getInfoType(), OrderSourceUtil.SourceType.HAI);
                EventUtil.onEvent(baseActivity, EventUtil.EventID.HaitaoCommodityClick);
            }
        });
    }

    /**
     * The visibility hooks are empty; the list loads once on setup and then only through refresh
     * and load-more.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
