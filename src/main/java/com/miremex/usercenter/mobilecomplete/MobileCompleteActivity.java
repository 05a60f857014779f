/*
 * Reuses the registration form to bind a mobile number to an existing user. Nickname and password
 * are hidden, so the form's empty-field check asks only for number and code. The login-style
 * callbacks of the mobile-complete call are forwarded to the register handlers, so success returns
 * RESULT_OK with the user just as sign-up does.
 */
package com.miremex.usercenter.mobilecomplete;

import android.os.Bundle;
import android.view.View;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.register.RegisterActivity;

/**
 * 绑定手机（extra "userID"）：手机号与验证码，结果同注册页。
 */
public class MobileCompleteActivity extends RegisterActivity implements OnLoginListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定手机");
        nickNameEt.setVisibility(View.GONE);
        passwordEt.setVisibility(View.GONE);
    }

    @Override
    protected void send(String mobile, String code, String nickName, String password) {
        // Nickname and password are ignored here; the user ID comes from the intent and is null
        // when the caller did not put it.
        new UserMobileCompeteModel(this).mobileComplete(getIntent().getStringExtra("userID"), mobile, code, this);
    }

    @Override
    public void loginSuccess(UserInfoModel userInfoModel, String loginType) {
        registerSuccess(userInfoModel);
    }

    @Override
    public void loginFailed(UserInfoModel userInfoModel) {
        registerFailed(userInfoModel.getAppResult().getStrResultDescription());
    }

    @Override
    public void loginTimeout() {
        registerTimeout();
    }
}
