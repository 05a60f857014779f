package com.miremex.common.util.nfts.net.inter;

/** The raw reply of one request, or its failure. */
public interface TextHttpCallBack {
    /**
     * result is the reply body as text. It may be empty, and callers check for that.
     */
    void onSuccess(String result);

    void onFailure();
}
