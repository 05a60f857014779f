/*
 * Binds each Order of the bill-confirm list to a row showing the mall name, price breakdown, item
 * count, total weight, discount and a nested list of transfer-line fees. getView reuses rows
 * through ViewHolder. On every bind it rebuilds the commodity and transfer-line adapters and
 * re-attaches click listeners, so they capture the current position and order. Coupon and
 * transfer-line clicks go to an optional OnBillListClickListener set by the host; the adapter
 * itself only updates the shipping hint. Amounts are shown with two decimals, rounded half up,
 * after the rmb string resource.
 */
package com.miremex.buy.bill;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;
import com.miremex.common.bean.buying.bill_confirm_page.Order;
import com.miremex.common.bean.buying.bill_confirm_page.OrdersCommodity;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.widget.NoScrollListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BillListAdapterV3 extends BaseAdapter {
    /**
     * Optional; when null, coupon taps do nothing and transfer-line taps only update the hint.
     */
    private OnBillListClickListener onBillListClickListener;

    public void setOnBillListClickListener(OnBillListClickListener onBillListClickListener) {
        this.onBillListClickListener = onBillListClickListener;
    }

    /**
     * Both callbacks get the row position in cartCategories and its Order; onTransferLineClick
     * also gets the index of the tapped fee in the nested list and that fee.
     */
    public interface OnBillListClickListener {
        void onChooseCouponClick(int position, Order currentItemInfo);

        void onTransferLineClick(int position, int transferLinePosition, Order currentItemInfo, ModelTransferLineFee transferLineFee);
    }

    private Context context;

    // 1. 需要的参数
    private List<Order> cartCategories;
    private AppMetaData appMetaData;


    /**
     * Keeps the caller's list by reference, so changes to it show after notifyDataSetChanged; the
     * list must not be null, since getCount reads its size.
     */
    public BillListAdapterV3(Context context, List<Order> cartCategories) {
        this.context = context;
        this.cartCategories = cartCategories;
        this.appMetaData = AppMetaData.getAppMetaData(context);
    }

    @Override
    public int getCount() {
        return cartCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return cartCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        Order currentItemInfo = ((Order) getItem(position));
        // Copying into a new list turns a null commodity list into an empty one, so the count,
        // weight and nested adapter below never see null.
        List<OrdersCommodity> currentCommodities = new ArrayList<>();
        List<OrdersCommodity> confirmCommodities = currentItemInfo.getListOrdersCommodity();
        if (confirmCommodities != null) {
            currentCommodities.addAll(confirmCommodities);
        }
        // Views are looked up once per inflated row and cached in the tag; recycled rows skip this
        // block.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_bills_v3, null);
            viewHolder.tvMallName = (TextView) convertView.findViewById(R.id.tv_shangjia);
            viewHolder.lvCommodities = ((ListView) convertView.findViewById(R.id.lv_commoditys_in_bill));
            // The nested lists are made non-focusable so they don't take focus away from the outer
            // row.
            viewHolder.lvCommodities.setFocusable(false);
            viewHolder.lvCommodities.setFocusableInTouchMode(false);
            viewHolder.lvTransferLine = ((NoScrollListView) convertView.findViewById(R.id.lv_transferLine));
            viewHolder.lvTransferLine.setFocusable(false);
            viewHolder.lvTransferLine.setFocusableInTouchMode(false);
            viewHolder.containerHaiyunHint = convertView.findViewById(R.id.container_haiyun_hint);

            viewHolder.tvCommodityPrice = ((TextView) convertView.findViewById(R.id.tv_commodityprice));
            viewHolder.tv_commodity_count = (TextView) convertView.findViewById(R.id.tv_count_item_list_bills);
            viewHolder.tvLocalTransportPrice = ((TextView) convertView.findViewById(R.id.tv_local_transport_price));
            viewHolder.tvTotalWeightKg = ((TextView) convertView.findViewById(R.id.tv_weight));
            viewHolder.tvTotalCost = ((TextView) convertView.findViewById(R.id.tv_total_cost_value));
            viewHolder.vgCoupon = (ViewGroup) convertView.findViewById(R.id.vg_coupon);
            viewHolder.tvDiscount = (TextView) convertView.findViewById(R.id.tv_discount);
            viewHolder.tv_youhuifangshi = (TextView) convertView.findViewById(R.id.tv_youhuifangshi_item_list_billsv3);
            viewHolder.tv_youhuitips = (TextView) convertView.findViewById(R.id.tv_youhuitips_item_list_billsv3);
            viewHolder.tvTransportTimeIntro = (TextView) convertView.findViewById(R.id.tv_transport_time_intro);

            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        // Set again on every bind. The cast needs context to be a BillConfirmActivityV3; with any
        // other context it throws, the exception is caught and printed, and no dialog opens.
        viewHolder.tvTransportTimeIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    BillConfirmActivityV3 b = (BillConfirmActivityV3) context;
                    UIHelper.showTransportTimeIntroDialog(b.getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewHolder.tvMallName.setText(currentItemInfo.getStrMallName());
        // setScale(2, HALF_UP) fixes two decimals, e.g. 12.345 shows as 12.35 and 8 as 8.00.
        viewHolder.tvCommodityPrice.setText(context.getString(R.string.rmb) +
                currentItemInfo.getModelOrderCost().getDecCommodityPrice().setScale(2, RoundingMode.HALF_UP));
        viewHolder.tvLocalTransportPrice.setText(context.getString(R.string.rmb) +
                currentItemInfo.getModelOrderCost().getDecFremdnessFee().setScale(2, RoundingMode.HALF_UP));
        viewHolder.tvTotalCost.setText(context.getString(R.string.rmb) +
                currentItemInfo.getModelOrderCost().getDecTotalPrice().setScale(2, RoundingMode.HALF_UP));

        //找到该商城所有商品总数量
        int commodityCount = 0;
        for (OrdersCommodity ordersCommodity : currentCommodities) {
            commodityCount += ordersCommodity.getiQuantity();
        }
        // When all quantities are zero, the number of entries stands in: three entries with
        // quantity 0 show 3. Quantities 1, 2 and 0 sum to 3 and no fallback applies.
        if (commodityCount == 0) {
            commodityCount = currentCommodities.size();
        }
        viewHolder.tv_commodity_count.setText(commodityCount + "");

        //查找该商城商品总重量
        BigDecimal weightTotal = new BigDecimal(0);
        // Each entry adds weight times quantity, e.g. 0.5 × 2 + 1.25 × 1 = 2.25, shown as 2.25kg;
        // quantity-zero entries add nothing even when the count above fell back.
        for (OrdersCommodity c : currentCommodities) {
            weightTotal = weightTotal.add(c.getDecWeight().multiply(
                    new BigDecimal(c.getiQuantity())
            ));
        }
        viewHolder.tvTotalWeightKg.setText(weightTotal.setScale(2, RoundingMode.HALF_UP) + "kg");
        // The minus sign is added here, so the stored discount is printed as an amount prefixed
        // with "-".
        viewHolder.tvDiscount.setText("-" + context.getString(R.string.rmb) +
                currentItemInfo.getModelOrderCost().getDecDiscounts().setScale(2, RoundingMode.HALF_UP));

        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.lvCommodities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Forwards the row position and order so the host can pick a coupon; the row itself does
        // not change until the data is updated and redrawn.
        viewHolder.vgCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBillListClickListener != null) {
                    onBillListClickListener.onChooseCouponClick(position, currentItemInfo);
                }
            }
        });


        // A new adapter over the copied list is built on every bind, so a recycled row never shows
        // the previous order's goods.
        final CommoditiesInBillAdapterV3 commoditiesInBillAdapter = new CommoditiesInBillAdapterV3(context, currentCommodities);
        viewHolder.lvCommodities.setAdapter(commoditiesInBillAdapter);
        commoditiesInBillAdapter.setiCurrency(currentItemInfo.getModelOrderCost().getiCurrency());
        // This marks the fee matching the order's chosen line as selected on the shared model
        // objects before the line adapter is built. Any row whose ID matches also drives the
        // shipping hint, so with several matches the last one decides; with none it stays hidden.
        finalViewHolder.containerHaiyunHint.setVisibility(View.GONE);
        for (ModelTransferLineFee modelTransferLineFee : currentItemInfo.getListModelTransferLineFee()) {
            if (modelTransferLineFee.getiTransferLineID() == currentItemInfo.getiTransferLineID()) {
                modelTransferLineFee.setSelected(true);
                checkIfShowHint(modelTransferLineFee, finalViewHolder.containerHaiyunHint);
            }
        }
        // The fee adapter gets the order's own fee objects, so it sees the selected flags set in
        // the loop above.
        TransferLineFeeAdapter transferLineFeeAdapter = new TransferLineFeeAdapter(context,
                currentItemInfo.getListModelTransferLineFee());
        viewHolder.lvTransferLine.setAdapter(transferLineFeeAdapter);
        viewHolder.lvTransferLine.setOnItemClickListener(new OnTransferLineLvItemClickListener(finalViewHolder, position, currentItemInfo));

        String strDiscountName = currentItemInfo.getModelOrderCost().getStrDiscountName();
        // A non-empty discount name replaces the default label and clears the tips; otherwise the
        // default label and coupon/red-packet tips are written back, which also resets recycled
        // rows.
        if (!TextUtils.isEmpty(strDiscountName)) {
            viewHolder.tv_youhuifangshi.setText(strDiscountName);
            viewHolder.tv_youhuitips.setText("");
        } else {
            viewHolder.tv_youhuifangshi.setText("优惠方式");
            viewHolder.tv_youhuitips.setText("(优惠券/红包)");
        }


        return convertView;
    }

    /**
     * Shows the container with the fee's description text, or hides it when StringUtil.isNull
     * reports the description missing; called at bind time for matching fees and again after a
     * line is tapped.
     */
    private void checkIfShowHint(ModelTransferLineFee m, View containerHaiyunHint) {
        Log.d("checkIfShowHint: ", "" + m.getStrTransferLineDesc());
        if (StringUtil.isNull(m.getStrTransferLineDesc())) {
            containerHaiyunHint.setVisibility(View.GONE);
        } else {
            containerHaiyunHint.setVisibility(View.VISIBLE);
            TextView tv = (TextView) containerHaiyunHint.findViewById(R.id.tv_haiyun_hint);
            tv.setText(m.getStrTransferLineDesc());
        }
    }

    /**
     * Holds the ViewHolder, position and order from the bind that created it; a new instance is
     * attached on every bind, so it always matches the row's current data.
     */
    public class OnTransferLineLvItemClickListener implements AdapterView.OnItemClickListener {
        ViewHolder viewHolder;
        int position;
        Order currentItemInfo;

        public OnTransferLineLvItemClickListener(ViewHolder viewHolder, int position, Order currentItemInfo) {
            this.viewHolder = viewHolder;
            this.position = position;
            this.currentItemInfo = currentItemInfo;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int transferLinePosition, long id) {
            // The fee is read from the nested list's own adapter at the tapped index.
            ModelTransferLineFee transferLineFee = (ModelTransferLineFee) parent.getAdapter().getItem(transferLinePosition);

            if (onBillListClickListener != null) {
                onBillListClickListener.onTransferLineClick(position, transferLinePosition, currentItemInfo, transferLineFee);
            }
            // The hint updates right away from the tapped fee; this listener does not change any
            // fee's selected flag.
            checkIfShowHint(transferLineFee, viewHolder.containerHaiyunHint);
        }
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvMallName, tvTransportTimeIntro, tvCommodityPrice, tv_commodity_count,
                tvLocalTransportPrice, tvTotalCost,
                tvDiscount, tv_youhuifangshi, tv_youhuitips, tvTotalWeightKg;
        ListView lvCommodities;
        NoScrollListView lvTransferLine;
        ViewGroup vgCoupon;
        View containerHaiyunHint;
    }

}
