/*
 * Plain holder of one review row: the item it concerns (id, title, image), a nickname and head
 * image, and the review's text and time. All of these are set and read unchanged through
 * accessors.
 */
package com.miremex.common.bean.usercenter;

/** A review the user wrote or received; reviewType 2 is on a share order. */
public class UserReceiveReviewModelV34 {
    private int infoid;
    /**
     * Only 2 has a stated meaning (a review on a share order). The bean accepts any int and leaves
     * other values to its readers.
     */
    private int reviewType;
    private String infotitle;
    private String infoimage;
    private String nickname;
    private String userHeadImage;
    private String reviewcontent;
    /**
     * The time stays as the text received; no parsing or ordering happens here.
     */
    private String reviewtime;

    public int getInfoid() { return infoid; }
    public void setInfoid(int infoid) { this.infoid = infoid; }
    public int getReviewType() { return reviewType; }
    public void setReviewType(int reviewType) { this.reviewType = reviewType; }
    public String getInfotitle() { return infotitle; }
    public void setInfotitle(String infotitle) { this.infotitle = infotitle; }
    public String getInfoimage() { return infoimage; }
    public void setInfoimage(String infoimage) { this.infoimage = infoimage; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getUserHeadImage() { return userHeadImage; }
    public void setUserHeadImage(String userHeadImage) { this.userHeadImage = userHeadImage; }
    public String getReviewcontent() { return reviewcontent; }
    public void setReviewcontent(String reviewcontent) { this.reviewcontent = reviewcontent; }
    public String getReviewtime() { return reviewtime; }
    public void setReviewtime(String reviewtime) { this.reviewtime = reviewtime; }
}
