/*
 * Contract for registration by mobile number and for nickname completion; both calls hand results
 * to a listener rather than returning them.
 */
package com.miremex.usercenter.register;

public interface IUserRegisterModel {
    void register(String mobileNum, String authCode, String nickName , String passWord,final OnRegisterListener onRegisterListener);

    void nickNameComplete(String mobileNum, String authCode, String nickName , String passWord,final OnRegisterListener onRegisterListener);
}
