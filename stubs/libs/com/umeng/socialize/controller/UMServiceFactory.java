// Stand-in for Umeng social's service factory: one service per descriptor.
package com.umeng.socialize.controller;

public class UMServiceFactory {
    private static final java.util.Map<String, UMSocialService> services = new java.util.HashMap<>();

    public static UMSocialService getUMSocialService(String descriptor) {
        UMSocialService s = services.get(descriptor);
        if (s == null) {
            services.put(descriptor, s = new UMSocialService());
        }
        return s;
    }
}
