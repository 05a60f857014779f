/*
 * Covers both sides of the feedback screen. With user 1 logged in, a non-empty suggestion is
 * posted, the screen toasts and finishes, and the server's feedback table holds the text with
 * UserID 1. With nothing typed, submit stops at a toast and the table stays empty. Each test
 * starts and stops its own ShopServer.
 */
package com.miremex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void submitStoresTheFeedbackWithTheUserAndCloses() {
        TestSupport.loginAs(app, server, 1);
        FeedBackActivity act = Robolectric.setupActivity(FeedBackActivity.class);
        ((EditText) act.findViewById(R.id.content_et_feedback)).setText("多上些母婴用品");
        act.findViewById(R.id.submit_bn_feedback).performClick();
        // The post is asynchronous. The test waits for the screen to finish before it reads the
        // toast and the stored row.
        TestSupport.idleUntil(act::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JSONObject feedback = server.store().list("feedback").getJSONObject(0);
        assertEquals("多上些母婴用品", feedback.getString("Description"));
        // The user id comes from the loginAs call at the start of this test.
        assertEquals(1, feedback.getIntValue("UserID"));
    }

    @Test
    public void emptySuggestionIsNotSent() {
        // No login here. The empty-text check stops the submit before any request, so an empty
        // feedback table confirms nothing was sent.
        FeedBackActivity act = Robolectric.setupActivity(FeedBackActivity.class);
        act.findViewById(R.id.submit_bn_feedback).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().list("feedback").isEmpty());
    }
}
