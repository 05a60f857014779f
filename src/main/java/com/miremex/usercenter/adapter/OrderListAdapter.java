/*
 * Renders a list of orders, one reusable row each, and hands the row's button actions to an
 * outside listener. getView fills the row from its OrderModel and nests an
 * OrderCommodityListAdapter for the order's commodities. A switch on the order status decides
 * which of three buttons and which labels appear and which listener callback each button fires.
 * After that, a status line is built from the status and close descriptions plus refund and
 * tax-refund suffixes. Order ids recorded through addOrderHadPaySet override that line while the
 * order is still in status 1, and they also hide the button bar.
 */
package com.miremex.usercenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.library.DebugUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.widget.MyScrollListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class OrderListAdapter extends BaseAdapter {

	//回调接口
	public OnOrderListMenuClickListener onOrderListMenuClickListener = null;
	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<OrderModel> item;

	private CurrencyDao currencyDao;


	/**
	 * Holds ids of orders whose pay action was started; a LinkedHashSet ignores duplicates, so
	 * adding the same id twice has no further effect.
	 */
	private Set<Integer> orderHadPaySet;


	public OrderListAdapter(Context context, ArrayList<OrderModel> item) {
		super();

		this.context = context;
		this.item = item;
		this.layoutInflater = LayoutInflater.from(context);
		this.currencyDao = CurrencyDaoImpl.getInstance(context);
		this.orderHadPaySet = new LinkedHashSet<Integer>();
	}

	public void setOnOrderListMenuClickListener(OnOrderListMenuClickListener onOrderListMenuClickListener) {
		this.onOrderListMenuClickListener = onOrderListMenuClickListener;
	}

	/**
	 * The recorded id changes a row only the next time getView binds it, and only while that
	 * order's status is still 1.
	 */
	public void addOrderHadPaySet(int orderID){
		if(this.orderHadPaySet!=null){
			this.orderHadPaySet.add(orderID);
		}
	}


	/**
	 * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	private static class ViewHolder {

		//订单状态按钮
		private Button btn1, btn2, btn3;
		private TextView mallname_tv, tradername_tv, orderid_tv, orderstatus_tv, orderdiscount_tv, checkdetail_tv,
				totalprice_tv, orderTime_tv, xianluTitle_tv;
		private RelativeLayout ordermenu_layout;
		private MyScrollListView listView;
	}

	@Override
	public int getCount() {
		return item.size();
	}

	@Override
	public Object getItem(int position) {
		return item.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id because OrderModel gives the adapter no stable id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_order, null);
			//商品列表
			holder.listView = (MyScrollListView) convertView.findViewById(R.id.commodity_listview);
			holder.btn1 = (Button) convertView.findViewById(R.id.btn1_ordermenu);
			holder.btn2 = (Button) convertView.findViewById(R.id.btn2_ordermenu);
			holder.btn3 = (Button) convertView.findViewById(R.id.btn3_ordermenu);
			//订单优惠金额
			holder.orderdiscount_tv = (TextView) convertView.findViewById(R.id.orderdiscount_tv_orderlist);
			//下单时间
			holder.orderTime_tv = (TextView) convertView.findViewById(R.id.ordertime_tv_orderlist);
			//商城名称
			holder.mallname_tv = (TextView) convertView.findViewById(R.id.mallname_tv_orderlist);
			//订单号
			holder.orderid_tv = (TextView) convertView.findViewById(R.id.orderid_tv_orderlist);
			//订单状态
			holder.orderstatus_tv = (TextView) convertView.findViewById(R.id.orderstatu_tv_orderlist);

			//渠道名称
			holder.tradername_tv = (TextView) convertView.findViewById(R.id.tradername_tv_orderlist);
			//渠道标题
			holder.xianluTitle_tv = (TextView) convertView.findViewById(R.id.xianlu_title_tv_orderlist);

			//设置底部按钮的整体可见性
			holder.ordermenu_layout = (RelativeLayout) convertView.findViewById(R.id.ordermenu_layout_orderlist);
			//总价
			holder.totalprice_tv = (TextView) convertView.findViewById(R.id.ordertotalprice_tv_orderlist);
			//查看详情
			holder.checkdetail_tv = (TextView) convertView.findViewById(R.id.checkdetail_tv_orderlist);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderModel orderModel = item.get(position);

		// Recycled rows keep the button state of the order they showed last, so visibility is
		// reset to a default before the status switch sets it again.
		holder.btn1.setVisibility(View.VISIBLE);
		holder.btn2.setVisibility(View.GONE);
		holder.btn3.setVisibility(View.VISIBLE);

		holder.mallname_tv.setText(orderModel.getStrMallName());
		holder.orderid_tv.setText(orderModel.getiOrderID() + "");
		// With no channel nickname, the channel title label is hidden and the name is cleared, so
		// a recycled row shows no stale name.
		if (TextUtils.isEmpty(orderModel.getStrChannelNickName())) {
			holder.xianluTitle_tv.setVisibility(View.GONE);
			holder.tradername_tv.setText("");

		} else {
			holder.xianluTitle_tv.setVisibility(View.VISIBLE);
			holder.tradername_tv.setText(orderModel.getStrChannelNickName());
		}

		//总价
		holder.totalprice_tv.setText("实付：￥" + orderModel.getModelOrderCost().getDecTotalPrice());

		// Cuts the text at the first dot and turns 'T' into a space. A value shaped like
		// date'T'time.fraction loses its fraction and gets a space between date and time before
		// TimeFormatUtil formats it.
		String orderTime = orderModel.getDtOrderTime().split("\\.")[0].replace("T", " ");
		DebugUtil.i("orderTime---", orderTime);
		holder.orderTime_tv.setText("下单时间：" + TimeFormatUtil.FormatTimeOrder(orderTime));
		//折扣金额，如果等于0不显示
		final String orderdiscount = orderModel.getModelOrderCost().getDecDiscounts();

		// For a discount of "0.00", parseDouble gives 0 and the field is cleared. For "5.5" it
		// shows "-￥5.5". Empty text is cleared by the isEmpty check, and text that does not parse
		// lands in the catch, which also clears the field.
		try {
			if (TextUtils.isEmpty(orderdiscount) || Double.parseDouble(orderdiscount) == 0) {
				holder.orderdiscount_tv.setText("");
			} else {
				holder.orderdiscount_tv.setText("使用优惠：-￥" + orderdiscount);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			holder.orderdiscount_tv.setText("");
		}
		// The numeric currency code is turned into a string to look up its display name, which the
		// nested adapter uses when it shows commodity prices.
		String CurrencyUnit = currencyDao.getCurrencyName(orderModel.getModelOrderCost().getiCurrency() + "");
		// A fresh commodity adapter is built on every bind, because the nested list must show the
		// commodities of this order even when the row is recycled.
		OrderCommodityListAdapter adapter = new OrderCommodityListAdapter(context, orderModel.getListOrdersCommodity(),CurrencyUnit);
		holder.listView.setAdapter(adapter);
		// A tap on any commodity in the nested list opens the same order detail as the
		// check-detail text.
		holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UIHelper.showOrderDetailActivity((Activity) context, orderModel.getiOrderID());
			}
		});
		holder.checkdetail_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showOrderDetailActivity(context, orderModel.getiOrderID());
			}
		});

		// The status text is built only after the switch, because refund state and the
		// pending-payment check can still change it and can hide the button bar.
		StringBuffer orderStatusString = new StringBuffer();

		// Status 1 shows cancel and pay, 2 shows cancel only, 3 hides the bar, 4 shows logistics,
		// 5 shows logistics and confirm receipt, 6 shows delete, logistics and possibly review,
		// and 7 shows delete. Other values leave the bar as the recycled row had it.
		switch (orderModel.getiOrderStatus()) {
		//已提交
		case 1:
			//为1的时候，底部菜单显示
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn1.setText("取消订单");
			holder.btn3.setVisibility(View.VISIBLE);
			holder.btn3.setText("马上付款");
			holder.btn2.setVisibility(View.GONE);

			//ActionBtn1 取消订单
			holder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderCancel(orderModel);
					}
				}
			});
			//ActionBtn3 马上付款
			holder.btn3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderPay(orderModel);
					}
				}
			});
			break;
		//交易中
		case 2:
			//为2和5的时候，底部菜单显示，2 ActionBtn1 取消订单
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn3.setVisibility(View.GONE);
			holder.btn2.setVisibility(View.GONE);
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn1.setText("取消订单");
			holder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderCancel(orderModel);
					}
				}
			});
			break;
		//已关闭
		case 3:
			holder.ordermenu_layout.setVisibility(View.GONE);
			break;
		//分拣中
		case 4:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn1.setText("查看物流");
			holder.btn2.setVisibility(View.GONE);
			holder.btn3.setVisibility(View.GONE);
			//ActionBtn1 查看物流
			holder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderLogistic(orderModel);
					}
				}
			});
			break;
		//转运中
		case 5:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn1.setText("查看物流");
			holder.btn3.setVisibility(View.VISIBLE);
			holder.btn3.setText("确认收货");
			holder.btn2.setVisibility(View.GONE);
			//ActionBtn1 查看物流
			holder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderLogistic(orderModel);
					}
				}
			});
			//ActionBtn3 确认收货
			holder.btn3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderConfirm(orderModel);
					}

				}
			});
			break;
		//已完成
		case 6:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn1.setText("删除订单");
			holder.btn2.setText("查看物流");
			holder.btn2.setVisibility(View.VISIBLE);
			//评论只显示一个商品的 (1=已评论)
			OrderCommodityListModel commodityInfo = orderModel.getListOrdersCommodity().get(0);
			// An iIsReview of 1 means a review exists, so the review button is hidden; any other
			// value shows it.
			if (commodityInfo.getiIsReview() == 1) {
				holder.btn3.setVisibility(View.GONE);
			} else {
				holder.btn3.setVisibility(View.VISIBLE);
				holder.btn3.setText("评价订单");
			}
			//ActionBtn1 删除订单
			holder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderDelete(orderModel);
					}

				}
			});

			//ActionBtn3 评论订单
			holder.btn3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderReview(orderModel);
					}

				}
			});
			//ActionBtn2 查看物流
			holder.btn2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderLogistic(orderModel);
					}
				}
			});
			break;
		//已取消
		case 7:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn1.setText("删除订单");
			holder.btn3.setVisibility(View.GONE);
			holder.btn2.setVisibility(View.GONE);

			//ActionBtn1 删除订单
			holder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onOrderListMenuClickListener != null) {
						onOrderListMenuClickListener.OrderDelete(orderModel);
					}
				}
			});
			break;
		default:
			break;
		}

		String orderStatusDesc = orderModel.getStrOrderStatusDes();

		String closeTypeDesc = orderModel.getStrCloseTypeDes();

		// Example: status description "A", close description "B" and refund flag 1 give "A
		// (B)，已退款". Empty descriptions are skipped, so the text can start with the comma suffix or
		// stay empty.
		if (!TextUtils.isEmpty(orderStatusDesc)) {
			orderStatusString.append(orderStatusDesc);
		}
		if (!TextUtils.isEmpty(closeTypeDesc)) {
			orderStatusString.append(" (" + closeTypeDesc + ")");
		}

		//已退款
		if (orderModel.getiIsRefund() == 1) {
			orderStatusString.append("，" + "已退款");
			//退款中
		} else if (orderModel.getiIsRefund() == 2) {
			holder.ordermenu_layout.setVisibility(View.GONE);
			orderStatusString.append("，" + "退款中");
		}
		//已退税
		if (orderModel.getiIsRefundTax() == 1) {
			orderStatusString.append("，" + "已退税费");
			//退税费中
		} else if (orderModel.getiIsRefundTax() == 2) {
			orderStatusString.append("，" + "退税费中");
		}

		//已经点击付款按钮
		if (orderHadPaySet.contains(orderModel.getiOrderID()) && orderModel.getiOrderStatus() == 1) {
			holder.ordermenu_layout.setVisibility(View.GONE);
			orderStatusString = new StringBuffer();
			orderStatusString.append("支付结果确认中...");
		}

		holder.orderstatus_tv.setText(orderStatusString);
		return convertView;
	}

	/**
	 * Each callback receives the OrderModel of the row whose button was tapped; the adapter only
	 * forwards the tap and does nothing else with it.
	 */
	public interface OnOrderListMenuClickListener {

		//查看物流
		public void OrderLogistic(OrderModel orderModel);

		//评论订单（已完成）
		public void OrderReview(OrderModel orderModel);

		//删除订单
		public void OrderDelete(OrderModel orderModel);

		//马上付款（已提交）
		public void OrderPay(OrderModel orderModel);

		//确认收货（转运中）
		public void OrderConfirm(OrderModel orderModel);

		//取消订单（已提交，交易中）
		public void OrderCancel(OrderModel orderModel);

	}

}
