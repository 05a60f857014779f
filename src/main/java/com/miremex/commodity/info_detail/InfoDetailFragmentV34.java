/*
 * Shows one item's detail page: a square image pager, title, author and time, price, mall, editor
 * remark, brand, item body, reviews and related share orders, all filled from one
 * InfoDetailModelV32. setInfoDetailModelV32 must be called before initViewsAndEvents; it stores
 * the model and picks the old or new format from the info type. initViewsAndEvents then fills each
 * section in turn and wires the click handlers through setListener. Navigation is handed to an
 * OnInfoContentListener, and clicks do nothing while none is set. Reviews posted on EventBus are
 * prepended to the stored review list, and the review list view is rebuilt.
 */
package com.miremex.commodity.info_detail;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.info_detail.content.ReviewAdapter;
import com.miremex.commodity.info_detail.content.ShareOrderThumbAdapter;
import com.miremex.commodity.info_detail.content.inter.OnInfoContentListener;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.ReviewModel;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.widget.viewpager.SquareViewPagerWithDot;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Views come from the injected fields and fill once per initViewsAndEvents call. The lifecycle
 * visibility hooks below do no work.
 */
public class InfoDetailFragmentV34 extends BaseFragmentV2 {

    // 标记是否为新版指导
    boolean isNewInfoDetail = false;

    @InjectView(R.id.nickname_and_updatatime)
    ViewGroup nickNameAndUpdateTime_layout;
    @InjectView(R.id.pager_with_dot_info_detail_old)
    SquareViewPagerWithDot imagePager;
    @InjectView(R.id.tv_info_title_info_detail_old)
    TextView infoTitle_tv;
    @InjectView(R.id.tv_nickname_info_detail_old)
    TextView nickName_tv;
    @InjectView(R.id.tv_update_time_info_detail_old)
    TextView updateTime_tv;
    @InjectView(R.id.iv_tuijianren_info_detail_old)
    ImageView tuijianren_iv;
    @InjectView(R.id.tv_info_price_info_detail_old)
    TextView price_tv;
    @InjectView(R.id.tv_info_orig_price_info_detail_old)
    TextView original_price_tv;
    @InjectView(R.id.mall_layout_info_detail_old)
    ViewGroup mall_layout;// 商家布局
    @InjectView(R.id.iv_country_flag)
    ImageView country_flag_iv;// 商家国旗
    @InjectView(R.id.tv_gonghuoshang)
    TextView mallName_tv;
    @InjectView(R.id.container_xiaobianpingyu)
    ViewGroup containerXiaobianPingyu;// 小编评语容器
    @InjectView(R.id.tv_xiaobianpingyu)
    TextView tvXiaobianPingyu;
    @InjectView(R.id.brand_layout_info_detail_old)
    ViewGroup brand_layout;// 品牌布局
    @InjectView(R.id.iv_brand)
    ImageView brand_iv;
    @InjectView(R.id.tv_brand)
    TextView brand_tv;
    @InjectView(R.id.tv_brand_intro)
    TextView brand_info_tv;

    @InjectView(R.id.container_shangpinxiangqing_old)
    ViewGroup containerShangpinXiangqingOld;// 商品详情容器
    @InjectView(R.id.wv_content_info_detail_old)
    WebView webView;

    @InjectView(R.id.container_shangpinxiangqing_new)
    ViewGroup containerShangpinXiangqingNew;// 新版商品详情容器

    @InjectView(R.id.container_ll_images)
    LinearLayout containerImages;

    @InjectView(R.id.container_fatie)
    View writeReview;// 发帖
    @InjectView(R.id.lv_pinglun)
    ListView review_lv;
    @InjectView(R.id.btn_biyougentie)
    TextView biyougentie_tv;
    @InjectView(R.id.btn_daoshoupingjia)
    TextView daoshoupingjia_tv;

    @InjectView(R.id.shaidan_layout_info_detail_old)
    ViewGroup shareOrder_layout;
    @InjectView(R.id.hlv_xianguanshaidan)
    HorizontalListView shareOrder_lv;

