/*
 * Drives LoginActivity under Robolectric against a ShopServer that each test starts in setUp and
 * stops in tearDown. It covers password login, SMS-code login, and the branches where login hands
 * off to a completion screen started for a result. The helpers build on each other. login fills
 * account and password and clicks. code asks for a code and types the one the server stored.
 * complete follows the started screen, fills and submits it, and passes its result back to
 * LoginActivity by hand. Every path ends in assertLoggedIn, which reads the login state kept by
 * the UserDataUtil singleton.
 */
package com.miremex.usercenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.common.util.UserDataUtil;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.mobilecomplete.MobileCompleteActivity;
import com.miremex.usercenter.register.NickNameCompleteActivity;
import com.miremex.usercenter.register.RegisterActivity;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Application app;
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer(app);
    }

    @After
    public void tearDown() {
        // The canned OAuth result is static, so clearing it keeps the value set in oauthLogin from
        // reaching later tests.
        UMSocialService.setOauthResult(null);
        TestSupport.stopServer(server);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private LoginActivity login(String account, String password) {
        // setupActivity runs create, start and resume, so the views exist before type writes into
        // them.
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.account_et_login, account);
        type(a, R.id.password_et_login, password);
        a.findViewById(R.id.login_bn_login).performClick();
        return a;
    }

    /** Asks a code for the mobile in the given screen and types the code the server sent. */
    private void code(Activity a, int mobileId, int buttonId, int codeId, String mobile) {
        type(a, mobileId, mobile);
        a.findViewById(buttonId).performClick();
        // The button label gains "秒" only once the countdown starts, and the test takes this as
        // the sign that the code request finished. Reading the store earlier could find no code
        // for the mobile yet.
        TestSupport.idleUntil(() -> ((TextView) a.findViewById(buttonId)).getText().toString().contains("秒"));
        // Takes the code straight from the server's "codes" table, so no SMS is needed.
        type(a, codeId, server.store().find("codes", "strMobile", mobile).getString("strCode"));
    }

    /** Fills the completion screen the login started, submits it and hands its result back. */
    private void complete(LoginActivity a, Class<? extends RegisterActivity> screen, String mobile) {
        // The completion screen starts only after the login reply arrives, so the test polls until
        // a for-result start is recorded.
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Built from the very intent LoginActivity started, so the screen receives whatever extras
        // login put in it.
        RegisterActivity r = Robolectric.buildActivity(screen, started.intent).setup().get();
        // A null mobile skips the code step, as in the register branch of codeLoginAndRegister,
        // where the mobile was already verified on the login screen.
        if (mobile != null) {
            code(r, R.id.mobile_et_register, R.id.code_bn_register, R.id.code_et_register, mobile);
        }
        type(r, R.id.nickname_et_register, "新昵称");
        type(r, R.id.password_et_register, "abcdef");
        r.findViewById(R.id.submit_bn_register).performClick();
        TestSupport.idleUntil(r::isFinishing);
        // Robolectric does not pass results between activities by itself. This hands the screen's
        // result code and intent to LoginActivity's onActivityResult, which must then finish the
        // login.
        shadowOf(a).receiveResult(started.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertLoggedIn(a);
    }

    /**
     * Shared end check: LoginActivity finishes with RESULT_OK and UserDataUtil reports a logged-in
     * user.
     */
    private void assertLoggedIn(LoginActivity a) {
        TestSupport.idleUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(UserDataUtil.getInstance(app).isLogin());
    }

    @Test
    public void accountLogin() {
        LoginActivity a = login("zhangsan", "000000");
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A wrong password must raise an alert with this message and leave the screen open for a
        // retry.
        assertEquals("密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.isFinishing());
        type(a, R.id.password_et_login, "123456");
        a.findViewById(R.id.login_bn_login).performClick();
        assertLoggedIn(a);
        assertEquals("张三", UserDataUtil.getInstance(app).getUserInfo().getStrNickname());
    }

    @Test
    public void codeLoginAndRegister() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.findViewById(R.id.mobile_tab_login).performClick();
        // The first mobile is expected to belong to an existing user, so this login finishes
        // without a completion screen.
        code(a, R.id.mobile_et_login, R.id.code_bn_login, R.id.code_et_login, "13800000001");
        a.findViewById(R.id.login_bn_login).performClick();
        assertLoggedIn(a);

        LoginActivity b = Robolectric.setupActivity(LoginActivity.class);
        b.findViewById(R.id.mobile_tab_login).performClick();
        code(b, R.id.mobile_et_login, R.id.code_bn_login, R.id.code_et_login, "13900000009");
        b.findViewById(R.id.login_bn_login).performClick();
        // The second mobile is expected to have no account, so login opens RegisterActivity. Null
        // skips the code step there.
        complete(b, RegisterActivity.class, null);
        assertEquals("13900000009", UserDataUtil.getInstance(app).getUserInfo().getStrMobile());
    }

    @Test
    public void completionBranches() {
        // Blanking user 1's nickname in the store is what sends the next password login into
        // NickNameCompleteActivity.
        server.store().find("users", "iUserID", 1).put("strNickname", "");
        complete(login("zhangsan", "123456"), NickNameCompleteActivity.class, "13800000001");
        assertEquals("新昵称", UserDataUtil.getInstance(app).getUserInfo().getStrNickname());
        // This account is expected to have no mobile, so login opens MobileCompleteActivity. The
        // new mobile is then stored on the user.
        complete(login("wangwu", "654321"), MobileCompleteActivity.class, "13700000003");
        assertEquals("13700000003", UserDataUtil.getInstance(app).getUserInfo().getStrMobile());
    }

    @Test
    public void oauthLogin() {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", "wx-open-0002");
        info.put("screen_name", "李四");
        info.put("unionid", "wx-union-0002");
        // Set before the activity is created, so the weixin button receives this profile instead
        // of running a real authorization.
        UMSocialService.setOauthResult(info);
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.findViewById(R.id.weixin_bn_login).performClick();
        // The OAuth user is expected to need a mobile. The nickname checked afterwards comes from
        // screen_name.
        complete(a, MobileCompleteActivity.class, "13600000002");
        assertEquals("李四", UserDataUtil.getInstance(app).getUserInfo().getStrNickname());
    }
}
