/*
 * Fills one may-like grid cell from an InfoListModel: title, image, price, a struck-through
 * original price, review count, the isGood value, a supplier line with its transport icon, a
 * corner tag and a sale-status badge. Each optional view is explicitly shown or hidden on every
 * bind, because a recycled holder would otherwise keep the previous item's state.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.util.Const;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;

import java.text.DecimalFormat;

public class MaylikeCommodityViewHolder extends CommonBaseViewHolder<InfoListModel> {

    public MaylikeCommodityViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_maylike_commodity);
    }

    @Override
    public void setData(InfoListModel infoListModel) {
        String imageUrl = infoListModel.getMainImage();
        String priceStr = infoListModel.getCommodityPrice();
        String original_priceStr = "";
        // The price prefers the minimum RMB price, then the maximum, and falls back to the raw
        // commodity price string; a zero counts as absent. For example, min 0 and max 129.5 give
        // "￥129.50", while 0.5 prints as ".50" with no leading zero.
        if (infoListModel.getMinPriceRMB() != 0) {
            priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getMinPriceRMB());
        } else if (infoListModel.getMaxPriceRMB() != 0) {
            priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getMaxPriceRMB());
        }
        // The original price shows only when it is above both the min and max prices. For example,
        // original 199 with min 129 and max 159 shows "￥199.00", while an original equal to the
        // max leaves it blank.
        if (infoListModel.getOrginalPriceRMB() > infoListModel.getMinPriceRMB() && infoListModel.getOrginalPriceRMB() > infoListModel.getMaxPriceRMB()) {
            original_priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getOrginalPriceRMB());
        }
        TextView title_tv_multilist= (TextView) itemView.findViewById(R.id.title_tv_multilist);
        title_tv_multilist.setText(infoListModel.getInfoTitle());
        TextView price_multilist= (TextView) itemView.findViewById(R.id.price_multilist);
        price_multilist.setText(priceStr);
        ImageView infoimage_iv_multilist= (ImageView) itemView.findViewById(R.id.infoimage_iv_multilist);
        ImageLoader.getImageLoader(mContext).loadImage(imageUrl,infoimage_iv_multilist);
        TextView original_price_item_multilistview= (TextView) itemView.findViewById(R.id.original_price_item_multilistview);
        original_price_item_multilistview.setText(original_priceStr);
        TextView original_price_tv = (TextView) itemView.findViewById(R.id.original_price_item_multilistview);
        // The strike-through flag is set on every bind; with empty text it draws nothing.
        original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView mallName_tv = (TextView) itemView.findViewById(R.id.source_multilist);
        TextView pinglun_tv = (TextView) itemView.findViewById(R.id.pingluncount_tv_multilist);
        ImageView pinglun_iv = (ImageView) itemView.findViewById(R.id.pinglun_iv_multilist);
        TextView good_tv = (TextView) itemView.findViewById(R.id.good_tv_multilist);
        ImageView good_iv = (ImageView) itemView.findViewById(R.id.good_iv_multilist);
        ImageView tag_iv= (ImageView) itemView.findViewById(R.id.tag_iv_multilist);
        TextView tag_tv= (TextView) itemView.findViewById(R.id.tag_tv_multi);
        ImageView plane_iv= (ImageView) itemView.findViewById(R.id.plane_icon_multilist);
        ImageView saleStatu_iv = (ImageView) itemView.findViewById(R.id.salestatus_iv_multilist);
        ViewGroup mallname_layout = (ViewGroup) itemView.findViewById(R.id.mallname_layout_item_commodity_grid);
        RelativeLayout tag_layout= (RelativeLayout) itemView.findViewById(R.id.tag_layout_multilist);
        // A zero review count hides the icon and clears the text.
        if(infoListModel.getInfoReview()!=0){
            pinglun_iv.setVisibility(View.VISIBLE);
            pinglun_tv.setText(infoListModel.getInfoReview()+"");
        }else {
            pinglun_iv.setVisibility(View.GONE);
            pinglun_tv.setText("");
        }
        // The transport icon starts hidden and becomes visible only with a non-empty mall name;
        // its image is chosen below either way.
        plane_iv.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(infoListModel.getMallName())) {
            mallName_tv.setText(infoListModel.getMallName() + "供货");
            plane_iv.setVisibility(View.VISIBLE);
            mallname_layout.setVisibility(View.VISIBLE);
        }else {
            mallName_tv.setText("");
            mallname_layout.setVisibility(View.GONE);
        }
        // For nation 1, the text is replaced with the bare mall name, dropping the suffix added
        // above, and the icon becomes the truck; any other value uses the plane.
        if (infoListModel.getInfoNation() ==1) {//国产商品
            plane_iv.setImageResource(R.drawable.icon_truck_grey);
            mallName_tv.setText(infoListModel.getMallName());
        } else {
            plane_iv.setImageResource(R.drawable.icon_plane_grey);
        }
        // A null or "0" value hides the icon; any other string is shown as it is.
        if (infoListModel.getIsGood() != null && !infoListModel.getIsGood().equals("0")) {
            good_iv.setVisibility (View.VISIBLE);
            good_tv.setText(infoListModel.getIsGood());
        } else {
            good_iv.setVisibility (View.GONE);
            good_tv.setText("");
        }
        // Both tag views start visible. A purchasing value of 1 wins over a top value of 2, and
        // only when neither matches are they hidden.
        tag_tv.setVisibility(View.VISIBLE);
        tag_layout.setVisibility(View.VISIBLE);
        if(infoListModel.getIsPurchasing()==1){//有海囤货商品的显示海囤货
            tag_iv.setImageResource(R.drawable.tag_haiwaizhigou1);
            tag_layout.setVisibility(View.VISIBLE);
        }else if(infoListModel.getIsTop()==2) {//置顶商品显示置顶
            tag_iv.setImageResource(R.drawable.tag_zhiding);
            tag_layout.setVisibility(View.VISIBLE);
        }else {
            tag_tv.setVisibility(View.GONE);
            tag_layout.setVisibility(View.GONE);
        }
        //设置销售状态
        saleStatu_iv.setVisibility(View.VISIBLE);
        // Only PRICERISE, SOLDOUT and EXPIRE show a badge; NORMAL and any unlisted value hide it.
        switch (infoListModel.getSaleStatus()) {
            case Const.SaleStatus.NORMAL:
                saleStatu_iv.setVisibility(View.GONE);
                break;
            case Const.SaleStatus.PRICERISE:
                saleStatu_iv.setImageResource(R.drawable.icon_zhangjia);
                break;
            case Const.SaleStatus.SOLDOUT:
                saleStatu_iv.setImageResource(R.drawable.icon_shouwan);
                break;
            case Const.SaleStatus.EXPIRE:
                saleStatu_iv.setImageResource(R.drawable.icon_guoqi);
                break;
            default:
                saleStatu_iv.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onItemClickListener(View view) {

    }
}
