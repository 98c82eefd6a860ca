// Part of the backend stand-in (see StubServer): start-up data and upload/IM credentials
// (notes/backend-api.md §5, §6.2) and the region tree the splash caches (/api/Shop/cityJson).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class InitApi implements Area {

    /** Public base URL of uploaded files; the app makes a file's URL as domain + key. */
    static final String UPLOAD_DOMAIN = "http://live.app.example/uploads/";

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        // The init payload is the server's configuration (seed "init").
        r.on("/api/init/index", req -> s.seed().object("init"));
        r.on("/api/init", req -> s.seed().object("init"));

        // Tencent VOD upload signature; UploadApi's /upload accepts it as part "signature".
        r.on("/api/init/get_tencent", req -> Json.obj("token", st.issueVodSignature()));

        // Qiniu upload token: ak:sign:base64(putPolicy), in the layout the Qiniu SDK parses (scope, deadline).
        r.on("/api/tools/qiniuToken", req -> {
            State.User u = req.user();
            String policy = Json.write(Json.obj("scope", "stub-bucket", "deadline", State.nowSec() + 3600, "endUser", String.valueOf(u.uid)));
            String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            return Json.obj("token", "stubak:" + st.sign(encoded) + ":" + encoded, "domain", UPLOAD_DOMAIN);
        });

        // Tencent IM UserSig for "bugu_"+uid.
        r.on("/api/tools/qcloudsig", req -> {
            State.User u = req.user();
            u.sig = st.imSig(u);
            return Json.obj("sig", u.sig, "identifier", "bugu_" + u.uid);
        });

        // Region tree {province_list, city_list, county_list}; SplashActivity parses the whole body.
        r.on("/api/Shop/cityJson", req -> s.seed().object("cities"));
    }
}
