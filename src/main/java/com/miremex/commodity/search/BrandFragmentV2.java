package com.miremex.commodity.search;

/** 品牌: the hot brands and all brands from the server; a tap opens the search results. */
public class BrandFragmentV2 extends CategoryFragment {

    @Override
    protected String getGroupUrl() {
        // Only the group type differs; loading, retry and taps are CategoryFragment's.
        return "BrandUrl";
    }
}
