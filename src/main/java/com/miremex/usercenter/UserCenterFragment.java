/*
 * Builds the 我的 page: a user row, four order rows and a menu of rows, each row made by addRow. A
 * row's click runs its action, or opens the login screen instead when the row needs a login and no
 * user is logged in; 消息 and 帮助 open without a login. Each time the fragment becomes visible, it
 * shows the nickname or a login prompt and resets the 消息 badge to zero. If a user is logged in, it
 * then asks countQuery for unread counts, and the callback puts their sum on the badge.
 */
package com.miremex.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.UserMessageCountQueryForNoReadJsonNetData;
import com.miremex.usercenter.shareorder.ShareOrderPostActivity;

/**
 * 我的: the login row, or the nickname, over the menu rows. Rows that need a user open the login
 * when logged out; 消息 shows the unread notices.
 */
public class UserCenterFragment extends BaseFragmentV2 {
    private static final String HELP_URL = "http://m.shop.example/help";
    private TextView userTv;
    private UserCenterBillBean messageRow;
    private UserMessageCountQueryForNoReadJsonNetData countQuery;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_usercenter;
    }

    @Override
    protected void initViewsAndEvents() {
        userTv = (TextView) contentView.findViewById(R.id.user_tv_usercenter);
        // A tap on the user row does something only when logged out; a logged-in tap is ignored.
        userTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userDataUtil.isLogin()) {
                    UIHelper.showLoginActivity(getActivity());
                }
            }
        });
        LinearLayout orders = (LinearLayout) contentView.findViewById(R.id.orders_layout_usercenter);
        LinearLayout menu = (LinearLayout) contentView.findViewById(R.id.menu_layout_usercenter);
        // Titles and types are paired by index, so both arrays must keep the same length and
        // order; the loop runs over orderTypes.
        String[] orderTitles = {"待付款", "进行中", "已完成", "全部订单"};
        int[] orderTypes = {Const.OrderType.WeiFuKuan, Const.OrderType.JinXingZhong, Const.OrderType.YiWanCheng, Const.OrderType.All};
        for (int i = 0; i < orderTypes.length; i++) {
            // Copied into a final local so each row's Runnable keeps its own order type.
            final int type = orderTypes[i];
            addRow(orders, orderTitles[i], true, new Runnable() {
                @Override
                public void run() {
                    UIHelper.showOrderListActivity(getActivity(), type);
                }
            });
        }
        addRow(menu, "收藏", true, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, CollectionActivity.class));
            }
        });
        addRow(menu, "优惠券", true, new Runnable() {
            @Override
            public void run() {
                UIHelper.showQuanListActivity(getActivity(), "");
            }
        });
        addRow(menu, "评论", true, new Runnable() {
            @Override
            public void run() {
                UIHelper.showUserReviewActivity(getActivity());
            }
        });
        // Kept so the count callback and onUserVisible can set its badge.
        messageRow = addRow(menu, "消息", false, new Runnable() {
            @Override
            public void run() {
                UIHelper.showMessageCenter(getActivity());
            }
        });
        addRow(menu, "订阅", true, new Runnable() {
            @Override
            public void run() {
                UIHelper.showMySubCommodityActivity(getActivity());
            }
        });
        addRow(menu, "分享有礼", true, new Runnable() {
            @Override
            public void run() {
                UIHelper.showShareCouponActivity(getActivity());
            }
        });
        addRow(menu, "晒单", true, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, ShareOrderPostActivity.class));
            }
        });
        addRow(menu, "帮助", false, new Runnable() {
            @Override
            public void run() {
                UIHelper.showWebView(getActivity(), "帮助", HELP_URL);
            }
        });

        countQuery = new UserMessageCountQueryForNoReadJsonNetData(mContext);
        countQuery.setUserMessageCountCallBack(new UserMessageCountQueryForNoReadJsonNetData.UserMessageCountCallBack() {
            @Override
            public void onSuccess(UserMessageCountBean count) {
                // The badge shows the sum of the system, mine and share counts; for example, 2, 1
                // and 0 show 3.
                messageRow.setNewEventCount(count.getSystemMessageCount() + count.getMineMessageCount() + count.getShareMessageCount());
            }

            // On failure the badge keeps the 0 set in onUserVisible.
            @Override
            public void onFailure() {
            }
        });
    }

    /** Adds a row to parent; needLogin rows open the login when logged out. */
    private UserCenterBillBean addRow(LinearLayout parent, String title, final boolean needLogin, final Runnable open) {
        UserCenterBillBean row = new UserCenterBillBean(mContext, R.drawable.icon_usercenter_row, title);
        View view = row.getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, so a row works right after logging in without
                // rebuilding the page.
                if (needLogin && !userDataUtil.isLogin()) {
                    UIHelper.showLoginActivity(getActivity());
                } else {
                    open.run();
                }
            }
        });
        // Rows appear in the order addRow is called.
        parent.addView(view);
        return row;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because countQuery is only set in initViewsAndEvents.
        if (countQuery != null) {
            countQuery.closeListener();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The first showing does the same work as every later one.
        onUserVisible();
    }

    /** Shows the user of the moment and asks for the unread count. */
    @Override
    protected void onUserVisible() {
        boolean login = userDataUtil.isLogin();
        // getUserInfo is read only when a user is logged in.
        userTv.setText(login ? userDataUtil.getUserInfo().getNickname() : "登录 / 注册");
        // Reset before querying, so a logged-out user, or a failed query, leaves no old count on
        // the badge.
        messageRow.setNewEventCount(0);
        if (login) {
            countQuery.getUserMessageCount();
        }
    }

    @Override
    protected void onUserInvisible() {
    }
}
