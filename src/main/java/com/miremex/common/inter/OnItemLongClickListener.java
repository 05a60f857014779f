package com.miremex.common.inter;

/** Told when a list item is long-pressed. */
public interface OnItemLongClickListener<T> {
    /**
     * This mirrors OnItemClickListener: it gets the item and its index.
     */
    void onItemLongClick(T item, int position);
}
