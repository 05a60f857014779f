package com.miremex.usercenter.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.bean.usercenter.message.BaseMsgCenterBean;
import com.miremex.common.bean.usercenter.message.MessageCountBean;
import com.miremex.common.bean.usercenter.message.MsgCenterBean;
import com.miremex.common.bean.usercenter.message.NewPromotionbean;
import com.miremex.common.inter.OnMessageCenterItemClickListener;
import com.miremex.common.util.Const;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetNewPromotionsNetData;
import com.miremex.common.util.nfts.net.impl.GetUserMessageCountQueryForNoReadV2NetData;
import com.miremex.common.util.nfts.net.impl.UpdateUserMessageReadStatusV2NetData;
import com.miremex.common.util.nfts.net.impl.UpdateUserReviewByUserIDNetData;
import com.miremex.common.util.nfts.net.impl.UserMessageCountQueryForNoReadJsonNetData;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.usercenter.adapter.MsgCenterAdapter;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageCenterActivity extends BackBnBaseActivityV2 {
    private GetNewPromotionsNetData getNewPromotionsNetData;
    private UserMessageCountQueryForNoReadJsonNetData userMessageCountQuery;
    private GetUserMessageCountQueryForNoReadV2NetData getUserMessageCountQueryForNoReadV2NetData;
    private UpdateUserMessageReadStatusV2NetData updateUserMessageReadStatusV2NetData;
    private UpdateUserReviewByUserIDNetData updateUserReviewByUserIDNetData;

    private MessageCountBean messageCountBean;
    private UserMessageCountBean userMessageCountBean;

    private MsgCenterAdapter msgCenterAdapter;
    private List<BaseMsgCenterBean> mDatas;

    @InjectView(R.id.swipelayout_message_center)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerview_message_center)
    LoadMoreRecyclerViewV2 recyclerViewV2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            getNewPromotionsNetData.closeListener();
            userMessageCountQuery.closeListener();
            updateUserMessageReadStatusV2NetData.closeListener();
            getUserMessageCountQueryForNoReadV2NetData.closeListener();
            updateUserReviewByUserIDNetData.closeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_center);
        changeBarTheme(WHITE);
        setTitle("消息中心");
        initDatas();
        initEvent();

        getNewPromotionsNetData.refreshPromotionData();// 请求数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userDataUtil.isLogin()) {// 获取消息数量
            userMessageCountQuery.getUserMessageCount();
            getUserMessageCountQueryForNoReadV2NetData.getMessageCountData();
        } else {// 重置数量
            if (msgCenterAdapter != null) {
                msgCenterAdapter.resetMessageCount();
            }
        }

    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    public void initDatas() {
        getNewPromotionsNetData = new GetNewPromotionsNetData(mActivity);
        userMessageCountQuery = new UserMessageCountQueryForNoReadJsonNetData(
                mActivity);
        // 消息数量查询
        getUserMessageCountQueryForNoReadV2NetData = new GetUserMessageCountQueryForNoReadV2NetData(
                mActivity);
        // 将消息标记为已读
        updateUserMessageReadStatusV2NetData = new UpdateUserMessageReadStatusV2NetData(
                mActivity);
        // 重置提醒消息
        updateUserReviewByUserIDNetData = new UpdateUserReviewByUserIDNetData(
                mActivity);
        messageCountBean = GlobalContext.getInstance().getMessageCountBean();
        mDatas = new ArrayList<>();
        mDatas.add(new MsgCenterBean(Const.MessageItemType.NewFans, Const.MessageViewType.ITEM,
                R.drawable.icon_message_fans, "新的粉丝", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.NewReview, Const.MessageViewType.ITEM,
                R.drawable.icon_message_review, "新的评论", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.NewZan, Const.MessageViewType.ITEM,
                R.drawable.icon_message_zan, "新的赞", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.NewNotice, Const.MessageViewType.ITEM,
                R.drawable.icon_message_tongzhi, "通知", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.Divider, Const.MessageViewType.DIVIDER, 0, "", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.Logistics, Const.MessageViewType.ITEM,
                R.drawable.icon_message_dingdan, "订单/物流助手", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.MySub, Const.MessageViewType.ITEM,
                R.drawable.icon_message_dingyue, "我的订阅", true));
        mDatas.add(new MsgCenterBean(Const.MessageItemType.Divider, Const.MessageViewType.DIVIDER, 0, "", true));
        mDatas.add(new MsgCenterBean(7, Const.MessageViewType.ITEM,
                R.drawable.icon_message_huodong, "最新活动", false));

        msgCenterAdapter = new MsgCenterAdapter(mActivity, mDatas, messageCountBean);
        recyclerViewV2.setAdapter(msgCenterAdapter);
        recyclerViewV2.setLayoutManager(new LinearLayoutManager(mActivity));

    }

    private void initEvent() {
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        getNewPromotionsNetData.refreshPromotionData();
                    }
                });

        if (msgCenterAdapter != null) {
            msgCenterAdapter
                    .setOnMessageCenterItemClickListener(new OnMessageCenterItemClickListener() {

                        @Override
                        public void onItemClick(BaseMsgCenterBean msgCenterBean) {
                            switch (msgCenterBean.getItemType()) {
                                case Const.MessageItemType.NewFans:// 粉丝
                                    if (UIHelper.showFansList(mActivity)) {
                                        updateUserMessageReadStatusV2NetData
                                                .resetNewMessageCount(1);
                                    }
                                    break;

                                case Const.MessageItemType.NewReview:// 评论
                                    if (UIHelper.showUserReviewActivity(mActivity)) {
                                        updateUserReviewByUserIDNetData.resetUnReadCount();
                                    }
                                    break;

                                case Const.MessageItemType.NewZan:// 赞
                                    if (userDataUtil.isLogin()) {
                                        userInfoModel = userDataUtil.getUserInfo();
                                        UIHelper.showUserLikeList(mActivity,
                                                userInfoModel.getiUserID());
                                        updateUserMessageReadStatusV2NetData
                                                .resetNewMessageCount(3);
                                    } else {
                                        UIHelper.showLoginActivity(mActivity);
                                    }
                                    break;
                                case Const.MessageItemType.NewNotice:
                                    UIHelper.showUserMessageActivity(mActivity, userMessageCountBean);
                                    break;
                                case Const.MessageItemType.Logistics:
                                    UIHelper.showOrderLogisticHelperActivity(mActivity);//物流
                                    break;
                                case Const.MessageItemType.MySub:
                                    if (userDataUtil.isLogin()){
                                        UIHelper.showMySubCommodityActivity(mActivity);
                                    }else {
                                        UIHelper.showLoginActivity(mActivity);
                                    }
                                    break;
                                case Const.MessageItemType.NewProMotion://跳转到优惠
                                    NewPromotionbean promotionbean = (NewPromotionbean) msgCenterBean;
                                    UIHelper.gotoView(promotionbean.getProWebsite(), promotionbean.getProName(), mActivity);
                                    break;
                            }
                        }
                    });
        }

        getNewPromotionsNetData
                .setArrayNetDataCallBack(new ArrayNetDataCallBackV2<NewPromotionbean>() {

                    @Override
                    public void onRefreshNoMore() {
                    }

                    @Override
                    public void onRefreshSuccess(List<NewPromotionbean> promotionModels) {
                        if (promotionModels != null) {
                            for (Iterator<BaseMsgCenterBean> it = mDatas.iterator(); it.hasNext(); ) {
                                if (it.next() instanceof NewPromotionbean) it.remove();
                            }
                            msgCenterAdapter.addData(promotionModels);
                        }
                    }

                    @Override
                    public void onRefreshTimeout() {
                    }

                    @Override
                    public void onLoadMoreNoMore() {

                    }

                    @Override
                    public void onLoadMoreSuccess(List<NewPromotionbean> promotionModels) {
                    }

                    @Override
                    public void onLoadMoreTimeout() {

                    }

                    @Override
                    public void onComplete() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

        userMessageCountQuery
                .setUserMessageCountCallBack(new UserMessageCountQueryForNoReadJsonNetData.UserMessageCountCallBack() {

                    @Override
                    public void onSuccess(UserMessageCountBean countBean) {
                        userMessageCountBean = countBean;
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        // 消息数量查询
        getUserMessageCountQueryForNoReadV2NetData
                .setObjectNetDataCallBackV2(new ObjectNetDataCallBackV2<MessageCountBean>() {

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(MessageCountBean CountBean) {
                        messageCountBean = CountBean;
                        msgCenterAdapter
                                .setMessageCountBean(messageCountBean);
                        GlobalContext.getInstance().setMessageCountBean(
                                messageCountBean);
                    }

                    @Override
                    public void onTimeOut() {
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
