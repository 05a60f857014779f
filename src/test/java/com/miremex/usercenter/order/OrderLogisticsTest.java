/*
 * Walks from OrderLogisticHelperActivity into the order detail, the logistics list, one logistic
 * trail and the foreign leg, against a server started per test and logged in as user 1. Nothing
 * launches by itself under Robolectric. follow takes the intent the previous screen started,
 * asserts its class and builds that activity, so the calls must come in the order of the clicks.
 * helperRow finds a row by its visible title text. text returns "" for a missing view, so waits
 * can poll before a screen has content.
 */
package com.miremex.usercenter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderLogisticsTest {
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

    /** The helper row whose title starts with title. */
    private static View helperRow(Activity act, String title) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring of the text, so any title
        // containing the key matches, and the first match wins.
        act.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Climbs three parents from the title view to the row that holds the buttons. A change in
        // the row layout's depth changes which view comes back.
        return found.isEmpty() ? null : (View) found.get(0).getParent().getParent().getParent();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the recorded intent, so a second follow on the same
        // screen takes the next start, not the same one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static String text(Activity act, int id) {
        TextView tv = (TextView) act.findViewById(id);
        return tv == null ? "" : tv.getText().toString();
    }

    @Test
    public void helperOpensDetailAndLogisticsAndTheForeignLeg() {
        OrderLogisticHelperActivity helper = Robolectric.setupActivity(OrderLogisticHelperActivity.class);
        TestSupport.idleUntil(() -> helperRow(helper, "LEGO") != null);
        helperRow(helper, "LEGO").findViewById(R.id.btn_order_detail_orderlogistic_helper).performClick();
        OrderDetailActivity detail = follow(helper, OrderDetailActivity.class);
        // The cost containing "2428" is the sign that the detail finished loading, before its
        // status is read.
        TestSupport.idleUntil(() -> text(detail, R.id.cost_tv_orderdetail).contains("2428"));
        assertEquals("订单状态：转运中", text(detail, R.id.status_tv_orderdetail));

        helperRow(helper, "LEGO").findViewById(R.id.btn_logistic_detail_orderlogistic_helper).performClick();
        OrderLogisticListActivity list = follow(helper, OrderLogisticListActivity.class);
        TestSupport.idleUntil(() -> !text(list, R.id.orderid_tv_orderlogisticslist).isEmpty());
        ListView items = (ListView) list.findViewById(R.id.listview_orderlogisticlist);
        // The LEGO order is expected to have two shipments, and the footer is excluded from the
        // count.
        assertEquals(2, items.getAdapter().getCount() - items.getFooterViewsCount());
        // A null view with position 0 is enough to run the item-click listener for the first
        // shipment.
        items.performItemClick(null, 0, 0);
        LogisticActivity logistic = follow(list, LogisticActivity.class);
        assertTrue(text(logistic, R.id.aboutlogistic_logistic).contains("SF1020304050"));
        logistic.findViewById(R.id.copyorderid_bn_logistic).performClick();
        ClipboardManager cm = (ClipboardManager) logistic.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the tracking number on the clipboard as the first clip item.
        assertEquals("SF1020304050", cm.getPrimaryClip().getItemAt(0).getText().toString());
        ListView trail = (ListView) logistic.findViewById(R.id.listview_logistic);
        // The last entry in the trail opens FremdnessLogisticActivity, which shows the foreign
        // tracking number.
        trail.performItemClick(null, trail.getCount() - 1, 0);
        FremdnessLogisticActivity foreign = follow(logistic, FremdnessLogisticActivity.class);
        assertTrue(text(foreign, R.id.about_tv_fremdness).contains("1Z999AA10123456784"));

        // An order with one shipment skips the list and opens LogisticActivity directly, and its
        // trail has two entries.
        helperRow(helper, "Apple AirPods").findViewById(R.id.btn_logistic_detail_orderlogistic_helper).performClick();
        LogisticActivity single = follow(helper, LogisticActivity.class);
        TestSupport.idleUntil(() -> single.findViewById(R.id.listview_logistic) != null
                && ((ListView) single.findViewById(R.id.listview_logistic)).getCount() == 2);
    }

    @Test
    public void anOrderNotShippedShowsNoLogistics() {
        OrderLogisticHelperActivity helper = Robolectric.setupActivity(OrderLogisticHelperActivity.class);
        TestSupport.idleUntil(() -> helperRow(helper, "资生堂 红腰子精华") != null);
        helperRow(helper, "资生堂 红腰子精华").findViewById(R.id.btn_logistic_detail_orderlogistic_helper).performClick();
        LogisticActivity logistic = follow(helper, LogisticActivity.class);
        // A shipment-less order shows the empty-state title instead of a trail.
        TestSupport.idleUntil(() -> text(logistic, R.id.title_hint_empty).equals("暂无物流信息"));
    }
}
