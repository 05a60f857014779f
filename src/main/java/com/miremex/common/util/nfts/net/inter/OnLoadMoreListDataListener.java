/*
 * Outcome of loading one more page of a list, with the list data untyped.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnLoadMoreListDataListener {
    void onLoadMoreListDataSuccess(Object listData);

    void onLoadMoreListDataEmpty();

    void onLoadMoreListDataTimeOut();
}
