// Part of the backend stand-in (see StubServer): live rooms, /api/live/* (notes/backend-api.md §6.10), on
// LiveState. Rooms are addressed by lid; live/stop gets the group id "live_<lid>", which is accepted too.
// Also the shapes LiveModel (lists) and LiveRoom (get_live_info) that the page and link areas share.
// A gift sent also goes to the room as its gift message (LiveState.push).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LiveApi implements Area {

    // ====================================================================== shapes

    /** LiveModel (main/homePage/bean/LiveModel): a room in a list. */
    static Map<String, Object> liveModel(LiveState ls, LiveState.Room r) {
        State.User a = ls.st.user(r.uid);
        Map<String, Object> goods = ls.shop.cardGoods(r);
        return Json.obj(
                "lid", String.valueOf(r.lid), "user_id", String.valueOf(r.uid), "group_id", r.groupId(),
                "title", r.title, "live_image", r.liveImage,
                "nickname", a == null ? "" : a.nickname, "headpic", a == null ? "" : a.headpic,
                "head_image", a == null ? "" : a.headpic, "sex", a == null ? 0 : a.sex,
                "live_in", r.liveIn, "online_status", r.isLive() ? 1 : 0, "live_type", r.liveType,
                "room_type", r.roomType, "live_fee", r.liveFee, "type_id", r.typeId,
                "member_count", r.isLive() ? r.members.size() : r.viewers.size(),
                "live_times", r.duration(), "vote_number", ls.roomIncome(r),
                "begin_time", State.date(r.begin), "create_time", State.date(r.begin),
                "end_time", r.isLive() ? "" : State.date(r.end), "monitor_time", State.date(r.lastBeat),
                "channelid", r.stream, "play_rtmp", r.isLive() ? r.playRtmp : "", "play_flv", r.isLive() ? r.playFlv : "",
                "play_hls", r.isLive() ? r.playHls : "", "play_url", r.isLive() ? r.playFlv : r.recordUrl,
                "push_rtmp", "", "prop_table", "",
                "is_goods", goods == null ? 0 : 1, "goods", goods);
    }

    static List<Object> liveModels(LiveState ls, List<LiveState.Room> rooms) {
        List<Object> r = new ArrayList<>();
        for (LiveState.Room x : rooms) {
            r.add(liveModel(ls, x));
        }
        return r;
    }

    /** LiveRoom (bean/CuckooLiveListBean): the room seen by viewer, handed to the player or the playback. */
    static Map<String, Object> liveRoom(LiveState ls, LiveState.Room r, State.User viewer) {
        State st = ls.st;
        State.User a = st.user(r.uid);
        Map<String, Object> notice = null;
        if (!r.notice.isEmpty()) {
            State.User n = st.user(r.noticeUid);
            notice = Json.obj("notice", r.notice, "uid", String.valueOf(r.noticeUid),
                    "nickname", n == null ? "" : n.nickname, "level_img", n == null ? "" : n.levelImg,
                    "level_name", n == null ? "" : n.levelName,
                    "is_admin", n != null && ls.isAdmin(r.uid, n.uid) ? "1" : "0");
        }
        int vid = viewer == null ? 0 : viewer.uid;
        return Json.obj(
                "lid", String.valueOf(r.lid), "user_id", String.valueOf(r.uid), "group_id", r.groupId(),
                "title", r.title, "live_image", r.liveImage,
                "head_image", a == null ? "" : a.headpic, "nickname", a == null ? "" : a.nickname, "city", r.city,
                "play_url", r.isLive() ? r.playFlv : r.recordUrl, "play_rtmp", r.isLive() ? r.playRtmp : "",
                "room_type", r.roomType, "live_fee", r.liveFee, "public_key", r.roomType == 1 ? r.privateKey : "",
                "live_type", r.liveType, "live_in", r.liveIn, "live_notice", notice, "ad_img", r.adImg,
                "member_count", r.isLive() ? r.members.size() : r.viewers.size(),
                "guard_count", ls.activeGuards(r.uid).size(),
                "is_guard", viewer != null && ls.guardOf(vid, r.uid) != null ? 1 : 0,
                "is_admin", viewer != null && ls.isAdmin(r.uid, vid) ? 1 : 0,
                "is_bidden", viewer != null && ls.mutedSeconds(r, vid) > 0 ? 1 : 0);
    }

    /** The room named by the lid parameter (a group id works too), or a failure. */
    static LiveState.Room room(LiveState ls, Req req, String param) {
        String id = req.str(param).trim();
        if (id.isEmpty()) {
            throw ApiException.fail("缺少直播间编号");
        }
        LiveState.Room r = ls.room(id);
        if (r == null) {
            throw ApiException.fail("直播间不存在");
        }
        return r;
    }

    static LiveState.Room liveRoom(LiveState ls, Req req, String param) {
        LiveState.Room r = room(ls, req, param);
        if (!r.isLive()) {
            throw ApiException.fail("直播已结束");
        }
        return r;
    }

    static State.User target(State st, Req req, String param) {
        int uid = req.num(param, 0);
        State.User u = uid > 0 ? st.user(uid) : null;
        if (u == null) {
            throw ApiException.fail("用户不存在");
        }
        return u;
    }

    static void requireManager(LiveState ls, LiveState.Room r, State.User me) {
        if (!ls.canManage(r, me.uid)) {
            throw ApiException.fail("你没有管理权限");
        }
    }

    /** An admin may act on viewers only; nobody acts on the anchor or on themselves. */
    static void requireOver(LiveState ls, LiveState.Room r, State.User me, State.User who) {
        if (who.uid == r.uid) {
            throw ApiException.fail("不能对主播操作");
        }
        if (who.uid == me.uid) {
            throw ApiException.fail("不能对自己操作");
        }
        if (me.uid != r.uid && ls.isAdmin(r.uid, who.uid)) {
            throw ApiException.fail("不能对其他管理员操作");
        }
    }

    static String goodsNumber(LiveState ls, LiveState.Room r) {
        return String.valueOf(ls.shop.orderStats(r)[1]);
    }

    /** An HTML page listing u's sent (or received) red packets. */
    static Reply redPacketPage(State st, LiveState ls, State.User u, boolean sent) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(sent ? "发出的红包" : "收到的红包").append("</title></head><body>");
        if (u == null) {
            b.append("<p>请先登录</p>");
        } else {
            List<LiveState.RedPacket> list = new ArrayList<>();
            for (LiveState.RedPacket p : ls.redPackets.values()) {
                if ((sent ? p.uid : p.toUid) == u.uid) {
                    list.add(0, p);
                }
            }
            if (list.isEmpty()) {
                b.append("<p>暂无红包记录</p>");
            }
            for (LiveState.RedPacket p : list) {
                State.User other = st.user(sent ? p.toUid : p.uid);
                b.append("<div class=\"red-packet\"><p>").append(sent ? "发给 " : "来自 ")
                        .append(html(other == null ? "" : other.nickname)).append("</p><p>").append(html(p.content))
                        .append("</p><p>¥").append(html(p.money)).append("</p><p>").append(State.date(p.addtime))
                        .append("</p></div>");
            }
        }
        b.append("</body></html>");
        return Reply.bytes("text/html; charset=utf-8", b.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ====================================================================== routes

    @Override
    public void register(Router rt, StubServer s) {
        final State st = s.state();
        final LiveState ls = LiveState.of(st);

        // Start a live: only users with marketing_type > 0. A room the user still has open ends first.
        rt.on("/api/live/add_new", req -> {
            State.User u = req.user();
            ls.sweep();
            if (u.marketingType <= 0) {
                throw ApiException.fail("您还没有开通直播权限");
            }
            int roomType = req.num("room_type", 0);
            if (roomType < 0 || roomType > 2) {
                throw ApiException.fail("房间类型不正确");
            }
            String key = req.str("private_key").trim();
            int fee = req.num("live_fee", 0);
            if (roomType == 1 && key.isEmpty()) {
                throw ApiException.fail("请设置房间密码");
            }
            if (roomType == 2 && fee <= 0) {
                throw ApiException.fail("请设置门票价格");
            }
            int liveType = req.num("live_type", 1);
            if (liveType == 2 && !ls.politicsLive.contains(u.uid)) {
                throw ApiException.fail("您暂时没有开启时政直播的权限!");
            }
            String title = req.str("title").trim();
            if (title.length() > 30) {
                throw ApiException.fail("标题不能超过30个字");
            }
            LiveState.Room r = ls.open(u, title.isEmpty() ? u.nickname + "的直播间" : title, req.str("live_image").trim());
            r.roomType = roomType;
            r.privateKey = roomType == 1 ? key : "";
            r.liveFee = roomType == 2 ? fee : 0;
            r.liveType = liveType == 2 ? 2 : 1;
            r.typeId = req.num("type_id", req.num("live_type_id", 0));
            r.province = req.str("province");
            r.city = req.str("city");
            r.lng = req.str("xpoint");
            r.lat = req.str("ypoint");
            return Json.obj(
                    "lid", String.valueOf(r.lid), "group_id", r.groupId(), "user_id", r.uid, "title", r.title,
                    "nickname", u.nickname, "head_image", u.headpic, "sex", u.sex, "live_image", r.liveImage,
                    "push_rtmp", r.pushRtmp, "play_rtmp", r.playRtmp, "play_flv", r.playFlv, "play_hls", r.playHls,
                    "channelid", r.stream, "begin_time", r.begin, "create_time", r.begin, "end_time", 0,
                    "monitor_time", String.valueOf(r.lastBeat), "live_in", r.liveIn, "online_status", 1,
                    "member_count", "0", "is_shop", u.isShop == 1 ? "1" : "0",
                    "guard_count", ls.activeGuards(u.uid).size(),
                    "room_type", r.roomType, "live_fee", r.liveFee, "live_type", r.liveType);
        });

        // Heartbeat of the anchor's push screen.
        rt.on("/api/live/update_live", req -> {
            State.User u = req.user();
            ls.sweep();
            LiveState.Room r = room(ls, req, "lid");
            if (r.uid != u.uid) {
                throw ApiException.fail("这不是你的直播间");
            }
            if (!r.isLive()) {
                throw ApiException.fail("直播已结束");
            }
            r.lastBeat = State.nowSec();
            return Json.obj("lid", String.valueOf(r.lid), "live_in", r.liveIn, "member_count", r.members.size());
        });

        // End the live (lid is the group id here); the whole body is read: data {show_num, vote_number, live_time, ...}.
        rt.on("/api/live/stop", req -> {
            State.User u = req.user();
            ls.sweep();
            LiveState.Room r = room(ls, req, "lid");
            if (r.uid != u.uid) {
                throw ApiException.fail("这不是你的直播间");
            }
            ls.end(r, State.nowSec());
            int[] shop = ls.shop.orderStats(r);
            return Json.obj("lid", String.valueOf(r.lid), "show_num", String.valueOf(r.viewers.size()),
                    "vote_number", String.valueOf(ls.roomIncome(r)), "live_time", r.duration(),
                    "orderno_number", String.valueOf(shop[0]), "goods_number", String.valueOf(shop[1]),
                    "play_url", r.recordUrl);
        });

        rt.on("/api/live/get_live_info", req -> {
            State.User u = req.user();
            ls.sweep();
            return liveRoom(ls, room(ls, req, "lid"), u);
        });

        // Join: refuses kicked users, charges live_fee once per viewer. An ended room (playback) is watched
        // without joining the online members.
        rt.on("/api/live/member_join", req -> {
            State.User u = req.user();
            ls.sweep();
            LiveState.Room r = room(ls, req, "lid");
            State.User anchor = st.user(r.uid);
            int wait = ls.kickedSeconds(r, u.uid);
            if (wait > 0) {
                throw ApiException.fail("你已被踢出直播间，请" + wait + "秒后再进入");
            }
            if (r.liveFee > 0 && u.uid != r.uid && !r.paid.contains(u.uid)) {
                ls.spend(u, r.liveFee, "fee", r.lid, r.uid);
                if (anchor != null) {
                    ls.earn(anchor, r.liveFee, "fee_income", r.lid, u.uid);
                }
                r.paid.add(u.uid);
            }
            if (r.isLive() && u.uid != r.uid) {
                r.members.remove(u.uid);
                r.members.put(u.uid, State.nowSec());
                r.viewers.add(u.uid);
            }
            return Json.obj("count", String.valueOf(r.isLive() ? r.members.size() : r.viewers.size()),
                    "is_follow", st.follows.has(u.uid, r.uid) ? 1 : 0,
                    "total_num", String.valueOf(ls.tickets(r.uid)),
                    "banned_time", ls.mutedSeconds(r, u.uid),
                    "is_shop", anchor != null && anchor.isShop == 1 ? "1" : "0",
                    "has_admin", ls.isAdmin(r.uid, u.uid) ? "1" : "0",
                    "fans_count", String.valueOf(st.follows.countTo(r.uid)),
                    "coin", u.coin);
        });

        // Leave; data {total_diamonds (the anchor's take in this room), goods_number} for the viewer's end dialog.
        rt.on("/api/live/member_exit", req -> {
            State.User u = req.user();
            ls.sweep();
            LiveState.Room r = room(ls, req, "lid");
            r.members.remove(u.uid);
            r.linkMics.remove(u.uid);
            return Json.obj("total_diamonds", String.valueOf(ls.roomIncome(r)), "goods_number", goodsNumber(ls, r),
                    "count", String.valueOf(r.members.size()));
        });

        // Online members, first come first; Page<{uid, nickname, headpic, level_*, is_admin, is_attention, is_lianmai}>.
        rt.on("/api/live/member_list", req -> {
            State.User me = req.user();
            ls.sweep();
            LiveState.Room r = room(ls, req, "lid");
            List<Object> rows = new ArrayList<>();
            for (Integer id : r.members.keySet()) {
                State.User x = st.user(id);
                if (x == null || x.uid == r.uid) {
                    continue;
                }
                rows.add(Json.obj("uid", String.valueOf(x.uid), "nickname", x.nickname, "headpic", x.headpic,
                        "level_img", x.levelImg, "level_name", x.levelName,
                        "is_admin", ls.isAdmin(r.uid, x.uid) ? 1 : 0,
                        "is_attention", st.follows.has(me.uid, x.uid) ? 1 : 0,
                        "is_lianmai", r.linkMics.containsKey(x.uid) ? 1 : 0,
                        "is_guard", ls.guardOf(x.uid, r.uid) != null ? 1 : 0));
            }
            return Shapes.page(rows, req.page());
        });

        // The gift list (seed), as an array; is_animated "2" marks a full-screen gift, score = tickets for the anchor.
        rt.on("/api/live/giftlist", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.seed().list("gifts")) {
                JsonObject g = e.getAsJsonObject();
                g.addProperty("is_animated", g.get("anim_type").getAsInt() > 0 ? "2" : "1");
                g.addProperty("score", g.get("diamonds").getAsInt());
                out.add(g);
            }
            return out;
        });

        rt.on("/api/live/get_gift_num", req -> s.seed().list("gift_nums"));

        // Send a gift: diamonds x num coins from the sender, the same in tickets to the receiver (the room's
        // anchor unless to_user_id names someone else). The body also carries send_msg and user_coin.
        rt.on("/api/live/gift_to", req -> {
            State.User u = req.user();
            ls.sweep();
            LiveState.Room r = room(ls, req, "lid");
            JsonObject gift = s.seed().find("gifts", "g_id", String.valueOf(req.num("gid", 0)));
            if (gift == null) {
                throw ApiException.fail("礼物不存在");
            }
            int num = req.num("num", 1);
            if (num <= 0 || num > 9999) {
                throw ApiException.fail("礼物数量不正确");
            }
            State.User to = req.num("to_user_id", 0) > 0 ? target(st, req, "to_user_id") : st.user(r.uid);
            if (to == null) {
                throw ApiException.fail("用户不存在");
            }
            if (to.uid == u.uid) {
                throw ApiException.fail("不能给自己送礼物");
            }
            int price = gift.get("diamonds").getAsInt();
            int cost = price * num;
            ls.spend(u, cost, "gift", r.lid, to.uid);
            ls.earn(to, cost, "gift_income", r.lid, u.uid);
            State.GiftLog g = new State.GiftLog();
            g.fromUid = u.uid;
            g.toUid = to.uid;
            g.lid = r.lid;
            g.giftId = gift.get("g_id").getAsInt();
            g.num = num;
            g.coin = cost;
            g.addtime = State.nowSec();
            st.giftLogs.add(g);
            String name = gift.get("name").getAsString();
            String sendMsg = u.nickname + " 送出 " + num + " 个" + name;
            Map<String, Object> data = Json.obj("gift_id", g.giftId, "name", name, "desc", sendMsg,
                    "icon", gift.get("icon").getAsString(), "gif", gift.get("gif").getAsString(),
                    "is_animated", gift.get("anim_type").getAsInt() > 0 ? "2" : "1", "num", num,
                    "total_num", String.valueOf(ls.tickets(to.uid)), "to_user_id", String.valueOf(to.uid));
            ls.push(r, Json.obj("type", 1, "sender", LiveState.sender(u), "msg", sendMsg, "info", data));
            return Reply.json(Json.obj("status", 200, "msg", "赠送成功", "data", data,
                    "send_msg", sendMsg, "user_coin", String.valueOf(u.coin)));
        });

        // Red-packet amount presets (yuan); sending goes through pay/order_add_money (genre 4), and the paid
        // packet reaches the anchor as a room message (LiveState.addRedPacket).
        rt.on("/api/live/get_red_bag", req -> s.seed().list("red_bags"));

        // The red packet history pages (init vue_url send_red_packet_url / red_packet_url, opened with the
        // token): the packets I sent, the packets I received, newest first.
        rt.on("/h5/send_red_packet_url", req -> redPacketPage(st, ls, req.userOrNull(), true));
        rt.on("/h5/red_packet_url", req -> redPacketPage(st, ls, req.userOrNull(), false));

        // Guards of the room's anchor, biggest contributor first; Page<{uid, nickname, headpic, level_*, total}>.
        rt.on("/api/live/get_guard_list", req -> {
            req.user();
            LiveState.Room r = room(ls, req, "lid");
            Map<Integer, Integer> given = ls.contributions(r.uid, 0);
            List<LiveState.Guard> gs = ls.activeGuards(r.uid);
            gs.sort((a, b) -> given.getOrDefault(b.uid, 0) - given.getOrDefault(a.uid, 0) != 0
                    ? given.getOrDefault(b.uid, 0) - given.getOrDefault(a.uid, 0) : Long.compare(a.since, b.since));
            List<Object> rows = new ArrayList<>();
            for (LiveState.Guard g : gs) {
                State.User x = st.user(g.uid);
                if (x != null) {
                    rows.add(Json.obj("uid", String.valueOf(x.uid), "nickname", x.nickname, "headpic", x.headpic,
                            "level_img", x.levelImg, "level_name", x.levelName,
                            "total", String.valueOf(given.getOrDefault(x.uid, 0)),
                            "guard_id", g.guardId, "guard_name", g.guardName, "end_time", State.date(g.until)));
                }
            }
            // Without a page, one page holds all (per_page above the count ends its paging).
            if (!req.has("page")) {
                return Shapes.page(rows, 1, Math.max(Shapes.PER_PAGE, rows.size() + 1));
            }
            return Shapes.page(rows, req.page());
        });

        // Gift ranking for the room's anchor in a period (all | weeks | days), plus my own entry.
        rt.on("/api/live/get_contribution", req -> {
            State.User me = req.user();
            LiveState.Room r = room(ls, req, "lid");
            Map<Integer, Integer> totals = ls.contributions(r.uid, LiveState.periodStart(req.str("type", "all")));
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : totals.entrySet()) {
                State.User x = st.user(e.getKey());
                if (x != null) {
                    rows.add(Json.obj("uid", String.valueOf(x.uid), "nickname", x.nickname, "headpic", x.headpic,
                            "level_img", x.levelImg, "level_name", x.levelName, "total", String.valueOf(e.getValue()),
                            "is_follow", st.follows.has(me.uid, x.uid) ? 1 : 0));
                }
            }
            return Json.obj("list", Shapes.page(rows, req.page()),
                    "user_info", Json.obj("uid", String.valueOf(me.uid), "avatar", me.headpic, "nickname", me.nickname,
                            "sex", me.sex, "total", String.valueOf(totals.getOrDefault(me.uid, 0))));
        });

        // The anchor makes uid a room admin, or takes it back (the same call both ways).
        rt.on("/api/live/update_management", req -> {
            State.User me = req.user();
            LiveState.Room r = room(ls, req, "lid");
            if (r.uid != me.uid) {
                throw ApiException.fail("只有主播可以设置管理员");
            }
            State.User who = target(st, req, "uid");
            if (who.uid == me.uid) {
                throw ApiException.fail("不能对自己操作");
            }
            LinkedHashSet<Integer> set = ls.admins.computeIfAbsent(r.uid, k -> new LinkedHashSet<>());
            if (set.remove(who.uid)) {
                return Ok.msg("已取消管理员", Json.obj("uid", who.uid, "is_admin", 0));
            }
            set.add(who.uid);
            return Ok.msg("已设为管理员", Json.obj("uid", who.uid, "is_admin", 1));
        });

        // Kick uid out; no re-entry for `time` seconds.
        rt.on("/api/live/live_kicking", req -> {
            State.User me = req.user();
            LiveState.Room r = liveRoom(ls, req, "lid");
            requireManager(ls, r, me);
            State.User who = target(st, req, "uid");
            requireOver(ls, r, me, who);
            int time = Math.max(1, req.num("time", 60));
            r.kicked.put(who.uid, State.nowSec() + time);
            r.members.remove(who.uid);
            r.linkMics.remove(who.uid);
            return Ok.msg("已踢出直播间", Json.obj("uid", who.uid, "time", time));
        });

        // type 1 mutes uid (banned_type 1 = this live, 2 = in all the anchor's lives, n > 2 = n seconds);
        // type 2 lifts it (a manager, or the muted user once the time has run out).
        rt.on("/api/live/update_banned_new", req -> {
            State.User me = req.user();
            LiveState.Room r = room(ls, req, "lid");
            State.User who = target(st, req, "uid");
            int type = req.num("type", 1);
            if (type == 2) {
                if (who.uid == me.uid && !ls.canManage(r, me.uid)) {
                    if (ls.mutedSeconds(r, me.uid) > 0) {
                        throw ApiException.fail("禁言时间未到");
                    }
                    return Ok.msg("已解除禁言", Json.obj("uid", who.uid, "banned_time", 0));
                }
                requireManager(ls, r, me);
                r.muted.remove(who.uid);
                Set<Integer> f = ls.mutedForever.get(r.uid);
                if (f != null) {
                    f.remove(who.uid);
                }
                return Ok.msg("已解除禁言", Json.obj("uid", who.uid, "banned_time", 0));
            }
            if (type != 1) {
                throw ApiException.fail("操作类型不正确");
            }
            if (!r.isLive()) {
                throw ApiException.fail("直播已结束");
            }
            requireManager(ls, r, me);
            requireOver(ls, r, me, who);
            int bannedType = req.num("banned_type", 60);
            if (bannedType == 2) {
                ls.mutedForever.computeIfAbsent(r.uid, k -> new HashSet<>()).add(who.uid);
            } else if (bannedType == 1) {
                r.muted.put(who.uid, LiveState.FOREVER);
            } else if (bannedType > 2) {
                r.muted.put(who.uid, State.nowSec() + bannedType);
            } else {
                throw ApiException.fail("禁言时长不正确");
            }
            return Ok.msg("已禁言", Json.obj("uid", who.uid, "banned_time", ls.mutedSeconds(r, who.uid)));
        });

        rt.on("/api/live/add_live_notice", req -> {
            State.User me = req.user();
            LiveState.Room r = liveRoom(ls, req, "lid");
            requireManager(ls, r, me);
            String notice = req.str("notice").trim();
            if (notice.length() > 100) {
                throw ApiException.fail("公告不能超过100个字");
            }
            r.notice = notice;
            r.noticeUid = notice.isEmpty() ? 0 : me.uid;
            return Ok.msg(notice.isEmpty() ? "公告已清除" : "公告已发布", Json.obj("notice", notice));
        });

        rt.on("/api/live/update_ad", req -> {
            State.User me = req.user();
            LiveState.Room r = liveRoom(ls, req, "lid");
            requireManager(ls, r, me);
            String img = req.need("ad_img", "请选择广告图片");
            r.adImg = img;
            return Json.obj("ad_img", img);
        });

        rt.on("/api/live/del_ad", req -> {
            State.User me = req.user();
            LiveState.Room r = room(ls, req, "lid");
            requireManager(ls, r, me);
            r.adImg = "";
            return Json.obj("ad_img", "");
        });

        // The user's live room now: {lid} ("" = not live).
        rt.on("/api/live/is_user_live", req -> {
            req.userOrNull();
            ls.sweep();
            LiveState.Room r = ls.liveRoomOf(req.num("touid", 0));
            return Json.obj("lid", r == null ? "" : String.valueOf(r.lid), "is_live", r == null ? 0 : 1);
        });

        // May the user start current-affairs lives: state "1" yes, "0" no.
        rt.on("/api/live/get_current_politics_live", req -> {
            State.User u = req.user();
            return Json.obj("state", ls.politicsLive.contains(u.uid) ? "1" : "0");
        });

        // uid's card in room lid, seen by the caller: UserCenter + has_admin (uid is an admin of the room),
        // isAdmin (the same), isPhsher (the caller is the anchor), lid.
        rt.on("/api/live/is_admin", req -> {
            State.User me = req.user();
            LiveState.Room r = room(ls, req, "lid");
            State.User who = target(st, req, "uid");
            Map<String, Object> m = Shapes.userCenter(st, who, me);
            m.put("has_admin", ls.isAdmin(r.uid, who.uid) ? "1" : "0");
            m.put("isAdmin", ls.isAdmin(r.uid, who.uid) ? "1" : "0");
            m.put("isPhsher", r.uid == me.uid ? "1" : "0");
            m.put("lid", String.valueOf(r.lid));
            m.put("is_banned", ls.mutedSeconds(r, who.uid) > 0 ? 1 : 0);
            return m;
        });

        // Hot lives: most people online first, then the take of the room.
        rt.on("/api/live/lists", req -> {
            req.userOrNull();
            ls.sweep();
            List<LiveState.Room> rooms = ls.liveRooms();
            rooms.sort((a, b) -> b.members.size() != a.members.size() ? b.members.size() - a.members.size()
                    : ls.roomIncome(b) - ls.roomIncome(a));
            return Shapes.page(liveModels(ls, rooms), req.page());
        });

        // A paid bullet message: barrage_price coins to the anchor.
        rt.on("/api/live/send_barrage", req -> {
            State.User u = req.user();
            LiveState.Room r = liveRoom(ls, req, "lid");
            String content = req.need("content", "请输入弹幕内容");
            if (ls.mutedSeconds(r, u.uid) > 0) {
                throw ApiException.fail("你已被禁言");
            }
            int price = Integer.parseInt(s.seed().str("init.barrage_price").trim());
            ls.spend(u, price, "barrage", r.lid, r.uid);
            State.User anchor = st.user(r.uid);
            if (anchor != null && anchor.uid != u.uid) {
                ls.earn(anchor, price, "barrage_income", r.lid, u.uid);
            }
            return Json.obj("content", content, "coin", u.coin, "user_coin", String.valueOf(u.coin));
        });
    }
}
