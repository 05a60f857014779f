/*
 * Implements the registration contract by passing each call's arguments, listener included,
 * straight to the AppDataHelper obtained for the given context; the class keeps no other state.
 */
package com.miremex.usercenter.register;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;

public class UserRegisterModel implements IUserRegisterModel {
    AppDataHelper appDataHelper;

    public UserRegisterModel(Context mContext) {
        // The helper is looked up once here, so a model must be built with a Context before either
        // method can delegate.
        appDataHelper=AppDataHelper.getAppDataHelper(mContext);
    }

    @Override
    public void register(String mobileNum, String code,String nickName,String passWord, final OnRegisterListener onRegisterListener) {
        appDataHelper.mobileRegister(mobileNum,code,nickName,passWord,onRegisterListener);
    }

    @Override
    public void nickNameComplete(String mobileNum, String code, String nickName, String passWord, OnRegisterListener onRegisterListener) {
        appDataHelper.nickNameComplete(mobileNum,code,nickName,passWord,onRegisterListener);

    }
}
