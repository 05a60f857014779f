// Stand-in for Umeng social's UMSocialService: no platform is reached. Sign-in answers cancelled
// unless a test has set a result with setOauthResult; a share is never sent and answers cancelled.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class UMSocialService {
    private static Map<String, Object> oauthResult;

    /** For tests: the platform's user info ("uid", "screen_name", "unionid"...); null cancels. */
    public static void setOauthResult(Map<String, Object> info) {
        oauthResult = info;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA media, SocializeListeners.UMAuthListener listener) {
        listener.onStart(media);
        if (oauthResult == null) {
            listener.onCancel(media);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", String.valueOf(oauthResult.get("uid")));
        listener.onComplete(bundle, media);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA media, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        listener.onComplete(oauthResult == null ? StatusCode.ST_CODE_ERROR_CANCEL : StatusCode.ST_CODE_SUCCESSED, oauthResult);
    }

    public void setShareContent(String content) {
    }

    public void setShareMedia(UMImage image) {
    }

    public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(media, StatusCode.ST_CODE_ERROR_CANCEL, null);
    }
}
