/*
 * Keeps each user's voted item ids under userID and a pending set under userID + "_pending" in the
 * "vote_info" preferences file. addInfoID writes both sets together, so a vote shows at once and
 * waits to be sent. sysnData posts the pending ids; on success the server list becomes the stored
 * set, and votes added during the request stay pending. Instances are made per call but share the
 * file.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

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

/**
 * The ids of the items one user has voted for, kept in SharedPreferences. New votes also wait in
 * a pending list until sysnData has sent them.
 */
public class VoteInfoUtil {
    private final Context mContext;
    private final String userID;
    private final SharedPreferences sp;

    private VoteInfoUtil(Context context, String userID) {
        mContext = context.getApplicationContext();
        this.userID = userID;
        sp = mContext.getSharedPreferences("vote_info", Context.MODE_PRIVATE);
    }

    public static VoteInfoUtil getVoteInfoUtil(Context context, String userID) {
        return new VoteInfoUtil(context, userID);
    }

    private Set<String> get(String key) {
        // A copy is returned because the set from getStringSet must not be modified.
        return new HashSet<>(sp.getStringSet(key, new HashSet<String>()));
    }

    /**
     * Checks the stored voted ids, not the collected ones.
     */
    public boolean isHasCollectByInfoID(int infoID) {
        return get(userID).contains(String.valueOf(infoID));
    }

    public void addInfoID(int infoID) {
        Set<String> ids = get(userID);
        Set<String> pending = get(userID + "_pending");
        ids.add(String.valueOf(infoID));
        pending.add(String.valueOf(infoID));
        // One editor writes both sets, so they are applied together.
        sp.edit().putStringSet(userID, ids).putStringSet(userID + "_pending", pending).apply();
    }

    /** Sends the pending votes; the reply (all the user's voted ids) replaces the stored ids. */
    public void sysnData() {
        final Set<String> pending = get(userID + "_pending");
        // With nothing pending, no request is sent.
        if (pending.isEmpty()) {
            return;
        }
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userID);
        params.add("p_strPwd", UserDataUtil.getInstance(mContext).getUserInfo().getStrAPPPwd());
        // Ids are sent comma-joined, such as "4,9"; the order follows HashSet iteration and is not
        // fixed.
        params.add("iInfoID", TextUtils.join(",", pending));
        String url = APIUtil.getApiUtil(mContext).getUrlWithApi(API.VOTE);
        new NftsOKhttpClient().post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                List<Integer> list = JSON.parseArray(result, Integer.class);
                if (list != null) {
                    Set<String> ids = new HashSet<>();
                    for (Integer id : list) {
                        ids.add(String.valueOf(id));
                    }
                    // The pending set is re-read at reply time, and only what this request sent is
                    // removed. For example, if {4,9} was sent, 11 was voted meanwhile and the
                    // reply is [4,9,2], the result is ids {2,4,9,11} and pending {11}.
                    Set<String> left = get(userID + "_pending");
                    left.removeAll(pending);
                    ids.addAll(left);
                    sp.edit().putStringSet(userID, ids).putStringSet(userID + "_pending", left).apply();
                }
            }

            // On failure the pending set is untouched, so the next sysnData sends it again.
            @Override
            public void onFailure() {
            }
        });
    }
}
