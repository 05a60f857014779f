/*
 * Shared entry point for the app's form POST calls. Each method builds NftsRequestParams, sends
 * them with a fresh NftsOKhttpClient and turns the text reply into listener or Handler callbacks.
 * postListQuery parses JSON arrays for paged lists. postStringQuery passes the text on and
 * underlies the coupon, login, phone-binding and registration calls, which parse it into beans.
 * Replies that are empty, "[]" or "null" are reported as no data rather than parsed. A single
 * instance, tied to the application context, is kept in a static field.
 */
package com.miremex.common.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.register.OnRegisterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Request helper shared by the screens: form POSTs to webservice.asmx whose bare JSON reply is a
 * list or is read by the caller. "", "[]" and "null" count as no data.
 */
public class AppDataHelper {
    /**
     * Replaced whenever a caller's application context differs from the stored one, so the static
     * never keeps an outdated context.
     */
    private static AppDataHelper appDataHelper;
    private final Context mContext;

    private AppDataHelper(Context context) {
        // Only the application context is kept, so the static instance does not hold on to a
        // screen passed in.
        mContext = context.getApplicationContext();
    }

    public static synchronized AppDataHelper getAppDataHelper(Context context) {
        if (appDataHelper == null || appDataHelper.mContext != context.getApplicationContext()) {
            appDataHelper = new AppDataHelper(context);
        }
        return appDataHelper;
    }

    public String getUrlWithApi(String api) {
        // Builds the full URL for an API name through APIUtil; the request methods below take a
        // ready URL.
        return APIUtil.getApiUtil(mContext).getUrlWithApi(api);
    }

    public int getAppID() {
        return AppMetaData.getAppMetaData(mContext).getAppID();
    }

    public String getAppName() {
        return AppMetaData.getAppMetaData(mContext).getAppName();
    }

    private static boolean isEmpty(String result) {
        // Trims before comparing, so a "[]" padded with spaces counts as empty, while "{}" or "0"
        // do not.
        return TextUtils.isEmpty(result) || result.trim().equals("[]") || result.trim().equals("null");
    }

    /**
     * The JSON array reply as an ArrayList of T to the refresh or load-more methods (empty: no
     * more; failure or bad reply: timeout), then onComplete.
     */
    public <T> void postListQuery(NftsRequestParams params, String url, final Class<T> clazz, final boolean isRefresh,
                                  final InfoListDataListener listener) {
        new NftsOKhttpClient().post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                List<T> list;
                try {
                    // An empty reply skips parsing and becomes null, which the next check turns
                    // into no-more. A parse error goes to onFailure and so reports a timeout.
                    list = isEmpty(result) ? null : JSON.parseArray(result, clazz);
                } catch (Exception e) {
                    onFailure();
                    return;
                }
                if (list == null || list.isEmpty()) {
                    if (isRefresh) listener.onRefreshNoMore(); else listener.onLoadMoreNoMore();
                } else if (isRefresh) {
                    listener.onRefreshSuccess(new ArrayList<>(list));
                } else {
                    listener.onLoadMoreSuccess(new ArrayList<>(list));
                }
                // onComplete follows every outcome (success, no-more or failure) exactly once, and
                // always after the specific callback.
                listener.onComplete();
            }

