/*
 * Plain holder for one home-page menu icon. Its setters fill it and its getters read it back
 * without any checks, so unset strings stay null and icoID stays 0.
 */
package com.miremex.common.bean.homeshow;

/** A function icon of the home page; icoUrl is where it leads. */
public class MainMenuModel {
    private int icoID;
    private String icoName;
    private String icoImage;
    private String icoUrl;

    public int getIcoID() { return icoID; }
    public void setIcoID(int icoID) { this.icoID = icoID; }
    public String getIcoName() { return icoName; }
    public void setIcoName(String icoName) { this.icoName = icoName; }
    public String getIcoImage() { return icoImage; }
    public void setIcoImage(String icoImage) { this.icoImage = icoImage; }
    public String getIcoUrl() { return icoUrl; }
    public void setIcoUrl(String icoUrl) { this.icoUrl = icoUrl; }
}
