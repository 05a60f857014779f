/*
 * Binds the items of one order into rows through BaseCommonAdapter, which inflates the item layout
 * and calls convert for each visible position. The row count is capped by count, so a caller can
 * fold the list to its first few items and widen it later with setCount.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;

/**
 * The items of one order: image, title, tag and "price x quantity"; optionally only the first
 * count rows.
 */
public class OrderCommodityListAdapter extends BaseCommonAdapter<OrderCommodityListModel> {
    private String currencyUnit;
    private int count;

    public OrderCommodityListAdapter(Context context, ArrayList<OrderCommodityListModel> list, String currencyUnit) {
        // Integer.MAX_VALUE as the cap makes getCount fall back to the list size, so every item is
        // shown.
        this(context, list, Integer.MAX_VALUE, currencyUnit);
    }

    public OrderCommodityListAdapter(Context context, ArrayList<OrderCommodityListModel> list, int count, String currencyUnit) {
        // A null list is swapped for an empty one, so getCount and getItem never read a null list.
        super(context, list != null ? list : new ArrayList<OrderCommodityListModel>(), R.layout.item_ordercommodity);
        this.count = count;
        this.currencyUnit = currencyUnit;
    }

    /** Number of rows shown; the rest are folded away. */
    public void setCount(int count) {
        // Only stores the cap; the list is not notified here, so the caller must trigger a redraw
        // to see the change.
        this.count = count;
    }

    @Override
    public int getCount() {
        // With 5 items and count 2 only 2 rows show; with count 10 all 5 do.
        return Math.min(count, mDatas.size());
    }

    @Override
    protected void convert(CommonViewHolder holder, OrderCommodityListModel m) {
        ImageLoader.getImageLoader(mContext).loadImage(m.getStrMainImage(), (ImageView) holder.getChildView(R.id.image_iv_ordercommodity));
        // The price line joins the currency unit, the price and the quantity: a unit "¥", price
        // 9.9 and quantity 2 give "¥9.9 x2".
        holder.setText(R.id.title_tv_ordercommodity, m.getStrInfoTitle())
                .setText(R.id.tag_tv_ordercommodity, m.getStrCommodityTagName())
                .setText(R.id.price_tv_ordercommodity, currencyUnit + m.getDecCommodityPrice() + " x" + m.getiQuantity());
    }
}
