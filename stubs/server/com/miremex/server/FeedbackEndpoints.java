// Stand-in for the shop server's feedback call: keeps each feedback in the store's "feedback" list.
package com.miremex.server;

import com.alibaba.fastjson.JSONObject;

public class FeedbackEndpoints {

    /** InsertFeedback stores the fields as sent (UserID 0 when logged out) and answers the new id. */
    public static void register(ShopServer s) {
        s.form("InsertFeedback", (store, p) -> {
            JSONObject feedback = new JSONObject(true);
            feedback.put("FeedbackID", store.nextId("feedback", "FeedbackID"));
            feedback.putAll(p);
            feedback.put("UserID", Integer.parseInt(p.getOrDefault("UserID", "0")));
            store.list("feedback").add(feedback);
            return feedback.getString("FeedbackID");
        });
    }
}
