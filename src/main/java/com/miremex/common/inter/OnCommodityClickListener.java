package com.miremex.common.inter;

/** Told when a commodity is tapped. */
public interface OnCommodityClickListener<T> {
    /**
     * T is the commodity type of whatever list raises the click.
     */
    void onClick(T commodity);
}
