// Part of the backend stand-in (see StubServer): the JSON shapes shared by several endpoints
// (notes/backend-api.md §3), built from State. Times the app shows as text are "yyyy-MM-dd HH:mm:ss".
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Shapes {
    public static final int PER_PAGE = 10;

    private Shapes() {
    }

    /** LoginUser: the whole object the app saves as its current user. */
    public static Map<String, Object> loginUser(State s, State.User u) {
        Map<String, Object> m = Json.obj(
                "uid", u.uid, "token", u.token, "sig", u.sig, "isregister", u.isregister, "open", u.open,
                "vip_time", u.vipTime, "tel", u.tel,
                "nickname", u.nickname, "headpic", u.headpic, "sex", u.sex, "birthday", u.birthday,
                "signature", u.signature, "province", u.province, "city", u.city, "school", u.school,
                "formatId", u.formatId(), "invite_code", u.inviteCode,
                "is_shop", u.isShop, "marketing_type", u.marketingType, "model_id", u.modelId, "coin", u.coin,
                "level_name", u.levelName, "level_img", u.levelImg, "video_upload_time", u.videoUploadTime);
        m.putAll(counts(s, u));
        m.putAll(shopCard(s, u));
        return m;
    }

    /**
     * follow_count, fans_count, like_count (likes received: the pages' 获赞 and the live card's 赞), like_sum
     * (videos uid liked: the 我的喜欢 tab), video_sum.
     */
    public static Map<String, Object> counts(State s, State.User u) {
        return Json.obj(
                "follow_count", s.follows.countFrom(u.uid),
                "fans_count", s.follows.countTo(u.uid),
                "like_count", s.likesReceived(u.uid),
                "like_sum", s.likes.countFrom(u.uid),
                "video_sum", s.videosOf(u.uid).size());
    }

    /** The shop card fields {shop_log, shop_title, shop_sum, sid} of u's approved shop (ShopState). */
    public static Map<String, Object> shopCard(State s, State.User u) {
        return ShopState.of(s).card(u);
    }

    /** UserCenter: a profile seen by viewer (viewer may be null). The owner also gets the LoginUser fields, minus token. */
    public static Map<String, Object> userCenter(State s, State.User u, State.User viewer) {
        Map<String, Object> m;
        if (viewer != null && viewer.uid == u.uid) {
            m = loginUser(s, u);
            m.remove("token");
        } else {
            m = Json.obj("uid", u.uid, "nickname", u.nickname, "headpic", u.headpic, "signature", u.signature,
                    "birthday", u.birthday, "sex", u.sex, "province", u.province, "city", u.city,
                    "formatId", u.formatId(), "is_shop", u.isShop, "level_name", u.levelName, "level_img", u.levelImg);
            m.putAll(counts(s, u));
            m.putAll(shopCard(s, u));
        }
        m.put("is_vip", u.isVip() ? 1 : 0);
        m.put("is_follow", viewer == null ? 1 : s.relation(viewer.uid, u.uid));
        m.put("is_black", viewer != null && s.blacks.has(viewer.uid, u.uid) ? 1 : 0);
        return m;
    }

    /** UserRow: a user in a list, with viewer's relation to them (1 none, 2 mutual, 3 following). */
    public static Map<String, Object> userRow(State s, State.User u, State.User viewer) {
        return Json.obj("uid", u.uid, "nickname", u.nickname, "headpic", u.headpic, "signature", u.signature,
                "sex", u.sex, "is_follow", viewer == null ? 1 : s.relation(viewer.uid, u.uid));
    }

    public static List<Object> userRows(State s, List<Integer> uids, State.User viewer) {
        List<Object> r = new ArrayList<>();
        for (Integer id : uids) {
            State.User u = s.user(id);
            if (u != null) {
                r.add(userRow(s, u, viewer));
            }
        }
        return r;
    }

    /** Video (main/homePage/bean/Video) seen by viewer (may be null). */
    public static Map<String, Object> video(State s, State.Video v, State.User viewer) {
        State.User author = s.user(v.uid);
        JsonObject music = v.musicId > 0 ? s.seed.find("music", "m_id", String.valueOf(v.musicId)) : null;
        Map<String, Object> goods = ShopState.of(s).videoGoods(v.gid);
        return Json.obj(
                "vid", v.vid, "uid", v.uid, "title", v.title, "img", v.img, "video_url", v.videoUrl,
                "headpic", author == null ? "" : author.headpic, "nickname", author == null ? "" : author.nickname,
                "addtime", State.date(v.addtime), "viewed", String.valueOf(v.viewed),
                "follow_num", String.valueOf(s.likeCount(v.vid)), "comment_count", s.commentCount(v.vid), "share", v.share,
                "is_likes", viewer != null && s.likes.has(viewer.uid, v.vid) ? 1 : 0,
                "is_follow", viewer != null && s.follows.has(viewer.uid, v.uid) ? 1 : 0,
                "music_id", v.musicId > 0 ? String.valueOf(v.musicId) : "",
                "music_name", music == null ? "" : music.get("m_name").getAsString(),
                "music_url", music == null ? "" : music.get("m_url").getAsString(),
                "m_singer", music == null ? "" : music.get("m_singer").getAsString(),
                "address", v.address, "lat", v.lat, "lng", v.lng, "juli", "", "introduce", v.introduce,
                "tel", v.tel, "wx", v.wx, "link", v.link, "link_url", v.link,
                "is_navigation", v.address.isEmpty() ? 0 : 1, "is_tel", v.tel.isEmpty() ? 0 : 1,
                "is_shop", v.gid.isEmpty() ? 0 : 1, "is_ads", 0, "ads_url", "",
                "gid", v.gid, "sid", goods.get("sid"), "goods_icon", goods.get("goods_icon"),
                "goods_title", goods.get("goods_title"), "goods_price", goods.get("goods_price"),
                "is_live", LiveState.of(s).liveRoomOf(v.uid) != null ? "1" : "0",
                "member_count", String.valueOf(LiveState.of(s).online(v.uid)));
    }

    public static List<Object> videos(State s, List<State.Video> list, State.User viewer) {
        List<Object> r = new ArrayList<>();
        for (State.Video v : list) {
            r.add(video(s, v, viewer));
        }
        return r;
    }

    /** Page<T>: {current_page, per_page, total, last_page, data:[...]} cut from all rows. */
    public static Map<String, Object> page(List<?> all, int page, int perPage) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        return Json.obj("current_page", page, "per_page", perPage, "total", all.size(),
                "last_page", Math.max(1, (all.size() + perPage - 1) / perPage),
                "data", new ArrayList<Object>(all.subList(from, to)));
    }

    public static Map<String, Object> page(List<?> all, int page) {
        return page(all, page, PER_PAGE);
    }
}
