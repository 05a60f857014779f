/*
 * Paged list request. Parameters fixed at construction through with() are combined with the
 * current page index and page size. The combined set is handed to BaseListNet as the parameter set
 * before it starts a refresh or a load-more.
 */
package com.miremex.commodity.home;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A paged form list of the home and search screens: the api with fixed params, page by page
 * (iPageIndex, iPageSize).
 */
public class HomeListNet<T> extends BaseListNet<T> {
    /**
     * Insertion-ordered, so parameters are sent in the order with() was called; a repeated key
     * keeps its first position but takes the new value.
     */
    private final Map<String, String> fixed = new LinkedHashMap<>();

    public HomeListNet(Context context, String api, Class<T> clazz) {
        super(context, clazz);
        this.api = api;
    }

    public HomeListNet<T> with(String key, Object value) {
        // Values are stored as text; null becomes "null". Returns this so calls can be chained.
        fixed.put(key, String.valueOf(value));
        return this;
    }

    public void refresh() {
        // A refresh always restarts from page 1.
        pageIndex = 1;
        load(true);
    }

    /**
     * Sends whatever pageIndex currently holds.
     */
    public void loadMore() {
        load(false);
    }

    private void load(boolean refresh) {
        NftsRequestParams params = new NftsRequestParams();
        for (Map.Entry<String, String> e : fixed.entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
        params.add("iPageIndex", pageIndex);
        params.add("iPageSize", pageSize);
        // The parameters are built fresh for every request, so the current page index is included
        // each time.
        setParams(params);
        if (refresh) {
            beginRefresh();
        } else {
            beginLoadMore();
        }
    }

    @Override
    protected String getApi() {
        return api;
    }
}
