package com.miremex.usercenter.login;

public interface IUserLoginModel {
	public void loginWithAcount(String acount,String password,OnLoginListener loginListener);
	public void loginWithMobileNum(String moblieNum,String code,OnLoginListener loginListener);
}
