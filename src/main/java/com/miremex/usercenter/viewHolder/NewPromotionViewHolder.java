/*
 * Shows one promotion banner image, sized to the screen width less 30 dp with a 2:1
 * width-to-height ratio, and loads its picture through ImageLoader when bound.
 */
package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.usercenter.message.NewPromotionbean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;

public class NewPromotionViewHolder extends CommonBaseViewHolder<NewPromotionbean> {
    @InjectView(R.id.iv_new_promotionview)
    ImageView imageView;

    public NewPromotionViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_new_promotionview);
        // imageView is read here, so it must already be bound when the super constructor returns.
        int screenWidth= GlobalContext.getInstance().getScreenWidth();
        ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
        // For a 1080 px screen at density 3.0, 30 dp is 90 px, giving a width of 990 px.
        layoutParams.width=screenWidth- DensityUtil.dip2px(mContext,30.0F);
        // Integer division makes the height half the width, rounded down; 990 px gives 495 px.
        layoutParams.height=layoutParams.width/2;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(NewPromotionbean o) {
        // The image URL or path comes from the bean and is loaded into the already-sized view.
        ImageLoader.getImageLoader(mContext).loadImage(o.getProImage(),imageView);
    }

    @Override
    public void onItemClickListener(View view) {

    }
}
