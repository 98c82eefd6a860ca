// Part of the backend stand-in (see StubServer): /api/userinfo/* about any user uid, as seen by the
// token's owner (notes/backend-api.md §6.4), and the unread-message counters of /api/userInfo/*.
package stubserver;

import java.util.HashMap;
import java.util.Map;

final class UserInfoApi implements Area {

    /** select_messages_time type -> message kind. */
    static final String[] KINDS = {"", "fans", "likes", "comments", "at"};

    static State.User target(State st, Req req, State.User viewer) {
        int uid = req.num("uid", 0);
        if (uid <= 0) {
            if (viewer == null) {
                throw ApiException.needLogin();
            }
            return viewer;
        }
        State.User u = st.user(uid);
        if (u == null) {
            throw ApiException.fail("用户不存在");
        }
        return u;
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        r.on("/api/userinfo/info", req -> {
            State.User viewer = req.userOrNull();
            return Shapes.userCenter(st, target(st, req, viewer), viewer);
        });

        r.on("/api/userinfo/fans", req -> {
            State.User viewer = req.userOrNull();
            State.User u = target(st, req, viewer);
            return Shapes.page(Shapes.userRows(st, st.follows.to(u.uid), viewer), req.page());
        });

        r.on("/api/userinfo/follow", req -> {
            State.User viewer = req.userOrNull();
            State.User u = target(st, req, viewer);
            return Shapes.page(Shapes.userRows(st, st.follows.from(u.uid), viewer), req.page());
        });

        r.on("/api/userinfo/video", req -> {
            State.User viewer = req.userOrNull();
            State.User u = target(st, req, viewer);
            return Shapes.page(Shapes.videos(st, st.videosOf(u.uid), viewer), req.page());
        });

        r.on("/api/userinfo/likevideo", req -> {
            State.User viewer = req.userOrNull();
            State.User u = target(st, req, viewer);
            return Shapes.page(Shapes.videos(st, UserApi.likedVideos(st, u.uid), viewer), req.page());
        });

        // Unread counts since each kind was last read: fans, likes (on my videos), comments (on my videos), @ mentions.
        r.on("/api/userInfo/messages_number", req -> {
            State.User u = req.user();
            Map<String, Long> read = st.messagesRead.getOrDefault(u.uid, new HashMap<String, Long>());
            int fans = 0;
            for (Integer id : st.follows.to(u.uid)) {
                if (st.follows.time(id, u.uid) > read.getOrDefault("fans", 0L)) {
                    fans++;
                }
            }
            int likes = 0;
            int comments = 0;
            for (State.Video v : st.videosOf(u.uid)) {
                for (Integer liker : st.likes.to(v.vid)) {
                    if (liker != u.uid && st.likes.time(liker, v.vid) > read.getOrDefault("likes", 0L)) {
                        likes++;
                    }
                }
            }
            int at = 0;
            for (State.Comment c : st.comments.values()) {
                State.Video v = st.videos.get(c.vid);
                if (c.uid != u.uid && v != null && v.uid == u.uid && c.addtime * 1000 > read.getOrDefault("comments", 0L)) {
                    comments++;
                }
                if (c.atUid == u.uid && c.addtime * 1000 > read.getOrDefault("at", 0L)) {
                    at++;
                }
            }
            return Json.obj("fans_count", fans, "likes_count", likes, "comment_count", comments, "at_count", at,
                    "total", fans + likes + comments + at);
        });

        r.on("/api/userInfo/select_messages_time", req -> {
            State.User u = req.user();
            int type = req.num("type", 0);
            if (type < 1 || type >= KINDS.length) {
                throw ApiException.fail("消息类型不正确");
            }
            st.messagesRead.computeIfAbsent(u.uid, k -> new HashMap<>()).put(KINDS[type], st.tick());
            return Json.obj("type", type);
        });
    }
}
