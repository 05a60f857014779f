package com.miremex.common.bean.homeshow;

/** A row of the home page list; the view type picks its layout. */
public class BaseHomeBean {
    private int viewType;

    /**
     * The view type stays 0 until setViewType is called.
     */
    public BaseHomeBean() {
    }

    public BaseHomeBean(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
}
