/*
 * Shows the discussion posts for one item and lets a logged-in user add one. The item id and page
 * URL arrive as fragment arguments. The post list loads through GetInfoReviewListNetData the first
 * time the fragment is shown, and its listener replaces the shared review list that the ListView
 * adapter reads. Sending posts the text with the user's credentials through AppDataHelper. A
 * successful post is broadcast on EventBus and the list is then reloaded from the server.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.ReviewListAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.impl.GetInfoReviewListNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.model.ReviewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 比友跟帖: the item's posts with their replies, and a box to write one. A post that went through
 * is sent on EventBus as ArrayList<ReviewModel> (the detail page puts it at the top of its list).
 */
public class InfoReviewFragment extends BaseFragmentV2 {
    /**
     * Shared with the adapter: every load result clears and refills this same list object, so
     * notifyDataSetChanged is enough to redraw.
     */
    private final ArrayList<ReviewModel> reviews = new ArrayList<>();
    private ReviewListAdapter adapter;
    private GetInfoReviewListNetData getData;
    private EditText reviewEt;
    private int infoID;

    /**
     * Puts the item id under "infoid" and the page URL under "infourl". initViewsAndEvents reads
     * the id and send reads the URL, falling back to an empty string, so the fragment should be
     * built through this factory.
     */
    public static Fragment creatInfoReviewFragment(int infoID, String infoUrl) {
        InfoReviewFragment fragment = new InfoReviewFragment();
        Bundle args = new Bundle();
        args.putInt("infoid", infoID);
        args.putString("infourl", infoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_info_review;
    }

    @Override
    protected void initViewsAndEvents() {
        infoID = getArguments().getInt("infoid");
        ListView listView = (ListView) contentView.findViewById(R.id.lv_info_review);
        // The empty view shows whenever the adapter has no rows, including before the first load
        // returns.
        listView.setEmptyView(contentView.findViewById(R.id.tv_info_review_empty));
        adapter = new ReviewListAdapter(mContext, reviews);
        listView.setAdapter(adapter);
        reviewEt = (EditText) contentView.findViewById(R.id.et_info_review);
        contentView.findViewById(R.id.btn_info_review_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Created once per view setup; load reuses it with new params, and onDestroy closes its
        // listener.
        getData = new GetInfoReviewListNetData(mContext);
        getData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onRefreshListDataSuccess(Object o) {
                hideLoadingBar();
                // A success replaces the whole list with the returned page rather than appending
                // to it.
                reviews.clear();
                reviews.addAll((List<ReviewModel>) o);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshListDataEmpty() {
                // An empty answer only hides the bar, so rows from an earlier load stay on screen.
                hideLoadingBar();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                hideLoadingBar();
                // A timeout swaps in the network error view, whose tap runs load again with the
                // same item id.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load();
                    }
                });
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // Only the first visibility triggers a load; onUserVisible does nothing, so later visits
        // keep the current rows until a post succeeds.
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
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", infoID);
        // Always asks for page 1 with 100 rows; nothing here requests further pages.
        params.add("iPageIndex", 1);
        params.add("iPageSize", 100);
        getData.setParams(params);
        getData.beginRefresh();
    }

    private void send() {
        final String text = reviewEt.getText().toString().trim();
        // Login is checked before the text, so a logged-out user is sent to the login screen even
        // when the box is empty.
        if (!userDataUtil.isLogin()) {
            UIHelper.showLoginActivity(getActivity());
            return;
        }
        // Text is trimmed first, so input made only of spaces counts as empty and gets the prompt
        // toast.
        if (TextUtils.isEmpty(text)) {
            UIHelper.showToast(mContext, "请输入跟帖内容");
            return;
        }
        UserInfoModel user = userDataUtil.getUserInfo();
        AppDataHelper helper = AppDataHelper.getAppDataHelper(mContext);
        NftsRequestParams params = new NftsRequestParams();
        // The post is tied to the logged-in user by ID and by the app password kept in the saved
        // user info.
        params.add("p_iUserID", user.getUserID());
        params.add("p_strPwd", user.getStrAPPPwd());
        params.add("iInfoID", infoID);
        params.add("strInfoUrl", getArguments().getString("infourl", ""));
        params.add("strReviewContent", text);
        params.add("iAppID", helper.getAppID());
        params.add("strAppName", helper.getAppName());
        helper.postStringQuery(params, helper.getUrlWithApi(API.ReviewInfoInsertWithAppIDAndAppNameJsonV2), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                reviewEt.setText("");
                UIHelper.showToast(mContext, "发表成功");
                // The reply is parsed as a list of ReviewModel and wrapped in a new ArrayList, so
                // the event's class is ArrayList whatever list type the parser returns.
                EventBus.getDefault().post(new ArrayList<>(JSON.parseArray(result, ReviewModel.class)));
                // Reloads after a successful post so the list shows the server's copy of the new
                // post.
                load();
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(mContext, "发表失败");
            }

            @Override
            public void onQueryTimeout() {
                UIHelper.showNetErrorToast(mContext);
            }

            @Override
            public void onQueryComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getData stays null when initViewsAndEvents never ran, so the check keeps onDestroy from
        // failing in that case.
        if (getData != null) {
            getData.closeListener();
        }
    }
}
