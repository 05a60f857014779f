package com.miremex.common.util.nfts.net.inter;

public interface ObjectNetDataCallBackV2<T> {
    void onSuccess(T t);

    void onEmpty();

    void onComplete();

    /** The server answered a code other than 200 with this message. */
    void onFailure(String msg);

    /**
     * There was no reply at all, unlike onFailure, which carries the server's message.
     */
    void onTimeOut();
}
