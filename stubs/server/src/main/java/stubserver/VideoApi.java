// Part of the backend stand-in (see StubServer): short videos, their categories, likes and comments,
// /api/video/*, /api/videotype/*, /api/like/*, /api/comment/* (notes/backend-api.md §6.6). Lists are
// Page<Video> seen by the token's user (is_likes, is_follow); "juli" is the distance in km from the
// caller's lat/lng when both sides have a position. Records: State (videos, likes, comments) and
// MediaState (favourites, comment likes, title mentions).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class VideoApi implements Area {

    // ====================================================================== shared with the other media areas

    /** Video row seen by viewer, with the distance from the request's lat/lng when known. */
    static Map<String, Object> row(State st, State.Video v, State.User viewer, Req req) {
        Map<String, Object> m = Shapes.video(st, v, viewer);
        double km = req == null ? -1 : distanceKm(req.str("lat"), req.str("lng"), v.lat, v.lng);
        m.put("juli", km < 0 ? "" : String.format(Locale.ROOT, "%.1f", km));
        m.put("type_id", v.typeId);
        m.put("province", String.valueOf(v.province));
        m.put("city", String.valueOf(v.city));
        String t = MediaState.of(st).temperatures.get(v.vid);
        m.put("temperature", t == null ? "" : t);
        return m;
    }

    static List<Object> rows(State st, List<State.Video> list, State.User viewer, Req req) {
        List<Object> r = new ArrayList<>();
        for (State.Video v : list) {
            r.add(row(st, v, viewer, req));
        }
        return r;
    }

    /** All videos, newest first, without those of users who blocked viewer or whom viewer blocked. */
    static List<State.Video> visible(State st, State.User viewer) {
        List<State.Video> out = new ArrayList<>();
        for (State.Video v : st.videos.values()) {
            if (viewer == null || (!st.blacks.has(viewer.uid, v.uid) && !st.blacks.has(v.uid, viewer.uid))) {
                out.add(v);
            }
        }
        Collections.reverse(out);
        return out;
    }

    static State.Video video(State st, Req req) {
        int vid = req.num("vid", 0);
        State.Video v = vid > 0 ? st.videos.get(vid) : null;
        if (v == null) {
            throw ApiException.fail("视频不存在或已删除");
        }
        return v;
    }

    /** Great-circle distance in km, or -1 when a position is missing (empty or 0,0). */
    static double distanceKm(String lat1, String lng1, String lat2, String lng2) {
        double[] a = position(lat1, lng1);
        double[] b = position(lat2, lng2);
        if (a == null || b == null) {
            return -1;
        }
        double p1 = Math.toRadians(a[0]);
        double p2 = Math.toRadians(b[0]);
        double dp = p2 - p1;
        double dl = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double[] position(String lat, String lng) {
        try {
            double la = Double.parseDouble(lat.trim());
            double lo = Double.parseDouble(lng.trim());
            if ((la == 0 && lo == 0) || Math.abs(la) > 90 || Math.abs(lo) > 180) {
                return null;
            }
            return new double[]{la, lo};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A category with the flags the app reads and whether user may post to it. */
    static Map<String, Object> typeRow(JsonObject t, State.User user) {
        Map<String, Object> m = Json.obj(
                "video_type_id", t.get("video_type_id").getAsInt(), "type_name", t.get("type_name").getAsString());
        for (String f : new String[]{"is_type", "is_navigation", "is_shop", "is_tel", "is_website", "is_vip_release"}) {
            m.put(f, t.has(f) ? t.get(f).getAsInt() : 0);
        }
        m.put("is_user_permissions", mayPost(t, user) ? 1 : 0);
        return m;
    }

    /** Categories marked need_shop are for users with a shop only. */
    static boolean mayPost(JsonObject t, State.User user) {
        boolean needShop = t.has("need_shop") && t.get("need_shop").getAsInt() == 1;
        return !needShop || (user != null && user.isShop == 1);
    }

    static JsonObject type(Seed seed, int typeId) {
        return seed.find("video_types", "video_type_id", String.valueOf(typeId));
    }

    /** CommonBean: a comment as the comment sheet shows it (createtime: unix seconds as text). */
    static Map<String, Object> commentRow(State st, MediaState ms, State.Comment c, State.User viewer) {
        State.User a = st.user(c.uid);
        State.User at = c.atUid > 0 ? st.user(c.atUid) : null;
        return Json.obj("c_id", c.cid, "vid", c.vid, "uid", c.uid, "vuid", String.valueOf(c.uid),
                "send_nickname", a == null ? "" : a.nickname, "send_headpic", a == null ? "" : a.headpic,
                "c_content", c.content, "createtime", String.valueOf(c.addtime),
                "like_num", String.valueOf(ms.commentLikes.countTo(c.cid)),
                "state", viewer != null && ms.commentLikes.has(viewer.uid, c.cid) ? 1 : 0,
                "at_uid", c.atUid, "at_name", at != null ? at.nickname : c.atName);
    }

    // ====================================================================== routes

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final MediaState ms = MediaState.of(st);
        final Seed seed = s.seed();

        // Recommended feed: every visible video, newest first.
        r.on("/api/video/get_new_videolists", req -> {
            State.User me = req.userOrNull();
            return Shapes.page(rows(st, visible(st, me), me, req), req.page());
        });

        r.on("/api/video/videolist", req -> {
            State.User me = req.userOrNull();
            return Shapes.page(rows(st, visible(st, me), me, req), req.page());
        });

        // Videos by the users I follow, newest first.
        r.on("/api/video/follow_list", req -> {
            State.User me = req.user();
            List<State.Video> out = new ArrayList<>();
            for (State.Video v : visible(st, me)) {
                if (st.follows.has(me.uid, v.uid)) {
                    out.add(v);
                }
            }
            return Shapes.page(rows(st, out, me, req), req.page());
        });

        // Videos with a position, nearest first (GET with token, or JSON {page, lng, lat} without).
        r.on("/api/video/nearby", req -> {
            State.User me = req.userOrNull();
            List<State.Video> out = new ArrayList<>();
            for (State.Video v : visible(st, me)) {
                if (position(v.lat, v.lng) != null) {
                    out.add(v);
                }
            }
            final String lat = req.str("lat");
            final String lng = req.str("lng");
            if (position(lat, lng) != null) {
                out.sort((a, b) -> Double.compare(distanceKm(lat, lng, a.lat, a.lng), distanceKm(lat, lng, b.lat, b.lng)));
            }
            return Shapes.page(rows(st, out, me, req), req.page());
        });

        r.on("/api/video/get_video_list", req -> {
            State.User me = req.userOrNull();
            int typeId = req.num("type_id", 0);
            if (type(seed, typeId) == null) {
                throw ApiException.fail("分类不存在");
            }
            List<State.Video> out = new ArrayList<>();
            for (State.Video v : visible(st, me)) {
                if (v.typeId == typeId) {
                    out.add(v);
                }
            }
            return Shapes.page(rows(st, out, me, req), req.page());
        });

        // The featured ticket video: the newest one in a category with is_type 11, from my city if there is one.
        r.on("/api/video/get_train", req -> {
            State.User me = req.userOrNull();
            int city = req.num("city", 0);
            State.Video best = null;
            for (State.Video v : visible(st, me)) {
                JsonObject t = type(seed, v.typeId);
                if (t == null || !t.has("is_type") || t.get("is_type").getAsInt() != 11) {
                    continue;
                }
                if (best == null || (city > 0 && v.city == city && best.city != city)) {
                    best = v;
                }
            }
            if (best == null) {
                throw ApiException.fail("暂无车票信息");
            }
            return Json.obj("vid", best.vid, "img", best.img, "title", best.title);
        });

        r.on("/api/video/get_video_info", req -> {
            State.User me = req.userOrNull();
            State.Video v = video(st, req);
            if (me != null && (st.blacks.has(v.uid, me.uid) || st.blacks.has(me.uid, v.uid))) {
                throw ApiException.fail("视频不存在或已删除");
            }
            return row(st, v, me, req);
        });

        // Publish: the files are already uploaded; check the category (shop-only, VIP quota) and store the row.
        r.on("/api/video/add", req -> {
            State.User me = req.user();
            String videoUrl = req.need("video_url", "请先上传视频");
            String title = req.need("title", "请输入视频标题");
            if (title.length() > 100) {
                throw ApiException.fail("标题不能超过100个字");
            }
            int typeId = req.num("type_id", -1);
            JsonObject t = type(seed, typeId);
            if (t == null) {
                throw ApiException.fail("请选择分类");
            }
            if (!mayPost(t, me)) {
                throw ApiException.fail("暂无此类视频的发布权限");
            }
            boolean vipType = t.has("is_vip_release") && t.get("is_vip_release").getAsInt() == 1;
            if (vipType && (!me.isVip() || me.vipSum <= 0)) {
                throw ApiException.fail("该分类需要会员发布次数，请先开通会员");
            }
            int musicId = req.num("music_id", 0);
            if (musicId > 0 && seed.find("music", "m_id", String.valueOf(musicId)) == null) {
                throw ApiException.fail("音乐不存在");
            }
            if (vipType) {
                me.vipSum--;
            }
            State.Video v = st.addVideo(me.uid, title, videoUrl, req.str("img"));
            v.musicId = Math.max(0, musicId);
            v.typeId = typeId;
            v.gid = req.str("gid");
            v.lat = req.str("lat");
            v.lng = req.str("lng");
            v.address = req.str("address");
            v.introduce = req.str("introduce");
            v.tel = req.str("tel");
            v.wx = req.str("wx");
            v.link = req.str("link");
            v.province = req.num("province", me.province);
            v.city = req.num("city", me.city);
            ms.temperatures.put(v.vid, req.str("temperature"));
            ms.titleMentions.put(v.vid, ms.mentionedUids(title, me.uid));
            me.videoUploadTime = State.nowSec();
            return Ok.msg("发布成功", row(st, v, me, req));
        });

        r.on("/api/video/del", req -> {
            State.User me = req.user();
            State.Video v = video(st, req);
            if (v.uid != me.uid) {
                throw ApiException.fail("只能删除自己的作品");
            }
            ms.deleteVideo(v.vid);
            return Ok.msg("删除成功", Json.obj("vid", v.vid));
        });

        r.on("/api/video/add_voide_viewed", req -> {
            State.Video v = video(st, req);
            v.viewed++;
            return Json.obj("vid", v.vid, "viewed", v.viewed);
        });

        r.on("/api/video/is_video_favorite", req -> {
            State.User me = req.user();
            State.Video v = video(st, req);
            return Json.obj("is_video_favorite", ms.favourites.has(me.uid, v.vid) ? "1" : "0");
        });

        // type 1 = add, 2 = remove; both are idempotent.
        r.on("/api/video/video_favorite_one", req -> {
            State.User me = req.user();
            int type = req.num("type", 0);
            if (type == 1) {
                State.Video v = video(st, req);
                ms.favourites.add(me.uid, v.vid);
                return Ok.msg("收藏成功", Json.obj("is_video_favorite", "1"));
            }
            if (type == 2) {
                ms.favourites.remove(me.uid, req.num("vid", 0));
                return Ok.msg("已取消收藏", Json.obj("is_video_favorite", "0"));
            }
            throw ApiException.fail("参数错误");
        });

        r.on("/api/video/video_favorite_list", req -> {
            State.User me = req.user();
            List<State.Video> out = new ArrayList<>();
            for (Integer vid : ms.favourites.from(me.uid)) {
                State.Video v = st.videos.get(vid);
                if (v != null) {
                    out.add(v);
                }
            }
            return Shapes.page(rows(st, out, me, req), req.page());
        });

        // ---- likes

        r.on("/api/like/add", req -> {
            State.User me = req.user();
            State.Video v = video(st, req);
            if (st.blacks.has(v.uid, me.uid)) {
                throw ApiException.fail("对方已将你拉黑");
            }
            if (!st.likes.add(me.uid, v.vid)) {
                throw ApiException.fail("已经赞过了");
            }
            return Ok.msg("点赞成功", Json.obj("vid", v.vid, "is_likes", 1, "follow_num", String.valueOf(st.likeCount(v.vid))));
        });

        r.on("/api/like/del", req -> {
            State.User me = req.user();
            State.Video v = video(st, req);
            if (!st.likes.remove(me.uid, v.vid)) {
                throw ApiException.fail("还没有点赞");
            }
            return Ok.msg("已取消点赞", Json.obj("vid", v.vid, "is_likes", 0, "follow_num", String.valueOf(st.likeCount(v.vid))));
        });

        // Toggle.
        r.on("/api/video/video_likes", req -> {
            State.User me = req.user();
            State.Video v = video(st, req);
            boolean liked = !st.likes.remove(me.uid, v.vid);
            if (liked) {
                if (st.blacks.has(v.uid, me.uid)) {
                    throw ApiException.fail("对方已将你拉黑");
                }
                st.likes.add(me.uid, v.vid);
            }
            return Json.obj("vid", v.vid, "is_likes", liked ? 1 : 0, "follow_num", String.valueOf(st.likeCount(v.vid)));
        });

        // ---- categories

        r.on("/api/videotype/get_video_type", req -> {
            State.User me = req.userOrNull();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.list("video_types")) {
                list.add(typeRow(e.getAsJsonObject(), me));
            }
            return Json.obj("list", list);
        });

        r.on("/api/videotype/get_user_video_type", req -> {
            State.User me = req.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.list("video_types")) {
                list.add(typeRow(e.getAsJsonObject(), me));
            }
            return Json.obj("list", list);
        });

        // ---- comments

        r.on("/api/comment/lists", req -> {
            State.User me = req.userOrNull();
            State.Video v = video(st, req);
            List<Object> out = new ArrayList<>();
            for (State.Comment c : st.comments.values()) {
                if (c.vid == v.vid) {
                    out.add(commentRow(st, ms, c, me));
                }
            }
            Collections.reverse(out);
            Map<String, Object> page = Shapes.page(out, req.page());
            page.put("comment_count", out.size());
            return page;
        });

        // The commenter is the token's user (the uid and nickname parameters are not trusted).
        r.on("/api/comment/add", req -> {
            State.User me = req.user();
            State.Video v = video(st, req);
            String content = req.need("c_content", "请输入评论内容").trim();
            if (content.length() > 300) {
                throw ApiException.fail("评论不能超过300个字");
            }
            if (st.blacks.has(v.uid, me.uid)) {
                throw ApiException.fail("对方已将你拉黑，无法评论");
            }
            int atUid = req.num("at_uid", 0);
            State.User at = atUid > 0 ? st.user(atUid) : null;
            State.Comment c = st.addComment(v.vid, me.uid, content, at == null ? 0 : at.uid,
                    at == null ? "" : at.nickname);
            Map<String, Object> m = commentRow(st, ms, c, me);
            m.put("comment_count", st.commentCount(v.vid));
            return Ok.msg("评论成功", m);
        });

        // The commenter or the video's owner may delete a comment.
        r.on("/api/comment/del", req -> {
            State.User me = req.user();
            int cid = req.num("c_id", 0);
            State.Comment c = st.comments.get(cid);
            if (c == null) {
                throw ApiException.fail("评论不存在");
            }
            State.Video v = st.videos.get(c.vid);
            if (c.uid != me.uid && (v == null || v.uid != me.uid)) {
                throw ApiException.fail("无权删除该评论");
            }
            st.comments.remove(cid);
            for (Integer uid : ms.commentLikes.to(cid)) {
                ms.commentLikes.remove(uid, cid);
            }
            return Ok.msg("删除成功", Json.obj("c_id", cid, "comment_count", st.commentCount(c.vid)));
        });
    }
}
