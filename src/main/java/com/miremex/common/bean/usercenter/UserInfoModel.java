/*
 * AppDataHelper.userQuery fills this holder from the JSON reply of the account calls, and the
 * login, phone-binding and registration paths pass it on. The id comes both as the String UserID
 * and the int iUserID, and the nickname as both Nickname and strNickname; nothing here keeps
 * either pair in step. Whether a call succeeded is read only from AppResult, through
 * AppDataHelper.isDone.
 */
package com.miremex.common.bean.usercenter;

/** The logged-in user as the login calls return it; stored as JSON by UserDataUtil. */
public class UserInfoModel {
    private String UserID;
    /**
     * Starts at 0 when the reply carries no int id.
     */
    private int iUserID;
    private String UserName;
    private String Nickname;
    private String strNickname;
    private String strMobile;
    private String strAPPPwd;
    private String strPassword;
    private String HeadImage;
    /**
     * Stays null when the reply has no result object. isDone then counts the call as failed, and a
     * failed registration reports an empty reason.
     */
    private AppResultBean AppResult;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getiUserID() {
        return iUserID;
    }

    public void setiUserID(int iUserID) {
        this.iUserID = iUserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getStrNickname() {
        return strNickname;
    }

    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }

    public String getStrMobile() {
        return strMobile;
    }

    public void setStrMobile(String strMobile) {
        this.strMobile = strMobile;
    }

    public String getStrAPPPwd() {
        return strAPPPwd;
    }

    public void setStrAPPPwd(String strAPPPwd) {
        this.strAPPPwd = strAPPPwd;
    }

    public String getStrPassword() {
        return strPassword;
    }

    public void setStrPassword(String strPassword) {
        this.strPassword = strPassword;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    /** The call's result code and text (a failed login carries its reason here). */
    public AppResultBean getAppResult() {
        return AppResult;
    }

    public void setAppResult(AppResultBean appResult) {
        AppResult = appResult;
    }
}
