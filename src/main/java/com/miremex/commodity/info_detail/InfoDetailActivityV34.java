/*
 * Runs the product detail screen: it loads the item over the network, then fills a two-page
 * vertical slide with a detail fragment and a second-page fragment. onCreate sets the layout, then
 * initData starts the detail request, initPopView builds the top-right menu, and setListener wires
 * callbacks that use objects from both, so that order must hold. When the detail arrives, the
 * stored result drives the bottom bar (cart, buy now, original link or sold out), the vote and
 * collect buttons, sharing and the buy flow. The vote, collect and cart-count helpers report back
 * through callbacks that update the buttons and badge. finish is overridden to return to the
 * splash screen or offer a rating dialog.
 */
package com.miremex.commodity.info_detail;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amazon.device.associates.AssociatesAPI;
import com.amazon.device.associates.LinkService;
import com.amazon.device.associates.NotInitializedException;
import com.amazon.device.associates.OpenProductPageRequest;
import com.miremex.R;
import com.miremex.buy.commodity_select.CommodityTagSelectController;
import com.miremex.buy.commodity_select.CommodityTagSelectPop;
import com.miremex.commodity.info_detail.content.inter.OnInfoContentListener;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.InfoDetailPopAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.infodetail.PopMenuBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.ScoresBean;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.common.util.Const;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.StaticDataUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.cache.VoteInfoUtil;
import com.miremex.common.util.nfts.net.impl.GetCartCountNetData;
import com.miremex.common.util.nfts.net.impl.GetNewInfoDetialNetData;
import com.miremex.common.util.nfts.net.impl.PostInfoCollectData;
import com.miremex.common.util.nfts.net.impl.VoteNetData;
import com.miremex.common.util.nfts.net.inter.AddScoreCallBack;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.pingfen.PingfenUtils;
import com.miremex.library.AppManager;
import com.miremex.library.DebugUtil;
import com.miremex.library.DensityUtil;
import com.miremex.library.LogUtils;
import com.miremex.library.RedirectUtil;
import com.miremex.library.widget.slideview.VerticalScrollView;
import com.miremex.library.widget.slideview.VerticalSlide;
import com.miremex.usercenter.FeedBackActivity;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.widget.ChangeColorIconWithText;
import com.miremex.widget.hintview.BadgeView;
import com.miremex.widget.hintview.HintViewHelperController;
import com.miremex.widget.pop_window.AddCartOkTipsPop;
import com.miremex.widget.tipsview.Target;
import com.miremex.widget.tipsview.ViewTarget;
import com.miremex.widget.topbar.BybTopbarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the fragment's OnInfoContentListener, and it is also the click listener for the
 * five bottom-bar buttons attached at the end of setListener.
 */
public class InfoDetailActivityV34 extends BackBnBaseActivityV2 implements OnInfoContentListener, View.OnClickListener {
    /**
     * These keys are read from the launching Intent. INFOID selects the item, ISJUMPTOCOMMENT
     * opens reviews at once, and the source-type and URL keys are copied into the order source
     * when the user buys.
     */
    public static final String INFOURL = "infoUrl";
    public static final String CATURL = "catUrl";
    public static final String SOURCETYPE = "sourceType";
    public static final String INFOID = "infoid";
    public static final String ISJUMPTOCOMMENT = "isJumpToComment";
    public static final String MALLURL = "mallUrl";
    public static final String BRANDURL = "brandUrl";
    public static final String KEYWORD = "keyWord";
    public static final String INFOTYPE = "infoType";

    @InjectView(R.id.backtop_iv_infodetail_v4)
    ImageView backtop_iv;
    @InjectView(R.id.scrollview_info_detail)
    VerticalScrollView scrollView;
    @InjectView(R.id.hint_layout_infodetailv4)
    ViewGroup hint_layout;
    @InjectView(R.id.bottom_layout_info_detail)
    View bottom_layout;
    @InjectView(R.id.btn_star)
    ChangeColorIconWithText btnStar;
    @InjectView(R.id.btn_goto_cart)
    ChangeColorIconWithText btnCart;
    @InjectView(R.id.bv_cart_count_info_detail)
    BadgeView cart_count_bv;
    @InjectView(R.id.btn_goto_mart)
    Button btnGotoMart;
    @InjectView(R.id.btn_sold_out)
    Button btnSoldOut;
    @InjectView(R.id.btn_popup_vote)
    ChangeColorIconWithText btnPopupVote;
    @InjectView(R.id.btn_zhijie_goumai)
    Button btnLijiGoumai;
    @InjectView(R.id.vertical_slide_info_detail)
    public VerticalSlide verticalSlide;
    /**
     * Category URL from the loaded detail, passed to the tag select view when buying; null until
     * the detail request succeeds.
     */
    private String catUrl;

    @OnClick({R.id.btn_goto_cart})
    void goToCart() {
        UIHelper.gotoHomeView(mActivity, MainActivity.VIEW_CART);
    }

