package com.miremex.buy.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;

import java.math.RoundingMode;
import java.util.List;

/**
 * The transfer lines an order can take; the chosen one is drawn selected.
 */
public class TransferLineFeeAdapter extends BaseAdapter {
    private Context context;
    private List<ModelTransferLineFee> list;

    public TransferLineFeeAdapter(Context context, List<ModelTransferLineFee> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transferline, parent, false);
        }
        ModelTransferLineFee m = list.get(position);
        TextView tv = (TextView) convertView;
        tv.setSelected(m.isSelected());
        tv.setText((m.isSelected() ? "● " : "○ ") + m.getStrTransferLineName() + "  "
                + context.getString(R.string.rmb) + m.getDecTransferLineFee().setScale(2, RoundingMode.HALF_UP));
        tv.setTextColor(m.isSelected() ? 0xffe53935 : 0xff333333);
        return tv;
    }
}
