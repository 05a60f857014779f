// Stand-in for the shop server's database: the seed from data.json as a fastjson JSONObject whose
// top-level keys are collections (arrays of records), with small lookup helpers.
package com.miremex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Store {
    private final JSONObject data;

    Store(JSONObject data) {
        this.data = data;
    }

    /** The collection under key, created empty when missing. */
    public synchronized JSONArray list(String key) {
        JSONArray list = data.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            data.put(key, list);
        }
        return list;
    }

    /** The record of the collection whose idField equals id (compared as text), or null. */
    public synchronized JSONObject find(String key, String idField, Object id) {
        for (Object o : list(key)) {
            JSONObject rec = (JSONObject) o;
            if (String.valueOf(rec.get(idField)).equals(String.valueOf(id))) {
                return rec;
            }
        }
        return null;
    }

    /** One more than the largest idField in the collection. */
    public synchronized int nextId(String key, String idField) {
        int max = 0;
        for (Object o : list(key)) {
            max = Math.max(max, ((JSONObject) o).getIntValue(idField));
        }
        return max + 1;
    }

    /** Page pageIndex (1-based) of pageSize records. */
    public synchronized JSONArray page(JSONArray list, int pageIndex, int pageSize) {
        JSONArray page = new JSONArray();
        int from = Math.max(pageIndex - 1, 0) * pageSize;
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
