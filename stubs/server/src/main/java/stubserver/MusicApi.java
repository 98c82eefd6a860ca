// Part of the backend stand-in (see StubServer): the music library and music favourites, /api/music/*
// (notes/backend-api.md §6.7). Music and music types are configuration (seed "music", "music_types");
// mf_status/mf_id are the token user's favourite state. The m_url files are served from /uploads/.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MusicApi implements Area {

    /** Music row with the viewer's favourite state. */
    static Map<String, Object> row(MediaState ms, JsonObject m, State.User viewer) {
        int mid = m.get("m_id").getAsInt();
        int fav = viewer == null ? 0 : ms.musicFavouriteId(viewer.uid, mid);
        return Json.obj("m_id", mid, "mt_id", m.has("mt_id") ? m.get("mt_id").getAsInt() : 0,
                "m_name", m.get("m_name").getAsString(), "m_singer", m.get("m_singer").getAsString(),
                "m_singerimg", m.get("m_singerimg").getAsString(), "m_url", m.get("m_url").getAsString(),
                "m_duration", m.get("m_duration").getAsString(), "mf_status", fav > 0 ? 1 : 0, "mf_id", fav);
    }

    static JsonObject music(Seed seed, Req req) {
        int mid = req.num("m_id", 0);
        JsonObject m = mid > 0 ? seed.find("music", "m_id", String.valueOf(mid)) : null;
        if (m == null) {
            throw ApiException.fail("音乐不存在");
        }
        return m;
    }

    /** Seed music whose name or singer contains keyword (all for null). */
    static List<Object> rows(Seed seed, MediaState ms, State.User viewer, Integer typeId, String keyword) {
        List<Object> out = new ArrayList<>();
        String k = keyword == null ? null : keyword.trim().toLowerCase();
        for (JsonElement e : seed.list("music")) {
            JsonObject m = e.getAsJsonObject();
            if (typeId != null && (!m.has("mt_id") || m.get("mt_id").getAsInt() != typeId)) {
                continue;
            }
            if (k != null && !m.get("m_name").getAsString().toLowerCase().contains(k)
                    && !m.get("m_singer").getAsString().toLowerCase().contains(k)) {
                continue;
            }
            out.add(row(ms, m, viewer));
        }
        return out;
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final MediaState ms = MediaState.of(st);
        final Seed seed = s.seed();

        // GET with token (CuckooMusicSelectActivity) or JSON {page, token} on live.musicapp.example.
        r.on("/api/music/lists", req -> {
            State.User me = req.user();
            return Shapes.page(rows(seed, ms, me, null, null), req.page());
        });

        // All categories; with a page (CuckooMusicMoreTypeActivity), that page's ten.
        r.on("/api/music/typelist", req -> {
            req.user();
            List<JsonElement> types = new ArrayList<>();
            seed.list("music_types").forEach(types::add);
            return req.has("page") ? Shapes.page(types, req.page()).get("data") : types;
        });

        r.on("/api/music/tlists", req -> {
            State.User me = req.user();
            int mt = req.num("mt_id", 0);
            if (seed.find("music_types", "mt_id", String.valueOf(mt)) == null) {
                throw ApiException.fail("音乐分类不存在");
            }
            return Shapes.page(rows(seed, ms, me, mt, null), req.page());
        });

        // My favourites, newest first.
        r.on("/api/music/favorite", req -> {
            State.User me = req.user();
            List<Object> out = new ArrayList<>();
            for (Integer mid : ms.musicFavourites.from(me.uid)) {
                JsonObject m = seed.find("music", "m_id", String.valueOf(mid));
                if (m != null) {
                    out.add(row(ms, m, me));
                }
            }
            return Shapes.page(out, req.page());
        });

        r.on("/api/music/favorite_add", req -> {
            State.User me = req.user();
            JsonObject m = music(seed, req);
            ms.musicFavourites.add(me.uid, m.get("m_id").getAsInt());
            return Ok.msg("收藏成功", row(ms, m, me));
        });

        r.on("/api/music/favorite_del", req -> {
            State.User me = req.user();
            JsonObject m = music(seed, req);
            ms.forgetMusicFavourite(me.uid, m.get("m_id").getAsInt());
            return Ok.msg("已取消收藏", row(ms, m, me));
        });

        // Videos made with this music, newest first, and the music's card.
        r.on("/api/music/hotvideo", req -> {
            State.User me = req.user();
            JsonObject m = music(seed, req);
            int mid = m.get("m_id").getAsInt();
            List<State.Video> used = new ArrayList<>();
            for (State.Video v : VideoApi.visible(st, me)) {
                if (v.musicId == mid) {
                    used.add(v);
                }
            }
            Map<String, Object> page = Shapes.page(VideoApi.rows(st, used, me, req), req.page());
            page.put("peopel", String.valueOf(used.size()));
            page.put("creation_img", m.get("m_singerimg").getAsString());
            page.put("creation_name", m.get("m_name").getAsString());
            page.put("creation_nickname", m.get("m_singer").getAsString());
            page.put("music", row(ms, m, me));
            return page;
        });
    }
}
