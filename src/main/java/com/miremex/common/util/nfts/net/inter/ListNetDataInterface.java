/*
 * Starts either a reload of a list's first page or the load of its next page.
 */
package com.miremex.common.util.nfts.net.inter;

public interface ListNetDataInterface {
    void beginRefresh();

    void beginLoadMore();
}
