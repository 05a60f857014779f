/*
 * Loads one page of a list per call to beginRefresh or beginLoadMore. It sends the JSON params to
 * the URL built from getApi(), takes the array named arrayKey inside the reply's data, and reports
 * it through refresh or load-more callbacks chosen by the isRefresh flag. The shared pageIndex is
 * the only state carried between calls; it rises only after a page that has items. Parse or code
 * failures take the same timeout path as transport failures.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

import java.util.ArrayList;

/**
 * Paged list over api/Page/App/getApi(): POSTs the JSON params and reads the array data.arrayKey
 * of a code 200 reply as an ArrayList of T. pageIndex starts at 1 and moves on after each
 * non-empty page. onComplete comes BEFORE each result, so a "no more" or error state set by the
 * result is not undone by it.
 */
public abstract class BaseObject2ArrayNetV3<T> {
    /**
     * Nothing in this class resets pageIndex or writes it into params, so it reaches the server
     * only if the caller puts it there. For example, a refresh from 1 that returns items leaves it
     * at 2.
     */
    protected int pageIndex = 1;
    /**
     * Default page size. Like pageIndex, it is sent only if the caller writes it into params.
     */
    protected int pageSize = 20;
    protected Context mContext;
    /**
     * This is the key of the array inside data. With "list", the reply
     * {"code":200,"data":{"list":[...]}} yields the list's items.
     */
    protected String arrayKey;
    protected Class<T> clazz;
    protected String params;
    private ArrayNetDataCallBackV2<T> callBack;

    public BaseObject2ArrayNetV3(Context mContext, String arrayKey, Class<T> clazz) {
        this.mContext = mContext;
        this.arrayKey = arrayKey;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    public void setParams(String json) {
        this.params = json;
    }

    public void setArrayNetDataCallBack(ArrayNetDataCallBackV2<T> callBack) {
        this.callBack = callBack;
    }

    public void closeListener() {
        callBack = null;
    }

    public void beginRefresh() {
        getData(true);
    }

    public void beginLoadMore() {
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        String url = APIUtil.getApiUtil(mContext).getUrlWithApiV2(getApi());
        new NftsOKhttpClient().postJson(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ArrayList<T> list;
                try {
                    JSONObject reply = JSON.parseObject(result);
                    // A reply that is missing, or has any code other than 200, goes to the timeout
                    // callbacks through this callback's own onFailure.
                    if (reply == null || reply.getIntValue("code") != 200) {
                        onFailure();
                        return;
                    }
                    JSONObject data = reply.getJSONObject("data");
                    JSONArray array = data == null ? null : data.getJSONArray(arrayKey);
                    // A missing data object or a missing key gives an empty list rather than an
                    // error, so it ends as NoMore.
                    list = array == null ? new ArrayList<T>() : new ArrayList<>(array.toJavaList(clazz));
                } catch (Exception e) {
                    onFailure();
                    return;
                }
                // The callback is checked only after parsing, because the failure paths above call
                // onFailure, which does its own null check.
                ArrayNetDataCallBackV2<T> cb = callBack;
                if (cb == null) {
                    return;
                }
                cb.onComplete();
                if (list.isEmpty()) {
                    if (isRefresh) cb.onRefreshNoMore(); else cb.onLoadMoreNoMore();
                    return;
                }
                // The page advances only on a page with items. A load-more that returns [] leaves
                // pageIndex unchanged, so a later call with the same params asks for the same
                // page.
                pageIndex++;
                if (isRefresh) cb.onRefreshSuccess(list); else cb.onLoadMoreSuccess(list);
            }

            @Override
            public void onFailure() {
                ArrayNetDataCallBackV2<T> cb = callBack;
                if (cb != null) {
                    cb.onComplete();
                    if (isRefresh) cb.onRefreshTimeout(); else cb.onLoadMoreTimeout();
                }
            }
        });
    }
}
