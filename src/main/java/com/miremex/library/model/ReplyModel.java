/*
 * Plain holder of one reply's nickname and text, with no logic; both fields stay null until set.
 */
package com.miremex.library.model;

/** A reply inside a review. */
public class ReplyModel {
    private String floorNickname;
    private String floorReviewContent;

    public String getFloorNickname() { return floorNickname; }
    public void setFloorNickname(String floorNickname) { this.floorNickname = floorNickname; }
    public String getFloorReviewContent() { return floorReviewContent; }
    public void setFloorReviewContent(String floorReviewContent) { this.floorReviewContent = floorReviewContent; }
}
