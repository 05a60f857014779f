/*
 * Robolectric tests drive the item detail screen against a fake shop server that each test starts
 * in setUp and stops in tearDown. Helpers open the screen for an item ID and wait for its title
 * view, read labels, click views found by their text, and pop the next started intent while
 * checking its target class. Tests act as a user would: they click, log in through TestSupport or
 * edit the server's store. Then they use idleUntil to wait for the asynchronous outcome before
 * asserting on views, toasts, popups, dialogs or the intents of screens opened next.
 */
package com.miremex.commodity.info_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.commodity.search.SearchResultV3;
import com.miremex.common.MainActivity;
import com.miremex.common.util.GlobalContext;
import com.miremex.library.AppManager;
import com.miremex.library.model.ReviewModel;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.widget.pop_window.AddCartOkTipsPop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityV34Test {
    /**
     * Shared by the server, every intent built here and each login, so all of them use one
     * application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Each test runs against its own started server, and tearDown stops it even when an
        // assertion fails.
        server = TestSupport.startServer(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private InfoDetailActivityV34 open(int infoID) {
        // The detail screen reads its item from the "infoid" extra, so every helper and test that
        // opens it uses that key.
        Intent intent = new Intent(app, InfoDetailActivityV34.class).putExtra("infoid", infoID);
        // setup() runs the activity through create, start and resume, but the item data still
        // arrives asynchronously.
        InfoDetailActivityV34 act = Robolectric.buildActivity(InfoDetailActivityV34.class, intent).setup().get();
        // The title view's presence is the sign that the loaded layout is in place; asserting
        // before then would read views that do not exist yet.
        TestSupport.idleUntil(() -> act.findViewById(R.id.tv_info_title_info_detail_old) != null);
        return act;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The title of a ChangeColorIconWithText. */
    private static String title(Activity act, int id) {
        // Takes child 1 as the label, so it relies on the icon-with-text widget keeping its
        // TextView second; another layout throws ClassCastException here.
        return ((TextView) ((ViewGroup) act.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** Clicks the first view in root whose text is text. */
    private static boolean click(View root, String text) {
        // Depth-first, children in order. If the match has no click handler, performClick returns
        // false and the search goes on to later siblings. Inside idleUntil, false means "keep
        // waiting".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        // The instanceof test in the loop condition makes a plain View end the loop at once, so
        // leaves need no separate case.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static PopupWindow popup() {
        // Always the newest popup shown anywhere in the app, so after a second popup opens, the
        // first can no longer be reached this way.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent started(Activity act, Class<?> screen) {
        // Each call removes one recorded launch, so successive calls check different screens. With
        // nothing left it returns null and the next line throws.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the item's posts from its detail page, once its three posts are listed. */
    private static InfoReviewActivity openPosts(InfoDetailActivityV34 act) {
        act.findViewById(R.id.btn_biyougentie).performClick();
        // Robolectric only records the launch, so the captured intent is built into a real
        // activity to exercise the posts screen.
        InfoReviewActivity reviews = Robolectric.buildActivity(InfoReviewActivity.class, started(act, InfoReviewActivity.class)).setup().get();
        // Three rows is the seeded post count for item 1; the detail page shows the same count on
        // its own list.
        TestSupport.idleUntil(() -> ((ListView) reviews.findViewById(R.id.lv_info_review)).getAdapter().getCount() == 3);
        return reviews;
    }

    @Test
    public void firstPageShowsTheItemAndTheSecondPageItsStepsFaqAndMayLike() {
        InfoDetailActivityV34 act = open(1);
        assertEquals("Nike Air Zoom Pegasus 33 男款跑鞋", text(act, R.id.tv_info_title_info_detail_old));
        assertEquals("￥459.00~529.00", text(act, R.id.tv_info_price_info_detail_old));
        assertEquals("美国亚马逊", text(act, R.id.tv_gonghuoshang));
        assertEquals("耐克", text(act, R.id.tv_brand));
        assertEquals(3, ((ListView) act.findViewById(R.id.lv_pinglun)).getAdapter().getCount());
        // Tapping the drag hint slides to the lower view; isShowView1 turning false proves the
        // slide happened without touch events.
        act.findViewById(R.id.drag_tips_tv_info_detail_old).performClick();
        assertFalse(act.verticalSlide.isShowView1());
        // The list fills in stages, and waiting for more than six items lets its last laid-out
        // child be one of the later rows.
        TestSupport.idleUntil(() -> ((RecyclerView) act.findViewById(R.id.recyclerview_haitao_liucheng)).getAdapter().getItemCount() > 6);
        RecyclerView steps = (RecyclerView) act.findViewById(R.id.recyclerview_haitao_liucheng);
        steps.getChildAt(steps.getChildCount() - 1).performClick();
        // A missing extra reads as 0, and item 1 is the one on screen, so an ID above 1 shows that
        // another item's page was opened.
        assertTrue(started(act, InfoDetailActivityV34.class).getIntExtra("infoid", 0) > 1);
    }

    @Test
    public void voteAndCollectNeedALoginThenCountOnce() {
        InfoDetailActivityV34 act = open(1);
        act.findViewById(R.id.btn_popup_vote).performClick();
        // Only the class name's ending is checked, so any package holding a LoginActivity passes.
        assertTrue(shadowOf(act).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        TestSupport.loginAs(app, server, 1);
        act.findViewById(R.id.btn_popup_vote).performClick();
        // The vote label updates only after the server replies, so the count is polled instead of
        // asserted at once.
        TestSupport.idleUntil(() -> "赞 37".equals(title(act, R.id.btn_popup_vote)));
        assertEquals("点赞成功！积分+2", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.btn_popup_vote).performClick();
        // A repeat vote from the same user must be refused with a toast instead of raising the
        // count again.
        TestSupport.idleUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        act.findViewById(R.id.btn_star).performClick();
        // Assumes a dialog was shown for the first star tap; if none was, getLatestDialog returns
        // null and the wait throws.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("收藏", title(act, R.id.btn_star));
        act.findViewById(R.id.btn_star).performClick();
        TestSupport.idleUntil(() -> "已收藏".equals(title(act, R.id.btn_star)));
    }

    @Test
    public void chosenSkuGoesIntoTheCartOrToTheBill() {
        TestSupport.loginAs(app, server, 1);
        InfoDetailActivityV34 act = open(1);
        // Logging in before the screen opens lets the cart badge load the user's seeded count of
        // three.
        TestSupport.idleUntil(() -> "3".equals(text(act, R.id.bv_cart_count_info_detail)));
        act.findViewById(R.id.btn_goto_mart).performClick();
        // The option list fills in after the popup shows, so the wait covers both showing and a
        // successful click on the colour chip.
        TestSupport.idleUntil(() -> popup() != null && popup().isShowing() && click(popup().getContentView(), "黑白"));
        click(popup().getContentView(), "41");
        click(popup().getContentView(), "加入购物车");
        TestSupport.idleUntil(() -> "4".equals(text(act, R.id.bv_cart_count_info_detail)));
        // After a successful add, the confirmation popup replaces the chooser as the latest popup.
        assertTrue(popup() instanceof AddCartOkTipsPop && popup().isShowing());
        act.findViewById(R.id.btn_zhijie_goumai).performClick();
        // The buy button opens a fresh chooser. popup() now returns it, and the earlier colour and
        // size choices do not carry over.
        TestSupport.idleUntil(() -> popup().isShowing() && click(popup().getContentView(), "蓝色"));
        click(popup().getContentView(), "42");
        click(popup().getContentView(), "立即购买");
        // The chosen options are joined colour first, then size, with a comma, and sent with
        // quantity 1 as JSON in the bill screen's SKUTOADD extra.
        assertEquals("{\"iInfoID\":1,\"strSku\":\"蓝色,42\",\"iQuantity\":1}",
                started(act, BillConfirmActivityV3.class).getStringExtra(BillConfirmActivityV3.SKUTOADD));
    }

    @Test
    public void soldOutSlidesToMayLike() {
        // Item 7 is seeded as sold out, so the buy button is hidden and the sold-out button takes
        // its place.
        InfoDetailActivityV34 act = open(7);
        assertEquals(View.VISIBLE, act.findViewById(R.id.btn_sold_out).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.btn_goto_mart).getVisibility());
        act.findViewById(R.id.btn_sold_out).performClick();
        act.findViewById(R.id.btn_sold_out).performClick();
        assertFalse(act.verticalSlide.isShowView1());
    }

    @Test
    public void leavingBeforeTheMayLikeScrollRunsDoesNotCrash() {
        CountDownLatch tapped = new CountDownLatch(1);
        // Replaces the handler for this endpoint. It blocks the server thread until the tap below,
        // so the suggestions cannot arrive before the sold-out button is pressed.
        server.form("MayLikeCatInfoListQueryJson_V2", (store, p) -> {
            tapped.await(30, TimeUnit.SECONDS);
            return "[{\"InfoID\":1,\"InfoTitle\":\"Nike Air Zoom Pegasus 33 男款跑鞋\"}]";
        });
        Intent intent = new Intent(app, InfoDetailActivityV34.class).putExtra("infoid", 7);
        ActivityController<InfoDetailActivityV34> controller = Robolectric.buildActivity(InfoDetailActivityV34.class, intent).setup();
        InfoDetailActivityV34 act = controller.get();
        // Waiting for the first rows shows the lower list exists; its size is kept so the growth
        // from the delayed suggestions can be seen.
        TestSupport.idleUntil(() -> ((RecyclerView) act.findViewById(R.id.recyclerview_haitao_liucheng)).getAdapter().getItemCount() > 0);
        RecyclerView steps = (RecyclerView) act.findViewById(R.id.recyclerview_haitao_liucheng);
        int before = steps.getAdapter().getItemCount();
        act.findViewById(R.id.btn_sold_out).performClick();
        // Releasing the latch only after the tap fixes the order: tap first, suggestions second.
        tapped.countDown();
        TestSupport.idleUntil(() -> steps.getAdapter().getItemCount() > before);
        // Destroying the screen and then running two seconds of main-looper time lets any delayed
        // work posted by the tap fire after the activity is gone. The test passes if nothing
        // throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void moreMenuSharesGoesHomeConsultsAndHelps() {
        TestSupport.loginAs(app, server, 1);
        InfoDetailActivityV34 act = open(1);
        // Positions 0 to 3 pick share, home, consult and help in turn, and the popup is reopened
        // for each because an item click closes it.
        for (int position = 0; position < 4; position++) {
            act.findViewById(R.id.btn_top_more).performClick();
            ((ListView) popup().getContentView()).performItemClick(null, position, position);
            TestSupport.idleUntil(() -> true);
            if (position == 0) {
                // The share panel opens on position 0 only; pressing its button in the test
                // environment ends in the cancelled toast.
                popup().getContentView().findViewById(R.id.weixin_bn_share).performClick();
                assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
            }
        }
        // Latest first: help, consult, then home (the splash follows as no home screen is open).
        assertEquals("http://www.xingxuan.example/web/help.html", started(act, WebViewActivity.class).getStringExtra("activityUrl"));
        // The consult intent is kept so the consult screen can be built from it below.
        Intent consult = started(act, ConsultActivity.class);
        started(act, com.miremex.common.SplashActivity.class);
        started(act, com.miremex.common.MainActivity.class);
        // The consult screen shows the title of the item it was opened from, read from the intent
        // built by the detail screen.
        ConsultActivity c = Robolectric.buildActivity(ConsultActivity.class, consult).setup().get();
        assertEquals("Nike Air Zoom Pegasus 33 男款跑鞋", text(c, R.id.tv_consult_title));
        ((EditText) c.findViewById(R.id.et_consult)).setText("42码有货吗？");
        c.findViewById(R.id.btn_consult_send).performClick();
        // Sending finishes the consult screen once the server accepts the text; the store's
        // "errormessages" list then holds it as its first entry.
        TestSupport.idleUntil(c::isFinishing);
        assertEquals("42码有货吗？", server.store().list("errormessages").getJSONObject(0).getString("strContent"));
    }

    @Test
    public void postsListWithRepliesAndANewPostShowsOnTheDetailPage() {
        InfoDetailActivityV34 act = open(1);
        InfoReviewActivity reviews = openPosts(act);
        ListView list = (ListView) reviews.findViewById(R.id.lv_info_review);
        // Rows run newest first, so position 2 is the oldest post, the one seeded with replies;
        // its reply block must be visible.
        View oldest = list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, oldest.findViewById(R.id.reply_layout_reviewlist).getVisibility());
        // A second user posts, so the new post comes from someone other than the seeded authors.
        TestSupport.loginAs(app, server, 2);
        ((EditText) reviews.findViewById(R.id.et_info_review)).setText("跑步很稳");
        reviews.findViewById(R.id.btn_info_review_send).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 4);
        // The detail page's own list and the button label both show four without a reopen, so the
        // new post reaches the page that opened the posts screen.
        ListView onDetail = (ListView) act.findViewById(R.id.lv_pinglun);
        assertEquals(4, onDetail.getAdapter().getCount());
        assertEquals("比友跟帖 4", text(act, R.id.btn_biyougentie));
    }

    @Test
    public void aPostWithNoFloorShowsNoneInARecycledRow() {
        InfoDetailActivityV34 act = open(1);
        InfoReviewActivity reviews = openPosts(act);
        ListView list = (ListView) reviews.findViewById(R.id.lv_info_review);
        // Row 0 is inflated fresh, and its floor view is kept so the same TextView can be checked
        // after the row is reused.
        View row = list.getAdapter().getView(0, null, list);
        TextView floor = (TextView) row.findViewById(R.id.review_floor_tv);
        assertEquals("3", floor.getText().toString());
        ((ReviewModel) list.getAdapter().getItem(1)).setReviewFloor("0");
        list.getAdapter().getView(1, row, list);
        // A "0" floor must clear the text left by the earlier binding. If the adapter ignored the
        // convert view, the stale "3" would remain in this TextView and the test would fail.
        assertEquals("", floor.getText().toString());
    }

    @Test
    public void mallAllListsTheMallsItemsPageByPage() {
        InfoDetailActivityV34 act = open(1);
        act.findViewById(R.id.tv_mall_all).performClick();
        SearchResultV3 search = Robolectric.buildActivity(SearchResultV3.class, started(act, SearchResultV3.class)).setup().get();
        TestSupport.idleUntil(() -> search.findViewById(R.id.gv_multi_column) != null);
        GridView grid = (GridView) search.findViewById(R.id.gv_multi_column);
        // The first page brings twenty items; selecting the last one makes the grid request the
        // next page, which adds one seeded item for a total of 21.
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 20);
        grid.setSelection(19);
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 21);
    }

    @Test
    public void originalLinkFallsBackToTheMallPage() {
        InfoDetailActivityV34 act = open(1);
        act.findViewById(R.id.container_shangpinyuanlianjie).performClick();
        Intent web = started(act, WebViewActivity.class);
        // The mall page URL is used even though an original link exists, and ISCANGOTOVIEW is
        // false, so that web screen does not offer its jump option.
        assertEquals("http://go.miremex.com/1/", web.getStringExtra(WebViewActivity.URL));
        assertFalse(web.getBooleanExtra(WebViewActivity.ISCANGOTOVIEW, true));
        // Even when given a product link, openMartPage opens the same mall page.
        act.openMartPage("http://www.amazon.com/gp/product/B00TEST1234");
        assertEquals("http://go.miremex.com/1/", started(act, WebViewActivity.class).getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void everyThirdBackOffersTheRatingDialog() {
        // Cleared first, since a true value suppresses the rating dialog altogether.
        GlobalContext.hasPinfen = false;
        // Opened from the home screen: without it, back goes to the splash screen at once.
        AppManager.getAppManager().addActivity(Robolectric.buildActivity(MainActivity.class).get());
        for (int i = 1; i <= 3; i++) {
            // Each pass builds a new instance with no intent, so the back-press count that decides
            // the dialog must live outside the activity.
            InfoDetailActivityV34 act = Robolectric.buildActivity(InfoDetailActivityV34.class).setup().get();
            act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // i = 1 and i = 2 expect no showing dialog; only i = 3 expects one.
            assertEquals(i == 3, dialog != null && dialog.isShowing());
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button records the rating as handled by setting hasPinfen; the wait shows
        // that happens, possibly asynchronously.
        TestSupport.idleUntil(() -> GlobalContext.hasPinfen);
    }

    @Test
    public void newLayoutShowsItsImageRowAndTranslatesBackAndForth() {
        // Item 6 is laid out in the newer style, with two images in a row and an editor's note
        // section.
        InfoDetailActivityV34 act = open(6);
        assertEquals(2, ((ViewGroup) act.findViewById(R.id.container_ll_images)).getChildCount());
        assertEquals(View.VISIBLE, act.findViewById(R.id.container_xiaobianpingyu).getVisibility());
        String original = text(act, R.id.tv_content);
        act.findViewById(R.id.btn_translate).performClick();
        TestSupport.idleUntil(() -> "查看原文".equals(text(act, R.id.btn_translate)));
        // The label switches to its "view original" text once the translation arrives, and the
        // content is replaced by the translated text.
        assertTrue(text(act, R.id.tv_content).startsWith("Porsche 911"));
        act.findViewById(R.id.btn_translate).performClick();
        // Switching back needs no wait, so the original text is restored locally and not fetched
        // again.
        assertEquals(original, text(act, R.id.tv_content));
    }

    @Test
    public void contentKeepsAnImageThatHasOnlyAHeight() {
        InfoDetailActivityV34 act = open(2);
        // The content is loaded into the WebView as a string, so the shadow's last
        // loadDataWithBaseURL data is the final HTML.
        String html = shadowOf((WebView) act.findViewById(R.id.wv_content_info_detail_old)).getLastLoadDataWithBaseURL().data;
        // The img tag for the height-only image must survive the rewrite with its src intact and a
        // click handler added. The HTML is the failure message so a mismatch shows what was
        // produced.
        assertTrue(html, html.contains("<img src=\"http://pic.shop.example/info/2-d.jpg\" onClick="));
    }
}
