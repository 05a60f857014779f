package com.miremex.common.bean;

import com.miremex.library.model.BaseBean;

/** A list row that is only its view type (a divider or a header). */
public class ItemViewTypeBean extends BaseBean {
    /**
     * A row of this kind carries no data, only the type given here.
     */
    public ItemViewTypeBean(int viewType) {
        setViewType(viewType);
    }
}
