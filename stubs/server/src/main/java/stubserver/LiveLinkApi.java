// Part of the backend stand-in (see StubServer): link-mic and PK, /api/Liveconnect/* and /api/Livepk/*
// (notes/backend-api.md §6.12), on LiveState. Only the records: the invites travel over IM (a started
// link-mic's list, and a PK's start and end, go to the rooms as room messages), and no media is mixed
// (a link-mic gets its own stream URLs; mix_stream marks the session mixed).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LiveLinkApi implements Area {

    /** The room named by room_id: a lid, a group id, or (mix_stream) one of its stream URLs. */
    static LiveState.Room roomOf(LiveState ls, Req req) {
        String id = req.str("room_id").trim();
        if (id.isEmpty()) {
            throw ApiException.fail("缺少直播间编号");
        }
        LiveState.Room r = ls.room(id);
        if (r == null && id.contains("/")) {
            for (LiveState.Room x : ls.rooms.values()) {
                if (id.contains("/live/" + x.stream)) {
                    r = x;
                }
            }
        }
        if (r == null) {
            throw ApiException.fail("直播间不存在");
        }
        if (!r.isLive()) {
            throw ApiException.fail("直播已结束");
        }
        return r;
    }

    static Map<String, Object> anchorRow(LiveState ls, LiveState.Room r) {
        State.User a = ls.st.user(r.uid);
        return Json.obj("user_id", String.valueOf(r.uid), "room_id", String.valueOf(r.lid),
                "nickname", a == null ? "" : a.nickname, "headpic", a == null ? "" : a.headpic,
                "is_lianmai", ls.busy(r) ? "1" : "0", "title", r.title);
    }

    static LiveState.Room myLiveRoom(LiveState ls, State.User me) {
        LiveState.Room r = ls.liveRoomOf(me.uid);
        if (r == null) {
            throw ApiException.fail("你当前没有在直播");
        }
        return r;
    }

    /** The room's link-mic list as a room message (type 42, data_type 1), which shows the links on every side. */
    static void pushLinkMics(LiveState ls, LiveState.Room r) {
        List<Object> list = new ArrayList<>();
        for (LiveState.LinkMic m : r.linkMics.values()) {
            list.add(Json.obj("user_id", String.valueOf(m.uid), "push_rtmp", m.pushRtmp, "play_rtmp", m.playRtmpAcc));
        }
        ls.push(r, Json.obj("type", 42, "data_type", 1, "data", Json.obj("play_rtmp_acc", r.playRtmp, "list_lianmai", list)));
    }

    @Override
    public void register(Router rt, StubServer s) {
        final State st = s.state();
        final LiveState ls = LiveState.of(st);

        // ------------------------------------------------------------------ link-mic

        // The anchor of room_id takes viewer to_user_id on the mic.
        rt.on("/api/Liveconnect/start_lianmai", req -> {
            State.User me = req.user();
            ls.sweep();
            LiveState.Room r = roomOf(ls, req);
            if (r.uid != me.uid) {
                throw ApiException.fail("只有主播可以连麦");
            }
            State.User who = LiveApi.target(st, req, "to_user_id");
            if (!r.members.containsKey(who.uid)) {
                throw ApiException.fail("对方已不在直播间");
            }
            if (ls.runningPk(me.uid) != null) {
                throw ApiException.fail("PK中无法连麦");
            }
            LiveState.LinkMic m = r.linkMics.get(who.uid);
            if (m == null) {
                m = new LiveState.LinkMic();
                m.lid = r.lid;
                m.uid = who.uid;
                m.start = State.nowSec();
                String stream = r.stream + "_" + who.uid;
                String txHex = Long.toHexString(m.start + 24 * 3600).toUpperCase(Locale.ROOT);
                m.pushRtmp = "rtmp://" + LiveState.STREAM_HOST + "/live/" + stream + "?txSecret=" + st.sign(stream + txHex) + "&txTime=" + txHex;
                m.playRtmpAcc = "rtmp://" + LiveState.STREAM_HOST + "/live/" + stream;
                r.linkMics.put(who.uid, m);
            }
            pushLinkMics(ls, r);
            return Json.obj("room_id", String.valueOf(r.lid), "to_user_id", String.valueOf(who.uid),
                    "push_rtmp", m.pushRtmp, "play_rtmp_acc", m.playRtmpAcc,
                    "play_rtmp", r.playRtmp, "count", r.linkMics.size());
        });

        // The anchor or the guest ends a link-mic (ending one that is over already is fine).
        rt.on("/api/Liveconnect/stop_lianmai", req -> {
            State.User me = req.user();
            LiveState.Room r = roomOf(ls, req);
            State.User who = LiveApi.target(st, req, "to_user_id");
            if (me.uid != r.uid && me.uid != who.uid) {
                throw ApiException.fail("你没有权限结束连麦");
            }
            boolean was = r.linkMics.remove(who.uid) != null;
            return Json.obj("room_id", String.valueOf(r.lid), "to_user_id", String.valueOf(who.uid),
                    "stopped", was ? 1 : 0, "count", r.linkMics.size());
        });

        // Ask for the room's streams to be mixed with to_user_id's (recorded on the link-mic).
        rt.on("/api/Liveconnect/mix_stream", req -> {
            State.User me = req.user();
            LiveState.Room r = roomOf(ls, req);
            State.User who = LiveApi.target(st, req, "to_user_id");
            if (me.uid != r.uid && me.uid != who.uid) {
                throw ApiException.fail("你没有权限");
            }
            LiveState.LinkMic m = r.linkMics.get(who.uid);
            if (m != null) {
                m.mixed = true;
            }
            return Json.obj("room_id", String.valueOf(r.lid), "to_user_id", String.valueOf(who.uid),
                    "mixed", m == null ? 0 : 1, "play_rtmp_acc", m == null ? "" : m.playRtmpAcc);
        });

        rt.on("/api/Liveconnect/check_lianmai", req -> {
            req.user();
            LiveState.Room r = roomOf(ls, req);
            List<Object> users = new ArrayList<>();
            for (LiveState.LinkMic m : r.linkMics.values()) {
                users.add(Json.obj("user_id", String.valueOf(m.uid), "play_rtmp_acc", m.playRtmpAcc, "mixed", m.mixed ? 1 : 0));
            }
            return Json.obj("room_id", String.valueOf(r.lid), "count", users.size(), "list", users,
                    "is_pk", ls.runningPk(r.uid) != null ? 1 : 0);
        });

        // Other anchors live now (PK candidates): {data:[{user_id, room_id, nickname, headpic, is_lianmai}]}.
        rt.on("/api/Liveconnect/live_list", req -> {
            State.User me = req.user();
            ls.sweep();
            List<Object> rows = new ArrayList<>();
            for (LiveState.Room r : ls.liveRooms()) {
                if (r.uid != me.uid) {
                    rows.add(anchorRow(ls, r));
                }
            }
            return Json.obj("data", rows);
        });

        // The same, filtered by key (nickname part, uid or room number), paged.
        rt.on("/api/Liveconnect/search_live_list", req -> {
            State.User me = req.user();
            ls.sweep();
            String key = req.str("key").trim().toLowerCase(Locale.ROOT);
            List<Object> rows = new ArrayList<>();
            for (LiveState.Room r : ls.liveRooms()) {
                State.User a = st.user(r.uid);
                if (r.uid == me.uid || a == null) {
                    continue;
                }
                if (key.isEmpty() || a.nickname.toLowerCase(Locale.ROOT).contains(key)
                        || key.equals(String.valueOf(a.uid)) || key.equals(String.valueOf(r.lid))) {
                    rows.add(anchorRow(ls, r));
                }
            }
            return Shapes.page(rows, req.page());
        });

        // ------------------------------------------------------------------ PK

        // Ask anchor pk_emcee_id (in room lid) for a PK: a pending record that replaces my own pending one, {pk_id}.
        rt.on("/api/Livepk/request_pk", req -> {
            State.User me = req.user();
            ls.sweep();
            LiveState.Room mine = myLiveRoom(ls, me);
            State.User other = LiveApi.target(st, req, "pk_emcee_id");
            if (other.uid == me.uid) {
                throw ApiException.fail("不能和自己PK");
            }
            LiveState.Room theirs = ls.liveRoomOf(other.uid);
            if (theirs == null || (!req.str("lid").trim().isEmpty() && ls.room(req.str("lid")) != theirs)) {
                throw ApiException.fail("对方当前没有在直播");
            }
            if (ls.runningPk(me.uid) != null) {
                throw ApiException.fail("当前处于PK状态！");
            }
            if (ls.busy(theirs)) {
                throw ApiException.fail("对方正在连麦或PK中");
            }
            if (!mine.linkMics.isEmpty()) {
                throw ApiException.fail("连麦中无法PK");
            }
            for (LiveState.Pk old : ls.pks.values()) {
                if (old.state == LiveState.PK_PENDING && old.fromUid == me.uid) {
                    old.state = LiveState.PK_REFUSED;
                    old.end = State.nowSec();
                }
            }
            LiveState.Pk p = new LiveState.Pk();
            p.pkId = ls.pks.size() + 1;
            p.fromUid = me.uid;
            p.fromLid = mine.lid;
            p.toUid = other.uid;
            p.toLid = theirs.lid;
            p.created = State.nowSec();
            ls.pks.put(p.pkId, p);
            return Json.obj("pk_id", String.valueOf(p.pkId), "room_id", String.valueOf(theirs.lid),
                    "pk_emcee_id", String.valueOf(other.uid));
        });

        // Accept the latest PK someone asked me for; both rooms are told that it started.
        rt.on("/api/Livepk/request_start_pk", req -> {
            State.User me = req.user();
            ls.sweep();
            LiveState.Pk p = null;
            for (LiveState.Pk x : ls.pks.values()) {
                if (x.state == LiveState.PK_PENDING && x.toUid == me.uid) {
                    p = x;
                }
            }
            if (p == null) {
                throw ApiException.fail("没有待接受的PK请求");
            }
            p.state = LiveState.PK_RUNNING;
            p.start = State.nowSec();
            ls.pushPk(p, 58);
            return Ok.msg("PK开始", Json.obj("pk_id", String.valueOf(p.pkId), "user_id", String.valueOf(p.fromUid)));
        });

        // Cancel (asker) or refuse (asked) a pending PK; nothing pending is fine.
        rt.on("/api/Livepk/request_refused_pk", req -> {
            State.User me = req.user();
            LiveState.Pk p = ls.openPk(me.uid);
            if (p != null && p.state == LiveState.PK_PENDING) {
                p.state = LiveState.PK_REFUSED;
                p.end = State.nowSec();
                return Json.obj("pk_id", String.valueOf(p.pkId), "state", p.state);
            }
            return Json.obj("pk_id", "", "state", LiveState.PK_REFUSED);
        });

        // End my PK (the running one, else a pending one); both rooms are told when it ran; none open is fine.
        rt.on("/api/Livepk/request_end_pk", req -> {
            State.User me = req.user();
            LiveState.Pk p = ls.runningPk(me.uid);
            if (p == null) {
                p = ls.openPk(me.uid);
            }
            if (p != null) {
                if (p.state == LiveState.PK_RUNNING) {
                    ls.pushPk(p, 61);
                }
                p.state = p.state == LiveState.PK_PENDING ? LiveState.PK_REFUSED : LiveState.PK_ENDED;
                p.end = State.nowSec();
                return Json.obj("pk_id", String.valueOf(p.pkId), "state", p.state,
                        "pk_time", p.start > 0 ? (int) (p.end - p.start) : 0);
            }
            return Json.obj("pk_id", "", "state", LiveState.PK_ENDED);
        });

        // To anyone: the stream of the other side of anchor pk_emcee_id's running PK, {play_rtmp}.
        rt.on("/api/Livepk/request_get_pk_info", req -> {
            req.user();
            ls.sweep();
            State.User shown = LiveApi.target(st, req, "pk_emcee_id");
            LiveState.Pk p = ls.runningPk(shown.uid);
            if (p == null) {
                throw ApiException.fail("没有进行中的PK");
            }
            State.User other = st.user(p.other(shown.uid));
            LiveState.Room theirs = ls.rooms.get(p.fromUid == other.uid ? p.fromLid : p.toLid);
            if (theirs == null || !theirs.isLive()) {
                throw ApiException.fail("对方直播已结束");
            }
            return Json.obj("pk_id", String.valueOf(p.pkId), "user_id", String.valueOf(other.uid),
                    "room_id", String.valueOf(theirs.lid), "play_rtmp", theirs.playRtmp,
                    "nickname", other.nickname, "headpic", other.headpic, "state", p.state);
        });
    }
}
