/*
 * Binds InfoListModel items into grid cells made from item_commodity_grid. It loads each main
 * image through ImageLoader, formats the RMB price and hands taps to an optional
 * OnCommodityClickListener.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;

import java.text.DecimalFormat;
import java.util.List;

/** Items as grid cells (image, title, price, mall); a tap goes to the OnCommodityClickListener. */
public class CommodityGridAdapter extends CommonBaseRecyclerAdapter<InfoListModel> {
    private OnCommodityClickListener<InfoListModel> onCommodityClickListener;

    public CommodityGridAdapter(Context mContext, List<InfoListModel> mDatas) {
        super(mContext, mDatas);
    }

    public void setOnCommodityClickListener(OnCommodityClickListener<InfoListModel> onCommodityClickListener) {
        this.onCommodityClickListener = onCommodityClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because the cell's views are looked up by id on every
        // bind.
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_commodity_grid, parent, false)) {
        };
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final InfoListModel item) {
        View v = holder.itemView;
        // The price uses the pattern "#.00": 12.5 shows as "￥12.50", and 0.5 as "￥.50" because "#"
        // drops a zero integer part.
        ImageLoader.getImageLoader(mContext).loadImage(item.getMainImage(), (ImageView) v.findViewById(R.id.image_iv_commoditygrid));
        ((TextView) v.findViewById(R.id.title_tv_commoditygrid)).setText(item.getInfoTitle());
        ((TextView) v.findViewById(R.id.price_tv_commoditygrid)).setText("￥" + new DecimalFormat("#.00").format(item.getMinPriceRMB()));
        ((TextView) v.findViewById(R.id.mall_tv_commoditygrid)).setText(item.getMallName());
        // This replaces the click listener the base adapter set on the same itemView just before
        // calling this method. Taps therefore reach onCommodityClickListener, not the base
        // OnItemClickListener.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (onCommodityClickListener != null) {
                    onCommodityClickListener.onClick(item);
                }
            }
        });
    }
}
