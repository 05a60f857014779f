package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.ArrayList;

/**
 * The items of one order: image, title, tag and "price x quantity"; optionally only the first
 * count rows.
 */
public class OrderCommodityListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OrderCommodityListModel> list;
    private String currencyUnit;
    private int count;

    public OrderCommodityListAdapter(Context context, ArrayList<OrderCommodityListModel> list, String currencyUnit) {
        this(context, list, Integer.MAX_VALUE, currencyUnit);
    }

    public OrderCommodityListAdapter(Context context, ArrayList<OrderCommodityListModel> list, int count, String currencyUnit) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<OrderCommodityListModel>();
        this.count = count;
        this.currencyUnit = currencyUnit;
    }

    /** Number of rows shown; the rest are folded away. */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return Math.min(count, list.size());
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ordercommodity, parent, false);
        }
        OrderCommodityListModel m = list.get(position);
        ImageLoader.getImageLoader(context).loadImage(m.getStrMainImage(), (ImageView) convertView.findViewById(R.id.image_iv_ordercommodity));
        ((TextView) convertView.findViewById(R.id.title_tv_ordercommodity)).setText(m.getStrInfoTitle());
        ((TextView) convertView.findViewById(R.id.tag_tv_ordercommodity)).setText(m.getStrCommodityTagName());
        ((TextView) convertView.findViewById(R.id.price_tv_ordercommodity)).setText(currencyUnit + m.getDecCommodityPrice() + " x" + m.getiQuantity());
        return convertView;
    }
}
