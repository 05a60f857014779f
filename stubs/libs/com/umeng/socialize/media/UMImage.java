// Stand-in for Umeng social's share image: a URL or a drawable id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Object image;

    public UMImage(Context context, String url) {
        image = url;
    }

    public UMImage(Context context, int resId) {
        image = resId;
    }
}
