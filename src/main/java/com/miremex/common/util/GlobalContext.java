/*
 * An application object that is created once per process and sets up logging, analytics, push and
 * the config manager in onCreate, then keeps shared objects that any screen reaches through
 * getInstance. Startup runs in a fixed order: it stores the singleton, sets the debug flags, inits
 * analytics and push (resumed or stopped per the saved switch), drops invalid saved logins, syncs
 * collections for a logged-in user, and clears the image folder on a background thread. Screen
 * size getters read display metrics lazily, and onLowMemory syncs the logged-in user's vote data.
 */
package com.miremex.common.util;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.bean.usercenter.message.MessageCountBean;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.cache.VoteInfoUtil;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.squareup.picasso.Picasso;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.utils.Log;

import java.io.File;

public class GlobalContext extends MultiDexApplication
{

    //用此变量判断个人中心是否提示有新的评分，默认不提示
    public static boolean hasPinfen = false;
    /**
     * Assigned in onCreate, so getInstance logs an error and returns null if it is called before
     * the application is created.
     */
    private static GlobalContext globalContext;
    private UserInfoModel userinfo = null;
    private ConfigUtil      config;
    private DisplayMetrics  displayMetrics = null;

    private OrderSuccessShareCouponApp orderSuccessShareCouponApp;//订单成功分享送券错误消息
    private UserDataUtil userDataUtil;//声明成员，避免多次重复初始化
    private MessageCountBean messageCountBean;

