package com.miremex.commodity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentV3;
import com.miremex.commodity.home.HomeShowListViewFragmentV2;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.commodity.home.specialview.HomeShowZhuanchangFragment;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.UserMessageCountQueryForNoReadJsonNetData;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.shareorder.util.DisplayUnitUtil;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.hintview.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class MainPagerFragmentV3 extends BaseFragmentV2 {

    private String[] TITLES = {"推荐", "最新", "专场", "榜单"};

    private List<Fragment> fragments;

    FragmentManager fm;

    private Fragment homeShowFragment;
    private MainActivity mainActivity;
    @InjectView(R.id.tab_main)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_main)
    MyViewPager viewPager;
    @InjectView(R.id.search_bar_layout_merge)
    ViewGroup searchBar;
    @InjectView(R.id.badge_msgcenter)
    BadgeView badgeView;
    @InjectView(R.id.ll_msg_center)
    ViewGroup msg_center;
    private UserMessageCountQueryForNoReadJsonNetData userMessageCountQuery;
    private UserMessageCountBean messageCountBean;

    private final String TAG = "MainPagerFragmentV2";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_pager_v3;
    }

    @Override
    protected void initViewsAndEvents() {
        // For child apps the tab titles come from ChildAppUtil. They must line up one-to-one with
        // the pages built in initDatas, or the adapter's titles and pages disagree.
        if (!ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE) {
            if (ChildAppUtil.Type == ChildAppUtil.ChildAppType.CATURL) {
                TITLES = ChildAppUtil.TabTitles.catNames;
            } else if (ChildAppUtil.Type == ChildAppUtil.ChildAppType.MALL) {
                TITLES = ChildAppUtil.TabTitles.MallNames;
            }
        }


        mainActivity = (MainActivity) mContext;
        userMessageCountQuery = new UserMessageCountQueryForNoReadJsonNetData(mainActivity);
        userMessageCountQuery.setUserMessageCountCallBack(new UserMessageCountQueryForNoReadJsonNetData.UserMessageCountCallBack() {
            @Override
            public void onSuccess(UserMessageCountBean userMessageCountBean) {
                // The badge shows the total of system, mine and share messages. For example, 2 + 0
                // + 3 gives 5.
                int countSum = userMessageCountBean.getSystemMessageCount() + userMessageCountBean.getMineMessageCount() + userMessageCountBean.getShareMessageCount();
                badgeView.setBadgeCount(countSum);
                messageCountBean = userMessageCountBean;
                if (mainActivity instanceof MainActivity) {
                    // The user-center red dot is shown only for a positive total; a total of 0
                    // hides it.
                    if (countSum > 0) {
                        mainActivity.setHintReddotUserCenterVisiable(true, countSum);
                    } else {
                        mainActivity.setHintReddotUserCenterVisiable(false, countSum);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        initDatas();
        initViews();
    }

    public void setMessageCount(int i){
        badgeView.setBadgeCount(i);
    }

    @Override
    protected void onUserVisible() {


        // The last tab is a placeholder that opens the hot-sell board. If the user comes back
        // while it is selected, jump back to the last real tab without animation.
        if ((ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE||ChildAppUtil.IS_USE_HOTSELL_BOARD_ACTIVITY) && viewPager != null && viewPager.getCurrentItem() == fragments.size() - 1) {
            viewPager.setCurrentItem(preIndex, false);
        }

        // Logged-out users never query the server, and their badge is forced to 0.
        if (userDataUtil.isLogin()) {
            userMessageCountQuery.getUserMessageCount();
        } else {
            badgeView.setBadgeCount(0);
        }

        // Same restore as above, but without the flag check. It covers child apps whose last tab
        // is a placeholder, a bare Fragment.
        if (viewPager != null && viewPager.getCurrentItem() == fragments.size() - 1 && fragments.get(fragments.size() - 1).getClass() == Fragment.class) {
            viewPager.setCurrentItem(preIndex, false);
        }

    }

    @Override
    protected void onUserInvisible() {
    }

    @SuppressWarnings("deprecation")
    private void initDatas() {
        fragments = new ArrayList<Fragment>();
        // If the app neither uses the main homepage nor has Type 2, no pages are added and the
        // pager stays empty.
        if (ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE) {
            homeShowFragment = new HomeShowFragmentV3();
            fragments.add(homeShowFragment);
            fragments.add(new HomeShowListViewFragmentV2());
            fragments.add(new HomeShowZhuanchangFragment());
            // placeholder page for the last tab, which opens the hot-sell board activity instead
            fragments.add(new Fragment());
        } else if (ChildAppUtil.Type == ChildAppUtil.ChildAppType.CATURL) {
            // i indexes ChildAppUtil.TabType.Types in parallel with catUrls. It also advances for
            // "bangdan" and special-page tabs, so the positions stay aligned.
            int i = 0;
            for (String url : ChildAppUtil.TabTitles.catUrls) {
                if (url.equals("bangdan")) {
                    fragments.add(new Fragment());
                } else if (url.equals("zhuanti") || url.equals("zhuanchang")) {
                    fragments.add(new HomeShowZhuanchangFragment());
                } else {

                    MultiColumnListFragment homeshowFragment = new MultiColumnListFragment();

                    // A type other than 1, 2 or 3 adds the fragment without any list params.
                    switch (ChildAppUtil.TabType.Types[i]) {
                        case ChildAppUtil.TabType.MALL:
                            homeshowFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndMallUrl(InfoListParams.RECCHANELID, url));
                            break;
                        case ChildAppUtil.TabType.CATURL:
                            homeshowFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndCatUrl(InfoListParams.RECCHANELID, url));
                            break;
                        case ChildAppUtil.TabType.KEYWORD:
                            homeshowFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndKeyWord(InfoListParams.RECCHANELID, url));
                            break;
                    }
                    fragments.add(homeshowFragment);

                }
                i++;
            }
        }

    }

    /**
     * The last tab selected that was not the placeholder. It is restored in onUserVisible.
     */
    int preIndex = 0;

    private void initViews() {
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, viewPager, TITLES);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(5);
        tabStrip.setTextSize(15);
        tabStrip.setTabTextSelectedColorResource(R.color.barcolor);
        tabStrip.setTextColorResource(R.color.textcolor_828282);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setShouldExpand(false);

        // Fixed 35dp strip height, full width, converted to pixels for the current density.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, DisplayUnitUtil
                        .dp2px(GlobalContext.getInstance(),35));
        tabStrip.setLayoutParams(lp);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE || ChildAppUtil.IS_USE_HOTSELL_BOARD_ACTIVITY) {
                    // Selecting the last tab opens the board activity and leaves preIndex
                    // unchanged. This lets onUserVisible step back to the previous tab afterwards.
                    if (arg0 == fragments.size() - 1) {
                        UIHelper.showHotSellBoardActivity(mainActivity);
                    } else {
                        preIndex = arg0;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchHistoryActivityV2(mainActivity, "");
            }
        });

        msg_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMessageCenter(mainActivity);
            }
        });
    }

    public MyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike V2, results are not passed on to any child page.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
