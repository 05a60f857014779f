/*
 * Carries three unread counters, one per message kind, through plain getters and setters. Each
 * starts at 0, and nothing here sums them, bounds them or keeps them from going negative. Being
 * Serializable, the whole set can be written with Java serialization.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/** Unread message counts of the user by kind. */
public class UserMessageCountBean implements Serializable {
    private int systemMessageCount;
    private int mineMessageCount;
    private int shareMessageCount;

    public int getSystemMessageCount() { return systemMessageCount; }
    public void setSystemMessageCount(int systemMessageCount) { this.systemMessageCount = systemMessageCount; }
    public int getMineMessageCount() { return mineMessageCount; }
    public void setMineMessageCount(int mineMessageCount) { this.mineMessageCount = mineMessageCount; }
    public int getShareMessageCount() { return shareMessageCount; }
    public void setShareMessageCount(int shareMessageCount) { this.shareMessageCount = shareMessageCount; }
}
