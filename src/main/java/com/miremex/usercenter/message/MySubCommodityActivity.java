package com.miremex.usercenter.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserSubscriptionByUserIDNetData;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.model.InfoListModel;

import java.util.Set;

/**
 * Lists commodities matching the user's push subscription tags in a two-column grid; the "管理"
 * button opens the subscription screen.
 */
public class MySubCommodityActivity extends BaseRecyclerViewActivity<InfoListModel> {

    private GetUserSubscriptionByUserIDNetData getUserSubscriptionByUserIDNetData;
    private CommodityGridAdapter commodityGridAdapter;
    private String subscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the network callback so a late response does not reach a destroyed activity.
        if (getUserSubscriptionByUserIDNetData != null) {
            getUserSubscriptionByUserIDNetData.closeListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的订阅");
        setRightbnTitleAndImage("管理", 0);

        getUserSubscriptionByUserIDNetData = new GetUserSubscriptionByUserIDNetData(mActivity);
        getUserSubscriptionByUserIDNetData.setArrayNetDataCallBack(getArrayNetDataCallBackV2());

        // subscription is the comma-separated list of push tags
        PushUtil pushUtil = new PushUtil(mActivity);
        // Example: tags {a, b, c} give "a,b,c"; a null or empty set gives "", which is still sent
        // to refreshData.
        Set<String> tagSet = pushUtil.getPushTagSet();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        if (tagSet != null) {
            for (String tag :
                    tagSet) {
                if (i == 0) {
                    sb.append(tag);
                } else {
                    sb.append("," + tag);
                }
                i++;
            }
        }
        // Kept in a field so pull-to-refresh reuses it, and onActivityResult can replace it.
        subscription = sb.toString();
        showLoadingBar();
        getUserSubscriptionByUserIDNetData.refreshData(subscription);
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        UIHelper.showPushSubActivity(mActivity);

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        // Created once and cached, so setAdapterListener and later calls work on the same adapter
        // that is bound to the list.
        if (commodityGridAdapter == null) {
            commodityGridAdapter = new CommodityGridAdapter(mActivity, getListDatas());
            commodityGridAdapter.setIsAddFooter(true);
        }
        return commodityGridAdapter;
    }

    @Override
    public void beginRefresh() {
        getUserSubscriptionByUserIDNetData.refreshData(subscription);
    }

    @Override
    public void beginLoadMore() {
        // Paging continues from the last refreshData call, so no subscription is passed here.
        getUserSubscriptionByUserIDNetData.loadMoreData();
    }

    @Override
    public void setAdapterListener() {
        commodityGridAdapter.setOnCommodityClickListener(new OnCommodityClickListener<InfoListModel>() {
            @Override
            public void onClick(InfoListModel listModel) {
                UIHelper.showInfoDetailActivity(mActivity, listModel.getInfoID(), listModel.getInfoType(), OrderSourceUtil.SourceType.SUBCOMMODITY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 31 is matched as a literal; only an OK result reloads the list. A missing
        // or null "SUBSCRIPTION" extra keeps the old tag string but still refreshes.
        if (requestCode == 31 && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra("SUBSCRIPTION") != null) {
                    subscription = data.getStringExtra("SUBSCRIPTION");
            }
            onRefresh();
        }
    }
}
