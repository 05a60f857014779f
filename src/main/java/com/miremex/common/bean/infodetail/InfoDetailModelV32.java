/*
 * Groups the parts of one item-detail reply, each in its own nested static class: the item, its
 * brand, recent posts, share orders, a review count and an image count. Most parts wrap their
 * payload in a result field, so a reader walks chains such as
 * getGetInfoData().getResult().getStrInfoTitle(). No getter checks for null, so each level must be
 * tested when a part may be absent. Only InfoDataResult and its three nested classes are
 * Serializable, which lets the item travel alone inside InfoDetailModel while the rest of the
 * reply cannot be serialized.
 */
package com.miremex.common.bean.infodetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GetNewInfoDetial: the item with its brand, latest posts, share orders and counts.
 */
public class InfoDetailModelV32 {
    /**
     * Each of the six parts stays null if it is never set, and each getter returns it as is.
     */
    private InfoData getInfoData;
    private BrandData getInfoBrandData;
    private InfoReview getInfoReview;
    private ShareShoppingInfoList getShareShoppingInfoListByInfoID;
    private ReviewCount getOrdersCommodityReviewCountByInfoID;
    private ImageaCount imageaCount;

    /**
     * Accessors are named get or set plus the field name, so fields that begin with get produce
     * doubled prefixes such as getGetInfoData. Callers depend on these exact names.
     */
    public InfoData getGetInfoData() { return getInfoData; }
    public void setGetInfoData(InfoData getInfoData) { this.getInfoData = getInfoData; }
    public BrandData getGetInfoBrandData() { return getInfoBrandData; }
    public void setGetInfoBrandData(BrandData getInfoBrandData) { this.getInfoBrandData = getInfoBrandData; }
    public InfoReview getGetInfoReview() { return getInfoReview; }
    public void setGetInfoReview(InfoReview getInfoReview) { this.getInfoReview = getInfoReview; }
    public ShareShoppingInfoList getGetShareShoppingInfoListByInfoID() { return getShareShoppingInfoListByInfoID; }
    public void setGetShareShoppingInfoListByInfoID(ShareShoppingInfoList getShareShoppingInfoListByInfoID) {
        this.getShareShoppingInfoListByInfoID = getShareShoppingInfoListByInfoID;
    }
    public ReviewCount getGetOrdersCommodityReviewCountByInfoID() { return getOrdersCommodityReviewCountByInfoID; }
    public void setGetOrdersCommodityReviewCountByInfoID(ReviewCount getOrdersCommodityReviewCountByInfoID) {
        this.getOrdersCommodityReviewCountByInfoID = getOrdersCommodityReviewCountByInfoID;
    }
    public ImageaCount getImageaCount() { return imageaCount; }
    public void setImageaCount(ImageaCount imageaCount) { this.imageaCount = imageaCount; }

    /** Wraps the item. */
    public static class InfoData {
        /**
         * Null until set. getResult returns it without a check, so the chain to InfoDataResult
         * breaks with a NullPointerException if it is missing.
         */
        private InfoDataResult result;

        public InfoDataResult getResult() { return result; }
        public void setResult(InfoDataResult result) { this.result = result; }

        /** The item itself. */
        public static class InfoDataResult implements Serializable {
            /**
             * InfoDetailModel.getInfoID reads this value. Being primitive, it is 0 when never set.
             */
            private int iInfoID;
            private int infoType;
            /**
             * These five status-like values are plain ints. Nothing here limits their range, and
             * each is 0 when never set.
             */
            private int iIsGood;
            private int iIsPurchasing;
            private int btSaleStatus;
            private int btInfoNation;
            private int btCountry;
            private String strInfoTitle;
            private String strInfoUrl;
            private String strRedirectUrl;
            /**
             * InfoDetailModel.getCatUrl returns this string unchanged, so any splitting happens in
             * the caller.
             */
            private String strCatUrl;
            /**
             * A price as text, kept apart from the three double prices below. Nothing here keeps
             * them consistent with each other.
             */
            private String strCommodityPrice;
            private String strMainImage;
            /**
             * Kept as one String; nothing here parses it into separate entries.
             */
            private String strImageArray;
            private String strEditorRemark;
            private String strInfoContent;
            /**
             * The update time is kept as text and is not parsed into a date type.
             */
            private String dtUpdateTime;
            /**
             * The three double prices are 0.0 when never set, which cannot be told apart from a
             * real zero price.
             */
            private double decMinPriceRMB;
            private double decMaxPriceRMB;
            private double decOrginalPriceRMB;
            /**
             * These three objects stay null when absent. They are Serializable, so serializing
             * this result does not throw NotSerializableException when one of them is present.
             */
            private User user;
            private Editor editor;
            private MallData mall;

