package com.miremex.library.model;

/** The app's update record; here only its host lists (comma separated) are asked for. */
public class UpdateInfoModel {
    /**
     * The fields are upper-case, but the bean property names come from the accessors: apiIP, soApi
     * and goApiIP.
     */
    private String ApiIP;
    private String SoApi;
    private String GoApiIP;

    public String getApiIP() {
        return ApiIP;
    }

    public void setApiIP(String apiIP) {
        ApiIP = apiIP;
    }

    public String getSoApi() {
        return SoApi;
    }

    public void setSoApi(String soApi) {
        SoApi = soApi;
    }

    public String getGoApiIP() {
        return GoApiIP;
    }

    public void setGoApiIP(String goApiIP) {
        GoApiIP = goApiIP;
    }
}
