/*
 * Shows the reviews buyers left for one item, read from OrdersCommodityReviewForInfo when the
 * fragment is first shown. The item id comes from the fragment arguments. A single request through
 * AppDataHelper fills a list that the ListView adapter reads directly. Its callbacks choose
 * between the list, the empty view and a retryable network error view.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.ReviewListAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.model.ReviewModel;

import java.util.ArrayList;

/**
 * 到手评价: what buyers wrote about the item after it arrived (OrdersCommodityReviewForInfo).
 */
public class OrderCommodityReviewFragment extends BaseFragmentV2 {
    /**
     * Shared with the adapter; notifyDataSetChanged after changing it redraws the rows.
     */
    private final ArrayList<ReviewModel> reviews = new ArrayList<>();
    private ReviewListAdapter adapter;

    /**
     * Stores the id under "infoid", the only key load reads.
     */
    public static Fragment creatOrderCommodityReviewFragment(int infoID) {
        OrderCommodityReviewFragment fragment = new OrderCommodityReviewFragment();
        Bundle args = new Bundle();
        args.putInt("infoid", infoID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_commodity_review;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new ReviewListAdapter(mContext, reviews);
        ((ListView) contentView.findViewById(R.id.lv_order_commodity_review)).setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        load();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    private void load() {
        showLoadingBar();
        AppDataHelper helper = AppDataHelper.getAppDataHelper(mContext);
        NftsRequestParams params = new NftsRequestParams();
        // Read from the arguments on each load, so a retry after a timeout asks for the same item.
        params.add("iInfoID", getArguments().getInt("infoid"));
        params.add("iPageIndex", 1);
        // Requests only page 1 with up to 100 rows.
        params.add("iPageSize", 100);
        helper.postStringQuery(params, helper.getUrlWithApi(API.OrdersCommodityReviewForInfo), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                // Appends the parsed reviews to the list the adapter shares.
                reviews.addAll(JSON.parseArray(result, ReviewModel.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryEmpty() {
                // No rows means the base fragment's empty view replaces the list.
                showEmptyView();
            }

            @Override
            public void onQueryTimeout() {
                // The error view's tap calls load again, which shows the loading bar anew.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load();
                    }
                });
            }

            @Override
            public void onQueryComplete() {
                // The loading bar is hidden here rather than in each result branch.
                hideLoadingBar();
            }
        });
    }
}