    /**
     * Small popup shown above the cart button after an item is added to the cart.
     */
    private AddCartOkTipsPop addCartOkTipsPop;
    private BybTopbarCompat bybTopbarCompat;
    private SharePop popShare;
    private PopupWindow popupWindowMenu;
    private View popMenuView;
    private ListView lvPop;
    private CommodityTagSelectController mCommodityTagSelectController;
    /**
     * Menu width in pixels, 150 dp converted with the display metrics; showPopMenu also uses it to
     * place the menu at the right edge.
     */
    private int popupWidth;
    private int paddingRight;
    private OrderSourceUtil orderSourceUtil;
    /**
     * True only when the loaded item has iIsPurchasing == 1. It decides whether the mart button
     * opens the in-app cart flow or the external product page.
     */
    private boolean isDaigouAvail;
    private InfoDetailPopAdapter popListAdapter;
    /**
     * These positions must match the order in which initPopView adds popMenuBeans (share, home,
     * consult, help), because the item click handler switches on the list position.
     */
    static final int POP_MENU_SHARED = 0;
    static final int POP_MENU_MAIN_PAGE = 1;
    static final int POP_MENU_CONSULT = 2;
    static final int POP_MENU_HELP = 3;
    private GetCartCountNetData getCartCountNetData;
    private VoteNetData voteNetData;
    private PostInfoCollectData postInfoCollectData;
    /**
     * Item id from the Intent; 0 when the extra is absent, and the vote handler skips voting in
     * that case.
     */
    private int infoID;
    /**
     * Holds the like count from getiIsGood; it seeds the "赞 N" title and the count shown after a
     * vote succeeds.
     */
    private int isGood;
    /**
     * Created only inside the detail success callback, so the page-change listener checks it for
     * null before use.
     */
    private InfoDetailFragmentV34 infoDetailOldFragment;
    private GetNewInfoDetialNetData getNewInfoDetialNetData;
    /**
     * Full detail response. It stays null until the request succeeds, and share, consult and
     * collect check it before use.
     */
    private InfoDetailModelV32 infoDetailModelV32;
    private InfoDetailV4SecondPage fragmentSecondPage;
    private String redirectUrl;
    private String infoUrl;
    private List<PopMenuBean> popMenuBeans;
    /**
     * Used by finish to test whether MainActivity is still in the activity stack.
     */
    private AppManager appManager = AppManager.getAppManager();

    @OnClick(R.id.btn_top_more)
    void popUpMore() {
        // popupWindowMenu is built in initPopView during onCreate, so this toggle assumes onCreate
        // has completed.
        if (popupWindowMenu.isShowing()) {
            dismisPopMenu();
        } else {
            showPopMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen returns to the foreground, for example
        // after the cart was changed on another screen. getCartCountNetData exists by then because
        // onCreate runs before onResume.
        getCartCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_info_detail_v4);
        // Wraps the injected hint layout so that the base class can show loading and network-error
        // views over it.
        mHintViewHelperController = new HintViewHelperController(hint_layout);
        infoID = getIntent().getIntExtra(INFOID, 0);
        hideTopBar();

        changeBarTheme(WHITE);
        initData();
        initPopView();

        setListener();
        // When launched with ISJUMPTOCOMMENT, the review screen is opened right away, on top of
        // this one, using the URL from the Intent and isPurchasing 1.
        if (getIntent().getBooleanExtra(ISJUMPTOCOMMENT, false)) {
            showInfoReviewAtivity(infoID, getIntent().getStringExtra(INFOURL), 1);
        }
    }

