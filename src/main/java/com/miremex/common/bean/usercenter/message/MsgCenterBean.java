/*
 * The constructor fixes the row's types, icon resource and title. badgeCount is the one mutable
 * number, starting at 0 until setBadgeCount is called. isShowArrow is a public field that callers
 * may change directly.
 */
package com.miremex.common.bean.usercenter.message;

/** A menu row of the message centre with its icon, title and unread badge. */
public class MsgCenterBean extends BaseMsgCenterBean {
    public boolean isShowArrow;
    private final int iconID;
    private final String title;
    private int badgeCount;

    public MsgCenterBean(int itemType, int viewType, int iconID, String title, boolean isShowArrow) {
        super(itemType, viewType);
        this.iconID = iconID;
        this.title = title;
        this.isShowArrow = isShowArrow;
    }

    public int getIconID() { return iconID; }
    public String getTitle() { return title; }
    public int getBadgeCount() { return badgeCount; }
    public void setBadgeCount(int badgeCount) { this.badgeCount = badgeCount; }
}
