package com.miremex.common.util.nfts.net.base;

import java.util.LinkedHashMap;
import java.util.Map;

/** Form parameters of one request, in the order they were added; numbers are sent as text. */
public class NftsRequestParams {
    /**
     * LinkedHashMap keeps the first position of a key. Adding it again replaces only the value.
     */
    private final Map<String, String> map = new LinkedHashMap<>();

    public void add(String key, String value) {
        map.put(key, value);
    }

    public void add(String key, int value) {
        map.put(key, String.valueOf(value));
    }

    /**
     * This returns the live map, not a copy.
     */
    public Map<String, String> getMap() {
        return map;
    }
}
