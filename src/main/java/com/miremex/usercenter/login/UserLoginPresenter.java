package com.miremex.usercenter.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.impl.GetAPPOAuthVerifyLoginNetData;
import com.miremex.common.util.nfts.net.impl.GetValidPhoneCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;
import java.util.Set;

public class UserLoginPresenter implements OnLoginListener {
	private Context mContext;
	private IUserLoginModel iUserLogin;
	private IUserLoginUserView iUserLoginView;
	private GetAPPOAuthVerifyLoginNetData getAPPOAuthVerifyLoginNetData;
	private GetValidPhoneCodeNetData getValidPhoneCodeNetData;
	private UserDataUtil userDataUtil;

	public UserLoginPresenter(IUserLoginUserView iUserLoginView, Context context) {
		this.iUserLoginView = iUserLoginView;
		this.iUserLogin = new UserLoginModel(context);
		getAPPOAuthVerifyLoginNetData = new GetAPPOAuthVerifyLoginNetData(
				context);
		getValidPhoneCodeNetData = new GetValidPhoneCodeNetData(context);
		userDataUtil = UserDataUtil.getInstance(context);
		this.mContext = context;

	}

	/**
	 * 使用账号密码登录
	 */
	public void loginWithAcount() {
		iUserLoginView.ShowLoadingBar();
		String acount = iUserLoginView.getMulitAccount();
		String password = iUserLoginView.getPassword();
		iUserLogin.loginWithAcount(acount, password, this);
	}

	/**
	 * 使用手机号登录
	 */
	public void loginWithMobileNum() {
		iUserLoginView.ShowLoadingBar();
		iUserLogin.loginWithMobileNum(iUserLoginView.getMobileNum(),
				iUserLoginView.getCode(), this);
	}

