package com.miremex.common.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

/**
 * Login cookies for the shop's web pages.
 */
public class CookiesUtil {
    private static final String URL = "http://miremex.com";

    /** Gives the WebView the user's name and app password, so the pages see the user logged in. */
    public static void synUserCookies(Context context, String userName, String appPwd) {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // The domain .miremex.com covers the subdomains too. Values are URI-encoded so a ';' or
        // space can't split the cookie.
        cm.setCookie(URL, "UserName=" + Uri.encode(userName) + "; domain=.miremex.com; path=/");
        cm.setCookie(URL, "AppPwd=" + Uri.encode(appPwd) + "; domain=.miremex.com; path=/");
        // flush writes the cookies to storage now instead of later.
        cm.flush();
    }
}
