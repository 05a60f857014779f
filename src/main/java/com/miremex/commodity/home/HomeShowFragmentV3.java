/*
 * Builds the two-column home feed: one request loads the homepage modules, and when it succeeds a
 * second, paged request loads recommended items that fill the rest of the list. Pull-to-refresh,
 * the new-info hint and the error view's retry all restart this chain through onRefresh, while
 * reaching the end of the list only pages the item list. A pause time stored in seconds under
 * "pausetime" decides, each time the fragment becomes visible, whether the refresh hint appears.
 * Adapter click callbacks open detail, login, special or brand screens and log events.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.HomeShowAdapterV3;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetHomePageShowNetData;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页  通过recyclerview
 */

public class HomeShowFragmentV3  extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerViewV2.OnLoadMoreListener {

    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerViewV2 recyclerView;
    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * Hint offering fresh content after a long absence; clicking it runs onRefresh, and it hides
     * itself after a delay.
     */
    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;
    /**
     * The adapter holds both the homepage modules (setHomeShowBeanList) and the recommended items
     * (setInfoListModelList), and its view types decide the grid span of each row.
     */
    private HomeShowAdapterV3 mHomeShowAdapter;
    /**
     * Paged source of recommended items; it is refreshed only from the homepage success callback
     * and paged from onLoadMore.
     */
    private GetInfoList getInfoList;
    private InfoListParams infoListParams;
    /**
     * Null until initViewsAndEvents runs, which is why setPauseTime and shouldShowNewInfoTips
     * check it first.
     */
    private NftsCacheUtil nftsCacheUtil;
    /**
     * Used only to post the delayed hide of the hint; its queue is cleared before each new post
     * and when the fragment becomes invisible.
     */
    private Handler handler = new Handler();
    /**
     * Set when an automatic refresh starts and cleared only in onRefreshTimeout; while it is set,
     * initViewsAndEvents and onUserVisible do not start another automatic refresh.
     */
    private boolean isRefreshing = false;
    private GetHomePageShowNetData mGetHomePageShowNetData;

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        hasNewInfo_tv.setVisibility(View.GONE);
        // The spinner is turned on by hand because this method is also called directly from the
        // hint, the error view and the automatic starts, not only by the swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        // Only the homepage request starts here; the item list refresh follows from
        // onRefreshSuccess.
        mGetHomePageShowNetData.getData("",0);
    }

    @Override
    public void onLoadMore() {
        // Loads the next page of recommended items only; the homepage modules are not fetched
        // again, and the adapter shows its loading state until a result arrives.
        getInfoList.loadMore();
        mHomeShowAdapter.startLoading();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // The adapter is null before setup, which this check allows for; an empty adapter with no
        // refresh running means nothing has loaded yet, so a full refresh with the loading bar
        // starts.
        if (mHomeShowAdapter != null && mHomeShowAdapter.getItemCount() == 0 && !isRefreshing) {
            onRefresh();
            showLoadingBar();
            isRefreshing = true;
        } else if (shouldShowNewInfoTips()) {
            hasNewInfo_tv.setVisibility(View.VISIBLE);
            // The hint hides itself after 1e4 ms, which is 10 seconds; an earlier pending hide is
            // dropped first.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hasNewInfo_tv.setVisibility(View.GONE);
                }
            }, (long) 1e4);
        } else {
            hasNewInfo_tv.setVisibility(View.GONE);
        }

        // Forwards the visible state to the adapter on every path above; onUserInvisible forwards
        // the paired onPause.
        mHomeShowAdapter.onResume();
    }

    @Override
    protected void onUserInvisible() {
        // onUserVisible sets the hint again, so its pending hide is dropped here.
        handler.removeCallbacksAndMessages(null);
        // Records when the fragment was hidden, which the next onUserVisible compares against.
        setPauseTime();
        mHomeShowAdapter.onPause();
    }

    /**
     * Stores the current time as whole seconds (milliseconds divided by 1000) under "pausetime";
     * it does nothing before the cache is set up.
     */
    public void setPauseTime() {
        if (nftsCacheUtil != null) {
            long timestamp = new Date().getTime() / 1000;
            nftsCacheUtil.put("pausetime", timestamp);
        }
    }

    /**
     * True only if a pause time was stored and at least 600 seconds have passed since: paused at
     * 1000 and checked at 1700 gives 700, so the hint shows, while checked at 1500 gives 500, so
     * it does not. A stored 0 means no pause since setup and never shows the hint.
     */
    public boolean shouldShowNewInfoTips() {
        boolean shouldShow = false;
        if (nftsCacheUtil != null) {
            long pauseTimestap = nftsCacheUtil.getLong("pausetime", 0);
            if (pauseTimestap != 0) {
                long timestamp = new Date().getTime() / 1000;
                if (timestamp - pauseTimestap >= 600) {
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow;
    }

    @Override
    protected void initViewsAndEvents() {
        getInfoList = new GetInfoList(mContext);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        // Clearing the pause time on each setup means the hint cannot appear until the fragment
        // has been hidden at least once after this point.
        nftsCacheUtil.put("pausetime", 0);
        mGetHomePageShowNetData = new GetHomePageShowNetData(mContext);
        // The child app loads RECCHANELID; otherwise AllCHANEL is restricted to the mall URL from
        // the app meta data.
        if (!ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE) {
            infoListParams = InfoListParams.creatWithChanelID(InfoListParams.RECCHANELID);
        } else {
            infoListParams = InfoListParams.creatWithChanelIDAndMallUrl(InfoListParams.AllCHANEL, AppMetaData.getAppMetaData(mContext).mallUrl());
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        // The swipe gesture and reaching the end of the list both call back into this fragment's
        // onRefresh and onLoadMore.
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());
        mHomeShowAdapter = new HomeShowAdapterV3(mContext);
        recyclerView.setAdapter(mHomeShowAdapter);

        //创建一个GridLayoutLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        //设置RecyclerView的LayoutManager
        recyclerView.setLayoutManager(gridLayoutManager);
        //按item类型返回所占列数：类型3及未列出的类型占一列，其余列出的类型占满两列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mHomeShowAdapter.getItemViewType(position);
                int colum = 1;
                switch (viewType) {
                    case 1:
                        colum = 2;
                        break;
                    case 2:
                        colum = 2;
                        break;
                    case 3:
                        colum = 1;
                        break;
                    case 4:
                        colum = 2;
                        break;
                    case 5:
                        colum = 2;
                        break;
                    case 6:
                        colum = 2;
                        break;
                    case 7:
                        colum = 2;
                        break;
                    case 8:
                        colum = 2;
                        break;
                    case 9:
                        colum = 2;
                        break;
                    case 10:
                        colum = 2;
                        break;
                    default:
                        break;
                }
                return colum;
            }
        });
        //RecyclerView的点击事件
        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapterV3.OnItemClickListener() {

            @Override
            public void onPromotionViewItemClick(int position, PromotionModel promotionModel) {

                // A promotion pointing at the login page, over http or https and with or without a
                // trailing slash, is handled in the app instead of being opened as a web page.
                if (promotionModel.getProWebsite().replaceFirst("^https?://", "")
                        .matches("user.miremex.com/userlogin(/)?")) {
                    // The login promotion shows a one-button notice to users who are already
                    // logged in and opens the login screen for everyone else.
                    if (UserDataUtil.getInstance(mContext).isLogin()) {

                        UIHelper.showAlertDialogSingleBtn(((Activity) (mContext)), "温馨提示", mContext.getResources().getString(R.string.hadgetquantips), mContext.getResources().getString(R.string.hadgetquantips_bn));
                    } else {

                        UIHelper.showLoginActivity(((Activity) (mContext)), true);
                    }
                } else {

                    UIHelper.gotoView(promotionModel.getProWebsite(), promotionModel.getProName(), ((Activity) (mContext)));
                }

                // This event is logged for every promotion click, whichever path was taken above.
                EventUtil.onEvent(mContext, EventUtil.EventID.Advertisement);
            }

            @Override
            public void onMainViewItemClick(int position, MainMenuModel mainMenuModel) {
                UIHelper.showFunctionView(getActivity(), mainMenuModel);
                Map<String, String> map = new HashMap<>();
                // The "" + prefix turns each value into a string, and a null value becomes the
                // text "null" rather than failing.
                map.put("id", "" + mainMenuModel.getIcoID());
                map.put("name", "" + mainMenuModel.getIcoName());
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, map);
            }

            @Override
            public void onCommodityViewItemClick(InfoListModel infoListModel) {
                UIHelper.showInfoDetailActivity(mContext, infoListModel.getInfoID(), infoListModel.getInfoType(), OrderSourceUtil.SourceType.REC);
            }

            @Override
            public void onNewestOrderItemClick(NewestOrderBean newestOrderBean) {
                UIHelper.showInfoDetailActivity(mContext, newestOrderBean.getiInfoID(), newestOrderBean.getInfoType(), OrderSourceUtil.SourceType.NEWESTORDER);
            }

            @Override
            public void onNewestOrderLoadMoreItemClick(String title) {
                UIHelper.showNewestOrderCommodityActivity(((Activity) (mContext)), title);
            }

            @Override
            public void onSpecialViewItemClick(Special special) {
                UIHelper.showSpecialActivity(((Activity) (mContext)), special.getiParentSpecialID(), special.getBtSpecialType(), special.getStrParentSpecialName());
            }

            @Override
            public void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean) {
                UIHelper.showBrandExclusiveDetailActivity(((Activity) (mContext)), brandExclusiveBean.getiBrandExclusiveID(), brandExclusiveBean.getStrBrandExclusiveTitle());
            }

            @Override
            public void onExclusiveCommodityClick(listRecommendInfo recommendInfo) {
                UIHelper.showInfoDetailActivity(mContext, recommendInfo.getiInfoID(), recommendInfo.getInfoType(), OrderSourceUtil.SourceType.EXCLUSIVE);
            }

            @Override
            public void onExclusiveLoadMoreClick(String title) {
                UIHelper.showBrandExclusiveWithInfoActivity(((Activity) (mContext)), title);
            }
        });
        mGetHomePageShowNetData.setArrayNetDataCallBack(new ArrayNetDataCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onRefreshSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {
                // The raw cast lets the parsed HomeShowBean list be used as a BaseHomeBean list; a
                // copy is made so inserts do not touch the list being looped over.
                List<BaseHomeBean> tempHomeShowBeanList = (List) baseNetDataArrayBean.getJsonArray(HomeShowBean.class);
                List<BaseHomeBean> homeShowBeanList = new ArrayList<>(tempHomeShowBeanList);
                for (BaseHomeBean baseHomeBean : tempHomeShowBeanList) {
                    // Each brand-exclusive module is followed by its brand entries and then a view
                    // type 10 load-more row with the module's title. For example, [A, B with 3
                    // brands, C] gives index 1 for B, brands at 2 to 4 and the load-more row at
                    // 1+1+3 = 5: [A, B, b1, b2, b3, more, C].
                    if (((HomeShowBean) baseHomeBean).getModelType().equals(HomeShowBean.ModelType.BrandExclusiveData.name())) {
                        // The position is looked up in the copy because earlier inserts shift the
                        // positions of later modules.
                        int index = homeShowBeanList.lastIndexOf(baseHomeBean);
                        homeShowBeanList.addAll(index + 1, ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist());
                        HomeShowBean loadMore = new HomeShowBean();
                        loadMore.setTitle(((HomeShowBean) baseHomeBean).getTitle());
                        loadMore.setViewType(10);
                        homeShowBeanList.add(index + 1 + ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist().size(), loadMore);
                    }
                }
                // A view type 7 row always closes the module list, so it takes a full row ahead of
                // the recommended items.
                homeShowBeanList.add(new BaseHomeBean(7));
                mHomeShowAdapter.setHomeShowBeanList(homeShowBeanList);
                //刷新列表数据,准备在下拉刷新头部图片下 获取推荐商品
               getInfoList.refresh(infoListParams);
                // Scrolling back to the top makes the freshly replaced content visible from its
                // first row.
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onRefreshTimeout() {
                // Clearing the flag lets onUserVisible start a new automatic refresh later.
                isRefreshing = false;
                    // If modules are already shown, a failed refresh only shows a toast and keeps
                    // the old content; with nothing shown, the error view appears and its click
                    // retries with the loading bar.
                    if (mHomeShowAdapter.getHomeShowBeanList() != null && mHomeShowAdapter.getHomeShowBeanList().size() > 0) {
                        UIHelper.showNetErrorToast(mContext);
                        hideLoadingBar();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingBar();
                                onRefresh();
                            }
                        });
                    }
            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onComplete() {
                // Runs after the homepage request whatever its result, so the loading bar and the
                // spinner are always stopped.
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object listData) {
                // A refresh replaces the recommended items in the adapter, while load-more below
                // appends to them.
                mHomeShowAdapter.setInfoListModelList((ArrayList<InfoListModel>) listData);
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
            }
        });
        getInfoList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object listData) {
                mHomeShowAdapter.addInfoListModelList((List) listData);
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                // An empty page tells the adapter there are no more items.
                mHomeShowAdapter.loadNomore();
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // After a load-more timeout the adapter leaves its loading state as well as
                // showing the toast.
                mHomeShowAdapter.loadTimeout();
            }
        });
        getInfoList.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Runs after each item list request, ending the swipe spinner, the list's loading
                // state and the loading bar.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.onLoadingComplete();
                hideLoadingBar();
            }
        });
        hasNewInfo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onRefresh();
            }
        });

        // First automatic load, skipped if a refresh is already marked as running.
        if (!isRefreshing) {
            onRefresh();
            showLoadingBar();
            isRefreshing = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; this fragment handles no result itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
