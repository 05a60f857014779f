/*
 * Sets up a fragment that places a MultiColumnListFragment for the all-channel feed into
 * content_layout and makes the search icon open the search history screen. All of the work happens
 * once, in initViewsAndEvents; the visibility hooks are empty.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.UIHelper;

public class HomeShowFragmentForFenshen extends BaseFragmentV2 {

    /**
     * Both fields are filled by the generated ViewInjector, which requires these ids in the
     * layout, and are set back to null in its reset.
     */
    @InjectView(R.id.content_layout)
    ViewGroup content_layout;
    @InjectView(R.id.search_iv)
    ImageView search_iv;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow_fenshen;
    }

    @Override
    protected void initViewsAndEvents() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // AllCHANEL with an empty category URL selects the feed shown in this fragment; the
        // child list reads these values from its arguments.
        InfoListParams infoListParams = InfoListParams.creatWithChanelIDAndCatUrl(InfoListParams.AllCHANEL, "");
        // The child fragment gets its parameters through setArgumensWithInfoListParams before it
        // is added, so they are in place when it builds its list.
        MultiColumnListFragment multiColumnListFragment = new MultiColumnListFragment();
        multiColumnListFragment.setArgumensWithInfoListParams(infoListParams);
        transaction.add(R.id.content_layout,multiColumnListFragment);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state;
        // if that state is later restored, the add can be lost instead of throwing.
        transaction.commitAllowingStateLoss();

        search_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search history with an empty string as the second argument, passing the
                // host context cast to Activity.
                UIHelper.showSearchHistoryActivityV2((Activity) mContext,"");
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
}
