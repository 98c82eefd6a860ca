package com.torvavex.douyin.dao;

/**
 * One stored JSON text under a key. A null id marks a record not stored yet.
 */
public class JsonData {

    /**
     * Boxed Long, so that null can mean the record is not stored yet.
     */
    private Long id;
    private String key;
    private String val;

    public JsonData() {
    }

    /**
     * Pass a null id for a record that is still to be inserted.
     */
    public JsonData(Long id, String key, String val) {
        this.id = id;
        this.key = key;
        this.val = val;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
