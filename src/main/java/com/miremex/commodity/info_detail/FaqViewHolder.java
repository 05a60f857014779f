/*
 * Fills the item_faq row with a FaqMessagesModel's question title and question content.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.usercenter.FaqMessagesModel;

/**
 * One FAQ row: the question and its answer.
 */
public class FaqViewHolder extends CommonBaseViewHolder<FaqMessagesModel> {

    public FaqViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_faq);
    }

    /**
     * Both texts are overwritten on every bind, so a recycled row shows only the current entry.
     */
    @Override
    public void setData(FaqMessagesModel faq) {
        ((TextView) itemView.findViewById(R.id.tv_question)).setText(faq.getQuestionTitle());
        ((TextView) itemView.findViewById(R.id.tv_answer)).setText(faq.getQuestionContent());
    }

    /**
     * Left empty, so tapping a FAQ row does nothing.
     */
    @Override
    public void onItemClickListener(View itemView) {
    }
}
