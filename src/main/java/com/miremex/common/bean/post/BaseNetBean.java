package com.miremex.common.bean.post;

import com.alibaba.fastjson.JSON;

/** Common head of the JSON request beans: the app and, when logged in, the user. */
public class BaseNetBean {
    private AppBean mApp;
    private UserBean mUser;

    public AppBean getmApp() {
        return mApp;
    }

    public void setmApp(AppBean mApp) {
        this.mApp = mApp;
    }

    public UserBean getmUser() {
        return mUser;
    }

    public void setmUser(UserBean mUser) {
        this.mUser = mUser;
    }

    public String toJsonString() {
        // This writes the runtime class, so a subclass's query fields go out with mApp and mUser.
        // Null fields are left out.
        return JSON.toJSONString(this);
    }
}
