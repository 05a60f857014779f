/*
 * Reads app settings from the meta-data bundle of this package's manifest entry, and fills the app
 * and user parts of a request bean. The constructor loads the ApplicationInfo with GET_META_DATA
 * into a static field. getAppMetaData checks that field along with the instance, and builds a new
 * instance whenever either is null. Every getter that reads the bundle depends on that load having
 * succeeded.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.miremex.R;
import com.miremex.common.bean.post.AppBean;
import com.miremex.common.bean.post.BaseNetBean;
import com.miremex.common.bean.post.UserBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;

/**
 *  iAppID 应用唯一ID
 */
public class AppMetaData {
    private Context mContext;
    private static AppMetaData appMetaData=null;
    private static ApplicationInfo appInfo;
    public static AppMetaData getAppMetaData(Context context){
        // Also rebuilds when appInfo is null, so a load that failed earlier is tried again on the
        // next call.
        if(null==appMetaData||null==appInfo){
            appMetaData=new AppMetaData(context);

        }

        return appMetaData;
    }
    public AppMetaData(Context mContext) {
        this.mContext = mContext;
        try {
            appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // appInfo then keeps its earlier value, which is null on a first load, so the bundle
            // getters need a later successful load.
            e.printStackTrace();
        }
    }
    public String weixin_AppID() {
        return appInfo.metaData.getString("WEIXIN_AppID");
    }
    public String weixin_AppSecret() {
        return appInfo.metaData.getString("WEIXIN_AppSecret");
    }
    public String qq_AppKey() {
        // The key is stored as an integer, so it is read with getInt and turned into text; a
        // missing key gives 0 and thus "0".
        return appInfo.metaData.getInt("QQ_AppKey")+"";
    }
    public String qq_AppSecret() {
        return appInfo.metaData.getString("QQ_AppSecret");
    }
    public String amazon_AppKey(){
        return appInfo.metaData.getString("AMAZON_ASSOCIATE_APPLICATION_KEY");
    }
    public boolean canUseQuan(){
         // Bundle.getBoolean yields false when the key is absent, so a missing flag reads as off.
         return appInfo.metaData.getBoolean("CanUseQuan");
    }
    public boolean canUseWxPay(){
        return appInfo.metaData.getBoolean("CanUserWxPay");
    }
    public boolean isChildApp(){
        return appInfo.metaData.getBoolean("IsChildApp");
    }
    public boolean isFenshen(){
        return appInfo.metaData.getBoolean("IsFenShen");
    }

    public String miremexDownLoadUrl(){
        return appInfo.metaData.getString("MiremexDownLoadUrl");
    }
    public  int getAppID(){
        return appInfo.metaData.getInt("APPID");

    }
    public  String  getAppName(){
        return mContext.getResources().getString(R.string.app_name);

    }
    public String getVersion() {
        // Stays "" if the package lookup fails.
        String version="";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  version;
    }
    public  String mallUrl(){
        return appInfo.metaData.getString("MallUrl");
    }
    public String  country(){
        return appInfo.metaData.getInt("Country")+"";
    }


    /**
     * 填充基本数据
     * @param baseNetBean  app user
     */
    public void fillBaseData(BaseNetBean baseNetBean){
        AppBean appBean = new AppBean();
        appBean.setiAppID(getAppID());
        // With app name Demo and version 2.1 this gives "Demo 2.1".
        appBean.setStrAppName(getAppName() + " " + getVersion());
        appBean.setiClientLanType(1); //先默认为1
        appBean.setStrAppVersion(getVersion());
        baseNetBean.setmApp(appBean);
        UserDataUtil utils = UserDataUtil.getInstance(mContext);
        // Only a logged-in user adds credentials, namely the ID and app password taken from the
        // stored UserInfoModel.
        if (utils.isLogin()){
            UserInfoModel userInfoModel = utils.getUserInfo();
            UserBean userBean = new UserBean();
            userBean.setiUserID(userInfoModel.getiUserID());
            userBean.setStrAppPwd(userInfoModel.getStrAPPPwd());
            baseNetBean.setmUser(userBean);
        }else{
            // Overwrites any user already on the bean, so a logged-out fill carries none.
            baseNetBean.setmUser(null);
        }

    }

}
