/*
 * Groups search tags under one name. The group's strGroupUrl and each tag's own strGroupUrl are
 * separate fields, and nothing here keeps them equal. listHotTag is null until set.
 */
package com.miremex.common.bean.search;

import java.util.List;

/** A group of search tags (categories, malls or brands). */
public class HotTagGroupListBean {
    private String strGroupUrl;
    private String strGroupName;
    private List<HotTagGroupBean> listHotTag;

    public String getStrGroupUrl() { return strGroupUrl; }
    public void setStrGroupUrl(String strGroupUrl) { this.strGroupUrl = strGroupUrl; }
    public String getStrGroupName() { return strGroupName; }
    public void setStrGroupName(String strGroupName) { this.strGroupName = strGroupName; }
    public List<HotTagGroupBean> getListHotTag() { return listHotTag; }
    public void setListHotTag(List<HotTagGroupBean> listHotTag) { this.listHotTag = listHotTag; }
}
