// Stand-in for the shop server's home and search calls: specials and brand exclusives with their
// items, the hot board, the search suggestions and the category and brand groups, all from the store.
package com.miremex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {

    public static void register(ShopServer s) {
        s.form("SpecialListQuery", (st, p) -> ItemEndpoints.page(st, ItemEndpoints.records(st, "specials"), p, "iPageIndex", "iPageSize"));
        s.form("BrandExclusiveListQueryWithInfo", (st, p) -> {
            JSONArray r = new JSONArray();
            for (Object o : ItemEndpoints.page(st, ItemEndpoints.records(st, "brandexclusives"), p, "iPageIndex", "iPageSize")) {
                JSONArray infos = new JSONArray();
                for (JSONObject it : items(st, (JSONObject) o)) {
                    infos.add(ItemEndpoints.recommend(st, it));
                }
                r.add(((JSONObject) ((JSONObject) o).clone()).fluentPut("listRecommendInfo", infos));
            }
            return r;
        });
        s.form("SpecialInfoBySpecialID", (st, p) -> cards(st, p, items(st, st.find("specials", "iParentSpecialID", p.get("iSpecialID")))));
        s.form("BrandExclusiveInfoByBrandExclusiveID", (st, p) ->
                cards(st, p, items(st, st.find("brandexclusives", "iBrandExclusiveID", p.get("iBrandExclusiveID")))));
        // Items by how many were ordered, then by likes.
        s.form("GetAppHotCommoditysListByType", (st, p) -> {
            Map<Integer, Integer> sold = new HashMap<>();
            for (JSONObject c : OrderSourceEndpoints.orderCommodities(st)) {
                sold.merge(c.getIntValue("iInfoID"), c.getIntValue("iQuantity"), Integer::sum);
            }
            List<JSONObject> r = ItemEndpoints.records(st, "items");
            r.sort(Comparator.comparing((JSONObject it) -> -sold.getOrDefault(it.getIntValue("iInfoID"), 0))
                    .thenComparing(it -> -it.getIntValue("iIsGood")));
            return cards(st, p, r);
        });
        // Categories, brands and malls whose names hold the keyword, one group per kind.
        s.form("GetAssociationTagJson", (st, p) -> {
            String key = p.getOrDefault("keyWord", "").toLowerCase();
            JSONArray r = new JSONArray();
            for (JSONObject g : new JSONObject[]{all(st, "CatUrl"), all(st, "BrandUrl"), all(st, "MallUrl")}) {
                JSONArray tags = new JSONArray();
                for (Object t : g.getJSONArray("listHotTag")) {
                    JSONObject tag = (JSONObject) t;
                    String eng = tag.getString("strTagEngName");
                    if ((tag.getString("strTagName") + (eng == null ? "" : " " + eng)).toLowerCase().contains(key)) {
                        tags.add(tag);
                    }
                }
                if (!key.isEmpty() && !tags.isEmpty()) {
                    r.add(g.fluentPut("listHotTag", tags));
                }
            }
            return r;
        });
        // The hot groups of the kind, then all of its tags.
        s.form("GetHotTagGroupJson", (st, p) -> {
            String kind = p.getOrDefault("strGroupUrl", "");
            JSONArray r = new JSONArray();
            for (JSONObject g : ItemEndpoints.records(st, "hottags")) {
                if (kind.isEmpty() || kind.equals(g.getString("strGroupUrl"))) {
                    JSONArray tags = new JSONArray();
                    for (Object t : g.getJSONArray("tags")) {
                        tags.add(((JSONObject) ((JSONObject) t).clone()).fluentPut("strGroupUrl", g.get("strGroupUrl")));
                    }
                    r.add(new JSONObject().fluentPut("strGroupUrl", g.get("strGroupUrl")).fluentPut("strGroupName", g.get("strGroupName"))
                            .fluentPut("listHotTag", tags));
                }
            }
            if (!kind.isEmpty()) {
                r.add(all(st, kind));
            }
            return r;
        });
    }

    /** The items named by the record's infoIDs (none for a missing record). */
    static List<JSONObject> items(Store st, JSONObject rec) {
        List<JSONObject> r = new ArrayList<>();
        for (Object id : rec == null ? new JSONArray() : rec.getJSONArray("infoIDs")) {
            r.add(st.find("items", "iInfoID", id));
        }
        return r;
    }

    static JSONArray cards(Store st, Map<String, String> p, List<JSONObject> items) {
        return ItemEndpoints.cards(st, ItemEndpoints.page(st, items, p, "iPageIndex", "iPageSize"));
    }

    /** Every category, brand or mall as a tag group ("全部分类", "全部品牌", "全部商城"). */
    static JSONObject all(Store st, String kind) {
        String key = kind.equals("CatUrl") ? "categories" : kind.equals("BrandUrl") ? "brands" : "malls";
        String field = kind.equals("CatUrl") ? "Cat" : kind.equals("BrandUrl") ? "Brand" : "Mall";
        JSONArray tags = new JSONArray();
        for (JSONObject rec : ItemEndpoints.records(st, key)) {
            tags.add(new JSONObject().fluentPut("strGroupUrl", kind).fluentPut("strTagUrl", rec.get("str" + field + "Url"))
                    .fluentPut("strTagName", rec.get("str" + field + "Name")).fluentPut("strTagEngName", rec.get("strBrandEngName")));
        }
        String name = kind.equals("CatUrl") ? "全部分类" : kind.equals("BrandUrl") ? "全部品牌" : "全部商城";
        return new JSONObject().fluentPut("strGroupUrl", kind).fluentPut("strGroupName", name).fluentPut("listHotTag", tags);
    }
}
