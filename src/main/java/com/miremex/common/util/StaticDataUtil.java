package com.miremex.common.util;

/**
 * Fixed addresses of the shop's sites.
 */
public class StaticDataUtil {
    /** Base of the "go to mall" links; the info id and "/" follow. */
    public static String getGOBASEURL() {
        // Ends in a slash, so callers append the id straight after it without adding another.
        return "http://go.miremex.com/";
    }
}
