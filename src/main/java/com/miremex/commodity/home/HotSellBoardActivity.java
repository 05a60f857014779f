/*
 * Item list screen filled from GetAppHotCommoditysListByType with iType 0. Details opened from it
 * are tagged with the REC source type.
 */
package com.miremex.commodity.home;

import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.library.model.InfoListModel;

/** 榜单: the hot items (GetAppHotCommoditysListByType), best sellers first. */
public class HotSellBoardActivity extends InfoListActivity {

    @Override
    protected HomeListNet<InfoListModel> createNet() {
        return new HomeListNet<>(this, API.GetAppHotCommoditysListByType, InfoListModel.class).with("iType", 0);
    }

    @Override
    protected int getSourceType() {
        return OrderSourceUtil.SourceType.REC;
    }
}
