// Part of the backend stand-in (see StubServer): search and the regional discover lists,
// /api/discover/* (notes/backend-api.md §6.8). A keyword matches names containing it (case-insensitive;
// users also by uid or display id); a logged-in searcher's keyword goes into their search history.
// Live rooms are LiveState's rooms that are live now. Regions and local ads are
// configuration (seed "discover_regions", "discover_ads"; province/city 0 = everywhere).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DiscoverApi implements Area {

    static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** The keyword, recorded in the caller's history on the first page. */
    static String keyword(MediaState ms, Req req, State.User me) {
        String k = req.str("keyword").trim();
        if (me != null && !k.isEmpty() && req.page() == 1) {
            ms.recordSearch(me.uid, k);
        }
        return k;
    }

    /** Whether something in (province, city) is in the asked region (0 = any). */
    static boolean inRegion(int province, int city, int askProvince, int askCity) {
        if (askCity > 0) {
            return city == askCity;
        }
        return askProvince <= 0 || province == askProvince;
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final MediaState ms = MediaState.of(st);
        final Seed seed = s.seed();

        r.on("/api/discover/user", req -> {
            State.User me = req.userOrNull();
            String k = keyword(ms, req, me);
            List<Object> out = new ArrayList<>();
            if (!k.isEmpty()) {
                List<State.User> all = new ArrayList<>(st.users.values());
                Collections.reverse(all);
                for (State.User u : all) {
                    if ("2".equals(u.open) || (me != null && st.blacks.has(u.uid, me.uid))) {
                        continue;
                    }
                    if (contains(u.nickname, k) || k.equals(String.valueOf(u.uid)) || k.equals(u.formatId())) {
                        out.add(Shapes.userRow(st, u, me));
                    }
                }
            }
            return Shapes.page(out, req.page());
        });

        r.on("/api/discover/video", req -> {
            State.User me = req.userOrNull();
            String k = keyword(ms, req, me);
            List<State.Video> out = new ArrayList<>();
            if (!k.isEmpty()) {
                for (State.Video v : VideoApi.visible(st, me)) {
                    if (contains(v.title, k)) {
                        out.add(v);
                    }
                }
            }
            return Shapes.page(VideoApi.rows(st, out, me, req), req.page());
        });

        r.on("/api/discover/music", req -> {
            State.User me = req.userOrNull();
            String k = keyword(ms, req, me);
            List<Object> out = k.isEmpty() ? new ArrayList<Object>() : MusicApi.rows(seed, ms, me, null, k);
            return Shapes.page(out, req.page());
        });

        // Rooms live now whose title or anchor nickname contains the keyword (LiveModel rows).
        r.on("/api/discover/get_serach", req -> {
            State.User me = req.userOrNull();
            String k = keyword(ms, req, me);
            List<Object> out = new ArrayList<>();
            if (!k.isEmpty()) {
                LiveState live = LiveState.of(st);
                live.sweep();
                for (LiveState.Room room : live.liveRooms()) {
                    State.User anchor = st.user(room.uid);
                    if (anchor == null || (me != null && st.blacks.has(anchor.uid, me.uid))) {
                        continue;
                    }
                    if (contains(room.title, k) || contains(anchor.nickname, k)) {
                        out.add(Json.obj("lid", String.valueOf(room.lid), "user_id", String.valueOf(room.uid),
                                "group_id", room.groupId(), "title", room.title, "live_image", room.liveImage,
                                "head_image", anchor.headpic, "headpic", anchor.headpic, "nickname", anchor.nickname,
                                "sex", anchor.sex, "member_count", room.members.size(), "live_in", room.liveIn,
                                "live_type", room.liveType, "live_times", room.duration(),
                                "play_rtmp", room.playRtmp, "play_flv", room.playFlv, "play_hls", room.playHls,
                                "begin_time", State.date(room.begin)));
                    }
                }
            }
            return Shapes.page(out, req.page());
        });

        r.on("/api/discover/get_search_list", req -> {
            State.User me = req.user();
            List<Object> out = new ArrayList<>();
            List<MediaState.Search> list = ms.searches.get(me.uid);
            if (list != null) {
                for (MediaState.Search x : list) {
                    out.add(Json.obj("id", x.id, "content", x.content));
                }
            }
            Map<String, Object> page = Shapes.page(out, req.page(), 20);
            return Json.obj("search_list", page.get("data"), "total", out.size());
        });

        r.on("/api/discover/clear_video_search", req -> {
            State.User me = req.user();
            int id = req.num("id", 0);
            List<MediaState.Search> list = ms.searches.get(me.uid);
            if (list == null || !list.removeIf(x -> x.id == id)) {
                throw ApiException.fail("记录不存在");
            }
            return Json.obj("id", id);
        });

        r.on("/api/discover/clear_history", req -> {
            State.User me = req.user();
            ms.searches.remove(me.uid);
            return Json.obj();
        });

        r.on("/api/discover/local_video", req -> {
            State.User me = req.userOrNull();
            int p = req.num("province", 0);
            int c = req.num("city", 0);
            List<State.Video> out = new ArrayList<>();
            for (State.Video v : VideoApi.visible(st, me)) {
                if (inRegion(v.province, v.city, p, c)) {
                    out.add(v);
                }
            }
            return Shapes.page(VideoApi.rows(st, out, me, req), req.page());
        });

        r.on("/api/discover/get_region_switch", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.list("discover_regions")) {
                out.add(e);
            }
            return Shapes.page(out, req.page());
        });

        // Users of the region, most fans first.
        r.on("/api/discover/local_most_fans", req -> {
            State.User me = req.userOrNull();
            int p = req.num("province", 0);
            int c = req.num("city", 0);
            List<State.User> out = new ArrayList<>();
            for (State.User u : st.users.values()) {
                if ("1".equals(u.isregister) && !"2".equals(u.open) && inRegion(u.province, u.city, p, c)
                        && (me == null || !st.blacks.has(u.uid, me.uid))) {
                    out.add(u);
                }
            }
            out.sort((a, b) -> st.follows.countTo(b.uid) - st.follows.countTo(a.uid));
            List<Object> rows = new ArrayList<>();
            for (State.User u : out) {
                Map<String, Object> row = Shapes.userRow(st, u, me);
                row.put("fans_count", st.follows.countTo(u.uid));
                rows.add(row);
            }
            return Shapes.page(rows, req.page());
        });

        r.on("/api/discover/advertising", req -> {
            int p = req.num("province", 0);
            int c = req.num("city", 0);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.list("discover_ads")) {
                JsonObject ad = e.getAsJsonObject();
                int ap = ad.has("province") ? ad.get("province").getAsInt() : 0;
                int ac = ad.has("city") ? ad.get("city").getAsInt() : 0;
                if ((ap == 0 || ap == p || p == 0) && (ac == 0 || ac == c || c == 0)) {
                    out.add(ad);
                }
            }
            return Shapes.page(out, req.page());
        });
    }
}
