package com.torvavex.douyin.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for turning objects into JSON text and back.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so all callers share this one.
     */
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
