package com.miremex.usercenter;

import android.content.Context;

import com.miremex.common.bean.post.ApiUserMessage;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/**
 * A paged list of the signed-in user's records from api/Page/App/api, read from data.infolist;
 * the body names the user of the moment and, where set, the message type.
 */
public class UserListNetData<T> extends BaseObject2ArrayNetV3<T> {
    private final String api;
    /**
     * Stays 0 unless setMessageType is called; whatever it holds goes into every page's body.
     */
    private int messageType;

    public UserListNetData(Context context, String api, Class<T> clazz) {
        super(context, "infolist", clazz);
        this.api = api;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void refresh() {
        // A refresh always restarts at page 1; loadMore keeps the page index the base class has
        // reached.
        pageIndex = 1;
        load(true);
    }

    public void loadMore() {
        load(false);
    }

    private void load(boolean isRefresh) {
        // The body is built anew on each load, so it carries the current page and the user of that
        // moment.
        ApiUserMessage body = new ApiUserMessage(mContext);
        body.setiPageIndex(pageIndex);
        body.setiPageSize(pageSize);
        body.setiMessageType(messageType);
        setParams(body.toJsonString());
        if (isRefresh) {
            beginRefresh();
        } else {
            beginLoadMore();
        }
    }

    @Override
    protected String getApi() {
        return api;
    }
}
