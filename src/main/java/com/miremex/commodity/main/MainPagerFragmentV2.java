package com.miremex.commodity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentV3;
import com.miremex.commodity.home.HomeShowListViewFragmentV2;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home pager with three tabs. Its child pages are only built the first time the fragment becomes
 * visible to the user.
 */
public class MainPagerFragmentV2 extends BaseFragmentV2 {

    private final String[] TITLES = {"推荐", "最新", "专场"};

    private List<Fragment> fragments;

    FragmentManager fm;

    private Fragment homeShowFragment ;
    private MainActivity mainActivity ;
    @InjectView(R.id.tab_main)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_main)
    MyViewPager viewPager;
    @InjectView(R.id.msg_bn_mainpager)
    Button msgcenter_bn;

    private final String TAG = "MainPagerFragmentV2";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_pager_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        mainActivity = (MainActivity) mContext;
    }

    /**
     * The pages and the adapter are created lazily here, not in initViewsAndEvents. So fragments
     * and homeShowFragment stay null until the first visible moment.
     */
    @Override
    protected void onFirstUserVisible() {
        initDatas();
        initViews();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
    }

    @SuppressWarnings("deprecation")
    private void initDatas() {
        fragments = new ArrayList<Fragment>();

        // Kept in a field so that onActivityResult can forward results to this page.
        homeShowFragment = new HomeShowFragmentV3() ;
        fragments.add(homeShowFragment) ;
        fragments.add(new HomeShowListViewFragmentV2()) ;
        fragments.add(new SpecialFragment()) ;
    }

    private void initViews() {
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, viewPager, TITLES);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 is above the 3 pages, so every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(5);
        tabStrip.setTextSize(16);
        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    public MyViewPager getViewPager(){
        return viewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first page receives activity results. If a result arrives before the first
        // visibility, homeShowFragment is still null.
        homeShowFragment.onActivityResult(requestCode, resultCode, data);
    }
}
