package com.miremex.usercenter.mobilecomplete;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;
import com.miremex.usercenter.login.OnLoginListener;

/**
 * Thin delegate to the AppDataHelper singleton; it holds no state of its own.
 */
public class UserMobileCompeteModel implements IUserMobileCompleteModel {

    private AppDataHelper appDataHelper;

    public UserMobileCompeteModel(Context mContext) {
        // Takes the shared helper obtained from the context instead of creating its own.
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
    }

    @Override
    public void mobileComplete(String userID, String strMobile, String vcode, OnLoginListener onLoginListener) {
        appDataHelper.mobileComplete(userID, strMobile, vcode, onLoginListener);
    }
}