    @InjectView(R.id.tv_mall_all)
    View all_mall_tv;// 商家全部按钮
    @InjectView(R.id.container_tuihuo)
    ViewGroup tuihuoguize_layout;// 退货规则
    @InjectView(R.id.container_shangpinyuanlianjie)
    ViewGroup shangpinlianjie_layout;// 商品原链接
    @InjectView(R.id.tv_brand_all)
    View all_brand_tv;// 品牌全部按钮
    @InjectView(R.id.drag_tips_tv_info_detail_old)
    TextView drag_tips_tv;// 小贴士

    /**
     * Read when a pager page is clicked and by showImages, not captured. A list that
     * displayImagesInPager swaps in is therefore what both of them use.
     */
    private ArrayList<String> images;
    /**
     * Cached from the model in initViewsAndEvents. The review click handlers read it, so they
     * depend on that step having run.
     */
    private InfoDetailModelV32.InfoData.InfoDataResult infoDataResult;

    private InfoDetailModelV32 infoDetailModelV32;

    /**
     * Optional. Each handler checks it for null before calling through.
     */
    private OnInfoContentListener onInfoContentListener;

    /**
     * Info type 7 marks the new format; any other value, e.g. 3, selects the old one. Calling this
     * again later only updates the model and flag; the views are not filled again.
     */
    public void setInfoDetailModelV32(InfoDetailModelV32 infoDetailModelV32) {
        this.infoDetailModelV32 = infoDetailModelV32;
        if (infoDetailModelV32.getGetInfoData().getResult().getInfoType() == 7) {
            // 标记是否为新版指导
            isNewInfoDetail = true;
        } else {
            isNewInfoDetail = false;
        }
    }

    public void setOnInfoContentListener(OnInfoContentListener onInfoContentListener) {
        this.onInfoContentListener = onInfoContentListener;
    }

