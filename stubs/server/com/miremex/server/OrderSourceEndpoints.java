// Stand-in for the shop server's order-source records and its list of the newest ordered
// commodities.
package com.miremex.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class OrderSourceEndpoints {

    public static void register(ShopServer s) {
        s.form("GetNewOrdersCommodityList", (st, p) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : orderCommodities(st)) {
                JSONObject it = st.find("items", "iInfoID", c.get("iInfoID"));
                rows.add(c.fluentPut("infoType", it.get("InfoType")).fluentPut("decMinPriceRMB", it.get("decMinPriceRMB")));
            }
            return ItemEndpoints.page(st, rows, p, "iPageIndex", "iPageSize");
        });
        s.form("OrderSourceInsertNoCarID", OrderSourceEndpoints::insertSource);
        s.form("OrderSourceByCarInsert", OrderSourceEndpoints::insertSource);
        // One record per cart line of the comma list, with the line's user and item.
        s.form("OrderSourceInsert", (st, p) -> {
            int n = 0;
            for (String id : p.getOrDefault("ordercarlist", "").split(",")) {
                JSONObject cart = st.find("carts", "iCarID", id.trim());
                if (cart != null) {
                    st.list("ordersources").add(new JSONObject().fluentPut("iOrderSourceID", st.nextId("ordersources", "iOrderSourceID"))
                            .fluentPut("iCarID", cart.get("iCarID")).fluentPut("iUserID", cart.get("iUserID")).fluentPut("iInfoID", cart.get("iInfoID")));
                    n++;
                }
            }
            return n;
        });
    }

    /** Stores the posted source fields as a record; answers its id. */
    static Object insertSource(Store st, Map<String, String> p) {
        JSONObject rec = new JSONObject().fluentPut("iOrderSourceID", st.nextId("ordersources", "iOrderSourceID"));
        for (Map.Entry<String, String> e : p.entrySet()) {
            rec.put(e.getKey(), e.getKey().startsWith("i") ? (Object) Integer.valueOf(e.getValue()) : e.getValue());
        }
        st.list("ordersources").add(rec);
        return rec.get("iOrderSourceID");
    }

    /** A copy of every ordered commodity with its order time, newest order first. */
    static List<JSONObject> orderCommodities(Store st) {
        List<JSONObject> orders = ItemEndpoints.records(st, "orders"), r = new ArrayList<>();
        orders.sort(Comparator.comparing((JSONObject o) -> o.getString("dtOrderTime")).reversed());
        for (JSONObject o : orders) {
            for (Object c : o.getJSONArray("listOrdersCommodity")) {
                r.add(((JSONObject) ((JSONObject) c).clone()).fluentPut("dtOrderTime", o.get("dtOrderTime")));
            }
        }
        return r;
    }
}
