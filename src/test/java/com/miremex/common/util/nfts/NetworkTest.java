/*
 * Exercises the app's two network paths against a local ShopServer: AppDataHelper.postListQuery
 * for list queries with refresh callbacks, and BaseObjectNetV2 for single-object V2 calls. Each
 * helper starts a request, appends every callback to the shared got list, and idles until the
 * expected number of entries has arrived. The tests can therefore compare the whole sequence of
 * outcomes in order. Stopping the server, logging in and switching hosts between calls bring out
 * the success, empty, failure and timeout branches.
 */
package com.miremex.common.util.nfts;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.miremex.TestSupport;
import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shared by all helpers in a test. Callbacks append in arrival order, and the helpers count
     * its size to know when a call has answered.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void listQueryDeliversSuccessEmptyAndFailureThenComplete() throws Exception {
        ShopServer server = TestSupport.startServer(app);
        listQuery(1, "app-pwd-1");
        listQuery(2, "app-pwd-2");
        server.stop();
        listQuery(1, "app-pwd-1");
        // Expected trace: user 1 gets [1, 3] then complete. User 2 gets noMore then complete.
        // After server.stop, the first query again gets timeout then complete. Each listQuery
        // waits for exactly two entries, so one extra callback would shift every later slot.
        assertEquals(Arrays.asList(new ArrayList<>(Arrays.asList(1, 3)), "complete", "noMore", "complete",
                "timeout", "complete"), got);
    }

    @Test
    public void v2ReplyGivesTheBeanOrTheMessage() throws Exception {
        ShopServer server = TestSupport.startServer(app);
        serveUserInfo(server);
        // No login is stored yet, so the 401 refusal thrown in serveUserInfo reaches onFailure,
        // and its message becomes entry 0.
        userInfo();
        TestSupport.loginAs(app, server, 1);
        // After loginAs for user 1, the same call returns that user's record, which is entry 1.
        userInfo();
        assertEquals("请先登录", got.get(0));
        assertEquals("张三", ((UserInfoModel) got.get(1)).getNickname());
        TestSupport.stopServer(server);
    }

    @Test
    public void failureTimesOutAndMovesToTheNextHost() throws Exception {
        ShopServer live = TestSupport.startServer(app);
        ShopServer dead = ShopServer.start();
        serveUserInfo(live);
        // Both the main V2 domain and the first of the comma-separated API hosts point at the dead
        // server, with the live host second. The dead server is stopped only after its host string
        // has been taken.
        APIUtil.getApiUtil(app).setMainDomainV2(dead.getHost());
        APIUtil.getApiUtil(app).setApiV2(dead.getHost() + "," + live.getHost());
        dead.stop();
        TestSupport.loginAs(app, live, 1);
        userInfo();
        userInfo();
        // The first call times out on the dead host. The second call succeeds, so the failure
        // moved the client on to the live host listed next.
        assertEquals("timeout", got.get(0));
        assertEquals("张三", ((UserInfoModel) got.get(1)).getNickname());
        TestSupport.stopServer(live);
    }

    @Test
    public void startWithAStoredLoginFillsTheCollectedIds() throws Exception {
        ShopServer server = TestSupport.startServer(app);
        TestSupport.loginAs(app, server, 1);
        ((GlobalContext) app).onCreate();
        CollectInfoUtil collected = CollectInfoUtil.getCollectInfoUtil(app, "1");
        TestSupport.idleUntil(() -> collected.isHasCollectByInfoID(1) && collected.isHasCollectByInfoID(3));
        TestSupport.stopServer(server);
    }

    /** GetCollectInfoIDJson through AppDataHelper.postListQuery as a refresh. */
    private void listQuery(int userID, String pwd) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userID);
        params.add("p_strPwd", pwd);
        AppDataHelper helper = AppDataHelper.getAppDataHelper(app);
        // The size before the call lets the wait count only this call's entries. Every refresh
        // outcome here adds one result entry plus complete, hence before + 2.
        int before = got.size();
        helper.postListQuery(params, helper.getUrlWithApi(API.GetCollectInfoIDJson), Integer.class, true, new InfoListDataListener() {
            // All three load-more callbacks write the same marker, so any of them firing during
            // this refresh would show up as loadMore in the trace.
            public void onRefreshNoMore() { got.add("noMore"); }
            public void onRefreshSuccess(Object list) { got.add(list); }
            public void onRefreshTimeout() { got.add("timeout"); }
            public void onLoadMoreNoMore() { got.add("loadMore"); }
            public void onLoadMoreSuccess(Object list) { got.add("loadMore"); }
            public void onLoadMoreTimeout() { got.add("loadMore"); }
            public void onComplete() { got.add("complete"); }
        });
        TestSupport.idleUntil(() -> got.size() == before + 2);
    }

    /** A V2 call answering the logged-in user's record; refused without a valid login. */
    private static void serveUserInfo(ShopServer server) {
        server.json("GetUserInfo", (store, body) -> {
            JSONObject u = body.getJSONObject("mUser");
            // A request without an mUser object leaves user null and gets the same refusal as a
            // wrong password.
            JSONObject user = u == null ? null : store.find("users", "iUserID", u.get("iUserID"));
            if (user == null || !user.getString("strAPPPwd").equals(u.getString("strAppPwd"))) {
                // The client hands the refusal message to onFailure as it stands, which is what
                // v2ReplyGivesTheBeanOrTheMessage compares against.
                throw new ShopServer.Refusal(401, "请先登录");
            }
            return user;
        });
    }

    private void userInfo() {
        // The anonymous subclass supplies only the API name. BaseObjectNetV2 turns the reply into
        // a UserInfoModel, the class passed to its constructor.
        BaseObjectNetV2<UserInfoModel> net = new BaseObjectNetV2<UserInfoModel>(app, UserInfoModel.class) {
            @Override
            protected String getApi() {
                return "GetUserInfo";
            }
        };
        net.setObjectNetDataCallBackV2(new ObjectNetDataCallBackV2<UserInfoModel>() {
            public void onSuccess(UserInfoModel user) { got.add(user); }
            public void onEmpty() { got.add("empty"); }
            // onComplete adds nothing, so each call leaves exactly one entry and the wait below
            // expects before + 1.
            public void onComplete() { }
            public void onFailure(String msg) { got.add(msg); }
            public void onTimeOut() { got.add("timeout"); }
        });
        int before = got.size();
        // The params are the JSON of an ApiUserMessage built at call time, so a login made between
        // two calls changes what the next call sends.
        net.setParams(new ApiUserMessage(app).toJsonString());
        net.getData();
        TestSupport.idleUntil(() -> got.size() == before + 1);
    }
}
