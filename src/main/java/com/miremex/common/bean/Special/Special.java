/*
 * A plain bean with a getter and setter per field and no logic. It holds a parent special id, a
 * type code, a name, and image and icon strings.
 */
package com.miremex.common.bean.Special;

/** A special (topic) banner. */
public class Special {
    private int iParentSpecialID;
    /**
     * A type code kept as an int; this class attaches no meaning to its values.
     */
    private int btSpecialType;
    private String strParentSpecialName;
    private String strSpecialImage;
    private String strSpecialIcon;

    public int getiParentSpecialID() { return iParentSpecialID; }
    public void setiParentSpecialID(int iParentSpecialID) { this.iParentSpecialID = iParentSpecialID; }
    public int getBtSpecialType() { return btSpecialType; }
    public void setBtSpecialType(int btSpecialType) { this.btSpecialType = btSpecialType; }
    public String getStrParentSpecialName() { return strParentSpecialName; }
    public void setStrParentSpecialName(String strParentSpecialName) {
        this.strParentSpecialName = strParentSpecialName;
    }
    public String getStrSpecialImage() { return strSpecialImage; }
    public void setStrSpecialImage(String strSpecialImage) { this.strSpecialImage = strSpecialImage; }
    public String getStrSpecialIcon() { return strSpecialIcon; }
    public void setStrSpecialIcon(String strSpecialIcon) { this.strSpecialIcon = strSpecialIcon; }
}
