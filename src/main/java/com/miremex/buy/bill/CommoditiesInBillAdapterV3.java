package com.miremex.buy.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.OrdersCommodity;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.ImageLoader;

import java.math.RoundingMode;
import java.util.List;

/**
 * The items of one bill order: image, title, tag, price and quantity of each.
 */
public class CommoditiesInBillAdapterV3 extends BaseAdapter {
    private Context context;
    private List<OrdersCommodity> list;
    private String currency = "";

    public CommoditiesInBillAdapterV3(Context context, List<OrdersCommodity> list) {
        this.context = context;
        this.list = list;
    }

    public void setiCurrency(int iCurrency) {
        currency = CurrencyDaoImpl.getInstance(context).getCurrencyName(iCurrency + "");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity_in_bill, parent, false);
        }
        OrdersCommodity c = list.get(position);
        ImageLoader.getImageLoader(context).loadImage(c.getStrMainImage(), (ImageView) convertView.findViewById(R.id.image_iv_commodityinbill));
        ((TextView) convertView.findViewById(R.id.title_tv_commodityinbill)).setText(c.getStrInfoTitle());
        ((TextView) convertView.findViewById(R.id.tag_tv_commodityinbill)).setText(c.getStrCommodityTagName());
        ((TextView) convertView.findViewById(R.id.price_tv_commodityinbill)).setText(currency
                + c.getDecCommodityPrice().setScale(2, RoundingMode.HALF_UP) + " ×" + c.getiQuantity());
        return convertView;
    }
}
