/*
 * The operations a detail-page content view must support: setting the tap listener, filling each
 * section from the models, adding one post at the top, showing the price, and scrolling to the
 * "may like" grid. Callers pass models and never touch views. InfoContentViewHelper implements
 * every method.
 */
package com.miremex.commodity.info_detail.content.inter;

import android.widget.ScrollView;

import com.miremex.commodity.info_detail.content.InfoContentViewHelper;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;

import java.util.List;

/**
 * The views of an item's detail content, filled by InfoContentViewHelperController.
 */
public interface IInfoContentView {
    void setOnInfoContentListener(InfoContentViewHelper.OnInfoContentListener listener);

    void setInfoDetail(InfoDetailModel infoDetailModel);

    /**
     * A null or empty model counts as no posts.
     */
    void setInfoReviewList(InfoDetailModelV32.InfoReview infoReview);

    /** A page of reviews as ReviewModel items. */
    void setInfoReviewList(List reviews);

    void setShareOrderList(InfoDetailModelV32.ShareShoppingInfoList shareOrders);

    void setShareOrderImageCount(int imageCount);

    /**
     * Adds one post to those already shown and raises the count by one.
     */
    void addInfoReview(ReviewModel review);

    /**
     * Prices are in RMB; a zero minimum means one price is shown.
     */
    void setPriceValue(double decMinPrice, double decMaxPrice, double decOriginalPrice, int saleState);

    void setMayLikeList(List<InfoListModel> list);

    /**
     * Shows that the item has no posts.
     */
    void setInfoReviewNodata();

    /**
     * Scrolls the given ScrollView so the "may like" grid is at the top.
     */
    void jumpToMaylike(ScrollView scrollView);
}
