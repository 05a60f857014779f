/*
 * Runs the client request classes against a local ShopServer started in @Before and stopped in
 * @After, so each test has its own server. Listeners append what they receive to got, and await
 * idles until got reaches a given size. This lets a test chain steps in order: a list that pages
 * until empty, a mobile number that fails to log in, gets a code, registers and then logs in, and
 * an order-source record posted after login.
 */
package com.miremex.common.util.nfts.net.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.miremex.TestSupport;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.library.model.InfoListModel;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.login.UserLoginModel;
import com.miremex.usercenter.register.OnRegisterListener;
import com.miremex.usercenter.register.UserRegisterModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The request classes against the server stand-in: each delivers what the seed holds. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();
    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer(app);
    }

    @After
    public void stop() {
        TestSupport.stopServer(server);
    }

    /**
     * Waits for at least n entries, not exactly n, so a later await still passes if an earlier
     * step added more than one entry.
     */
    private void await(int n) {
        TestSupport.idleUntil(() -> got.size() >= n);
    }

    @Test
    public void listPagesFollowEachOtherAndEndEmpty() {
        GetInfoListNoTop list = new GetInfoListNoTop(app);
        list.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            public void onRefreshListDataSuccess(Object data) { got.add(data); }
            public void onRefreshListDataEmpty() { got.add("empty"); }
            public void onRefreshListDataTimeOut() { got.add("timeout"); }
        });
        list.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            public void onLoadMoreListDataSuccess(Object data) { got.add(data); }
            public void onLoadMoreListDataEmpty() { got.add("empty"); }
            public void onLoadMoreListDataTimeOut() { got.add("timeout"); }
        });
        // Channel 0, fetched without top items. The refresh fills slot 0 and each loadMore fills
        // one more slot, four pages in all.
        list.refresh(InfoListParams.creatWithChanelID(0));
        await(1);
        for (int i = 2; i <= 4; i++) {
            list.loadMore();
            await(i);
        }
        List<InfoListModel> first = (List<InfoListModel>) got.get(0), second = (List<InfoListModel>) got.get(1);
        // Paging trace: page one starts at info 45 and holds 20 items, and page two starts at 25,
        // which is 45 − 20. Page three has the last 5 items and page four reports empty. That fits
        // 45 items served from the highest id down.
        assertEquals(45, first.get(0).getInfoID());
        assertEquals(20, first.size());
        assertEquals(25, second.get(0).getInfoID());
        assertEquals(5, ((List) got.get(2)).size());
        assertEquals("empty", got.get(3));
    }

    @Test
    public void anUnregisteredMobileRegistersAndThenLogsIn() {
        OnLoginListener login = new OnLoginListener() {
            public void loginSuccess(UserInfoModel m, String loginType) { got.add(m.getStrNickname()); }
            // A failed login records the result code and description together, so entry 0 checks
            // both code 105 and the server's text for a number that is not registered.
            public void loginFailed(UserInfoModel m) { got.add(m.getAppResult().getiResultCode() + " " + m.getAppResult().getStrResultDescription()); }
            public void loginTimeout() { got.add("timeout"); }
        };
        UserLoginModel model = new UserLoginModel(app);
        model.loginWithAcount("13911112222", "abc123", login);
        await(1);
        GetValidPhoneCodeNetData code = new GetValidPhoneCodeNetData(app);
        code.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            public void onSuccess(AppResultBean r) { got.add(r.getStrResultDescription()); }
            public void onTimeout() { }
            public void onEmpty() { }
            public void onMessage(String message) { }
            public void onComplete() { }
        });
        // Only onSuccess adds an entry here. A timeout or message adds nothing, and the await
        // below would then not be met.
        code.getData("13911112222", "", 2);
        await(2);
        // The code is read from the server's codes table for this mobile, so registration uses
        // exactly the code the server issued.
        String sent = server.store().find("codes", "strMobile", "13911112222").getString("strCode");
        new UserRegisterModel(app).register("13911112222", sent, "小明", "abc123", new OnRegisterListener() {
            public void registerSuccess(UserInfoModel m) { got.add("registered " + m.getiUserID()); }
            public void registerFailed(String description) { got.add(description); }
            public void registerTimeout() { got.add("timeout"); }
        });
        await(3);
        model.loginWithAcount("13911112222", "abc123", login);
        await(4);
        // Trace: login fails with 105, the code-sent description, registration as user 4, then a
        // login that returns the new nickname.
        assertEquals("[105 该账号尚未注册, 验证码已发送, registered 4, 小明]", got.toString());
    }

    @Test
    public void orderSourceIsRecordedAndThenReset() {
        TestSupport.loginAs(app, server, 1);
        OrderSourceUtil util = new OrderSourceUtil(app);
        util.setInfoID_InfoTitle(6, "LEGO");
        util.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(OrderSourceUtil.SourceType.SEARCH, "toys", "amazon", "lego", "乐高");
        // The record is posted without a listener, so the wait polls the server's ordersources
        // table instead.
        util.InsertOrderSourceWithOrderID(1001);
        TestSupport.idleUntil(() -> server.store().list("ordersources").size() == 1);
        JSONObject rec = server.store().list("ordersources").getJSONObject(0);
        assertEquals(1001, rec.getIntValue("iOrderID"));
        // SEARCH is stored as source type 6. Afterwards toString shows soureType:0, which means
        // the util reset its fields after the insert.
        assertEquals(6, rec.getIntValue("iSourceType"));
        assertEquals("乐高", rec.getString("strKeyWord"));
        assertTrue(util.toString().contains("soureType:0"));
        // find returns null when no record in ordersources has iCarID 1, so this checks that the
        // posted record does not carry a cart id of 1.
        assertNull(server.store().find("ordersources", "iCarID", 1));
    }
}
