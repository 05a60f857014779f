package com.miremex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.commodity.info_detail.InfoDetailActivityV34;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.UIHelper;
import com.miremex.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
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
    public void pageGetsTheUserAndItsLinksShareLogInOrOpenTheDetail() {
        // User 1 is logged in so that the page URL below is expected to carry userid=1.
        TestSupport.loginAs(app, server, 1);
        Intent intent = new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.URL, "http://m.shop.example/activity/618");
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) act.findViewById(R.id.agreement_wv);
        // The page is loaded with the logged-in user's id added as a userid query parameter.
        assertEquals("http://m.shop.example/activity/618?userid=1", shadowOf(web).getLastLoadedUrl());

        // Page links reach the app through the WebViewClient. A share link opens the share popup
        // instead of loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/share?title=t&url=http://m.shop.example/x&content=c");
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof SharePopV2);

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://user.shop.example/userlogin?redirecturl=http://m.shop.example/dailystar");
        // A login link starts the login screen for result with request code 20. The REDIRECTURL it
        // returns is loaded next.
        ShadowActivity.IntentForResult login = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(20, login.requestCode);
        shadowOf(act).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("REDIRECTURL", "http://m.shop.example/dailystar"));
        assertEquals("http://m.shop.example/dailystar", shadowOf(web).getLastLoadedUrl());

        // A detail link opens the native detail screen, with the number from the path passed as
        // infoid.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/detail/3/");
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(InfoDetailActivityV34.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("infoid", 0));
    }

    @Test
    public void routerOpensDetailsAndWebPagesOnly() {
        Activity act = Robolectric.setupActivity(Activity.class);
        // The last argument is passed on to the detail screen as sourceType.
        assertTrue(UIHelper.gotoView("http://m.shop.example/detail/5/", "", act, 2));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(InfoDetailActivityV34.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("infoid", 0));
        assertEquals(2, detail.getIntExtra("sourceType", 0));
        assertTrue(UIHelper.gotoView("http://m.shop.example/special/1", "专题", act));
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals("http://m.shop.example/special/1", web.getStringExtra(WebViewActivity.URL));
        // A page opened through the router gets ISCANGOTOVIEW false.
        assertFalse(web.getBooleanExtra(WebViewActivity.ISCANGOTOVIEW, true));
        // Empty links and javascript: links are refused with false.
        assertFalse(UIHelper.gotoView("", "", act));
        assertFalse(UIHelper.gotoView("javascript:doShare()", "", act));
    }

    @Test
    public void momentShareLinkSkipsThePanelForThatShareOnly() {
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.URL, "http://m.shop.example/activity/618")).setup().get();
        WebView web = (WebView) act.findViewById(R.id.agreement_wv);
        // With shareTo=moment no popup is shown. The plain share link that follows shows the panel
        // again, so the skip applies to one share only.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/share?title=t&url=http://m.shop.example/x&shareTo=moment");
        assertNull(shadowOf(app).getLatestPopupWindow());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/share?title=t&url=http://m.shop.example/x");
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
