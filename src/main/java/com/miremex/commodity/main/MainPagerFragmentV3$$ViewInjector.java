package com.miremex.commodity.main;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.hintview.BadgeView;

public class MainPagerFragmentV3$$ViewInjector<T extends MainPagerFragmentV3> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so every one of
        // these views must exist in fragment_main_pager_v3.
        view = finder.findRequiredView(source, R.id.tab_main, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tab_main, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.search_bar_layout_merge, "field 'searchBar'");
        target.searchBar = finder.castView(view, R.id.search_bar_layout_merge, "field 'searchBar'");
        view = finder.findRequiredView(source, R.id.badge_msgcenter, "field 'badgeView'");
        target.badgeView = finder.castView(view, R.id.badge_msgcenter, "field 'badgeView'");
        view = finder.findRequiredView(source, R.id.ll_msg_center, "field 'msg_center'");
        target.msg_center = finder.castView(view, R.id.ll_msg_center, "field 'msg_center'");
    }

    @Override
    public void reset(T target) {
        // Clears every bound view so the fragment holds no views once they are released.
        target.tabStrip = null;
        target.viewPager = null;
        target.searchBar = null;
        target.badgeView = null;
        target.msg_center = null;
    }
}
