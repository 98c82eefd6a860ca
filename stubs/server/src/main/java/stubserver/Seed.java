// Part of the backend stand-in (see StubServer): the configuration the real server would hold (init
// payload, city tree, gifts, recharge rules, types, music, banks, categories...), read from the one data
// file stubserver/seed.json on the classpath. Handlers get copies, so they may change what they return.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Seed {
    public static final String RESOURCE = "/stubserver/seed.json";

    private final JsonObject root;

    private Seed(JsonObject root) {
        this.root = root;
    }

    public static Seed load() {
        try (InputStream in = Seed.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(RESOURCE + " is not on the classpath");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new Seed(Json.parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }

    /** A copy of a top-level entry; "a.b" walks into objects. Fails loudly when the entry is missing. */
    public JsonElement get(String path) {
        JsonElement e = root;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(k)) {
                throw new IllegalStateException("seed.json has no " + path);
            }
            e = e.getAsJsonObject().get(k);
        }
        return e.deepCopy();
    }

    public JsonObject object(String path) {
        return get(path).getAsJsonObject();
    }

    public JsonArray list(String path) {
        return get(path).getAsJsonArray();
    }

    public String str(String path) {
        return get(path).getAsString();
    }

    public int num(String path) {
        return get(path).getAsInt();
    }

    /** The entry of list whose field equals value (compared as strings), or null. */
    public JsonObject find(String listPath, String field, String value) {
        for (JsonElement e : list(listPath)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
