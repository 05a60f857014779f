/*
 * Lists one brand exclusive's items on the shared list screen, requesting
 * BrandExclusiveInfoByBrandExclusiveID with the brand exclusive ID taken from the intent.
 */
package com.miremex.commodity.home.brandexclusive;

import com.miremex.commodity.home.HomeListNet;
import com.miremex.commodity.home.InfoListActivity;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.library.model.InfoListModel;

/** A brand exclusive's items (BrandExclusiveInfoByBrandExclusiveID); extras "id" and "title". */
public class BrandExclusiveDetailActivity extends InfoListActivity {

    @Override
    protected HomeListNet<InfoListModel> createNet() {
        // A missing id extra sends iBrandExclusiveID as 0.
        return new HomeListNet<>(this, API.BrandExclusiveInfoByBrandExclusiveID, InfoListModel.class)
                .with("iBrandExclusiveID", getIntent().getIntExtra("id", 0));
    }

    @Override
    protected int getSourceType() {
        // Reports EXCLUSIVE as the source type of this list.
        return OrderSourceUtil.SourceType.EXCLUSIVE;
    }
}
