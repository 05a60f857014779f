package com.miremex.commodity.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.search.BrandFragmentV2;
import com.miremex.commodity.search.CategoryFragment;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SearchAndCategoryFragmentV2 extends BaseFragmentV2{

    @InjectView(R.id.pager_fragment_searchandcategory_v2)
    ViewPager pager ;

    @InjectView(R.id.tabs_fragment_searchandcategory_v2)
    PagerSlidingTabStrip tabs ;

    @InjectView(R.id.search_bar_layout_merge)
    LinearLayout search_bar_layout ;

    @InjectView(R.id.keyword_tv_searchbar)
    TextView           keyword_tv         ;

    /**
     * Three tabs. The last one, "榜单", is a placeholder that opens the hot-sell board activity
     * instead of showing a page.
     */
    private final String[] TITLES = {"分类", "品牌","榜单"};

    public List<Fragment> fragments = new ArrayList<Fragment>();

    @Override protected int getContentViewLayoutID() {
        return R.layout.fragment_searchandcategory_v2;
    }

    @Override protected void initViewsAndEvents() {
        // The keyword text is not interactive; taps go to the search bar layout and open search
        // history.
        keyword_tv.setEnabled(false);

        search_bar_layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UIHelper.showSearchHistoryActivityV2((Activity) mContext, "");
            }
        });

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (arg0 == fragments.size() - 1) {
                    UIHelper.showHotSellBoardActivity((Activity) mContext);
                } else {
                    preIndex = arg0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Registered last, so this listener is the one the strip uses.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // fragments.size() - 1 is the placeholder page, so selecting it launches the board
                // and keeps preIndex at the previous tab.
                if (arg0 == fragments.size() - 1) {
                    UIHelper.showHotSellBoardActivity((Activity) mContext);
                } else {
                    preIndex = arg0;
                    DebugUtil.i("Const.categoryJson",Const.categoryJson);
                    // Parses Const.categoryJson on every tab change, only to log the result.
                    List<HotTagGroupListBean> tempList =  JSON.parseArray(Const.categoryJson, HotTagGroupListBean.class);
                    DebugUtil.i("tempList",tempList.toArray().toString());
                    DebugUtil.i("tempList.size()",tempList.size()+"");
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    int preIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Pages are built on first visibility. Their order must match TITLES, with the empty Fragment
     * last as the board placeholder.
     */
    @Override protected void onFirstUserVisible() {

        setCustomHintView(contentView);

        fragments.add(new CategoryFragment()) ;
        fragments.add(new BrandFragmentV2())  ;
        fragments.add(new Fragment())  ;

        final NftsPagerAdapter adapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, pager, TITLES) ;
        pager.setAdapter(adapter);

        tabs.setTextSize(15);
        // Bound after the adapter is set, so the strip can read the page count and titles.
        tabs.setViewPager(pager);
        tabs.setShouldWrapIndicatorWidth(true);

        tabs.setIndicatorColorResource(R.color.barcolor);
    }


    @Override
    protected void onUserVisible() {
        if (pager != null) {
            // Returning to this fragment moves off the board placeholder back to the last real
            // tab. The change is made without animation.
            pager.setCurrentItem(preIndex, false);
        }
    }

    @Override
    protected void onUserInvisible() {
    }

    private void complete() {

        hideLoadingBar();
    }

}
