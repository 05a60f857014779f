/*
 * Builds a three-tab pager in this order: a HaitaoLiuchengFragmentV2 given this page's info id, a
 * default FaqFragment, and a FaqFragment with request type 3. TITLES supplies the tab labels. The
 * back-to-top button is hidden, but its clicks still go to an optional listener. Scroll requests
 * from outside are relayed to the first tab's fragment once it exists.
 */
package com.miremex.commodity.info_detail;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miremex.R;
import com.miremex.commodity.home.specialview.SimpleFragment;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class InfoDetailV4SecondPage extends BaseFragmentV2 {

    private ViewPager pager;
    private PagerSlidingTabStrip tabs;

    public void setOnBackTopBtnClickListener(OnBackTopBtnClickListener onBackTopBtnClickListener) {
        this.onBackTopBtnClickListener = onBackTopBtnClickListener;
    }

    private OnBackTopBtnClickListener onBackTopBtnClickListener;
    /**
     * Order must line up with TITLES, because the pager adapter pairs the two lists by index.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    private final String[] TITLES = { "海淘流程", "平台FAQ","注意事项"};
    HaitaoLiuchengFragmentV2 hlf;

    public int getInfoID() {
        return infoID;
    }

    /**
     * Call this before initViewsAndEvents, which copies the value into the child fragment; later
     * calls do not reach the child.
     */
    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    private int infoID;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_info_detail_v4_second_page;
    }

    @Override
    protected void initViewsAndEvents() {
        new SimpleFragment().setText("3");
        hlf = new HaitaoLiuchengFragmentV2();
        hlf.setInfoID(infoID);
        FaqFragment ff= new FaqFragment();
        FaqFragment zx = new FaqFragment();
        zx.setRequestType( 3);
        fragments.add(hlf);
        fragments.add(ff);
        fragments.add(zx);
        pager = (ViewPager) getView().findViewById(R.id.pager);
        // A limit of 5 exceeds the three pages, so once built, every page stays alive and keeps
        // its loaded list when tabs switch.
        pager.setOffscreenPageLimit( 5);
        NftsPagerAdapter adapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, pager, TITLES);
        pager.setAdapter(adapter);
        tabs = (PagerSlidingTabStrip) getView().findViewById(R.id.tabs);
        tabs.setTextSize(16);
        tabs.setViewPager(pager);

        tabs.setIndicatorColorResource(R.color.white);
        backTopIv.setVisibility(View.GONE);
        backTopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBackTopBtnClickListener!=null){
                    onBackTopBtnClickListener.onBackTopBtnClick();
                }
            }
        });

    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Does nothing until initViewsAndEvents has created hlf.
     */
    public void scrolltoMaylike(){
        if(hlf!=null){
            hlf.scrolltoMaylike();
        }
    }

    public void scrolltoTop() {
        if(hlf!=null){
            hlf.scrollToTop();
        }
    }


}
