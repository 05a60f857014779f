/*
 * Shows an item's text in a TextView and lets a button switch it between the original and a
 * translation fetched by info ID. The button's own label is the state: setStrOriginText resets it
 * to STR_TRANSLATE, each click is handled according to the current label, sendTranslate moves it
 * to STR_TRANSLATING, and the callback leaves it at STR_ORIGIN_TEXT or STR_RETRY. A fetched
 * translation is kept in strTranslateResult, so only the first switch needs a network call.
 */
package com.miremex.commodity.info_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.info_detail.net.InfoDetailPostUtil;
import com.miremex.common.bean.infodetail.TranslateModel;
import com.miremex.shareorder.jmodimage.util.StringUtil;

public class ViewHelperShangpinXiangqingNew{
    /**
     * These labels are compared with the button text in onTranslateClick, so every place that sets
     * the button must use these same constants.
     */
    static final String STR_TRANSLATE="自动翻译";
    static final String STR_ORIGIN_TEXT="查看原文";
    static final String STR_TRANSLATING="努力翻译中";
    static final String STR_RETRY="重试";
    TextView tv;
    TextView btn;
    ViewGroup view;
    int infoId;
    String strOriginText;
    String strTranslateResult;
    /**
     * Set while a request is in flight; onTranslateClick returns at once while it is true, so
     * repeated taps never send a second request.
     */
    boolean isGettingTranslateResult=false;
    public ViewHelperShangpinXiangqingNew(ViewGroup view,int infoId){
        this.view=view;
        this.infoId=infoId;
        init();
    }

    /**
     * The given group must contain both ids, or the click listener cannot be attached.
     */
    private void init(){
        tv=(TextView)view.findViewById(R.id.tv_content);
        btn=(TextView) view.findViewById(R.id.btn_translate);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTranslateClick((TextView)v);
            }
        });
    }


    public void setStrOriginText(String strOriginText){
        // An empty text hides the whole container instead of showing a blank area.
        if(StringUtil.isNull(strOriginText)){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
            this.strOriginText=strOriginText;
            tv.setText(strOriginText);
            btn.setText(STR_TRANSLATE);
        }
    }

    public void onTranslateClick(TextView btn){
        // An infoId of 0 or below disables translation entirely.
        if(isGettingTranslateResult||infoId<1)return;
        if(STR_TRANSLATE.equals(btn.getText().toString())){
            // The cached translation is reused, so toggling back and forth calls the server only
            // once.
            if(StringUtil.isNull(strTranslateResult)){
                sendTranslate();

            }else{
                tv.setText(strTranslateResult);
                btn.setText(STR_ORIGIN_TEXT);
            }
        }
        else if(STR_ORIGIN_TEXT.equals(btn.getText().toString())){
            tv.setText(strOriginText);
            btn.setText(STR_TRANSLATE);
        }
        else if(STR_RETRY.equals(btn.getText().toString())){
            sendTranslate();
        }
    }

    private void sendTranslate(){
        btn.setText(STR_TRANSLATING);
        isGettingTranslateResult=true;
        InfoDetailPostUtil.getTranslateResultUseOkHttp(infoId, new InfoDetailPostUtil.GetTranslateCallback() {
            @Override
            public void onSuccess(TranslateModel translateModel) {
                onTranslateResult(translateModel.getResult().getContent());
            }

            @Override
            public void onFailure(String strErrorInfo) {
                // Clearing the flag and showing STR_RETRY lets the next click start a fresh
                // request.
                isGettingTranslateResult=false;
                btn.setText(STR_RETRY);
            }
        });
    }

    private void onTranslateResult(String s){
        isGettingTranslateResult=false;
        strTranslateResult=s;
        btn.setText(STR_ORIGIN_TEXT);
        tv.setText(strTranslateResult);
    }

}
