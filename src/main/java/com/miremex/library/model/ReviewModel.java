/*
 * Plain data holder for one review and the replies under it, with no logic beyond its accessors.
 */
package com.miremex.library.model;

import java.util.List;

/** A user post (review) on an item, with its replies. */
public class ReviewModel {
    /**
     * Defaults to 0 when never set.
     */
    private int userID;
    private String userName;
    private String nickName;
    private String userHeadImage;
    private String floorNickname;
    /**
     * The floor is kept as text, not as a number.
     */
    private String reviewFloor;
    private String reviewContent;
    /**
     * Raw time text, kept exactly as received.
     */
    private String reviewTime;
    /**
     * Null until set. It is not replaced by an empty list, so callers must check it before
     * iterating.
     */
    private List<ReplyModel> replyList;

    public int getUserID() { return userID; }
    public void setUserID(int userID) { this.userID = userID; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getUserHeadImage() { return userHeadImage; }
    public void setUserHeadImage(String userHeadImage) { this.userHeadImage = userHeadImage; }
    public String getFloorNickname() { return floorNickname; }
    public void setFloorNickname(String floorNickname) { this.floorNickname = floorNickname; }
    public String getReviewFloor() { return reviewFloor; }
    public void setReviewFloor(String reviewFloor) { this.reviewFloor = reviewFloor; }
    public String getReviewContent() { return reviewContent; }
    public void setReviewContent(String reviewContent) { this.reviewContent = reviewContent; }
    public String getReviewTime() { return reviewTime; }
    public void setReviewTime(String reviewTime) { this.reviewTime = reviewTime; }
    /**
     * Returns the stored list itself, so changes made by callers show up in this model.
     */
    public List<ReplyModel> getReplyList() { return replyList; }
    public void setReplyList(List<ReplyModel> replyList) { this.replyList = replyList; }
}
