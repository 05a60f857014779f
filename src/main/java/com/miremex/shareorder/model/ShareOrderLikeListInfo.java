/*
 * A plain holder: the nested class keeps the fields of one like, read and written only through its
 * getters and setters; the outer class has no fields of its own.
 */
package com.miremex.shareorder.model;

/** Likes on the share orders of a user. */
public class ShareOrderLikeListInfo {
    /** One like: who liked which share order, and when. */
    public static class ShareOrderLikeInfo {
        private int iSSID;
        private String strNickname;
        private String strHeadImage;
        private String strContent;
        /**
         * The time is kept as the received text, and nothing here parses it.
         */
        private String dtTime;

        public int getiSSID() { return iSSID; }
        public void setiSSID(int iSSID) { this.iSSID = iSSID; }
        public String getStrNickname() { return strNickname; }
        public void setStrNickname(String strNickname) { this.strNickname = strNickname; }
        public String getStrHeadImage() { return strHeadImage; }
        public void setStrHeadImage(String strHeadImage) { this.strHeadImage = strHeadImage; }
        public String getStrContent() { return strContent; }
        public void setStrContent(String strContent) { this.strContent = strContent; }
        public String getDtTime() { return dtTime; }
        public void setDtTime(String dtTime) { this.dtTime = dtTime; }
    }
}
