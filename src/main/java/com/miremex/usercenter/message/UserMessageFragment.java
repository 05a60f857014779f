/*
 * Loads one message type's notices through UserListNetData, with the type kept in the fragment's
 * arguments so it survives recreation. Rows come from UserRowAdapter with the image hidden and the
 * title colour showing read state. A tap calls open, which posts a read update only for unread
 * notices and opens the link without waiting for the reply.
 */
package com.miremex.usercenter.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.UserListNetData;
import com.miremex.usercenter.adapter.UserRowAdapter;

/**
 * The user's notices of one type, paged, unread ones in black. A tap marks the notice read, lowers
 * the tab's badge in UserMessageActivity and opens the notice's link.
 */
public class UserMessageFragment extends BaseRecyclerViewFragment<UserMessageBean, UserMessageActivity> {
    /**
     * Argument key for the type, shared by the factory and getMessgetype.
     */
    private static final String MESSAGETYPE = "messageType";
    private UserListNetData<UserMessageBean> net;

    /** type: 1 系统, 2 商品, 3 晒单. */
    public static UserMessageFragment createUserMessageFragment(int type) {
        UserMessageFragment fragment = new UserMessageFragment();
        Bundle args = new Bundle();
        args.putInt(MESSAGETYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public int getMessgetype() {
        // The fragment must be made by createUserMessageFragment; without arguments, getArguments
        // is null and this throws.
        return getArguments().getInt(MESSAGETYPE);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The type is set before the first request, so every refresh and load-more page asks for
        // the same type.
        net = new UserListNetData<>(mContext, API.MESSAGEHTMLURL, UserMessageBean.class);
        net.setMessageType(getMessgetype());
        net.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
        // Runs after net and its callback are set, because beginRefresh calls net.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // net is still null if the fragment is destroyed before initViewsAndEvents ran.
        if (net != null) {
            net.closeListener();
        }
    }

    /**
     * Visibility changes trigger no reload; the list changes only through beginRefresh and
     * beginLoadMore.
     */
    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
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
    protected CommonBaseRecyclerAdapter<UserMessageBean> getRecyclerAdapter() {
        return new UserRowAdapter<UserMessageBean>(mContext, getListDatas()) {
            @Override
            protected void bind(Row row, UserMessageBean message) {
                // The image view is hidden on every bind, so a recycled row stays hidden too.
                row.image.setVisibility(View.GONE);
                row.title.setText(message.getStrTitle());
                // 0 draws black and any other value gray; a notice tapped and marked 1 turns gray
                // on the next redraw.
                row.title.setTextColor(message.getiIsRead() == 0 ? Color.BLACK : Color.GRAY);
                row.content.setText(message.getStrContent());
                row.time.setText(TimeFormatUtil.FormatTimeWithT(message.getDtSendTime()));
            }
        };
    }

    @Override
    public void setAdapterListener() {
        mAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                open(getListDatas().get(position));
            }
        });
    }

    private void open(final UserMessageBean message) {
        // Only unread notices send the update; read ones just open the link.
        if (message.getiIsRead() == 0) {
            UserInfoModel user = userDataUtil.getUserInfo();
            NftsRequestParams params = new NftsRequestParams();
            params.add("p_iUserID", user.getUserID());
            params.add("p_strPwd", user.getStrAPPPwd());
            params.add("iMessageID", message.getiMessageID());
            new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.UserMessageReadStatusUpdateByMessageID),
                    params, new TextHttpCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            // Rechecked because two taps before a reply send two posts; the second
                            // reply finds the notice already read, so the badge drops only once.
                            // An empty body leaves the notice unread.
                            if (message.getiIsRead() == 0 && !TextUtils.isEmpty(result)) {
                                message.setiIsRead(1);
                                mAdapter.notifyDataSetChanged();
                                // The host activity gets this fragment's type so it can lower the
                                // badge for that type.
                                baseActivity.subBadgeCount(getMessgetype());
                            }
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
        }
        // Runs at once rather than in the callback, so the link opens whether or not the update
        // succeeds.
        UIHelper.gotoView(message.getStrUrl(), message.getStrTitle(), getActivity());
    }
}
