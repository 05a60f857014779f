/*
 * Adapter for the share orders on the detail page, shown as a row of numbered tiles. setList shows
 * the model's own result list. setShareOrderImageCount stores a total image count that only the
 * last tile shows. Both setters redraw right away, so they can be called in either order.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;

import java.util.ArrayList;
import java.util.List;

/**
 * The share orders of an item as a row of tiles; the last tile also tells the number of images.
 */
public class ShareOrderThumbAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null: it falls back to an empty list when the constructor or the model gives none.
     * setList uses the model's list object itself.
     */
    private List<InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo> list;
    /**
     * Starts at 0, and while it stays at 0 no tile shows a count.
     */
    private int imageCount;

    public ShareOrderThumbAdapter(Context context, List<InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo>() : list;
    }

    public void setList(InfoDetailModelV32.ShareShoppingInfoList info) {
        list = info.getResult() == null ? new ArrayList<InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo>() : info.getResult();
        notifyDataSetChanged();
    }

    public void setShareOrderImageCount(int imageCount) {
        this.imageCount = imageCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the share order's iSSID as the id, the same value the detail page opens on tap.
        return getItem(position).getiSSID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_order_thumb, parent, false);
        }
        // Tiles are numbered from 1. Example: 3 orders with an image count of 8 give "晒单 1", "晒单
        // 2" and "晒单 3\n共8张图".
        String text = "晒单 " + (position + 1);
        // Only the last tile gets the count line, and only when the count is above 0.
        if (position == getCount() - 1 && imageCount > 0) {
            text += "\n共" + imageCount + "张图";
        }
        ((TextView) convertView.findViewById(R.id.tv_share_order)).setText(text);
        return convertView;
    }
}
