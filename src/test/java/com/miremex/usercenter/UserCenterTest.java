/*
 * Walks the user-centre screens against a local ShopServer that each test starts and stops. It
 * covers the main screen's user tab before and after login, the cart and the share-order post with
 * its commodity picker, the notices screen, the message centre and the subscriptions list. Small
 * helpers bind a RecyclerView item by hand through its adapter, read a view's text only when it is
 * visible, and name the activity a screen started next. isRead checks the read flag stored on the
 * server. Most checks use TestSupport.idleUntil to wait until a server reply has reached the
 * views.
 */
package com.miremex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.commodity.info_detail.InfoDetailActivityV34;
import com.miremex.common.MainActivity;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.Const;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.login.LoginActivity;
import com.miremex.usercenter.message.FansListActivity;
import com.miremex.usercenter.message.MessageCenterActivity;
import com.miremex.usercenter.message.MySubCommodityActivity;
import com.miremex.usercenter.message.UserMessageActivity;
import com.miremex.usercenter.message.UserMessageFragment;
import com.miremex.usercenter.order.OrderListActivity;
import com.miremex.usercenter.shareorder.MyShareCommodityActivity;
import com.miremex.usercenter.shareorder.ShareOrderPostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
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

    /** The bound view of item pos. */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView rv, int pos) {
        // Creates and binds a fresh holder through the adapter instead of relying on layout, so
        // any position can be clicked even if it was never laid out. Each call returns a new view.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.onCreateViewHolder(rv, a.getItemViewType(pos));
        a.onBindViewHolder(h, pos);
        return h.itemView;
    }

    private static int count(RecyclerView rv) {
        // Gives -1 when there is no list or no adapter yet, so a wait for a real count keeps
        // polling instead of throwing.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String next(Activity act) {
        return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
    }

    private static RecyclerView list(Activity act) {
        return (RecyclerView) act.findViewById(R.id.recycler_activity_base_recyclerview);
    }

    private static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        View t = v.findViewById(id);
        // A view that is not VISIBLE reads as the empty string, so a hidden badge compares equal
        // to "".
        return t.getVisibility() == View.VISIBLE ? ((TextView) t).getText().toString() : "";
    }

    private boolean isRead(String key, String field, int id) {
        // Reads iIsRead from the server's store, so the check sees what the client reported rather
        // than what the screen shows.
        return server.store().find(key, field, id).getIntValue("iIsRead") == 1;
    }

    @Test
    public void userCentreShowsTheUserAndItsRowsOpenTheirScreens() {
        // The controller is kept so the test can pause and resume MainActivity after logging in.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.tab_usercenter_main).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.user_tv_usercenter) != null);
        LinearLayout menu = (LinearLayout) main.findViewById(R.id.menu_layout_usercenter);
        assertEquals("登录 / 注册", text(main, R.id.user_tv_usercenter));
        // Before login, the first menu row opens LoginActivity.
        menu.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));

        TestSupport.loginAs(app, server, 1);
        // Pause then resume makes the user tab reload with the new login. The wait is on the
        // fourth menu row's badge reading 4.
        c.pause().resume();
        TestSupport.idleUntil(() -> text(menu.getChildAt(3), R.id.tv_newEventCount).equals("4"));
        assertEquals("张三", text(main, R.id.user_tv_usercenter));
        // After login, the same first row opens CollectionActivity instead.
        menu.getChildAt(0).performClick();
        assertEquals(CollectionActivity.class.getName(), next(main));
        ((LinearLayout) main.findViewById(R.id.orders_layout_usercenter)).getChildAt(0).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The first order shortcut passes WeiFuKuan under ORDERTYPE; 0 is only the fallback when
        // the extra is missing.
        assertEquals(Const.OrderType.WeiFuKuan, orders.getIntExtra(Const.Bundle.ORDERTYPE, 0));
    }

    @Test
    public void cartChecksOutAndShareOrderPostsACommodityPickedFromPurchases() {
        TestSupport.loginAs(app, server, 1);
        // EXTRA_VIEW set to VIEW_CART opens MainActivity on the cart, and the wait expects 3 items
        // for user 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra(MainActivity.EXTRA_VIEW, MainActivity.VIEW_CART)).setup().get();
        TestSupport.idleUntil(() -> count(list(main)) == 3);
        item(list(main), 0).performClick();
        assertEquals(InfoDetailActivityV34.class.getName(), next(main));
        main.findViewById(R.id.checkout_bn_mycart).performClick();
        assertEquals(BillConfirmActivityV3.class.getName(), next(main));

        ShareOrderPostActivity post = Robolectric.setupActivity(ShareOrderPostActivity.class);
        post.findViewById(R.id.commodity_tv_shareorderpost).performClick();
        // The post opens the picker for a result. The picker is built from that same intent, and
        // its result intent is fed back to the post with receiveResult.
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        MyShareCommodityActivity picker = Robolectric.buildActivity(MyShareCommodityActivity.class, pick).setup().get();
        TestSupport.idleUntil(() -> count(list(picker)) == 9);
        item(list(picker), 0).performClick();
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Nike Air Zoom Pegasus 33 男款跑鞋", text(post, R.id.commodity_tv_shareorderpost));
        ((EditText) post.findViewById(R.id.content_et_shareorderpost)).setText("第二双了");
        post.clickRightbn();
        // The store holds 3 share orders before this post, so the new one is the fourth, with
        // iSSID 4.
        TestSupport.idleUntil(() -> server.store().list("shareorders").size() == 4);
        assertEquals("第二双了", server.store().find("shareorders", "iSSID", 4).getString("strContent"));
    }

    @Test
    public void noticesMarkOneReadAndATabRead() {
        TestSupport.loginAs(app, server, 1);
        UserMessageCountBean counts = new UserMessageCountBean();
        // The extra carries counts of 2 and 1, which the badges show before any notice is opened.
        counts.setMineMessageCount(2);
        counts.setShareMessageCount(1);
        UserMessageActivity act = Robolectric.buildActivity(UserMessageActivity.class,
                new Intent(app, UserMessageActivity.class).putExtra(Const.Bundle.USERMESSAGECOUNT, counts)).setup().get();
        // Fragment 1 is the goods notices tab, and its list waits for 3 notices for user 1.
        UserMessageFragment goods = (UserMessageFragment) act.fragments.get(1);
        TestSupport.idleUntil(() -> count(goods.recyclerView) == 3);
        item(goods.recyclerView, 0).performClick();
        assertEquals(InfoDetailActivityV34.class.getName(), next(act));
        // Opening notice 0 must mark message 3 read on the server and lower the commodity badge to
        // 1.
        TestSupport.idleUntil(() -> isRead("messages", "iMessageID", 3) && text(act, R.id.commodity_message_badge_view).equals("1"));

        // The right button marks a whole tab read. The wait expects message 5 read and the
        // share-order badge hidden.
        act.clickRightbn();
        TestSupport.idleUntil(() -> isRead("messages", "iMessageID", 5) && text(act, R.id.shareorder_message_badge_view).isEmpty());
    }

    @Test
    public void messageCentreShowsCountsRefreshesPromotionsOnceAndClearsFans() throws Exception {
        TestSupport.loginAs(app, server, 1);
        ActivityController<MessageCenterActivity> c = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity act = c.get();
        RecyclerView rv = (RecyclerView) act.findViewById(R.id.recyclerview_message_center);
        // Waits for all 12 rows and for the first row's badge, since rows can be bound before the
        // counts arrive. Rows 1 and 2 then show 3 and 2.
        TestSupport.idleUntil(() -> count(rv) == 12 && text(item(rv, 0), R.id.bv_msg_count).equals("1"));
        assertEquals("3", text(item(rv, 1), R.id.bv_msg_count));
        assertEquals("2", text(item(rv, 2), R.id.bv_msg_count));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) act.findViewById(R.id.swipelayout_message_center);
        // The refresh listener is held in the private field mListener, so it is read by reflection
        // and onRefresh is fired as a swipe would. setRefreshing(true) comes first so the wait
        // below sees the spinner cleared.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        // The list still has 12 rows after the refresh, so the refresh replaced rows instead of
        // appending them.
        assertEquals(12, count(rv));

        // Row 0 opens FansListActivity and marks the first fan read on the server. After pause and
        // resume, its badge is hidden.
        item(rv, 0).performClick();
        assertEquals(FansListActivity.class.getName(), next(act));
        TestSupport.idleUntil(() -> server.store().list("fans").getJSONObject(0).getIntValue("iIsRead") == 1);
        c.pause().resume();
        TestSupport.idleUntil(() -> text(item(rv, 0), R.id.bv_msg_count).isEmpty());
    }

    @Test
    public void subscriptionsListTheTagsItemsAndNewTagsRefreshThem() {
        TestSupport.loginAs(app, server, 1);
        MySubCommodityActivity act = Robolectric.setupActivity(MySubCommodityActivity.class);
        // The wait is for the empty hint, the state before any tags are chosen.
        TestSupport.idleUntil(() -> act.findViewById(R.id.title_hint_empty) != null);
        act.clickRightbn();
        Intent tags = shadowOf(act).getNextStartedActivityForResult().intent;
        // The tag screen's answer is fed back as two comma-separated tags under SUBSCRIPTION. The
        // list must then hold 15 items and also be shown.
        shadowOf(act).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra(Const.Bundle.SUBSCRIPTION, "耐克,数码家电"));
        TestSupport.idleUntil(() -> count(act.recyclerView) == 15 && act.recyclerView.isShown());
        item(act.recyclerView, 0).performClick();
        assertEquals(InfoDetailActivityV34.class.getName(), next(act));
    }
}
