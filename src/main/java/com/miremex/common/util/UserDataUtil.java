/*
 * Keeps the login flag and the user, as fastjson JSON, in the private "userdata" preferences file
 * through one cached instance. Every write goes through apply, so later reads in the process see
 * the value at once while the disk write happens in the background. clearUserdate wipes the whole
 * file, which also makes isLogin false.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.UserInfoModel;

/** The login state and the logged-in user, kept in SharedPreferences. */
public class UserDataUtil {
    /**
     * The one cached instance, replaced by getInstance when needed.
     */
    private static UserDataUtil userDataUtil;
    private final Context context;
    private final SharedPreferences sp;

    private UserDataUtil(Context context) {
        // Only the application context is kept, so the static instance never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    public static UserDataUtil getInstance(Context context) {
        // A new instance is built only on the first call or when the caller's application context
        // differs from the cached one.
        if (userDataUtil == null || userDataUtil.context != context.getApplicationContext()) {
            userDataUtil = new UserDataUtil(context);
        }
        return userDataUtil;
    }

    public boolean isLogin() {
        return sp.getBoolean("loginState", false);
    }

    public void setLoginState(boolean login) {
        sp.edit().putBoolean("loginState", login).apply();
    }

    /** The stored user; an empty model when none is stored. */
    public UserInfoModel getUserInfo() {
        String json = sp.getString("userInfo", "");
        // No stored JSON gives a fresh empty model rather than null.
        return TextUtils.isEmpty(json) ? new UserInfoModel() : JSON.parseObject(json, UserInfoModel.class);
    }

    public void setUserInfo(UserInfoModel userInfo) {
        sp.edit().putString("userInfo", JSON.toJSONString(userInfo)).apply();
    }

    /** Same as getUserInfo().getUserID(). */
    public String getUserID() {
        return getUserInfo().getUserID();
    }

    public void setUserID(String userID) {
        sp.edit().putString("userID", userID).apply();
    }

    public void setUserName(String userName) {
        sp.edit().putString("userName", userName).apply();
    }

    public void setMobile(String mobile) {
        sp.edit().putString("mobile", mobile).apply();
    }

    public void setAppPwd(String appPwd) {
        sp.edit().putString("appPwd", appPwd).apply();
    }

    /** How the user logged in, e.g. "WEIXIN"; "" when not stored. */
    public String getLoginType() {
        return sp.getString("loginType", "");
    }

    public boolean isHasUnionID() {
        // True only when a non-empty "unionID" string is stored.
        return !TextUtils.isEmpty(sp.getString("unionID", ""));
    }

    /** Forgets the user and the login. */
    public void clearUserdate() {
        // clear removes every key in "userdata", the login flag included.
        sp.edit().clear().apply();
    }
}
