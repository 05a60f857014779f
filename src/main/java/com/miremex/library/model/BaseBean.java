package com.miremex.library.model;

/** A list row bean; viewType tells the adapter which row layout to use. */
public class BaseBean {
    /**
     * 0 unless set. InfoListModel sets its own value in its constructor.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
