/*
 * Drives the sku picker for an item. A logged-in user's request loads the item's tag data, then
 * opens a CommodityTagSelectPop at the bottom of the window. The pop's confirm result goes one of
 * two ways: it is posted to the cart, or it is packed as JSON for the listener to open bill
 * confirmation. The listener is told about each stage: before loading, when shown, when hidden,
 * and when a cart add succeeds. pop holds the current popup so hide can dismiss it.
 */
package com.miremex.buy.commodity_select;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.impl.GetInfoWithCommodityTagListQueryNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.Interface.StringDataListener;

/**
 * Loads an item's skus and shows the picker. The chosen sku goes into the cart (AddCartV2) or, for
 * buy now, to the listener's toBillConfirm as {"iInfoID","strSku","iQuantity"}. Both need a login.
 * The last flag of showSelectView is always false in the callers and not read.
 */
public class CommodityTagSelectController {
    private final Activity activity;
    private CommodityTagSelectPop pop;
    /**
     * Must be set before showSelectView, which calls it without a null check.
     */
    private CommodityTagSelectPop.CommodityTagSelectViewListenter listener;

    public CommodityTagSelectController(Activity activity) {
        this.activity = activity;
    }

    public void setCommodityTagSelectViewListenter(CommodityTagSelectPop.CommodityTagSelectViewListenter listener) {
        this.listener = listener;
    }

    /**
     * catUrl and infoUrl are only used for the cart request; null values are sent as empty
     * strings.
     */
    public void showSelectView(final int infoID, final String catUrl, final String infoUrl, final boolean isAddCart, boolean unused) {
        // Logged-out users are sent to login and no request is made, so the listener gets no
        // onPrepareShow.
        if (!UserDataUtil.getInstance(activity).isLogin()) {
            UIHelper.showLoginActivity(activity);
            return;
        }
        // Called before the network load so the caller can show progress.
        listener.onPrepareShow();
        new GetInfoWithCommodityTagListQueryNetData(activity).getData(infoID, new OnBeanDataListener<CommodityTagSelectBean>() {
            @Override
            public void onSuccess(CommodityTagSelectBean bean) {
                // A new pop is built each time the data arrives, replacing the reference hide
                // uses.
                pop = new CommodityTagSelectPop(activity, bean, isAddCart, new CommodityTagSelectPop.OnConfirmListener() {
                    @Override
                    public void onConfirm(String strSku, int quantity) {
                        if (isAddCart) {
                            addCart(infoID, catUrl, infoUrl, strSku, quantity);
                        } else {
                            // Ordered JSON keeps the key order. Item 12 with sku "a,b" and
                            // quantity 2 gives {"iInfoID":12,"strSku":"a,b","iQuantity":2}.
                            listener.toBillConfirm(new JSONObject(true).fluentPut("iInfoID", infoID).fluentPut("strSku", strSku)
                                    .fluentPut("iQuantity", quantity).toJSONString());
                        }
                    }
                });
                // Every dismissal, whether by outside touch or by hide after a cart add, reaches
                // onHide.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        listener.onHide();
                    }
                });
                // Anchored to the decor view so it sits at the bottom of the whole window.
                pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                listener.onShow();
            }

            @Override
            public void onTimeout() {
                UIHelper.showNetErrorToast(activity);
            }

            @Override
            public void onEmpty() {
                UIHelper.showToast(activity, "该商品暂无规格");
            }

            @Override
            public void onMessage(String message) {
                UIHelper.showToast(activity, message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void addCart(int infoID, String catUrl, String infoUrl, String strSku, int quantity) {
        // The user info is read when the request is sent; the login check happened earlier in
        // showSelectView.
        UserInfoModel user = UserDataUtil.getInstance(activity).getUserInfo();
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", user.getUserID());
        params.add("p_strPwd", user.getStrAPPPwd());
        params.add("iInfoID", infoID);
        params.add("strSku", strSku);
        params.add("iQuantity", quantity);
        params.add("strCatUrl", catUrl == null ? "" : catUrl);
        params.add("strInfoUrl", infoUrl == null ? "" : infoUrl);
        AppDataHelper helper = AppDataHelper.getAppDataHelper(activity);
        helper.postStringQuery(params, helper.getUrlWithApi(API.AddCartV2), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                JSONObject r = JSON.parseObject(result);
                // iResultCode 0 closes the picker before reporting success. Any other code leaves
                // it open and shows the server's description.
                if (r.getIntValue("iResultCode") == 0) {
                    hide();
                    listener.onAddCartSuccess();
                } else {
                    UIHelper.showToast(activity, r.getString("strResultDescription"));
                }
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(activity, "加入购物车失败");
            }

            @Override
            public void onQueryTimeout() {
                UIHelper.showNetErrorToast(activity);
            }

            @Override
            public void onQueryComplete() {
            }
        });
    }

    /**
     * Safe to call before any pop exists or after it was dismissed.
     */
    public void hide() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
}
