/*
 * Shows a list of FAQ entries of one request type, reading a timed cache first and going to the
 * network only when the cache is empty or cannot be parsed. initViewsAndEvents builds the request
 * and tries the cache, beginRefresh repeats the same check, and onRefreshSuccess stores the fresh
 * result under the same key for one day. The cache key, the request object and the cache helper
 * are shared by these methods, so setRequestType must run before initViewsAndEvents.
 */
package com.miremex.commodity.info_detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.commodity.info_detail.net.GetFaqMessagesByType;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.util.cache.TimerCacheUtil;
import com.miremex.widget.recyclerview.divider.DashlineItemDivider;

import java.util.List;

public class FaqFragment extends BaseRecyclerViewFragment<FaqMessagesModel,InfoDetailActivityV34> {


    FaqAdapter adapter;
    GetFaqMessagesByType getData;
    int requestType = 2;

    private TimerCacheUtil timerCacheUtil;

    /**
     * Appends the type to the cache key so each type caches separately, e.g. type 3 gives "faq3".
     * Each call appends again, and the request built later uses the type set here.
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
        cacheKey += requestType;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected CommonBaseRecyclerAdapter<FaqMessagesModel> getRecyclerAdapter() {
        adapter = new FaqAdapter(mContext,getListDatas());
        return adapter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        timerCacheUtil = TimerCacheUtil.getTimerCacheUtil(mContext);
        showLoadingBar();
        recyclerView.addItemDecoration(new DashlineItemDivider());
        recyclerView.setCanShowBackTopbn(false);
        getData = new GetFaqMessagesByType(getContext(),requestType);
        getData.setArrayNetDataCallBack(getArrayNetDataCallBackV2());

        // A cached list is passed to the refresh listener as a success, and the loading bar is
        // hidden here. A parse failure falls back to a network refresh.
        String cacheJSON = timerCacheUtil.getString(cacheKey);
        if(TextUtils.isEmpty(cacheJSON)){
            getData.refresh();
        }else {
            try {
                List<FaqMessagesModel> list = JSON.parseArray(cacheJSON,FaqMessagesModel.class);
                getOnRefreshListDataListener().onRefreshListDataSuccess(list);
                hideLoadingBar();
            }catch (Exception e){
                e.printStackTrace();
                getData.refresh();
            }
        }
    }

    @Override
    public void setAdapterListener() {

    }

    @Override
    public void beginRefresh() {
        // Same cache-first path as at startup, so a refresh within the cache lifetime shows cached
        // data instead of sending a request.
        String cacheJSON = timerCacheUtil.getString(cacheKey);
        if(TextUtils.isEmpty(cacheJSON)){
            getData.refresh();
        }else {
            try {
                List<FaqMessagesModel> list = JSON.parseArray(cacheJSON,FaqMessagesModel.class);
                getOnRefreshListDataListener().onRefreshListDataSuccess(list);
                hideLoadingBar();
            }catch (Exception e){
                e.printStackTrace();
                getData.refresh();
            }
        }
    }

    private String cacheKey = "faq";
    @Override
    public void onRefreshSuccess(Object o) {
        super.onRefreshSuccess(o);
        // Serialises whatever the base class received and keeps it for 24*60*60 = 86400 seconds
        // under the current key.
        String cacheJSON = JSON.toJSONString(o);
        // 1day
        timerCacheUtil.putString(cacheKey,cacheJSON,24*60*60L);
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getData.closeListener();
    }
}
