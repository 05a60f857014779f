/*
 * Binds one commodity of an order per row for a logistics view, showing its image, title, price
 * times quantity, tag, and the first logistics entry with its time. The shared base adapter
 * inflates item_orderlogistic and calls convert for each bean. When there is no logistics entry, a
 * placeholder text is shown and the time view is hidden.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.LogisticsListModel;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单物流
 */
public class OrderLogisticAdapter extends BaseCommonAdapter<OrderCommodityListModel> {
	private Context context;
	/**
	 * Text put in front of each price. Only the three-argument constructor sets it.
	 */
	private String currency;
	public OrderLogisticAdapter(Context context, List<OrderCommodityListModel> beans) {
		super(context, beans, R.layout.item_orderlogistic);
		this.context = context;
	}
	public OrderLogisticAdapter(Context context, List<OrderCommodityListModel> beans,String currency) {
		super(context, beans, R.layout.item_orderlogistic);
		this.context = context;
		this.currency = currency;
	}

	/**
	 * Called once per row by BaseCommonAdapter. Each view is looked up through the holder, so
	 * every field is set again on each bind.
	 */
	@Override
	protected void convert(CommonViewHolder commonViewHolder, OrderCommodityListModel orderCommodityListModel) {
		ImageView commodityImage_iv = (ImageView) commonViewHolder.getChildView(R.id.commodityimage_iv_orderlogistic);
		TextView commoditytitle_tv = (TextView) commonViewHolder.getChildView(R.id.commoditytitle_tv_orderlogistic);
		TextView commodityprice_tv = (TextView) commonViewHolder.getChildView(R.id.commodityprice_tv_orderlogistic);
		TextView commoditytag_tv = (TextView) commonViewHolder.getChildView(R.id.commoditytag_tv_orderlogistic);
		TextView logisticInfo_tv = (TextView) commonViewHolder.getChildView(R.id.logisticsinfo_orderlogistic);
		TextView logisticTime_tv = (TextView) commonViewHolder.getChildView(R.id.logistictime_orderlogistic);

		//商品图片
		ImageLoader.getImageLoader(context).loadImage(orderCommodityListModel.getStrMainImage(), commodityImage_iv);

		//标题
		commoditytitle_tv.setText(orderCommodityListModel.getStrInfoTitle());
		//单价
		commodityprice_tv.setText(currency+orderCommodityListModel.getDecCommodityPrice() + "x" + orderCommodityListModel.getiQuantity());

		//商品标签
		commoditytag_tv.setText(orderCommodityListModel.getStrCommodityTagName());

		// Assumes getOrdersLogistics() returns an object; the null check that follows only covers
		// the list inside it.
		ArrayList<LogisticsListModel> logisticsListModelArrayList = orderCommodityListModel.getOrdersLogistics().getLogisticsInfoList();
		//最新的一条物流信息
		if(logisticsListModelArrayList != null &&logisticsListModelArrayList.size()>0){
			// Index 0 is taken as the newest entry, so the list is expected to come newest-first.
			logisticInfo_tv.setText(logisticsListModelArrayList.get(0).getContent());
			logisticTime_tv.setVisibility(View.VISIBLE);
			logisticTime_tv.setText(TimeFormatUtil.FormatTime(logisticsListModelArrayList.get(0).getTime()));
		}else{
			// An absent or empty list shows the no-logistics text and hides the time view, so a
			// recycled row shows no stale time.
			logisticInfo_tv.setText("暂无物流信息");
			logisticTime_tv.setVisibility(View.GONE);
		}

	}

}
