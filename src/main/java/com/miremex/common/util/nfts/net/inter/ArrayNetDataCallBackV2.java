/*
 * Callbacks for a paged list request whose results arrive already parsed into a list of T.
 */
package com.miremex.common.util.nfts.net.inter;

import java.util.List;

public interface ArrayNetDataCallBackV2<T> {
    void onRefreshNoMore();

    void onRefreshSuccess(List<T> result);

    void onRefreshTimeout();

    void onLoadMoreNoMore();

    void onLoadMoreSuccess(List<T> result);

    void onLoadMoreTimeout();

    void onComplete();
}
