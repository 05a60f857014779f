/*
 * Runs the request that translates an item's description. The request asks TranslateInfoContent
 * with the item id through NftsOKhttpClient. The text reply is parsed into a TranslateModel and
 * turned into one call on GetTranslateCallback.
 */
package com.miremex.commodity.info_detail.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.infodetail.TranslateModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * Requests made from the detail page outside the request classes.
 */
public class InfoDetailPostUtil {

    /**
     * 翻译商品描述 (TranslateInfoContent, GET iInfoID); the callback runs on the main thread.
     */
    public static void getTranslateResultUseOkHttp(int infoId, final GetTranslateCallback callback) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", infoId);
        // The API URL comes from the app-wide context, so no Activity is needed.
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("TranslateInfoContent");
        new NftsOKhttpClient().get(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // An empty body gives a null model and skips the parser.
                TranslateModel model = TextUtils.isEmpty(result) ? null : JSON.parseObject(result, TranslateModel.class);
                // A missing model, missing result or empty translated text all count as no
                // translation and give the 暂无翻译 message.
                if (model == null || model.getResult() == null || TextUtils.isEmpty(model.getResult().getContent())) {
                    callback.onFailure("暂无翻译");
                } else {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onFailure() {
                // A failed request gives the 网络不给力 message, so callers can show the string without
                // looking at the cause.
                callback.onFailure("网络不给力");
            }
        });
    }

    /**
     * Each of the client callbacks above calls exactly one of these two methods.
     */
    public interface GetTranslateCallback {
        void onSuccess(TranslateModel translateModel);

        void onFailure(String strErrorInfo);
    }
}
