/*
 * Callbacks for a request that returns one bean or a server message.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnBeanDataListener<T> {
    void onSuccess(T t);

    void onTimeout();

    void onEmpty();

    void onMessage(String message);

    void onComplete();
}
