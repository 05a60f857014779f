/*
 * Shows one order or logistics notice row and forwards taps to an
 * OnOrderLogisticHelperClickListener. setData fills the time, title, description and image, then
 * installs three click handlers that each capture the bound bean. The handlers read the listener
 * field only when clicked, so the listener may be set before or after setData, and while it is
 * null taps do nothing. A tap on the row and a tap on the order-detail button both report the
 * order id through onOrderDetailBtnClick, while the logistics button reports the id and the
 * quantity.
 */
package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.usercenter.message.OrderHelperBean;
import com.miremex.common.inter.OnOrderLogisticHelperClickListener;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;

public class OrderLogisticHelperViewHolder extends CommonBaseViewHolder<OrderHelperBean> {

    @InjectView(R.id.tv_time_orderlogistic_helper)
    TextView tv_time;
    @InjectView(R.id.iv_commcodity_orderlogistic_helper)
    ImageView iv_commodity;
    @InjectView(R.id.tv_title_orderlogistic_helper)
    TextView tv_title;
    @InjectView(R.id.tv_des_orderlogistic_helper)
    TextView tv_des;
    @InjectView(R.id.btn_logistic_detail_orderlogistic_helper)
    Button btn_logistic_detail;
    @InjectView(R.id.btn_order_detail_orderlogistic_helper)
    Button btn_order_detail;
    /**
     * Stays null until setOnOrderLogisticHelperClickListener is called; every handler checks for
     * null before calling it.
     */
    private OnOrderLogisticHelperClickListener onOrderLogisticHelperClickListener;

    public void setOnOrderLogisticHelperClickListener(OnOrderLogisticHelperClickListener onOrderLogisticHelperClickListener){
        this.onOrderLogisticHelperClickListener=onOrderLogisticHelperClickListener;
    }

    public OrderLogisticHelperViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_orderlogistic_helper);

    }

    @Override
    public void setData(final OrderHelperBean o) {

        // Shows the logistics time when it is present and falls back to the order time when it is
        // null or empty, since TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(o.getLogisticsTime())) {
            tv_time.setText(TimeFormatUtil.FormatTimeWithT(o.getLogisticsTime()));
        } else {
            tv_time.setText(TimeFormatUtil.FormatTimeWithT(o.getOrderTime()));
        }
        tv_title.setText(o.getOrderTitle());
        tv_des.setText(o.getOrderDes());
        ImageLoader.getImageLoader(mContext).loadImage(o.getMainImage(),iv_commodity);
        // The handlers are replaced on each setData, so a reused holder reports the order of the
        // bean bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderLogisticHelperClickListener!=null){
                    onOrderLogisticHelperClickListener.onOrderDetailBtnClick(o.getOrderID());
                }
            }
        });
        btn_logistic_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderLogisticHelperClickListener!=null){
                    // Only this button passes the quantity along with the order id.
                    onOrderLogisticHelperClickListener.onOrderLogisticBtnClick(o.getOrderID(),o.getQuantity());
                }
            }
        });
        btn_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderLogisticHelperClickListener!=null){
                    // Same callback and argument as a tap on the whole row, so both lead to the
                    // same order-detail action.
                    onOrderLogisticHelperClickListener.onOrderDetailBtnClick(o.getOrderID());
                }
            }
        });


    }

    @Override
    public void onItemClickListener(View view) {

    }
}
