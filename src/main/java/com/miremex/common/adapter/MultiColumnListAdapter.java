/*
 * Feeds a GridView through MaylikeCommodityViewHolder. A holder is created only when no recycled
 * view is passed in; it is stored in the view's tag and taken back from there to bind later items.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miremex.commodity.info_detail.MaylikeCommodityViewHolder;
import com.miremex.library.model.InfoListModel;

import java.util.List;

/**
 * Grid cells of items (image, price, title, mall, counts) for a GridView.
 */
public class MultiColumnListAdapter extends BaseAdapter {
    private final Context context;
    private final List<InfoListModel> list;

    public MultiColumnListAdapter(Context context, List<InfoListModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public InfoListModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its model's info id.
        return getItem(position).getInfoID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaylikeCommodityViewHolder holder;
        if (convertView == null) {
            holder = new MaylikeCommodityViewHolder(context, parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // The tag holds a holder here, because each view this method returns was tagged when
            // it was created.
            holder = (MaylikeCommodityViewHolder) convertView.getTag();
        }
        holder.setData(getItem(position));
        return convertView;
    }
}