    public static GlobalContext getInstance()
    {

        if(globalContext ==null){
            LogUtils.e("Error");
        }
        return globalContext;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The field is filled before anything else so that onLowMemory and getUserinfo always have
        // a UserDataUtil to call.
        userDataUtil = UserDataUtil.getInstance(this);
        globalContext = this;
        // One flag drives every debug switch below (DebugUtil, LogUtils, TalkingData and the Umeng
        // log); with false they are all off.
        boolean isDebug = false;
        DebugUtil.setDebug(isDebug);
        LogUtils.allowD = isDebug;
        Picasso.with(this).setLoggingEnabled(false);

        AnalyticsConfig.enableEncrypt(true);//打开友盟的加密
        TCAgent.LOG_ON=isDebug;
        TCAgent.init(this);//talkingdata 接入
        TCAgent.setReportUncaughtExceptions(true);
        // The channel comes from manifest meta-data through getTalkingDataChannelID and is an
        // empty string if the package lookup fails.
        TalkingDataAppCpa.init(this, "YOUR_TALKINGDATA_APP_ID", getTalkingDataChannelID());

        Log.LOG=isDebug;


        /* 配置管理器 */
        config = new ConfigUtil(getApplicationContext());

        PushUtil pushUtil = new PushUtil(getApplicationContext());
        // The saved switch is read before JPush is initialised, and the init runs either way. A
        // true switch resumes push and applies tags and the basic notification style; a false one
        // stops push.
        boolean ispush=pushUtil.getPushSwitchState();
        JPushInterface.init(getApplicationContext());
        // JPush keeps only the two most recent notifications in the bar.
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), 2);
        JPushInterface.setDebugMode(DebugUtil.isDEBUG());
        if(ispush) {
            JPushInterface.resumePush(getApplicationContext());
            pushUtil.initTag();
            pushUtil.setStyleBasic(getApplicationContext());
        }else{
            JPushInterface.stopPush(getApplicationContext());
        }

        /*清除 微信登录的为空 unionid 的账号*/
        UserDataUtil userDataUtil=UserDataUtil.getInstance(this);
        // A logged-in account is cleared only when its login type is "WEIXIN" and it has no union
        // ID. When nobody is logged in, leftover user data is cleared as well.
        if (userDataUtil.isLogin()) {
            if (!userDataUtil.isHasUnionID() && userDataUtil.getLoginType().equals("WEIXIN")){
                userDataUtil.clearUserdate();
            }
        }else {
            userDataUtil.clearUserdate();
        }

        // isLogin is checked again after the clearing above, so an account that was just removed
        // does not start a collection sync.
        if(userDataUtil.isLogin())
        {
            userinfo = userDataUtil.getUserInfo();
            CollectInfoUtil.getCollectInfoUtil(this, userinfo.getUserID()).syncUserCollectionInfoID();
        }

        // The memory class values are only logged and nothing else reads them.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        DebugUtil.i("getMemoryClass", "" + activityManager.getMemoryClass());
        DebugUtil.i("getLargeMemoryClass", "" + activityManager.getLargeMemoryClass());

        // The cleanup runs on its own thread, so onCreate does not wait for file deletion.
        clearImageCacheFiles();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        DebugUtil.i("GlobalContext", "onLowMemory");

        // Vote data is synced only for a logged-in user; with nobody logged in, low memory just
        // logs.
        if (userDataUtil != null && userDataUtil.isLogin())
        {

            VoteInfoUtil.getVoteInfoUtil(this,userDataUtil.getUserID()).sysnData();
        }
    }

    /**
     * The value is reloaded from UserDataUtil on every call, so anything passed to setUserinfo is
     * replaced at the next read.
     */
    public UserInfoModel getUserinfo()
    {
        userinfo = userDataUtil.getUserInfo();
        return userinfo;
    }

    public void setUserinfo(UserInfoModel userinfo)
    {
        this.userinfo = userinfo;
    }

    public ConfigUtil getConfig()
    {
        return config;
    }

    public void setConfig(ConfigUtil config)
    {
        this.config = config;
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics)
    {
        this.displayMetrics = displayMetrics;
    }

    /**
     * The first call to any of the three screen getters caches the resources' display metrics;
     * setDisplayMetrics can replace that cache.
     */
    public int getScreenWidth()
    {
        if(displayMetrics ==null){
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight()
    {
        if(displayMetrics ==null){
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public float getScreenDensity()
    {
        if(displayMetrics ==null){
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }

    /**
     * The result is rounded by adding 0.5 before the int cast. For example, 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, which becomes 5 px.
     */
    public int dp2px(float dipValue)
    {
        float v = getScreenDensity();
        return (int) (dipValue * v + 0.5f);
    }

    public String getCacheDirPath()
    {
        return getCacheDir().getAbsolutePath();
    }

    /**
     * 获取TalkingData渠道ID
     */
    public String getTalkingDataChannelID()
    {
        // The value is read from the TD_CHANNEL_ID meta-data entry. If the package is not found,
        // the stack trace is printed and "" is returned.
        try
        {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            return info.metaData.getString("TD_CHANNEL_ID");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public OrderSuccessShareCouponApp getOrderSuccessShareCouponApp() {
        return orderSuccessShareCouponApp;
    }

    public void setOrderSuccessShareCouponApp(OrderSuccessShareCouponApp orderSuccessShareCouponApp) {
        this.orderSuccessShareCouponApp = orderSuccessShareCouponApp;
    }

    public MessageCountBean getMessageCountBean() {
        // A fresh empty bean is created on demand, so this getter never returns null, even after
        // setMessageCountBean(null).
        if (messageCountBean == null) {
            messageCountBean = new MessageCountBean();

        }
        return messageCountBean;
    }

    public void setMessageCountBean(MessageCountBean messageCountBean) {
        this.messageCountBean = messageCountBean;
    }

    /**
     * 描述: 清理图片商品缓存
     */
    public void clearImageCacheFiles() {
        new Thread(){
            @Override
            public void run() {
                try{
                    // Only the direct entries of the folder are deleted. A missing folder is
                    // created instead, and any exception is swallowed so startup is unaffected.
                    File file = new File(ModImageConst.MOD_IMG_SAVE_DIR);
                    if (file.exists()) {
                        File[] files = file.listFiles();
                        if(files != null && files.length > 0) {
                            for (File cache:files) {
                                cache.delete();
                            }
                        }
                    }else {
                        file.mkdirs();
                    }
                } catch (Exception e){
                }
            }
        }.start();


    }
}
