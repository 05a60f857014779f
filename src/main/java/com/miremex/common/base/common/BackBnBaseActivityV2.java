/*
 * Base activity that puts a subclass's layout under a fixed top bar with back, close and
 * right-side buttons, and offers empty, network-error and loading views plus a single progress
 * dialog. onCreate installs an inflater hook, sets the shell layout, reads the user and network
 * helpers, then binds the bar views. Subclasses then call setContentLayout, which puts their
 * layout into the content frame and runs ButterKnife injection. Bar clicks go to overridable
 * methods, and the progress dialog reference is shared by showPGDialog, dismissPGDialog and the
 * dialog's cancel callback.
 */
package com.miremex.common.base.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.miremex.widget.dialog.MyProgressDialogA5Style;
import com.miremex.widget.hintview.HintViewHelperController;

/**
 * 基础的最常用的具有 返回按钮 的Activity
 * 
 * API 说明：
 * 1）setRightbnImage
 * 2）setRightbnTitleAndImage
 * 3）hideTopBar
 * 4）getBackTopIv 获取回顶部按钮的控件
 */
public class BackBnBaseActivityV2 extends BaseAppCompatActivity {

	private RelativeLayout topBar_layout;
	private FrameLayout ly_content;//对应中间的 inflate 布局
	protected View contentView;
	public AppDataHelper appDataHelper;//网路请求类
	protected UserDataUtil userDataUtil;
	protected UserInfoModel userInfoModel;
	protected Activity mActivity;//当前有效Activity
	private TextView title;//中间的文本控件
	private ImageView backbn;//返回按钮
	private ImageView closebn;//关闭型返回按钮
	private TextView rightTextView;//右边的文本控件
	private ImageView rightImageView;//右手边的按钮
	private LinearLayout rightbn_layout;//右手边的按钮布局
	protected ImageView backTopIv;//回顶部按钮

    //#################Toolbar####################
    protected AppBarLayout appBarLayout;

	/**
	 * Theme ids accepted by changeBarTheme; any other value leaves the bar unchanged.
	 */
	public final int WHITE=1;//定制UI的模板常量
	public final int RED=2;
	/**
	 * Defaults used by the no-argument showEmptyView; setEmptyViewTitleAndIconID replaces all
	 * three at once.
	 */
	public String emptyMainTitle = "暂无数据";//空界面主标题
	public String emptySubTitle = "";//子标题
	protected int emptyIconID = R.drawable.icon_zhaobudaoshangpin;//配图

	private final String TAG = "BackBnBaseActivityV2";

	/**
	 * ##################生命周期关联统计################
	 */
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

	protected void toast(String toast) {
		// mActivity is only set in onCreate, so this must not be called earlier.
		UIHelper.showToast(mActivity, toast);
	}

	/**
	 * Must run after setContentView, because every lookup here searches the shell layout; earlier
	 * they return null and the listener calls below throw.
	 */
	protected void initViewsAndEvents(){
		ly_content = (FrameLayout)findViewById(R.id.backbn_baselayout);
		backTopIv = (ImageView) findViewById(R.id.backtop_iv_baseactivity);
		title = (TextView) findViewById(R.id.title_barsetting);
		backbn = (ImageView) findViewById(R.id.back_bn_barsetting);
		backbn.setVisibility(View.VISIBLE);//强制显示
		closebn = (ImageView) findViewById(R.id.close_bn_barsetting);
		topBar_layout = (RelativeLayout) findViewById(R.id.topbar_layout_barsetting);
		rightbn_layout = (LinearLayout) findViewById(R.id.right_layout_barsetting);
		rightTextView = (TextView) findViewById(R.id.textview_right);
		rightImageView = (ImageView) findViewById(R.id.imageview_right);

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout_backbnbase_activity);

