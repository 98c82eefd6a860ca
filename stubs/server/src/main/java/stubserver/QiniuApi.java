// Part of the backend stand-in (see StubServer): the Qiniu upload service as the served
// qiniu-android-sdk 7.3.15 reaches it with its default configuration (AutoZone, http uploads):
// - GET https://uc.qbox.me/v2/query?ak=&bucket= : the zone of the token's bucket; every up-domain list
//   names UP_HOST, so the SDK then posts to http://UP_HOST/.
// - POST http://UP_HOST/ (multipart form: token, key, optional crc32, file): the form upload. The token
//   must be one that /api/tools/qiniuToken issued (signed by this server, not expired); the file is
//   stored under key and served at InitApi.UPLOAD_DOMAIN + key. Answers {"key","hash"} (hash = Qiniu
//   etag); errors are {"error"} with Qiniu's codes (401 bad token, 406 crc32 mismatch, 614 file exists).
// - POST https://uplog.qbox.me/log/3 : the SDK's upload statistics, accepted and dropped.
// Files above 4 MB would use the SDK's resumable upload (mkblk/bput/mkfile), which this stand-in lacks.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.CRC32;

final class QiniuApi implements Area {

    /** The upload host named by the zone answer (plain http, as the SDK uses by default). */
    static final String UP_HOST = "upload.qiniup.com";
    /** Access key and bucket of the tokens /api/tools/qiniuToken issues. */
    static final String ACCESS_KEY = "stubak";
    static final String BUCKET = "stub-bucket";

    static Reply error(int code, String msg) {
        return new Reply(code, "application/json; charset=utf-8",
                Json.write(Json.obj("error", msg)).getBytes(StandardCharsets.UTF_8));
    }

    /** The token's put policy when it is ours and still valid, else null. */
    static JsonObject policy(State st, String token) {
        String[] p = token == null ? new String[0] : token.split(":");
        if (p.length != 3 || !ACCESS_KEY.equals(p[0]) || !st.sign(p[2]).equals(p[1])) {
            return null;
        }
        try {
            return Json.parse(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Qiniu's etag: url-safe base64 of 0x16+sha1(data) up to 4 MB, else 0x96+sha1(sha1 of each 4 MB block). */
    static String etag(byte[] data) {
        try {
            int block = 4 * 1024 * 1024;
            byte[] out;
            if (data.length <= block) {
                byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
                out = new byte[21];
                out[0] = 0x16;
                System.arraycopy(sha, 0, out, 1, 20);
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += block) {
                    all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, off, Math.min(data.length, off + block))));
                }
                byte[] sha = all.digest();
                out = new byte[21];
                out[0] = (byte) 0x96;
                System.arraycopy(sha, 0, out, 1, 20);
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        r.on("/v2/query", req -> {
            if (!ACCESS_KEY.equals(req.str("ak")) || !BUCKET.equals(req.str("bucket"))) {
                return error(404, "no such bucket");
            }
            Object main = Json.obj("main", new String[]{UP_HOST});
            return Reply.json(Json.obj("ttl", 86400,
                    "up", Json.obj("acc", main, "src", main, "old_acc", main, "old_src", main),
                    "io", Json.obj("src", Json.obj("main", new String[]{UP_HOST}))));
        });

        // The form upload goes to the host's root.
        r.on("/", req -> {
            if (!"POST".equals(req.method) || !req.has("token")) {
                return Reply.notFound(req.rawPath);
            }
            JsonObject policy = policy(st, req.str("token"));
            if (policy == null) {
                return error(401, "bad token");
            }
            if (!policy.has("deadline") || policy.get("deadline").getAsLong() < State.nowSec()) {
                return error(401, "token out of date");
            }
            Req.Part file = req.file("file");
            if (file == null) {
                return error(400, "file is empty");
            }
            String scope = policy.has("scope") ? policy.get("scope").getAsString() : "";
            if (!scope.equals(BUCKET) && !scope.startsWith(BUCKET + ":")) {
                return error(401, "bad token");
            }
            String hash = etag(file.data);
            String key = req.has("key") ? req.str("key") : hash;
            if (scope.startsWith(BUCKET + ":") && !scope.equals(BUCKET + ":" + key)) {
                return error(403, "key doesn't match with scope");
            }
            if (req.has("crc32")) {
                CRC32 crc = new CRC32();
                crc.update(file.data);
                if (!String.valueOf(crc.getValue()).equals(req.str("crc32").trim())) {
                    return error(406, "crc32 not match");
                }
            }
            State.Upload old = st.upload(key);
            if (old != null && !Arrays.equals(old.data, file.data)) {
                return error(614, "file exists");
            }
            st.putUpload(key, null, file.data);
            return Reply.json(Json.obj("key", key, "hash", hash));
        });

        r.on("/log/3", req -> Reply.json(Json.obj()));
    }
}
