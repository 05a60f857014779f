/*
 * Shows one FAQ entry as a process-step row, either as a picture or as a title with text, chosen
 * by whether the entry has an image URL.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.util.nfts.ImageLoader;

public class HaiTaoLiuChengViewHolder extends CommonBaseViewHolder<FaqMessagesModel> {
    @InjectView(R.id.iv_liucheng)
    ImageView iv;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_intro_content)
    TextView tvContent;
    @InjectView(R.id.text_content)
    ViewGroup textContent;


    public HaiTaoLiuChengViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_haitaoliucheng);

    }

    @Override
    public void onItemClickListener(View itemView) {

    }

    @Override
    public void setData(FaqMessagesModel faqMessagesModel) {
        // A blank or whitespace-only image string shows the text block and hides the image.
        // Otherwise only the image is shown and the title and content are left unchanged, so a
        // recycled row keeps its old text hidden.
        if (TextUtils.isEmpty(faqMessagesModel.getQuestionImage().trim())) {
            iv.setVisibility(View.GONE);
            textContent.setVisibility(View.VISIBLE);
            tvTitle.setText(faqMessagesModel.getQuestionTitle());
            tvContent.setText(faqMessagesModel.getQuestionContent());
        } else {
            iv.setVisibility(View.VISIBLE);
            ImageLoader.getImageLoader(mContext).loadImage(faqMessagesModel.getQuestionImage(), iv);
            textContent.setVisibility(View.GONE);
        }
    }
}
