/*
 * Gives ListView adapters a single-layout row pattern. getView obtains a CommonViewHolder, reusing
 * the recycled row's holder when there is one, then passes it with the position's item to the
 * subclass's convert.
 */
package com.miremex.usercenter.address.common_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: every row uses the same layout, filled by convert().
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public BaseCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        this.layoutId = layoutId;
    }

    protected abstract void convert(CommonViewHolder holder, T item);

    @Override
    public int getCount() {
        // A null list counts as empty; getItem has no null check and is reached only for positions
        // below this count.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows must have been made by CommonViewHolder.get, because their tag is read
        // back as the holder.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
