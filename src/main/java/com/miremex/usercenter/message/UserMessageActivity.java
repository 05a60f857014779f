package com.miremex.usercenter.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.nfts.net.impl.UserMessageReadStatusUpdateNetData;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.hintview.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre with three tabbed lists, each with an unread badge; the "标为已读" button marks the
 * visible tab's type as read.
 */
public class UserMessageActivity extends BackBnBaseActivityV2 {
    @InjectView(R.id.badge_layout)
    LinearLayout badge_layout;
    @InjectView(R.id.tabs_userreview)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager_userreview)
    ViewPager pager;
    @InjectView(R.id.commodity_message_badge_view)
    BadgeView commodity_bv;
    @InjectView(R.id.shareorder_message_badge_view)
    BadgeView shareorder_bv;
    @InjectView(R.id.system_message_badge_view)
    BadgeView system_bv;

    public List<Fragment> fragments = new ArrayList<>();
    private final String[] TITLES = {"晒单", "商品", "系统"};
    private UserMessageCountBean userMessageCountBean;
    private UserMessageReadStatusUpdateNetData userMessageReadStatusUpdateNetData;
    /**
     * Numeric message types passed to UserMessageFragment and matched in the badge switches; they
     * must be compile-time constants for the case labels.
     */
    public final int CommodityMessageType = 2;//商品消息通知
    public final int ShareOrderMessageType = 3;//晒单通告
    public final int SystemMessageType = 1;//系统通知
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.main_userreview);
        // Tab order must match TITLES: share order, commodity, system. currentIndex indexes this
        // list.
        fragments.add(UserMessageFragment.createUserMessageFragment(ShareOrderMessageType));
        fragments.add(UserMessageFragment.createUserMessageFragment(CommodityMessageType));
        fragments.add(UserMessageFragment.createUserMessageFragment(SystemMessageType));

        userMessageCountBean = (UserMessageCountBean) getIntent().getSerializableExtra("USERMESSAGECOUNT");
        userMessageReadStatusUpdateNetData = new UserMessageReadStatusUpdateNetData(this);
        changeBarTheme(WHITE);
        setTitle("我的通知");
        setRightbnTitleAndImage("标为已读", 0);
        initView();
    }

    /**
     * Decrements one badge after a single message of that type is read; unknown types are ignored.
     */
    public void subBadgeCount(int type) {
        switch (type) {
            case SystemMessageType:
                system_bv.subOneBadgeCount();
                break;
            case CommodityMessageType:
                commodity_bv.subOneBadgeCount();
                break;
            case ShareOrderMessageType:
                shareorder_bv.subOneBadgeCount();
                break;
        }
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        // The cast assumes every entry in fragments is a UserMessageFragment.
        final UserMessageFragment userMessageFragment = (UserMessageFragment) fragments.get(currentIndex);
        userMessageReadStatusUpdateNetData.setUserMessageReadStatusTrue(userMessageFragment.getMessgetype());
        // The listener is set after the request call, so it relies on the callback being delivered
        // asynchronously. Each click replaces the previous listener.
        userMessageReadStatusUpdateNetData.setOnStringDataListener(new StringDataListener() {
            @Override
            public void onQueryComplete() {

            }

            @Override
            public void onQuerySuccess(String data) {
                // Reloads the tab's list and clears only that type's badge, and only on success;
                // empty or timeout leave the badges as they are.
                userMessageFragment.beginRefresh();

                switch (userMessageFragment.getMessgetype()) {
                    case SystemMessageType:
                        system_bv.setBadgeCount(0);
                        break;
                    case CommodityMessageType:
                        commodity_bv.setBadgeCount(0);
                        break;
                    case ShareOrderMessageType:
                        shareorder_bv.setBadgeCount(0);
                }
            }

            @Override
            public void onQueryEmpty() {

            }

            @Override
            public void onQueryTimeout() {

            }
        });
    }

    private void initView() {

        // Badges and their row are only shown when the caller passed counts; otherwise the layout
        // keeps its default visibility.
        if (userMessageCountBean != null) {
            commodity_bv.setBadgeCount(userMessageCountBean.getMineMessageCount());
            shareorder_bv.setBadgeCount(userMessageCountBean.getShareMessageCount());
            system_bv.setBadgeCount(userMessageCountBean.getSystemMessageCount());
            badge_layout.setVisibility(View.VISIBLE);
        }

        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, pager, TITLES);

        pager.setAdapter(pagerAdapter);
        // A limit of 5 exceeds the three pages, so all fragments stay alive and keep their state
        // while the user switches tabs.
        pager.setOffscreenPageLimit(5);
        tabs.setTextSize(16);
        tabs.setViewPager(pager);
        tabs.setIndicatorColorResource(R.color.barcolor);
        // The listener is set on the tab strip, not the pager, because the strip already owns the
        // pager's page-change listener after setViewPager.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
