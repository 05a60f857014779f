// Stand-in for the shop server's account calls: SMS codes, login by account, mobile or social
// account, registration, nickname and mobile completion, and the invite-coupon activity.
package com.miremex.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class UserEndpoints {

    public static void register(ShopServer s) {
        // Sends (stores) a new 6-digit code for the mobile.
        s.form("GetPhoneValidCode", (st, p) -> {
            String mobile = p.getOrDefault("strMobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return ItemEndpoints.result(1, "请输入正确的手机号");
            }
            JSONObject code = st.find("codes", "strMobile", mobile);
            if (code == null) {
                st.list("codes").add(code = new JSONObject().fluentPut("strMobile", mobile));
            }
            code.put("strCode", String.format("%06d", new Random().nextInt(1000000)));
            System.out.println("[server] SMS to " + mobile + ": 验证码 " + code.getString("strCode"));
            return ItemEndpoints.result(0, "验证码已发送");
        });
        // The account is the user name or the mobile.
        s.form("APPVerifyLogin", (st, p) -> {
            JSONObject user = st.find("users", "UserName", p.get("strAccount"));
            user = user != null ? user : mobileUser(st, p.get("strAccount"));
            if (user == null) {
                return refused(105, "该账号尚未注册");
            }
            return p.getOrDefault("strPassword", "").equals(user.getString("strPassword")) ? reply(user) : refused(1, "密码错误");
        });
        s.form("MobileLogin", (st, p) -> {
            JSONObject user = mobileUser(st, p.get("strMobile"));
            return user == null ? refused(105, "该手机号尚未注册") : !codeOk(st, p) ? refused(2, "验证码错误") : reply(user);
        });
        s.form("MobileRegister", (st, p) -> {
            if (mobileUser(st, p.get("strMobile")) != null) {
                return refused(3, "该手机号已注册");
            }
            if (!codeOk(st, p)) {
                return refused(2, "验证码错误");
            }
            int id = st.nextId("users", "iUserID");
            JSONObject user = new JSONObject().fluentPut("iUserID", id).fluentPut("UserID", "" + id).fluentPut("UserName", p.get("strMobile"))
                    .fluentPut("strMobile", p.get("strMobile")).fluentPut("HeadImage", "").fluentPut("LoginType", "PHONE")
                    .fluentPut("strAPPPwd", UUID.randomUUID().toString());
            st.list("users").add(user);
            return reply(named(user, p));
        });
        s.form("UpdatePwdNicknameByMobile", (st, p) -> {
            JSONObject user = mobileUser(st, p.get("strMobile"));
            return user == null ? refused(105, "该手机号尚未注册") : !codeOk(st, p) ? refused(2, "验证码错误") : reply(named(user, p));
        });
        s.form("MobileComplete", (st, p) -> {
            JSONObject user = st.find("users", "iUserID", p.get("iUserID"));
            if (user == null || mobileUser(st, p.get("strMobile")) != null) {
                return refused(3, user == null ? "用户不存在" : "该手机号已绑定其他账号");
            }
            return !codeOk(st, p) ? refused(2, "验证码错误") : reply(user.fluentPut("strMobile", p.get("strMobile")));
        });
        // A social account logs in its user, or signs up a new one without mobile.
        s.form("GetAPPOAuthVerifyLogin", (st, p) -> {
            JSONObject user = st.find("users", "strOpenID", p.get("strUid"));
            if (user == null) {
                int id = st.nextId("users", "iUserID");
                st.list("users").add(user = new JSONObject().fluentPut("iUserID", id).fluentPut("UserID", "" + id)
                        .fluentPut("UserName", p.get("strLoginType") + "_" + id).fluentPut("Nickname", p.get("strNickname"))
                        .fluentPut("strNickname", p.get("strNickname")).fluentPut("strMobile", "").fluentPut("HeadImage", "")
                        .fluentPut("LoginType", p.get("strLoginType")).fluentPut("strOpenID", p.get("strUid"))
                        .fluentPut("strUnionID", p.get("strUnionid")).fluentPut("strAPPPwd", UUID.randomUUID().toString()));
            }
            return reply(user);
        });
        s.form("InviteUserReceiveCoupon", (st, p) -> {
            JSONObject share = (JSONObject) st.list("sharecoupon").getJSONObject(0).clone();
            return share.fluentPut("ShareLink", share.getString("ShareLink") + "?userid=" + p.get("iUserID"));
        });
    }

    /** The user whose app password the JSON body's mUser carries; refused otherwise. */
    static JSONObject user(Store st, JSONObject body) {
        JSONObject u = body.getJSONObject("mUser");
        JSONObject user = u == null ? null : st.find("users", "iUserID", u.get("iUserID"));
        if (user == null || !user.getString("strAPPPwd").equals(u.getString("strAppPwd"))) {
            throw new ShopServer.Refusal(401, "请先登录");
        }
        return user;
    }

    static JSONObject mobileUser(Store st, String mobile) {
        return mobile == null || mobile.isEmpty() ? null : st.find("users", "strMobile", mobile);
    }

    /** Whether strCode is the last code sent to strMobile. */
    static boolean codeOk(Store st, Map<String, String> p) {
        JSONObject code = st.find("codes", "strMobile", p.get("strMobile"));
        return code != null && code.getString("strCode").equals(p.get("strCode"));
    }

    static JSONObject named(JSONObject user, Map<String, String> p) {
        return user.fluentPut("strNickname", p.get("strNickname")).fluentPut("Nickname", p.get("strNickname"))
                .fluentPut("strPassword", p.get("strPassword"));
    }

    /** The user as the app stores it (no password), with a success result. */
    static JSONObject reply(JSONObject user) {
        JSONObject r = (JSONObject) user.clone();
        r.remove("strPassword");
        return r.fluentPut("AppResult", ItemEndpoints.result(0, "登录成功"));
    }

    static JSONObject refused(int code, String description) {
        return new JSONObject().fluentPut("AppResult", ItemEndpoints.result(code, description));
    }
}
