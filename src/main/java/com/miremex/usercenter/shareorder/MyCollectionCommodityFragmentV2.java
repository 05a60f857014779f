package com.miremex.usercenter.shareorder;

import com.miremex.common.util.nfts.API;

/** The items the user collected, to pick one in MyShareCommodityActivity. */
public class MyCollectionCommodityFragmentV2 extends MyCartCommodityFragment {
    /**
     * Only the endpoint differs. The layout, grid, visibility reload and picker taps are
     * inherited.
     */
    @Override
    protected String getApi() {
        return API.GetCollectInfoJson;
    }
}
