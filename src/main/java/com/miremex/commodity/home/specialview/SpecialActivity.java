/*
 * Lists one special's items on the shared list screen through SpecialInfoBySpecialID, passing the
 * special's ID and type from the intent.
 */
package com.miremex.commodity.home.specialview;

import com.miremex.commodity.home.HomeListNet;
import com.miremex.commodity.home.InfoListActivity;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.library.model.InfoListModel;

/** A special's items (SpecialInfoBySpecialID); extras "id", "type" and "title". */
public class SpecialActivity extends InfoListActivity {

    @Override
    protected HomeListNet<InfoListModel> createNet() {
        // Missing extras send 0 for both iSpecialID and btSpecialType.
        return new HomeListNet<>(this, API.SpecialInfoBySpecialID, InfoListModel.class)
                .with("iSpecialID", getIntent().getIntExtra("id", 0)).with("btSpecialType", getIntent().getIntExtra("type", 0));
    }

    @Override
    protected int getSourceType() {
        return OrderSourceUtil.SourceType.SPECIAL;
    }
}
