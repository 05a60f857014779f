package com.miremex.usercenter.login;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;

public class UserLoginModel implements IUserLoginModel {
	private AppDataHelper appDataHelper;

	public UserLoginModel(Context mContext) {
		appDataHelper=AppDataHelper.getAppDataHelper(mContext);
	}

	@Override
	public void loginWithAcount(String acount,
			String password, OnLoginListener loginListener) {
		appDataHelper.loginWithAccount(acount, password, loginListener);
	}

	@Override
	public void loginWithMobileNum(String moblieNum, String code, OnLoginListener loginListener) {
		appDataHelper.loginWithMobileNum(moblieNum,code,loginListener);
	}

}
