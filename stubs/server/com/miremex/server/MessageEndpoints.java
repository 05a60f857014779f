// Stand-in for the shop server's message calls: unread counts, read flags, notices, promotions,
// praises, reviews and subscriptions of the user.
package com.miremex.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MessageEndpoints {

    public static void register(ShopServer s) {
        s.form("UserMessageCountQueryForNoReadJson", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            return user == null ? null : new JSONObject().fluentPut("SystemMessageCount", unread(st, "messages", user, 1))
                    .fluentPut("MineMessageCount", unread(st, "messages", user, 2)).fluentPut("ShareMessageCount", unread(st, "messages", user, 3));
        });
        // Marks every notice of the type read; answers how many were unread.
        s.form("UserMessageReadStatusUpdateJson", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            return user == null ? null : markRead(st, "messages", user, Integer.parseInt(p.get("iMessageType")));
        });
        s.json("GetUserMessageCountQueryForNoReadV2", (st, b) -> {
            JSONObject user = UserEndpoints.user(st, b);
            return new JSONObject().fluentPut("systemMessageCount", unread(st, "messages", user, 1))
                    .fluentPut("PraiseCount", unread(st, "praises", user, 0)).fluentPut("ReviewCount", received(st, user, true).size())
                    .fluentPut("fansCount", unread(st, "fans", user, 0));
        });
        // Type 1 marks the new fans read, 3 the new praises.
        s.json("UpdateUserMessageReadStatusV2", (st, b) ->
                markRead(st, b.getIntValue("iMessageType") == 1 ? "fans" : "praises", UserEndpoints.user(st, b), 0));
        s.json("UpdateUserReviewByUserID", (st, b) -> {
            List<JSONObject> unread = received(st, UserEndpoints.user(st, b), true);
            for (JSONObject rv : unread) {
                rv.put("IsRead", 1);
            }
            return unread.size();
        });
        s.json("GetNewPromotions", (st, b) -> ItemEndpoints.infolist(st, ItemEndpoints.records(st, "promotions"), b));
        // The praises of the user's share orders, newest first (paged with page/pagesize).
        s.form("GetPraiseByInfoUserID", (st, p) -> {
            JSONObject user = st.find("users", "iUserID", p.get("userid"));
            if (user == null || !user.getString("strAPPPwd").equals(p.get("pwd"))) {
                return null;
            }
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject pr : ItemEndpoints.records(st, "praises")) {
                if (pr.getIntValue("iOwnerID") == user.getIntValue("iUserID")) {
                    JSONObject u = ItemEndpoints.user(st, pr.get("iUserID"));
                    JSONObject so = st.find("shareorders", "iSSID", pr.get("iSSID"));
                    r.add(((JSONObject) pr.clone()).fluentPut("strNickname", u.get("strNickname")).fluentPut("strHeadImage", u.get("HeadImage"))
                            .fluentPut("iInfoID", so.get("iInfoID")).fluentPut("strContent", so.get("strContent"))
                            .fluentPut("strImage", so.getString("strImages").split(",")[0]));
                }
            }
            r.sort(Comparator.comparing((JSONObject pr) -> pr.getString("dtTime")).reversed());
            return ItemEndpoints.page(st, r, p, "page", "pagesize");
        });
        s.json("GetUserReviewByUserID", (st, b) -> reviewRows(st, b, false));
        s.json("GetUserReceivedReviewByUserID", (st, b) -> reviewRows(st, b, true));
        // Items whose category (or its push tag), brand or mall name is one of the subscribed tags, newest first.
        s.json("GetUserSubscriptionByUserID", (st, b) -> {
            UserEndpoints.user(st, b);
            List<String> tags = Arrays.asList(b.getString("iSubscription") == null ? new String[0] : b.getString("iSubscription").split(","));
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject it : ItemEndpoints.records(st, "items")) {
                JSONObject cat = st.find("categories", "strCatUrl", it.get("strCatUrl"));
                if (tags.contains(cat.getString("strCatName")) || tags.contains(cat.getString("strPushTag"))
                        || tags.contains(st.find("brands", "strBrandUrl", it.get("strBrandUrl")).getString("strBrandName"))
                        || tags.contains(ItemEndpoints.mall(st, it).getString("strMallName"))) {
                    r.add(0, it);
                }
            }
            return new JSONObject().fluentPut("infolist", ItemEndpoints.cards(st, ItemEndpoints.page(st, r, b, "iPageIndex", "iPageSize")));
        });
    }

    /** Unread records of the user in the collection (of the message type, when not 0). */
    static int unread(Store st, String key, JSONObject user, int type) {
        int n = 0;
        for (JSONObject m : ItemEndpoints.records(st, key)) {
            n += mine(m, user, type) && m.getIntValue("iIsRead") == 0 ? 1 : 0;
        }
        return n;
    }

    static int markRead(Store st, String key, JSONObject user, int type) {
        int n = unread(st, key, user, type);
        for (JSONObject m : ItemEndpoints.records(st, key)) {
            if (mine(m, user, type)) {
                m.put("iIsRead", 1);
            }
        }
        return n;
    }

    /** Whether the record is the user's (a praise is its share order owner's), of the type when not 0. */
    static boolean mine(JSONObject m, JSONObject user, int type) {
        return m.getIntValue(m.containsKey("iOwnerID") ? "iOwnerID" : "iUserID") == user.getIntValue("iUserID") && (type == 0 || m.getIntValue("iMessageType") == type);
    }

    /** Reviews addressed to the user (only the unread ones when asked). */
    static List<JSONObject> received(Store st, JSONObject user, boolean unreadOnly) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject rv : ItemEndpoints.records(st, "reviews")) {
            if (rv.getIntValue("ToUserID") == user.getIntValue("iUserID") && !(unreadOnly && rv.getIntValue("IsRead") == 1)) {
                r.add(rv);
            }
        }
        return r;
    }

    /** The reviews the user received or wrote, newest first, as UserReceiveReviewModelV34 rows. */
    static JSONObject reviewRows(Store st, JSONObject b, boolean receivedOnes) {
        JSONObject user = UserEndpoints.user(st, b);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject rv : ItemEndpoints.records(st, "reviews")) {
            if (rv.getIntValue(receivedOnes ? "ToUserID" : "UserID") == user.getIntValue("iUserID")) {
                list.add(rv);
            }
        }
        list.sort(Comparator.comparing((JSONObject rv) -> rv.getString("ReviewTime")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rv : list) {
            JSONObject it = ItemEndpoints.full(st, st.find("items", "iInfoID", rv.get("InfoID"))), u = ItemEndpoints.user(st, rv.get("UserID"));
            rows.add(new JSONObject().fluentPut("infoid", it.get("iInfoID")).fluentPut("reviewType", 1)
                    .fluentPut("infotitle", it.get("strInfoTitle")).fluentPut("infoimage", it.get("strMainImage"))
                    .fluentPut("nickname", u.get("strNickname")).fluentPut("userHeadImage", u.get("HeadImage"))
                    .fluentPut("reviewcontent", rv.get("ReviewContent")).fluentPut("reviewtime", rv.get("ReviewTime")));
        }
        return ItemEndpoints.infolist(st, rows, b);
    }
}
