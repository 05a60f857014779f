package com.miremex.usercenter.login;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The login screen as UserLoginPresenter drives it.
 */
public interface IUserLoginUserView {
    void ShowLoadingBar();

    void HideLoadingBar();

    /**
     * LoginActivity trims the account but not the password.
     */
    String getMulitAccount();

    String getPassword();

    String getMobileNum();

    String getCode();

    UMSocialService getSocialService();

    /** The platform of the third-party sign-in in progress. */
    SHARE_MEDIA getShare_Media();

    /** The login type sent with a third-party sign-in, e.g. "WEIXIN". */
    String getLoginType();

    void LoginTimeOut();

    void LoginSuccess();

    void LoginFaild();

    /**
     * Code request steps. In LoginActivity, failure and time-out both end the countdown.
     */
    void RequestCodeStart();

    void RequestCodeSuccess();

    void RequestCodeFaild();

    void RequestCodeTimeOut();

    void showToast(String msg);

    void showToast(int resId);

    void showAlert(String title, String msg);

    /**
     * Each of these opens a sign-up completion screen; LoginActivity treats that screen's
     * RESULT_OK as a successful login.
     */
    void toNickNameComplete(String mobile, String code);

    void toUserDataCompleteActivity(String userName, String loginType, String headImage);

    void toMobileCompleteActivity(String userID);

    void toRegisterActivity(String mobileNum);
}
