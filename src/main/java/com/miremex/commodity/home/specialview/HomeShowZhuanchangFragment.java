/*
 * Switches between two child fragments, a hot list and a brand-exclusive list, under a collapsible
 * app bar, using two selectable buttons. Both fragments are added to one container once and after
 * that are only shown or hidden, so each keeps its state while the other is visible. Tapping the
 * button that is already selected asks that fragment to scroll back to the top instead of
 * switching. Both fragments report their back-to-top button through this class, which expands the
 * app bar again.
 */
package com.miremex.commodity.home.specialview;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoFragment;
import com.miremex.commodity.main.SpecialFragment;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.widget.animate.ZhuanchangHideView;
import com.miremex.widget.button.ZhuanChangButton;

public class HomeShowZhuanchangFragment extends BaseFragmentV2 implements OnBackTopBtnClickListener {
    @InjectView(R.id.title_zhuanchang)
    ZhuanchangHideView titleView;
    @InjectView(R.id.btn_hot)
    ZhuanChangButton btnHot;
    @InjectView(R.id.btn_brand)
    ZhuanChangButton btnBrand;

    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Created in initViewsAndEvents and kept for the fragment's life; the button handlers call
     * backToTop on them directly.
     */
    SpecialFragment fragmentHot;
    BrandExclusiveWithInfoFragment fragmentBrand;

    /**
     * Index 0 is the hot list and index 1 the brand list; the buttons and showFragment depend on
     * this order.
     */
    Fragment[] fragments;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow_zhuanchang;
    }

    @Override
    protected void initViewsAndEvents() {

        btnHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnHot.isSelected()) {
                    fragmentHot.backToTop();
                } else {
                    btnHot.setSelected(true);
                    btnBrand.setSelected(false);
                    showFragment(0);
                }
            }
        });
        btnBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnBrand.isSelected()) {
                    fragmentBrand.backToTop();
                } else {
                    btnBrand.setSelected(true);
                    btnHot.setSelected(false);
                    showFragment(1);
                }
            }
        });


        // The array must be filled before showHotOnCreate runs, because it reads both entries.
        fragmentHot = new SpecialFragment();
        fragmentBrand = new BrandExclusiveWithInfoFragment();
        fragments = new Fragment[]{fragmentHot, fragmentBrand};
        showHotOnCreate();

        fragmentHot.setOnBackTopBtnClickListener(this);
        fragmentBrand.setOnBackTopBtnClickListener(this);

    }

    private void showHotOnCreate() {
        btnHot.setSelected(true);
        btnBrand.setSelected(false);

        // Adds both fragments in a single transaction, showing the hot list and hiding the brand
        // list.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_zhuanchang, fragments[0])
                .add(R.id.container_zhuanchang, fragments[1])
                .show(fragments[0])
                .hide(fragments[1])
                .commitAllowingStateLoss();
    }


    private void showFragment(int index) {
        // Any index other than 0 hides index 0, so only 0 and 1 are valid arguments.
        int hideIndex = index == 0 ? 1 : 0;
        getSupportFragmentManager().beginTransaction()
                .show(fragments[index])
                .hide(fragments[hideIndex])
                .commitAllowingStateLoss();

    }

    @Override
    protected void onFirstUserVisible() {
        // The height is read once the fragment first becomes visible, after layout; before layout,
        // getHeight returns 0.
        int titleHeight = titleView.getHeight();
        Log.d("titleHeight", "onFirstUserVisible: " + titleHeight);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    public void onEventMainThread(String msg) {

        if ("MSG_HIDE".equals(msg)) {

        } else if ("MSG_SHOW".equals(msg)) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackTopBtnClick() {

        // Expands the app bar with animation, so the collapsed title area slides back into view.
        appBarLayout.setExpanded(true, true);
    }
}
