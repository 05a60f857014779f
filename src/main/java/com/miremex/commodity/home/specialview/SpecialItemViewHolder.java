/*
 * Holds one special-topic banner: a wide image with an optional tag icon over it. The constructor
 * sizes the banner to the screen width less 20dp, with a height of 40 percent of that width. The
 * two setData methods load the banner and decide when the tag shows.
 */
package com.miremex.commodity.home.specialview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;

public class SpecialItemViewHolder extends RecyclerView.ViewHolder{
    public ImageView roundedImageView;

    public ImageView tag_iv;

    private Context mContext;



    /**
     * Inflates the row and then stores the context; mContext is assigned only here, after the
     * chained constructor returns, and both setData methods pass it to the image loader.
     */
    public SpecialItemViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_specialitem, parent, false));
        mContext = context;
    }

    public SpecialItemViewHolder(View itemView) {
        super(itemView);
        roundedImageView = (ImageView) itemView.findViewById(R.id.image_iv_item_specialitem);

        tag_iv = (ImageView) itemView.findViewById(R.id.tag_iv_item_specialitem);

        int width = GlobalContext.getInstance().getScreenWidth();
        ViewGroup.LayoutParams params = roundedImageView.getLayoutParams();

        // For example, a 1080px screen at density 3 gives a width of 1080 - 60 = 1020px and a
        // height of 1020 * 0.4 = 408px after truncation.
        params.width = width - DensityUtil.dip2px(itemView.getContext(),20);

        double height = params.width * 0.4;
        params.height = (int)height;

        roundedImageView.setLayoutParams(params);
    }

    public void setData(Special special) {
        ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialImage(), roundedImageView);
        // Without an icon, tag_iv is hidden, so a recycled holder never shows an earlier tag.
        tag_iv.setVisibility(TextUtils.isEmpty(special.getStrSpecialIcon()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(special.getStrSpecialIcon())) {
            ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();

            // The tag icon is requested at the banner's own width and height.
            ImageLoader.getImageLoader(mContext).loadImageWithSize(special.getStrSpecialIcon(),
                    tag_iv, layoutParams.width, layoutParams.height);
        }
    }

    /**
     * Here visibility follows isShowTag alone, while the icon is still loaded whenever the special
     * has one, even when the tag view is hidden.
     */
    public void setData(Special special,boolean isShowTag ) {
        ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialImage(), roundedImageView);
        if (isShowTag){
            tag_iv.setVisibility(View.VISIBLE);
        }else {
            tag_iv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(special.getStrSpecialIcon())) {
            ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialIcon(),
                    tag_iv);
        }
    }
}
