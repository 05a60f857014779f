/*
 * Binds one InfoListModel to a linear commodity row: image, title, source mall, current and
 * struck-through original price, update time, review count, a single tag and a sale-status icon.
 * Each visibility toggle is set in both directions, so a recycled row does not keep the shown or
 * hidden state of its previous item.
 */
package com.miremex.common.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.InfoListModel;

import java.text.DecimalFormat;

public class CommodityLinearViewHolder extends CommonBaseViewHolder<InfoListModel> {

    @InjectView(R.id.img_commoditylinear)
    ImageView mainImage_iv;//图片
    @InjectView(R.id.source_commoditylinear)
    TextView soure_tv; //来源
    @InjectView(R.id.price_commoditylinear)
    TextView price_tv;//现价
    @InjectView(R.id.original_price_item_commoditylinear)
    TextView original_price_tv;
    @InjectView(R.id.title_commoditylinear)
    TextView infoTitle_tv;//标题
    @InjectView(R.id.reviewcount_commoditylinear)
    TextView reviewCount_tv; //评论数
    @InjectView(R.id.time_commoditylinear)
    TextView infoTime_tv; //更新时间
    @InjectView(R.id.commentcount_commoditylinear)
    TextView commentcount_tv;
    @InjectView(R.id.tag_tv_commoditylinear)
    TextView tag_tv; //标签
    @InjectView(R.id.reviewcount_iv_commoditylinear)
    ImageView reviewCount_iv;//评论图片
    @InjectView(R.id.salestatus_iv_commoditylinear)
    ImageView saleStatu_iv;//售卖状态标示

    public CommodityLinearViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_commoditylinear);
    }

    /**
     * 这里可以设置每个数据的 数据绑定
     *
     * @param infoListModel
     */
    @Override
    public void setData(InfoListModel infoListModel) {

        String imageUrl = infoListModel.getMainImage();
        String smallImageUrl = imageUrl;

        // Price priority is the minimum RMB price if nonzero, then the maximum RMB price if
        // nonzero, then the raw commodity price string. "#.00" gives two decimals but drops a zero
        // integer part: 12.5 shows ￥12.50 and 0.5 shows ￥.50.
        if (infoListModel.getMinPriceRMB() != 0d) {
            price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel.getMinPriceRMB()));

        } else if (infoListModel.getMaxPriceRMB() != 0d) {
            price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel.getMaxPriceRMB()));

        } else price_tv.setText(infoListModel.getCommodityPrice());

        // The original price is shown struck through only when the minimum is positive and the
        // original exceeds both minimum and maximum. With min 80, max 100 and original 120 it
        // shows ￥120.00; with original 90 the text is cleared.
        if (infoListModel.getMinPriceRMB() > 0d && infoListModel.getOrginalPriceRMB() > infoListModel.getMinPriceRMB() && infoListModel.getOrginalPriceRMB() > infoListModel.getMaxPriceRMB()) {
            original_price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel.getOrginalPriceRMB()));
            original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else original_price_tv.setText("");
        infoTitle_tv.setText(Html.fromHtml(infoListModel.getInfoTitle()));
        infoTime_tv.setText(TimeFormatUtil.FormatTime(infoListModel.getUpdateTime()));
        commentcount_tv.setText(infoListModel.getIsGood());
        ImageLoader.getImageLoader(mContext).loadImage(smallImageUrl, mainImage_iv);
        if (TextUtils.isEmpty(infoListModel.getMallName()))
            soure_tv.setVisibility(View.GONE);
        else {
            soure_tv.setVisibility(View.VISIBLE);
            soure_tv.setText(Html.fromHtml(infoListModel.getMallName()));
        }
        // A zero review count hides the icon and clears the text.
        if (infoListModel.getInfoReview() != 0) {
            reviewCount_iv.setVisibility(View.VISIBLE);
            reviewCount_tv.setText("" + infoListModel.getInfoReview());
        } else {
            reviewCount_iv.setVisibility(View.GONE);
            reviewCount_tv.setText("");
        }
        // The purchasing flag takes priority over the top flag; if neither matches, the tag is
        // hidden.
        if (infoListModel.getIsPurchasing() == 1) {
            tag_tv.setText("海外直购");
            tag_tv.setVisibility(View.VISIBLE);
        } else if (infoListModel.getIsTop() == 2) {
            tag_tv.setText("置顶");
            tag_tv.setVisibility(View.VISIBLE);
        } else tag_tv.setVisibility(View.GONE);


        // The icon is made visible first so that a row recycled from a hidden state shows it again
        // for statuses 1 to 3. Status 0 and any other value hide it.
        saleStatu_iv.setVisibility(View.VISIBLE);
        switch (infoListModel.getSaleStatus()) {
            case 0: //在售
                saleStatu_iv.setVisibility(View.GONE); //不显示状态文字
                break;
            case 1: //ZHANGJIA 涨价标示
                saleStatu_iv.setImageResource(R.drawable.icon_zhangjia);
                break;
            case 2: //售罄标示
                saleStatu_iv.setImageResource(R.drawable.icon_shouwan);
                break;
            case 3:
                saleStatu_iv.setImageResource(R.drawable.icon_guoqi);
                break;
            default:
                saleStatu_iv.setVisibility(View.GONE); //不显示状态文字
                break;
        }
    }

    @Override
    public void onItemClickListener(View itemView) {
    }
}
