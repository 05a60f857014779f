package com.miremex.library;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads values out of redirect URLs.
 */
public class RedirectUtil {
    /** The first match of regex in url, or "" when there is none. */
    public static String GetParamFromUrl(String regex, String url) {
        Matcher m = Pattern.compile(regex).matcher(url);
        // group() is the whole match, not a capture group, so regex must match only the wanted
        // value.
        return m.find() ? m.group() : "";
    }
}
