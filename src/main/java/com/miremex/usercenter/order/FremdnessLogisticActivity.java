/*
 * Shows the foreign shipping leg of one ordered item, all set once in onCreate with no network
 * request. The item model arrives as a serializable extra, its logistics model supplies the
 * carrier name and tracking number for the header text, and its trail list feeds a
 * LogisticAdapter.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderLogisticModel;
import com.miremex.usercenter.adapter.LogisticAdapter;

/**
 * The foreign leg of an item's shipping (extra "orderCommodityListModel"): carrier, number and
 * trail.
 */
public class FremdnessLogisticActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fremdnesslogistic);
        setTitle("国外物流");
        changeBarTheme(WHITE);
        // The key is LogisticActivity's constant, so callers must put the item under that same
        // key.
        OrderCommodityListModel item = (OrderCommodityListModel) getIntent().getSerializableExtra(LogisticActivity.ORDERCOMMODITYLISTMODEL);
        OrderLogisticModel m = item.getOrdersLogistics();
        ((TextView) findViewById(R.id.about_tv_fremdness)).setText("国外物流：" + m.getStrFremdness()
                + "\n国外单号：" + m.getStrFremdnessNumber());
        ((ListView) findViewById(R.id.listview_fremdness)).setAdapter(
                new LogisticAdapter(this, m.getLogisticsInfoList(), false));
    }
}
