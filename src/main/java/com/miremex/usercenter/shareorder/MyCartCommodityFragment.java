/*
 * Shows the user's items from one list endpoint in a grid with pull-to-refresh and load-more. A
 * UserListNetData built on getApi's endpoint does the fetching and returns results through the
 * base fragment's array callback. Whenever the page becomes visible, it refreshes if the user is
 * logged in and otherwise shows the empty view. What a tap and the checkout button do depends on
 * whether the current host is MyShareCommodityActivity.
 */
package com.miremex.usercenter.shareorder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.R;
import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.API;
import com.miremex.library.model.InfoListModel;
import com.miremex.usercenter.UserListNetData;

/**
 * The items in the user's cart, in two columns, loaded each time the page is shown. As the 购物车
 * tab an item opens its page and 结算 opens the bill for the cart; inside MyShareCommodityActivity
 * a tap picks the item. Subclasses list other items of the user (getApi).
 */
public class MyCartCommodityFragment extends BaseRecyclerViewFragment<InfoListModel, Activity> {
    /**
     * Created in initViewsAndEvents, which must run before beginRefresh or beginLoadMore;
     * onDestroy checks it for null in case that never happened.
     */
    private UserListNetData<InfoListModel> net;

    protected String getApi() {
        return API.GetCartCommodityListQuery;
    }

    /**
     * Checked at each use rather than stored, so it follows the current host; before attach
     * getActivity is null and this returns false.
     */
    private boolean isPicker() {
        return getActivity() instanceof MyShareCommodityActivity;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycart;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // getApi is overridable, so a subclass's endpoint is used here.
        net = new UserListNetData<>(mContext, getApi(), InfoListModel.class);
        net.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
        View checkout = contentView.findViewById(R.id.checkout_bn_mycart);
        // The checkout button shows only outside the picker; a user who is not logged in is sent
        // to login instead of the bill.
        checkout.setVisibility(isPicker() ? View.GONE : View.VISIBLE);
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDataUtil.isLogin()) {
                    UIHelper.showBillConfirmActivityV3(getActivity(), null);
                } else {
                    UIHelper.showLoginActivity(getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (net != null) {
            // Releases the net helper's listener when the fragment is destroyed; skipped if the
            // views were never set up.
            net.closeListener();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The first showing is handled the same as later ones.
        onUserVisible();
    }

    @Override
    protected void onUserVisible() {
        if (userDataUtil.isLogin()) {
            onRefresh();
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void beginRefresh() {
        net.refresh();
    }

    @Override
    public void beginLoadMore() {
        net.loadMore();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, one item per span.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        CommodityGridAdapter adapter = new CommodityGridAdapter(mContext, getListDatas());
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void setAdapterListener() {
        ((CommodityGridAdapter) mAdapter).setOnCommodityClickListener(new OnCommodityClickListener<InfoListModel>() {
            @Override
            public void onClick(InfoListModel m) {
                // In the picker, the item's ID, title and main image go back as a
                // ShareCommodityInfo; elsewhere the item's detail page opens with the cart as its
                // order source.
                if (isPicker()) {
                    ((MyShareCommodityActivity) getActivity())
                            .selectCommodity(new ShareCommodityInfo(m.getInfoID(), m.getInfoTitle(), m.getMainImage()));
                } else {
                    UIHelper.showInfoDetailActivity(getActivity(), m.getInfoID(), m.getInfoType(), OrderSourceUtil.SourceType.CARTCOMMODITY);
                }
            }
        });
    }
}
