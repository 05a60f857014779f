/*
 * Shows a share-for-coupon campaign for the current user. getData loads it through
 * InviteUserReceiveCoupon, fills the image, description and time, and sets the share button by the
 * campaign state. The first load runs from onCreate, and the refresh button and the network-error
 * retry call the same getData. The share, rule and copy handlers read the last loaded
 * orderSuccessShareCouponApp.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class ShareCouponActivity extends BackBnBaseActivityV2 {
	/**
	 * Codes matched against getIsShare: 1 enables sharing, 2 disables it with a grey background,
	 * and 3 disables it with a red background. Any other value shows the empty view.
	 */
	private final int Start=1;
	private final int End=2;
	private final int NotStart=3;
	
	/**
	 * Intent extra key for the bar title; when it is missing or empty, a default title is used.
	 */
	public static final String BARTITLE = "bartitle";
	@InjectView(R.id.mainimage_iv_sharecoupon)
	ImageView mainImage_iv;
	@InjectView(R.id.activity_time_sharecoupon)
	TextView activity_time_tv;
	@InjectView(R.id.des_tv_sharecoupon)
	TextView des_tv;
	@InjectView(R.id.share_bn_sharecoupon)
	Button share_bn;
	@InjectView(R.id.copylink_sharecoupon)
	Button copylink_bn;

	OrderSuccessShareCouponApp orderSuccessShareCouponApp;
	private SharePop sharePop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_ordersuccesssharecoupon);
		ButterKnife.inject(this);

		String bartitle = this.getIntent().getStringExtra(BARTITLE);

		setRightbnTitleAndImage("", R.drawable.refresh);
		if (TextUtils.isEmpty(bartitle)) {
			setTitle("分享有礼");
		} else {
			setTitle(bartitle);
		}
		changeBarTheme(WHITE);
		initView();
		// The loading bar covers the first load and refreshes use the progress dialog; onComplete
		// hides both each time, whichever was shown.
		showLoadingBar();
		getData();
	}

	@Override
	public void clickRightbn() {
		super.clickRightbn();
		showPGDialog("正在刷新...");
		getData();
	}
	
	private void getData()
	{
		appDataHelper.InviteUserReceiveCoupon(userInfoModel.getUserID(), new OnBeanDataListener<OrderSuccessShareCouponApp>() {
			
			@Override
			public void onSuccess(OrderSuccessShareCouponApp ShareCouponApp) {
				orderSuccessShareCouponApp=ShareCouponApp;
				// A refresh after an empty or failed load has no loading view to hide, so the
				// content is put back here.
				hideEmptyView();
				hideNetErrorView();
				// initData runs before the switch, so content is filled even for an unknown state,
				// which then shows the empty view.
				initData();
				switch (ShareCouponApp.getIsShare()) {
				case Start:
					share_bn.setText("分享给朋友");
					share_bn.setBackgroundResource(R.drawable.shape_redbutton);
					share_bn.setEnabled(true);
					break;
				case End:
					share_bn.setText("活动已结束");
					share_bn.setEnabled(false);
					share_bn.setBackgroundResource(R.drawable.shape_greybutton);
					break;
				case NotStart:
					share_bn.setText("活动即将开始");
					share_bn.setBackgroundResource(R.drawable.shape_redbutton);
					share_bn.setEnabled(false);
					break;
				default:
					showEmptyView("亲~活动已结束", "下次早点来哦",
							R.drawable.icon_zhaobudaoshangpin);
					break;
				}
				
			}
			
			@Override
			public void onMessage(String message) {
				
			}
			
			@Override
			public void onEmpty() {
				showEmptyView("亲~活动已结束", "下次早点来哦",
						R.drawable.icon_zhaobudaoshangpin);
			}
			
			@Override
			public void onTimeout() {
				UIHelper.showToast(ShareCouponActivity.this, R.string.wangluobugeili);
				// A timeout shows the error view, whose button calls clickNetErrorBn, which
				// reloads.
				showNetErrorView();
			}
			
			@Override
			public void onComplete() {
				hideLoadingBar();
				dismissPGDialog();
			}
		});
	}

	@Override
	public void clickNetErrorBn() {
		super.clickNetErrorBn();
		getData();
	}

	private void initView() {
		// The image spans the screen width at 4:5, so 1080 px wide gives a height of
		// (int)(0.8*1080) = 864. The cast requires a RelativeLayout parent.
		int width = GlobalContext.getInstance().getScreenWidth();
		RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) mainImage_iv
				.getLayoutParams();
		ll.width = width;
		ll.height = (int) (0.8 * width);
		mainImage_iv.setLayoutParams(ll);
	}

	private void initData() {
		ImageLoader.getImageLoader(this).loadImage(
				orderSuccessShareCouponApp.getImageUrl(), mainImage_iv);
		// Html.fromHtml renders the description with a blue label appended; tapping des_tv opens
		// the rule dialog.
		String xiangqing = "<font color = \"#55b1f2\"> 详情</font>";
		des_tv.setText(Html.fromHtml(orderSuccessShareCouponApp.getShareDes()
				+ xiangqing));
		activity_time_tv.setText("活动时间：\n"
				+ orderSuccessShareCouponApp.getActivityTime());
		String shareUrl = orderSuccessShareCouponApp.getShareLink();
		String shareContent = orderSuccessShareCouponApp.getShareContent();
		String shareTitle = orderSuccessShareCouponApp.getShareTitle();
		String imageUrl = orderSuccessShareCouponApp.getImageUrl();
		// Only the first successful load builds the SharePop. Later refreshes update the page but
		// keep the popup created with the first link, content, title and image.
		if (sharePop == null) {

			sharePop = new SharePop(this, shareUrl, shareContent, shareTitle,
					imageUrl);
		}
	}

	@OnClick(R.id.share_bn_sharecoupon)
	void Share(View view) {
		// Taps before any successful load are ignored, since no popup exists yet.
		if (sharePop == null) {
			return;
		}
		sharePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	@OnClick(R.id.des_tv_sharecoupon)
	void showrule() {
		UIHelper.showAlertDialogSingleBtn(this, "详情",
				orderSuccessShareCouponApp.getShareRule(), "确定");
	}

	@OnClick(R.id.copylink_sharecoupon)
	void Copy() {
		String shareUrl = orderSuccessShareCouponApp.getShareLink();
		// Copies the share content and the link, separated by a newline.
		UIHelper.copyString(this, orderSuccessShareCouponApp.getShareContent()
				+ "\n" + shareUrl);
		UIHelper.showToast(this, "复制成功！");
	}

}
