/*
 * The constructor fixes the id, title and main image, and only getters follow, so an instance
 * never changes after it is built. Being Serializable, it can be written and read back whole with
 * Java serialization.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/** An item the user picked to write a share order about. */
public class ShareCommodityInfo implements Serializable {
    private int infoID;
    private String infoTitle;
    private String mainImage;

    public ShareCommodityInfo(int infoID, String infoTitle, String mainImage) {
        this.infoID = infoID;
        this.infoTitle = infoTitle;
        this.mainImage = mainImage;
    }

    public int getInfoID() { return infoID; }
    public String getInfoTitle() { return infoTitle; }
    public String getMainImage() { return mainImage; }
}
