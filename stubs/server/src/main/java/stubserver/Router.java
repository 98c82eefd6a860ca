// Part of the backend stand-in (see StubServer): path -> handler. Paths match case-insensitively, with
// runs of '/' collapsed and a trailing '/' ignored; the host and the HTTP method are not part of the match
// (all hosts are one backend, and the app sends the same path as GET, form POST, multipart or JSON).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Router {

    /** Returns the reply's data (Map, List, JsonElement...; null means {}), or a {@link Reply}; throws ApiException to fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Object[]> prefixes = new ArrayList<>();

    /** Registers a path such as "/api/user/info". Registering the same path twice is a mistake. */
    public Router on(String path, Handler handler) {
        String key = normalize(path);
        if (exact.put(key, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
        return this;
    }

    /** Registers every path under a prefix, e.g. "/uploads/". Exact routes win over prefixes. */
    public Router prefix(String prefix, Handler handler) {
        prefixes.add(new Object[]{normalize(prefix) + "/", handler});
        return this;
    }

    public Handler find(String path) {
        String key = normalize(path);
        Handler h = exact.get(key);
        if (h != null) {
            return h;
        }
        for (Object[] p : prefixes) {
            if (key.startsWith((String) p[0])) {
                return (Handler) p[1];
            }
        }
        return null;
    }

    /** "/api//Black/Add/" -> "/api/black/add". */
    public static String normalize(String path) {
        return collapse(path).toLowerCase(Locale.ROOT);
    }

    /** Collapses '/' runs and drops a trailing '/', keeping the case. */
    public static String collapse(String path) {
        String p = path == null || path.isEmpty() ? "/" : path;
        p = p.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
