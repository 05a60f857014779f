package com.miremex.usercenter.mobilecomplete;

import com.miremex.usercenter.login.OnLoginListener;

/**
 * Binds a mobile number to a user with a verification code, reporting through the login listener.
 */
public interface IUserMobileCompleteModel {

    void mobileComplete(String userID, String strMobile, String vcode, OnLoginListener onLoginListener);
}
