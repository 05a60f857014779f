package com.miremex.common.util.nfts.net.inter;

import com.miremex.common.bean.usercenter.ScoresBean;

/**
 * Result of an action that earns points: the new points and the server's message, a refusal
 * message, or no reply.
 */
public interface AddScoreCallBack {
    void onSuccess(ScoresBean scoresBean, String addMessage);

    void onError(String errorMessage);

    /**
     * There was no usable reply: the request failed or the reply was empty.
     */
    void onFailure();
}
