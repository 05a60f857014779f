/*
 * Runs the mobile sign-up form and its verification-code button. onCreate binds the four fields,
 * fills three of them from intent extras, and wires a countdown to the code button; the code
 * request's reply starts or resets it. onClick either requests a code or, once every visible field
 * has text, shows the loading bar and calls send, which subclasses override to post elsewhere.
 * Each OnRegisterListener method hides the loading bar. onDestroy cancels the countdown so its
 * ticks stop touching the button.
 */
package com.miremex.usercenter.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetValidPhoneCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

/**
 * 手机注册：手机号、验证码、昵称、密码（extra "mobile"、"code"、"nickName" 预填）。
 * 成功后以 RESULT_OK 返回，extra USER 为用户的 JSON，由登录页按登录成功处理。
 */
public class RegisterActivity extends BackBnBaseActivityV2 implements OnRegisterListener {
    public static final String USER = "user";
    /**
     * Protected so subclasses can hide fields; onClick skips hidden fields in its empty check.
     */
    protected EditText mobileEt, codeEt, nickNameEt, passwordEt;
    private CodeCountDown countDown;
    private GetValidPhoneCodeNetData codeNetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register);
        setTitle("注册");
        mobileEt = (EditText) findViewById(R.id.mobile_et_register);
        codeEt = (EditText) findViewById(R.id.code_et_register);
        nickNameEt = (EditText) findViewById(R.id.nickname_et_register);
        passwordEt = (EditText) findViewById(R.id.password_et_register);
        // An absent extra gives null, which setText shows as an empty field.
        mobileEt.setText(getIntent().getStringExtra("mobile"));
        codeEt.setText(getIntent().getStringExtra("code"));
        nickNameEt.setText(getIntent().getStringExtra("nickName"));
        countDown = new CodeCountDown((Button) findViewById(R.id.code_bn_register));
        codeNetData = new GetValidPhoneCodeNetData(this);
        codeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            @Override
            public void onSuccess(AppResultBean result) {
                // Result code 0 starts the 60-second lockout, and any other code re-enables the
                // button; the server's description is shown in both cases.
                if (result.getiResultCode() == 0) {
                    countDown.start();
                } else {
                    countDown.onFinish();
                }
                toast(result.getStrResultDescription());
            }

            @Override
            public void onEmpty() {
                // An empty reply or a message is handled like a timeout: the button is re-enabled
                // and a send-failed toast is shown.
                onTimeout();
            }

            @Override
            public void onMessage(String message) {
                onTimeout();
            }

            @Override
            public void onTimeout() {
                countDown.onFinish();
                toast(getString(R.string.sendfail));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The code button is told apart by ID; a click from any other view submits the form.
     */
    public void onClick(View v) {
        String mobile = text(mobileEt);
        if (v.getId() == R.id.code_bn_register) {
            if (mobile.isEmpty()) {
                toast("请输入手机号");
            } else {
                // The button is locked before the request so it cannot be pressed again while
                // sending.
                countDown.sending();
                codeNetData.getData(mobile, "", 2);
            }
            return;
        }
        // Fields are checked in form order, and only the first empty visible one is reported,
        // named by its hint; with only the code blank, the toast reads 请输入 followed by the code
        // field's hint.
        for (EditText et : new EditText[]{mobileEt, codeEt, nickNameEt, passwordEt}) {
            if (et.getVisibility() == View.VISIBLE && text(et).isEmpty()) {
                toast("请输入" + et.getHint());
                return;
            }
        }
        showLoadingBar();
        send(mobile, text(codeEt), text(nickNameEt), text(passwordEt));
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    /** 提交表单 */
    protected void send(String mobile, String code, String nickName, String password) {
        new UserRegisterModel(this).register(mobile, code, nickName, password, this);
    }

    @Override
    public void registerSuccess(UserInfoModel userInfoModel) {
        hideLoadingBar();
        // The user goes back as a fastjson string under USER, which the caller has to parse.
        setResult(RESULT_OK, new Intent().putExtra(USER, JSON.toJSONString(userInfoModel)));
        finish();
    }

    @Override
    public void registerFailed(String description) {
        hideLoadingBar();
        UIHelper.showAlertDialogSingleBtn(this, "提示", description, "确定");
    }

    @Override
    public void registerTimeout() {
        hideLoadingBar();
        toast("貌似网络不给力");
    }

    @Override
    protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }

    /** 验证码按钮：发送中与发送成功后的 60 秒内不可点。 */
    public static class CodeCountDown extends CountDownTimer {
        private final Button button;

        public CodeCountDown(Button button) {
            // 60000 ms in all, ticking every 1000 ms; onTick shows whole seconds by integer
            // division, so 42500 ms left shows 42.
            super(60000, 1000);
            this.button = button;
        }

        public void sending() {
            button.setEnabled(false);
            button.setText("发送中...");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setEnabled(false);
            button.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        /**
         * The code request handlers also call this directly to undo sending(); calling it this way
         * does not cancel a running timer.
         */
        @Override
        public void onFinish() {
            button.setEnabled(true);
            button.setText("获取验证码");
        }
    }
}
