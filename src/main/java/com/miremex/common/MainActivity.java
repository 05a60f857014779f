/*
 * Hosts the four bottom tabs and swaps their fragments in one frame. onCreate wires each TabButton
 * to selectTab and then selects the tab the launching intent asks for; onNewIntent does the same
 * for a later intent. createTabFragment builds each fragment on its tab's first selection and the
 * fragments array caches it, indexed like tabs and TAB_IDS. Switching tabs then hides and shows
 * existing fragments instead of building new ones.
 */
package com.miremex.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentForFenshen;
import com.miremex.commodity.main.MainPagerFragmentV3;
import com.miremex.commodity.main.SearchAndCategoryFragmentV2;
import com.miremex.common.base.common.BaseAppCompatActivity;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.usercenter.UserCenterFragment;
import com.miremex.usercenter.shareorder.MyCartCommodityFragment;
import com.miremex.widget.tabButton.TabButton;

/**
 * Main screen: bottom tabs 首页 / 分类 / 购物车 / 我的 over a frame that shows the chosen tab's
 * fragment. The int extra EXTRA_VIEW picks the tab: VIEW_CART (27) the cart, anything else home.
 */
public class MainActivity extends BaseAppCompatActivity {
    public static final String EXTRA_VIEW = "view";
    public static final int VIEW_HOME = 0;
    public static final int VIEW_CART = 27;
    public static final int TAB_HOME = 0, TAB_CATEGORY = 1, TAB_CART = 2, TAB_USERCENTER = 3;

    /**
     * The order must match the TAB_ constants, since one index addresses this array, tabs and
     * fragments together.
     */
    private static final int[] TAB_IDS = {R.id.tab_home_main, R.id.tab_category_main,
            R.id.tab_cart_main, R.id.tab_usercenter_main};
    private final TabButton[] tabs = new TabButton[TAB_IDS.length];
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = (TabButton) findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(tabOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one.
        setIntent(intent);
        selectTab(tabOf(intent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventUtil.onPause(this);
    }

    private static int tabOf(Intent intent) {
        // Only VIEW_CART selects the cart; a missing extra defaults to VIEW_HOME, and any other
        // value also selects home.
        return intent.getIntExtra(EXTRA_VIEW, VIEW_HOME) == VIEW_CART ? TAB_CART : TAB_HOME;
    }

    /** The fragment of a tab, made on its first selection; null leaves the tab's frame empty. */
    protected Fragment createTabFragment(int index) {
        switch (index) {
            // Which home fragment is built depends on the isFenshen flag from AppMetaData.
            case TAB_HOME: return AppMetaData.getAppMetaData(this).isFenshen()
                    ? new HomeShowFragmentForFenshen() : new MainPagerFragmentV3();
            case TAB_CATEGORY: return new SearchAndCategoryFragmentV2();
            case TAB_CART: return new MyCartCommodityFragment();
            case TAB_USERCENTER: return new UserCenterFragment();
            default:
                return null;
        }
    }

    /** Marks the tab selected and shows its fragment, hiding the others. */
    public void selectTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // index must lie in 0..3; any other value throws when the arrays are indexed.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelectState(i == index);
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] != null) {
            ft.show(fragments[index]);
        } else if ((fragments[index] = createTabFragment(index)) != null) {
            ft.add(R.id.content_main, fragments[index]);
        }
        // Allows the commit after the state has been saved, for example when a new intent arrives
        // while the screen is stopped; such a change is not kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    /** Shows count on the 我的 tab, or hides the badge. */
    public void setHintReddotUserCenterVisiable(boolean visible, int count) {
        // Hiding sends count 0, so visible with a count of 0 makes the same call.
        tabs[TAB_USERCENTER].setBadgeCount(visible ? count : 0);
    }
}
