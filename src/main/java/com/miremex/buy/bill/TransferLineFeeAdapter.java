/*
 * Adapter that binds each transfer line option to a single TextView. The option's selected flag
 * drives the marker, the text colour and the view's selected state.
 */
package com.miremex.buy.bill;

import android.content.Context;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.math.RoundingMode;
import java.util.List;

/**
 * The transfer lines an order can take; the chosen one is drawn selected.
 */
public class TransferLineFeeAdapter extends BaseCommonAdapter<ModelTransferLineFee> {
    public TransferLineFeeAdapter(Context context, List<ModelTransferLineFee> list) {
        super(context, list, R.layout.item_transferline);
    }

    @Override
    protected void convert(CommonViewHolder holder, ModelTransferLineFee m) {
        // The row layout's root view is used directly as the TextView.
        TextView tv = (TextView) holder.getConvertView();
        tv.setSelected(m.isSelected());
        // Line L costing 8.5 shows as "● L  " plus the rmb string and "8.50" when selected; an
        // unselected line starts with "○ " instead.
        tv.setText((m.isSelected() ? "● " : "○ ") + m.getStrTransferLineName() + "  "
                + mContext.getString(R.string.rmb) + m.getDecTransferLineFee().setScale(2, RoundingMode.HALF_UP));
        tv.setTextColor(m.isSelected() ? 0xffe53935 : 0xff333333);
    }
}
