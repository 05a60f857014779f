/*
 * Shows two review tabs for one commodity, reading its id, URL, purchasing flag and first-tab
 * preference from the launching intent. The tab fragments are built from those extras before the
 * views are wired. The second tab opens first only when the intent asks for it and the purchasing
 * flag is 1.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class InfoReviewActivity extends BackBnBaseActivityV2 {

    @OnClick(R.id.bn_backImageButton)
    void back() {
        finish();
    }

    @InjectView(R.id.tabstrip_inforeviewactivity)
    PagerSlidingTabStrip tabStrip;

    @InjectView(R.id.viewpager_inforeviewactivity)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private int infoID;
    private int isPurchasing;
    private String[] TITLES = {"比友跟帖","到手评价"};
    private boolean iscommodityReviewFirst;
    private String infoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_inforeview);
        // Injection must come after setContentLayout, so the tab strip and pager exist, and before
        // initViews, which uses them.
        ButterKnife.inject(this);
        hideTopBar();
        initDatas();
        initViews();
        DebugUtil.i("hello");
    }

    private void initDatas() {
        // Missing extras default to id 0, a null URL, purchasing 0 and false, which leaves the
        // first tab selected.
        infoID = getIntent().getIntExtra("infoid", 0);
        infoUrl = getIntent().getStringExtra("infourl");
        isPurchasing = getIntent().getIntExtra("ispurchasing", 0);
        iscommodityReviewFirst = getIntent().getBooleanExtra("iscommodityReviewFirst",false);
        fragments = new ArrayList<>();
        // Insertion order fixes tab order and must match TITLES: InfoReviewFragment is at index 0
        // and OrderCommodityReviewFragment at index 1.
        fragments.add(InfoReviewFragment.creatInfoReviewFragment(infoID, infoUrl));
        fragments.add(OrderCommodityReviewFragment.creatOrderCommodityReviewFragment(infoID));
    }

    private void initViews() {
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, viewPager, TITLES);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTextSize(15);
        tabStrip.setTabTextSelectedColorResource(R.color.barcolor);
        tabStrip.setTextColorResource(R.color.textcolor_828282);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both conditions are required; for example, iscommodityReviewFirst true with ispurchasing
        // 0 still opens tab 0.
        if(iscommodityReviewFirst&&isPurchasing==1){
            viewPager.setCurrentItem(1);
        }
    }
}
