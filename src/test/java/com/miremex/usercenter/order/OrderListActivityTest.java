/*
 * Opens OrderListActivity for one order type at a time, against a server started per test and
 * logged in as user 1. It checks which orders each type lists and which menu buttons each row
 * shows, and what cancel, confirm, delete, review and pay do to the list and to the server store.
 * open builds the activity with the type extra and waits until the row count matches. row rebuilds
 * one row from the adapter by its order id. buttons joins the labels of that row's visible menu
 * buttons, so the tests compare plain strings.
 */
package com.miremex.usercenter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.common.util.Const;
import com.miremex.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer(app);
        // The list loads the logged-in user's orders, so login must come before every open.
        TestSupport.loginAs(app, server, 1);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private OrderListActivity open(int type, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra(Const.Bundle.ORDERTYPE, type);
        OrderListActivity act = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // Loading is asynchronous. Waiting for the exact count, rather than any rows, avoids
        // checking a partly filled list. ListView.getAdapter wraps the adapter when footers exist,
        // so the footer is subtracted from getCount.
        TestSupport.idleUntil(() -> list(act) != null && list(act).getAdapter().getCount() - list(act).getFooterViewsCount() == rows);
        return act;
    }

    private static ListView list(OrderListActivity act) {
        return (ListView) act.findViewById(R.id.listview_orderlist);
    }

    private static View row(OrderListActivity act, int orderID) {
        ListView lv = list(act);
        // Footer rows come after the data rows, so the loop stops before them. Header rows are not
        // subtracted.
        for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            // Passing a null convertView builds a fresh row from the adapter's current data, so
            // the check sees status changes without a layout pass.
            View v = lv.getAdapter().getView(i, null, lv);
            // The order id is compared as text, e.g. 1001 matches a row showing "1001".
            if (((TextView) v.findViewById(R.id.orderid_tv_orderlist)).getText().toString().equals(orderID + "")) {
                return v;
            }
        }
        // Null means the order is no longer listed, and the tests wait on this to see an order
        // leave the list.
        return null;
    }

    /** The visible menu buttons of a row, e.g. "取消订单|马上付款". */
    private static String buttons(View row) {
        StringBuilder sb = new StringBuilder();
        // A hidden menu layout yields "" even when buttons inside it are still marked visible.
        if (row.findViewById(R.id.ordermenu_layout_orderlist).getVisibility() == View.VISIBLE) {
            for (int id : new int[]{R.id.btn1_ordermenu, R.id.btn2_ordermenu, R.id.btn3_ordermenu}) {
                Button b = (Button) row.findViewById(id);
                if (b.getVisibility() == View.VISIBLE) {
                    // The separator goes only between labels: two visible buttons give
                    // "取消订单|马上付款", and none gives "".
                    sb.append(sb.length() > 0 ? "|" : "").append(b.getText());
                }
            }
        }
        return sb.toString();
    }

    @Test
    public void eachTypeListsItsOrdersWithTheButtonsOfTheirStatus() {
        assertEquals("取消订单|马上付款", buttons(row(open(Const.OrderType.WeiFuKuan, 1), 1001)));
        OrderListActivity going = open(Const.OrderType.JinXingZhong, 3);
        assertEquals("取消订单", buttons(row(going, 1002)));
        assertEquals("查看物流", buttons(row(going, 1004)));
        assertEquals("查看物流|确认收货", buttons(row(going, 1005)));
        OrderListActivity done = open(Const.OrderType.YiWanCheng, 3);
        assertEquals("", buttons(row(done, 1003)));
        assertEquals("删除订单|查看物流|评价订单", buttons(row(done, 1006)));
        assertEquals("删除订单", buttons(row(done, 1007)));
        // 7 rows is the 1 + 3 + 3 orders of the three types above. The only check is open's wait
        // on that count.
        open(Const.OrderType.All, 7);
    }

    @Test
    public void reviewIsStoredAndNoLongerOffered() {
        OrderListActivity act = open(Const.OrderType.YiWanCheng, 3);
        row(act, 1006).findViewById(R.id.btn3_ordermenu).performClick();
        // The review screen is started for a result. Building it from the same intent gives it the
        // order extras.
        Intent review = shadowOf(act).getNextStartedActivityForResult().intent;
        OrderTraderReviewActivity r = Robolectric.buildActivity(OrderTraderReviewActivity.class, review).setup().get();
        r.findViewById(R.id.bad_bn_ordertradereview).performClick();
        r.clickRightbn();
        TestSupport.idleUntil(r::isFinishing);
        // Submitting finishes the review screen with result code 1. The store then holds the
        // review, with the bad choice saved as iReviewType "3".
        assertEquals(1, shadowOf(r).getResultCode());
        assertEquals("3", server.store().list("orderreviews").getJSONObject(0).getString("iReviewType"));
        // Feeds result code 1 to the list by hand. The list must then drop 评价订单 from order 1006's
        // row.
        shadowOf(act).receiveResult(review, 1, null);
        TestSupport.idleUntil(() -> buttons(row(act, 1006)).equals("删除订单|查看物流"));
    }

    @Test
    public void cancelConfirmAndDeleteChangeTheOrder() {
        OrderListActivity act = open(Const.OrderType.JinXingZhong, 3);
        // btn1 on order 1002 is 取消订单. The order leaves this tab and the store sets its status to
        // 7.
        row(act, 1002).findViewById(R.id.btn1_ordermenu).performClick();
        TestSupport.idleUntil(() -> row(act, 1002) == null);
        assertEquals(7, server.store().find("orders", "iOrderID", 1002).getIntValue("iOrderStatus"));
        // btn3 on order 1005 is 确认收货. It moves the order out of this tab with status 6.
        row(act, 1005).findViewById(R.id.btn3_ordermenu).performClick();
        TestSupport.idleUntil(() -> row(act, 1005) == null);
        assertEquals(6, server.store().find("orders", "iOrderID", 1005).getIntValue("iOrderStatus"));
        // 5 completed rows are the original 3 plus the orders cancelled and confirmed just above.
        OrderListActivity done = open(Const.OrderType.YiWanCheng, 5);
        row(done, 1007).findViewById(R.id.btn1_ordermenu).performClick();
        TestSupport.idleUntil(() -> row(done, 1007) == null);
        // Deleting removes the record from the store entirely, rather than changing its status.
        assertNull(server.store().find("orders", "iOrderID", 1007));
    }

    @Test
    public void payAnswersUnpaidAndTheRowWaits() {
        OrderListActivity act = open(Const.OrderType.WeiFuKuan, 1);
        // btn3 is 马上付款. The row is checked at once, without waiting, so it must switch to the
        // pending status and hide its menu synchronously.
        row(act, 1001).findViewById(R.id.btn3_ordermenu).performClick();
        View row = row(act, 1001);
        assertEquals("支付结果确认中...", ((TextView) row.findViewById(R.id.orderstatu_tv_orderlist)).getText().toString());
        assertEquals("", buttons(row));
        // The billing client records the order id it was asked to pay for.
        assertTrue(com.example.billing.BillingClient.requests.contains("1001"));
    }
}
