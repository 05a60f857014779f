package com.miremex.common.bean.search;

import java.io.Serializable;

/** A search tag: its kind (strGroupUrl, a TagType name), url value and names. */
public class HotTagGroupBean implements Serializable {
    /**
     * Compare this with a TagType by name(); TagType.valueOf on any other string throws
     * IllegalArgumentException.
     */
    private String strGroupUrl;
    private String strTagUrl;
    private String strTagName;
    private String strTagEngName;

    /** Kinds of tags; strGroupUrl holds the name of one. */
    public enum TagType {
        CatUrl, MallUrl, BrandUrl, KeyWord
    }

    public HotTagGroupBean() {
    }

    /**
     * This leaves strTagEngName null, so getStrFullTagName returns the name alone.
     */
    public HotTagGroupBean(String strGroupUrl, String strTagUrl, String strTagName) {
        this.strGroupUrl = strGroupUrl;
        this.strTagUrl = strTagUrl;
        this.strTagName = strTagName;
    }

    /** The name followed by the English name when there is one. */
    public String getStrFullTagName() {
        // A blank English name counts as none: ("Coat", " ") gives "Coat" and ("Coat", "Outer")
        // gives "Coat Outer".
        return strTagEngName == null || strTagEngName.trim().isEmpty() ? strTagName : strTagName + " " + strTagEngName;
    }

    public String getStrGroupUrl() { return strGroupUrl; }
    public void setStrGroupUrl(String strGroupUrl) { this.strGroupUrl = strGroupUrl; }
    public String getStrTagUrl() { return strTagUrl; }
    public void setStrTagUrl(String strTagUrl) { this.strTagUrl = strTagUrl; }
    public String getStrTagName() { return strTagName; }
    public void setStrTagName(String strTagName) { this.strTagName = strTagName; }
    public void setStrTagEngName(String strTagEngName) { this.strTagEngName = strTagEngName; }
}
