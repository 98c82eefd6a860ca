// Part of the backend stand-in (see StubServer): follows and the blacklist, /api/follow/* and
// /api/black/* (the multipart /api/Black/* of the share dialog is the same route) (notes/backend-api.md §6.5).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialApi implements Area {

    static State.User other(State st, Req req, State.User me) {
        int touid = req.num("touid", 0);
        State.User o = touid > 0 ? st.user(touid) : null;
        if (o == null) {
            throw ApiException.fail("用户不存在");
        }
        return o;
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        r.on("/api/follow/add", req -> {
            State.User me = req.user();
            State.User o = other(st, req, me);
            if (o.uid == me.uid) {
                throw ApiException.fail("不能关注自己");
            }
            if (st.blacks.has(o.uid, me.uid)) {
                throw ApiException.fail("对方已将你拉黑，无法关注");
            }
            if (st.blacks.has(me.uid, o.uid)) {
                throw ApiException.fail("你已将对方拉黑，请先移出黑名单");
            }
            st.follows.add(me.uid, o.uid);
            return Ok.msg("关注成功", Json.obj("touid", o.uid, "is_follow", st.relation(me.uid, o.uid)));
        });

        r.on("/api/follow/del", req -> {
            State.User me = req.user();
            State.User o = other(st, req, me);
            st.follows.remove(me.uid, o.uid);
            return Json.obj("touid", o.uid, "is_follow", st.relation(me.uid, o.uid));
        });

        // Users to follow: those in my contacts (is_tel 1), else others I don't follow yet; close_users are left out.
        r.on("/api/follow/user_recommended", req -> {
            State.User me = req.user();
            Set<String> tels = new HashSet<>();
            for (String t : req.str("tels").split("[,，;\\s]+")) {
                String d = t.replaceAll("\\D", "");
                if (d.length() > 11) {
                    d = d.substring(d.length() - 11);
                }
                if (!d.isEmpty()) {
                    tels.add(d);
                }
            }
            Set<Integer> closed = new HashSet<>();
            for (String c : req.str("close_users").split("[,，;\\s]+")) {
                try {
                    closed.add(Integer.parseInt(c.trim()));
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            List<State.User> candidates = new ArrayList<>(st.users.values());
            Collections.reverse(candidates);
            List<Object> fromContacts = new ArrayList<>();
            List<Object> others = new ArrayList<>();
            for (State.User o : candidates) {
                if (o.uid == me.uid || closed.contains(o.uid) || st.follows.has(me.uid, o.uid)
                        || st.blacks.has(me.uid, o.uid) || st.blacks.has(o.uid, me.uid) || !"1".equals(o.isregister)) {
                    continue;
                }
                (tels.contains(o.tel) ? fromContacts : others).add(Shapes.userRow(st, o, me));
            }
            boolean isTel = !fromContacts.isEmpty();
            List<Object> list = isTel ? fromContacts : others;
            return Json.obj("is_tel", isTel ? 1 : 0, "list", new ArrayList<Object>(list.subList(0, Math.min(10, list.size()))));
        });

        // Blocking also ends the follows both ways.
        r.on("/api/black/add", req -> {
            State.User me = req.user();
            State.User o = other(st, req, me);
            if (o.uid == me.uid) {
                throw ApiException.fail("不能拉黑自己");
            }
            if (!st.blacks.add(me.uid, o.uid)) {
                throw ApiException.fail("已在黑名单中");
            }
            st.follows.remove(me.uid, o.uid);
            st.follows.remove(o.uid, me.uid);
            return Ok.msg("已加入黑名单", Json.obj("touid", o.uid, "is_black", 1));
        });

        r.on("/api/black/del", req -> {
            State.User me = req.user();
            State.User o = other(st, req, me);
            if (!st.blacks.remove(me.uid, o.uid)) {
                throw ApiException.fail("不在黑名单中");
            }
            return Ok.msg("已移出黑名单", Json.obj("touid", o.uid, "is_black", 0));
        });

        r.on("/api/black/lists", req -> {
            State.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Integer id : st.blacks.from(me.uid)) {
                State.User o = st.user(id);
                if (o != null) {
                    Map<String, Object> row = Json.obj("uid", o.uid, "nickname", o.nickname, "headpic", o.headpic, "signature", o.signature);
                    rows.add(row);
                }
            }
            return Shapes.page(rows, req.page());
        });
    }
}
