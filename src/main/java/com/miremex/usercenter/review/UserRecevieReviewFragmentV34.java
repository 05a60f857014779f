/*
 * A page of review items fetched in pages through GetUserReivewByUserIDNetData. Pulling to refresh
 * replaces the list, and reaching the list end appends the next page. Results arrive in callbacks
 * that fill infoList, the same list the adapter displays, so they only need to notify the adapter.
 * setMySendReview must be called before onActivityCreated, because the flag is copied into the
 * fetcher there. It chooses between sent and received reviews.
 */
package com.miremex.usercenter.review;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseFragment;
import com.miremex.common.bean.usercenter.UserReceiveReviewModelV34;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserReivewByUserIDNetData;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserRecevieReviewFragmentV34 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyListView.OnLoadingListener {
    private ArrayList<UserReceiveReviewModelV34> infoList;
    private MyListView listview;
    private UserReceiveReviewAdapterV34 adapter;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private UserReviewActivityV34 ua;
    private final String TAG = "UserRecevieReviewFragmentV34";
    private int pageIndex = 0;
    /**
     * Package-visible and false by default, so an instance that is never configured is the
     * received-reviews page.
     */
    boolean isMySendReview;

    public  void setMySendReview(boolean mySendReview) {
        isMySendReview = mySendReview;
    }


    @Override
    public void onPause() {
        super.onPause();
        EventUtil.onPageEnd(getActivity(),TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventUtil.onPageStart(getActivity(), TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getData is created only in onActivityCreated, so it may still be null if the fragment is
        // destroyed before then.
        if(getData!=null)
            getData.closeListener();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setContentLayout(R.layout.main_myreview);
        appDataHelper = AppDataHelper.getAppDataHelper(getActivity());

        // The cast requires this fragment to be hosted by UserReviewActivityV34; the reference is
        // used when opening item details.
        ua=(UserReviewActivityV34)getActivity();
        userInfoModel=appUtil.getUserinfo();
        // The fetcher must exist before setlistener, which registers the result callback on it,
        // and before onRefresh starts the first request.
        getData=new GetUserReivewByUserIDNetData(getActivity());
        getData.setMySendReview(isMySendReview);
        init();
        setlistener();
        initData();
        // infoList is created just above, so it exists before any callback can touch it.
        onRefresh();
    }

    public void init() {
        listview = (MyListView) getView().findViewById(R.id.listview_usersendreview);
        swipeRefreshLayout = (MySwipeRefreshLayout) getView().findViewById(R.id.swipelayout_usersendreview);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));

    }

    private void initData() {
        infoList = new ArrayList<UserReceiveReviewModelV34>();
    }

    public void setlistener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnLoadingListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                //底部加载更多的菊花footview点击事件和一直显示的空view的点击事件
                if (arg1 == listview.getFootView() || position == infoList.size()) {
                    return;
                }
                // An empty list here means nothing loaded yet, so a tap reports a network problem
                // instead of opening a detail page.
                if (infoList != null && infoList.size() > 0) {
                    int infoid = infoList.get(position).getInfoid();
                    UserReceiveReviewModelV34 data = infoList.get(position);
                    // Review type 2 opens the share-order detail with the current user's ID; every
                    // other type opens the info detail for the item.
                    if (data.getReviewType() == 2) {
                        UIHelper.showShareOrderDetailActivity(getActivity(), data.getInfoid(), userDataUtil.getUserInfo().getiUserID(), true);
                    } else {
                        UIHelper.showInfoDetailActivityWithInfoUrlAndIsJumpToComment(ua, infoid, "");
                    }
                } else {
                    UIHelper.ToastMessage(getActivity(), "貌似网络不给力");

                }


            }
        });
        getData.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<UserReceiveReviewModelV34>() {
            @Override
            public void onRefreshNoMore() {
                showEmptyView("赶紧评论去吧~","",R.drawable.tips_no_message);
            }

            @Override
            public void onRefreshSuccess(List<UserReceiveReviewModelV34> m) {
                Log.d("", "onRefreshSuccess: "+m.toString());
                pageIndex++;
                // Clearing and refilling keeps the same list object the adapter holds, so
                // notifyDataSetChanged is enough to redraw it.
                infoList.clear();
                infoList.addAll(m);
                // The adapter is built lazily on the first successful refresh, and only while the
                // fragment is still attached to an activity.
                if (adapter == null) {

                    if (getActivity() != null) {
                        adapter = new UserReceiveReviewAdapterV34(getActivity(), infoList);
                        listview.setAdapter(adapter);
                    }

                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRefreshTimeout() {
                // A timeout replaces the screen with the network error view only when nothing has
                // been shown yet; otherwise the earlier results stay visible.
                if (infoList == null || infoList.size() == 0) {
                    //显示联网按钮
                    showNetErrorView();
                }
            }

            @Override
            public void onLoadMoreNoMore() {
                // 没有更多
                UIHelper.showToast(getActivity(), "已经到底了");
                listview.onLoadingNoMore();
            }

            @Override
            public void onLoadMoreSuccess(List<UserReceiveReviewModelV34> m) {
                Log.d("", "onRefreshSuccess: "+m.toString());

                pageIndex++;

                // New items are appended after the existing ones, so the list grows page by page
                // until onLoadMoreNoMore.
                if (m.size() != 0) {
                    infoList.addAll(m);
                }


                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLoadMoreTimeout() {
                UIHelper.showToast(getActivity(), "貌似网络不给力");
                listview.onLoadingFaild();
            }

            @Override
            public void onComplete() {
                // Called after each fetch ends, so the refresh spinner stops whatever the result.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }



   GetUserReivewByUserIDNetData getData;

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        // Retrying from the error view runs the same full refresh as a pull-down.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The loading bar appears only once an adapter exists and is empty; on the very first
        // refresh the adapter is still null, so only the swipe spinner shows.
        if (adapter != null && adapter.getCount() == 0) {
            showLoadingBar();
        }
        swipeRefreshLayout.setRefreshing(true);
        getData(true);
    }


    @Override
    public void onLoading(MyListView view) {
        getData(false);
    }

    /**
     * true restarts from the first page through refresh; false asks the fetcher for the next page.
     */
    private void getData(Boolean isRefresh) {

        if(isRefresh)
            getData.refresh();
        else
            getData.loadMore();
    }
}
