/*
 * Reuses the registration form with all four fields shown and sends mobile, code, nickname and
 * password to the nickname-complete call; results come back through the register handlers.
 */
package com.miremex.usercenter.register;

import android.os.Bundle;

/**
 * 完善昵称与密码（也用于第三方登录后补全资料），表单与结果同注册页。
 */
public class NickNameCompleteActivity extends RegisterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("完善资料");
    }

    @Override
    protected void send(String mobile, String code, String nickName, String password) {
        new UserRegisterModel(this).nickNameComplete(mobile, code, nickName, password, this);
    }
}
