/*
 * Lets the user pick a commodity to share by showing three fragment pages in a ViewPager under a
 * sliding tab strip, then hands the chosen item back to the caller as an activity result. onCreate
 * sets the layout and injects views before initDatas builds the fragment list and initViews wires
 * it into the pager and strip; initViews needs both the injected views and the list.
 * selectCommodity puts the chosen info into the launching intent, sets RESULT_OK and closes the
 * activity.
 */
package com.miremex.usercenter.shareorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyShareCommodityActivity extends BackBnBaseActivityV2 {

	/**
	 * Extras key under which the selected ShareCommodityInfo is returned in the result intent.
	 */
	public static final String SHARECOMMODITYINFO_KEY = "ShareCommodityInfo";
	
	public static final int COMMODITY_REQUEST_CODE = 123;
	
	/**
	 * Title at index i labels fragments.get(i), so this order must match the order in initDatas.
	 */
	private final String[] TITLES = {"购买记录","购物车","收藏"};
	private List<Fragment> fragments;
	@InjectView(R.id.tab_mysharecommodity)
	PagerSlidingTabStrip tabStrip;
	@InjectView(R.id.viewpager_mysharecommodity)
	ViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.activity_mysharecommodity);
		changeBarTheme(WHITE);
		// Runs after setContentLayout so the annotated views can be found in the inflated layout.
		ButterKnife.inject(this);
		
		setTitle("选择晒单商品");
		
		initDatas();
		initViews();
	}
	
	
	private void initDatas(){
		fragments = new ArrayList<Fragment>();
		fragments.add(new MyOrderCommodityFragmentV2());
		fragments.add(new MyCartCommodityFragment());
		fragments.add(new MyCollectionCommodityFragmentV2());
	}
	
	private void initViews(){
		// Converts 2 dp to pixels with the display density; at density 3.0 this gives 6 px, and
		// the int cast truncates any fraction.
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, getResources()
                        .getDisplayMetrics()));
		
		// A limit of 5 is above the three pages, so each fragment is kept once created and not
		// rebuilt when tabs switch.
		viewPager.setOffscreenPageLimit(5);
		
		NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getSupportFragmentManager(),fragments, viewPager, TITLES);
		viewPager.setAdapter(pagerAdapter);
		
		tabStrip.setTextSize(16);
		tabStrip.setBackgroundColor(getResources().getColor(R.color.miremex_white));
		tabStrip.setIndicatorColorResource(R.color.miremex_primary);
		// The adapter is set first, so the strip binds to a pager that already has its pages and
		// titles.
		tabStrip.setViewPager(viewPager);
		
		tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	
	
	/*实现子fragment中选商品的接口*/
	public void selectCommodity(ShareCommodityInfo shareCommodityInfo){
		
		// A null selection is ignored and the activity stays open.
		if(shareCommodityInfo != null){
			Bundle b = new Bundle();
			b.putSerializable(SHARECOMMODITYINFO_KEY, shareCommodityInfo);
			// The result reuses the launching intent, so any extras it arrived with go back along
			// with the selection.
			getIntent().putExtras(b);
			setResult(RESULT_OK, getIntent());
			finish();
		}
		
	}
}
