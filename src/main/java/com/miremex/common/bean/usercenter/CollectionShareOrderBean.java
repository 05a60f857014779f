/*
 * Plain holder for one collected share order in a list: its image, the poster's head image and
 * nickname, and a time. All four values are strings, and infoTime is kept as text rather than
 * parsed.
 */
package com.miremex.common.bean.usercenter;

/** A share order the user collected. */
public class CollectionShareOrderBean {
    private String infoImage;
    private String postHeadImage;
    private String postNickName;
    private String infoTime;

    public String getInfoImage() { return infoImage; }
    public void setInfoImage(String infoImage) { this.infoImage = infoImage; }
    public String getPostHeadImage() { return postHeadImage; }
    public void setPostHeadImage(String postHeadImage) { this.postHeadImage = postHeadImage; }
    public String getPostNickName() { return postNickName; }
    public void setPostNickName(String postNickName) { this.postNickName = postNickName; }
    public String getInfoTime() { return infoTime; }
    public void setInfoTime(String infoTime) { this.infoTime = infoTime; }
}
