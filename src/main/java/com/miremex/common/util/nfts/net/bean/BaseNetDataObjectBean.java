package com.miremex.common.util.nfts.net.bean;

import com.alibaba.fastjson.JSON;

/** The api/Page/App reply: {"code":200,"message":"","data":...}; a code other than 200 carries a message. */
public class BaseNetDataObjectBean {
    /**
     * This stays 0 when the reply has no code, which counts as not 200.
     */
    private int code;
    private String message;
    /**
     * data is held untyped until getJsonObject or getJsonArray converts it.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** data as an E; null when there is none. */
    public <E> E getJsonObject(Class<E> clazz) {
        // This round-trips data through JSON text, giving a new E on every call.
        return data == null ? null : JSON.parseObject(JSON.toJSONString(data), clazz);
    }
}