		// clickLeftbn defaults to finish(); overriding it changes the back action without
		// rebinding this listener.
		backbn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickLeftbn();
			}
		});

		rightbn_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickRightbn();
			}
		});
		// Taps on the bar that its child buttons do not consume reach topBarClick, which does
		// nothing by default.
		topBar_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				topBarClick();
			}
		});
		closebn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeBnClick();
			}
		});
	}

	/**
	 * 是否显示 close 按钮
	 * @param isVisible
	 */
	protected void setCloseBnVisible(boolean isVisible){
		if (isVisible){
			closebn.setVisibility(View.VISIBLE);
		}else{
			closebn.setVisibility(View.GONE);
		}

	}

	private void closeBnClick() {
		finish();
	}

	public void topBarClick() {
	}

	public void setEmptyMainTitle(String emptyMainTitle) {
		this.emptyMainTitle = emptyMainTitle;
	}

	public void setEmptySubTitle(String emptySubTitle) {
		this.emptySubTitle = emptySubTitle;
	}

	public void setEmptyIconID(int emptyIconID) {
		this.emptyIconID = emptyIconID;
	}

	public void setEmptyViewTitleAndIconID(String emptyMainTitle, String emptySubTitle, int emptyIconID) {
		setEmptyMainTitle(emptyMainTitle);
		setEmptySubTitle(emptySubTitle);
		setEmptyIconID(emptyIconID);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The factory goes in before super.onCreate because AppCompat installs its own factory
		// there and a LayoutInflater takes a factory only once. The hook calls onCreatView for
		// every inflated tag, ignores it, then lets the AppCompat delegate build the view so
		// compat widgets are still substituted.
		LayoutInflaterCompat.setFactory(LayoutInflater.from(this), new LayoutInflaterFactory() {
			@Override
			public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
				onCreatView(parent, name, context, attrs);
				AppCompatDelegate delegate = getDelegate();
				return delegate.createView(parent, name, context, attrs);
			}
		});
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_backbnbaseactivity_v2);
		mActivity = this;
		userDataUtil = UserDataUtil.getInstance(this);
		userInfoModel = UserDataUtil.getInstance(this).getUserInfo();
		appDataHelper = AppDataHelper.getAppDataHelper(getApplicationContext());
		canSwipeBack = true;
		initViewsAndEvents();

	}

    public void setSwipeBackEnable (boolean enable) {
    }

    /**
     * Called for every view inflated through this activity's inflater; it sees the tag name and
     * attributes but cannot replace the view.
     */
    public void onCreatView(View parent, String name, Context context, AttributeSet attrs) {
	}

	public void setContentLayout(int layoutResID) {
        // Inflating with a null root drops the root's XML layout params, so MATCH_PARENT is set
        // explicitly to make the content fill the frame.
        contentView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(param);

        if (contentView != null) {
            mHintViewHelperController = new HintViewHelperController(contentView);
        }
        if (ly_content != null) {
            ly_content.addView(contentView);
        }
		// Runs after addView because ButterKnife finds views through the activity, so subclass
		// @InjectView fields are filled only once this method has run.
		ButterKnife.inject(this);
    }

    /**
     * 如果自定义的tipViewHelper就需要调用这个方法，替换自定义的ViewHelper
     * @param view
     */
    public void setHintContentView(View view) {
        mHintViewHelperController = new HintViewHelperController(view);
    }

	public ImageView getBackTopIv() {
		return backTopIv;
	}

	/**
	 * Example: RED gives a barcolor bar, white back arrow, white title and white right text; WHITE
	 * gives a white bar, grey arrow, black title and grey right text.
	 */
	public void changeBarTheme(int theme){
		switch (theme) {
		case WHITE:

			getTopBar_layout().setBackgroundColor(
					getResources().getColor(R.color.white));
			getBackbn().setImageResource(
					R.drawable.btn_back_grey);

			setTitleTextColor(R.color.black);

			rightTextView.setTextColor(getResources().getColor(
					R.color.miremex_grey));
			break;
		case RED:
			getTopBar_layout().setBackgroundColor(
					getResources().getColor(R.color.barcolor));
			getBackbn().setImageResource(R.drawable.btn_back_white);

			setTitleTextColor(R.color.white);

	    	rightTextView.setTextColor(getResources().getColor(R.color.white));
			break;

		default:
			break;
		}
	}
	public ImageView getBackbn() {
		return backbn;
	}

	public RelativeLayout getTopBar_layout() {
		return topBar_layout;
	}


	public void hideTopBar() {
		topBar_layout.setVisibility(View.GONE);
	}

	private void setTitleTextColor(int resID) {
		title.setTextColor(getResources().getColor(resID));
	}

	public void clickLeftbn() {
		finish();
	}

	public void clickRightbn() {
	}

	/**
	 * 设置右上角按钮的标题和图片 ，标题不需要时可以传NULL
	 * 
	 * @param title
	 * @param resID
	 */
	public void setRightbnTitleAndImage(String title, int resID) {

		// Example: ("保存", 0) shows only the text and hides the image; (null, a drawable id) hides
		// the text and shows only the image.
		if (rightbn_layout != null) {
			rightbn_layout.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(title)) {
				rightTextView.setVisibility(View.GONE);
			}else {
				rightTextView.setVisibility(View.VISIBLE);
				rightTextView.setText(title);
			}

			if (resID != 0) {
				rightImageView.setImageResource(resID);
				rightImageView.setVisibility(View.VISIBLE);
			}else {
				rightImageView.setVisibility(View.GONE);
			}
		}

	}

	public LinearLayout getRightbn_layout() {
		return rightbn_layout;
	}

	/**
	 * Empties the text but leaves the text view's visibility as it was, and with resID 0 the image
	 * keeps its previous state.
	 */
	@Deprecated
	public void setRightbnImage(int resID) {

		if (rightImageView != null) {

			rightbn_layout.setVisibility(View.VISIBLE);
			rightTextView.setText("");
			if (resID != 0) {
				rightImageView.setImageResource(resID);
				rightImageView.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * Like setContentLayout but builds no hint controller and runs no injection; each call adds
	 * one more view to the frame and replaces contentView.
	 */
	public void addContentLayout(int layoutResID) {
		contentView = ((LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				layoutResID, null);
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(param);

		if (ly_content != null) {
			ly_content.addView(contentView);
		}
	}

	/**显示无网络界面*/
	public void showNetErrorView() {
		// The default retry, clickNetErrorBn, only shows the loading bar; subclasses override it
		// to also reload.
		toggleNetErrorViewVisiable(true, new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				clickNetErrorBn();
			}
		});
	}


	/**显示无网络界面*/
	public void showNetErrorView(View.OnClickListener onClickListener) {
		toggleNetErrorViewVisiable(true, onClickListener);
	}
	public void hideNetErrorView() {
		DebugUtil.i("hideNetErrorView");
		toggleNetErrorViewVisiable(false, null);
	}


	/** 显示空界面 标题（大），子标题（小），配的图标**/
	public void showEmptyView(String mainTitle, String subTitle, int resID, String buttonTitle, View.OnClickListener buttonListener) {
		toggleEmptyViewVisiable(true, mainTitle, subTitle, resID, buttonTitle, buttonListener);
	}

	/** 显示空界面 标题（大），子标题（小），配的图标**/
	public void showEmptyView(String mainTitle, String subTitle, int resID) {

		showEmptyView(mainTitle, subTitle, resID, null, null);
	}

	/** 显示空界面**/
	public void showEmptyView() {

		// Reads the fields, so setEmptyViewTitleAndIconID must be called first to change what
		// appears.
		showEmptyView(emptyMainTitle, emptySubTitle, emptyIconID);
	}

	/** 显示空界面 标题（大），字符串（按钮）配的图标**/
	public void showEmptyViewWithBn(String mainTitle, String buttonTitle, int resID) {

		// The sub-title comes from the emptySubTitle field here; the four-argument overload takes
		// it as a parameter that shadows the field. Both route button taps to clickEmptyBn.
		toggleEmptyViewVisiable(true, mainTitle, emptySubTitle, resID, buttonTitle, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickEmptyBn();
			}
		});
	}

	/** 显示空界面 标题（大），字符串（按钮）配的图标**/
	public void showEmptyViewWithBn(String mainTitle, String emptySubTitle, String buttonTitle, int resID) {

		toggleEmptyViewVisiable(true, mainTitle, emptySubTitle, resID, buttonTitle, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickEmptyBn();
			}
		});
	}

	/**空界面的 按钮事件，默认不处理*/
	public void clickEmptyBn() {
	}

	/** 隐藏空界面*/
	public void hideEmptyView() {
		toggleEmptyViewVisiable(false, null, null, 0, null, null);
	}

	/** 显示进度条*/
	public void showLoadingBar() {
		toggleLoadingViewVisiable(true);
	}

	/** 隐藏进度条*/
	public void hideLoadingBar() {
		toggleLoadingViewVisiable(false);
	}

	/** 无网络界面的 按钮事件*/
	public void clickNetErrorBn() {
		showLoadingBar();
	}

	/**
	 * 设置标题
	 * 
	 * @param titlename
	 */
	public void setTitle(String titlename) {
		if (title != null) {
			title.setText(titlename);
		}
	}


	/**一行代碼，開啟全局透明模式，不需在onCreat方法內設置*/
	@TargetApi(19)
	protected void setTranslucentStatus(boolean on) {

		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// Example: with flags 0, on=true makes flags equal FLAG_TRANSLUCENT_STATUS; on=false
		// clears only that bit and keeps every other flag.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}


	private boolean canSwipeBack;

	public boolean isCanSwipeBack() {
		return canSwipeBack;
	}

	public void setCanSwipeBack(boolean canSwipeBack) {
		this.canSwipeBack = canSwipeBack;
	}

	private MyProgressDialogA5Style pgdialog;


    public void showPGDialog(String title) {
		// At most one dialog: while pgdialog is non-null, later calls do nothing and their title
		// is ignored.
		if (pgdialog == null) {
			pgdialog = new MyProgressDialogA5Style(this, title);
			pgdialog.show();
			// Cancelling clears the reference through onPGDialogDismiss, so the next showPGDialog
			// builds a fresh dialog.
			pgdialog.setOnDialogChangeListener(new MyProgressDialogA5Style.OnDialogChangeListener() {
				@Override
				public void onCancel() {
					BackBnBaseActivityV2.this.onPGDialogDismiss();
				}
			});
		}
	}

	public void dismissPGDialog() {
		// The right image is re-enabled on every call, even when no dialog exists.
		if (getRightbn_iv() != null) {
			getRightbn_iv().setEnabled(true);
		}

		// The reference is cleared only while the dialog is showing; a stored dialog that is not
		// showing stays in place and keeps showPGDialog from creating another.
		if (pgdialog != null && pgdialog.isShowing()) {
			pgdialog.dismiss();
			pgdialog = null;
		}
	}

	public void onPGDialogDismiss() {
		pgdialog = null;
	}

	public ImageView getRightbn_iv() {
		return rightImageView;
	}

	public void setRightbn_iv(ImageView rightbn_iv) {
		this.rightImageView = rightbn_iv;
	}

	/**
	 * 标准页面跳转
	 * @param classObj
	 */
	@Deprecated
	public void startStardard(Class<?> classObj) {
		Intent intent = new Intent();
		intent.setClass(this, classObj);
		startActivity(intent);
	}

	@Deprecated
	public void startStardard(Class<?> classObj, Bundle params) {
		Intent intent = new Intent();
		intent.setClass(this, classObj);
		intent.putExtras(params);
		startActivity(intent);
	}

	@Deprecated
	public void overlay(Class<?> classObj) {
		// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the started activity, and any above it, to be
		// cleared when the task is reset, such as on relaunch from the launcher.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.setClass(this, classObj);
		startActivity(intent);
	}

	@Deprecated
	public void goBackTo(Class<?> classObj) {
		Intent intent = new Intent();
		intent.setClass(this, classObj);
		// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task,
		// finishing everything above it and handing the intent to its onNewIntent instead of
		// recreating it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any open progress dialog so it does not outlive the activity's window.
		dismissPGDialog();
	}

}
