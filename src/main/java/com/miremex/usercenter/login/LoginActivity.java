/*
 * Routes each tap to UserLoginPresenter after checking that the fields for the current mode are
 * filled. The presenter reports back through the IUserLoginUserView methods. Registration and
 * profile-completion screens are started for REQUEST_COMPLETE, and the user they return is passed
 * to presenter.loginSuccess. One shared countdown drives the code button and is cancelled in
 * onDestroy.
 */
package com.miremex.usercenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.miremex.usercenter.mobilecomplete.MobileCompleteActivity;
import com.miremex.usercenter.register.NickNameCompleteActivity;
import com.miremex.usercenter.register.RegisterActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;

/**
 * 登录：账号密码、手机验证码、微信/QQ。成功时返回 RESULT_OK（带上启动时给的 REDIRECTURL）；
 * 注册与资料补全的页面把用户交回这里，按登录成功处理。
 */
public class LoginActivity extends BackBnBaseActivityV2 implements IUserLoginUserView {
    /**
     * One request code serves every completion screen, so onActivityResult treats all their
     * results the same way.
     */
    private static final int REQUEST_COMPLETE = 1;
    private UserLoginPresenter presenter;
    private EditText accountEt, passwordEt, mobileEt, codeEt;
    private Button codeBn;
    /**
     * Decides which field pair is read and checked; while it is false, getMobileNum and getCode
     * return empty strings.
     */
    private boolean mobileMode;
    /**
     * Defaults to WeChat, so getLoginType has a value before any third-party button is tapped.
     */
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
    private RegisterActivity.CodeCountDown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login);
        setTitle("登录");
        accountEt = (EditText) findViewById(R.id.account_et_login);
        passwordEt = (EditText) findViewById(R.id.password_et_login);
        mobileEt = (EditText) findViewById(R.id.mobile_et_login);
        codeEt = (EditText) findViewById(R.id.code_et_login);
        codeBn = (Button) findViewById(R.id.code_bn_login);
        // Built on the code button before the presenter exists, so code-request callbacks always
        // find it.
        countDown = new RegisterActivity.CodeCountDown(codeBn);
        presenter = new UserLoginPresenter(this, this);
        // Starts in account mode: the account fields are shown and the account tab is highlighted.
        setMobileMode(false);
    }

    private void setMobileMode(boolean mobile) {
        mobileMode = mobile;
        findViewById(R.id.account_layout_login).setVisibility(mobile ? View.GONE : View.VISIBLE);
        findViewById(R.id.mobile_layout_login).setVisibility(mobile ? View.VISIBLE : View.GONE);
        int on = getResources().getColor(R.color.tab_text_selected), off = getResources().getColor(R.color.tab_text);
        ((TextView) findViewById(R.id.account_tab_login)).setTextColor(mobile ? off : on);
        ((TextView) findViewById(R.id.mobile_tab_login)).setTextColor(mobile ? on : off);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_tab_login:
                setMobileMode(false);
                break;
            case R.id.mobile_tab_login:
                setMobileMode(true);
                break;
            case R.id.code_bn_login:
                // In account mode getMobileNum is empty, so a tap on the code button there only
                // shows this toast.
                if (TextUtils.isEmpty(getMobileNum())) {
                    showToast("请输入手机号");
                } else {
                    presenter.requestCode("");
                }
                break;
            case R.id.login_bn_login:
                // Checks follow the visible mode: in mobile mode with a number but no code, the
                // user sees the code prompt and no request is sent.
                if (!mobileMode) {
                    if (TextUtils.isEmpty(getMulitAccount())) {
                        showToast("请输入用户名");
                    } else if (TextUtils.isEmpty(getPassword())) {
                        showToast("请输入密码");
                    } else {
                        presenter.loginWithAcount();
                    }
                } else if (TextUtils.isEmpty(getMobileNum())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(getCode())) {
                    showToast("请输入验证码");
                } else {
                    presenter.loginWithMobileNum();
                }
                break;
            default:
                // Any view id not matched above is treated as a third-party button: the QQ id
                // picks QQ and every other id picks WeChat.
                shareMedia = v.getId() == R.id.qq_bn_login ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
                presenter.oAuthLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a screen that returns RESULT_OK counts. Its intent must carry the user JSON under
        // RegisterActivity.USER. The login type comes from shareMedia, which stays WEIXIN unless
        // QQ was tapped.
        if (requestCode == REQUEST_COMPLETE && resultCode == RESULT_OK) {
            presenter.loginSuccess(JSON.parseObject(data.getStringExtra(RegisterActivity.USER), UserInfoModel.class), getLoginType());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown along with the activity, since it holds the code button.
        countDown.cancel();
        super.onDestroy();
    }

    @Override
    public void ShowLoadingBar() {
        showLoadingBar();
    }

    @Override
    public void HideLoadingBar() {
        hideLoadingBar();
    }

    @Override
    public String getMulitAccount() {
        // The account is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        return accountEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEt.getText().toString();
    }

    /** The mobile number, only in the mobile-code mode. */
    @Override
    public String getMobileNum() {
        return mobileMode ? mobileEt.getText().toString().trim() : "";
    }

    @Override
    public String getCode() {
        return mobileMode ? codeEt.getText().toString().trim() : "";
    }

    @Override
    public UMSocialService getSocialService() {
        return UMServiceFactory.getUMSocialService("com.umeng.login");
    }

    @Override
    public SHARE_MEDIA getShare_Media() {
        return shareMedia;
    }

    @Override
    public String getLoginType() {
        return shareMedia.name();
    }

    @Override
    public void LoginTimeOut() {
        hideLoadingBar();
        showToast("登录失败，请稍后重试");
    }

    @Override
    public void LoginSuccess() {
        showToast("登录成功");
        // Hands back the REDIRECTURL extra unchanged; it is null if the caller gave none.
        setResult(RESULT_OK, new Intent().putExtra(Const.Bundle.REDIRECTURL, getIntent().getStringExtra(Const.Bundle.REDIRECTURL)));
        finish();
    }

    /** The presenter has already shown the server's reason. */
    @Override
    public void LoginFaild() {
    }

    @Override
    public void RequestCodeStart() {
        countDown.sending();
    }

    @Override
    public void RequestCodeSuccess() {
        countDown.start();
    }

    @Override
    public void RequestCodeFaild() {
        // Failure and timeout both call onFinish directly, so the button ends as a finished
        // countdown leaves it.
        countDown.onFinish();
    }

    @Override
    public void RequestCodeTimeOut() {
        countDown.onFinish();
    }

    @Override
    public void showToast(String msg) {
        UIHelper.showToast(this, msg);
    }

    @Override
    public void showToast(int resId) {
        UIHelper.showToast(this, resId);
    }

    @Override
    public void showAlert(String title, String msg) {
        UIHelper.showAlertDialogSingleBtn(this, title, msg, "确定");
    }

    @Override
    public void toNickNameComplete(String mobile, String code) {
        complete(NickNameCompleteActivity.class, "mobile", mobile, "code", code);
    }

    @Override
    public void toUserDataCompleteActivity(String userName, String loginType, String headImage) {
        // Only the user name is passed; loginType and headImage are unused, and the same nickname
        // screen as mobile sign-up opens.
        complete(NickNameCompleteActivity.class, "nickName", userName, "code", "");
    }

    @Override
    public void toMobileCompleteActivity(String userID) {
        complete(MobileCompleteActivity.class, "userID", userID, "code", "");
    }

    @Override
    public void toRegisterActivity(String mobileNum) {
        // Sends the code already typed in mobile mode along with the number.
        complete(RegisterActivity.class, "mobile", mobileNum, "code", getCode());
    }

    /**
     * Every completion screen goes through here with two string extras and REQUEST_COMPLETE, so
     * its result returns to onActivityResult.
     */
    private void complete(Class<?> screen, String key1, String value1, String key2, String value2) {
        startActivityForResult(new Intent(this, screen).putExtra(key1, value1).putExtra(key2, value2), REQUEST_COMPLETE);
    }
}
