/*
 * Shows a web page in a WebView, with its URL, title, share image and a routing flag taken from
 * Intent extras. For URLs containing "activity" in any case, it shows a share button and appends
 * the logged-in user's id to the URL. The WebViewClient catches share links, login links and
 * in-app routes, and the WebChromeClient keeps the title and progress bar in step with the page.
 * Sharing first calls the page's JavaScript doShare(); a console error saying doShare is not
 * defined makes it fall back to a share built here. A login result with request code 20 reloads
 * either the returned redirect URL or the activity URL.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.ShareBean;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.Const;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 进入拥有字符串： Activity(不区分大小写)的网页，在右上角有分享按钮
 */
public class WebViewActivity extends BackBnBaseActivityV2 {

    /**
     * Intent extra keys read in onCreate; when ISCANGOTOVIEW is absent, onCreate uses true.
     */
    public static final String TITLE = "barTitle";
    public static final String URL = "activityUrl";
    public static final String ACTIVITYIMAGEURL = "activityImageUrl";
    public static final String ISCANGOTOVIEW ="isCanGotoView";
    private WebView webview;
    private ProgressBar progressBar;

    private String barTitle;
    private String activityUrl;
    private String activityImageUrl;

    /**
     * Derived from activityUrl before the user id is appended, so the shared link never carries
     * the id.
     */
    private String shareUrl;
    /**
     * Set false when a page starts and true when it finishes; clickRightbn uses it to decide
     * whether doShare() can be called.
     */
    private boolean isLoadFinish;

    private boolean isCanGotoView;

