// Part of the backend stand-in (see StubServer): uploads land on the stand-in and are served back.
// - POST http://video-host.example/upload, multipart parts "video" and "cover" (files; "cover" optional)
//   and optionally "signature" (from /api/init/get_tencent; checked when sent): the Tencent VOD stand-in
//   (TXUGCPublish) posts there. Answers {"videoURL":"http://video-host.example/uploads/vod/...","coverURL":...}
//   (also with status/msg and the same pair under data); HTTP 400 with a msg when refused.
// - GET /uploads/<key> on any host: the stored file (seed media, VOD uploads, Qiniu uploads).
// Qiniu uploads (zone query on uc.qbox.me, form upload) are answered by QiniuApi; the file URL the app
// builds is InitApi.UPLOAD_DOMAIN + key.
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class UploadApi implements Area {

    static final String VOD_HOST_URL = "http://video-host.example/uploads/";

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        r.on("/upload", req -> {
            if (!"POST".equals(req.method)) {
                return refuse("upload needs POST multipart");
            }
            String sig = req.str("signature");
            if (!sig.isEmpty() && !st.vodSignatureValid(sig)) {
                return refuse("signature invalid or expired");
            }
            Req.Part video = req.file("video");
            if (video == null || video.data.length == 0) {
                return refuse("missing file part \"video\"");
            }
            String videoUrl = VOD_HOST_URL + st.putUpload(st.newUploadKey("vod", video.filename), null, video.data);
            Req.Part cover = req.file("cover");
            String coverUrl = cover == null || cover.data.length == 0 ? ""
                    : VOD_HOST_URL + st.putUpload(st.newUploadKey("vod", cover.filename), null, cover.data);
            return Reply.json(Json.obj("status", 200, "msg", "ok", "videoURL", videoUrl, "coverURL", coverUrl,
                    "data", Json.obj("videoURL", videoUrl, "coverURL", coverUrl)));
        });

        r.prefix("/uploads/", req -> {
            String key = decode(req.rawPath.substring("/uploads/".length()));
            State.Upload f = st.upload(key);
            return f == null ? Reply.notFound(req.rawPath) : Reply.bytes(f.contentType, f.data);
        });
    }

    static Reply refuse(String msg) {
        Reply j = Reply.json(Json.obj("status", 0, "msg", msg, "data", Json.obj()));
        return new Reply(400, j.contentType, j.body);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
