/*
 * Shows one message-center row, filling an icon, a title, an optional arrow and an unread-count
 * badge from a MsgCenterBean. The constructor passes the item_msg_center layout to
 * CommonBaseViewHolder, and setData fills the annotated views each time a row is bound.
 */
package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.usercenter.message.BaseMsgCenterBean;
import com.miremex.common.bean.usercenter.message.MsgCenterBean;
import com.miremex.widget.hintview.BadgeView;

public class MsgCenterItemViewholder extends CommonBaseViewHolder<BaseMsgCenterBean> {
    @InjectView(R.id.iv_icon)
    ImageView iv_ivon ;
    @InjectView(R.id.tv_title)
    TextView tv_title ;
    @InjectView(R.id.iv_arrow_item_msg_center)
    ImageView iv_arrow;
    @InjectView(R.id.bv_msg_count)
    BadgeView badgeView;

    public MsgCenterItemViewholder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_msg_center);
    }

    @Override
    public void setData(BaseMsgCenterBean baseMsgCenterBean) {
        // Callers must pass a MsgCenterBean; any other BaseMsgCenterBean subtype makes this cast
        // throw ClassCastException.
        MsgCenterBean msgCenterBean=(MsgCenterBean)baseMsgCenterBean;
        iv_ivon.setImageResource(msgCenterBean.getIconID());
        tv_title.setText(msgCenterBean.getTitle());
        // GONE rather than INVISIBLE, so a hidden arrow also gives up its space in the row.
        if (msgCenterBean.isShowArrow){
            iv_arrow.setVisibility(View.VISIBLE);
        }else {
            iv_arrow.setVisibility(View.GONE);
        }
        // The bean's badge count is passed to the badge as it is.
        badgeView.setBadgeCount(msgCenterBean.getBadgeCount());
    }

    @Override
    public void onItemClickListener(View view) {

    }
}
