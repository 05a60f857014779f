package com.miremex.usercenter.login;

import com.miremex.common.bean.usercenter.UserInfoModel;

/**
 * Result of a login: the user, the refused user (its AppResult tells why), or no reply.
 */
public interface OnLoginListener {
    void loginSuccess(UserInfoModel userInfoModel, String loginType);

    /**
     * Carries the refused user; its AppResult holds the reason.
     */
    void loginFailed(UserInfoModel userInfoModel);

    /**
     * No reply came in time.
     */
    void loginTimeout();
}
