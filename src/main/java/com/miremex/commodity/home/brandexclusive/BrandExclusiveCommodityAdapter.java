/*
 * Binds a list of recommended commodities to a RecyclerView as a capped row of cells: at most
 * showCount commodity cells, then one load-more tile. refresh replaces the list contents and
 * appends a placeholder entry. getItemCount caps the visible cells at showCount + 1, and
 * getItemViewType picks the tile either from that cap or from the ID-0 placeholder in the last
 * position. onCreateViewHolder inflates one of two layouts by view type. onBindViewHolder fills
 * the cell and sends taps to the registered listener, either with the tapped entry or as a
 * load-more request. Both holder classes size their views from itemWidth, which the constructor
 * computes once.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows up to showCount commodity cells. The last visible cell is a "load more" tile: the trailing
 * placeholder, or the entry at showCount when the list is longer.
 */
public class BrandExclusiveCommodityAdapter
       extends RecyclerView.Adapter{
    /**
     * Main image given to the placeholder entry that refresh appends.
     */
    String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";
    /**
     * The same list object the caller passed in; refresh clears and refills it in place, so the
     * caller's list changes as well.
     */
    private List<listRecommendInfo> mData;
    private Context mContext;
    private OnClickTopicRecyclerListener onClickTopicRecyclerListener = null;

    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder gives any value other than
     * viewType_Commodity the load-more layout.
     */
    private int viewType_Commodity = 1;

    private int viewType_LoadMore = 2;
    int screenWidth = GlobalContext.getInstance().getScreenWidth();
    /**
     * Number of commodity cells before the load-more tile; getItemCount never reports more than
     * showCount + 1 cells.
     */
    int showCount = 10;
    int itemWidth;

    public BrandExclusiveCommodityAdapter(Context context,List<listRecommendInfo> datas){
        this.mContext = context;
        this.mData =  datas;
        this.inflater = LayoutInflater.from(context);
        // Half the screen width after taking off 56dp. For example, a 1080px screen at density 3
        // gives (1080 - 168) / 2 = 456px, so commodity images are 456px square and the load-more
        // tile is 304px wide by 456px tall.
        itemWidth = (screenWidth - DensityUtil.dip2px(context,56))/2;

    }

    public void setOnClickTopicRecyclerListener(OnClickTopicRecyclerListener onClickTopicRecyclerListener){
        this.onClickTopicRecyclerListener = onClickTopicRecyclerListener;
    }

    /**
     * Clears the shared list, copies list in, appends the placeholder and redraws every cell. With
     * 10 or fewer real entries the placeholder is the last visible cell. With 11 or more, the cap
     * makes position 10 a real entry, and it is shown as the tile.
     */
    public  void refresh(List<listRecommendInfo> list){
        this.mData.clear();
        this.mData.addAll(list);
        // trailing placeholder entry used for the "load more" cell
        listRecommendInfo listRecommendInfo = new listRecommendInfo();
        listRecommendInfo.setStrMainImage(loadMoreImageUrl);
        this.mData.add(listRecommendInfo);
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // The last cell is the load-more tile. With 11 or more entries, position 10 is the tile.
        // With fewer, the trailing placeholder (ID 0) is.
        if (getItemCount() == showCount+1 || mData.get(position).getiInfoID() == 0){
            // A non-last entry with ID 0 still gets the commodity layout. For example, 4 entries
            // plus the placeholder give a count of 5: positions 0 to 3 are commodities and
            // position 4 is the tile.
            if (position == getItemCount()-1)
                return viewType_LoadMore;
            else
                return viewType_Commodity;
        }
        else{
            return viewType_Commodity;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == viewType_Commodity){
            View view = inflater.inflate(R.layout.item_brandexclusive_commodity,parent,false);
            viewHolder = new BrandExclusiveCommodityViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_brandexclusive_commodity_loadmore,parent,false);
            viewHolder = new LoadMoreViewHolder(view);
        }
        return viewHolder;

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position){

        if(holder1 instanceof BrandExclusiveCommodityViewHolder){
            final BrandExclusiveCommodityViewHolder holder = (BrandExclusiveCommodityViewHolder) holder1;
            // Captured as final so the click listener set below reports exactly this entry.
            final listRecommendInfo recommendInfo = mData.get(position);
            String smallImageUrl  = recommendInfo.getStrMainImage();
            ImageLoader.getImageLoader(mContext).loadImage(
                    smallImageUrl,
                    holder.commodityImageView);
            // Entries with ID 0 skip mall, flag, name and prices. Because holders are recycled,
            // these views keep whatever text the last commodity bound to them.
            if (recommendInfo.getiInfoID() == 0){
                holder.commodityPrice_tv.setVisibility(View.GONE);
            }else {
                holder.commodityPrice_tv.setVisibility(View.VISIBLE);
                holder.mallName_tv .setText(recommendInfo.getMall().getStrMallName());

                // Flag image address built from the entry's country value cast to int, then loaded
                // into the flag view.
                String url = String.format("http://pic.shop.example/country_png_icon/%dicon.png",(int)recommendInfo.getBtCountry());
                ImageLoader.getImageLoader(mContext).loadImage(url,holder.country_flag_iv);

                holder.commodityName_tv.setText(recommendInfo.getStrInfoTitle());
                // A nonzero RMB minimum price is shown with two decimals, so 12.5 becomes ￥12.50;
                // otherwise the entry's preformatted price string is shown as it is.
                if (recommendInfo.getDecMinPriceRMB() != 0){
                    holder.commodityPrice_tv.setText("￥"+ new DecimalFormat("0.00").format(recommendInfo.getDecMinPriceRMB()));
                }else {
                    holder.commodityPrice_tv.setText(recommendInfo.getStrCommodityPrice());
                }
                // The struck-through original price appears only when it exceeds the maximum RMB
                // price, and is hidden otherwise so a recycled cell does not show an earlier one.
                if (recommendInfo.getDecOrginalPriceRMB() > recommendInfo.getDecMaxPriceRMB()) {
                    holder.commodityOriginalPrice_tv.setVisibility(View.VISIBLE);
                    holder.commodityOriginalPrice_tv.setText("￥" + new DecimalFormat("0.00").format(recommendInfo.getDecOrginalPriceRMB()));
                }else {
                    holder.commodityOriginalPrice_tv.setVisibility(View.GONE);
                }
            }
            // A new listener is set on every bind, so a recycled holder always reports the entry
            // now bound to it; with no listener registered, taps do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickTopicRecyclerListener != null){
                        onClickTopicRecyclerListener.onItemClick(recommendInfo);
                    }
                }
            });
        }else if(holder1 instanceof LoadMoreViewHolder){
            LoadMoreViewHolder holder = (LoadMoreViewHolder) holder1;
            // The tile shows a fixed label and takes no data from the list.
            holder.setData();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickTopicRecyclerListener != null){
                        onClickTopicRecyclerListener.onClickLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at showCount + 1: a 20-entry list gives 11 cells, and a 5-entry list
        // gives 5.
        return mData.size()>showCount+1?showCount+1:mData.size();
    }

    /**
     * Tap callbacks: onItemClick receives the bound entry, and onClickLoadMore is called for the
     * tile.
     */
    public interface OnClickTopicRecyclerListener{
        void onItemClick(listRecommendInfo listRecommendInfo);
        void onClickLoadMore();
    }

    /**
     * Non-static inner class, so it can read the adapter's itemWidth.
     */
    public class BrandExclusiveCommodityViewHolder extends RecyclerView.ViewHolder{

        ImageView commodityImageView,country_flag_iv;
        TextView commodityName_tv,commodityPrice_tv,commodityOriginalPrice_tv,mallName_tv;

        public BrandExclusiveCommodityViewHolder(View itemView) {
            super(itemView);

            commodityImageView = (ImageView)itemView.findViewById(R.id.commodityimage_iv_item_brandexclusive_commodity);
            country_flag_iv = (ImageView)itemView.findViewById(R.id.iv_country_flag_item_brandexclusive_commodity);
            // Makes the image square, with both width and height set to itemWidth.
            ViewGroup.LayoutParams params = commodityImageView.getLayoutParams();
            params.width = itemWidth;
            params.height = params.width;
            commodityImageView.setLayoutParams(params);
            commodityName_tv = (TextView)itemView.findViewById(R.id.commodityname_tv_item_brandexclusive_commodity);
            commodityPrice_tv = (TextView)itemView.findViewById(R.id.commodityprice_tv_item_brandexclusive_commodity);
            commodityOriginalPrice_tv = (TextView)itemView.findViewById(R.id.tv_commodity_originalprice_tv_item_brandexclusive_commodity);
            // Adds strike-through to the existing paint flags once per holder, so it stays in
            // place across every later bind.
            commodityOriginalPrice_tv.getPaint().setFlags(commodityOriginalPrice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mallName_tv = (TextView)itemView.findViewById(R.id.tv_mall_name_item_brandexclusive_commodity);
        }
    }

    public  class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_loadMore;
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tv_loadMore = (TextView)itemView.findViewById(R.id.tv_loadmore_item_brandexclusive_commodity_loadmore);

            // The tile is itemWidth tall and two thirds of it wide, set on the root view's own
            // layout params.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = itemWidth;
            params.width = itemWidth*2/3;
            itemView.setLayoutParams(params);
        }

        public void setData(){
            tv_loadMore.setText("更多商品");
        }
    }
}
