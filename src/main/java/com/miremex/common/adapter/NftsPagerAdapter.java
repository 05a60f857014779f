/*
 * Serves a fixed list of fragments to a ViewPager and a matching titles array to its tab strip;
 * both are kept as passed.
 */
package com.miremex.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Pages of fragments with the titles shown by the tab strip.
 */
public class NftsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public NftsPagerAdapter(FragmentManager fm, List<Fragment> fragments, ViewPager pager, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when the FragmentManager does not already hold
        // it, so a fragment already shown is not fetched from the list again.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments, or this throws.
        return titles[position];
    }
}
