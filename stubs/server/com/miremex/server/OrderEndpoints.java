// Stand-in for the shop server's order calls: the user's orders by type, detail, cancel, confirm,
// delete, logistics, order reviews, the order helper list, the bill (orders with transfer lines
// and coupons) and creating orders from it, coupons and binding a coupon code.
package com.miremex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderEndpoints {
    /** Order statuses listed under each Const.OrderType (1 待付款, 2 进行中, 3 已完成, 4 全部). */
    private static final List<List<Integer>> TYPES = Arrays.asList(null, Arrays.asList(1), Arrays.asList(2, 4, 5),
            Arrays.asList(3, 6, 7));

    public static void register(ShopServer s) {
        s.form("UserOrderList", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            if (user == null) {
                return null;
            }
            int type = Integer.parseInt(p.getOrDefault("iOrderType", "4"));
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject o : orders(st, user)) {
                if (type < 1 || type > 3 || TYPES.get(type).contains(o.getIntValue("iOrderStatus"))) {
                    r.add(o);
                }
            }
            JSONArray page = st.page(new JSONArray(new ArrayList<>(r)), Integer.parseInt(p.getOrDefault("iPageIndex", "1")),
                    Integer.parseInt(p.getOrDefault("iPageSize", "20")));
            return page.isEmpty() ? null : page;
        });
        s.form("GetOrdersByOrderID", OrderEndpoints::order);
        // The order with a logistics record for every item: an empty trail for one not shipped yet.
        s.form("OrdersLogisticsListQuery", (st, p) -> {
            JSONObject o = order(st, p);
            if (o == null) {
                return null;
            }
            JSONObject r = JSON.parseObject(o.toJSONString());
            for (Object c : r.getJSONArray("listOrdersCommodity")) {
                if (((JSONObject) c).getJSONObject("ordersLogistics") == null) {
                    ((JSONObject) c).put("ordersLogistics", new JSONObject().fluentPut("logisticsInfoList", new JSONArray()));
                }
            }
            return r;
        });
        s.form("OrderCancel", (st, p) -> setStatus(order(st, p), Arrays.asList(1, 2), 7, "已取消"));
        s.form("OrderConfirm", (st, p) -> setStatus(order(st, p), Arrays.asList(5), 6, "已完成"));
        s.form("OrderDelete", (st, p) -> {
            JSONObject o = order(st, p);
            return o != null && Arrays.asList(3, 6, 7).contains(o.getIntValue("iOrderStatus")) && st.list("orders").remove(o) ? o : null;
        });
        // One review per order: it marks every item reviewed; a second answers empty.
        s.form("OrdersCommodityReviewInsert", (st, p) -> {
            JSONObject o = order(st, p.containsKey("iOrderID") ? withOrderID(p) : p);
            if (o == null || o.getIntValue("iOrderStatus") != 6 || reviewed(o)) {
                return null;
            }
            for (Object c : o.getJSONArray("listOrdersCommodity")) {
                ((JSONObject) c).put("iIsReview", 1);
            }
            JSONObject review = new JSONObject(new LinkedHashMap<>(p));
            review.remove("p_strPwd");
            st.list("orderreviews").add(review);
            return review;
        });
        // The order helper: the user's orders, newest first, as OrderHelperBean records.
        s.json("GetUserOrdersByUserID", (st, body) -> {
            JSONObject mUser = body.getJSONObject("mUser");
            JSONObject user = mUser == null ? null : st.find("users", "iUserID", mUser.get("iUserID"));
            JSONArray r = new JSONArray();
            if (user != null && user.getString("strAPPPwd").equals(mUser.getString("strAppPwd"))) {
                for (JSONObject o : orders(st, user)) {
                    r.add(helper(o));
                }
            }
            return new JSONObject().fluentPut("infolist", st.page(r, body.getIntValue("iPageIndex"), body.getIntValue("iPageSize")));
        });
        s.form("GetOrderTransferLineFeeByCommodityList", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            if (user == null) {
                return null;
            }
            JSONArray bill = bill(st, user, p);
            return bill.isEmpty() ? null : bill;
        });
        // Creates one order per bill order (status 1), uses its coupon, empties the cart when the
        // bill was the cart's, and answers the new order IDs.
        s.form("AddOrderWithCouponV2", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            JSONArray bill = user == null ? new JSONArray() : bill(st, user, p);
            if (bill.isEmpty()) {
                return null;
            }
            JSONArray ids = new JSONArray();
            for (Object b : bill) {
                ids.add(create(st, user, (JSONObject) b));
            }
            if (p.getOrDefault("strSku", "").isEmpty()) {
                st.list("carts").removeIf(c -> ((JSONObject) c).getIntValue("iUserID") == user.getIntValue("iUserID"));
            }
            return ids;
        });
        s.form("GetGiftDetailJson", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            JSONArray r = new JSONArray();
            for (Object o : st.list("coupons")) {
                JSONObject c = (JSONObject) o;
                if (user != null && c.getIntValue("iUserID") == user.getIntValue("iUserID") && c.getIntValue("iIsUsed") == 0) {
                    r.add(new JSONObject().fluentPut("strCouponCode", c.get("strCouponCode"))
                            .fluentPut("strCouponName", c.get("strCouponName"))
                            .fluentPut("decCouponPrice", c.get("decValue")).fluentPut("dtEndTime", c.get("dtEndTime")));
                }
            }
            return r.isEmpty() ? null : r;
        });
        s.form("BindUserAndCouponCode", (st, p) -> {
            JSONObject user = StartEndpoints.user(st, p);
            JSONObject c = st.find("coupons", "strCouponCode", p.getOrDefault("strCouponCode", "").toUpperCase());
            if (user == null) {
                return null;
            }
            if (c == null) {
                return result(2, "优惠券码无效");
            }
            if (c.getIntValue("iUserID") != 0) {
                return result(1, c.getIntValue("iUserID") == user.getIntValue("iUserID") ? "您已绑定过该优惠券" : "该优惠券已被使用");
            }
            c.put("iUserID", user.getIntValue("iUserID"));
            return result(0, "绑定成功");
        });
    }

    private static JSONObject result(int code, String desc) {
        return new JSONObject().fluentPut("iResultCode", code).fluentPut("strResultDescription", desc);
    }

    private static Map<String, String> withOrderID(Map<String, String> p) {
        Map<String, String> q = new LinkedHashMap<>(p);
        q.put("p_iOrderID", p.get("iOrderID"));
        return q;
    }

    /** The user's orders, newest first. */
    static List<JSONObject> orders(Store st, JSONObject user) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : st.list("orders")) {
            if (((JSONObject) o).getIntValue("iUserID") == user.getIntValue("iUserID")) {
                r.add((JSONObject) o);
            }
        }
        r.sort(Comparator.comparing((JSONObject o) -> o.getString("dtOrderTime")).reversed());
        return r;
    }

    /** The order p_iOrderID when it belongs to the user of the form, else null. */
    static JSONObject order(Store st, Map<String, String> p) {
        JSONObject user = StartEndpoints.user(st, p);
        JSONObject o = st.find("orders", "iOrderID", p.get("p_iOrderID"));
        return user != null && o != null && o.getIntValue("iUserID") == user.getIntValue("iUserID") ? o : null;
    }

    private static JSONObject setStatus(JSONObject o, List<Integer> from, int to, String des) {
        if (o == null || !from.contains(o.getIntValue("iOrderStatus"))) {
            return null;
        }
        return o.fluentPut("iOrderStatus", to).fluentPut("strOrderStatusDes", des);
    }

    private static boolean reviewed(JSONObject o) {
        for (Object c : o.getJSONArray("listOrdersCommodity")) {
            if (((JSONObject) c).getIntValue("iIsReview") == 1) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject helper(JSONObject o) {
        JSONArray items = o.getJSONArray("listOrdersCommodity");
        JSONObject first = items.getJSONObject(0);
        JSONObject lg = first.getJSONObject("ordersLogistics");
        JSONArray trail = lg == null ? null : lg.getJSONArray("logisticsInfoList");
        JSONObject newest = trail == null || trail.isEmpty() ? null : trail.getJSONObject(0);
        int quantity = 0;
        for (Object c : items) {
            quantity += ((JSONObject) c).getIntValue("iQuantity");
        }
        return new JSONObject().fluentPut("OrderID", o.get("iOrderID")).fluentPut("Quantity", quantity)
                .fluentPut("OrderTitle", first.get("strInfoTitle") + (items.size() > 1 ? " 等" + items.size() + "件商品" : ""))
                .fluentPut("OrderDes", o.getString("strOrderStatusDes") + (newest == null ? "" : "：" + newest.get("content")))
                .fluentPut("MainImage", first.get("strMainImage")).fluentPut("OrderTime", o.get("dtOrderTime"))
                .fluentPut("LogisticsTime", newest == null ? "" : newest.getString("time").replace(' ', 'T') + ":00");
    }

    /**
     * The bill of strSku (a JSON {iInfoID, strSku, iQuantity}) or, when empty, of the user's cart:
     * one order per mall with its transfer lines, the line of strTransferLineIDs (comma list, by
     * order) or the first, and the coupon of strCouponCodes when the user holds it and the order
     * reaches its minimum.
     */
    static JSONArray bill(Store st, JSONObject user, Map<String, String> p) {
        List<JSONObject> lines = new ArrayList<>();
        String sku = p.getOrDefault("strSku", "");
        if (!sku.isEmpty()) {
            lines.add(JSON.parseObject(sku));
        } else {
            for (Object c : st.list("carts")) {
                if (((JSONObject) c).getIntValue("iUserID") == user.getIntValue("iUserID")) {
                    lines.add((JSONObject) c);
                }
            }
        }
        Map<String, JSONArray> byMall = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            JSONObject item = st.find("items", "iInfoID", line.get("iInfoID"));
            if (item != null) {
                byMall.computeIfAbsent(item.getString("strMallUrl"), k -> new JSONArray()).add(commodity(st, item, line));
            }
        }
        String[] lineIDs = p.getOrDefault("strTransferLineIDs", "").split(",", -1);
        String[] codes = p.getOrDefault("strCouponCodes", "").split(",", -1);
        JSONArray bill = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byMall.entrySet()) {
            int i = bill.size();
            JSONObject mall = st.find("malls", "strMallUrl", e.getKey());
            BigDecimal price = BigDecimal.ZERO, weight = BigDecimal.ZERO;
            for (Object o : e.getValue()) {
                JSONObject c = (JSONObject) o;
                BigDecimal q = new BigDecimal(c.getIntValue("iQuantity"));
                price = price.add(c.getBigDecimal("decCommodityPrice").multiply(q));
                weight = weight.add(c.getBigDecimal("decWeight").multiply(q));
            }
            JSONArray fees = new JSONArray();
            for (Object o : st.list("transferlines")) {
                JSONObject t = (JSONObject) o;
                if (mall == null || t.getIntValue("btCountry") == mall.getIntValue("btCountry")) {
                    fees.add(new JSONObject().fluentPut("iTransferLineID", t.get("iTransferLineID"))
                            .fluentPut("strTransferLineName", t.get("strTransferLineName"))
                            .fluentPut("decTransferLineFee", fee(t, weight))
                            .fluentPut("strTransferLineDesc", t.getString("strTransferLineName").contains("海运")
                                    ? "海运时效较长，预计" + t.get("strTransportTime") + "到货" : ""));
                }
            }
            if (fees.isEmpty()) {
                continue;
            }
            JSONObject chosen = fees.getJSONObject(0);
            for (Object o : fees) {
                if (i < lineIDs.length && lineIDs[i].equals(((JSONObject) o).getString("iTransferLineID"))) {
                    chosen = (JSONObject) o;
                }
            }
            JSONObject coupon = i < codes.length ? st.find("coupons", "strCouponCode", codes[i]) : null;
            if (coupon != null && (coupon.getIntValue("iUserID") != user.getIntValue("iUserID") || coupon.getIntValue("iIsUsed") == 1
                    || price.compareTo(coupon.getBigDecimal("decMinOrder")) < 0)) {
                coupon = null;
            }
            BigDecimal discount = coupon == null ? BigDecimal.ZERO : coupon.getBigDecimal("decValue");
            BigDecimal fremdness = chosen.getBigDecimal("decTransferLineFee");
            bill.add(new JSONObject().fluentPut("strMallName", mall == null ? e.getKey() : mall.get("strMallName"))
                    .fluentPut("strMallUrl", e.getKey()).fluentPut("iTransferLineID", chosen.get("iTransferLineID"))
                    .fluentPut("strCouponCode", coupon == null ? "" : coupon.get("strCouponCode"))
                    .fluentPut("modelOrderCost", new JSONObject().fluentPut("iCurrency", 156).fluentPut("decCommodityPrice", price)
                            .fluentPut("decFremdnessFee", fremdness).fluentPut("decDiscounts", discount)
                            .fluentPut("decTotalPrice", price.add(fremdness).subtract(discount))
                            .fluentPut("strDiscountName", coupon == null ? "" : coupon.get("strCouponName")))
                    .fluentPut("listOrdersCommodity", e.getValue()).fluentPut("listModelTransferLineFee", fees));
        }
        return bill;
    }

    /** A bill line: the item with the sku's RMB price (else the item's lowest) and its weight (1 kg unless set). */
    private static JSONObject commodity(Store st, JSONObject item, JSONObject line) {
        Object price = item.get("decMinPriceRMB");
        JSONObject skus = st.find("skus", "iInfoID", item.get("iInfoID"));
        for (Object o : skus == null ? new JSONArray() : skus.getJSONArray("listSku")) {
            if (((JSONObject) o).getString("strSku").equals(line.getString("strSku"))) {
                price = ((JSONObject) o).get("decPriceRMB");
            }
        }
        return new JSONObject().fluentPut("iInfoID", item.get("iInfoID")).fluentPut("strInfoTitle", item.get("strInfoTitle"))
                .fluentPut("strMainImage", "http://pic.shop.example/info/" + item.get("iInfoID") + ".jpg")
                .fluentPut("strCommodityTagName", line.getString("strSku") == null ? "" : line.getString("strSku"))
                .fluentPut("decCommodityPrice", price).fluentPut("iQuantity", Math.max(line.getIntValue("iQuantity"), 1))
                .fluentPut("decWeight", item.containsKey("decWeight") ? item.get("decWeight") : 1);
    }

    /** First weight at the first fee, each further started kilogram at the next fee. */
    private static BigDecimal fee(JSONObject t, BigDecimal weight) {
        BigDecimal extra = weight.subtract(t.getBigDecimal("decFirstWeight")).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING);
        return t.getBigDecimal("decFirstFee").add(extra.multiply(t.getBigDecimal("decNextFee")));
    }

    private static int create(Store st, JSONObject user, JSONObject b) {
        int id = st.nextId("orders", "iOrderID");
        JSONArray items = new JSONArray();
        for (Object o : b.getJSONArray("listOrdersCommodity")) {
            JSONObject c = (JSONObject) ((JSONObject) o).clone();
            c.remove("decWeight");
            items.add(c.fluentPut("iIsReview", 0));
        }
        String lineName = "";
        for (Object o : b.getJSONArray("listModelTransferLineFee")) {
            if (((JSONObject) o).getIntValue("iTransferLineID") == b.getIntValue("iTransferLineID")) {
                lineName = ((JSONObject) o).getString("strTransferLineName");
            }
        }
        JSONObject cost = b.getJSONObject("modelOrderCost");
        st.list("orders").add(new JSONObject().fluentPut("iOrderID", id).fluentPut("iUserID", user.getIntValue("iUserID"))
                .fluentPut("strMallName", b.get("strMallName")).fluentPut("strMallUrl", b.get("strMallUrl"))
                .fluentPut("strTraderName", "海淘小铺").fluentPut("strChannelNickName", lineName)
                .fluentPut("dtOrderTime", LocalDateTime.now().withNano(0) + ".000").fluentPut("iOrderStatus", 1)
                .fluentPut("strOrderStatusDes", "已提交").fluentPut("iIsRefund", 0).fluentPut("iIsRefundTax", 0)
                .fluentPut("modelOrderCost", new JSONObject().fluentPut("decTotalPrice", cost.get("decTotalPrice"))
                        .fluentPut("decDiscounts", cost.getString("decDiscounts")).fluentPut("iCurrency", 156))
                .fluentPut("listOrdersCommodity", items));
        JSONObject coupon = st.find("coupons", "strCouponCode", b.get("strCouponCode"));
        if (coupon != null) {
            coupon.put("iIsUsed", 1);
        }
        return id;
    }
}
