/*
 * Static helpers that show toasts and dialogs and start the app's screens. Most show methods build
 * an explicit Intent for one screen, attach that screen's extras and start it. The Context-taking
 * ones add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. gotoView sends a web link
 * either to the item detail screen or to the in-app web screen. startWithLogin gates a screen on
 * the stored login flag. Some screens start for a result with fixed request codes, which callers
 * must match in onActivityResult.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.buy.bill.TransportTimeIntroDialog;
import com.miremex.commodity.home.HotSellBoardActivity;
import com.miremex.commodity.home.NewestOrderCommodityActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveDetailActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoActivity;
import com.miremex.commodity.home.specialview.SpecialActivity;
import com.miremex.commodity.info_detail.ConsultActivity;
import com.miremex.commodity.info_detail.InfoDetailActivityV34;
import com.miremex.commodity.info_detail.InfoReviewActivity;
import com.miremex.commodity.search.SearchHistoryActivityV2;
import com.miremex.commodity.search.SearchResultV3;
import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.nfts.API;
import com.miremex.usercenter.PushSubActivity;
import com.miremex.usercenter.QuanListActivity;
import com.miremex.usercenter.ShareCouponActivity;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.usercenter.login.LoginActivity;
import com.miremex.usercenter.message.FansListActivity;
import com.miremex.usercenter.message.MessageCenterActivity;
import com.miremex.usercenter.message.MySubCommodityActivity;
import com.miremex.usercenter.message.UserLikeListActivity;
import com.miremex.usercenter.message.UserMessageActivity;
import com.miremex.usercenter.order.LogisticActivity;
import com.miremex.usercenter.order.OrderDetailActivity;
import com.miremex.usercenter.order.OrderListActivity;
import com.miremex.usercenter.order.OrderLogisticHelperActivity;
import com.miremex.usercenter.order.OrderLogisticListActivity;
import com.miremex.usercenter.review.UserReviewActivityV34;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提示与页面跳转的工具类。
 */
public class UIHelper {

    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The resource is resolved here; an unknown id throws Resources.NotFoundException.
     */
    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * Same as showToast with a string.
     */
    public static void ToastMessage(Context context, String msg) {
        showToast(context, msg);
    }

    /** 貌似网络不给力 */
    public static void showNetErrorToast(Context context) {
        showToast(context, R.string.wangluobugeili);
    }

