package com.miremex.common.util.nfts.net.inter;

/**
 * Result of a paged request whose whole reply (not a parsed list) is handed over.
 */
public interface ArrayNetDataCallBack<T> {
    void onRefreshSuccess(T result);

    /**
     * Unlike the success case, this ends paging, yet the reply is still passed on.
     */
    void onRefreshNoMore(T result);

    void onRefreshTimeout();

    void onLoadMoreSuccess(T result);

    void onLoadMoreNoMore(T result);

    void onLoadMoreTimeout();

    void onComplete();
}
