/*
 * Binds each PopMenuBean to one row of the layout passed in, putting its drawable resource into
 * iv_icon and its title into tv_title.
 */
package com.miremex.common.adapter;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.infodetail.PopMenuBean;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class InfoDetailPopAdapter extends BaseCommonAdapter<PopMenuBean>{

    public InfoDetailPopAdapter(Context context, List<PopMenuBean> beans, int layoutId) {
        super(context, beans, layoutId);
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, PopMenuBean popMenuBean) {
        // The holder's setters return the holder, so both views are filled in one chained call.
        commonViewHolder
                .setImageRes(R.id.iv_icon,popMenuBean.getSrcId())
                .setText(R.id.tv_title,popMenuBean.getTitle());
    }
}
