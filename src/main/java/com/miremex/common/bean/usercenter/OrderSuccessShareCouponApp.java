/*
 * Holds the campaign data that AppDataHelper.InviteUserReceiveCoupon parses from the reply JSON
 * with fastjson and passes on to an OnBeanDataListener. The class has no logic. Every field is
 * filled through its setter and read back unchanged, so a key missing from the reply leaves 0 for
 * IsShare and null for each text.
 */
package com.miremex.common.bean.usercenter;

/** The share-for-a-coupon campaign. IsShare: 1 running, 2 ended, 3 not started. */
public class OrderSuccessShareCouponApp {
    /**
     * Starts at 0 when the reply omits it, and 0 matches none of the three states listed in the
     * class comment.
     */
    private int IsShare;
    private String ImageUrl;
    private String ShareDes;
    private String ActivityTime;
    private String ShareLink;
    private String ShareContent;
    private String ShareTitle;
    private String ShareRule;

    public int getIsShare() {
        return IsShare;
    }

    public void setIsShare(int isShare) {
        IsShare = isShare;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /** HTML text. */
    public String getShareDes() {
        return ShareDes;
    }

    public void setShareDes(String shareDes) {
        ShareDes = shareDes;
    }

    /**
     * Kept as the text the reply gives; nothing here parses it into a date.
     */
    public String getActivityTime() {
        return ActivityTime;
    }

    public void setActivityTime(String activityTime) {
        ActivityTime = activityTime;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String shareContent) {
        ShareContent = shareContent;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareRule() {
        return ShareRule;
    }

    public void setShareRule(String shareRule) {
        ShareRule = shareRule;
    }
}
