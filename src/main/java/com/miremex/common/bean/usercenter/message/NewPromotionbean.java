/*
 * The no-arg constructor fixes the item and view types through Const, so every instance is the
 * same kind of row. Name, website and image come in afterwards through setters, the shape a
 * bean-style JSON parser can fill.
 */
package com.miremex.common.bean.usercenter.message;

import com.miremex.common.util.Const;

/** A new promotion in the message centre (item type 8, view type 3). */
public class NewPromotionbean extends BaseMsgCenterBean {
    private String proName;
    private String proWebsite;
    private String proImage;

    public NewPromotionbean() {
        super(Const.MessageItemType.NewProMotion, Const.MessageViewType.PROMOTIOM);
    }

    public String getProName() { return proName; }
    public void setProName(String proName) { this.proName = proName; }
    public String getProWebsite() { return proWebsite; }
    public void setProWebsite(String proWebsite) { this.proWebsite = proWebsite; }
    public String getProImage() { return proImage; }
    public void setProImage(String proImage) { this.proImage = proImage; }
}
