/*
 * Builds and fills the content part of an item's detail page. The constructor inflates the detail
 * layout into the given parent, hides the old detail container and appends a two-column "may like"
 * grid. It routes all taps to one OnInfoContentListener through onClick or the list item
 * listeners. The setters then fill each section from the models. Taps are ignored until both
 * setOnInfoContentListener and setInfoDetail have been called, since onClick and the share-order
 * and grid handlers check for a listener and onClick also needs the item data. Posts are kept in
 * an InfoReview model so that addInfoReview can put a new post first and redraw through the same
 * path as a full list.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.info_detail.InfoDetailFragmentV34;
import com.miremex.commodity.info_detail.content.inter.IInfoContentView;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.Const;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;
import com.miremex.library.widget.MyScrollGridView;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.widget.viewpager.SquareViewPagerWithDot;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The content of an item's detail (images, title, price, mall, text, reviews, share orders and a
 * "may like" grid) in the detail page's layout, inflated into the given parent view.
 */
public class InfoContentViewHelper implements IInfoContentView, View.OnClickListener {

    /** Taps on the content: the detail page's listener. */
    public interface OnInfoContentListener extends com.miremex.commodity.info_detail.content.inter.OnInfoContentListener {
    }

    /**
     * Context of the parent view; used for inflation and for every adapter created here.
     */
    private final Context mContext;
    private final View root;
    private final ListView review_lv;
    private final HorizontalListView shareOrder_lv;
    private final MyScrollGridView maylike_gv;
    private final ReviewAdapter reviewAdapter;
    private final ShareOrderThumbAdapter shareOrderAdapter;
    private OnInfoContentListener listener;
    /**
     * Set by setInfoDetail; onClick needs it for ids and URLs and returns early while it is null.
     */
    private InfoDetailModelV32.InfoData.InfoDataResult info;
    /**
     * Holds the last non-empty post list, so that addInfoReview adds to it instead of starting
     * over.
     */
    private InfoDetailModelV32.InfoReview infoReview;

