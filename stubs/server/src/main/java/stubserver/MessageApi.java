// Part of the backend stand-in (see StubServer): notices and reports, /api/message/*, /api/content/*,
// /api/report/* (notes/backend-api.md §6.9). Notices are derived from what users did: comments on my
// videos, @-mentions of me (in a comment's at_uid or as "@nickname" in a video title), likes on my
// videos and comments. System/official news are the seed's "news" plus MediaState.news (published at
// run time); /api/content/news?id= renders one as an HTML page.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MessageApi implements Area {

    /** Rows sorted newest first by their "_t" (ms) key, which is then dropped. */
    static List<Object> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Long.compare((Long) b.get("_t"), (Long) a.get("_t")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            m.remove("_t");
            out.add(m);
        }
        return out;
    }

    /** @-mentions of me: comments naming me, and videos whose title named me. */
    static List<Object> atMe(State st, MediaState ms, State.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Comment c : st.comments.values()) {
            State.Video v = st.videos.get(c.vid);
            State.User from = st.user(c.uid);
            if (c.atUid == me.uid && c.uid != me.uid && v != null && from != null) {
                rows.add(Json.obj("_t", c.addtime * 1000 + c.cid % 1000, "uid", from.uid, "nickname", from.nickname, "headpic", from.headpic,
                        "content", c.content, "createtime", State.date(c.addtime), "img", v.img, "vid", v.vid, "c_id", c.cid));
            }
        }
        for (State.Video v : st.videos.values()) {
            List<Integer> named = ms.titleMentions.get(v.vid);
            State.User from = st.user(v.uid);
            if (named != null && named.contains(me.uid) && from != null) {
                rows.add(Json.obj("_t", v.addtime * 1000 + v.vid % 1000, "uid", from.uid, "nickname", from.nickname, "headpic", from.headpic,
                        "content", v.title, "createtime", State.date(v.addtime), "img", v.img, "vid", v.vid, "c_id", 0));
            }
        }
        return newestFirst(rows);
    }

    /** All news (seed and published), newest first, as {n_id, news_title, news_time, message_type, message_type_id, body}. */
    static List<Map<String, Object>> allNews(Seed seed, MediaState ms) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : seed.list("news")) {
            JsonObject n = e.getAsJsonObject();
            rows.add(Json.obj("n_id", n.get("n_id").getAsString(), "news_title", n.get("news_title").getAsString(),
                    "news_time", n.get("news_time").getAsLong(), "message_type", n.get("message_type").getAsInt(),
                    "message_type_id", n.get("message_type_id").getAsString(), "body", n.get("body").getAsString()));
        }
        for (MediaState.News n : ms.news) {
            rows.add(Json.obj("n_id", String.valueOf(n.nid), "news_title", n.title, "news_time", n.time,
                    "message_type", n.messageType, "message_type_id", n.messageTypeId, "body", n.body));
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("news_time"), (Long) a.get("news_time")));
        return rows;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final MediaState ms = MediaState.of(st);
        final Seed seed = s.seed();

        // Comments by others on my videos, newest first (MsgCommentBean).
        r.on("/api/message/comments", req -> {
            State.User me = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Comment c : st.comments.values()) {
                State.Video v = st.videos.get(c.vid);
                State.User from = st.user(c.uid);
                if (v != null && v.uid == me.uid && c.uid != me.uid && from != null) {
                    rows.add(Json.obj("_t", c.addtime * 1000 + c.cid % 1000, "c_id", c.cid, "uid", from.uid, "headpic", from.headpic,
                            "full_name", from.nickname, "c_content", c.content, "createtime", c.addtime, "img", v.img,
                            "vid", v.vid, "title", v.title, "to_uid", me.uid, "is_comment", 1, "is_video", 1));
                }
            }
            return Shapes.page(newestFirst(rows), req.page());
        });

        r.on("/api/message/get_my_atlists", req -> Shapes.page(atMe(st, ms, req.user()), req.page()));
        r.on("/api/message/atlists", req -> Shapes.page(atMe(st, ms, req.user()), req.page()));

        // Likes on my videos and on my comments, newest first.
        r.on("/api/message/likes", req -> {
            State.User me = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Video v : st.videosOf(me.uid)) {
                for (Integer id : st.likes.to(v.vid)) {
                    State.User from = st.user(id);
                    if (from != null && id != me.uid) {
                        rows.add(Json.obj("_t", st.likes.time(id, v.vid), "uid", from.uid, "nickname", from.nickname,
                                "headpic", from.headpic, "vid", v.vid, "img", v.img, "content", v.title, "type", 1,
                                "addtime", State.date(st.likes.time(id, v.vid) / 1000)));
                    }
                }
            }
            for (State.Comment c : st.comments.values()) {
                if (c.uid != me.uid) {
                    continue;
                }
                State.Video v = st.videos.get(c.vid);
                for (Integer id : ms.commentLikes.to(c.cid)) {
                    State.User from = st.user(id);
                    if (from != null && v != null && id != me.uid) {
                        rows.add(Json.obj("_t", ms.commentLikes.time(id, c.cid), "uid", from.uid, "nickname", from.nickname,
                                "headpic", from.headpic, "vid", v.vid, "img", v.img, "content", c.content, "type", 2,
                                "addtime", State.date(ms.commentLikes.time(id, c.cid) / 1000)));
                    }
                }
            }
            return Shapes.page(newestFirst(rows), req.page());
        });

        // Like or unlike (toggle) a comment.
        r.on("/api/message/give_like", req -> {
            State.User me = req.user();
            int cid = req.num("cid", 0);
            State.Comment c = st.comments.get(cid);
            if (c == null) {
                throw ApiException.fail("评论不存在");
            }
            boolean liked = !ms.commentLikes.remove(me.uid, cid);
            if (liked) {
                ms.commentLikes.add(me.uid, cid);
            }
            return Json.obj("cid", cid, "state", liked ? 1 : 0, "like_num", String.valueOf(ms.commentLikes.countTo(cid)));
        });

        r.on("/api/content/newsList", req -> {
            req.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> n : allNews(seed, ms)) {
                n.remove("body");
                rows.add(n);
            }
            return Json.obj("news", Shapes.page(rows, req.page()));
        });

        // The notice body as a page for the WebView.
        r.on("/api/content/news", req -> {
            String id = req.str("id").trim();
            for (Map<String, Object> n : allNews(seed, ms)) {
                if (n.get("n_id").equals(id)) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                            + "<title>" + escape((String) n.get("news_title")) + "</title></head><body>"
                            + "<h3>" + escape((String) n.get("news_title")) + "</h3>"
                            + "<p style=\"color:#999\">" + State.date((Long) n.get("news_time")) + "</p>"
                            + n.get("body") + "</body></html>";
                    return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
            return new Reply(404, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body><p>消息不存在</p></body></html>".getBytes(StandardCharsets.UTF_8));
        });

        // ---- reports

        r.on("/api/report/index", req -> {
            req.user();
            return Json.obj("report_type", seed.list("report_types"));
        });

        // A video or live-room report (LiveReportActivity sends the room's lid as vid).
        r.on("/api/report/add", req -> {
            State.User me = req.user();
            int type = req.num("report_type", 0);
            if (seed.find("report_types", "id", String.valueOf(type)) == null) {
                throw ApiException.fail("请选择举报类型");
            }
            String vid = req.need("vid", "举报对象不存在");
            MediaState.Report rep = ms.addReport(me.uid, "video");
            rep.reportType = type;
            rep.content = req.str("content").trim();
            rep.vid = vid;
            for (String k : new String[]{"img1", "img2", "img3", "img4"}) {
                String v = req.str(k).trim();
                if (!v.isEmpty() && !"null".equals(v)) {
                    rep.images.add(v);
                }
            }
            return Ok.msg("举报成功", Json.obj("id", rep.id));
        });

        r.on("/api/report/report_user", req -> {
            State.User me = req.user();
            int uid = req.num("uid", 0);
            if (st.user(uid) == null) {
                throw ApiException.fail("用户不存在");
            }
            if (uid == me.uid) {
                throw ApiException.fail("不能举报自己");
            }
            MediaState.Report rep = ms.addReport(me.uid, "user");
            rep.touid = uid;
            rep.content = req.str("content").trim();
            return Ok.msg("举报成功", Json.obj("id", rep.id));
        });
    }
}