    private void initData() {
        // Every network helper is created here before setListener runs, because setListener
        // attaches callbacks to them and would otherwise dereference null.
        mCommodityTagSelectController = new CommodityTagSelectController(this);
        orderSourceUtil = OrderSourceUtil.getOrderSourceUtil(this);
        //从网络请求到信息详情后再显示Fragment
        getCartCountNetData = new GetCartCountNetData(this);
        voteNetData = new VoteNetData(this);
        postInfoCollectData = new PostInfoCollectData(this);
        getNewInfoDetialNetData = new GetNewInfoDetialNetData(this);

        showLoadingBar();
        // The detail request drives the whole page: nothing but the loading bar is shown until
        // onSuccess adds the fragments and fills the bottom bar.
        getNewInfoDetialNetData.setOnBeanDataListener(new OnBeanDataListener<InfoDetailModelV32>() {
            @Override
            public void onSuccess(InfoDetailModelV32 model) {
                infoDetailModelV32 = model;
                hideLoadingBar();

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                infoDetailOldFragment = new InfoDetailFragmentV34();
                infoDetailOldFragment.setInfoDetailModelV32(model);
                infoDetailOldFragment.setOnInfoContentListener(InfoDetailActivityV34.this);
                // Both pages are added in one transaction, so the first-page fragment and the
                // second-page fragment appear together.
                transaction.add(R.id.container_first_page, infoDetailOldFragment);

                fragmentSecondPage = new InfoDetailV4SecondPage();
                fragmentSecondPage.setInfoID(infoID);
                transaction.add(R.id.container_second_page, fragmentSecondPage);

                // commitAllowingStateLoss avoids the exception a plain commit throws when the
                // response arrives after the activity has saved its state.
                transaction.commitAllowingStateLoss();

                // The second page's back-to-top button slides the view back to the first page
                // instead of scrolling within itself.
                fragmentSecondPage.setOnBackTopBtnClickListener(new OnBackTopBtnClickListener() {
                    @Override
                    public void onBackTopBtnClick() {
                        verticalSlide.toggle();
                    }
                });

                // setBottomBarStatus reads infoDetailModelV32 again, inside setBuyBtnStatus, so
                // the field must be assigned before this call, as it is at the top of onSuccess.
                setBottomBarStatus(infoDetailModelV32.getGetInfoData().getResult());
                setVoteAndCollectionViewData(infoDetailModelV32.getGetInfoData().getResult().getiIsGood());
                isGood = infoDetailModelV32.getGetInfoData().getResult().getiIsGood();
                // These URLs are kept for the buy flow and openMartPage; they stay null if no
                // detail has loaded.
                infoUrl = infoDetailModelV32.getGetInfoData().getResult().getStrInfoUrl();
                redirectUrl = infoDetailModelV32.getGetInfoData().getResult().getStrRedirectUrl();
                catUrl = infoDetailModelV32.getGetInfoData().getResult().getStrCatUrl();
            }

            @Override
            public void onTimeout() {
                hideLoadingBar();
                // The retry button shows the loading bar and reissues the same request; the
                // listener stays attached, so a later success fills the page the same way.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getNewInfoDetialNetData.getData(infoID);
                    }
                });
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onComplete() {
                hideLoadingBar();
            }
        });
        getNewInfoDetialNetData.getData(infoID);
    }

    private void setListener() {
        // Sets the badge to the count the server returns; empty and failure results leave the
        // badge unchanged.
        getCartCountNetData.setCartCountCallBack(new GetCartCountNetData.CartCountCallBack() {
            @Override
            public void onSuccess(int cartCount) {
                cart_count_bv.setBadgeCount(cartCount);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailure() {

            }
        });


        voteNetData.setAddScoreCallBack(new AddScoreCallBack() {
            @Override
            public void onSuccess(ScoresBean scoresBean, String addMessage) {
                // The count shown is the loaded like count plus one. For example, with isGood 12
                // the title becomes "赞 13". The field itself is not changed here.
                String newLikeCount = (isGood + 1) + "";
                btnPopupVote.setBitmapResource(R.drawable.zan_gray_2x);
                btnPopupVote.setIconAlpha(1f);
                btnPopupVote.setTitle("赞 " + newLikeCount);
                UIHelper.showToast(mActivity, "点赞成功！" + addMessage);
                //把本次点到的赞记录到缓存里
                VoteInfoUtil.getVoteInfoUtil(mActivity, userDataUtil.getUserID()).addInfoID(infoID);
            }

            @Override
            public void onError(String errorMessage) {
                UIHelper.showToast(mActivity, errorMessage);
            }

            @Override
            public void onFailure() {
                UIHelper.showToast(mActivity, R.string.wangluobugeili);
            }
        });


        // The collect endpoint toggles: a new collect marks the button as collected, while
        // "already collected" removes the local record and shows it as not collected. A progress
        // dialog is shown on each send and dismissed in all three outcomes.
        postInfoCollectData.setInfoCollectCallBack(new PostInfoCollectData.InfoCollectCallBack() {
            @Override
            public void infoCollectSuccess() {
                dismissPGDialog();
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(1f);
                btnStar.setTitle("已收藏");
                CollectInfoUtil.getCollectInfoUtil(mActivity, userInfoModel.getUserID()).addInfoID(infoID);
            }

            @Override
            public void infoCollectAlready() {
                dismissPGDialog();
                //本地移除收藏记录
                CollectInfoUtil.getCollectInfoUtil(mActivity, userInfoModel.getUserID()).removeInfoID(infoID);
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(0f);
                btnStar.setTitle("收藏");
            }

            @Override
            public void infoCollectFailure() {
                dismissPGDialog();
                UIHelper.showToast(mActivity, "貌似网络不给力");
            }
        });
        // Tells the first-page fragment whether it is currently visible after each slide between
        // pages.
        verticalSlide.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                DebugUtil.i("onShowNextPage");
                if (infoDetailOldFragment != null)
                    infoDetailOldFragment.setIsShowFirstPage(false);
            }

            @Override
            public void onShowFirstPage() {
                DebugUtil.i("onShowFirstPage");
                if (infoDetailOldFragment != null)
                    infoDetailOldFragment.setIsShowFirstPage(true);
            }
        });
        lvPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu is closed before any action so that the window dim is restored,
                // including when the activity is left for the home screen.
                dismisPopMenu();
                switch (position) {
                    case POP_MENU_SHARED:
                        showShareView();
                        break;
                    case POP_MENU_MAIN_PAGE:
                        goBackTo(MainActivity.class);
                        mActivity.finish();
                        break;
                    case POP_MENU_CONSULT:
                        // Consult needs the loaded result, which is wrapped in an InfoDetailModel
                        // before being passed on; before loading completes only a toast is shown.
                        if (infoDetailModelV32 != null && infoDetailModelV32.getGetInfoData().getResult() != null) {
                            InfoDetailModel infodetailModel = new InfoDetailModel();
                            infodetailModel.setInfoDataResult(infoDetailModelV32.getGetInfoData().getResult());
                            UIHelper.showConsultActivity(mActivity, 168921, "星选", infodetailModel);
                        } else {
                            UIHelper.showToast(mActivity, "信息未加载完成");
                        }
                        break;
                    case POP_MENU_HELP:
                        Intent helpActivity = new Intent();
                        helpActivity.setClass(mActivity, WebViewActivity.class);
                        helpActivity.putExtra("barTitle", "帮助");
                        helpActivity.putExtra("activityUrl", "http://www.xingxuan.example/web/help.html");
                        startActivity(helpActivity);
                        break;
                }

            }
        });
        // Restores full window opacity however the menu closes, including outside touches, since
        // showPopMenu dims it to 0.5.
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.d("");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        mCommodityTagSelectController.setCommodityTagSelectViewListenter(new CommodityTagSelectPop.CommodityTagSelectViewListenter() {
            @Override
            public void onPrepareShow() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onAddCartSuccess() {
                // The user may be unset here, so it is reloaded; the badge is refreshed only when
                // a user is found.
                if (userInfoModel == null)
                    userInfoModel = userDataUtil.getUserInfo();
                if (userInfoModel != null)
                    getCartCountNetData.getData(userInfoModel.getUserID(), userInfoModel.getStrAPPPwd());
                Target targetCart = new ViewTarget(btnCart);
                Rect cartRect = targetCart.getRect();
                // The tip popup is shifted left by 75 dp and right by half the cart button width.
                // For example, if -75 dp converts to -150 px and the button is 120 px wide, x is
                // -150 + 60 = -90.
                int showAtX = DensityUtil.dip2px(mActivity, -75) + cartRect.width() / 2;
                DebugUtil.i("showAtX", "" + showAtX);
                if (UIHelper.checkDeviceHasNavigationBar(mActivity))
                    addCartOkTipsPop.showAtLocation(btnCart, Gravity.BOTTOM, showAtX, cartRect.height());
                else
                    addCartOkTipsPop.showAtLocation(btnCart, Gravity.BOTTOM, showAtX, cartRect.height());
            }

            @Override
            public void toBillConfirm(String skuToAdd) {
                // Buying immediately goes straight to bill confirmation with the chosen SKU, and
                // the selector is closed.
                UIHelper.showBillConfirmActivityV3(mActivity, skuToAdd);
                mCommodityTagSelectController.hide();
            }
        });

        bybTopbarCompat.setOnTopbarClickListener(new BybTopbarCompat.OnTopbarClickListener() {
            @Override
            public void onLeftClick() {
                exit();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleLongClick() {
                // A long press on the title shows the current item id as a toast.
                UIHelper.showToast(getApplicationContext(), infoID + "");
            }
        });

        scrollView.setOnScrollListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The back-to-top icon is hidden at the top and shown otherwise. The GONE check
                // means visibility is set only when it actually changes.
                if (scrollView.isTop()) {
                    backtop_iv.setVisibility(View.GONE);
                } else {
                    if (backtop_iv.getVisibility() == View.GONE)
                        backtop_iv.setVisibility(View.VISIBLE);
                }
            }
        });

        backtop_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the second page is showing, the slide first returns to the first page and
                // resets the second page's scroll, then the outer scroll view scrolls to the top.
                if (!verticalSlide.isShowView1()) {
                    verticalSlide.toggle();
                    if (fragmentSecondPage != null)
                        fragmentSecondPage.scrolltoTop();
                }
                scrollView.smoothScrollTo(0, 0);
            }
        });
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setTouchable(true); // 设置popupwindow可点击
        // Returning false means the interceptor never consumes touches, so the popup handles them
        // itself.
        popupWindowMenu.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindowMenu.setOutsideTouchable(true);

        btnLijiGoumai.setOnClickListener(this);
        btnGotoMart.setOnClickListener(this);
        btnStar.setOnClickListener(this);
        btnPopupVote.setOnClickListener(this);
        btnSoldOut.setOnClickListener(this);
    }

    private void showPopMenu() {
        // The window is dimmed while the menu is open; dismisPopMenu and the dismiss listener set
        // the opacity back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // The x offset is measured from the top bar's left edge: screen width minus menu width
        // minus a fixed padding, which puts the menu's right edge that padding away from the
        // screen edge. For example, 1080 - 300 - padding.
        popupWindowMenu.showAsDropDown(bybTopbarCompat, getResources().getDisplayMetrics().widthPixels - popupWidth - getResources().getDimensionPixelSize(R.dimen.miremex_padding_fix), 0);
    }

    private void dismisPopMenu() {
        popupWindowMenu.dismiss();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds share text as title plus price. Both prices 0 means the server's price string is
     * used. Min 0 with max set means max only. Differing values give a "min~max" range. Equal
     * values give a single price. "0.00" always gives two decimals, e.g. 12.5 becomes "12.50".
     */
    public void showShareView() {
        // Nothing is shared until the detail result is loaded; the share link is built from the
        // item id.
        if (infoDetailModelV32 != null && infoDetailModelV32.getGetInfoData().getResult() != null) {
            InfoDetailModelV32.InfoData.InfoDataResult infoDataResult = infoDetailModelV32.getGetInfoData().getResult();
            String InfoPrice, ShareUrl;
            ShareUrl = "http://m.xingxuan.example/detail/" + infoDataResult.getiInfoID() + "/";
            String InfoTitle = infoDataResult.getStrInfoTitle();
            double decMinPrice = infoDataResult.getDecMinPriceRMB();
            double decMaxPrice = infoDataResult.getDecMaxPriceRMB();
            if (decMinPrice == 0 && decMaxPrice == 0) {
                InfoPrice = infoDataResult.getStrCommodityPrice();
            } else if (decMinPrice == 0 && decMaxPrice != 0) {
                InfoPrice = "￥" + new java.text.DecimalFormat("0.00").format(decMaxPrice);
            } else if (decMinPrice != decMaxPrice) {
                InfoPrice = "￥" + new java.text.DecimalFormat("0.00").format(decMinPrice) + "~" + new java.text.DecimalFormat("0.00").format(decMaxPrice);
            } else {
                InfoPrice = "￥" + new java.text.DecimalFormat("0.00").format(decMinPrice);
            }


            String ShareContent = InfoTitle + " " + InfoPrice;
            // The text is title plus price, for example "Title ￥12.50~20.00", and is passed with
            // the title, link and main image to the overload below.
            showShareView(ShareContent, InfoTitle, ShareUrl, infoDataResult.getStrMainImage());
        }
    }

    public void showShareView(String shareContent, String shareTitle, String shareUrl, String shareImageUrl) {
        if (!TextUtils.isEmpty(shareContent)) {
            // The share popup is built once with the first call's link, title and image. Later
            // calls reuse it and only replace the Weibo and circle texts.
            if (popShare == null) {
                popShare = new SharePop(this, shareUrl, shareContent, "星选海外购：" + shareTitle, shareImageUrl);
            }
            popShare.setWeiboShareContent("#星选海外购#【" + shareContent + "】  " + shareUrl);
            popShare.setCircleContent("星选海外购 | " + shareContent);
            popShare.showAtLocation(hint_layout, Gravity.BOTTOM, 0, 0);
        } else {
            UIHelper.showToast(this, "信息未加载完成");
        }
    }

    private void setVoteAndCollectionViewData(int isGood) {// 点赞、收藏部分的控件UI设置
        this.isGood = isGood;
        // The like count is shown whether or not the user is logged in. Collect and vote states
        // come from per-user local caches, so they are only applied after login.
        btnPopupVote.setTitle("赞 " + isGood + "");
        if (userDataUtil.isLogin()) {
            userInfoModel = userDataUtil.getUserInfo();
            if (CollectInfoUtil.getCollectInfoUtil(mActivity, userInfoModel.getUserID()).isHasCollectByInfoID(infoID)) {
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(1f);
                btnStar.setTitle("已收藏");
            } else {
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(0f);
                btnStar.setTitle("收藏");
            }

            // The vote icon is only switched to its active look; nothing here resets it when the
            // cache has no record.
            if (VoteInfoUtil.getVoteInfoUtil(mActivity, userInfoModel.getUserID()).isHasCollectByInfoID(infoID)) {
                btnPopupVote.setBitmapResource(R.drawable.zan_gray_2x);
                btnPopupVote.setIconAlpha(1f);
            }
        }
    }

    private void initPopView() {
        addCartOkTipsPop = new AddCartOkTipsPop(mActivity);
        // 10 dp converted to pixels with the current display metrics.
        paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        popMenuBeans = new ArrayList<>();
        // The order of these entries defines the list positions that the POP_MENU constants and
        // the item click switch rely on.
        popMenuBeans.add(new PopMenuBean(0, R.drawable.listitem_share, "分享"));
        popMenuBeans.add(new PopMenuBean(1, R.drawable.shouye2x, "首页"));
        popMenuBeans.add(new PopMenuBean(2, R.drawable.zixun2x, "咨询"));
        popMenuBeans.add(new PopMenuBean(3, R.drawable.bangzhu2x, "帮助"));
        bybTopbarCompat = (BybTopbarCompat) findViewById(R.id.miremex_topbar);
        popMenuView = LayoutInflater.from(this).inflate(R.layout.pop_more_menu, null);
        lvPop = (ListView) popMenuView.findViewById(R.id.lv_menu);
        popListAdapter = new InfoDetailPopAdapter(this, popMenuBeans, R.layout.pop_more_menu_item);
        lvPop.setAdapter(popListAdapter);
        popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        // Fixed width with wrap-content height; the background drawable is set so that outside
        // touches can dismiss the popup.
        popupWindowMenu = new PopupWindow(popMenuView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
        popupWindowMenu.setOutsideTouchable(true);
        popupWindowMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_menu));
    }

    public void setBottomBarStatus(InfoDetailModelV32.InfoData.InfoDataResult infodetailModel) {
        int isPurchasing = infodetailModel.getiIsPurchasing();
        // iIsPurchasing 1 shows add-to-cart plus buy-now and enables the in-app flow. 2 shows only
        // the original-link button. Any other value leaves both buttons and isDaigouAvail as they
        // were.
        if (isPurchasing == 1) {
            btnGotoMart.setText("加入购物车");
            btnGotoMart.setBackgroundColor(mActivity.getResources().getColor(R.color.orangecolor));
            btnGotoMart.setVisibility(View.VISIBLE);
            btnLijiGoumai.setVisibility(View.VISIBLE);
            isDaigouAvail = true;


        } else if (isPurchasing == 2) {
            btnGotoMart.setText("商品原链接");
            btnGotoMart.setVisibility(View.VISIBLE);
            btnLijiGoumai.setVisibility(View.GONE);
            isDaigouAvail = false;
        }
        // The sale status is applied last, so sold out or expired hides both buy buttons even when
        // the branch above made them visible.
        setBuyBtnStatus(infodetailModel.getBtSaleStatus());
    }

    private void setBuyBtnStatus(int saleStatus) {
        // Sold out and expired show only the "find similar" button. In every other status both buy
        // buttons are re-enabled at full opacity and relabeled from iIsPurchasing.
        if (saleStatus == Const.SaleStatus.SOLDOUT || saleStatus == Const.SaleStatus.EXPIRE) {
            btnGotoMart.setVisibility(View.GONE);
            btnLijiGoumai.setVisibility(View.GONE);
            btnSoldOut.setText("售光了，找相似");
            btnSoldOut.setVisibility(View.VISIBLE);

        } else {
            btnGotoMart.setEnabled(true);
            btnLijiGoumai.setEnabled(true);
            btnGotoMart.setAlpha(1f);
            btnLijiGoumai.setAlpha(1f);
            if (infoDetailModelV32.getGetInfoData().getResult().getiIsPurchasing() == 1)
                btnGotoMart.setText("加入购物车");
            else
                btnGotoMart.setText("商品原链接");
            btnLijiGoumai.setText("立即购买");
            btnSoldOut.setVisibility(View.GONE);
        }
    }

    public void getCartCount() {
        // The cart count is fetched only for a logged-in user, using the id and app password held
        // by GlobalContext.
        if (userDataUtil.isLogin()) {
            String p_iUserID = GlobalContext.getInstance().getUserinfo().getUserID();
            String p_strPwd = GlobalContext.getInstance().getUserinfo().getStrAPPPwd();
            getCartCountNetData.getData(p_iUserID, p_strPwd);
        }
    }

    /**
     * Builds fresh first-page and second-page fragments and commits them in one transaction with a
     * plain commit.
     */
    private void addPages() {
        InfoDetailFragmentV34 fragmentFirstPage = new InfoDetailFragmentV34();
        InfoDetailV4SecondPage fragmentSecondPage = new InfoDetailV4SecondPage();
        fragmentSecondPage.setInfoID(infoID);
        InfoDetailFragmentV34 infoDetailOldFragment = new InfoDetailFragmentV34();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_first_page, infoDetailOldFragment)
                .show(fragmentFirstPage)
                .add(R.id.container_second_page, fragmentSecondPage)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_popup_vote: {
                // Voting needs login and a nonzero item id; logged-out users are sent to the login
                // screen instead.
                if (userDataUtil.isLogin()) {
                    if (infoID != 0) {
                        userInfoModel = userDataUtil.getUserInfo();
                        //快速点赞接口
                        voteNetData.doVote(infoID);
                    }
                } else {
                    UIHelper.showLoginActivity(mActivity);
                }
            }
            break;
            case R.id.btn_star:
                //快速收藏接口
                if (userDataUtil.isLogin()) {
                    // Collecting waits until the detail has loaded; the "正在收藏..." progress dialog
                    // is closed by the collect callbacks set in setListener.
                    if (infoDetailModelV32 != null) {
                        userInfoModel = userDataUtil.getUserInfo();
                        postInfoCollectData.send(userInfoModel, infoID);
                        showPGDialog("正在收藏...");
                    }
                } else {
                    UIHelper.showLoginActivity(mActivity);
                }
                break;
            case R.id.btn_goto_mart:
                // The order source is built from the launching Intent's extras, with missing
                // strings turned into "", and from the item id and title. Then the tag selector
                // opens with the fourth argument true. Items without the in-app flow open their
                // external page instead.
                if (isDaigouAvail) {
                    int sourceType = getIntent().getIntExtra(InfoDetailActivityV34.SOURCETYPE, 0);
                    String catUrlForSource = getIntent().getStringExtra(InfoDetailActivityV34.CATURL) == null ? ""
                            : getIntent().getStringExtra(InfoDetailActivityV34.CATURL);
                    String mallUrl = getIntent().getStringExtra(InfoDetailActivityV34.MALLURL) == null ? ""
                            : getIntent().getStringExtra(InfoDetailActivityV34.MALLURL);
                    String brandUrl = getIntent().getStringExtra(InfoDetailActivityV34.BRANDURL) == null ? ""
                            : getIntent().getStringExtra(InfoDetailActivityV34.BRANDURL);
                    String keyWord = getIntent().getStringExtra(InfoDetailActivityV34.KEYWORD) == null ? ""
                            : getIntent().getStringExtra(InfoDetailActivityV34.KEYWORD);
                    orderSourceUtil.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(sourceType, catUrlForSource, mallUrl, brandUrl, keyWord);
                    orderSourceUtil.setInfoID_InfoTitle(infoID, infoDetailModelV32.getGetInfoData().getResult().getStrInfoTitle());
                    DebugUtil.i("orderSourceUtil", orderSourceUtil.toString());
                    mCommodityTagSelectController.showSelectView(infoID, catUrl, infoUrl, true, false);
                } else {
                    openMartPage(redirectUrl);
                }
                break;
            // Same order-source setup as the mart button, but the tag selector is opened with the
            // fourth argument false, and no isDaigouAvail check is made.
            case R.id.btn_zhijie_goumai: {
                int sourceType = getIntent().getIntExtra(InfoDetailActivityV34.SOURCETYPE, 0);
                String catUrlForSource = getIntent().getStringExtra(InfoDetailActivityV34.CATURL) == null ? ""
                        : getIntent().getStringExtra(InfoDetailActivityV34.CATURL);
                String mallUrl = getIntent().getStringExtra(InfoDetailActivityV34.MALLURL) == null ? ""
                        : getIntent().getStringExtra(InfoDetailActivityV34.MALLURL);
                String brandUrl = getIntent().getStringExtra(InfoDetailActivityV34.BRANDURL) == null ? ""
                        : getIntent().getStringExtra(InfoDetailActivityV34.BRANDURL);
                String keyWord = getIntent().getStringExtra(InfoDetailActivityV34.KEYWORD) == null ? ""
                        : getIntent().getStringExtra(InfoDetailActivityV34.KEYWORD);
                orderSourceUtil.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(sourceType, catUrlForSource, mallUrl, brandUrl, keyWord);
                orderSourceUtil.setInfoID_InfoTitle(infoID, infoDetailModelV32.getGetInfoData().getResult().getStrInfoTitle());
                DebugUtil.i("orderSourceUtil", orderSourceUtil.toString());
                mCommodityTagSelectController.showSelectView(infoID, catUrl, infoUrl, false, false);
            }
            break;
            case R.id.btn_sold_out: {
                gotoMayLike();
            }
            break;
        }
    }

    private void gotoMayLike() {
        // Slides to the second page if the first is showing, then scrolls to its "may like"
        // section.
        if (verticalSlide.isShowView1())
            verticalSlide.toggle();
        if (fragmentSecondPage != null)
            fragmentSecondPage.scrolltoMaylike();
    }

    @Override
    public void showImageDialog(String imageUrl) {
        UIHelper.showImageZoomDialog(mActivity, imageUrl);

    }

    @Override
    public void showInfoReviewAtivity(int infoID, String infoUrl, int isPurchasing) {
        UIHelper.showInfoReviewActivity(mActivity, infoID, infoUrl, isPurchasing);
    }

    @Override
    public void showCommodityReviewActivity(int commodityID, String commodityUrl) {
        // Commodity reviews reuse the info review screen with isPurchasing 1 and an extra true
        // flag.
        UIHelper.showInfoReviewActivity(mActivity, commodityID, commodityUrl, 1, true);
    }

    @Override
    public void showInfoDetailActivity(int infoID) {
        // Related items open a new detail screen tagged with the MAYLIKE source type so that later
        // orders record where they came from.
        UIHelper.showInfoDetailActivity(mActivity, infoID, 0, OrderSourceUtil.SourceType.MAYLIKE);
    }


    @Override
    public void showMallInfoListActivity(String mallNme, String url) {
        HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.MallUrl.name(), url, mallNme);
        UIHelper.showSearchResultV3(mActivity, hotTagGroupBean);
    }

    @Override
    public void showBrandInfoListActivity(String brandName, String brandEngName, String url) {
        HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.BrandUrl.name(), url, brandName);
        hotTagGroupBean.setStrTagEngName(brandEngName);
        UIHelper.showSearchResultV3(mActivity, hotTagGroupBean);
    }

    @Override
    public void showWebViewActivity(String url) {
        // Web links from the content go through openMartPage, so product-page links get the same
        // handling as the mart button.
        openMartPage(url);
    }

    @Override
    public void gotoView(String url, int sourceType) {
        UIHelper.gotoView(url, "", mActivity, sourceType);
    }

    @Override
    public void showShareOrderActivity(int ssid) {
        UIHelper.showShareOrderDetailActivity(mActivity, ssid);
    }

    @Override
    public void showTuiHuangHuoGuiZe() {
        String url = "http://pic.xingxuan.example/helpcenter_html/help-after-sales-policy.html";
        UIHelper.showWebView(mActivity, "退换货规则", url);
    }


    /**
     * 打开商品的商城页面，亚马逊商品优先通过 Associates 打开
     */
    public void openMartPage(String redirectUrl) {
        if (redirectUrl.toLowerCase().contains("amazon.com")) {
            // The lookbehind takes the run of nine or more letters and digits after "product/".
            // For example, ".../product/B00ABCDEFG" gives "B00ABCDEFG".
            String amazonid = RedirectUtil.GetParamFromUrl("(?<=(product/))([A-Za-z\\d]{9,})", redirectUrl);
            if ("".equals(amazonid) && amazonid.length() <= 5) {
                gotoViewWithUrl_InfoID(redirectUrl, infoID);
            } else {
                // The item is opened through the Associates link service. If that library is not
                // initialized, the URL goes through the normal redirect path instead.
                OpenProductPageRequest request = new OpenProductPageRequest(amazonid);
                try {
                    final LinkService linkService = AssociatesAPI.getLinkService();
                    linkService.openRetailPage(request);
                } catch (final NotInitializedException e) {
                    gotoViewWithUrl_InfoID(redirectUrl, infoID);
                    e.printStackTrace();
                }
            }
        } else {
            gotoViewWithUrl_InfoID(redirectUrl, infoID);
        }
    }

    private void gotoViewWithUrl_InfoID(String redirectUrl, int infoID) {
        // Redirects to the app's own site go to gotoView, coupon-list URLs open the coupon list,
        // and any other URL is replaced by the base go-URL plus the item id, opened in the mall
        // web view.
        if (redirectUrl.contains("xingxuan.example")) {
            UIHelper.gotoView(redirectUrl, "", mActivity);
        } else if (checkIsQuan(redirectUrl)) {
            UIHelper.showQuanListActivity(mActivity, "");
        } else {
            String url = (StaticDataUtil.getGOBASEURL() + infoID + "/");
            UIHelper.showMallViewActivity(mActivity, url, "");
        }
    }

    private boolean checkIsQuan(String url) {
        String infoUrl = url.replace("http://", "");
        return infoUrl.matches("quan.xingxuan.example(/)?$") || infoUrl.matches("quan.xingxuan.example/\\?page=(\\d+)(/)?$")
                || infoUrl.matches("quan.xingxuan.example/mall/([^/]+)(/)?");
    }

    public void exit() {
        finish();

    }

    /**
     * If MainActivity is not in the stack, the splash screen is started so the app does not close
     * to nothing, and the activity finishes at once. Otherwise the rating dialog is offered on back
     * until the user has rated or declined, and the activity only finishes when the dialog is not
     * shown, or after "decline".
     */
    @Override
    public void finish() {
        // super.finish is called directly here and in each branch below, so this override's rating
        // logic never runs twice for one exit.
        if (!appManager.isActivityExist(MainActivity.class)) {
            UIHelper.showSplashActivity(this);
            super.finish();
            return;
        }
        PingfenUtils pingfenUtils = PingfenUtils.newInstance(this);
        if (GlobalContext.hasPinfen) {
            super.finish();
        } else {
            // Each back press on a detail screen is recorded before asking PingfenUtils whether to
            // show the dialog; showPingfenDialog returns whether it did.
            pingfenUtils.addInfoDetailBackTime();
            boolean isShowing = pingfenUtils.showPingfenDialog(new PingfenUtils.DialogOnClickListener() {
                @Override
                public void onClickJujue() {
                    // Qualified super.finish closes the screen without re-entering this override.
                    // hasPinfen is set so the dialog is not offered again.
                    InfoDetailActivityV34.super.finish();
                    GlobalContext.hasPinfen = true;
                }

                @Override
                public void onClickPingfen() {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                        // hasPinfen is set only after the market activity starts; if startActivity
                        // throws, the flag stays false and the dialog can appear again.
                        GlobalContext.hasPinfen = true;
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onClickTijianyi() {
                    Intent feedbackIntent = new Intent(InfoDetailActivityV34.this, FeedBackActivity.class);
                    startActivity(feedbackIntent);
                }
            });
            // When the dialog is not shown, the activity closes now. Otherwise it stays open until
            // the user picks an option.
            if (!isShowing) {
                super.finish();
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("");
        // Back first closes the menu if it is open and consumes the key; otherwise it runs exit,
        // which goes through the overridden finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindowMenu.isShowing()) {
                dismisPopMenu();
                return true;
            }
            exit();
        }
        // Other keys, and back after exit, return false, so the key is not reported as consumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closeListener is called on each network helper. The null checks cover an activity
        // destroyed before initData created them.
        if (getCartCountNetData != null)
            getCartCountNetData.closeListener();
        if (voteNetData != null)
            voteNetData.closeListener();
        if (postInfoCollectData != null)
            postInfoCollectData.closeListener();
        if (getNewInfoDetialNetData != null)
            getNewInfoDetialNetData.closeListener();
        // The add-to-cart tip is dismissed if it is still showing, since it is attached to this
        // activity's window.
        if (addCartOkTipsPop != null && addCartOkTipsPop.isShowing()) {
            addCartOkTipsPop.dismiss();
        }
    }
}