    public InfoContentViewHelper(ViewGroup parentView) {
        mContext = parentView.getContext();
        // Inflated with attachToRoot false so the layout params come from the parent, then
        // attached by the explicit addView below.
        root = LayoutInflater.from(mContext).inflate(R.layout.fragment_info_detail_old, parentView, false);
        parentView.addView(root);
        root.findViewById(R.id.drag_tips_tv_info_detail_old).setVisibility(View.GONE);
        root.findViewById(R.id.container_shangpinxiangqing_old).setVisibility(View.GONE);
        root.findViewById(R.id.container_shangpinxiangqing_new).setVisibility(View.VISIBLE);
        review_lv = (ListView) root.findViewById(R.id.lv_pinglun);
        // The review and share-order adapters start empty; their setList methods fill them later.
        reviewAdapter = new ReviewAdapter(mContext, null);
        review_lv.setAdapter(reviewAdapter);
        shareOrder_lv = (HorizontalListView) root.findViewById(R.id.hlv_xianguanshaidan);
        shareOrderAdapter = new ShareOrderThumbAdapter(mContext, null);
        shareOrder_lv.setAdapter(shareOrderAdapter);
        // Built in code and added as the last child of root, so root has to be a ViewGroup for the
        // cast below to work.
        maylike_gv = new MyScrollGridView(mContext, null);
        maylike_gv.setNumColumns(2);
        // Not focusable, so the grid does not take focus when the page is laid out.
        maylike_gv.setFocusable(false);
        ((ViewGroup) root).addView(maylike_gv);
        // The same onClick handles these six views and tells them apart by view id.
        for (int id : new int[]{R.id.tv_mall_all, R.id.container_tuihuo, R.id.container_shangpinyuanlianjie,
                R.id.btn_biyougentie, R.id.btn_daoshoupingjia, R.id.container_fatie}) {
            root.findViewById(id).setOnClickListener(this);
        }
        review_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on any post acts like a tap on the 比友跟帖 button, opening the full post
                // page.
                onClick(root.findViewById(R.id.btn_biyougentie));
            }
        });
        shareOrder_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The item id is the tapped share order's iSSID, read from the adapter at that
                    // position.
                    listener.showShareOrderActivity(shareOrderAdapter.getItem(position).getiSSID());
                }
            }
        });
        maylike_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The grid's adapter is replaced by each setMayLikeList, so the item is read
                    // from whatever adapter is current.
                    listener.showInfoDetailActivity(((InfoListModel) parent.getAdapter().getItem(position)).getInfoID());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (listener == null || info == null) {
            return;
        }
        int id = v.getId();
        // The mall tap does nothing when the item has no mall.
        if (id == R.id.tv_mall_all && info.getMall() != null) {
            listener.showMallInfoListActivity(info.getMall().getStrMallName(), info.getMall().getStrMallUrl());
        } else if (id == R.id.container_tuihuo) {
            listener.showTuiHuangHuoGuiZe();
        } else if (id == R.id.container_shangpinyuanlianjie) {
            listener.showWebViewActivity(info.getStrRedirectUrl());
        } else if (id == R.id.btn_daoshoupingjia) {
            listener.showCommodityReviewActivity(info.getiInfoID(), info.getStrInfoUrl());
        } else if (id == R.id.btn_biyougentie || id == R.id.container_fatie) {
            listener.showInfoReviewAtivity(info.getiInfoID(), info.getStrInfoUrl(), info.getiIsPurchasing());
        }
    }

    private TextView text(int id) {
        return (TextView) root.findViewById(id);
    }

    @Override
    public void setOnInfoContentListener(OnInfoContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void setInfoDetail(InfoDetailModel infoDetailModel) {
        // Stored before anything is drawn, so taps work from here on.
        info = infoDetailModel.getInfoDataResult();
        final String image = info.getStrMainImage();
        SquareViewPagerWithDot pager = (SquareViewPagerWithDot) root.findViewById(R.id.pager_with_dot_info_detail_old);
        // The pager gets just the main image; tapping any page opens that one image in the dialog.
        pager.setImageUrls(Collections.singletonList(image));
        pager.setOnPageClickListener(new SquareViewPagerWithDot.OnPageClickListener() {
            @Override
            public void onPageClick(int page) {
                if (listener != null) {
                    listener.showImageDialog(image);
                }
            }
        });
        text(R.id.tv_info_title_info_detail_old).setText(info.getStrInfoTitle());
        text(R.id.tv_nickname_info_detail_old).setText(info.getUser() == null ? "" : info.getUser().getStrNickname());
        text(R.id.tv_update_time_info_detail_old).setText(TimeFormatUtil.FormatTimeWithT(info.getDtUpdateTime()));
        // When both RMB prices are 0, the item's own price text is shown as given and the
        // original-price view is left as it is. Example: min 0 and max 0 shows
        // getStrCommodityPrice(); min 0 and max 12 goes to setPriceValue and shows "￥12.00".
        if (info.getDecMinPriceRMB() == 0 && info.getDecMaxPriceRMB() == 0) {
            text(R.id.tv_info_price_info_detail_old).setText(info.getStrCommodityPrice());
        } else {
            setPriceValue(info.getDecMinPriceRMB(), info.getDecMaxPriceRMB(), info.getDecOrginalPriceRMB(), info.getBtSaleStatus());
        }
        // The mall row is hidden both when there is no mall and when its name is empty; the name
        // is shown as HTML.
        boolean noMall = info.getMall() == null || TextUtils.isEmpty(info.getMall().getStrMallName());
        root.findViewById(R.id.mall_layout_info_detail_old).setVisibility(noMall ? View.GONE : View.VISIBLE);
        if (!noMall) {
            text(R.id.tv_gonghuoshang).setText(Html.fromHtml(info.getMall().getStrMallName()));
        }
        boolean hasRemark = !TextUtils.isEmpty(info.getStrEditorRemark());
        root.findViewById(R.id.container_xiaobianpingyu).setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        // The remark text is set even when its container is hidden.
        text(R.id.tv_xiaobianpingyu).setText(info.getStrEditorRemark());
        root.findViewById(R.id.brand_layout_info_detail_old).setVisibility(View.GONE);
        // Null content becomes empty text; anything else is shown as HTML.
        text(R.id.tv_content).setText(info.getStrInfoContent() == null ? "" : Html.fromHtml(info.getStrInfoContent()));
    }

    @Override
    public void setInfoReviewList(InfoDetailModelV32.InfoReview infoReview) {
        // A null model, a null result list and an empty one all lead to the no-data state, and the
        // stored list is not replaced.
        if (infoReview == null || infoReview.getResult() == null || infoReview.getResult().isEmpty()) {
            setInfoReviewNodata();
            return;
        }
        this.infoReview = infoReview;
        review_lv.setVisibility(View.VISIBLE);
        // The button shows the total from getRowscount(), which can be larger than the up to 5
        // posts the adapter keeps.
        text(R.id.btn_biyougentie).setText("比友跟帖 " + infoReview.getRowscount());
        reviewAdapter.setList(infoReview);
    }

    @Override
    public void setInfoReviewList(List reviews) {
        InfoDetailModelV32.InfoReview infoReview = new InfoDetailModelV32.InfoReview();
        infoReview.setResult(new ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult>());
        // Each element is cast to ReviewModel, so the list must hold only that type.
        for (Object review : reviews) {
            infoReview.getResult().add(toResult((ReviewModel) review));
        }
        // The count is the size of this page, not a server total. For example, 3 posts give "比友跟帖
        // 3".
        infoReview.setRowscount(reviews.size());
        setInfoReviewList(infoReview);
    }

    private static InfoDetailModelV32.InfoReview.InfoReviewResult toResult(ReviewModel review) {
        // reviewModelTransfer takes a list, so the single review is wrapped in a one-element list
        // and converted through it.
        return InfoDetailFragmentV34.reviewModelTransfer(new ArrayList<>(Collections.singletonList(review)));
    }

    @Override
    public void setShareOrderList(InfoDetailModelV32.ShareShoppingInfoList shareOrders) {
        boolean empty = shareOrders == null || shareOrders.getResult() == null || shareOrders.getResult().isEmpty();
        // With no share orders the whole section is hidden and the adapter keeps its previous
        // list.
        root.findViewById(R.id.shaidan_layout_info_detail_old).setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            shareOrderAdapter.setList(shareOrders);
        }
    }

    @Override
    public void setShareOrderImageCount(int imageCount) {
        shareOrderAdapter.setShareOrderImageCount(imageCount);
    }

    /** Puts a new review first; the list keeps the last 5. */
    @Override
    public void addInfoReview(ReviewModel review) {
        // Starts an empty model when no non-empty list has been set yet, so the first post can
        // still be added.
        if (infoReview == null) {
            infoReview = new InfoDetailModelV32.InfoReview();
            infoReview.setResult(new ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult>());
        }
        // Inserted at index 0 and counted, so the adapter's first 5 are the newest. For example, a
        // count of 12 becomes "比友跟帖 13".
        infoReview.getResult().add(0, toResult(review));
        infoReview.setRowscount(infoReview.getRowscount() + 1);
        // Goes through setInfoReviewList, which shows the list again and updates the button text.
        setInfoReviewList(infoReview);
    }

    /** "￥min~max" (one price when they are equal or min is 0), the struck original price when above both, and the sale state. */
    @Override
    public void setPriceValue(double decMinPrice, double decMaxPrice, double decOriginalPrice, int saleState) {
        DecimalFormat f = new DecimalFormat("#.00");
        // Example: min 0 and max 25 gives "￥25.00"; min 10 and max 10 gives "￥10.00"; min 10 and
        // max 20 gives "￥10.00~20.00".
        String price = decMinPrice == 0 || decMinPrice == decMaxPrice ? "￥" + f.format(decMinPrice == 0 ? decMaxPrice : decMinPrice)
                : "￥" + f.format(decMinPrice) + "~" + f.format(decMaxPrice);
        if (saleState == Const.SaleStatus.SOLDOUT) {
            price += " 已售罄";
        } else if (saleState == Const.SaleStatus.EXPIRE) {
            price += " 已过期";
        }
        text(R.id.tv_info_price_info_detail_old).setText(price);
        TextView original = text(R.id.tv_info_orig_price_info_detail_old);
        // Example: with min 10 and max 20, an original price of 25 is shown and 15 is hidden. The
        // text and strike-through are set either way.
        boolean showOriginal = decOriginalPrice > decMinPrice && decOriginalPrice > decMaxPrice;
        original.setVisibility(showOriginal ? View.VISIBLE : View.GONE);
        original.setText("￥" + f.format(decOriginalPrice));
        original.getPaint().setStrikeThruText(true);
    }

    @Override
    public void setMayLikeList(List<InfoListModel> list) {
        // Each call makes a new adapter over the given list.
        maylike_gv.setAdapter(new MultiColumnListAdapter(mContext, list));
    }

    @Override
    public void setInfoReviewNodata() {
        review_lv.setVisibility(View.GONE);
        // Hides the list and shows 暂无 on the button, but keeps the stored post model.
        text(R.id.btn_biyougentie).setText("比友跟帖 暂无");
    }

    @Override
    public void jumpToMaylike(ScrollView scrollView) {
        // root's top is measured in the parent view and the grid's top in root, so the sum is the
        // grid's top within the parent view; this matches the scroll offset when that parent is
        // the ScrollView's content starting at 0.
        scrollView.smoothScrollTo(0, root.getTop() + maylike_gv.getTop());
    }
}
