/*
 * Outcome of reloading the first page of a list, with the list data untyped.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnRefreshListDataListener {
    void onRefreshListDataSuccess(Object listData);

    void onRefreshListDataEmpty();

    void onRefreshListDataTimeOut();
}
