// Part of the backend stand-in (see StubServer): JSON helpers on Gson 2.8.5.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An ordered JSON object from key/value pairs: obj("uid", 1, "nickname", "x"). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    public static List<Object> list() {
        return new ArrayList<>();
    }

    public static String write(Object o) {
        return GSON.toJson(o);
    }

    public static JsonElement parse(String s) {
        return new JsonParser().parse(s);
    }
}
