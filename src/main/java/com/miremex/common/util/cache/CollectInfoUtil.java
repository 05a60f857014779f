/*
 * Keeps each user's collected item ids as a string set in the shared "collect_info" preferences
 * file, keyed by userID, so users on one device stay apart. Each getCollectInfoUtil call makes a
 * new instance, but all instances read and write the same file. syncUserCollectionInfoID
 * overwrites the local set with the server's list.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The ids of the items one user has collected, kept in SharedPreferences. */
public class CollectInfoUtil {
    private final Context mContext;
    private final String userID;
    private final SharedPreferences sp;

    private CollectInfoUtil(Context context, String userID) {
        mContext = context.getApplicationContext();
        this.userID = userID;
        sp = mContext.getSharedPreferences("collect_info", Context.MODE_PRIVATE);
    }

    public static CollectInfoUtil getCollectInfoUtil(Context context, String userID) {
        return new CollectInfoUtil(context, userID);
    }

    private Set<String> ids() {
        // The set from getStringSet must not be modified, so a copy is returned. Writing a new set
        // object also ensures putStringSet records the change.
        return new HashSet<>(sp.getStringSet(userID, new HashSet<String>()));
    }

    public boolean isHasCollectByInfoID(int infoID) {
        return ids().contains(String.valueOf(infoID));
    }

    public void addInfoID(int infoID) {
        Set<String> ids = ids();
        ids.add(String.valueOf(infoID));
        // Adding an id already present leaves the set unchanged.
        sp.edit().putStringSet(userID, ids).apply();
    }

    public void removeInfoID(int infoID) {
        Set<String> ids = ids();
        ids.remove(String.valueOf(infoID));
        sp.edit().putStringSet(userID, ids).apply();
    }

    /** Replaces the stored ids with the user's collected ids on the server. */
    public void syncUserCollectionInfoID() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userID);
        // Sends the app password from the stored user model along with the user id.
        params.add("p_strPwd", UserDataUtil.getInstance(mContext).getUserInfo().getStrAPPPwd());
        String url = APIUtil.getApiUtil(mContext).getUrlWithApi(API.GetCollectInfoIDJson);
        new NftsOKhttpClient().post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply must be a JSON array of integers; for example, "[3,5]" is stored as
                // {"3","5"}.
                List<Integer> list = JSON.parseArray(result, Integer.class);
                // When the parse yields null, the stored ids stay as they were.
                if (list != null) {
                    Set<String> ids = new HashSet<>();
                    for (Integer id : list) {
                        ids.add(String.valueOf(id));
                    }
                    sp.edit().putStringSet(userID, ids).apply();
                }
            }

            // A failed request leaves the stored ids as they were.
            @Override
            public void onFailure() {
            }
        });
    }
}
