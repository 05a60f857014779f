/*
 * A screen with two tabs, each holding a UserRecevieReviewFragmentV34: the first lists received
 * reviews, and the second has setMySendReview(true) to list sent ones. The fragments and their
 * titles feed a NftsPagerAdapter on a ViewPager, and a PagerSlidingTabStrip is bound to that
 * pager. Page changes switch the swipe-back gesture on or off.
 */
package com.miremex.usercenter.review;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.GlobalContext;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class UserReviewActivityV34 extends BackBnBaseActivityV2 {

    public List<Fragment> fragments = new ArrayList<Fragment>();
    private final String TITLES[] = {"收到的评论", "发出的评论"};
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;

    private GlobalContext appUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.main_userreview);
        // The flag is set before the fragment is handed to the pager, so it is already in place
        // when that fragment's onActivityCreated passes it to its fetcher.
        fragments.add(new UserRecevieReviewFragmentV34());
        UserRecevieReviewFragmentV34 mySendFragment=new UserRecevieReviewFragmentV34();
        mySendFragment.setMySendReview(true);

        fragments.add(mySendFragment);
        // The cast requires the application class to be GlobalContext.
        appUtil = (GlobalContext) getApplication();
        changeBarTheme(WHITE);
        setTitle("我的评论");
        initView();
        setListener();

    }

    private void initView() {
        pager = (ViewPager) findViewById(R.id.pager_userreview);
        // TITLES and fragments are in the same order, received first and sent second.
        NftsPagerAdapter adapter = new NftsPagerAdapter(getSupportFragmentManager(), this.fragments, pager, TITLES);
        pager.setAdapter(adapter);

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs_userreview);
        tabs.setTextSize(16);
        tabs.setViewPager(pager);
        tabs.setIndicatorColorResource(R.color.barcolor);

    }

    private void setListener() {
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled only while the first tab is selected and disabled on the
                // second.
                if (position == 0) {
                    setCanSwipeBack(true);
                } else {
                    setCanSwipeBack(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    public GlobalContext getAppUtil() {
        return appUtil;
    }

    public void setAppUtil(GlobalContext appUtil) {
        this.appUtil = appUtil;
    }
}
