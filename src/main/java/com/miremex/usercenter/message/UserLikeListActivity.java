/*
 * Fetches the likes through GetPraiseByInfoUserIDNetData, which gets separate refresh and
 * load-more listeners from the base activity. Each row is drawn by UserRowAdapter with the liker's
 * avatar, nickname, liked text and time. A tap looks up the item by position and opens that share
 * order's detail by its id.
 */
package com.miremex.usercenter.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.GetPraiseByInfoUserIDNetData;
import com.miremex.library.TimeFormatUtil;
import com.miremex.shareorder.model.ShareOrderLikeListInfo.ShareOrderLikeInfo;
import com.miremex.usercenter.adapter.UserRowAdapter;

/** 收到的赞: the likes on the signed-in user's share orders; a row opens the share order. */
public class UserLikeListActivity extends BaseRecyclerViewActivity<ShareOrderLikeInfo> {
    private GetPraiseByInfoUserIDNetData net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收到的赞");
        net = new GetPraiseByInfoUserIDNetData(this);
        // Both listeners are set before onRefresh, so the first page and later pages reach the
        // list.
        net.setOnRefreshListDataListener(getOnRefreshListDataListener());
        net.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        // Runs after net is created, because beginRefresh calls it.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        net.closeListener();
    }

    @Override
    public void beginRefresh() {
        net.refreshData();
    }

    @Override
    public void beginLoadMore() {
        net.loadMoreData();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommonBaseRecyclerAdapter<ShareOrderLikeInfo> getRecyclerAdapter() {
        return new UserRowAdapter<ShareOrderLikeInfo>(this, getListDatas()) {
            @Override
            protected void bind(Row row, ShareOrderLikeInfo like) {
                ImageLoader.getImageLoader(mContext).loadImage(like.getStrHeadImage(), row.image);
                row.title.setText(like.getStrNickname());
                // The liked content follows a fixed prefix; a null content would be shown as the
                // text "null" by Java string joining.
                row.content.setText("赞了你的晒单：" + like.getStrContent());
                row.time.setText(TimeFormatUtil.FormatTimeWithT(like.getDtTime()));
            }
        };
    }

    @Override
    public void setAdapterListener() {
        mAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes getListDatas, the same list the adapter binds, so the tap
                // reads the item drawn in that row.
                UIHelper.showShareOrderDetailActivity(mActivity, getListDatas().get(position).getiSSID());
            }
        });
    }
}
