// Part of the backend stand-in (see StubServer): everything about live rooms, kept beside State (one
// LiveState per State, LiveState.of(state)): rooms with their stream URLs and runtime state (members,
// viewers, fee payers, kicks, mutes, notice, ad image), the anchor's admins and permanent mutes, guards,
// red packets, link-mic and PK sessions, and a log of coins moved in rooms. Gifts go to State.giftLogs.
// Handlers run under the State lock; the public helpers for tests take that lock themselves.
//
// Test helpers:
//   LiveState live = LiveState.of(server.state());
//   LiveState.Room room = live.startLive(anchor, "标题");                 // a live room (marketing_type set to 1 if 0)
//   LiveState.Room old = live.endedLiveWithRecording(anchor, "回放", 600); // an ended room with a recording URL
//   live.join(room, viewer); live.stopLive(room); live.grantPoliticsLive(uid);
// Room messages the real backend pushes into a room's IM group itself (a gift sent, a red packet paid,
// the room closed, a PK started or ended) go to `im` (RoomIm), which StubServer hands on to the IM
// stand-in; unset, they are dropped.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LiveState {

    /** live_in values. */
    public static final int LIVE = 1;
    public static final int ENDED = 3;
    /** PK states. */
    public static final int PK_PENDING = 0;
    public static final int PK_RUNNING = 1;
    public static final int PK_REFUSED = 2;
    public static final int PK_ENDED = 3;
    /** A mute with no end (this session, or permanent). */
    static final long FOREVER = Long.MAX_VALUE;
    /** What member_join reports as seconds left for a mute with no end (30 days). */
    static final int OPEN_MUTE_SECONDS = 30 * 24 * 3600;

    public static final String STREAM_HOST = "live.example";
    public static final String RECORD_URL = InitApi.UPLOAD_DOMAIN;

    private static final Map<State, LiveState> ALL = new WeakHashMap<>();

    /** The live rooms of this State (made on first use). */
    public static LiveState of(State st) {
        synchronized (ALL) {
            LiveState l = ALL.get(st);
            if (l == null) {
                l = new LiveState(st);
                ALL.put(st, l);
            }
            return l;
        }
    }

    /**
     * What the shop knows about a room's live cart: the shop area sets LiveState.of(st).shop. Until then
     * rooms have no cart goods and no orders.
     */
    public interface LiveShop {
        /** {orders placed from the room, goods sold in it}. */
        int[] orderStats(Room r);

        /** The goods shown on the room's card ({sid, title, icon, price}), or null. */
        Map<String, Object> cardGoods(Room r);
    }

    public final State st;
    public volatile LiveShop shop = new LiveShop() {
        @Override
        public int[] orderStats(Room r) {
            return new int[]{0, 0};
        }

        @Override
        public Map<String, Object> cardGoods(Room r) {
            return null;
        }
    };
    /** Where the server's own room messages go (see the header); null = nowhere. */
    public interface RoomIm {
        /** Sends message (the JSON of a room message, with its "type") to the room's IM group. */
        void send(String groupId, String message);
    }

    public volatile RoomIm im;

    /** A live room with no heartbeat (update_live) for this long ends by itself; 0 = never. */
    public volatile int heartbeatTimeoutSec = 300;

    private LiveState(State st) {
        this.st = st;
    }

    // ====================================================================== records

    public static final class Room {
        public int lid;
        public int uid;
        public String title = "";
        public String liveImage = "";
        /** 0 normal, 1 password, 2 paid. */
        public int roomType;
        public String privateKey = "";
        public int liveFee;
        /** 1 normal, 2 current-affairs. */
        public int liveType = 1;
        /** Live-home category (page/get_live_type id), 0 = none. */
        public int typeId;
        public String province = "";
        public String city = "";
        public String lng = "";
        public String lat = "";
        /** unix seconds */
        public long begin;
        public long end;
        public long lastBeat;
        public int liveIn = LIVE;
        public String stream = "";
        public String pushRtmp = "";
        public String playRtmp = "";
        public String playFlv = "";
        public String playHls = "";
        /** Playback of an ended room ("" while live). */
        public String recordUrl = "";
        public String notice = "";
        public int noticeUid;
        public String adImg = "";
        /** Online now: uid -> joined (unix s). */
        public final LinkedHashMap<Integer, Long> members = new LinkedHashMap<>();
        /** Everyone who ever joined. */
        public final LinkedHashSet<Integer> viewers = new LinkedHashSet<>();
        /** Viewers who paid live_fee. */
        public final Set<Integer> paid = new HashSet<>();
        /** uid -> may not enter before (unix s). */
        public final Map<Integer, Long> kicked = new HashMap<>();
        /** uid -> muted until (unix s; FOREVER = this session). */
        public final Map<Integer, Long> muted = new HashMap<>();
        /** uid -> link-mic session with the anchor. */
        public final LinkedHashMap<Integer, LinkMic> linkMics = new LinkedHashMap<>();

        public String groupId() {
            return "live_" + lid;
        }

        public boolean isLive() {
            return liveIn == LIVE;
        }

        /** Seconds live so far (or in all, once ended). */
        public int duration() {
            long to = isLive() ? State.nowSec() : end;
            return (int) Math.max(0, to - begin);
        }
    }

    public static final class LinkMic {
        public int lid;
        public int uid;
        public long start;
        public boolean mixed;
        public String pushRtmp = "";
        public String playRtmpAcc = "";
    }

    public static final class Pk {
        public int pkId;
        public int fromUid;
        public int fromLid;
        public int toUid;
        public int toLid;
        public int state = PK_PENDING;
        public long created;
        public long start;
        public long end;

        public boolean involves(int uid) {
            return fromUid == uid || toUid == uid;
        }

        public int other(int uid) {
            return fromUid == uid ? toUid : fromUid;
        }
    }

    public static final class Guard {
        public int uid;
        public int anchorUid;
        public int guardId;
        public String guardName = "";
        public long since;
        public long until;
    }

    public static final class RedPacket {
        public int id;
        public int lid;
        /** Who sent it. */
        public int uid;
        /** The room's anchor, who receives it. */
        public int toUid;
        /** What was paid (yuan, as sent). */
        public String money = "";
        /** Worth in coins, credited to the anchor's earnings. */
        public int coins;
        public String content = "";
        public String orderId = "";
        public long addtime;
    }

    /** Coins moved in rooms (negative = spent, positive = received). */
    public static final class CoinEntry {
        public int uid;
        public int coin;
        /** gift, gift_income, guard, guard_income, fee, fee_income, barrage, barrage_income, red_packet_income */
        public String kind = "";
        public int lid;
        public int otherUid;
        public long addtime;
    }

    // ====================================================================== collections

    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private int nextLid = 1;
    /** anchor uid -> room admins. */
    public final Map<Integer, LinkedHashSet<Integer>> admins = new HashMap<>();
    /** anchor uid -> users muted in all the anchor's rooms. */
    public final Map<Integer, Set<Integer>> mutedForever = new HashMap<>();
    public final List<Guard> guards = new ArrayList<>();
    public final Map<Integer, Pk> pks = new LinkedHashMap<>();
    public final Map<Integer, RedPacket> redPackets = new LinkedHashMap<>();
    private int nextRedPacket = 1;
    /** Users allowed current-affairs lives (live_type 2). */
    public final Set<Integer> politicsLive = new HashSet<>();
    public final List<CoinEntry> coinLog = new ArrayList<>();

    // ====================================================================== rooms

    /** Ends live rooms whose heartbeat stopped (at their last heartbeat). */
    public void sweep() {
        if (heartbeatTimeoutSec <= 0) {
            return;
        }
        long now = State.nowSec();
        for (Room r : new ArrayList<>(rooms.values())) {
            if (r.isLive() && now - r.lastBeat > heartbeatTimeoutSec) {
                end(r, r.lastBeat);
            }
        }
    }

    /** A room by lid, or by its group id ("live_<lid>", which live/stop sends as lid). */
    public Room room(String idOrGroup) {
        if (idOrGroup == null) {
            return null;
        }
        String s = idOrGroup.trim();
        if (s.startsWith("live_")) {
            s = s.substring(5);
        }
        try {
            return rooms.get(Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** uid's room that is live now, or null. */
    public Room liveRoomOf(int uid) {
        for (Room r : rooms.values()) {
            if (r.uid == uid && r.isLive()) {
                return r;
            }
        }
        return null;
    }

    /** People online in uid's live room (0 when uid is not live). */
    public int online(int uid) {
        Room r = liveRoomOf(uid);
        return r == null ? 0 : r.members.size();
    }

    /** Live rooms, newest first. */
    public List<Room> liveRooms() {
        List<Room> r = new ArrayList<>();
        for (Room x : rooms.values()) {
            if (x.isLive()) {
                r.add(x);
            }
        }
        Collections.reverse(r);
        return r;
    }

    /** Ended rooms that have a recording, newest end first. */
    public List<Room> recordedRooms() {
        List<Room> r = new ArrayList<>();
        for (Room x : rooms.values()) {
            if (!x.isLive() && !x.recordUrl.isEmpty()) {
                r.add(x);
            }
        }
        r.sort((a, b) -> Long.compare(b.end, a.end) != 0 ? Long.compare(b.end, a.end) : b.lid - a.lid);
        return r;
    }

    /** Opens a room for u (the caller has checked the rights); a room u still has open ends first. */
    public Room open(State.User u, String title, String image) {
        Room old = liveRoomOf(u.uid);
        if (old != null) {
            end(old, State.nowSec());
        }
        return create(u, title, image);
    }

    private Room create(State.User u, String title, String image) {
        Room r = new Room();
        r.lid = nextLid++;
        r.uid = u.uid;
        r.title = title == null ? "" : title;
        r.liveImage = image == null || image.isEmpty() ? u.headpic : image;
        r.begin = State.nowSec();
        r.lastBeat = r.begin;
        r.stream = "bugu_" + u.uid + "_" + r.lid;
        long txTime = r.begin + 24 * 3600;
        String txHex = Long.toHexString(txTime).toUpperCase();
        r.pushRtmp = "rtmp://" + STREAM_HOST + "/live/" + r.stream + "?txSecret=" + st.sign(r.stream + txHex) + "&txTime=" + txHex;
        r.playRtmp = "rtmp://" + STREAM_HOST + "/live/" + r.stream;
        r.playFlv = "http://" + STREAM_HOST + "/live/" + r.stream + ".flv";
        r.playHls = "http://" + STREAM_HOST + "/live/" + r.stream + ".m3u8";
        rooms.put(r.lid, r);
        return r;
    }

    /**
     * Ends a room at `at` (unix s): members leave, link-mics and PKs stop, a recording is kept, and the
     * room gets the close message (type 5: the anchor as sender, info {room_id, show_num = viewers}).
     */
    public void end(Room r, long at) {
        if (!r.isLive()) {
            return;
        }
        push(r, Json.obj("type", 5, "sender", sender(st.user(r.uid)),
                "info", Json.obj("room_id", String.valueOf(r.lid), "show_num", r.viewers.size())));
        r.liveIn = ENDED;
        r.end = Math.max(r.begin, at);
        r.members.clear();
        r.linkMics.clear();
        r.muted.clear();
        for (Pk p : pks.values()) {
            if ((p.state == PK_PENDING || p.state == PK_RUNNING) && (p.fromLid == r.lid || p.toLid == r.lid)) {
                if (p.state == PK_RUNNING) {
                    pushPk(p, 61);
                }
                p.state = p.state == PK_PENDING ? PK_REFUSED : PK_ENDED;
                p.end = r.end;
            }
        }
        r.recordUrl = RECORD_URL + st.putUpload("live/record_" + r.lid + ".m3u8", "application/vnd.apple.mpegurl",
                playlist(r.duration()));
    }

    /** The recording's HLS VOD playlist: its length is the room's duration (the stand-in keeps no media). */
    static byte[] playlist(int seconds) {
        String s = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:" + Math.max(1, seconds)
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-ENDLIST\n";
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Coins received by the anchor in this room. */
    public int roomIncome(Room r) {
        int n = 0;
        for (State.GiftLog g : st.giftLogs) {
            if (g.lid == r.lid && g.toUid == r.uid) {
                n += g.coin;
            }
        }
        return n;
    }

    /** Coins uid ever received as gifts (the anchor's tickets). */
    public int tickets(int uid) {
        int n = 0;
        for (State.GiftLog g : st.giftLogs) {
            if (g.toUid == uid) {
                n += g.coin;
            }
        }
        return n;
    }

    // ====================================================================== people in rooms

    public boolean isAdmin(int anchorUid, int uid) {
        Set<Integer> a = admins.get(anchorUid);
        return a != null && a.contains(uid);
    }

    /** The anchor or one of the anchor's admins. */
    public boolean canManage(Room r, int uid) {
        return r.uid == uid || isAdmin(r.uid, uid);
    }

    /** Seconds of mute left for uid in r (OPEN_MUTE_SECONDS for a mute with no end), 0 = may speak. */
    public int mutedSeconds(Room r, int uid) {
        Set<Integer> f = mutedForever.get(r.uid);
        if (f != null && f.contains(uid)) {
            return OPEN_MUTE_SECONDS;
        }
        Long until = r.muted.get(uid);
        if (until == null) {
            return 0;
        }
        if (until == FOREVER) {
            return OPEN_MUTE_SECONDS;
        }
        long left = until - State.nowSec();
        if (left <= 0) {
            r.muted.remove(uid);
            return 0;
        }
        return (int) Math.min(left, OPEN_MUTE_SECONDS);
    }

    /** Seconds uid must still wait before entering r again, 0 = may enter. */
    public int kickedSeconds(Room r, int uid) {
        Long until = r.kicked.get(uid);
        if (until == null) {
            return 0;
        }
        long left = until - State.nowSec();
        if (left <= 0) {
            r.kicked.remove(uid);
            return 0;
        }
        return (int) left;
    }

    public List<Guard> activeGuards(int anchorUid) {
        long now = State.nowSec();
        List<Guard> r = new ArrayList<>();
        for (Guard g : guards) {
            if (g.anchorUid == anchorUid && g.until > now) {
                r.add(g);
            }
        }
        return r;
    }

    public Guard guardOf(int uid, int anchorUid) {
        for (Guard g : activeGuards(anchorUid)) {
            if (g.uid == uid) {
                return g;
            }
        }
        return null;
    }

    /** A PK (pending or running) that uid takes part in, or null. */
    public Pk openPk(int uid) {
        for (Pk p : pks.values()) {
            if ((p.state == PK_PENDING || p.state == PK_RUNNING) && p.involves(uid)) {
                return p;
            }
        }
        return null;
    }

    /** The running PK that uid takes part in, or null. */
    public Pk runningPk(int uid) {
        for (Pk x : pks.values()) {
            if (x.state == PK_RUNNING && x.involves(uid)) {
                return x;
            }
        }
        return null;
    }

    /** The anchor is in a link-mic or a running PK. */
    public boolean busy(Room r) {
        return !r.linkMics.isEmpty() || runningPk(r.uid) != null;
    }

    /** Tells both rooms of p that it started (type 58) or ended (type 61); data.user_id is the room's anchor. */
    void pushPk(Pk p, int type) {
        push(rooms.get(p.fromLid), Json.obj("type", type, "data", Json.obj("user_id", String.valueOf(p.fromUid))));
        push(rooms.get(p.toLid), Json.obj("type", type, "data", Json.obj("user_id", String.valueOf(p.toUid))));
    }

    // ====================================================================== coins

    /** Takes coins from u or fails with the app's wording. */
    public void spend(State.User u, int coins, String kind, int lid, int otherUid) {
        if (coins < 0) {
            throw ApiException.fail("数量不正确");
        }
        if (u.coin < coins) {
            throw ApiException.fail("余额不足，请先充值");
        }
        u.coin -= coins;
        log(u.uid, -coins, kind, lid, otherUid);
    }

    /** Credits an anchor's earnings (income) with coins received. */
    public void earn(State.User u, int coins, String kind, int lid, int otherUid) {
        u.income += coins;
        log(u.uid, coins, kind, lid, otherUid);
    }

    void log(int uid, int coin, String kind, int lid, int otherUid) {
        CoinEntry e = new CoinEntry();
        e.uid = uid;
        e.coin = coin;
        e.kind = kind;
        e.lid = lid;
        e.otherUid = otherUid;
        e.addtime = State.nowSec();
        coinLog.add(e);
    }

    /** Start (unix s) of a contribution period: "days" = today, "weeks" = this week from Monday, else 0. */
    static long periodStart(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("days".equals(type) || "day".equals(type)) {
            return c.getTimeInMillis() / 1000;
        }
        if ("weeks".equals(type) || "week".equals(type)) {
            int dow = c.get(Calendar.DAY_OF_WEEK);
            int back = (dow + 5) % 7; // Monday -> 0, Sunday -> 6
            c.add(Calendar.DAY_OF_MONTH, -back);
            return c.getTimeInMillis() / 1000;
        }
        return 0;
    }

    /** from uid -> coins given to anchorUid since `since`, largest first. */
    public LinkedHashMap<Integer, Integer> contributions(int anchorUid, long since) {
        final Map<Integer, Integer> total = new HashMap<>();
        final Map<Integer, Long> first = new HashMap<>();
        for (State.GiftLog g : st.giftLogs) {
            if (g.toUid == anchorUid && g.addtime >= since) {
                total.merge(g.fromUid, g.coin, Integer::sum);
                first.putIfAbsent(g.fromUid, g.addtime);
            }
        }
        List<Integer> ids = new ArrayList<>(total.keySet());
        ids.sort((a, b) -> total.get(b) - total.get(a) != 0 ? total.get(b) - total.get(a) : Long.compare(first.get(a), first.get(b)));
        LinkedHashMap<Integer, Integer> r = new LinkedHashMap<>();
        for (Integer id : ids) {
            r.put(id, total.get(id));
        }
        return r;
    }

    // ====================================================================== red packets

    /** Coins one yuan buys, from the first recharge rule (coin / money). */
    public int coinsPerYuan() {
        for (JsonElement e : st.seed.list("recharge_rules")) {
            JsonObject o = e.getAsJsonObject();
            double money = o.get("money").getAsDouble();
            if (money > 0) {
                return Math.max(1, (int) Math.round(o.get("coin").getAsDouble() / money));
            }
        }
        return 1;
    }

    /**
     * A red packet paid for by uid in room lid (the payment path calls this once the order is paid): it
     * goes to the room's anchor, whose earnings get its worth in coins (money x coinsPerYuan), and the
     * room gets its message (type 80: room_id, info {headpic, nickname, content, money}).
     */
    public RedPacket addRedPacket(int uid, int lid, String money, String content, String orderId) {
        Room r = rooms.get(lid);
        if (r == null) {
            throw ApiException.fail("直播间不存在");
        }
        double yuan;
        try {
            yuan = Double.parseDouble(money.trim());
        } catch (RuntimeException e) {
            throw ApiException.fail("金额不正确");
        }
        RedPacket p = new RedPacket();
        p.id = nextRedPacket++;
        p.lid = lid;
        p.uid = uid;
        p.toUid = r.uid;
        p.money = money.trim();
        p.coins = (int) Math.round(yuan * coinsPerYuan());
        if (p.coins <= 0) {
            throw ApiException.fail("金额不正确");
        }
        p.content = content == null || content.trim().isEmpty() ? "恭喜发财，大吉大利" : content.trim();
        p.orderId = orderId == null ? "" : orderId;
        p.addtime = State.nowSec();
        redPackets.put(p.id, p);
        State.User anchor = st.user(r.uid);
        if (anchor != null) {
            earn(anchor, p.coins, "red_packet_income", lid, uid);
        }
        State.User from = st.user(uid);
        push(r, Json.obj("type", 80, "room_id", String.valueOf(lid), "sender", sender(from),
                "info", Json.obj("headpic", from == null ? "" : from.headpic, "nickname", from == null ? "" : from.nickname,
                        "content", p.content, "money", p.money)));
        return p;
    }

    /** The public profile of u as a room message's sender. */
    static Map<String, Object> sender(State.User u) {
        if (u == null) {
            return Json.obj();
        }
        return Json.obj("uid", String.valueOf(u.uid), "nickname", u.nickname, "headpic", u.headpic,
                "level_name", u.levelName, "level_img", u.levelImg);
    }

    /** Sends a room message of the server's own to the room's group (see RoomIm). */
    void push(Room r, Map<String, Object> message) {
        RoomIm to = im;
        if (to != null) {
            to.send(r.groupId(), Json.GSON.toJson(message));
        }
    }

    // ====================================================================== helpers for tests

    /** For tests: u opens a live room now (marketing_type becomes 1 when it is 0). */
    public Room startLive(State.User u, String title) {
        synchronized (st) {
            if (u.marketingType <= 0) {
                u.marketingType = 1;
            }
            return open(u, title, u.headpic);
        }
    }

    /** For tests: an ended room of u that lasted `seconds` and has a recording (play_url). */
    public Room endedLiveWithRecording(State.User u, String title, int seconds) {
        synchronized (st) {
            if (u.marketingType <= 0) {
                u.marketingType = 1;
            }
            Room r = create(u, title, u.headpic);
            r.begin -= Math.max(0, seconds);
            r.lastBeat = r.begin;
            end(r, r.begin + Math.max(0, seconds));
            return r;
        }
    }

    /** For tests: ends the room now. */
    public void stopLive(Room r) {
        synchronized (st) {
            end(r, State.nowSec());
        }
    }

    /** For tests: u is in the room now (no fee charged). */
    public void join(Room r, State.User u) {
        synchronized (st) {
            r.members.remove(u.uid);
            r.members.put(u.uid, State.nowSec());
            r.viewers.add(u.uid);
        }
    }

    /** For tests: u may start current-affairs lives. */
    public void grantPoliticsLive(int uid) {
        synchronized (st) {
            politicsLive.add(uid);
        }
    }

    /** For tests: the room with this lid or group id. */
    public Room find(String lidOrGroup) {
        synchronized (st) {
            return room(lidOrGroup);
        }
    }
}
