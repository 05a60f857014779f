/*
 * Drives an item detail screen's content view through the IInfoContentView interface. The
 * ViewGroup constructor builds the default helper, then creates two list fetchers and wires their
 * callbacks so that may-like and review results flow back into the helper. setInfoDetailData
 * converts the combined V32 response into an InfoDetailModel, pushes detail, reviews, share orders
 * and image count, and starts the may-like request; onDestroy detaches both fetchers' listeners.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.miremex.commodity.info_detail.content.inter.IInfoContentView;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.impl.GetInfoReviewListNetData;
import com.miremex.common.util.nfts.net.impl.GetMayLikeInfoListNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 非常有必要执行onDestroy函数：结束网络请求监听
 */
public class InfoContentViewHelperController {
    private IInfoContentView helper;
    private  GetInfoReviewListNetData getInfoReviewListNetData;

    /**
     * Stores the listener and forwards it to the helper at once; both constructors assign helper
     * before this can be called.
     */
    public void setOnInfoContentListener(InfoContentViewHelper.OnInfoContentListener onInfoContentListener) {
        this.onInfoContentListener = onInfoContentListener;
        helper.setOnInfoContentListener(onInfoContentListener);
    }

    private InfoContentViewHelper.OnInfoContentListener onInfoContentListener;
    private GetMayLikeInfoListNetData getMayLikeInfoListNetData;
    private Context mContext;

    public InfoContentViewHelperController(ViewGroup parentView) {
        // Delegating first sets helper before the fetchers are created and their listeners
        // registered, so callbacks always have a helper to write to.
        this(new InfoContentViewHelper(parentView));
        mContext=parentView.getContext();
        getInfoReviewListNetData=new GetInfoReviewListNetData(mContext);
        getMayLikeInfoListNetData=new GetMayLikeInfoListNetData(mContext);
        initListener();
    }

    public void setInfoDetailData(InfoDetailModelV32 infoDetailModel){
        InfoDetailModelV32.InfoData.InfoDataResult infoDetailData=infoDetailModel.getGetInfoData().getResult();
        // The V32 detail result is wrapped into an InfoDetailModel because the helper's
        // setInfoDetail and refreshMaylikeData both work on that type.
        InfoDetailModel infoDetailModel1=new InfoDetailModel();
        infoDetailModel1.setInfoDataResult(infoDetailData);
        helper.setInfoDetail(infoDetailModel1);
        //猜你喜欢的数据
        refreshMaylikeData(infoDetailModel1);
        // Reviews, share orders and the share-order image count come straight from the V32
        // response, while the may-like list arrives later through the fetcher callback.
        helper.setInfoReviewList(infoDetailModel.getGetInfoReview());
        helper.setShareOrderList(infoDetailModel.getGetShareShoppingInfoListByInfoID());
        helper.setShareOrderImageCount(infoDetailModel.getImageaCount().getImageaCountResult());
    }

    /**
     * Refreshes only reviews and share orders, leaving detail, price and may-like content as they
     * are.
     */
    public void setInfo(InfoDetailModelV32 infoDetailModel){
        helper.setInfoReviewList(infoDetailModel.getGetInfoReview());
        helper.setShareOrderList(infoDetailModel.getGetShareShoppingInfoListByInfoID());
    }

    public void setInfoReviewData() {

    }

    public void loadInfoDetatilData(int infoID) {


    }
    public void newReviewInfo(ArrayList<ReviewModel> models){
        // Null or empty lists are ignored and only the first model is added, so a list of three
        // reviews adds just the one at index 0.
        if(helper!=null&&models!=null&&models.size()>0)
            helper.addInfoReview(models.get(0));
    }
    public void setPriceValue(double decMinPrice,double decMaxPrice,double decOriginalPrice,int sale_state){
        // Skipped silently when no helper is set.
        if(helper!=null)
            helper.setPriceValue(decMinPrice,decMaxPrice,decOriginalPrice,sale_state);
    }
    private void initListener() {
        getMayLikeInfoListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object obj) {
                // The success payload is cast to a list of InfoListModel; any other type would
                // throw ClassCastException here.
                List<InfoListModel> maylikelist= (ArrayList<InfoListModel>)obj;
                helper.setMayLikeList(maylikelist);
            }

            // Empty and timeout results for may-like leave the current list unchanged.
            @Override
            public void onRefreshListDataEmpty() {
            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
        getInfoReviewListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object obj) {
                // A successful review load replaces the shown list, while an empty result switches
                // the helper to its no-data state.
                helper.setInfoReviewList((List)obj);
            }

            @Override
            public void onRefreshListDataEmpty() {
                helper.setInfoReviewNodata();
            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
    }

    private void refreshMaylikeData(InfoDetailModel infoDetailModel) {
        String tempcaturl = infoDetailModel.getCatUrl();
        if (!TextUtils.isEmpty(tempcaturl)
                && tempcaturl.contains(",")) {
            String[] caturlarray = tempcaturl.split(",");
            for (String acaturl : caturlarray) {
                if (!TextUtils.isEmpty(acaturl)) {
                    break;
                }
            }
        }
        // The request is keyed by the converted model's info ID; the remaining arguments are the
        // same on every call.
        getMayLikeInfoListNetData.refresh(infoDetailModel.getInfoID(), 0, 0,
                32, "", "");
    }
    public void onDestroy(){
        getInfoReviewListNetData.closeListener();
        getMayLikeInfoListNetData.closeListener();
    }

    /**
     * Sets only the helper; used on its own, this constructor creates no fetchers and registers no
     * listeners.
     */
    public InfoContentViewHelperController(IInfoContentView helper) {
        this.helper = helper;
    }

    public void jumpToMayLike(ScrollView scrollView){
        // Scrolling to the may-like section is left to the helper, using the caller's ScrollView.
        helper.jumpToMaylike(scrollView);
    }
}
