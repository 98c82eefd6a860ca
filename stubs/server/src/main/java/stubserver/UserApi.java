// Part of the backend stand-in (see StubServer): /api/user/* for the token's owner (notes/backend-api.md §6.3).
package stubserver;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserApi implements Area {

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        // SelfUserInfoBean (GET) and MinePageBean (form POST, dead path): counters, level, shop state.
        r.on("/api/user/info", req -> {
            State.User u = req.user();
            Map<String, Object> m = Shapes.loginUser(st, u);
            m.remove("token");
            m.put("live_sum", 0);
            m.put("experience", u.experience);
            m.put("day_level_num", 0);
            m.put("remark", "");
            m.put("is_vip", u.isVip() ? 1 : 0);
            return m;
        });

        r.on("/api/user/edit", req -> {
            State.User u = req.user();
            if (req.has("nickname")) {
                String n = req.str("nickname").trim();
                if (n.isEmpty()) {
                    throw ApiException.fail("昵称不能为空");
                }
                if (n.length() > 20) {
                    throw ApiException.fail("昵称不能超过20个字");
                }
                u.nickname = n;
            }
            // ProfileActivity sends sex 0 when none was picked on the screen: the sex stays as it was.
            if (req.has("sex") && req.num("sex", 0) != 0) {
                int sex = req.num("sex", u.sex);
                if (sex != 1 && sex != 2) {
                    throw ApiException.fail("性别不正确");
                }
                u.sex = sex;
            }
            if (req.has("birthday") && !req.str("birthday").trim().isEmpty()) {
                String b = req.str("birthday").trim();
                if (!b.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw ApiException.fail("生日格式不正确");
                }
                u.birthday = b;
            }
            if (req.has("headpic") && !req.str("headpic").trim().isEmpty()) {
                u.headpic = req.str("headpic").trim();
            }
            if (req.has("school")) {
                u.school = req.str("school").trim();
            }
            if (req.has("signature")) {
                u.signature = req.str("signature").trim();
            }
            u.province = req.num("province", u.province);
            u.city = req.num("city", u.city);
            return Shapes.loginUser(st, u);
        });

        r.on("/api/user/getUserInfo", req -> {
            State.User u = req.user();
            return Json.obj("coin", u.coin, "level_name", u.levelName, "level_img", u.levelImg,
                    "marketing_type", u.marketingType, "video_upload_time", u.videoUploadTime,
                    "income", u.income, "is_vip", u.isVip() ? 1 : 0);
        });

        r.on("/api/user/fans", req -> {
            State.User u = req.user();
            return Shapes.page(Shapes.userRows(st, st.follows.to(u.uid), u), req.page());
        });

        r.on("/api/user/follow", req -> {
            State.User u = req.user();
            return Shapes.page(Shapes.userRows(st, st.follows.from(u.uid), u), req.page());
        });

        r.on("/api/user/get_friend_list", req -> {
            State.User u = req.user();
            List<Integer> friends = new ArrayList<>();
            for (Integer id : st.follows.from(u.uid)) {
                if (st.follows.has(id, u.uid)) {
                    friends.add(id);
                }
            }
            return Shapes.page(Shapes.userRows(st, friends, u), req.page());
        });

        // Followers of the last 7 days, newest first.
        r.on("/api/user/get_new_follow", req -> {
            State.User u = req.user();
            long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            List<Integer> recent = new ArrayList<>();
            for (Integer id : st.follows.to(u.uid)) {
                if (st.follows.time(id, u.uid) >= since) {
                    recent.add(id);
                }
            }
            return Shapes.page(Shapes.userRows(st, recent, u), req.page());
        });

        // Likes received on my videos, newest first.
        r.on("/api/user/get_likes_list", req -> {
            State.User u = req.user();
            List<Object[]> rows = new ArrayList<>();
            for (State.Video v : st.videosOf(u.uid)) {
                for (Integer liker : st.likes.to(v.vid)) {
                    if (liker != u.uid && st.user(liker) != null) {
                        rows.add(new Object[]{st.likes.time(liker, v.vid), liker, v});
                    }
                }
            }
            rows.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
            List<Object> out = new ArrayList<>();
            for (Object[] row : rows) {
                State.User liker = st.user((Integer) row[1]);
                State.Video v = (State.Video) row[2];
                out.add(Json.obj("uid", liker.uid, "nickname", liker.nickname, "headpic", liker.headpic,
                        "vid", v.vid, "img", v.img, "addtime", State.date((Long) row[0] / 1000)));
            }
            return Shapes.page(out, req.page());
        });

        // Registered users among the given phone numbers.
        r.on("/api/user/get_address_book_list", req -> {
            State.User u = req.user();
            Set<String> phones = new HashSet<>();
            for (String p : req.str("mobile").split("[,，;\\s]+")) {
                String digits = p.replaceAll("\\D", "");
                if (digits.length() > 11) {
                    digits = digits.substring(digits.length() - 11);
                }
                if (!digits.isEmpty()) {
                    phones.add(digits);
                }
            }
            List<Object> out = new ArrayList<>();
            for (State.User other : st.users.values()) {
                if (other.uid != u.uid && phones.contains(other.tel)) {
                    Map<String, Object> row = Shapes.userRow(st, other, u);
                    row.put("tel", other.tel);
                    // This list's reader (ContactFriendAdaper) takes 0 as "not followed", else followed.
                    row.put("is_follow", st.follows.has(u.uid, other.uid) ? 1 : 0);
                    out.add(row);
                }
            }
            return Shapes.page(out, req.page());
        });

        r.on("/api/user/video", req -> {
            State.User u = req.user();
            return Shapes.page(Shapes.videos(st, st.videosOf(u.uid), u), req.page());
        });

        r.on("/api/user/likevideo", req -> {
            State.User u = req.user();
            State.User whose = req.num("uid", 0) > 0 && st.user(req.num("uid", 0)) != null ? st.user(req.num("uid", 0)) : u;
            return Shapes.page(Shapes.videos(st, likedVideos(st, whose.uid), u), req.page());
        });

        // Global ranking by coins spent on gifts, descending.
        r.on("/api/user/get_contribution", req -> {
            req.user();
            final Map<Integer, Integer> total = new HashMap<>();
            for (State.GiftLog g : st.giftLogs) {
                total.merge(g.fromUid, g.coin, Integer::sum);
            }
            List<Integer> ids = new ArrayList<>(total.keySet());
            ids.sort((a, b) -> total.get(b) - total.get(a));
            List<Object> out = new ArrayList<>();
            for (Integer id : ids) {
                State.User x = st.user(id);
                if (x != null) {
                    out.add(Json.obj("uid", x.uid, "nickname", x.nickname, "headpic", x.headpic, "total", total.get(id)));
                }
            }
            return Shapes.page(out, req.page());
        });

        r.on("/api/user/get_pay_rule", req -> {
            req.user();
            return Json.obj("data", s.seed().list("recharge_rules"));
        });

        r.on("/api/user/get_pay_type", req -> {
            req.user();
            return Json.obj("data", s.seed().list("pay_types"));
        });

        // Binds the inviter once. The whole body is read as a UserInfoBean (status, msg).
        r.on("/api/user/setUserInvitation", req -> {
            State.User u = req.user();
            String code = req.need("invite_code", "请输入邀请码");
            if (u.inviterUid != 0) {
                throw ApiException.fail("已经填写过邀请码");
            }
            State.User inv = st.userByInviteCode(code);
            if (inv == null) {
                throw ApiException.fail("邀请码不存在");
            }
            if (inv.uid == u.uid) {
                throw ApiException.fail("不能填写自己的邀请码");
            }
            if (inv.inviterUid == u.uid) {
                throw ApiException.fail("不能互相邀请");
            }
            u.inviterUid = inv.uid;
            return Shapes.loginUser(st, u);
        });

        r.on("/api/user/getInvitationStatus", req -> {
            State.User u = req.user();
            State.User inv = u.inviterUid == 0 ? null : st.user(u.inviterUid);
            return Json.obj("is_invitation", inv == null ? 0 : 1,
                    "invite_uid", inv == null ? 0 : inv.uid, "invite_nickname", inv == null ? "" : inv.nickname,
                    "invite_code", u.inviteCode);
        });
    }

    /** Videos uid liked, most recent like first. */
    static List<State.Video> likedVideos(State st, int uid) {
        List<State.Video> out = new ArrayList<>();
        for (Integer vid : st.likes.from(uid)) {
            State.Video v = st.videos.get(vid);
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }
}