            @Override
            public void onFailure() {
                if (isRefresh) listener.onRefreshTimeout(); else listener.onLoadMoreTimeout();
                listener.onComplete();
            }
        });
    }

    /** onQueryComplete, then the reply text, no data or the failure. */
    public void postStringQuery(NftsRequestParams params, String url, final StringDataListener listener) {
        new NftsOKhttpClient().post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Here onQueryComplete comes first, before the data, the empty notice or the
                // timeout. A listener therefore learns the request has ended before it handles the
                // result.
                listener.onQueryComplete();
                if (isEmpty(result)) {
                    listener.onQueryEmpty();
                } else {
                    listener.onQuerySuccess(result);
                }
            }

            @Override
            public void onFailure() {
                listener.onQueryComplete();
                listener.onQueryTimeout();
            }
        });
    }

    /** Sends the handler what 100 with the reply text as obj, 101 for no data or 102 for a failure. */
    public void StringQuery(NftsRequestParams params, String url, final Handler handler) {
        new NftsOKhttpClient().post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply text rides as obj even on 101, so an empty or "[]" reply still reaches
                // the handler as given.
                handler.obtainMessage(isEmpty(result) ? 101 : 100, result).sendToTarget();
            }

            @Override
            public void onFailure() {
                // On failure there is no obj; only the 102 code is set.
                handler.sendEmptyMessage(102);
            }
        });
    }

    /** 账号(用户名或手机号)和密码登录. */
    public void loginWithAccount(String account, String pwd, OnLoginListener listener) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("strAccount", account);
        params.add("strPassword", pwd);
        // The tag "ACCOUNT" goes to loginSuccess so the listener knows which way the user logged
        // in; the phone paths pass "PHONE".
        login(API.APPVerifyLogin, params, "ACCOUNT", listener);
    }

    /** 手机号和短信验证码登录. */
    public void loginWithMobileNum(String mobile, String code, OnLoginListener listener) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("strMobile", mobile);
        params.add("strCode", code);
        login(API.MobileLogin, params, "PHONE", listener);
    }

    /** 为已登录的用户绑定手机号; the reply is the user, as for a login. */
    public void mobileComplete(String userID, String mobile, String vcode, OnLoginListener listener) {
        NftsRequestParams params = new NftsRequestParams();
        // The id travels as the text the caller gives; it is not checked or converted here.
        params.add("iUserID", userID);
        params.add("strMobile", mobile);
        params.add("strCode", vcode);
        login(API.MobileComplete, params, "PHONE", listener);
    }

    /** 手机号注册. */
    public void mobileRegister(String mobile, String code, String nickName, String pwd, OnRegisterListener listener) {
        // Registration and nickname completion send the same four fields and differ only in the
        // API name.
        register(API.MobileRegister, mobile, code, nickName, pwd, listener);
    }

    /** 为手机号用户设置昵称和密码. */
    public void nickNameComplete(String mobile, String code, String nickName, String pwd, OnRegisterListener listener) {
        register(API.UpdatePwdNicknameByMobile, mobile, code, nickName, pwd, listener);
    }

    /** 邀请注册活动 of the user. */
    public void InviteUserReceiveCoupon(String userID,
            final OnBeanDataListener<OrderSuccessShareCouponApp> listener) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("iUserID", userID);
        // postStringQuery reports completion first, so this listener gets onComplete before
        // onSuccess, onEmpty or onTimeout.
        postStringQuery(params, getUrlWithApi(API.InviteUserReceiveCoupon), new StringDataListener() {
            @Override
            public void onQuerySuccess(String data) {
                listener.onSuccess(JSON.parseObject(data, OrderSuccessShareCouponApp.class));
            }

            @Override
            public void onQueryEmpty() {
                listener.onEmpty();
            }

            @Override
            public void onQueryTimeout() {
                listener.onTimeout();
            }

            @Override
            public void onQueryComplete() {
                listener.onComplete();
            }
        });
    }

    /** The user reply of an account call; its AppResult code 0 means done. Null when there is none. */
    private void userQuery(String api, NftsRequestParams params, final UserReply reply) {
        // Empty replies and failures both become null, so login and register cannot tell them
        // apart and report both as timeouts.
        postStringQuery(params, getUrlWithApi(api), new StringDataListener() {
            @Override
            public void onQuerySuccess(String data) {
                reply.onUser(JSON.parseObject(data, UserInfoModel.class));
            }

            @Override
            public void onQueryEmpty() {
                reply.onUser(null);
            }

            @Override
            public void onQueryTimeout() {
                reply.onUser(null);
            }

            // Nothing happens on completion; instead, the UserReply gets exactly one onUser call
            // per request.
            @Override
            public void onQueryComplete() {
            }
        });
    }

    private interface UserReply {
        void onUser(UserInfoModel user);
    }

    private static boolean isDone(UserInfoModel user) {
        // A missing AppResult counts as not done, so a reply without a result object is a failure
        // rather than a success.
        return user.getAppResult() != null && user.getAppResult().getiResultCode() == 0;
    }

    private void login(String api, NftsRequestParams params, final String loginType, final OnLoginListener listener) {
        userQuery(api, params, new UserReply() {
            @Override
            public void onUser(UserInfoModel user) {
                // Three outcomes follow. A null user gives a timeout, and result code 0 gives a
                // success with the login type. Any other code gives a failure carrying the whole
                // user, so the listener can read the reason from AppResult.
                if (user == null) {
                    listener.loginTimeout();
                } else if (isDone(user)) {
                    listener.loginSuccess(user, loginType);
                } else {
                    listener.loginFailed(user);
                }
            }
        });
    }

    private void register(String api, String mobile, String code, String nickName, String pwd,
                          final OnRegisterListener listener) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("strMobile", mobile);
        params.add("strCode", code);
        params.add("strNickname", nickName);
        params.add("strPassword", pwd);
        userQuery(api, params, new UserReply() {
            @Override
            public void onUser(UserInfoModel user) {
                if (user == null) {
                    listener.registerTimeout();
                } else if (isDone(user)) {
                    listener.registerSuccess(user);
                } else {
                    // Passes the server's description as the reason, or an empty string when the
                    // reply has no AppResult.
                    listener.registerFailed(user.getAppResult() == null ? "" : user.getAppResult().getStrResultDescription());
                }
            }
        });
    }
}
