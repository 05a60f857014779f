package com.miremex.common.inter;

/** Told when a list item is tapped. */
public interface OnItemClickListener<T> {
    /**
     * position is the tapped item's index, passed with the item itself.
     */
    void onItemClick(T item, int position);
}
