/*
 * Backs a ListView of logistics entries. Each row shows an entry's content and its formatted time,
 * and reuses the recycled row view when one is passed in. The foreign-leg flag is set only in the
 * constructor, so which row acts as the link follows from the list's size at draw time.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.LogisticsListModel;
import com.miremex.library.TimeFormatUtil;

import java.util.List;

/**
 * A logistics trail, newest first. With a foreign leg the last row is drawn as its link.
 */
public class LogisticAdapter extends BaseAdapter {
    private Context context;
    private List<LogisticsListModel> list;
    private boolean hasFremdness;

    public LogisticAdapter(Context context, List<LogisticsListModel> list, boolean hasFremdness) {
        this.context = context;
        this.list = list;
        this.hasFremdness = hasFremdness;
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
        // Inflates only when no recycled view is given; otherwise the old row's two text views are
        // simply overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistic, parent, false);
        }
        LogisticsListModel m = list.get(position);
        TextView content = (TextView) convertView.findViewById(R.id.content_tv_logistic);
        // Only the last row can become the link row, and only when the constructor flag is set;
        // with three entries and the flag on, position 2 is the link.
        boolean link = hasFremdness && position == list.size() - 1;
        content.setText(link ? m.getContent() + "  查看国外物流 >" : m.getContent());
        // The link colour takes precedence over the first-row colour, so with a one-entry list and
        // the flag on, position 0 is drawn as the link.
        content.setTextColor(link ? 0xff1e88e5 : position == 0 ? 0xff2e7d32 : 0xff666666);
        ((TextView) convertView.findViewById(R.id.time_tv_logistic)).setText(TimeFormatUtil.FormatTime(m.getTime()));
        return convertView;
    }
}