            public int getiInfoID() { return iInfoID; }
            public void setiInfoID(int iInfoID) { this.iInfoID = iInfoID; }
            public int getInfoType() { return infoType; }
            public void setInfoType(int infoType) { this.infoType = infoType; }
            public int getiIsGood() { return iIsGood; }
            public void setiIsGood(int iIsGood) { this.iIsGood = iIsGood; }
            public int getiIsPurchasing() { return iIsPurchasing; }
            public void setiIsPurchasing(int iIsPurchasing) { this.iIsPurchasing = iIsPurchasing; }
            public int getBtSaleStatus() { return btSaleStatus; }
            public void setBtSaleStatus(int btSaleStatus) { this.btSaleStatus = btSaleStatus; }
            public int getBtInfoNation() { return btInfoNation; }
            public void setBtInfoNation(int btInfoNation) { this.btInfoNation = btInfoNation; }
            public int getBtCountry() { return btCountry; }
            public void setBtCountry(int btCountry) { this.btCountry = btCountry; }
            public String getStrInfoTitle() { return strInfoTitle; }
            public void setStrInfoTitle(String strInfoTitle) { this.strInfoTitle = strInfoTitle; }
            public String getStrInfoUrl() { return strInfoUrl; }
            public void setStrInfoUrl(String strInfoUrl) { this.strInfoUrl = strInfoUrl; }
            public String getStrRedirectUrl() { return strRedirectUrl; }
            public void setStrRedirectUrl(String strRedirectUrl) { this.strRedirectUrl = strRedirectUrl; }
            public String getStrCatUrl() { return strCatUrl; }
            public void setStrCatUrl(String strCatUrl) { this.strCatUrl = strCatUrl; }
            public String getStrCommodityPrice() { return strCommodityPrice; }
            public void setStrCommodityPrice(String strCommodityPrice) { this.strCommodityPrice = strCommodityPrice; }
            public String getStrMainImage() { return strMainImage; }
            public void setStrMainImage(String strMainImage) { this.strMainImage = strMainImage; }
            public String getStrImageArray() { return strImageArray; }
            public void setStrImageArray(String strImageArray) { this.strImageArray = strImageArray; }
            public String getStrEditorRemark() { return strEditorRemark; }
            public void setStrEditorRemark(String strEditorRemark) { this.strEditorRemark = strEditorRemark; }
            public String getStrInfoContent() { return strInfoContent; }
            public void setStrInfoContent(String strInfoContent) { this.strInfoContent = strInfoContent; }
            public String getDtUpdateTime() { return dtUpdateTime; }
            public void setDtUpdateTime(String dtUpdateTime) { this.dtUpdateTime = dtUpdateTime; }
            public double getDecMinPriceRMB() { return decMinPriceRMB; }
            public void setDecMinPriceRMB(double decMinPriceRMB) { this.decMinPriceRMB = decMinPriceRMB; }
            public double getDecMaxPriceRMB() { return decMaxPriceRMB; }
            public void setDecMaxPriceRMB(double decMaxPriceRMB) { this.decMaxPriceRMB = decMaxPriceRMB; }
            public double getDecOrginalPriceRMB() { return decOrginalPriceRMB; }
            public void setDecOrginalPriceRMB(double decOrginalPriceRMB) {
                this.decOrginalPriceRMB = decOrginalPriceRMB;
            }
            public User getUser() { return user; }
            public void setUser(User user) { this.user = user; }
            public Editor getEditor() { return editor; }
            public void setEditor(Editor editor) { this.editor = editor; }
            public MallData getMall() { return mall; }
            public void setMall(MallData mall) { this.mall = mall; }

            /** Recommending user. */
            public static class User implements Serializable {
                /**
                 * The only field; null when the reply carries no nickname.
                 */
                private String strNickname;

                public String getStrNickname() { return strNickname; }
                public void setStrNickname(String strNickname) { this.strNickname = strNickname; }
            }

            /** Editor of the item. */
            public static class Editor implements Serializable {
                /**
                 * The only field; null when no editor name was set.
                 */
                private String strEditorName;

                public String getStrEditorName() { return strEditorName; }
                public void setStrEditorName(String strEditorName) { this.strEditorName = strEditorName; }
            }

            /** Mall selling the item. */
            public static class MallData implements Serializable {
                /**
                 * Both values are stored as given; the url is not validated here.
                 */
                private String strMallName;
                private String strMallUrl;

                public String getStrMallName() { return strMallName; }
                public void setStrMallName(String strMallName) { this.strMallName = strMallName; }
                public String getStrMallUrl() { return strMallUrl; }
                public void setStrMallUrl(String strMallUrl) { this.strMallUrl = strMallUrl; }
            }
        }
    }

    /** Wraps the brand. */
    public static class BrandData {
        /**
         * Unlike InfoDataResult, BrandResult is not Serializable, so it cannot be carried inside
         * InfoDetailModel.
         */
        private BrandResult result;

