// Stand-in for the shop server's user-centre calls: the user's notices and their read flags, the
// items in the cart, bought or collected, the collected share orders, the fans, and posting a
// share order.
package com.miremex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class UserCenterEndpoints {

    public static void register(ShopServer s) {
        // The user's notices of iMessageType, newest first.
        s.json("GetMessageListHtmlJson", (st, b) -> {
            JSONObject user = UserEndpoints.user(st, b);
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject m : ItemEndpoints.records(st, "messages")) {
                if (MessageEndpoints.mine(m, user, b.getIntValue("iMessageType"))) {
                    r.add(m);
                }
            }
            r.sort(Comparator.comparing((JSONObject m) -> m.getString("dtSendTime")).reversed());
            return ItemEndpoints.infolist(st, r, b);
        });
        // Marks one notice of the user read; answers its id, or nothing when it is not the user's.
        s.form("UserMessageReadStatusUpdateByMessageID", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p), m = st.find("messages", "iMessageID", p.get("iMessageID"));
            if (user == null || m == null || !MessageEndpoints.mine(m, user, 0)) {
                return null;
            }
            m.put("iIsRead", 1);
            return m.getString("iMessageID");
        });
        s.json("GetCartCommodityListQuery", (st, b) -> items(st, b, "carts"));
        s.json("GetCollectInfoJson", (st, b) -> items(st, b, "collections"));
        // The items of the user's orders, once each.
        s.json("GetOrderCommodityListByUserID", (st, b) -> {
            JSONObject user = UserEndpoints.user(st, b);
            List<JSONObject> r = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JSONObject o : ItemEndpoints.records(st, "orders")) {
                for (Object c : MessageEndpoints.mine(o, user, 0) ? o.getJSONArray("listOrdersCommodity") : new JSONArray()) {
                    int id = ((JSONObject) c).getIntValue("iInfoID");
                    if (!seen.contains(id)) {
                        seen.add(id);
                        r.add(st.find("items", "iInfoID", id));
                    }
                }
            }
            return cards(st, r, b);
        });
        // The share orders the user collected, newest collection first.
        s.json("GetCollectInfoByUserID", (st, b) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject c : newestFirst(st, "sharecollections", UserEndpoints.user(st, b))) {
                JSONObject so = st.find("shareorders", "iSSID", c.get("iSSID")), u = ItemEndpoints.user(st, so.get("iUserID"));
                r.add(new JSONObject().fluentPut("infoImage", so.getString("strImages").split(",")[0])
                        .fluentPut("postHeadImage", u.get("HeadImage")).fluentPut("postNickName", u.get("strNickname"))
                        .fluentPut("infoTime", so.getString("dtTime").replace('T', ' ')));
            }
            return ItemEndpoints.infolist(st, r, b);
        });
        // The user's followers, newest first.
        s.json("GetFansByUserID", (st, b) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject f : newestFirst(st, "fans", UserEndpoints.user(st, b))) {
                JSONObject u = ItemEndpoints.user(st, f.get("iFansUserID"));
                r.add(new JSONObject().fluentPut("iUserID", u.get("iUserID")).fluentPut("Nickname", u.get("Nickname"))
                        .fluentPut("HeadImage", u.get("HeadImage")));
            }
            return ItemEndpoints.infolist(st, r, b);
        });
        // Stores a share order of the user about iInfoID; answers its id.
        s.form("OrdersCommodityReviewInsertV2", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            if (user == null || st.find("items", "iInfoID", p.get("iInfoID")) == null || ItemEndpoints.empty(p.get("strContent"))) {
                return null;
            }
            int id = st.nextId("shareorders", "iSSID");
            st.list("shareorders").add(new JSONObject().fluentPut("iSSID", id).fluentPut("iInfoID", Integer.parseInt(p.get("iInfoID")))
                    .fluentPut("iUserID", user.getIntValue("iUserID")).fluentPut("strContent", p.get("strContent")).fluentPut("strImages", "")
                    .fluentPut("dtTime", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)));
            return new JSONObject().fluentPut("iSSID", id);
        });
    }

    /** Item cards of the items the user's records in the collection name, in their order. */
    static JSONObject items(Store st, JSONObject b, String key) {
        JSONObject user = UserEndpoints.user(st, b);
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject c : ItemEndpoints.records(st, key)) {
            if (MessageEndpoints.mine(c, user, 0)) {
                r.add(st.find("items", "iInfoID", c.get("iInfoID")));
            }
        }
        return cards(st, r, b);
    }

    static JSONObject cards(Store st, List<JSONObject> items, JSONObject b) {
        return new JSONObject().fluentPut("infolist", ItemEndpoints.cards(st, ItemEndpoints.page(st, items, b, "iPageIndex", "iPageSize")));
    }

    /** The user's records in the collection, newest dtTime first. */
    static List<JSONObject> newestFirst(Store st, String key, JSONObject user) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject rec : ItemEndpoints.records(st, key)) {
            if (MessageEndpoints.mine(rec, user, 0)) {
                r.add(rec);
            }
        }
        r.sort(Comparator.comparing((JSONObject rec) -> rec.getString("dtTime")).reversed());
        return r;
    }
}