    private SharePopV2 sharePop;

    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null){
            webview.onPause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (webview != null){
            webview.onResume();
        }

        // userDataUtil here is the inherited field, not the local one declared in onCreate; login
        // cookies are synced on every resume.
        if(userDataUtil.isLogin()) {
            userInfoModel = userDataUtil.getUserInfo();
            //同步用户登录名和口令
            CookiesUtil.synUserCookies(this, userInfoModel.getUserName(), userInfoModel.getStrAPPPwd());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ativity_agreement);
        changeBarTheme(WHITE);

        barTitle = getIntent().getStringExtra(TITLE);
        activityUrl = getIntent().getStringExtra(URL);
        activityImageUrl = getIntent().getStringExtra(ACTIVITYIMAGEURL);
        isCanGotoView = getIntent().getBooleanExtra(ISCANGOTOVIEW,true);
        sharePop = new SharePopV2(this);

        if (activityUrl.contains("?")) {
            shareUrl = activityUrl + "&from=web";
        }else {
            shareUrl = activityUrl + "?from=web";
        }

        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        if(activityUrl.toLowerCase().contains("activity")){
            setRightbnImage(R.drawable.listitem_share);
            if (userDataUtil.isLogin()) {
                if (activityUrl.contains("?")) {
                    activityUrl = activityUrl  + "&userid=" + userDataUtil.getUserID();
                } else {
                    activityUrl = activityUrl  + "?userid=" + userDataUtil.getUserID();
                }
            }
        }

        setTitle(barTitle);

        webview = (WebView) findViewById(R.id.agreement_wv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_horizontal);
        webview.loadUrl(activityUrl);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDatabaseEnabled(true);
        // One private app directory serves as both the Web SQL database path and the geolocation
        // database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        String userAgentString = webSettings.getUserAgentString();
        // Appends the app's own suffix to the default user agent after a ";" so pages can tell
        // they run inside the app.
        webSettings.setUserAgentString(userAgentString+";"+getResources().getString(R.string.useragent));


        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL; the share, login and
                // in-app branches all return true, and only the last branch returns the default
                // result.
                boolean isBack = true;
                //统一转化为小写来进行判断
                String lowerUrl = url.toLowerCase();
                // Branches run in order: share link, login link, then an in-app route, which is
                // tried only when isCanGotoView is set and the URL has no "activity"; gotoView
                // returning true means the app handled it. Share links are parsed from the
                // original url so query values keep their case.
                if (lowerUrl.toLowerCase().contains("/share?")) {
                    doShareWithShareLink(url);
                }else if (lowerUrl.toLowerCase().contains("userlogin")){
                    // /ufo/userlogin?redirecturl=/dailystar
                    Uri  uri=Uri.parse(url);
                    //取到URL中的参数
                    String redirectUrl=uri.getQueryParameter("redirecturl");
                    // redirecturl may be absent, in which case null is passed on.
                    UIHelper.showLoginActivity(mActivity,redirectUrl);
                }else if (isCanGotoView && !lowerUrl.toLowerCase().contains("activity") && UIHelper.gotoView(lowerUrl, "", WebViewActivity.this, OrderSourceUtil.SourceType.ACTIVITY)) {
                    // handled by in-app navigation
                } else {
                    DebugUtil.i("shouldOverrideUrlLoading", lowerUrl);
                    isBack = super.shouldOverrideUrlLoading(view, lowerUrl);
                }
                return isBack;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // isLoadFinish is reset inside this null check, so it only changes while
                // progressBar exists.
                if (progressBar != null){
                    progressBar.setVisibility(View.VISIBLE);
                    DebugUtil.i("onPageStarted", url);

                    isLoadFinish = false;

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                isLoadFinish = true;
                if (progressBar != null){
                    progressBar.setVisibility(View.GONE);
                    DebugUtil.i("onPageFinished", url);

                    // The close button is shown only while the WebView has history to step back
                    // through.
                    if (view.canGoBack()){
                        setCloseBnVisible(true);
                    }else {
                        setCloseBnVisible(false);
                    }
                }


            }
        });

        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                //页面没有定义doShare方法时使用旧版分享
                String message = consoleMessage.message();

                // Any console message containing all three words, e.g. "doShare is not defined",
                // triggers the old share, which also happens once for each such message.
                if (message.contains("doShare") && message.contains("not") && message.contains("defined")){
                    doOldShare();
                }


                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page title replaces the Intent title, so doOldShare later uses the page's
                // title.
                barTitle = title;
                setTitle(barTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null){
                    progressBar.setProgress(newProgress);
                }
            }


        });

        sharePop.setShareCallBack(new SharePopV2.ShareCallBack() {
            @Override
            public void onSuccess(SHARE_MEDIA platform) {

                // Reports success to the page through JavaScript; failure and cancel do nothing.
                webview.loadUrl("javascript:onShareSuccess()");

            }

            @Override
            public void onFail(SHARE_MEDIA platform) {

            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });

    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        // The page's doShare() is expected to navigate to a "/share?" link, handled in
        // shouldOverrideUrlLoading, or fail and trigger doOldShare through the console.
        if(isLoadFinish){
            webview.loadUrl("javascript:doShare()");
        }else {
            UIHelper.showToast(mActivity,"页面未加载完成");
        }

    }

    /**
     * Reads title, url, image, content and shareTo from a link such as
     * ".../share?title=T&url=U&image=I&content=C&shareTo=moment"; any missing parameter comes back
     * null.
     */
    private void doShareWithShareLink(String url) {

        Uri  uri=Uri.parse(url);
        //取到URL中的参数
        String title=uri.getQueryParameter("title");
        String contentUrl = uri.getQueryParameter("url");
        String image = uri.getQueryParameter("image");
        String desc = uri.getQueryParameter("content");

        String shareTo = uri.getQueryParameter("shareTo");

        ShareBean shareBean = new ShareBean(contentUrl,image,desc,title);



        // Only the value "moment" changes the platform; any other value leaves sharePop's platform
        // as it was.
        if (!TextUtils.isEmpty(shareTo)){
            if (shareTo.equals("moment")){
                // share to moments
                sharePop.setPlatForm(Const.SharePlatFormType.Moment);
            }
        }



        sharePop.setShareData(shareBean);

        sharePop.showAtBottom(getBackbn());

    }

    //如果是旧网页则使用旧版分享
    public void doOldShare(){

        // Builds the share from shareUrl, the current barTitle and fixed text, using the bundled
        // icon when no image URL was passed in.
        String shareTitle = "比呀比海外购：" + barTitle;
        String content = "比呀比海外购这个活动太赞了，立即来抢~";
        ShareBean shareBean;
        if (TextUtils.isEmpty(activityImageUrl)){
            shareBean = new ShareBean(shareUrl, R.drawable.icon136, content, shareTitle);
        }else {
            shareBean = new ShareBean(shareUrl,activityImageUrl,content,shareTitle);
        }

        sharePop.setShareData(shareBean); sharePop.setCircleContent("比呀比海外购："+barTitle);
        sharePop.showAtBottom(getTopBar_layout());


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 is handled; other codes do nothing beyond super.
        switch (requestCode) {
            // login request
            case 20:
                if (resultCode == RESULT_OK) {
                    if (data != null){
                        // A non-empty redirect URL from the login screen is loaded as is and ends
                        // handling, skipping the activity URL rebuild.
                        String stringExtra = data.getStringExtra("REDIRECTURL");
                        if (!TextUtils.isEmpty(stringExtra)){
                            webview.loadUrl(stringExtra);
                            return;
                        }
                    }

                    if (activityUrl.toLowerCase().contains("activity")){
                        // The substring check keeps the id from being appended twice, e.g. when
                        // onCreate already added it because the user was logged in.
                        if (!activityUrl.contains(userDataUtil.getUserID())){
                            if (activityUrl.contains("?")) {
                                activityUrl = activityUrl  + "&userid=" + userDataUtil.getUserID();
                            } else {
                                activityUrl = activityUrl  + "?userid=" + userDataUtil.getUserID();
                            }
                        }

                    }

                    webview.loadUrl(activityUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clickLeftbn() {
        // The back button steps through web history first and only leaves the screen when there is
        // none.
        if(webview.canGoBack()){
            webview.goBack();
        }else{
            super.clickLeftbn();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history and the back key, the page goes back and super is skipped, so the activity
        // stays open; any other key or no history goes to super.
        if(webview.canGoBack()&&keyCode== KeyEvent.KEYCODE_BACK){
            webview.goBack();
        }else{
            return super.onKeyDown(keyCode,event);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed after super so no load keeps running once the
        // screen is gone.
        super.onDestroy();
        if (webview != null){
            webview.stopLoading();
            webview.destroy();
        }
    }
}
