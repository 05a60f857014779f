/*
 * Base class for paged list requests. A subclass puts page parameters into params and then calls
 * beginRefresh or beginLoadMore. Both post params to customUrl, or to the address AppDataHelper
 * builds from getApi, and pass this object in as the listener. Results come back through the on*
 * methods, which forward them to whichever refresh, load-more and completion listeners are set.
 * Each success adds one to pageIndex, so the next load-more asks for the following page.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.inter.ListNetDataInterface;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.InfoListDataListener;

import java.util.List;

public abstract class BaseListNet<T> implements ListNetDataInterface, InfoListDataListener{
    /**
     * The number of the next page to request. Only the two success callbacks increase it, and
     * subclasses reset it to 1 when refreshing.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;
    protected boolean isSearchApi = false;
    protected String customUrl;
    protected NftsRequestParams params;
    protected List<T> listData;
    protected Class<T> clazz;
    protected Context mContext;
    protected String api;
    protected AppDataHelper appDataHelper;

    protected OnLoadMoreListDataListener onLoadMoreListDataListener;
    protected OnRefreshListDataListener onRefreshListDataListener;
    private OnCompleteListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public void setIsSearchApi(boolean isSearchApi) {
        this.isSearchApi = isSearchApi;
    }

    protected abstract String getApi();

    public void setOnRefreshListDataListener(OnRefreshListDataListener onRefreshListDataListener) {
        this.onRefreshListDataListener = onRefreshListDataListener;
    }

    public void setOnLoadMoreListDataListener(OnLoadMoreListDataListener onLoadMoreListDataListener) {
        this.onLoadMoreListDataListener = onLoadMoreListDataListener;
    }

    public BaseListNet(Context mContext, Class<T> clazz) {
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
        this.mContext = mContext;
        this.clazz = clazz;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    private void getData(boolean isRefresh){
        String url;
        // A null or empty customUrl falls back to the address built from getApi, so
        // setCustomUrl(null) goes back to the subclass's endpoint.
        if (TextUtils.isEmpty(customUrl)) {
            url = appDataHelper.getUrlWithApi(getApi());
        }else {
            url = customUrl;
        }
        appDataHelper.postListQuery(params, url, clazz, isRefresh, this);
    }

    @Override
    public void beginRefresh() {
        getData(true);
    }

    @Override
    public void beginLoadMore() {
        getData(false);
    }

    @Override
    public void onRefreshNoMore() {
        if (onRefreshListDataListener != null) {
            onRefreshListDataListener.onRefreshListDataEmpty();
        }
    }

    @Override
    public void onRefreshSuccess(Object listData) {
        // A refresh that reset pageIndex to 1 leaves it at 2 once it succeeds, so the first
        // load-more asks for page 2.
        pageIndex += 1;
        if (onRefreshListDataListener != null) {
            onRefreshListDataListener.onRefreshListDataSuccess(listData);
        }
    }

    @Override
    public void onRefreshTimeout() {
        if (onRefreshListDataListener != null) {
            onRefreshListDataListener.onRefreshListDataTimeOut();
        }
    }

    @Override
    public void onLoadMoreNoMore() {
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(Object listModels) {
        // Each load-more success moves one page further, e.g. from 2 to 3. The empty and timeout
        // callbacks leave the index unchanged, so retrying load-more asks for the same page again.
        pageIndex += 1;
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataSuccess(listModels);
        }
    }

    @Override
    public void onLoadMoreTimeout() {
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataTimeOut();
        }
    }

    @Override
    public void onComplete() {
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    public NftsRequestParams getParams() {
        return params;
    }

    public void setParams(NftsRequestParams params) {
        this.params = params;
    }

    /**
     * Drops the references to all three listeners. Results that arrive later still change
     * pageIndex but are not forwarded to anyone.
     */
    public void closeListener(){
        onCompleteListener = null;
        onLoadMoreListDataListener = null;
        onRefreshListDataListener = null;
    }

    public interface OnCompleteListener{
        void onComplete();
    }
}
