/*
 * Share panel that takes the link, text, title and image URL once in its constructor. It posts
 * them through Umeng's social service when a platform button is tapped. Optional Moments and Weibo
 * texts replace the default joined text on those two platforms. The result is only shown as a
 * toast; there is no callback to the caller.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miremex.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * Share panel: WeChat, Moments, QQ and Weibo buttons that post the link through Umeng share.
 */
public class SharePop extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String shareUrl, shareContent, shareTitle, imageUrl;
    private String circleContent, weiboContent;
    private UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");

    public SharePop(Activity activity, String shareUrl, String shareContent, String shareTitle, String imageUrl) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        // Together with setOutsideTouchable, the transparent background lets an outside touch
        // reach the popup and close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View v = getContentView();
        for (int id : new int[]{R.id.weixin_bn_share, R.id.circle_bn_share, R.id.qq_bn_share, R.id.sina_bn_share, R.id.cancel_bn_share}) {
            v.findViewById(id).setOnClickListener(this);
        }
    }

    /** Text for Moments, which shows no separate title. */
    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    /** Text for Weibo, which carries the link in the text. */
    public void setWeiboShareContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }

    @Override
    public void onClick(View v) {
        // The panel closes on every tap, cancel included; cancel then stops before any share.
        dismiss();
        int id = v.getId();
        if (id == R.id.cancel_bn_share) {
            return;
        }
        // Anything other than the WeChat, Moments or QQ button falls through to Weibo.
        SHARE_MEDIA media = id == R.id.weixin_bn_share ? SHARE_MEDIA.WEIXIN
                : id == R.id.circle_bn_share ? SHARE_MEDIA.WEIXIN_CIRCLE
                : id == R.id.qq_bn_share ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA;
        // The text is chosen in order: Moments with circleContent, then Weibo with weiboContent,
        // else title, content and URL on three lines. For example, tapping Weibo with no Weibo
        // text set gives the joined three lines.
        String text = media == SHARE_MEDIA.WEIXIN_CIRCLE && circleContent != null ? circleContent
                : media == SHARE_MEDIA.SINA && weiboContent != null ? weiboContent
                : shareTitle + "\n" + shareContent + "\n" + shareUrl;
        service.setShareContent(text);
        // The image is always built from imageUrl; this class has no resource-image form.
        service.setShareMedia(new UMImage(activity, imageUrl));
        service.postShare(activity, media, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA m, int code, SocializeEntity entity) {
                // Every code except success shows the cancelled text, failures included.
                UIHelper.showToast(activity, code == StatusCode.ST_CODE_SUCCESSED ? "分享成功" : "分享已取消");
            }
        });
    }
}
