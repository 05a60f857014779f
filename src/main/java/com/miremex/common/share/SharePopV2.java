/*
 * Bottom share panel that posts a ShareBean's text and image through Umeng's social service. Data
 * arrives by constructor or setShareData, with an optional Moments text and platform. showAtBottom
 * either opens the panel, whose buttons pick a platform, or shares to Moments directly when that
 * platform is set. Both paths end in share, which builds the text and image, posts them, shows a
 * toast and reports the result to the optional ShareCallBack.
 */
package com.miremex.common.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.bean.ShareBean;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * Share panel over Umeng share (WeChat, Moments, QQ, Weibo) for a ShareBean. With platform 1
 * (Moments) set, the next showAtBottom shares to Moments at once. The outcome goes to the ShareCallBack.
 */
public class SharePopV2 extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    /**
     * One Umeng service per panel, using the same descriptor as SharePop. share sets its content
     * and image again before each post.
     */
    private final UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
    private ShareBean shareBean;
    private String circleContent;
    /**
     * 0 means open the panel; a direct Moments share resets it to 0.
     */
    private int platForm;
    private ShareCallBack shareCallBack;

    public SharePopV2(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // Together with setOutsideTouchable and the focusable flag passed to super, the
        // transparent background lets an outside touch close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        for (int id : new int[]{R.id.weixin_bn_share, R.id.circle_bn_share, R.id.qq_bn_share, R.id.sina_bn_share, R.id.cancel_bn_share}) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    public SharePopV2(Activity activity, String targetUrl, String text, String title, int imageResId) {
        this(activity);
        shareBean = new ShareBean(targetUrl, imageResId, text, title);
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    /** 1 shares the next share to Moments without the panel (Const.SharePlatFormType). */
    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public void setShareData(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public void showAtBottom(View parent) {
        if (platForm == Const.SharePlatFormType.Moment) {
            // Cleared first, so the direct share happens once and the next call opens the panel
            // again.
            platForm = 0;
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The panel closes on every button, cancel included, before any share starts.
        dismiss();
        int id = v.getId();
        if (id != R.id.cancel_bn_share) {
            // Any id other than the WeChat, Moments and QQ buttons maps to Weibo; only those four
            // share buttons and cancel carry this listener.
            share(id == R.id.weixin_bn_share ? SHARE_MEDIA.WEIXIN : id == R.id.circle_bn_share ? SHARE_MEDIA.WEIXIN_CIRCLE
                    : id == R.id.qq_bn_share ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA);
        }
    }

    private void share(SHARE_MEDIA media) {
        // Moments uses circleContent alone when it is set. Every other case joins title, content
        // and URL with newlines: title "Sale", content "Half off" and URL "u" give three lines,
        // Sale, Half off and u. A null part prints as "null".
        String text = media == SHARE_MEDIA.WEIXIN_CIRCLE && circleContent != null ? circleContent
                : shareBean.getTitle() + "\n" + shareBean.getContent() + "\n" + shareBean.getUrl();
        service.setShareContent(text);
        // An image URL wins over the resource id; the resource is used only when the URL is null.
        service.setShareMedia(shareBean.getImageUrl() != null ? new UMImage(activity, shareBean.getImageUrl())
                : new UMImage(activity, shareBean.getImageResId()));
        service.postShare(activity, media, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA m, int code, SocializeEntity entity) {
                // Every code except success shows the cancelled text, failures included; the
                // callback below tells the cases apart.
                UIHelper.showToast(activity, code == StatusCode.ST_CODE_SUCCESSED ? "分享成功" : "分享已取消");
                if (shareCallBack == null) {
                    return;
                }
                // Success goes to onSuccess, a user cancel to onCancel and every other code to
                // onFail, each with the platform Umeng reports.
                if (code == StatusCode.ST_CODE_SUCCESSED) {
                    shareCallBack.onSuccess(m);
                } else if (code == StatusCode.ST_CODE_ERROR_CANCEL) {
                    shareCallBack.onCancel(m);
                } else {
                    shareCallBack.onFail(m);
                }
            }
        });
    }

    public interface ShareCallBack {
        void onSuccess(SHARE_MEDIA platform);

        void onFail(SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }
}
