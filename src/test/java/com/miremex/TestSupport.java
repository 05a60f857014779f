package com.miremex;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.server.ShopServer;
import com.zhy.http.okhttp.OkHttpUtils;

import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.cache.TimerCacheUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.library.AppManager;
import com.miremex.library.ConfigUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: a fresh server the app points at, idling until replies are in, logging in. */
public class TestSupport {

    /** Starts a fresh server and points both API hosts of the app at it. */
    public static ShopServer startServer(Context app) throws IOException {
        // Drops the singletons first, so the app singletons below are built for this test's
        // Application before the hosts are set.
        dropSingletons();
        ShopServer server = ShopServer.start();
        // Both API hosts point at the same server, so old and V2 URLs reach it.
        APIUtil.getApiUtil(app).setMainDomain(server.getHost());
        APIUtil.getApiUtil(app).setMainDomainV2(server.getHost());
        return server;
    }

    /** Stops the server once every request of the app is answered and its reply handled, so that none reaches the next test. */
    public static void stopServer(ShopServer server) {
        idleUntil(() -> {
            Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            // Waits until no call is queued or running and the main looper holds no pending reply
            // handler.
            return requests.queuedCallsCount() + requests.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
        // Stopping earlier could leave a late reply to run during the next test.
        server.stop();
    }

    /**
     * Robolectric makes a new Application per test but keeps static fields: drop the singletons holding the old one,
     * and forget the activities of earlier tests, which are never destroyed.
     */
    private static void dropSingletons() {
        try {
            // The field is found by name. A renamed field fails the test here rather than leaving
            // old activities listed.
            Field activities = AppManager.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((List<?>) activities.get(AppManager.getAppManager())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Class<?>[] singletons = {EventBus.class, AppMetaData.class, APIUtil.class, AppDataHelper.class, ConfigUtil.class,
                NftsCacheUtil.class, TimerCacheUtil.class, OrderSourceUtil.class};
        for (Class<?> c : singletons) {
            for (Field f : c.getDeclaredFields()) {
                // Only static fields of the class's own type, which hold its instance, are
                // cleared. This keeps the next lookup from returning an object tied to the old
                // Application.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    try {
                        f.setAccessible(true);
                        f.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** Idles the main looper until done holds; fails after 30 s (a cold start on a loaded machine is slow). */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is 30 s of wall time, counted from the first call.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the posted main-looper tasks, where reply handlers run, before checking the
            // condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (ready(done)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Brief sleeps give the OkHttp threads time to deliver replies.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A view that is missing while a loading view stands in its place counts as not ready. */
    private static boolean ready(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (NullPointerException notShownYet) {
            return false;
        }
    }

    /** Stores the seeded user userID as the logged-in user. */
    public static void loginAs(Context app, ShopServer server, int userID) {
        // userID must be one of the users seeded in the server's "users" store.
        JSONObject user = server.store().find("users", "iUserID", userID);
        UserInfoModel model = user.toJavaObject(UserInfoModel.class);
        UserDataUtil data = UserDataUtil.getInstance(app);
        // Screens read the logged-in user through getUserInfo(). For example, post requests send
        // its password.
        data.setUserInfo(model);
        data.setUserID(model.getUserID());
        data.setUserName(model.getUserName());
        data.setMobile(model.getStrMobile());
        data.setAppPwd(model.getStrAPPPwd());
        data.setLoginState(true);
    }
}