    @Override
    protected int getContentViewLayoutID() {
        // This single layout holds the views for both formats; the unused old-body container is
        // hidden in the new format.
        return R.layout.fragment_info_detail_old;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Without a model nothing is filled, no click handlers are set and no EventBus
        // subscription is made.
        if (infoDetailModelV32 != null) {

            // 注册EventBus用于接收评论
            EventBus.getDefault().register(this);

            // Cached here so that setListener's handlers and the other setters can read it without
            // walking the model again.
            infoDataResult = infoDetailModelV32.getGetInfoData().getResult();
            // 轮播图高度
            ViewGroup.LayoutParams layoutParams = imagePager.getLayoutParams();
            // Makes the pager square at full screen width, e.g. a 1080 px wide screen gives a 1080
            // x 1080 pager.
            layoutParams.width = GlobalContext.getInstance().getScreenWidth();
            layoutParams.height = layoutParams.width;
            imagePager.setLayoutParams(layoutParams);
            images = new ArrayList<String>();
            // Old format shows only the main image. New format splits the comma-separated array,
            // which also replaces images and sets it on the pager.
            if (!isNewInfoDetail) {
                images.add(infoDataResult.getStrMainImage());
            } else {
                displayImagesInPager(infoDataResult.getStrImageArray());
            }

            // For the new format this sets the same list a second time. For the old format it is
            // the only place the pager gets its list.
            imagePager.setImageUrls(images);
            imagePager.setOnPageClickListener(new SquareViewPagerWithDot.OnPageClickListener() {
                @Override
                public void onPageClick(int page) {
                    // The tapped page index is passed to the zoom screen together with the current
                    // list, so the zoom opens on that same image.
                    log("page: " + page);
                    UIHelper.showPagerImageZoom(getActivity(), images, page);
                }
            });
            // 设置标题
            infoTitle_tv.setText(infoDataResult.getStrInfoTitle());

            // Tests type 7 directly, the same condition that set isNewInfoDetail. New-format items
            // hide the author and time row completely.
            if (infoDataResult.getInfoType() == 7) {
                nickNameAndUpdateTime_layout.setVisibility(View.GONE);
            } else {
                // 设置推荐人昵称
                String nickname = infoDataResult.getUser().getStrNickname();
                // Falls back to the editor's name when the user nickname is empty.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = infoDataResult.getEditor().getStrEditorName();
                }
                // When both names are empty only the icon is hidden. nickName_tv keeps whatever
                // text the layout gives it.
                if (TextUtils.isEmpty(nickname)) {
                    tuijianren_iv.setVisibility(View.GONE);
                } else {
                    nickName_tv.setText(nickname);
                }
                // 设置时间
                updateTime_tv.setText(TimeFormatUtil.FormatTimeWithT(infoDataResult.getDtUpdateTime()));
            }

            // 设置价格
            if (infoDataResult.getDecMinPriceRMB() == 0 && infoDataResult.getDecMaxPriceRMB() == 0) {
                // When both RMB bounds are zero, the price string from the server is shown as is,
                // and the original-price view is left as the layout has it.
                price_tv.setText(infoDataResult.getStrCommodityPrice());
            } else {
                // Otherwise the numeric bounds are formatted by setPriceValue, which also decides
                // whether the struck-through original price appears.
                double decOrginalPriceRMB = infoDataResult.getDecOrginalPriceRMB();
                double decMinPriceRMB = infoDataResult.getDecMinPriceRMB();
                double decMaxPriceRMB = infoDataResult.getDecMaxPriceRMB();
                setPriceValue(decMinPriceRMB, decMaxPriceRMB, decOrginalPriceRMB);
                DebugUtil.i("setPriceValue");
            }


            // 商家信息整个布局是否显示
            if (TextUtils.isEmpty(infoDataResult.getMall().getStrMallName())) {
                // An empty mall name hides the whole mall section, so the flag and name are never
                // set.
                mall_layout.setVisibility(View.GONE);
            } else {
                // Nation value 1 uses a fixed local drawable. Any other value loads an icon whose
                // address is built from getBtCountry(), passing icon_plane_black as the
                // placeholder image.
                if (infoDataResult.getBtInfoNation() == 1) {
                    country_flag_iv.setImageResource(R.drawable.icon_truck_black);
                } else {
                    ImageLoader.getImageLoader(mContext).loadImageWithPlaceholderImage("http://pic.shop.example/country_icon/" + infoDataResult.getBtCountry() + "icon.jpg", R.drawable.icon_plane_black, country_flag_iv);
                }
                // The name goes through Html.fromHtml, so any markup or entities in it render
                // instead of showing as raw text.
                mallName_tv.setText(Html.fromHtml(infoDataResult.getMall().getStrMallName()));
            }

            // 小编评语
            /**
             * <p> 拿到数据后填充到容器内
             * <p> 如果数据为空则不显示
             */
            if (isNewInfoDetail) {// 如果是新版指导
                // Shown only for the new format and only when the remark is not null per
                // StringUtil.isNull. Otherwise the container keeps the visibility the layout gives
                // it.
                String strXiaobianPingyu = infoDataResult.getStrEditorRemark();
                if (!StringUtil.isNull(strXiaobianPingyu)) {
                    containerXiaobianPingyu.setVisibility(View.VISIBLE);
                    tvXiaobianPingyu.setText(strXiaobianPingyu);
                }
            }

            // 品牌信息整个布局显示
            InfoDetailModelV32.BrandData brandData = infoDetailModelV32.getGetInfoBrandData();
            // Missing brand data, or data without a result, hides the whole brand section.
            if (brandData == null || brandData.getResult() == null) {// 无品牌数据则隐藏品牌布局
                brand_layout.setVisibility(View.GONE);
            } else {
                ImageLoader.getImageLoader(mContext).loadImage(brandData.getResult().getStrBrandLogo(), brand_iv);
                brand_tv.setText(brandData.getResult().getStrBrandName());
                brand_info_tv.setText(brandData.getResult().getStrBrandDes());
            }

            // 商品详情赋值
            setInfoContent();

            // Relies on images having been filled by displayImagesInPager above. It only adds
            // views when there are at least two images.
            if (isNewInfoDetail) {// 如果是新版指导，显示图1以外的图片
                showImages();
            }

            // 设置比友跟帖
            InfoDetailModelV32.InfoReview infoReview = infoDetailModelV32.getGetInfoReview();
            // A null review block leaves the review section as laid out. Otherwise it fills the
            // counts and the list and stores the block for addInfoReview.
            setInfoReview(infoReview);

            // 设置相关晒单
            InfoDetailModelV32.ShareShoppingInfoList shareShoppingInfoList = infoDetailModelV32.getGetShareShoppingInfoListByInfoID();
            // Hides the share-order section when there is nothing to show. Otherwise it creates
            // the adapter that the item click handler below reads.
            setShareOrderView(shareShoppingInfoList);

            // Runs last, so handlers that use infoDataResult or shareOrderAdapter find them
            // already set.
            setListener();

        }

    }

    /**
     * Public so the host can switch the hint text. drag_tips_tv must already be bound, so this
     * only works after injection.
     */
    public void setIsShowFirstPage(boolean isShowFirstPage) {
        if (isShowFirstPage) {
            drag_tips_tv.setText("继续拖动，查看更多");
        } else {
            drag_tips_tv.setText("向下拉，回到上一页");
        }
    }

    /**
     * All click targets, plus link handling in the WebView. Every handler reads model data at
     * click time rather than when it is set up.
     */
    private void setListener() {
        // 设置小贴士的监听
        drag_tips_tv.setOnClickListener(new View.OnClickListener() {
            // Casts the host to InfoDetailActivityV34 to reach its verticalSlide, so this fragment
            // must be hosted by that activity.
            @Override
            public void onClick(View v) {
                ((InfoDetailActivityV34) getActivity()).verticalSlide.toggle();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only calls through; no extra work once the body page finishes.
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page tries to open goes to the listener as gotoView(url, 0).
                // Returning true stops the WebView from loading it itself, so with no listener a
                // tapped link does nothing.
                DebugUtil.i("shouldOverrideUrlLoading", url);
                if (onInfoContentListener != null) {
                    onInfoContentListener.gotoView(url, 0);
                }
                return true;
            }
        });

        // 商家全部按钮
        all_mall_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the mall name and address from the model at click time and passes both to
                // the listener.
                InfoDetailModelV32.InfoData.InfoDataResult.MallData mallData = infoDetailModelV32.getGetInfoData().getResult().getMall();

                if (onInfoContentListener != null) {
                    onInfoContentListener.showMallInfoListActivity(mallData.getStrMallName(), mallData.getStrMallUrl());
                }

            }
        });

        // 退货规则
        tuihuoguize_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoContentListener != null) {
                    onInfoContentListener.showTuiHuangHuoGuiZe();
                }
            }
        });

        // 商品原链接
        shangpinlianjie_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoContentListener != null) {
                    // Opens the item's redirect address in a separate web screen through the
                    // listener.
                    onInfoContentListener.showWebViewActivity(infoDetailModelV32.getGetInfoData().getResult().getStrRedirectUrl());
                }
            }
        });

        // 品牌全部按钮
        all_brand_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brand data is read at click time; the handler uses its result for the brand
                // name, English name and address.
                InfoDetailModelV32.BrandData brandData = infoDetailModelV32.getGetInfoBrandData();
                if (onInfoContentListener != null) {
                    onInfoContentListener.showBrandInfoListActivity(brandData.getResult().getStrBrandName(), brandData.getResult().getStrBrandEngName(), brandData.getResult().getStrBrandUrl());
                }
            }
        });

        // Three targets open the same review screen with the info id, info URL and purchasing
        // flag: this view, any review row (position is ignored), and the review count text below.
        writeReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoContentListener != null) {
                    onInfoContentListener.showInfoReviewAtivity(infoDataResult.getiInfoID(), infoDataResult.getStrInfoUrl(), infoDataResult.getiIsPurchasing());
                }
            }
        });

        review_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onInfoContentListener != null) {
                    onInfoContentListener.showInfoReviewAtivity(infoDataResult.getiInfoID(), infoDataResult.getStrInfoUrl(), infoDataResult.getiIsPurchasing());
                }
            }
        });

        // 比友跟帖文本点击事件
        biyougentie_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoContentListener != null) {
                    onInfoContentListener.showInfoReviewAtivity(infoDataResult.getiInfoID(), infoDataResult.getStrInfoUrl(), infoDataResult.getiIsPurchasing());
                }
            }
        });

        // 到手评价文本点击事件
        daoshoupingjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoContentListener != null) {
                    // Opens a different screen from the three above, and passes only the id and
                    // URL, without the purchasing flag.
                    onInfoContentListener.showCommodityReviewActivity(infoDataResult.getiInfoID(), infoDataResult.getStrInfoUrl());
                }
            }
        });

        // 相关晒单列表监听
        shareOrder_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // shareOrderAdapter exists only when setShareOrderView found a non-empty list;
                // otherwise the list's section is hidden.
                InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo shareShoppingInfo = shareOrderAdapter.getItem(position);
                if (onInfoContentListener != null) {
                    onInfoContentListener.showShareOrderActivity(shareShoppingInfo.getiSSID());
                }
            }
        });
    }

    public void setPriceValue(double decMinPrice, double decMaxPrice, double decOriginalPrice) {
        // A zero minimum with a non-zero maximum shows only the maximum, e.g. (0, 12.5) gives
        // ￥12.50.
        if (decMinPrice == 0 && decMaxPrice != 0) {
            // DecimalFormat "0.00" keeps the leading zero, so 0.5 shows as ￥0.50.
            price_tv.setText("￥" + new DecimalFormat("0.00").format(decMaxPrice));
        } else {
            // Different bounds show a range, e.g. (10, 20) gives ￥10.00~20.00. Equal bounds (8, 8)
            // give ￥8.00.
            if (decMinPrice != decMaxPrice) {
                price_tv.setText("￥" + new DecimalFormat("0.00").format(decMinPrice) + "~" + new DecimalFormat("0.00").format(decMaxPrice));
            } else {
                price_tv.setText("￥" + new DecimalFormat("0.00").format(decMinPrice));
            }
        }
        // With min 10 and max 20, an original of 30 shows ￥30.00 struck through. An original of 20
        // is not above the maximum, so the view is hidden.
        if (decOriginalPrice > decMinPrice && decOriginalPrice > decMaxPrice) {//填写的原价必须大于售价，否则不显示
            original_price_tv.setVisibility(View.VISIBLE);
            original_price_tv.setText("￥" + new DecimalFormat("0.00").format(decOriginalPrice));
            // Strike-through is added to the paint's existing flags, keeping anti-aliasing.
            original_price_tv.getPaint().setFlags(original_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            original_price_tv.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the body renderer from isNewInfoDetail: HTML in the WebView for the old format, the
     * helper for the new one.
     */
    private void setInfoContent() {
        if (!isNewInfoDetail) {
            setInfoContentOld(infoDataResult.getStrInfoContent());
        } else {
            setInfocontentNew();
        }
    }

    /**
     * Wraps the body HTML in a full page with a local stylesheet and lazy-load scripts, rewrites
     * its markup with regexes, configures the WebView and loads the result as data.
     */
    private void setInfoContentOld(String infoContent) {

        // css标记
        String cssstyle = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\">";

        // 图片延时加载js文件引入标记
        String js = "<script type=\"text/javascript\" src=\"file:///android_asset/js/jquery.js\"></script>"
                + "<script type=\"text/javascript\" src=\"file:///android_asset/js/jquery.lazyload.min.js\"></script> "
                + "<script type=\"text/javascript\" charset=\"utf-8\"> " + "$(function() { " + "$(\"img\").lazyload({effect       : \"fadeIn\"}); "
                + "});" + "</script>";

        // The replaceAll passes below run in order on the whole page. Whitespace between tags is
        // dropped, e.g. ">\n <" becomes "><". <br>, <br/> and <br /> become an empty paragraph. A
        // width or height attribute is removed from img tags, e.g. <img width=300 src="a.jpg">
        // becomes <img src="a.jpg">. Each img then gets an onClick that calls
        // mWebViewClickListener.onImageClick with its src, e.g. onImageClick('a.jpg').
        String tmp = "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" + cssstyle + js + "</head><body>"
                + "<div id=\"contenttext\">" + infoContent + "</div></body></html>";

        // 去除标签之间的空白
        tmp = tmp.replaceAll("(>\\s+<)", "><");

        // 将br标记进行字符替换
        tmp = tmp.replaceAll("<br( )?(/)?>", "<p></p>");

        // 处理html内img标记内的width和height属性([^\s>]+：属性值，到空白或标记结尾为止)
        tmp = tmp.replaceAll("((<img[^>]*?)\\s+width\\s*=\\s*[^\\s>]+)|((<img[^>]*?)\\s+height\\s*=\\s*[^\\s>]+)", "$2$4");

        // 给img标记添加单击js事件

        tmp = tmp.replaceAll("(<img[^>]+src=\")(\\S+)\"", "$1$2\" onClick=\"javascript:mWebViewClickListener.onImageClick('$2')\"");

        // 设置webview的字体大小
        webView.getSettings().setTextZoom(ConfigUtil.getInstance(mContext).getTextSize());

        // 启动js
        webView.getSettings().setJavaScriptEnabled(true);

        // 自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 禁用滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The name must match the one used in the injected onClick handlers. Because JavaScript is
        // enabled above, a tapped image reaches OnWebViewClickListener.onImageClick.
        webView.addJavascriptInterface(new OnWebViewClickListener(), "mWebViewClickListener");

        webView.getSettings().setBuiltInZoomControls(false);
        // A null base URL works because the stylesheet and scripts are referenced by absolute
        // asset paths in the head. The page is given as utf-8 HTML.
        webView.loadDataWithBaseURL(null, tmp, "text/html", "utf-8", null);
    }

    /**
     * Hides the old WebView container and hands the raw body text to a helper built on the new
     * container and the info id.
     */
    private void setInfocontentNew() {
        containerShangpinXiangqingOld.setVisibility(View.GONE);
        ViewHelperShangpinXiangqingNew viewHelper = new ViewHelperShangpinXiangqingNew(containerShangpinXiangqingNew, infoDataResult.getiInfoID());
        viewHelper.setStrOriginText(infoDataResult.getStrInfoContent());
    }

    /**
     * The review block most recently shown. addInfoReview prepends to it, and only works once
     * setInfoReview has stored a non-null block.
     */
    private InfoDetailModelV32.InfoReview infoReview;

    /**
     * Null input changes nothing. Each count text is updated only when its count is above zero, so
     * a zero count keeps the layout's label.
     */
    private void setInfoReview(InfoDetailModelV32.InfoReview infoReview) {
        if (infoReview != null) {
            if (infoReview.getRowscount() > 0) {
                biyougentie_tv.setText("比友跟帖 " + infoReview.getRowscount());
            }
            if (infoDetailModelV32.getGetOrdersCommodityReviewCountByInfoID().getResult() > 0) {
                daoshoupingjia_tv.setText("到手评价 " + infoDetailModelV32.getGetOrdersCommodityReviewCountByInfoID().getResult());
            }
            // A new adapter is built on every call, so each addInfoReview rebuilds the review list
            // from the stored block.
            reviewAdapter = new ReviewAdapter(mContext, null);
            review_lv.setAdapter(reviewAdapter);
            reviewAdapter.setList(infoReview);
            this.infoReview = infoReview;
        }

    }

    ReviewAdapter reviewAdapter;

    public class OnWebViewClickListener {

        /**
         * Receives the src that the onClick rewrite captured from the img tag, and opens it in a
         * zoom dialog.
         */
        @JavascriptInterface
        public void onImageClick(String bigImageUrl) {

            // 地址含videoicon的是视频封面，不响应点击
            if (bigImageUrl != null && !bigImageUrl.contains("videoicon")) {

                UIHelper.showImageZoomDialog(mContext, bigImageUrl);

            }
        }

    }

    ShareOrderThumbAdapter shareOrderAdapter;

    private void setShareOrderView(InfoDetailModelV32.ShareShoppingInfoList info) {

        // A null block, a null result or an empty result hides the whole share-order section.
        if (info == null || info.getResult() == null || info.getResult().size() < 1) {
            shareOrder_layout.setVisibility(View.GONE);
        } else {
            shareOrderAdapter = new ShareOrderThumbAdapter(mContext, null);
            shareOrder_lv.setAdapter(shareOrderAdapter);
            shareOrderAdapter.setList(info);
            // The image count is optional. Any exception reading it is ignored, and the thumbnails
            // are still shown.
            try {
                shareOrderAdapter.setShareOrderImageCount(infoDetailModelV32.getImageaCount().getImageaCountResult());
            } catch (Exception e) {
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of its method name, for posted events of
     * class ArrayList.
     */
    public void onEventMainThread(ArrayList<ReviewModel> reviews) {
        log("获取评论: " + reviews.toString());
        InfoDetailModelV32.InfoReview.InfoReviewResult infoReview = reviewModelTransfer(reviews);

        addInfoReview(infoReview);
    }

    /**
     * Only the first review in the list is converted; a null or empty list gives null. For
     * example, a list of three reviews yields the content, time and user of index 0 only.
     */
    public static InfoDetailModelV32.InfoReview.InfoReviewResult reviewModelTransfer(ArrayList<ReviewModel> reviews) {
        InfoDetailModelV32.InfoReview.InfoReviewResult infoReview;
        if (reviews == null || reviews.size() < 1) {
            infoReview = null;
        } else {
            infoReview = new InfoDetailModelV32.InfoReview.InfoReviewResult();

            ReviewModel tmp = reviews.get(0);

            infoReview.setStrReviewContent(tmp.getReviewContent());
            infoReview.setDtReviewTime(tmp.getReviewTime());

            InfoDetailModelV32.InfoReview.InfoReviewResult.ReviewUser user = new InfoDetailModelV32.InfoReview.InfoReviewResult.ReviewUser();

            user.setiUserID(tmp.getUserID());
            user.setStrHeadImage(tmp.getUserHeadImage());
            user.setStrNickName(tmp.getNickName());
            user.setStrUserName(tmp.getUserName());

            infoReview.setUser(user);
        }
        return infoReview;
    }

    /**
     * Only works once setInfoReview has stored a block. Otherwise nothing is added, and the final
     * setInfoReview(null) changes nothing.
     */
    public void addInfoReview(InfoDetailModelV32.InfoReview.InfoReviewResult info) {
        try {
            if (infoReview != null) {
                review_lv.setVisibility(View.VISIBLE);
                // Raises the total count by one, so the count label shows the new review, e.g. 12
                // becomes 13.
                infoReview.setRowscount(infoReview.getRowscount() + 1);

                if (infoReview.getResult() == null) {
                    ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult> list = new ArrayList<>();
                    infoReview.setResult(list);
                }
                // Adds the new review at the top and keeps at most five. With five entries, the
                // insert makes six, and remove(5) drops the oldest at the end.
                infoReview.getResult().add(0, info);
                if (infoReview.getResult().size() > 5) {
                    infoReview.getResult().remove(5);
                }
            }
        } catch (Exception e) {

        }
        // Runs even when the block above threw, re-rendering the counts and the list from the
        // stored block.
        setInfoReview(infoReview);
    }

    /**
     * Unregisters from EventBus to match the registration in initViewsAndEvents.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All debug output from this fragment goes under a single log tag.
     */
    private void log(String msg) {
        Log.d("InfoDetailOldFragment", msg);
    }

    /**
     * <p>从数组中取出图片url填充到轮播器中
     *
     * @param imageArrayStr 后台返回的图片url数组，每个url用","分隔；例:http://pic.shop.example/auto/10026/1028005.jpg,	     http://pic.shop.example/auto/10026/1028006.jpg 注意：数组末尾不以","结尾；
     */
    private void displayImagesInPager(String imageArrayStr) {
        try {
            // Splits on commas and trims each piece, e.g. "a.jpg, b.jpg" gives ["a.jpg", "b.jpg"].
            // A null string throws here, before images is replaced, so the list from
            // initViewsAndEvents stays.
            String[] imageArray = imageArrayStr.split(",");
            log("ImageArray: " + imageArrayStr);
            images = new ArrayList<>();
            if (imageArray != null && imageArray.length > 0) {
                for (String url : imageArray) {
                    try {
                        url = url.trim();// 去除空格
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    images.add(url);
                }
            }
            // The parsed list is set on the pager here; initViewsAndEvents sets the same list
            // again right after.
            imagePager.setImageUrls(images);
        } catch (Exception e) {
            log("解析图片数组错误");
            e.printStackTrace();
        }

    }

    /**
     * <p>显示轮播图第一张以外的图片
     */
    private void showImages() {
        // Fewer than two images means nothing beyond the pager's first image, so nothing is added.
        if (images == null || images.size() < 2) {
            return;
        }
        ArrayList<String> tmpList = new ArrayList<>();
        for (String url : images) {
            tmpList.add(url);
        }
        // Works on a copy, so the pager's list keeps its first image.
        tmpList.remove(0);// 去除轮播图第一张图片

        // 屏幕宽度
        int w = GlobalContext.getInstance().getScreenWidth();

        // Each remaining URL gets a square ImageView as wide as the screen, e.g. three images add
        // two 1080 x 1080 views. Views are appended, never replaced, so each call adds another
        // set.
        for (final String url : tmpList) {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new LinearLayout.LayoutParams(w, w));// 正方形
            containerImages.addView(iv);
            ImageLoader.getImageLoader(getContext()).loadImage(url, iv);// 把url填充到imageview

            // Tapping an added image opens that image's URL in the zoom dialog.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showImageZoomDialog(mContext, url);
                }
            });

        }
    }

}
