/*
 * Runs two screens against a local ShopServer with user 1 logged in. The first test covers the
 * bill confirmation screen, from line choice and coupon to submitting the order. The second covers
 * the coupon list and binding a code. Each check polls with TestSupport.idleUntil until the
 * asynchronous replies have reached the views.
 */
package com.miremex.buy.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.common.util.UIHelper;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.QuanListActivity;
import com.miremex.usercenter.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillConfirmActivityV3Test {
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

    /**
     * Returns "" for a missing view or id, so polling conditions can run before the screen is
     * filled.
     */
    private static String text(View v, int id) {
        TextView tv = v == null ? null : (TextView) v.findViewById(id);
        return tv == null ? "" : tv.getText().toString();
    }

    private static View row(Activity act) {
        ListView lv = (ListView) act.findViewById(R.id.listview_billconfirm);
        // Builds row 0 afresh from the adapter on every call, so reads reflect the latest data; it
        // returns null while the list is empty.
        return lv == null || lv.getAdapter().getCount() == 0 ? null : lv.getAdapter().getView(0, null, lv);
    }

    @Test
    public void billRecomputesOnLineAndCouponAndSubmitCreatesTheOrder() {
        Activity home = Robolectric.setupActivity(Activity.class);
        // The intent started here is captured from the plain launcher activity and used to build
        // the real screen.
        UIHelper.showBillConfirmActivityV3(home, "{\"iInfoID\":1,\"strSku\":\"黑白,42\",\"iQuantity\":1}");
        BillConfirmActivityV3 act = Robolectric.buildActivity(BillConfirmActivityV3.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // 517.00 is the item price 459.00 plus the first line's 58.00.
        TestSupport.idleUntil(() -> text(act.getWindow().getDecorView(), R.id.total_tv_billconfirm).equals("合计：￥517.00"));
        assertEquals("￥459.00", text(row(act), R.id.tv_commodityprice));
        assertEquals("￥58.00", text(row(act), R.id.tv_local_transport_price));
        ListView items = (ListView) row(act).findViewById(R.id.lv_commoditys_in_bill);
        assertEquals("Nike Air Zoom Pegasus 33 男款跑鞋", text(items.getAdapter().getView(0, null, items), R.id.title_tv_commodityinbill));
        ListView lines = (ListView) row(act).findViewById(R.id.lv_transferLine);
        assertEquals("● 美国空运A线  ￥58.00", ((TextView) lines.getAdapter().getView(0, null, lines)).getText().toString());

        ((ListView) row(act).findViewById(R.id.lv_transferLine)).performItemClick(null, 1, 1);
        // After picking the second line (position 1), this waits until the row total is recomputed
        // for it.
        TestSupport.idleUntil(() -> text(row(act), R.id.tv_total_cost_value).equals("￥487.00"));
        assertEquals(View.VISIBLE, row(act).findViewById(R.id.container_haiyun_hint).getVisibility());

        row(act).findViewById(R.id.vg_coupon).performClick();
        Intent choose = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(QuanListActivity.class.getName(), choose.getComponent().getClassName());
        // The coupon picker's reply is delivered directly with the code NEW50, without running
        // QuanListActivity.
        shadowOf(act).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra(QuanListActivity.COUPONCODE, "NEW50"));
        // 437.00 is 487.00 less 50.00 from the coupon.
        TestSupport.idleUntil(() -> text(act.getWindow().getDecorView(), R.id.total_tv_billconfirm).equals("合计：￥437.00"));
        assertEquals("新人券", text(row(act), R.id.tv_youhuifangshi_item_list_billsv3));

        row(act).findViewById(R.id.tv_transport_time_intro).performClick();
        // Fragment transactions are queued, so they are run here before the dialog is looked up by
        // its tag.
        act.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag("TransportTimeIntroDialog"));

        act.findViewById(R.id.submit_bn_billconfirm).performClick();
        // Submitting finishes the screen and starts OrderDetailActivity with the new order's ID.
        TestSupport.idleUntil(act::isFinishing);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        int id = detail.getIntExtra(OrderDetailActivity.ORDERID, 0);
        // The stored order total matches the 437.00 shown, and the coupon is marked used.
        assertEquals("437", server.store().find("orders", "iOrderID", id).getJSONObject("modelOrderCost").getString("decTotalPrice"));
        assertEquals(1, server.store().find("coupons", "strCouponCode", "NEW50").getIntValue("iIsUsed"));
    }

    @Test
    public void couponListShowsAndBindsCodes() {
        QuanListActivity act = Robolectric.setupActivity(QuanListActivity.class);
        // The list view may be absent while a loading view holds its place, so the test first
        // waits for it to appear.
        TestSupport.idleUntil(() -> act.findViewById(R.id.listview_quanlist) != null);
        ListView lv = (ListView) act.findViewById(R.id.listview_quanlist);
        // Two coupons are expected for user 1 before binding.
        TestSupport.idleUntil(() -> lv.getAdapter().getCount() == 2);
        ((TextView) act.findViewById(R.id.code_et_quanlist)).setText("gift100");
        act.findViewById(R.id.bind_bn_quanlist).performClick();
        TestSupport.idleUntil(() -> lv.getAdapter().getCount() == 3);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The code was typed in lower case and is expected upper-cased in the new third row.
        assertTrue(text(lv.getAdapter().getView(2, null, lv), R.id.des_tv_quan).contains("GIFT100"));
    }
}