        public BrandResult getResult() { return result; }
        public void setResult(BrandResult result) { this.result = result; }

        /** The brand of the item. */
        public static class BrandResult {
            /**
             * All five brand values are plain strings with no defaults; the logo and url are
             * stored as given.
             */
            private String strBrandName;
            private String strBrandEngName;
            private String strBrandDes;
            private String strBrandLogo;
            private String strBrandUrl;

            public String getStrBrandName() { return strBrandName; }
            public void setStrBrandName(String strBrandName) { this.strBrandName = strBrandName; }
            public String getStrBrandEngName() { return strBrandEngName; }
            public void setStrBrandEngName(String strBrandEngName) { this.strBrandEngName = strBrandEngName; }
            public String getStrBrandDes() { return strBrandDes; }
            public void setStrBrandDes(String strBrandDes) { this.strBrandDes = strBrandDes; }
            public String getStrBrandLogo() { return strBrandLogo; }
            public void setStrBrandLogo(String strBrandLogo) { this.strBrandLogo = strBrandLogo; }
            public String getStrBrandUrl() { return strBrandUrl; }
            public void setStrBrandUrl(String strBrandUrl) { this.strBrandUrl = strBrandUrl; }
        }
    }

    /** The latest posts on the item and their total count. */
    public static class InfoReview {
        /**
         * Kept apart from result, so it need not equal result.size(). For example, a total of 57
         * can come with only 3 listed posts.
         */
        private int rowscount;
        /**
         * Declared as ArrayList rather than List, so the setter needs that concrete type. Null
         * until set.
         */
        private ArrayList<InfoReviewResult> result;

        public int getRowscount() { return rowscount; }
        public void setRowscount(int rowscount) { this.rowscount = rowscount; }
        public ArrayList<InfoReviewResult> getResult() { return result; }
        public void setResult(ArrayList<InfoReviewResult> result) { this.result = result; }

        /** One post. */
        public static class InfoReviewResult {
            private String strReviewContent;
            /**
             * The post time is kept as text and is not parsed.
             */
            private String dtReviewTime;
            /**
             * Null when the post has no author object. Readers must check it before calling its
             * getters.
             */
            private ReviewUser user;

            public String getStrReviewContent() { return strReviewContent; }
            public void setStrReviewContent(String strReviewContent) { this.strReviewContent = strReviewContent; }
            public String getDtReviewTime() { return dtReviewTime; }
            public void setDtReviewTime(String dtReviewTime) { this.dtReviewTime = dtReviewTime; }
            public ReviewUser getUser() { return user; }
            public void setUser(ReviewUser user) { this.user = user; }

            /** Author of a post. */
            public static class ReviewUser {
                /**
                 * 0 when never set.
                 */
                private int iUserID;
                private String strUserName;
                private String strNickName;
                /**
                 * The head image is stored as given; null when absent.
                 */
                private String strHeadImage;

                public int getiUserID() { return iUserID; }
                public void setiUserID(int iUserID) { this.iUserID = iUserID; }
                public void setStrUserName(String strUserName) { this.strUserName = strUserName; }
                public String getStrNickName() { return strNickName; }
                public void setStrNickName(String strNickName) { this.strNickName = strNickName; }
                public String getStrHeadImage() { return strHeadImage; }
                public void setStrHeadImage(String strHeadImage) { this.strHeadImage = strHeadImage; }
            }
        }
    }

    /** Share orders of the item. */
    public static class ShareShoppingInfoList {
        /**
         * Declared as List, unlike InfoReview.result, so any List implementation can be set. Null
         * until set.
         */
        private List<ShareShoppingInfo> result;

        public List<ShareShoppingInfo> getResult() { return result; }
        public void setResult(List<ShareShoppingInfo> result) { this.result = result; }

        /** One share order. */
        public static class ShareShoppingInfo {
            /**
             * Only an id is kept for each share order, so the number of orders shown is
             * result.size().
             */
            private int iSSID;

            public int getiSSID() { return iSSID; }
            public void setiSSID(int iSSID) { this.iSSID = iSSID; }
        }
    }

    /** Number of after-purchase reviews. */
    public static class ReviewCount {
        /**
         * A bare count wrapped in its own class. A missing part gives a null ReviewCount rather
         * than 0, while getResult returns 0 when the count was never set.
         */
        private int result;

        public int getResult() { return result; }
        public void setResult(int result) { this.result = result; }
    }

    /** Number of share-order images. */
    public static class ImageaCount {
        /**
         * The same wrapping as ReviewCount: a null ImageaCount means the part is absent, and 0
         * means a count of zero or a count never set.
         */
        private int imageaCountResult;

        public int getImageaCountResult() { return imageaCountResult; }
        public void setImageaCountResult(int imageaCountResult) { this.imageaCountResult = imageaCountResult; }
    }
}
