/*
 * Robolectric tests drive the main screen's home, category and topic pages, plus the screens they
 * open, against a fake shop server started and stopped around each test. Static helpers poll for a
 * view by its text, climb from a view to its RecyclerView row and tap it, take a page's view out
 * of a ViewPager, and check the next started intent before building that screen or reading its
 * search tag. Tests may first edit the server's store or flip static flags and app metadata; the
 * changed flags are reset in finally blocks. The recurring "榜单" text is the signal that the home
 * page has loaded.
 */
package com.miremex.commodity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.commodity.home.HotSellBoardActivity;
import com.miremex.commodity.home.NewestOrderCommodityActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoActivity;
import com.miremex.commodity.search.SearchHistoryActivityV2;
import com.miremex.commodity.search.SearchResultV3;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.usercenter.login.LoginActivity;
import com.miremex.usercenter.message.MessageCenterActivity;
import org.robolectric.android.controller.ActivityController;
import com.miremex.R;
import com.miremex.TestSupport;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveDetailActivity;
import com.miremex.commodity.home.specialview.SpecialActivity;
import com.miremex.commodity.info_detail.InfoDetailActivityV34;
import com.miremex.common.MainActivity;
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
public class HomePageTest {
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

    /** The first visible view under root showing text, waiting for it. */
    static View find(View root, String text) {
        // findViewsWithText appends to the list, so it is cleared on every poll. The result is the
        // first match in traversal order, whether or not that view is visible.
        ArrayList<View> found = new ArrayList<>();
        TestSupport.idleUntil(() -> {
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Checks the screen from started and builds it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Removes the recorded launch, so each call checks a different screen. The built activity
        // gets the real intent and can read its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the list row holding v. */
    static void tapRow(View v) {
        // Stops at the direct child of a RecyclerView, which is the row. If v is not inside one,
        // the climb reaches the window root and the cast to View throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static RecyclerView loaded(View root, int id) {
        // Needs both an adapter and at least one laid-out child, because an adapter can be set
        // before any row is bound.
        TestSupport.idleUntil(() -> ((RecyclerView) root.findViewById(id)).getAdapter() != null
                && ((RecyclerView) root.findViewById(id)).getChildCount() > 0);
        return (RecyclerView) root.findViewById(id);
    }

    @Test
    public void zhuantiListsSpecialsAndBrandExclusives() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        ViewGroup container = zhuanti(root);
        // Child 0 of the container holds the specials list and child 1 the brands list, which is
        // why zhuanti waits for exactly two.
        RecyclerView specials = loaded(container.getChildAt(0), R.id.recycler_activity_base_recyclerview);
        assertEquals(3, specials.getAdapter().getItemCount());
        specials.getChildAt(0).performClick();
        SpecialActivity special = next(main, SpecialActivity.class);
        tapRow(find(special.getWindow().getDecorView(), "LEGO 乐高 42056 保时捷911 GT3 RS"));
        assertEquals(6, next(special, InfoDetailActivityV34.class).getIntent().getIntExtra("infoid", 0));

        // The brands list is only filled after its tab is chosen, so loaded waits on child 1 after
        // this tap.
        root.findViewById(R.id.btn_brand).performClick();
        RecyclerView brands = loaded(container.getChildAt(1), R.id.recycler_activity_base_recyclerview);
        View brand = brands.getChildAt(0);
        // In a brand row the image opens the brand's detail page, the more tile opens it too, and
        // an item tile opens that item's page instead.
        brand.findViewById(R.id.image_iv_item_brandexclusive).performClick();
        assertEquals(1, next(main, BrandExclusiveDetailActivity.class).getIntent().getIntExtra("id", 0));
        tapRow(find(brand, "更多商品"));
        BrandExclusiveDetailActivity detail = next(main, BrandExclusiveDetailActivity.class);
        assertNotNull(find(detail.getWindow().getDecorView(), "Braun 博朗 9系 电动剃须刀"));
        tapRow(find(brand, "Apple iPad mini 4 128GB WiFi"));
        assertEquals(2, next(main, InfoDetailActivityV34.class).getIntent().getIntExtra("infoid", 0));

        View appbar = root.findViewById(R.id.appbar);
        // Moving the app bar up by hand imitates a collapsed header, so the next tap can show that
        // reselecting the tab brings it back.
        appbar.setTranslationY(-44);
        root.findViewById(R.id.btn_brand).performClick();
        assertEquals(0f, appbar.getTranslationY(), 0f);
        // Reselecting the brand tab also scrolls its list back to the first row and leaves the tab
        // marked as selected.
        assertEquals(0, ((LinearLayoutManager) brands.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(root.findViewById(R.id.btn_brand).isSelected());
    }

    @Test
    public void shortBrandRowEndsWithTheMoreTile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        ViewGroup container = zhuanti(root);
        root.findViewById(R.id.btn_brand).performClick();
        RecyclerView brands = loaded(container.getChildAt(1), R.id.recycler_activity_base_recyclerview);
        // The second brand's inner row is short, so its last child is the more tile, not an item.
        RecyclerView coach = (RecyclerView) brands.getChildAt(1).findViewById(R.id.commodity_rv_item_brandexclusive);
        coach.getChildAt(coach.getChildCount() - 1).performClick();
        assertEquals(2, next(main, BrandExclusiveDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void specialBannerBoundAgainDropsTheEarlierTag() {
        ((JSONObject) server.store().list("specials").get(0)).put("strSpecialIcon", "file:///android_asset/icon_moretopic.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        ViewGroup container = zhuanti(root);
        RecyclerView specials = loaded(container.getChildAt(0), R.id.recycler_activity_base_recyclerview);
        RecyclerView.Adapter adapter = specials.getAdapter();
        // One holder bound to a tagged banner, then reused for an untagged one, as the library recycles it.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(specials, adapter.getItemViewType(0));
        ImageView tag = (ImageView) holder.itemView.findViewById(R.id.tag_iv_item_specialitem);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, tag.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, tag.getVisibility());
    }

    /** The 专题 page's container, once its two lists (specials and brands) are in. */
    private static ViewGroup zhuanti(View root) {
        // The waits are ordered: the home text first, then the two lists inside the topic
        // container.
        find(root, "榜单");
        ViewGroup container = (ViewGroup) root.findViewById(R.id.container_zhuanchang);
        TestSupport.idleUntil(() -> container.getChildCount() == 2);
        return container;
    }

    /** The view of the pager's page i. */
    static View page(View root, int pagerId, int i) {
        ViewPager pager = (ViewPager) root.findViewById(pagerId);
        // Asks the adapter for the fragment at i and returns its view, which is null if that
        // fragment has no view yet; callers must allow for that.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static HotTagGroupBean tagOf(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchResultV3.class.getName(), intent.getComponent().getClassName());
        // Results screens get their search as a serialized HotTagGroupBean, so tests check its
        // group and tag, not any visible text.
        return (HotTagGroupBean) intent.getSerializableExtra(SearchResultV3.HOTTAGGROUPBEAN);
    }

    @Test
    public void categoryTabPagesAndBoardReturnsToIt() {
        for (Object o : server.store().list("items")) {
            JSONObject it = (JSONObject) o;
            // matches needs the whole category string, so "bags" is moved and "bagsx" would not
            // be. The moved items join fushixiebao so that tab holds 28 items.
            if (it.getString("strCatUrl").matches("bags|diannaoshuma")) {
                it.put("strCatUrl", "fushixiebao");
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        find(root, "榜单");
        ViewPager pager = (ViewPager) root.findViewById(R.id.viewpager_main);
        pager.setCurrentItem(1);
        TestSupport.idleUntil(() -> {
            View page = page(root, R.id.viewpager_main, 1);
            GridView grid = page == null ? null : (GridView) page.findViewById(R.id.gv_multi_column);
            if (grid != null) {
                // Each poll selects the last row so the grid keeps asking for more pages until all
                // 28 are in.
                grid.setSelection(grid.getCount() - 1);
            }
            return grid != null && grid.getCount() == 28;
        });
        // Selecting the last tab does not stay on it; it opens the board screen, which next
        // confirms.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        HotSellBoardActivity board = next(main, HotSellBoardActivity.class);
        assertNotNull(find(board.getWindow().getDecorView(), "Nike Air Zoom Pegasus 33 男款跑鞋"));
        // After the pause and resume the pager is back on the category tab it showed before the
        // board was opened.
        controller.pause().resume();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void searchSuggestsOpensResultsAndRemembers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.getWindow().getDecorView(), "榜单");
        main.findViewById(R.id.search_bar_layout_merge).performClick();
        SearchHistoryActivityV2 search = next(main, SearchHistoryActivityV2.class);
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.keyword_et_search_history)).setText("nik");
        // The suggestion list appears only after the server answers for the typed prefix; its "all
        // brands" header is the cue.
        find(root, "全部品牌");
        tapRow(find(root, "耐克 Nike"));
        // Picking a brand suggestion searches by that brand's tag and not by the typed text.
        assertEquals("nike", tagOf(search).getStrTagUrl());
        ((EditText) search.findViewById(R.id.keyword_et_search_history)).setText("跑鞋");
        search.findViewById(R.id.search_bn_search_history).performClick();
        HotTagGroupBean keyword = tagOf(search);
        // A typed search goes out under the "KeyWord" group with the raw text as its tag.
        assertEquals("KeyWord", keyword.getStrGroupUrl());
        assertEquals("跑鞋", keyword.getStrTagUrl());
        // A new instance lists both earlier searches, so history is stored outside the activity;
        // each history entry reopens its search with its original group.
        SearchHistoryActivityV2 again = Robolectric.buildActivity(SearchHistoryActivityV2.class).setup().get();
        find(again.findViewById(R.id.history_ll_search_history), "跑鞋").performClick();
        assertEquals("跑鞋", tagOf(again).getStrTagUrl());
        find(again.findViewById(R.id.history_ll_search_history), "耐克").performClick();
        HotTagGroupBean brand = tagOf(again);
        assertEquals("BrandUrl", brand.getStrGroupUrl());
        assertEquals("nike", brand.getStrTagUrl());
    }

    @Test
    public void bellShowsUnreadSumAndOpensMessageCentre() {
        TestSupport.loginAs(app, server, 1);
        int unread = 0;
        for (Object o : server.store().list("messages")) {
            JSONObject m = (JSONObject) o;
            // A message counts only when it belongs to user 1 and has iIsRead 0. With three such
            // messages among others, expected is "3".
            unread += m.getIntValue("iUserID") == 1 && m.getIntValue("iIsRead") == 0 ? 1 : 0;
        }
        final String expected = String.valueOf(unread);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        find(main.getWindow().getDecorView(), "榜单");
        // The badge is filled on resume, so the pause and resume make it load for the user logged
        // in above.
        controller.pause().resume();
        TextView badge = (TextView) main.findViewById(R.id.badge_msgcenter);
        TestSupport.idleUntil(() -> expected.equals(badge.getText().toString()));
        main.findViewById(R.id.ll_msg_center).performClick();
        next(main, MessageCenterActivity.class);
    }

    @Test
    public void categoriesAndBrandsOpenResults() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the category tab, page 0 of its inner pager lists categories and page 1 lists brands.
        main.selectTab(MainActivity.TAB_CATEGORY);
        View root = main.getWindow().getDecorView();
        find(root, "品牌");
        tapRow(find(page(root, R.id.pager_fragment_searchandcategory_v2, 0), "数码"));
        HotTagGroupBean cat = tagOf(main);
        assertEquals("CatUrl", cat.getStrGroupUrl());
        assertEquals("diannaoshuma", cat.getStrTagUrl());
        tapRow(find(page(root, R.id.pager_fragment_searchandcategory_v2, 1), "蔻驰 Coach"));
        assertEquals("coach", tagOf(main).getStrTagUrl());
    }

    @Test
    public void mainAppHomepageShowsModulesItemsAndNewest() {
        JSONObject banner = (JSONObject) server.store().list("homemodules").get(0);
        // Inserting at index 1 puts the sign-in promotion second in the first module's banner; its
        // empty image still leaves a view to find by its name.
        banner.getJSONArray("promotionList").add(1, new JSONObject().fluentPut("proName", "新人礼券")
                .fluentPut("proWebsite", "http://user.miremex.com/userlogin").fluentPut("proImage", ""));
        // A static switch picks the main-app home layout; finally resets it because the flag would
        // otherwise stay set for later tests.
        ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE = true;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View home = main.getWindow().getDecorView();
            RecyclerView rv = loaded(home, R.id.recyclerview_homeshow);
            find(home, "为你推荐");
            ArrayList<View> found = new ArrayList<>();
            // Banner items are matched by content description, not by visible text.
            home.findViewsWithText(found, "美亚鞋靴满减", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.get(0).performClick();
            assertEquals(1, next(main, InfoDetailActivityV34.class).getIntent().getIntExtra("infoid", 0));
            found.clear();
            home.findViewsWithText(found, "新人礼券", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // Because the promotion's site is the login page, the tap opens the login screen
            // instead of a web page.
            found.get(0).performClick();
            next(main, LoginActivity.class);
            ((View) find(home, "签到").getParent()).performClick();
            next(main, WebViewActivity.class);
            ((View) find(home, "最新成交").getParent()).findViewById(R.id.more_tv_item_homeshow_module).performClick();
            NewestOrderCommodityActivity newest = next(main, NewestOrderCommodityActivity.class);
            assertNotNull(find(newest.getWindow().getDecorView(), "Nike Air Zoom Pegasus 33 男款跑鞋"));
            tapRow(find(home, "所有专场"));
            BrandExclusiveWithInfoActivity all = next(main, BrandExclusiveWithInfoActivity.class);
            find(all.getWindow().getDecorView(), "Apple 与博朗 数码专享");
            all.clickRightbn();
            assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

            int before = rv.getAdapter().getItemCount();
            TestSupport.idleUntil(() -> {
                // Scrolling far past the end and reporting the idle state is what makes the list
                // request its next part; the loop repeats until the count grows.
                rv.scrollBy(0, 100000);
                rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return rv.getAdapter().getItemCount() > before;
            });
            ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager_main);
            pager.setCurrentItem(1);
            assertNotNull(find(page(home, R.id.viewpager_main, 1), "Coach 蔻驰 腕表"));
        } finally {
            ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE = false;
        }
    }

    @Test
    public void fenshenHomeIsTheCloneListWithSearch() throws Exception {
        AppMetaData.getAppMetaData(app);
        // getAppMetaData fills the static appInfo first, so the field read through reflection is
        // populated and its metadata bundle can be changed in place.
        java.lang.reflect.Field info = AppMetaData.class.getDeclaredField("appInfo");
        info.setAccessible(true);
        android.os.Bundle meta = ((android.content.pm.ApplicationInfo) info.get(null)).metaData;
        // With IsFenShen set, the main screen opens a grid of twenty items with a search icon in
        // place of the usual home page; finally clears the flag again.
        meta.putBoolean("IsFenShen", true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.idleUntil(() -> main.findViewById(R.id.gv_multi_column) != null);
            GridView grid = (GridView) main.findViewById(R.id.gv_multi_column);
            TestSupport.idleUntil(() -> grid.getCount() == 20);
            main.findViewById(R.id.search_iv).performClick();
            next(main, SearchHistoryActivityV2.class);
        } finally {
            meta.putBoolean("IsFenShen", false);
        }
    }
}
