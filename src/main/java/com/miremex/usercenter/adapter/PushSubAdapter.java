/*
 * Shows push tags in a grid and tracks the chosen tag names in its own set. The constructor copies
 * the caller's set, so toggles never change the caller's set. getSelectSet returns the live set
 * for the caller to read.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.usercenter.PushSubModel;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Grid of push tags; a chosen tag is drawn selected and marked with "✓".
 */
public class PushSubAdapter extends BaseCommonAdapter<PushSubModel> {
    private Set<String> selectSet;

    public PushSubAdapter(Context context, ArrayList<PushSubModel> list, Set<String> selected) {
        super(context, list, R.layout.item_pushsub);
        // LinkedHashSet keeps the order in which tags were chosen; selected must not be null, or
        // the copy throws.
        this.selectSet = new LinkedHashSet<String>(selected);
    }

    /**
     * Toggles the tag: chosen tags are dropped, others are added.
     */
    public void addTag(String tag) {
        // remove returns true only if the tag was present, so one call both tests and drops it;
        // the grid is not notified here.
        if (!selectSet.remove(tag)) {
            selectSet.add(tag);
        }
    }

    public Set<String> getSelectSet() {
        return selectSet;
    }

    @Override
    protected void convert(CommonViewHolder holder, PushSubModel item) {
        // The row layout's root is itself the TextView, so the holder's convert view is cast
        // directly.
        TextView tv = (TextView) holder.getConvertView();
        String name = item.getMenuName();
        // Selection is matched by menu name, so two tags that share a name are chosen or cleared
        // together.
        boolean selected = selectSet.contains(name);
        tv.setSelected(selected);
        tv.setText(selected ? "✓ " + name : name);
        tv.setBackgroundColor(selected ? 0xffe53935 : 0xffeeeeee);
        tv.setTextColor(selected ? 0xffffffff : 0xff333333);
    }
}
