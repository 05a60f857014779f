// Stand-in for the shop server's calls of the product page and search results: the item list by
// mall/brand/category/keyword, posting a post, the buyers' reviews (share orders) of an item, the
// consult work order and adding a sku to the cart, all on the store.
package com.miremex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class DetailEndpoints {

    public static void register(ShopServer s) {
        s.form("GetInfoListCatAndBrandAndMallJson", (st, p) -> ItemEndpoints.list(st, p, false));
        // Stores the user's post on the item and answers it as a one-post list.
        s.form("ReviewInfoInsertWithAppIDAndAppNameJsonV2", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p), item = st.find("items", "iInfoID", p.get("iInfoID"));
            if (user == null || item == null || ItemEndpoints.empty(p.get("strReviewContent"))) {
                return null;
            }
            JSONObject rv = new JSONObject().fluentPut("ReviewID", st.nextId("reviews", "ReviewID")).fluentPut("InfoID", item.get("iInfoID"))
                    .fluentPut("UserID", user.get("iUserID")).fluentPut("ToUserID", 0).fluentPut("ReviewContent", p.get("strReviewContent"))
                    .fluentPut("ReviewTime", now()).fluentPut("IsRead", 0).fluentPut("ReplyList", new JSONArray());
            st.list("reviews").add(rv);
            JSONArray r = new JSONArray();
            r.add(row(user, rv.getString("ReviewContent"), rv.getString("ReviewTime"), ItemEndpoints.reviews(st, p.get("iInfoID")).size())
                    .fluentPut("ReplyList", rv.get("ReplyList")));
            return r;
        });
        // The item's share orders, newest first, as review rows.
        s.form("OrdersCommodityReviewForInfo", (st, p) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject so : ItemEndpoints.records(st, "shareorders")) {
                if (so.getString("iInfoID").equals(p.get("iInfoID"))) {
                    r.add(0, row(ItemEndpoints.user(st, so.get("iUserID")), so.getString("strContent"), so.getString("dtTime"), r.size() + 1));
                }
            }
            JSONArray page = ItemEndpoints.page(st, r, p, "iPageIndex", "iPageSize");
            return page.isEmpty() ? null : page;
        });
        s.form("InsertErrorMessage", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            if (user == null || ItemEndpoints.empty(p.get("strContent"))) {
                return ItemEndpoints.result(2, "请先登录");
            }
            JSONObject msg = new JSONObject(true).fluentPut("iErrorMessageID", st.nextId("errormessages", "iErrorMessageID"));
            msg.putAll(p);
            msg.remove("p_strPwd");
            st.list("errormessages").add(msg.fluentPut("dtTime", now()));
            return ItemEndpoints.result(0, "提交成功");
        });
        // Adds the quantity of the sku (one of the item's skus, within its stock) to the user's cart.
        s.form("AddCartV2", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p), skus = st.find("skus", "iInfoID", p.get("iInfoID"));
            if (user == null) {
                return ItemEndpoints.result(2, "请先登录");
            }
            String sku = p.getOrDefault("strSku", "");
            int n = Integer.parseInt(p.getOrDefault("iQuantity", "1"));
            JSONObject found = null;
            for (Object o : skus == null ? new JSONArray() : skus.getJSONArray("listSku")) {
                found = ((JSONObject) o).getString("strSku").equals(sku) ? (JSONObject) o : found;
            }
            if (found == null || found.getIntValue("iStock") < n) {
                return ItemEndpoints.result(1, "库存不足");
            }
            for (JSONObject c : ItemEndpoints.records(st, "carts")) {
                if (c.getIntValue("iUserID") == user.getIntValue("iUserID") && c.getString("iInfoID").equals(p.get("iInfoID"))
                        && sku.equals(c.getString("strSku"))) {
                    c.put("iQuantity", c.getIntValue("iQuantity") + n);
                    return ItemEndpoints.result(0, "已加入购物车");
                }
            }
            st.list("carts").add(new JSONObject().fluentPut("iCarID", st.nextId("carts", "iCarID")).fluentPut("iUserID", user.get("iUserID"))
                    .fluentPut("iInfoID", Integer.parseInt(p.get("iInfoID"))).fluentPut("strSku", sku).fluentPut("iQuantity", n));
            return ItemEndpoints.result(0, "已加入购物车");
        });
    }

    /** A post as the app's ReviewModel. */
    private static JSONObject row(JSONObject user, String content, String time, int floor) {
        return new JSONObject().fluentPut("UserID", user.get("iUserID")).fluentPut("UserName", user.get("UserName"))
                .fluentPut("NickName", user.get("strNickname")).fluentPut("UserHeadImage", user.get("HeadImage"))
                .fluentPut("ReviewFloor", String.valueOf(floor)).fluentPut("ReviewContent", content).fluentPut("ReviewTime", time.replace('T', ' '));
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
