/*
 * Inflates a row layout once, stores itself as the row view's tag, and caches child views by id in
 * a SparseArray, so repeated binds of a recycled row skip findViewById. BaseCommonAdapter gets one
 * through get and fills it through the chained setters.
 */
package com.miremex.usercenter.address.common_adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for BaseCommonAdapter: kept in the row's tag, it caches the row's child views.
 */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the same view comes back as convertView.
        convertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A convertView whose tag is not a CommonViewHolder fails this cast, so recycled rows must
        // come from the constructor above.
        return convertView == null ? new CommonViewHolder(context, parent, layoutId) : (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getChildView(int viewId) {
        View view = views.get(viewId);
        // An id that finds no view stores null, which reads as not cached, so it is looked up
        // again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        ((TextView) getChildView(viewId)).setText(text);
        // Returning this lets calls chain, as in setText(a, x).setText(b, y).
        return this;
    }

    public CommonViewHolder setImageRes(int viewId, int drawableRes) {
        ((ImageView) getChildView(viewId)).setImageResource(drawableRes);
        return this;
    }
}
