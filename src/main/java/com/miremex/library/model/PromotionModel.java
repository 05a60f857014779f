/*
 * Plain holder of one promotion's name, website and image, with no logic; every field is null
 * until set.
 */
package com.miremex.library.model;

/** A promotion (banner) of the home page. */
public class PromotionModel {
    private String proName;
    private String proWebsite;
    private String proImage;

    public String getProName() { return proName; }
    public void setProName(String proName) { this.proName = proName; }
    public String getProWebsite() { return proWebsite; }
    public void setProWebsite(String proWebsite) { this.proWebsite = proWebsite; }
    public String getProImage() { return proImage; }
    public void setProImage(String proImage) { this.proImage = proImage; }
}
