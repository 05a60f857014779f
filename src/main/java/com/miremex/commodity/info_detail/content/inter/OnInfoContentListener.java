package com.miremex.commodity.info_detail.content.inter;

/**
 * 情报详情处理接口
 */

public interface OnInfoContentListener {
    // 处理跳转
    void gotoView( String url, int sourceType);

    // 显示退换货规则弹窗
    void showTuiHuangHuoGuiZe();

    // 显示图片
    void showImageDialog(String imgUrl);

    // 显示笔记
    void showShareOrderActivity( int ssid);

    // 商品点评
    void showCommodityReviewActivity(int infoId, String infoUrl);

    // 情报点评
    void showInfoReviewAtivity(int infoId, String infoUrl, int isPurchasing);

    // 情报详情
    void showInfoDetailActivity(int infoId);

    // web页
    void showWebViewActivity(String url);

    // 品牌详情
    void showBrandInfoListActivity(String brandName, String brandEngName, String brandUrl);

    // 商城详情
    void showMallInfoListActivity(String mallName, String mallUrl);



}
