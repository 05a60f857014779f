package com.miremex.library.Interface;

/** Outcome of one page of a list query; onComplete follows every outcome. */
public interface InfoListDataListener {
    void onRefreshNoMore();

    /**
     * listData is untyped, so the receiver casts it to the rows it expects.
     */
    void onRefreshSuccess(Object listData);

    void onRefreshTimeout();

    void onLoadMoreNoMore();

    void onLoadMoreSuccess(Object listData);

    void onLoadMoreTimeout();

    void onComplete();
}
