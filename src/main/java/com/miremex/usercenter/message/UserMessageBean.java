/*
 * Plain bean that UserListNetData fills for each notice, with a getter and setter per field.
 */
package com.miremex.usercenter.message;

/** One notice of the user; strUrl is the page it leads to, if any. */
public class UserMessageBean {
    private int iMessageID;
    /**
     * 0 means unread: the fragment draws such rows in black and, on a tap, sends a read update,
     * then sets this to 1.
     */
    private int iIsRead;
    private String strTitle;
    private String strContent;
    private String strUrl;
    /**
     * Kept as the server's string and formatted by TimeFormatUtil.FormatTimeWithT when shown.
     */
    private String dtSendTime;

    public int getiMessageID() { return iMessageID; }
    public void setiMessageID(int iMessageID) { this.iMessageID = iMessageID; }
    public int getiIsRead() { return iIsRead; }
    public void setiIsRead(int iIsRead) { this.iIsRead = iIsRead; }
    public String getStrTitle() { return strTitle; }
    public void setStrTitle(String strTitle) { this.strTitle = strTitle; }
    public String getStrContent() { return strContent; }
    public void setStrContent(String strContent) { this.strContent = strContent; }
    public String getStrUrl() { return strUrl; }
    public void setStrUrl(String strUrl) { this.strUrl = strUrl; }
    public String getDtSendTime() { return dtSendTime; }
    public void setDtSendTime(String dtSendTime) { this.dtSendTime = dtSendTime; }
}