	/**
	 * 第三方授权登录
	 */
	public void oAuthLogin() {
		iUserLoginView.ShowLoadingBar();
		iUserLoginView.getSocialService().doOauthVerify(mContext,
				iUserLoginView.getShare_Media(), new SocializeListeners.UMAuthListener() {

					@Override
					public void onStart(SHARE_MEDIA media) {
						
					}

					@Override
					public void onError(final SocializeException e,
                                        SHARE_MEDIA media) {
						iUserLoginView.LoginTimeOut();
					}

					@Override
					public void onComplete(final Bundle bundle, final SHARE_MEDIA share_media) {
						if (bundle != null
								&& !TextUtils.isEmpty(bundle.getString("uid"))) {
							Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT)
									.show();
							iUserLoginView.getSocialService().getPlatformInfo(
									mContext,
									iUserLoginView.getShare_Media(), new SocializeListeners.UMDataListener() {
										
										@Override
										public void onStart() {
											
										}
										
										@Override
										public void onComplete(int status, Map<String, Object> map) {
											DebugUtil.i("OAuthLogin", "status:"+status);
									        if(status == 200 && map != null){  
									            StringBuilder sb = new StringBuilder();  
									            Set<String> keys = map.keySet();  
									              
									            for (String key : keys) {  
									                sb.append(key+"="+map.get(key)+"\r\n");  
									                DebugUtil.i("getPlatformInfo", key+"="+map.get(key));
									            }  
									            DebugUtil.i("getPlatformInfo", sb.toString());
									            
									            String unionid = "";
									            if (share_media == SHARE_MEDIA.WEIXIN && map.get("unionid") != null) {// 微信登录 取微信unionid
									            	unionid = map.get("unionid").toString();
									            	DebugUtil.i("unionid", unionid);
												}
									            
									            try {
													String nickName =""+map.get("screen_name");
													if( TextUtils.isEmpty(nickName) ||  nickName.equals("null") ){
														nickName = map.get("nickname").toString();
													}

													//若nickName为空，自定义一个
													if (TextUtils.isEmpty(nickName)) {
														nickName = "miremex";
													}
													doOauthLogin(bundle.getString("uid"),
															unionid,nickName);	
												} catch (Exception e) {
													e.printStackTrace();
													iUserLoginView.LoginTimeOut();
												}
									        }else{  
									        	iUserLoginView.LoginTimeOut();
									        }  
										}
									});
						} else {
							iUserLoginView.LoginTimeOut();
						}
					}

					@Override
					public void onCancel(SHARE_MEDIA media) {
						iUserLoginView.HideLoadingBar();
					}
				});

	}

	/**
	 * 验证码请求
	 */
	public void requestCode(String code) {
		iUserLoginView.RequestCodeStart();
		getValidPhoneCodeNetData.getData(iUserLoginView.getMobileNum(), code,
				2);
		getValidPhoneCodeNetData
				.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {

					@Override
					public void onEmpty() {
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onSuccess(AppResultBean appResultBean) {
						if (appResultBean.getiResultCode() == 0)
							iUserLoginView.RequestCodeSuccess();
						else
							iUserLoginView.RequestCodeFaild();
						iUserLoginView.showToast(appResultBean
								.getStrResultDescription());
					}

					@Override
					public void onMessage(String message) {
					}

					@Override
					public void onTimeout() {
						iUserLoginView.showToast(R.string.sendfail);
						iUserLoginView.RequestCodeTimeOut();
					}
				});
	}

	/**
	 * 第三方授权登录
	 */
	private void doOauthLogin(String uid, String unionid, String nickName) {
		getAPPOAuthVerifyLoginNetData.login(uid, unionid,
				iUserLoginView.getLoginType(), nickName,this);

		
	}


	/**
	 * 登录成功，设置相应的用户信息
	 *
	 */
	@Override
	public void loginSuccess(UserInfoModel userInfoModel,String loginType) {
		iUserLoginView.HideLoadingBar();
		userInfoModel.setStrPassword(iUserLoginView.getPassword());
		userDataUtil.setUserName(iUserLoginView.getMulitAccount());
		userDataUtil.setMobile(iUserLoginView.getMobileNum());
		userDataUtil.setUserID(userInfoModel.getUserID());
		userDataUtil.setAppPwd(userInfoModel.getStrAPPPwd());
		userDataUtil.setUserInfo(userInfoModel);	
		userDataUtil.setLoginState(true);
		CookiesUtil.synUserCookies(mContext, userInfoModel.getUserName(),
				userInfoModel.getStrAPPPwd());
		if(TextUtils.isEmpty(userInfoModel.getStrNickname())&&!TextUtils.isEmpty(userInfoModel.getStrMobile()))
		{
			userDataUtil.setLoginState(false);
			iUserLoginView.toNickNameComplete(userInfoModel.getStrMobile(),iUserLoginView.getCode());
		}
		else if (TextUtils.isEmpty(userInfoModel.getStrNickname())&&TextUtils.isEmpty(userInfoModel.getStrMobile())) {
			iUserLoginView.toUserDataCompleteActivity(userInfoModel.getUserName(),loginType,userInfoModel.getHeadImage());
			userDataUtil.setLoginState(false);
		}
		else if(!TextUtils.isEmpty(userInfoModel.getStrMobile())){
			iUserLoginView.LoginSuccess();	
		}else
			iUserLoginView.toMobileCompleteActivity(userInfoModel.getUserID());
	}

	@Override
	public void loginFailed(UserInfoModel userInfoModel) {
		iUserLoginView.HideLoadingBar();
		if (userInfoModel.getAppResult().getiResultCode()==105&&!TextUtils.isEmpty(iUserLoginView.getMobileNum())) {
			iUserLoginView.toRegisterActivity(iUserLoginView.getMobileNum());
			iUserLoginView.showToast(userInfoModel.getAppResult().getStrResultDescription());
		}else{
			iUserLoginView.showAlert("提示", userInfoModel.getAppResult().getStrResultDescription());
			iUserLoginView.LoginFaild();
		}
		
	}

	@Override
	public void loginTimeout() {
		iUserLoginView.HideLoadingBar();
		iUserLoginView.LoginTimeOut();
	}
}
