/*
 * Adapter for the item rows of one bill order. Each row shows the item image and its title and
 * tag, plus a price line that combines a currency name, the price rounded to cents, and the
 * quantity.
 */
package com.miremex.buy.bill;

import android.content.Context;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.OrdersCommodity;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.math.RoundingMode;
import java.util.List;

/**
 * The items of one bill order: image, title, tag, price and quantity of each.
 */
public class CommoditiesInBillAdapterV3 extends BaseCommonAdapter<OrdersCommodity> {
    /**
     * Stays empty until setiCurrency is called, so prices are shown with no currency prefix until
     * then.
     */
    private String currency = "";

    public CommoditiesInBillAdapterV3(Context context, List<OrdersCommodity> list) {
        super(context, list, R.layout.item_commodity_in_bill);
    }

    /**
     * Looks up the currency name by the currency number as a string, then redraws the rows already
     * bound so they pick it up.
     */
    public void setiCurrency(int iCurrency) {
        currency = CurrencyDaoImpl.getInstance(mContext).getCurrencyName(iCurrency + "");
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CommonViewHolder holder, OrdersCommodity c) {
        ImageLoader.getImageLoader(mContext).loadImage(c.getStrMainImage(), (ImageView) holder.getChildView(R.id.image_iv_commodityinbill));
        // The price line for a price of 3.5, quantity 2 and currency name C reads "C3.50 ×2".
        holder.setText(R.id.title_tv_commodityinbill, c.getStrInfoTitle())
                .setText(R.id.tag_tv_commodityinbill, c.getStrCommodityTagName())
                .setText(R.id.price_tv_commodityinbill, currency
                        + c.getDecCommodityPrice().setScale(2, RoundingMode.HALF_UP) + " ×" + c.getiQuantity());
    }
}
