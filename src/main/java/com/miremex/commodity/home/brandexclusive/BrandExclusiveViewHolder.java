/*
 * Inflates the brand exclusive card once per holder and refills it on each setData. Each refill
 * loads the image, sets the title and wires the image tap, then gives the horizontal item row a
 * fresh BrandExclusiveCommodityAdapter that reports item and "more" taps to the given listener.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.ArrayList;

/** A brand exclusive: its image and title over a row of its items (BrandExclusiveCommodityAdapter). */
public class BrandExclusiveViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image_iv;
    private final TextView title_tv;
    private final RecyclerView commodity_rv;

    public BrandExclusiveViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_brandexclusive, parent, false));
        image_iv = (ImageView) itemView.findViewById(R.id.image_iv_item_brandexclusive);
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_item_brandexclusive);
        commodity_rv = (RecyclerView) itemView.findViewById(R.id.commodity_rv_item_brandexclusive);
        // Items scroll sideways within the card.
        commodity_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** onImage hears the image, onItem the items and the "more" tile. */
    public void setData(BrandExclusiveBean bean, View.OnClickListener onImage,
                        BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener onItem) {
        // Builds a new adapter on every bind, so a recycled holder never keeps the previous bean's
        // items. A null recommend list leaves the row empty, and the adapter is attached only
        // after it has been filled.
        Context context = itemView.getContext();
        ImageLoader.getImageLoader(context).loadImage(bean.getStrBrandExclusiveImage(), image_iv);
        title_tv.setText(bean.getStrBrandExclusiveTitle());
        image_iv.setOnClickListener(onImage);
        BrandExclusiveCommodityAdapter adapter = new BrandExclusiveCommodityAdapter(context, new ArrayList<>());
        adapter.setOnClickTopicRecyclerListener(onItem);
        if (bean.getListRecommendInfo() != null) {
            adapter.refresh(bean.getListRecommendInfo());
        }
        commodity_rv.setAdapter(adapter);
    }
}
