/*
 * Builds HTTPS request URLs for two backend API families, each with its own current domain, and
 * rotates that domain through a comma-separated host list saved in ConfigUtil when a caller asks
 * to switch. One process-wide instance comes from getApiUtil. setApi and setApiV2 store a list and
 * cache it as an array, changeApi and changeApiV2 step a static index through that array, and
 * getUrlWithApi and getUrlWithApiV2 read whichever domain was chosen last.
 */
package com.miremex.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;

public class APIUtil {


    private  String  MainDomain = "mws1.miremex.com";
    private  String  MainDomainV2 = "api.miremex.com";
    private Context context;
    private ConfigUtil config;
    /**
     * Starts at 1, so with a three-host list successive changeApi calls pick entries 1, 2, 0, 1
     * and so on; with a one-host list the domain never changes, because 1 < 1 fails.
     */
    private static int	times		= 1;								// 次数
    private static int	timesV2		= 1;								// 次数

    private static volatile APIUtil apiUtil=null;

    private String[] apiArray;

    private String[] apiV2Array;

    private APIUtil(Context context){
        this.context = context;
        config=new ConfigUtil(context);

    }


    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance. The Context from the first call is kept, and Context arguments on later
     * calls are ignored.
     */
    public static APIUtil getApiUtil(Context context){
        if (apiUtil==null){
            synchronized (APIUtil.class){
                if (apiUtil==null){
                    apiUtil=new APIUtil(context);
                }
            }
        }
        return apiUtil;
    }

    /**
     * Only persists the list; the cached apiArray is left as it is.
     */
    public void initApi(String api){
        config.setApi(api);
    }

    public void initApiV2(String api){
        config.setApiV2(api);
    }




    public void changeApi() {
        try {
            if(apiArray==null){
                apiArray= config.getApi();
            }
            if (apiArray != null && times < apiArray.length) {
                DebugUtil.i("changeApi", apiArray[times]);
                MainDomain = apiArray[times];
                times++;
                // Wraps to 0 after the last entry so that the rotation cycles.
                if (times == apiArray.length) {
                    times = 0;
                }

            }

            // Runs whether or not the domain changed.
            config.setISshouldCheckApiInfo(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Null or empty input is ignored. The rotation index keeps its value, so the next changeApi
     * continues from that index.
     */
    public void setApi(String api){
        if(!TextUtils.isEmpty(api)) {
            config.setApi(api);
            apiArray=getStringArray(api);
        }
    }

    public void setApiV2(String api){
        if(!TextUtils.isEmpty(api)) {
            config.setApiV2(api);
            apiV2Array=getStringArray(api);
        }
    }


    public void changeApiV2() {
        try{
            if(apiV2Array==null){
                apiV2Array=config.getApiV2();
            }
            if (apiV2Array != null && timesV2 < apiV2Array.length) {
                DebugUtil.i("changeApiV2", apiV2Array[timesV2]);
                MainDomainV2 = apiV2Array[timesV2];
                timesV2++;
                if (timesV2 == apiV2Array.length) {
                    timesV2 = 0;
                }

            }
            config.setISshouldCheckApiInfo(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Trims both parts, so a host stored as " b" after splitting "a, b" still yields a well-formed
     * URL.
     */
    public String getUrlWithApi(String api){
        return "https://" + MainDomain.trim() + "/webservice.asmx/"+api.trim();
    }

    public String getUrlWithApiV2(String api){
        return "https://" + MainDomainV2.trim() + "/api/Page/App/"+api.trim();
    }



    public void setMainDomain(String mainDomain) {
        MainDomain = mainDomain;
    }

    public void setMainDomainV2(String mainDomainV2) {
        MainDomainV2 = mainDomainV2;
    }

    /**
     * Input "" gives null, "a,b" gives {"a","b"} and "a" gives {"a"}. Parts are not trimmed, and
     * str must be non-null.
     */
    public String[] getStringArray(String str) {
        String[] api = null;
        if (!str.equals("")) {
            if (str.contains(",")) {
                api = str.split(",");
            } else {
                api = new String[] { str };
            }
        }
        return api;
    }
}