    /**
     * 最多三个按钮的对话框，按钮顺序：确定、中间、取消；标题为空的按钮不显示。
     */
    public static void showAlertDialog(Context context, String title, String msg, String positive, String neutral,
                                       String negative, final OnAlertDialogClickListener listener) {
        // The cancel listener fires on back press or an outside touch, not on button clicks.
        // listener must not be null, because cancel and every shown button call into it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.Cancel();
                    }
                });
        // A null or empty title leaves that button out; for example, neutral "" gives a two-button
        // dialog.
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.PositiveButtonClick();
                }
            });
        }
        if (!TextUtils.isEmpty(neutral)) {
            builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.NeutralButtonClick();
                }
            });
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.NegativeButtonClick();
                }
            });
        }
        // show creates and displays the dialog in one call. The context must be able to host a
        // window, normally an Activity.
        builder.show();
    }

    /** 只有一个按钮的对话框，点击后关闭。 */
    public static void showAlertDialogSingleBtn(Activity activity, String title, String msg, String button) {
        // A null click listener means the button only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(button, null).show();
    }

    /** 复制到剪贴板 */
    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with a plain-text clip that has no label.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** 是否有虚拟导航栏 */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the framework has no such resource.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // The id check comes first so getBoolean is never called with 0, which would throw.
        return id > 0 && res.getBoolean(id);
    }

    /**
     * 回到首页并选中 view 指定的页面（27 购物车，0 首页）。
     */
    public static void gotoHomeView(Activity activity, int view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing MainActivity and hands
        // it this intent, instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // MainActivity reads the page to select from EXTRA_VIEW.
        intent.putExtra(MainActivity.EXTRA_VIEW, view);
        activity.startActivity(intent);
    }

    public static void showSplashActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    /**
     * Callbacks for showAlertDialog. Only the methods of the buttons actually shown, plus Cancel,
     * can fire, but all four must be implemented.
     */
    public interface OnAlertDialogClickListener {
        void PositiveButtonClick();

        void NeutralButtonClick();

        void NegativeButtonClick();

        void Cancel();
    }

    /** 订单列表，orderType 为 Const.OrderType 的值。 */
    public static void showOrderListActivity(Activity activity, int orderType) {
        activity.startActivity(new Intent(activity, OrderListActivity.class)
                .putExtra(Const.Bundle.ORDERTYPE, orderType));
    }

    public static void showOrderDetailActivity(Context context, int orderID) {
        Intent intent = new Intent(context, OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.ORDERID, orderID);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showOrderLogisticHelperActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderLogisticHelperActivity.class));
    }

    public static void showOrderLogisticListActivity(Activity activity, int orderID) {
        activity.startActivity(new Intent(activity, OrderLogisticListActivity.class)
                .putExtra(OrderLogisticListActivity.ORDERID, orderID));
    }

    /** 物流详情；item 为空时按订单号查询。 */
    public static void showLogisticActivity(Activity activity, int orderID,
                                            OrderCommodityListModel item) {
        activity.startActivity(new Intent(activity, LogisticActivity.class)
                .putExtra(LogisticActivity.ORDERID, orderID)
                .putExtra(LogisticActivity.ORDERCOMMODITYLISTMODEL, item));
    }

    /** 确认订单；skuToAdd 为空时结算购物车。 */
    public static void showBillConfirmActivityV3(Activity activity, String skuToAdd) {
        activity.startActivity(new Intent(activity, BillConfirmActivityV3.class)
                .putExtra(BillConfirmActivityV3.SKUTOADD, skuToAdd));
    }

    /** 优惠券列表，couponCode 预填到绑定框。 */
    public static void showQuanListActivity(Activity activity, String couponCode) {
        activity.startActivity(new Intent(activity, QuanListActivity.class)
                .putExtra(QuanListActivity.COUPONCODE, couponCode));
    }

    public static void showTransportTimeIntroDialog(FragmentManager fragmentManager) {
        new TransportTimeIntroDialog().show(fragmentManager, "TransportTimeIntroDialog");
    }

    public static void showShareCouponActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShareCouponActivity.class));
    }

    /** 推送标签订阅，结果码 RESULT_OK 时带回 SUBSCRIPTION。 */
    public static void showPushSubActivity(Activity activity) {
        // The result arrives in onActivityResult with request code 31.
        activity.startActivityForResult(new Intent(activity, PushSubActivity.class), 31);
    }

    public static void showImageZoomDialog(Context context, String url) {
        // The url travels under the literal key "img_url".
        Intent intent = new Intent(context, ImageZoomDialog.class).putExtra("img_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showPagerImageZoom(Context context, ArrayList<String> urls, int page) {
        // Only the url at index page is shown. A page outside 0..size-1 makes get throw
        // IndexOutOfBoundsException.
        showImageZoomDialog(context, urls.get(page));
    }

    public static void showLoginActivity(Activity activity) {
        // Plain start, so the caller gets no result back.
        showLoginActivity(activity, false);
    }

    /** 登录页；forResult 时以请求码 20 启动，成功返回 RESULT_OK。 */
    public static void showLoginActivity(Activity activity, boolean forResult) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (forResult) {
            // Request code 20 is also used by the redirectUrl overload, so onActivityResult cannot
            // tell the two apart by code alone.
            activity.startActivityForResult(intent, 20);
        } else {
            activity.startActivity(intent);
        }
    }

    /** 以请求码 20 启动登录页，成功后的结果带回 Const.Bundle.REDIRECTURL。 */
    public static void showLoginActivity(Activity activity, String redirectUrl) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class)
                .putExtra(Const.Bundle.REDIRECTURL, redirectUrl), 20);
    }

    /** 商品详情；sourceType 为 OrderSourceUtil.SourceType 的值。 */
    public static void showInfoDetailActivity(Context context, int infoID, int infoType, int sourceType) {
        // The extras use literal keys rather than constants. Unlike gotoView, this passes the
        // given infoType through.
        Intent intent = new Intent(context, InfoDetailActivityV34.class)
                .putExtra("infoid", infoID).putExtra("infoType", infoType).putExtra("sourceType", sourceType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 商品详情，并直接打开跟帖。 */
    public static void showInfoDetailActivityWithInfoUrlAndIsJumpToComment(Activity activity, int infoID, String infoUrl) {
        // Sets no infoType or sourceType extras, only the id, the url and the comment flag.
        activity.startActivity(new Intent(activity, InfoDetailActivityV34.class)
                .putExtra("infoid", infoID).putExtra("infoUrl", infoUrl).putExtra("isJumpToComment", true));
    }

    /** 比友跟帖 / 到手评价。 */
    public static void showInfoReviewActivity(Activity activity, int infoID, String infoUrl, int isPurchasing) {
        // Defaults isCommodityReviewFirst to false.
        showInfoReviewActivity(activity, infoID, infoUrl, isPurchasing, false);
    }

    /** 同上，isCommodityReviewFirst 时先显示到手评价。 */
    public static void showInfoReviewActivity(Activity activity, int infoID, String infoUrl, int isPurchasing, boolean isCommodityReviewFirst) {
        // The url key here is lowercase "infourl", unlike the "infoUrl" key used for the detail
        // screen.
        activity.startActivity(new Intent(activity, InfoReviewActivity.class)
                .putExtra("infoid", infoID).putExtra("infourl", infoUrl).putExtra("ispurchasing", isPurchasing)
                .putExtra("iscommodityReviewFirst", isCommodityReviewFirst));
    }

    /** 咨询 */
    public static void showConsultActivity(Activity activity, int traderID, String traderName,
                                           InfoDetailModel model) {
        activity.startActivity(new Intent(activity, ConsultActivity.class)
                .putExtra(ConsultActivity.TRADERID, traderID)
                .putExtra(ConsultActivity.TRADERNAME, traderName)
                .putExtra(ConsultActivity.INFODETAILMODEL, model));
    }

    /** 搜索结果：标签的商城、品牌、分类或关键字下的商品。 */
    public static void showSearchResultV3(Activity activity, HotTagGroupBean tag) {
        activity.startActivity(new Intent(activity, SearchResultV3.class)
                .putExtra(SearchResultV3.HOTTAGGROUPBEAN, tag));
    }

    public static void showWebView(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(WebViewActivity.TITLE, title)
                .putExtra(WebViewActivity.URL, url));
    }

    /** 商城页面，其中的链接不再转到应用内页面。 */
    public static void showMallViewActivity(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(WebViewActivity.TITLE, title)
                .putExtra(WebViewActivity.URL, url)
                .putExtra(WebViewActivity.ISCANGOTOVIEW, false));
    }

    /** 晒单详情 */
    public static void showShareOrderDetailActivity(Activity activity, int ssid) {
        // For ssid 12 this opens API.ShareOrderDetailBaseUrl followed by "12".
        showWebView(activity, "晒单详情", API.ShareOrderDetailBaseUrl + ssid);
    }

    /** 某用户对某商品的晒单详情，isJumpToComment 时定位到评论。 */
    public static void showShareOrderDetailActivity(Activity activity, int infoID, int userID, boolean isJumpToComment) {
        // For infoID 5, userID 7 and isJumpToComment true, the url is the base followed by
        // "5/?userid=7#comment".
        showWebView(activity, "晒单详情", API.ShareOrderDetailBaseUrl + infoID + "/?userid=" + userID
                + (isJumpToComment ? "#comment" : ""));
    }

    public static boolean gotoView(String url, String title, Activity activity) {
        // Uses sourceType 0.
        return gotoView(url, title, activity, 0);
    }

    /**
     * 链接路由：商品详情链接（.../detail/<id>/）打开详情页，其他网页链接在网页界面打开（其中的链接不再路由）。
     * 返回是否打开了界面。
     */
    public static boolean gotoView(String url, String title, Activity activity, int sourceType) {
        if (TextUtils.isEmpty(url) || !url.toLowerCase().matches("https?://.*")) {
            return false;
        }
        // The id must be whole digits followed by "/", "?" or the end. ".../detail/123/" and
        // ".../detail/123?a=1" give 123, while ".../detail/123abc" falls through to the web
        // screen.
        Matcher m = Pattern.compile("/detail/(\\d+)(/|$|\\?)").matcher(url);
        if (m.find()) {
            // infoType is always 0 here. An id longer than int allows makes parseInt throw
            // NumberFormatException.
            showInfoDetailActivity(activity, Integer.parseInt(m.group(1)), 0, sourceType);
        } else {
            // title is used only on this branch.
            showMallViewActivity(activity, url, title);
        }
        return true;
    }

    /** 首页功能图标：打开图标的链接。 */
    public static void showFunctionView(Activity activity, MainMenuModel model) {
        // The boolean is dropped, so an icon link that is not http(s) silently does nothing.
        gotoView(model.getIcoUrl(), model.getIcoName(), activity);
    }

    /** 消息中心 */
    public static void showMessageCenter(Activity activity) {
        activity.startActivity(new Intent(activity, MessageCenterActivity.class));
    }

    /** 我的通知；count 为各类未读数，可为空。 */
    public static void showUserMessageActivity(Activity activity, UserMessageCountBean count) {
        activity.startActivity(new Intent(activity, UserMessageActivity.class)
                .putExtra(Const.Bundle.USERMESSAGECOUNT, count));
    }

    /** 我的评论；未登录时打开登录页并返回 false。 */
    public static boolean showUserReviewActivity(Activity activity) {
        return startWithLogin(activity, UserReviewActivityV34.class);
    }

    /** 我的订阅 */
    public static void showMySubCommodityActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MySubCommodityActivity.class));
    }

    /** 我的粉丝；未登录时打开登录页并返回 false。 */
    public static boolean showFansList(Activity activity) {
        return startWithLogin(activity, FansListActivity.class);
    }

    /** 收到的赞（当前登录用户的晒单）。 */
    public static void showUserLikeList(Activity activity, int userID) {
        activity.startActivity(new Intent(activity, UserLikeListActivity.class));
    }

    private static boolean startWithLogin(Activity activity, Class<?> screen) {
        // Reads the "loginState" flag kept by UserDataUtil.
        if (!UserDataUtil.getInstance(activity).isLogin()) {
            // The login page is not started for a result, so the screen is not opened after a
            // successful login.
            showLoginActivity(activity);
            return false;
        }
        activity.startActivity(new Intent(activity, screen));
        return true;
    }

    /** 搜索页，keyword 预填在搜索框。 */
    public static void showSearchHistoryActivityV2(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, SearchHistoryActivityV2.class)
                .putExtra("keyword", keyword));
    }

    /** 榜单：热销商品。 */
    public static void showHotSellBoardActivity(Activity activity) {
        // The title is fixed rather than taken from the caller.
        activity.startActivity(new Intent(activity, HotSellBoardActivity.class).putExtra("title", "榜单"));
    }

    /** 专题的商品。 */
    public static void showSpecialActivity(Activity activity, int specialID, int specialType, String name) {
        // Special, brand-exclusive and list screens all read the literal keys "id", "type" and
        // "title".
        activity.startActivity(new Intent(activity, SpecialActivity.class)
                .putExtra("id", specialID).putExtra("type", specialType).putExtra("title", name));
    }

    /** 品牌专享的商品。 */
    public static void showBrandExclusiveDetailActivity(Activity activity, int brandExclusiveID, String title) {
        activity.startActivity(new Intent(activity, BrandExclusiveDetailActivity.class)
                .putExtra("id", brandExclusiveID).putExtra("title", title));
    }

    /** 所有专场。 */
    public static void showBrandExclusiveWithInfoActivity(Activity activity, String title) {
        activity.startActivity(new Intent(activity, BrandExclusiveWithInfoActivity.class)
                .putExtra("title", title));
    }

    /** 最新成交的商品。 */
    public static void showNewestOrderCommodityActivity(Activity activity, String title) {
        activity.startActivity(new Intent(activity, NewestOrderCommodityActivity.class)
                .putExtra("title", title));
    }
}
