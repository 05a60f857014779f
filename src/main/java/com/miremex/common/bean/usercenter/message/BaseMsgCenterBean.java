package com.miremex.common.bean.usercenter.message;

/**
 * A row of the message centre: itemType is a Const.MessageItemType, viewType a
 * Const.MessageViewType.
 */
public class BaseMsgCenterBean {
    /**
     * Both types are final, so a row's kind and layout are fixed once it is built.
     */
    private final int itemType;
    private final int viewType;

    public BaseMsgCenterBean(int itemType, int viewType) {
        this.itemType = itemType;
        this.viewType = viewType;
    }

    public int getItemType() { return itemType; }
    public int getViewType() { return viewType; }
}
