package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.usercenter.PushSubModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of push tags; a chosen tag is drawn selected and marked with "✓".
 */
public class PushSubAdapter extends BaseAdapter {
    private Context context;
    private List<PushSubModel> list;
    private Set<String> selectSet;

    public PushSubAdapter(Context context, ArrayList<PushSubModel> list, Set<String> selected) {
        this.context = context;
        this.list = list;
        this.selectSet = new LinkedHashSet<String>(selected);
    }

    /**
     * Toggles the tag: chosen tags are dropped, others are added.
     */
    public void addTag(String tag) {
        if (!selectSet.remove(tag)) {
            selectSet.add(tag);
        }
    }

    public Set<String> getSelectSet() {
        return selectSet;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pushsub, parent, false);
        }
        TextView tv = (TextView) convertView;
        String name = list.get(position).getMenuName();
        boolean selected = selectSet.contains(name);
        tv.setSelected(selected);
        tv.setText(selected ? "✓ " + name : name);
        tv.setBackgroundColor(selected ? 0xffe53935 : 0xffeeeeee);
        tv.setTextColor(selected ? 0xffffffff : 0xff333333);
        return tv;
    }
}
