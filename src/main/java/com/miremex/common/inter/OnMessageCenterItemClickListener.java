package com.miremex.common.inter;

import com.miremex.common.bean.usercenter.message.BaseMsgCenterBean;

/** Told when a message-centre row is tapped. */
public interface OnMessageCenterItemClickListener {
    /**
     * The bean is passed whole; getItemType tells the rows apart.
     */
    void onItemClick(BaseMsgCenterBean bean);
}
