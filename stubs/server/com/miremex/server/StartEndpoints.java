// Stand-in for the shop server's start-up calls: update info (the host lists), a user's collected
// ids and the vote sync.
package com.miremex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class StartEndpoints {

    public static void register(final ShopServer s) {
        // The host lists asked for in QueryField all name this server.
        s.form("GetAppUpdateInfoWithPackageNameJson", (store, p) -> {
            JSONObject info = new JSONObject();
            for (String field : p.getOrDefault("QueryField", "ApiIP,GoApiIP,SoApi").split(",")) {
                info.put(field.trim(), s.getHost());
            }
            JSONArray reply = new JSONArray();
            reply.add(info);
            return reply;
        });
        s.form("GetCollectInfoIDJson", (store, p) -> {
            JSONObject user = user(store, p);
            return user == null ? null : infoIDs(store, "collections", user);
        });
        // Records the votes in iInfoID (comma list) once each and answers all the user's voted ids.
        s.form("VoteJson", (store, p) -> {
            JSONObject user = user(store, p);
            if (user == null) {
                return null;
            }
            JSONArray voted = infoIDs(store, "votes", user);
            for (String id : p.getOrDefault("iInfoID", "").split(",")) {
                if (!id.trim().isEmpty() && !voted.contains(Integer.parseInt(id.trim()))) {
                    store.list("votes").add(new JSONObject().fluentPut("iUserID", user.getIntValue("iUserID"))
                            .fluentPut("iInfoID", Integer.parseInt(id.trim())));
                }
            }
            return infoIDs(store, "votes", user);
        });
    }

    /** The user named by the form's p_iUserID whose app password is p_strPwd, or null. */
    public static JSONObject user(Store store, Map<String, String> p) {
        JSONObject user = store.find("users", "iUserID", p.get("p_iUserID"));
        return user != null && p.get("p_strPwd") != null && p.get("p_strPwd").equals(user.getString("strAPPPwd")) ? user : null;
    }

    /** The iInfoID of every record of the collection that belongs to the user. */
    static JSONArray infoIDs(Store store, String key, JSONObject user) {
        JSONArray ids = new JSONArray();
        for (Object o : store.list(key)) {
            JSONObject rec = (JSONObject) o;
            if (rec.getIntValue("iUserID") == user.getIntValue("iUserID")) {
                ids.add(rec.getIntValue("iInfoID"));
            }
        }
        return ids;
    }
}
