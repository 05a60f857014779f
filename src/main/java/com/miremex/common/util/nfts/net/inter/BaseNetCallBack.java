/*
 * Callbacks for a request that yields one result of type T.
 */
package com.miremex.common.util.nfts.net.inter;

public interface BaseNetCallBack<T> {
    void onSuccess(T result);

    void onFailure();

    void onComplete();

    void onEmpty();
}
