package com.miremex.usercenter.register;

import com.miremex.common.bean.usercenter.UserInfoModel;

/**
 * Result of a registration or of completing nickname and password: the user, the server's
 * description of a refusal, or no reply.
 */
public interface OnRegisterListener {
    void registerSuccess(UserInfoModel userInfoModel);

    /**
     * RegisterActivity shows this text in a dialog.
     */
    void registerFailed(String description);

    /**
     * No reply from the server.
     */
    void registerTimeout();
}
