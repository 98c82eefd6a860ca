// Part of the backend stand-in (see StubServer): one request, with its parameters read alike from the
// query string, a form-urlencoded body, a multipart body (string parts; file parts go to files) and a
// JSON object body. Body values override query values of the same name.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String host;
    /** Path with '/' runs collapsed, original case (use for static keys). */
    public final String rawPath;
    /** Lower-cased path, as routes match. */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    private final State state;

    public Req(State state, String method, String host, String path, String rawQuery, String contentType, byte[] body) {
        this.state = state;
        this.method = method == null ? "GET" : method.toUpperCase(Locale.ROOT);
        this.host = host == null ? "" : host;
        this.rawPath = Router.collapse(path);
        this.path = Router.normalize(path);
        parseUrlEncoded(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body != null && body.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
            } else if (ct.contains("json") || (!ct.contains("urlencoded") && firstNonSpace(body) == '{')) {
                parseJson(new String(body, StandardCharsets.UTF_8));
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1));
            }
        }
    }

    // ---- reading parameters

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The value, or "" when absent. */
    public String str(String name) {
        return str(name, "");
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    /** A whole number; absent, empty or unparsable gives def ("12.0" gives 12). */
    public int num(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** The required non-empty value, or fails with msg. */
    public String need(String name, String msg) {
        String v = str(name).trim();
        if (v.isEmpty()) {
            throw ApiException.fail(msg);
        }
        return v;
    }

    /** "page" starting at 1. */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    public Part file(String name) {
        return files.get(name);
    }

    // ---- the caller

    /** The token's user, or 101 when the token is missing or no longer valid. */
    public State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw ApiException.needLogin();
        }
        return u;
    }

    public State.User userOrNull() {
        return state.userByToken(str("token"));
    }

    public State state() {
        return state;
    }

    // ---- parsing

    private static int firstNonSpace(byte[] body) {
        for (byte b : body) {
            if (!Character.isWhitespace(b)) {
                return b;
            }
        }
        return -1;
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            // the ISO-8859-1 round trip keeps raw UTF-8 bytes of an unencoded body intact
            String utf8 = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            return URLDecoder.decode(utf8, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseJson(String s) {
        JsonElement root;
        try {
            root = Json.parse(s);
        } catch (RuntimeException e) {
            throw ApiException.fail("请求格式错误 (bad JSON body)");
        }
        if (!root.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                params.put(e.getKey(), "");
            } else if (v.isJsonPrimitive()) {
                params.put(e.getKey(), v.getAsString());
            } else {
                params.put(e.getKey(), v.toString());
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private void parseMultipart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            throw ApiException.fail("multipart body without boundary");
        }
        String delimiter = "--" + bm.group(1);
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String[] chunks = all.split(Pattern.quote(delimiter));
        for (String chunk : chunks) {
            if (chunk.startsWith("--") || chunk.trim().isEmpty()) {
                continue;
            }
            String part = chunk.startsWith("\r\n") ? chunk.substring(2) : chunk;
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = null;
            String filename = null;
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line);
                    if (m.find()) {
                        name = m.group(1);
                    }
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) {
                        filename = new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    }
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                files.put(name, new Part(name, filename, partType, bytes));
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
