/*
 * Sends GET, form POST and JSON POST requests through the shared OkHttpUtils instance and passes
 * each result to a TextHttpCallBack. Each send stores its URL in the tag field before it builds a
 * MyStringCallback. That callback copies the tag when it is created, so it still knows which URL
 * it belongs to after later sends overwrite the field. On failure the callback has APIUtil switch
 * a base address, picking which one from the URL. On success it may call checkApiInfo, which
 * fetches new base addresses by posting through this same client. The constructor replaces the
 * shared OkHttp client when its timeouts are not all 10 seconds.
 */
package com.miremex.common.util.nfts;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.UpdateInfoModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Thin wrapper over the shared OkHttpUtils singleton. Every request is tagged with its URL, and
 * that tag is kept in a field so the no-argument cancel can use it; each callback keeps the tag
 * of its own request for the error handler.
 */
public class NftsOKhttpClient {
    private final String TAG = "NftsOKhttpClient";
    /**
     * Holds the URL of the latest request sent by this instance. The no-argument cancel uses it,
     * and each MyStringCallback copies it when it is constructed.
     */
    private String tag;

    private int connectTimeOut = 10*1000;
    private int readTimeOut = 10*1000;
    private int writeTimeOut = 10*1000;

    private APIUtil apiUtil;
    private ConfigUtil configUtil;

    public NftsOKhttpClient() {
        // The field initializers already set these values, so this assignment only repeats them
        // before the comparison below.
        connectTimeOut = 10 * 1000;
        readTimeOut = 10 * 1000;
        writeTimeOut = 10 * 1000;

        OkHttpClient mOkHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        // The client is rebuilt only when at least one timeout differs. For example, a shared
        // client with a 15000 ms read timeout is replaced, but one already at 10000/10000/10000 is
        // kept, so later instances leave it alone.
        if (mOkHttpClient.readTimeoutMillis() != readTimeOut
                || mOkHttpClient.writeTimeoutMillis() != writeTimeOut
                || mOkHttpClient.connectTimeoutMillis() != connectTimeOut){
            setTimeOut(readTimeOut,writeTimeOut,connectTimeOut);
        }
        apiUtil = APIUtil.getApiUtil(GlobalContext.getInstance());
        configUtil = ConfigUtil.getInstance(GlobalContext.getInstance());
    }

    public void cancel(){
        // Cancels only by the URL of the last request this instance sent, so earlier requests made
        // with other URLs keep running.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    public void cancel(Object tag){
        if (tag != null) {
            OkHttpUtils.getInstance().cancelTag(tag);
        }
    }

    public void setTimeOut(int readTimeOut,int writeTimeOut,int connectTimeOut){
        // Builds a new client instead of changing the current one, so no setting of the previous
        // shared client carries over. Retry on connection failure is turned off, so a failed
        // connect is not retried by OkHttp before the error is reported.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build();
        // Replaces the client that every OkHttpUtils caller in the process uses, not just this
        // instance.
        OkHttpUtils.setClient(okHttpClient);
    }

    public void get(final String url, NftsRequestParams params, TextHttpCallBack textHttpCallBack){
        // When params is null, the request is sent with an empty parameter map.
        Map<String,String> map = new HashMap<>();
        if (params != null) {
            map = params.getMap();
        }
        // The tag must be set before the callback is constructed, because MyStringCallback copies
        // this field when it is created.
        tag = url;
        OkHttpUtils.get().params(map).url(url).tag(tag).build().execute(new MyStringCallback(textHttpCallBack));
    }

    public void post(final String url, NftsRequestParams nftsRequestParams, TextHttpCallBack textHttpCallBack){
        // Unlike get, null params stay null here and are not replaced with an empty map.
        Map<String,String> params = null;
        if (nftsRequestParams != null) {
            params = nftsRequestParams.getMap();
        }
        post(url,params,textHttpCallBack);
    }

    public void post(final String url, Map<String,String> params, TextHttpCallBack textHttpCallBack){
        if (params != null) {
            DebugUtil.i(TAG, "url:"+url+"\nparams:"+params.toString());
        }else {
            DebugUtil.i(TAG, "url:"+url+"\nparams:"+"null");
        }
        // Same order as in get: the tag is set first so the new MyStringCallback copies this URL.
        this.tag = url;
        OkHttpUtils.post().params(params).url(url).tag(tag).build().execute(new MyStringCallback(textHttpCallBack));
    }

