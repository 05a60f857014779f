// Stand-in for Umeng social's share image (a URL or a drawable id); no share is sent here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
