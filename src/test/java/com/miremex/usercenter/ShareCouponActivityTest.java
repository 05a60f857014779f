/*
 * Checks the invite-coupon screen for user 1, who is logged in during setUp, against a local
 * ShopServer. After loading, the screen shows the share button, and the copy control puts the
 * share text and the user's invite link on the clipboard. Setting the stored campaign flag IsShare
 * to 2 and reloading disables the button and changes its label. The second test removes the
 * campaign row so the first load ends in the network-error view, then restores the row and reloads
 * until the content is back.
 */
package com.miremex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;

import com.alibaba.fastjson.JSONArray;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareCouponActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer(app);
        TestSupport.loginAs(app, server, 1);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void loadsTheShareStateAndCopiesTheLink() {
        ShareCouponActivity act = Robolectric.setupActivity(ShareCouponActivity.class);
        // The content is back in the window once the loading view is gone.
        TestSupport.idleUntil(() -> act.findViewById(R.id.share_bn_sharecoupon) != null);
        Button share = (Button) act.findViewById(R.id.share_bn_sharecoupon);
        assertEquals("分享给朋友", share.getText().toString());
        act.findViewById(R.id.copylink_sharecoupon).performClick();
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds two lines: the campaign text, a newline, then the invite link with
        // the logged-in user's id as userid.
        assertEquals("海淘新人送 50 元券\nhttp://m.shop.example/invite?userid=1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Editing the stored JSON object changes what the next request returns, without restarting
        // the server.
        server.store().list("sharecoupon").getJSONObject(0).put("IsShare", 2);
        act.clickRightbn();
        // The wait is on the button becoming disabled, because the new label arrives only with the
        // reloaded reply.
        TestSupport.idleUntil(() -> !share.isEnabled());
        assertEquals("活动已结束", share.getText().toString());
    }

    @Test
    public void refreshAfterAFailedLoadShowsTheCampaign() {
        JSONArray coupons = server.store().list("sharecoupon");
        // With the campaign row taken out, the first load fails; the retry hint of the error view
        // marks that state.
        Object coupon = coupons.remove(0);
        ShareCouponActivity act = Robolectric.setupActivity(ShareCouponActivity.class);
        TestSupport.idleUntil(() -> act.findViewById(R.id.retry_hint_neterror) != null);
        coupons.add(coupon);
        act.clickRightbn();
        // The wait ends once the latest dialog, shown after the refresh, is no longer showing.
        // After that the share button must be in the window again.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(act.findViewById(R.id.share_bn_sharecoupon));
    }
}
