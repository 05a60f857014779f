/*
 * Opens the item list for one tag, passed as the Serializable extra HOTTAGGROUPBEAN. The tag's
 * group type picks which InfoListParams factory gets its url, each time with the all-channel id. A
 * MultiColumnListFragment built from those params then fills the container.
 */
package com.miremex.commodity.search;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;

/**
 * Search results for a tag (extra "hotTagGroupBean"): the items of its mall, brand, category or
 * keyword, titled with the tag's name.
 */
public class SearchResultV3 extends BackBnBaseActivityV2 {
    public static final String HOTTAGGROUPBEAN = "hotTagGroupBean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search_result_v3);
        // The extra is required: a missing tag fails at the first getter.
        HotTagGroupBean tag = (HotTagGroupBean) getIntent().getSerializableExtra(HOTTAGGROUPBEAN);
        setTitle(tag.getStrFullTagName());
        String url = tag.getStrTagUrl();
        InfoListParams params;
        // valueOf throws IllegalArgumentException when strGroupUrl is not the name of a TagType
        // constant.
        switch (HotTagGroupBean.TagType.valueOf(tag.getStrGroupUrl())) {
            case MallUrl:
                params = InfoListParams.creatWithChanelIDAndMallUrl(InfoListParams.AllCHANEL, url);
                break;
            case BrandUrl:
                params = InfoListParams.creatWithChanelIDAndBrandUrl(InfoListParams.AllCHANEL, url);
                break;
            case CatUrl:
                params = InfoListParams.creatWithChanelIDAndCatUrl(InfoListParams.AllCHANEL, url);
                break;
            // KeyWord and any other type land here, with the url used as the search word;
            // searchKeyword stores the keyword itself as the url.
            default:
                params = InfoListParams.creatWithChanelIDAndKeyWord(InfoListParams.AllCHANEL, url);
                break;
        }
        MultiColumnListFragment fragment = new MultiColumnListFragment();
        fragment.setArgumensWithInfoListParams(params);
        getSupportFragmentManager().beginTransaction().add(R.id.container_search_result, fragment).commit();
    }
}
