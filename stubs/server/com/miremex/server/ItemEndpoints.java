// Stand-in for the shop server's item calls: lists, detail, may-like, reviews, FAQ, home modules,
// SKUs, translation, and the vote, collect and cart-count actions, all computed from the store.
package com.miremex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ItemEndpoints {

    public static void register(ShopServer s) {
        s.form("GetInfoListWithHomeshowAndIstop_exceptMallUrlJson", (st, p) -> list(st, p, true));
        s.form("GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop", (st, p) -> list(st, p, false));
        s.form("GetNewInfoDetial", (st, p) -> detail(st, p.get("iInfoID")));
        // Items like the given one: same category first, then the most liked.
        s.form("MayLikeCatInfoListQueryJson_V2", (st, p) -> {
            JSONObject self = st.find("items", "iInfoID", p.get("iInfoID"));
            String cat = !empty(p.get("catUrl")) ? p.get("catUrl") : self == null ? "" : self.getString("strCatUrl");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject it : records(st, "items")) {
                if (it != self && eq(p, "infoType", it, "InfoType") && eq(p, "isPurchasing", it, "iIsPurchasing")
                        && eq(p, "brandUrl", it, "strBrandUrl")) {
                    r.add(it);
                }
            }
            r.sort(Comparator.comparing((JSONObject it) -> cat.equals(it.getString("strCatUrl")) ? 0 : 1)
                    .thenComparing(it -> -it.getIntValue("iIsGood")));
            return cards(st, page(st, r, p, "iPageIndex", "iPageSize"));
        });
        s.form("GetInfoReviewWithClientLanTypeJson", (st, p) -> {
            List<JSONObject> reviews = reviews(st, p.get("iInfoID"));
            JSONArray r = new JSONArray();
            for (Object o : page(st, reviews, p, "iPageIndex", "iPageSize")) {
                JSONObject rv = (JSONObject) o, u = user(st, rv.get("UserID"));
                r.add(new JSONObject().fluentPut("UserID", rv.get("UserID")).fluentPut("UserName", u.get("UserName"))
                        .fluentPut("NickName", u.get("strNickname")).fluentPut("UserHeadImage", u.get("HeadImage"))
                        .fluentPut("ReviewFloor", String.valueOf(reviews.size() - reviews.indexOf(rv)))
                        .fluentPut("ReviewContent", rv.get("ReviewContent")).fluentPut("ReviewTime", rv.getString("ReviewTime").replace('T', ' '))
                        .fluentPut("ReplyList", rv.get("ReplyList")));
            }
            return r;
        });
        s.json("GetFaqMessagesByType", (st, b) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject q : records(st, "faq")) {
                if (q.getIntValue("QuestionType") == b.getIntValue("iMessageType")) {
                    r.add(q);
                }
            }
            r.sort(Comparator.comparing(q -> q.getIntValue("Orderby")));
            return infolist(st, r, b);
        });
        // The modules of the seed, with their specials, brand exclusives and newest orders filled in.
        s.json("HomePageShow", (st, b) -> {
            JSONArray modules = new JSONArray();
            for (JSONObject m : records(st, "homemodules")) {
                JSONObject mod = (JSONObject) m.clone();
                if ("SpecialData".equals(mod.getString("modelType"))) {
                    mod.put("specialList", st.list("specials"));
                } else if ("NewestOrderData".equals(mod.getString("modelType"))) {
                    JSONArray newest = new JSONArray();
                    for (JSONObject c : OrderSourceEndpoints.orderCommodities(st)) {
                        newest.add(new JSONObject().fluentPut("iInfoID", c.get("iInfoID"))
                                .fluentPut("infoType", st.find("items", "iInfoID", c.get("iInfoID")).get("InfoType"))
                                .fluentPut("strMainImage", c.get("strMainImage")));
                    }
                    mod.put("newestOrderList", newest);
                } else if ("BrandExclusiveData".equals(mod.getString("modelType"))) {
                    JSONArray list = new JSONArray();
                    for (JSONObject be : records(st, "brandexclusives")) {
                        JSONArray infos = new JSONArray();
                        for (Object id : be.getJSONArray("infoIDs")) {
                            infos.add(recommend(st, st.find("items", "iInfoID", id)));
                        }
                        list.add(((JSONObject) be.clone()).fluentPut("listRecommendInfo", infos));
                    }
                    mod.put("brandExclusiveBeanlist", list);
                }
                modules.add(mod);
            }
            return modules;
        });
        s.json("GetInfoWithCommodityTagListQuery", (st, b) -> {
            JSONObject sku = st.find("skus", "iInfoID", b.get("iInfoID"));
            if (sku == null) {
                throw new ShopServer.Refusal(404, "该商品暂无规格");
            }
            return sku;
        });
        s.form("TranslateInfoContent", (st, p) -> {
            JSONObject t = st.find("translations", "iInfoID", p.get("iInfoID"));
            return t == null ? null : new JSONObject().fluentPut("Result", t);
        });
        // A user's like counts once; it raises the item's like count and gives 2 points.
        s.form("VoteJsonV2", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p), item = st.find("items", "iInfoID", p.get("iInfoID"));
            if (user == null || item == null) {
                return result(2, "请先登录");
            }
            if (StartEndpoints.infoIDs(st, "votes", user).contains(item.getIntValue("iInfoID"))) {
                return result(1, "您已经赞过了");
            }
            st.list("votes").add(new JSONObject().fluentPut("iUserID", user.get("iUserID")).fluentPut("iInfoID", item.get("iInfoID")));
            item.put("iIsGood", item.getIntValue("iIsGood") + 1);
            user.put("iScore", user.getIntValue("iScore") + 2);
            return result(0, "积分+2").fluentPut("Scores", new JSONObject().fluentPut("iUserID", user.get("iUserID"))
                    .fluentPut("iScore", user.get("iScore")).fluentPut("iAddScore", 2));
        });
        // Collects an item, or drops it when already collected (code 1).
        s.form("SetCollectInfoJson", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p), item = st.find("items", "iInfoID", p.get("iInfoID"));
            if (user == null || item == null) {
                return result(2, "请先登录");
            }
            for (JSONObject c : records(st, "collections")) {
                if (c.getIntValue("iUserID") == user.getIntValue("iUserID") && c.getIntValue("iInfoID") == item.getIntValue("iInfoID")) {
                    st.list("collections").remove(c);
                    return result(1, "已取消收藏");
                }
            }
            st.list("collections").add(new JSONObject().fluentPut("iCollectID", st.nextId("collections", "iCollectID"))
                    .fluentPut("iUserID", user.get("iUserID")).fluentPut("iInfoID", item.get("iInfoID"))
                    .fluentPut("CollectTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
            return result(0, "收藏成功");
        });
        s.form("GetCartCount", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            int n = 0;
            for (JSONObject c : records(st, "carts")) {
                n += user != null && c.getIntValue("iUserID") == user.getIntValue("iUserID") ? c.getIntValue("iQuantity") : 0;
            }
            return user == null ? null : n;
        });
    }

    /** Items matching the InfoListParams filters, newest first (top items before them when asked). */
    static JSONArray list(Store st, Map<String, String> p, boolean topFirst) {
        List<JSONObject> r = new ArrayList<>();
        String key = p.getOrDefault("keyWord", "").toLowerCase();
        for (JSONObject it : records(st, "items")) {
            if (eq(p, "infoType", it, "InfoType") && eq(p, "isPurchasing", it, "iIsPurchasing") && eq(p, "infoNation", it, "btInfoNation")
                    && eq(p, "mallUrl", it, "strMallUrl") && eq(p, "brandUrl", it, "strBrandUrl") && eq(p, "catUrl", it, "strCatUrl")
                    && !it.getString("strMallUrl").equals(p.get("exceptMallUrl")) && it.getString("strInfoTitle").toLowerCase().contains(key)) {
                r.add(it);
            }
        }
        r.sort(Comparator.comparing((JSONObject it) -> topFirst && "1".equals(p.get("isTop")) ? -it.getIntValue("iIsTop") : 0)
                .thenComparing(it -> -it.getIntValue("iInfoID")));
        return cards(st, page(st, r, p, "iPageIndex", "iPageSize"));
    }

    /** The detail of an item (InfoDetailModelV32), or null for an unknown id. */
    static JSONObject detail(Store st, String id) {
        JSONObject it = st.find("items", "iInfoID", id);
        if (it == null) {
            return null;
        }
        JSONObject r = full(st, it), mall = mall(st, it);
        r.put("strInfoUrl", "http://m.shop.example/detail/" + id + "/");
        r.put("strRedirectUrl", mall.getString("strMallSite") + "/item/" + id);
        r.putIfAbsent("strImageArray", r.getString("strMainImage"));
        r.putIfAbsent("strInfoContent", "<p>" + r.getString("strInfoTitle") + "</p><p><img src=\"" + r.getString("strMainImage") + "\"></p>");
        r.put("strEditorRemark", "编辑推荐：" + r.getString("strInfoTitle"));
        r.put("User", new JSONObject().fluentPut("strNickname", "小编"));
        r.put("Editor", new JSONObject().fluentPut("strEditorName", "海淘小编"));
        r.put("Mall", new JSONObject().fluentPut("strMallName", mall.get("strMallName")).fluentPut("strMallUrl", mall.get("strMallUrl")));
        List<JSONObject> reviews = reviews(st, id);
        JSONArray first = new JSONArray();
        for (JSONObject rv : reviews.subList(0, Math.min(5, reviews.size()))) {
            JSONObject u = user(st, rv.get("UserID"));
            first.add(new JSONObject().fluentPut("strReviewContent", rv.get("ReviewContent")).fluentPut("dtReviewTime", rv.get("ReviewTime"))
                    .fluentPut("User", new JSONObject().fluentPut("iUserID", u.get("iUserID")).fluentPut("strUserName", u.get("UserName"))
                            .fluentPut("strNickName", u.get("strNickname")).fluentPut("strHeadImage", u.get("HeadImage"))));
        }
        JSONArray shares = new JSONArray();
        int images = 0, reviewed = 0;
        for (JSONObject so : records(st, "shareorders")) {
            if (so.getString("iInfoID").equals(id)) {
                shares.add(so);
                images += so.getString("strImages").split(",").length;
            }
        }
        for (JSONObject c : OrderSourceEndpoints.orderCommodities(st)) {
            reviewed += c.getString("iInfoID").equals(id) ? c.getIntValue("iIsReview") : 0;
        }
        return new JSONObject().fluentPut("GetInfoData", result(r))
                .fluentPut("GetInfoBrandData", result(st.find("brands", "strBrandUrl", it.get("strBrandUrl"))))
                .fluentPut("GetInfoReview", result(first).fluentPut("rowscount", reviews.size()))
                .fluentPut("GetShareShoppingInfoListByInfoID", result(shares))
                .fluentPut("GetOrdersCommodityReviewCountByInfoID", result(reviewed))
                .fluentPut("ImageaCount", new JSONObject().fluentPut("ImageaCountResult", images));
    }

    /** An item with its image and update time (its id orders it in time). */
    static JSONObject full(Store st, JSONObject it) {
        int id = it.getIntValue("iInfoID");
        return ((JSONObject) it.clone()).fluentPut("strMainImage", "http://pic.shop.example/info/" + id + ".jpg")
                .fluentPut("dtUpdateTime", LocalDateTime.of(2016, 4, 1, 8, 0).plusHours(16 * id).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    /** Items as list rows (InfoListModel). */
    static JSONArray cards(Store st, JSONArray items) {
        JSONArray r = new JSONArray();
        for (Object o : items) {
            JSONObject it = full(st, (JSONObject) o);
            r.add(new JSONObject().fluentPut("InfoID", it.get("iInfoID")).fluentPut("InfoType", it.get("InfoType"))
                    .fluentPut("InfoTitle", it.get("strInfoTitle")).fluentPut("MainImage", it.get("strMainImage"))
                    .fluentPut("CommodityPrice", it.get("strCommodityPrice")).fluentPut("MallName", mall(st, it).get("strMallName"))
                    .fluentPut("IsGood", it.getString("iIsGood")).fluentPut("UpdateTime", it.getString("dtUpdateTime").replace('T', ' '))
                    .fluentPut("MinPriceRMB", it.get("decMinPriceRMB")).fluentPut("MaxPriceRMB", it.get("decMaxPriceRMB"))
                    .fluentPut("OrginalPriceRMB", it.get("decOrginalPriceRMB")).fluentPut("InfoReview", reviews(st, it.getString("iInfoID")).size())
                    .fluentPut("InfoNation", it.get("btInfoNation")).fluentPut("IsPurchasing", it.get("iIsPurchasing"))
                    .fluentPut("IsTop", it.get("iIsTop")).fluentPut("SaleStatus", it.get("btSaleStatus")));
        }
        return r;
    }

    /** An item as a brand-exclusive entry (listRecommendInfo). */
    static JSONObject recommend(Store st, JSONObject item) {
        JSONObject it = full(st, item);
        it.put("infoType", it.remove("InfoType"));
        return it.fluentPut("mall", new JSONObject().fluentPut("strMallName", mall(st, it).get("strMallName")));
    }

    static JSONObject mall(Store st, JSONObject item) {
        return st.find("malls", "strMallUrl", item.get("strMallUrl"));
    }

    static JSONObject user(Store st, Object id) {
        return st.find("users", "iUserID", id);
    }

    /** The reviews of an item, newest first. */
    static List<JSONObject> reviews(Store st, String infoID) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject rv : records(st, "reviews")) {
            if (rv.getString("InfoID").equals(infoID)) {
                r.add(rv);
            }
        }
        r.sort(Comparator.comparing((JSONObject rv) -> rv.getString("ReviewTime")).reversed());
        return r;
    }

    /** A copy of the collection's records, safe to iterate while the collection changes. */
    static List<JSONObject> records(Store st, String key) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : st.list(key)) {
            r.add((JSONObject) o);
        }
        return r;
    }

    /** A form filter: unset, "" and "0" match anything, else the record's field must equal it. */
    static boolean eq(Map<String, String> p, String param, JSONObject rec, String field) {
        String v = p.get(param);
        return empty(v) || "0".equals(v) || v.equals(rec.getString(field));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The page named by the form's (or JSON body's) index and size params; 1 and 20 when unset. */
    static JSONArray page(Store st, List<JSONObject> list, Map<String, ?> p, String index, String size) {
        Object i = p.get(index), n = p.get(size);
        return st.page(new JSONArray(new ArrayList<Object>(list)), i == null ? 1 : Integer.parseInt(i.toString()),
                n == null ? 20 : Integer.parseInt(n.toString()));
    }

    /** {"infolist": page} for the api/Page/App lists paged with iPageIndex/iPageSize. */
    static JSONObject infolist(Store st, List<JSONObject> list, JSONObject body) {
        return new JSONObject().fluentPut("infolist", page(st, list, body, "iPageIndex", "iPageSize"));
    }

    static JSONObject result(Object r) {
        return new JSONObject().fluentPut("Result", r);
    }

    static JSONObject result(int code, String description) {
        return new JSONObject().fluentPut("iResultCode", code).fluentPut("strResultDescription", description);
    }
}