    public void postJson(final String url, Map<String,String> params, TextHttpCallBack textHttpCallBack){
        if (params != null) {
            DebugUtil.i(TAG, "url:"+url+"\nparams:"+params.toString());
        }else {
            DebugUtil.i(TAG, "url:"+url+"\nparams:"+"null");
        }
        this.tag = url;
        // The JSON body is the value of the last entry in the map
        String content = null;
        // A HashMap does not keep insertion order, so with several entries the value that ends up
        // as the body depends on iteration order. A single-entry map always gives that entry's
        // value, and an empty map leaves content null.
        for (String key : params.keySet()) {
            content = params.get(key);
        }

        postJson(url,content,textHttpCallBack);
    }

    public void postJson(final String url, String content, TextHttpCallBack textHttpCallBack){
        if (content != null) {
            DebugUtil.i(TAG, "url:"+url+"\ncontent:"+content);
        }else {
            DebugUtil.i(TAG, "url:"+url+"\ncontent:"+"null");
        }

        this.tag = url;
        // The charset in the media type tells the server to decode the string body as UTF-8.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpUtils.postString().content(content).mediaType(JSON).url(url).tag(tag).build().execute(new MyStringCallback(textHttpCallBack));
    }

    public class MyStringCallback extends StringCallback{
        private TextHttpCallBack textHttpCallBack;
        // The tag of the request this callback was made for.
        private final String tag = NftsOKhttpClient.this.tag;

        public MyStringCallback(TextHttpCallBack textHttpCallBack) {
            this.textHttpCallBack = textHttpCallBack;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (textHttpCallBack != null) {
                textHttpCallBack.onFailure();
            }

            DebugUtil.i(TAG,tag+"\nonFailure:"+e+"\n"+e.getMessage()+" id:"+id);
            // The caller's onFailure runs first. Then a URL containing "webservice" in any letter
            // case, such as ".../WebService/x", switches the first base address with changeApi.
            // Any other URL switches the second one with changeApiV2, and a callback with no tag
            // switches both.
            if (tag != null && tag.toLowerCase().contains("webservice")) {
                apiUtil.changeApi();
            }else if(tag != null){
                apiUtil.changeApiV2();
            }else {
                apiUtil.changeApi();
                apiUtil.changeApiV2();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if (textHttpCallBack != null) {
                textHttpCallBack.onSuccess(response);
            }

            DebugUtil.i(tag+"\n\"onSuccess\":"+response+"\nid:"+id);
            // Every successful response calls checkApiInfo, which sends a further request only
            // while the config flag is set. The success handler of that request clears the flag,
            // which ends the chain of follow-up checks.
            checkApiInfo();
        }
    }

    public void checkApiInfo(){
        if (configUtil.getISshouldCheckApiInfo()) {
            checkUpdateWithQueryField("ApiIP,GoApiIP,SoApi");
        }
    }

    public void checkUpdateWithQueryField (String QueryField) {
        String url = apiUtil.getUrlWithApi("GetAppUpdateInfoWithPackageNameJson");

        NftsRequestParams params = new NftsRequestParams();
        params.add("PackageName", GlobalContext.getInstance().getPackageName());
        params.add("QueryField",QueryField);
        // This goes through post, so its callback is also a MyStringCallback, and a failure here
        // also switches a base address.
        post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DebugUtil.i(url, "onSuccess:" + result);
                // The flag is cleared before parsing, so even a reply that fails to parse stops
                // further checks; the parse exception is only printed.
                configUtil.setISshouldCheckApiInfo(false);
                try {
                    ArrayList<UpdateInfoModel> updateInfoModels = (ArrayList<UpdateInfoModel>) JSON.parseArray(result, UpdateInfoModel.class);
                    // Only the first array element is used. An empty array makes get(0) throw,
                    // which the catch below handles, leaving every address as it was. Otherwise
                    // ApiIP goes to the first base address, SoApi to the second and GoApiIP to the
                    // config.
                    UpdateInfoModel updateInfoModel = updateInfoModels.get(0);
                    apiUtil.setApi(updateInfoModel.getApiIP());
                    apiUtil.setApiV2(updateInfoModel.getSoApi());
                    configUtil.setGoApi(updateInfoModel.getGoApiIP());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

}
