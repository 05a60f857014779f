/*
 * Fetches pages through UserListNetData with the GetFansByUserID api and hands them to the base
 * activity's callback. The base's refresh and load-more hooks map to its refresh and loadMore.
 * Each row shows the follower's avatar and nickname.
 */
package com.miremex.usercenter.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.UserListNetData;
import com.miremex.usercenter.adapter.UserRowAdapter;

/** 我的粉丝: the users who follow the signed-in user, newest first. */
public class FansListActivity extends BaseRecyclerViewActivity<UserInfoModel> {
    private UserListNetData<UserInfoModel> net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的粉丝");
        // Created before onRefresh below, because beginRefresh calls net.
        net = new UserListNetData<>(this, "GetFansByUserID", UserInfoModel.class);
        // The callback is wired before the first request so the first page reaches the list.
        net.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        net.closeListener();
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
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommonBaseRecyclerAdapter<UserInfoModel> getRecyclerAdapter() {
        return new UserRowAdapter<UserInfoModel>(this, getListDatas()) {
            @Override
            protected void bind(Row row, UserInfoModel fan) {
                ImageLoader.getImageLoader(mContext).loadImage(fan.getHeadImage(), row.image);
                row.title.setText(fan.getNickname());
                // Every row shows the same fixed text, and the time view is never set.
                row.content.setText("关注了你");
            }
        };
    }

    /**
     * No row click action is registered.
     */
    @Override
    public void setAdapterListener() {
    }
}
