package com.miremex.common.util.nfts.net.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/** The api/Page/App reply whose data is an array. */
public class BaseNetDataArrayBean extends BaseNetDataObjectBean {

    /** data as an ArrayList of E; empty when there is none. */
    public <E> ArrayList<E> getJsonArray(Class<E> clazz) {
        // data is written back to JSON text and parsed as E. Each call returns a new list.
        return getData() == null ? new ArrayList<E>() : new ArrayList<>(JSON.parseArray(JSON.toJSONString(getData()), clazz));
    }
}
