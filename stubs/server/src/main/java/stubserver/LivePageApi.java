// Part of the backend stand-in (see StubServer): the live home and guards, /api/page/* (notes/backend-api.md
// §6.11), on LiveState: banners and categories (seed), room lists (other lives, followed, nearby, replays,
// popular anchors), guard types (seed) and buying a guard with coins.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LivePageApi implements Area {

    /** Kilometres between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Double coord(String v) {
        try {
            double d = Double.parseDouble(v.trim());
            return d == 0 ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String distanceText(double km) {
        return km < 1 ? Math.max(1, Math.round(km * 1000)) + "m" : String.format("%.1fkm", km);
    }

    @Override
    public void register(Router rt, StubServer s) {
        final State st = s.state();
        final LiveState ls = LiveState.of(st);

        // Live home: banners and the category tabs.
        rt.on("/api/page/get_banner", req -> Json.obj("banner", s.seed().list("banners"),
                "live_type", s.seed().list("live_types")));

        // Categories offered when starting a live (the whole body is read: data [{id, title}]).
        rt.on("/api/page/get_live_type", req -> s.seed().list("live_types"));

        // Other live rooms (lid = the room being watched, left out), most people online first; type_id
        // (when sent) keeps one category.
        rt.on("/api/page/get_live_list", req -> {
            req.userOrNull();
            ls.sweep();
            LiveState.Room current = req.str("lid").trim().isEmpty() ? null : ls.room(req.str("lid"));
            int typeId = req.num("type_id", 0);
            List<LiveState.Room> rooms = new ArrayList<>();
            for (LiveState.Room r : ls.liveRooms()) {
                if ((current == null || r.lid != current.lid) && (typeId <= 0 || r.typeId == typeId)) {
                    rooms.add(r);
                }
            }
            rooms.sort((a, b) -> b.members.size() - a.members.size());
            return Shapes.page(LiveApi.liveModels(ls, rooms), req.page());
        });

        // Lives of the anchors I follow.
        rt.on("/api/page/follow_list", req -> {
            State.User me = req.user();
            ls.sweep();
            List<LiveState.Room> rooms = new ArrayList<>();
            for (LiveState.Room r : ls.liveRooms()) {
                if (st.follows.has(me.uid, r.uid)) {
                    rooms.add(r);
                }
            }
            return Shapes.page(LiveApi.liveModels(ls, rooms), req.page());
        });

        // Lives near lat/lng (within 100 km, nearest first, with juli), else those in my city; without any
        // location, all lives.
        rt.on("/api/page/get_nearby_list", req -> {
            req.userOrNull();
            ls.sweep();
            final Double lat = coord(req.str("lat"));
            final Double lng = coord(req.str("lng"));
            String city = req.str("city").trim();
            List<Object[]> found = new ArrayList<>();
            for (LiveState.Room r : ls.liveRooms()) {
                Double rl = coord(r.lat);
                Double rg = coord(r.lng);
                if (lat != null && lng != null && rl != null && rg != null) {
                    double d = km(lat, lng, rl, rg);
                    if (d <= 100) {
                        found.add(new Object[]{r, d});
                    }
                } else if (lat == null || lng == null) {
                    if (city.isEmpty() || city.equals(r.city)) {
                        found.add(new Object[]{r, null});
                    }
                } else if (!city.isEmpty() && city.equals(r.city)) {
                    found.add(new Object[]{r, 100.0});
                }
            }
            found.sort((a, b) -> a[1] == null || b[1] == null ? 0 : Double.compare((Double) a[1], (Double) b[1]));
            List<Object> rows = new ArrayList<>();
            for (Object[] f : found) {
                Map<String, Object> m = LiveApi.liveModel(ls, (LiveState.Room) f[0]);
                m.put("juli", f[1] == null ? "" : distanceText((Double) f[1]));
                rows.add(m);
            }
            return Shapes.page(rows, req.page());
        });

        // Replays: ended rooms with a recording (play_url), newest first; touid keeps one anchor's.
        rt.on("/api/page/get_live_log_list", req -> {
            req.userOrNull();
            ls.sweep();
            int touid = req.num("touid", 0);
            List<LiveState.Room> rooms = new ArrayList<>();
            for (LiveState.Room r : ls.recordedRooms()) {
                if (touid <= 0 || r.uid == touid) {
                    rooms.add(r);
                }
            }
            return Shapes.page(LiveApi.liveModels(ls, rooms), req.page());
        });

        // Anchors live now, most people online (then biggest take) first: [{lid, uid, nickname, headpic, member_count}].
        rt.on("/api/page/get_popular_anchor", req -> {
            req.userOrNull();
            ls.sweep();
            List<LiveState.Room> rooms = ls.liveRooms();
            rooms.sort((a, b) -> b.members.size() != a.members.size() ? b.members.size() - a.members.size()
                    : ls.roomIncome(b) - ls.roomIncome(a));
            List<Object> out = new ArrayList<>();
            for (LiveState.Room r : rooms.subList(0, Math.min(10, rooms.size()))) {
                State.User a = st.user(r.uid);
                if (a != null) {
                    out.add(Json.obj("lid", String.valueOf(r.lid), "uid", String.valueOf(a.uid), "nickname", a.nickname,
                            "headpic", a.headpic, "member_count", r.members.size()));
                }
            }
            return out;
        });

        // Guard types (seed) with their privileges; the buy dialog needs at least one.
        rt.on("/api/page/get_guard_list", req -> s.seed().list("guard_types"));

        // Buy (or extend) a guard of anchor touid: guard_coin coins to the anchor; data {coin} = my new balance.
        rt.on("/api/page/get_pay_guard", req -> {
            State.User me = req.user();
            State.User anchor = LiveApi.target(st, req, "touid");
            if (anchor.uid == me.uid) {
                throw ApiException.fail("不能守护自己");
            }
            JsonObject type = s.seed().find("guard_types", "guard_id", String.valueOf(req.num("guard_id", 0)));
            if (type == null) {
                throw ApiException.fail("守护类型不存在");
            }
            int price = type.get("guard_coin").getAsInt();
            int days = type.has("guard_day") ? type.get("guard_day").getAsInt() : 30;
            LiveState.Room room = ls.liveRoomOf(anchor.uid);
            int lid = room == null ? 0 : room.lid;
            ls.spend(me, price, "guard", lid, anchor.uid);
            ls.earn(anchor, price, "guard_income", lid, me.uid);
            long now = State.nowSec();
            LiveState.Guard g = ls.guardOf(me.uid, anchor.uid);
            if (g == null) {
                g = new LiveState.Guard();
                g.uid = me.uid;
                g.anchorUid = anchor.uid;
                g.since = now;
                g.until = now;
                ls.guards.add(g);
            }
            g.guardId = type.get("guard_id").getAsInt();
            g.guardName = type.get("guard_name").getAsString();
            g.until = Math.max(g.until, now) + days * 24L * 3600;
            return Ok.msg("守护成功", Json.obj("coin", String.valueOf(me.coin), "guard_id", g.guardId,
                    "end_time", State.date(g.until), "guard_count", ls.activeGuards(anchor.uid).size()));
        });
    }
}
