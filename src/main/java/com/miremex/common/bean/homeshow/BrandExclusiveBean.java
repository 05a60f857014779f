/*
 * A home list row for one brand exclusive sale: its id, title, image and recommended items. The
 * constructor fixes its view type.
 */
package com.miremex.common.bean.homeshow;

import com.miremex.common.bean.Special.listRecommendInfo;

import java.util.List;

/** A brand exclusive sale with some of its items; view type 8 in the home list. */
public class BrandExclusiveBean extends BaseHomeBean {
    private int iBrandExclusiveID;
    private String strBrandExclusiveTitle;
    private String strBrandExclusiveImage;
    /**
     * The field has the same name as its element type; in code, the bare name refers to the field.
     */
    private List<listRecommendInfo> listRecommendInfo;

    public BrandExclusiveBean() {
        // This is a different number from the 6 used by the BrandExclusiveData module kind. The
        // inherited setViewType can still change it afterwards.
        super(8);
    }

    public int getiBrandExclusiveID() { return iBrandExclusiveID; }
    public void setiBrandExclusiveID(int iBrandExclusiveID) { this.iBrandExclusiveID = iBrandExclusiveID; }
    public String getStrBrandExclusiveTitle() { return strBrandExclusiveTitle; }
    public void setStrBrandExclusiveTitle(String strBrandExclusiveTitle) {
        this.strBrandExclusiveTitle = strBrandExclusiveTitle;
    }
    public String getStrBrandExclusiveImage() { return strBrandExclusiveImage; }
    public void setStrBrandExclusiveImage(String strBrandExclusiveImage) {
        this.strBrandExclusiveImage = strBrandExclusiveImage;
    }
    public List<listRecommendInfo> getListRecommendInfo() { return listRecommendInfo; }
    public void setListRecommendInfo(List<listRecommendInfo> listRecommendInfo) {
        this.listRecommendInfo = listRecommendInfo;
    }
}
