package com.torvavex.douyin.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * The server envelope {"status":200,"msg":"...","data":...}. status is kept as text, so callers
 * compare it with "200".
 */
public class BaseModel {

    /**
     * Kept as text, so a numeric 200 and "200" both equal "200".
     */
    private String status;
    private String msg;
    /**
     * With fastjson this is a JSONObject/JSONArray/value. With Gson it stays the JsonElement
     * itself: Gson's plain Object mapping turns every number into a double (1 becomes 1.0), which
     * would change ids and other strings once data is written back to JSON and parsed again.
     */
    @JsonAdapter(KeepJsonElement.class)
    private Object data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Keeps the parsed JSON tree as it came, numbers as their original text.
     */
    public static class KeepJsonElement implements JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The field holds whatever came as a JsonElement (object, array or primitive), so
            // getData() callers see JsonElement under Gson and fastjson types under fastjson.
            return json;
        }
    }
}
