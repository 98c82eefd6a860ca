// Part of the backend stand-in (see StubServer): everything the server holds at run time, in memory.
// Handlers run one at a time (StubServer locks this object), so nothing here needs its own locking.
// Later areas add their own collections and record classes here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class State {

    public static final String SMS_LOGIN = "login";
    public static final String SMS_PAY = "pay";
    static final long SMS_TTL_MS = 10 * 60 * 1000L;

    public final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private long lastTick;

    public State(Seed seed) {
        this.seed = seed;
        random.nextBytes(secret);
    }

    // ====================================================================== records

    public static final class User {
        public int uid;
        public String tel = "";
        String passHash = "";
        String payPassHash = "";
        public String token = "";
        public String sig = "";
        /** "1" normal, "2" banned. */
        public String open = "1";
        /** "1" profile complete, "0" not yet. */
        public String isregister = "0";
        public String inviteCode = "";
        public int inviterUid;
        public String nickname = "";
        public String headpic = "";
        public int sex;
        public String birthday = "0000-00-00";
        public String signature = "";
        public String school = "";
        public int province;
        public int city;
        public int coin;
        public int income;
        public String levelName = "";
        public String levelImg = "";
        public long vipTime;
        public int vipSum;
        /** -1 none, 0 not applied, 1 has a shop, 2 under review. */
        public int isShop = -1;
        public int marketingType;
        public int modelId;
        public long videoUploadTime;
        public int experience;
        /** get_setting keys -> "0"/"1". */
        public final Map<String, String> settings = new LinkedHashMap<>();
        /** login_type (1 WeChat, 2 QQ) -> {open_id, name, icon, city}. */
        public final Map<Integer, String[]> thirdParty = new HashMap<>();
        public long created;

        public boolean hasPassword() {
            return !passHash.isEmpty();
        }

        public boolean checkPassword(String password) {
            return matches(passHash, password);
        }

        public void setPassword(String password) {
            passHash = hash(password);
        }

        public boolean hasPayPassword() {
            return !payPassHash.isEmpty();
        }

        public boolean checkPayPassword(String password) {
            return matches(payPassHash, password);
        }

        public void setPayPassword(String password) {
            payPassHash = hash(password);
        }

        public boolean isVip() {
            return vipTime > System.currentTimeMillis() / 1000;
        }

        /** The display id shown on the profile. */
        public String formatId() {
            return String.valueOf(100000 + uid);
        }
    }

    public static final class Video {
        public int vid;
        public int uid;
        public String title = "";
        public String videoUrl = "";
        public String img = "";
        public int musicId;
        public int typeId;
        public String gid = "";
        public String lat = "";
        public String lng = "";
        public String address = "";
        public int province;
        public int city;
        public String introduce = "";
        public String tel = "";
        public String wx = "";
        public String link = "";
        public int viewed;
        public int share;
        /** unix seconds */
        public long addtime;
    }

    public static final class Comment {
        public int cid;
        public int vid;
        public int uid;
        public String content = "";
        public int atUid;
        public String atName = "";
        public long addtime;
    }

    /** One gift sent in a live room; feeds totals and contribution ranks. */
    public static final class GiftLog {
        public int fromUid;
        public int toUid;
        public int lid;
        public int giftId;
        public int num;
        public int coin;
        public long addtime;
    }

    public static final class Upload {
        public final String contentType;
        public final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class SmsCode {
        final String code;
        final long expiresMs;

        SmsCode(String code, long expiresMs) {
            this.code = code;
            this.expiresMs = expiresMs;
        }
    }

    /**
     * Directed pairs a -> b with the moment each was made (follows, blacklist, likes uid -> vid, ...).
     * Lists come newest first.
     */
    public final class Edges {
        private final Map<Integer, LinkedHashMap<Integer, Long>> out = new HashMap<>();

        /** @return false if it already existed */
        public boolean add(int a, int b) {
            LinkedHashMap<Integer, Long> m = out.computeIfAbsent(a, k -> new LinkedHashMap<>());
            if (m.containsKey(b)) {
                return false;
            }
            m.put(b, tick());
            return true;
        }

        public boolean remove(int a, int b) {
            LinkedHashMap<Integer, Long> m = out.get(a);
            return m != null && m.remove(b) != null;
        }

        public boolean has(int a, int b) {
            LinkedHashMap<Integer, Long> m = out.get(a);
            return m != null && m.containsKey(b);
        }

        /** Moment (ms) a -> b was made, or 0. */
        public long time(int a, int b) {
            LinkedHashMap<Integer, Long> m = out.get(a);
            Long t = m == null ? null : m.get(b);
            return t == null ? 0 : t;
        }

        public List<Integer> from(int a) {
            List<Integer> r = new ArrayList<>();
            LinkedHashMap<Integer, Long> m = out.get(a);
            if (m != null) {
                r.addAll(m.keySet());
            }
            Collections.reverse(r);
            return r;
        }

        public List<Integer> to(int b) {
            final Map<Integer, Long> when = new HashMap<>();
            for (Map.Entry<Integer, LinkedHashMap<Integer, Long>> e : out.entrySet()) {
                Long t = e.getValue().get(b);
                if (t != null) {
                    when.put(e.getKey(), t);
                }
            }
            List<Integer> r = new ArrayList<>(when.keySet());
            r.sort((x, y) -> Long.compare(when.get(y), when.get(x)));
            return r;
        }

        public int countFrom(int a) {
            LinkedHashMap<Integer, Long> m = out.get(a);
            return m == null ? 0 : m.size();
        }

        public int countTo(int b) {
            int n = 0;
            for (LinkedHashMap<Integer, Long> m : out.values()) {
                if (m.containsKey(b)) {
                    n++;
                }
            }
            return n;
        }
    }

    // ====================================================================== collections

    public final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUid = 10001;
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** tel -> the last code sent to it, whatever the purpose (for tests). */
    private final Map<String, String> lastSms = new HashMap<>();

    /** uid -> touid */
    public final Edges follows = new Edges();
    /** uid -> touid */
    public final Edges blacks = new Edges();
    /** uid -> vid */
    public final Edges likes = new Edges();

    public final Map<Integer, Video> videos = new LinkedHashMap<>();
    private int nextVid = 1;
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private int nextCid = 1;
    public final List<GiftLog> giftLogs = new ArrayList<>();

    /** uid -> message kind -> last-read moment (ms), for userInfo/messages_number. */
    public final Map<Integer, Map<String, Long>> messagesRead = new HashMap<>();

    /** key below /uploads/ -> file. */
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private int nextUpload = 1;
    /** Tencent VOD upload signatures handed out by init/get_tencent -> expiry (ms). */
    private final Map<String, Long> vodSignatures = new HashMap<>();

    /** "METHOD /path" of every request, in order (for tests). */
    public final List<String> requestLog = new ArrayList<>();

    // ====================================================================== time and ids

    /** Monotonic milliseconds, so that two events never share a moment. */
    public long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    public static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(long unixSec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unixSec * 1000));
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    /** HMAC-SHA256 of text with this server's secret, URL-safe base64. */
    public String sign(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hmac("HmacSHA256", secret, text.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] hmac(String alg, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(key, alg));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String password) {
        byte[] salt = new byte[8];
        new SecureRandom().nextBytes(salt);
        String s = Base64.getEncoder().encodeToString(salt);
        return s + ":" + sha256(s + password);
    }

    static boolean matches(String stored, String password) {
        int i = stored.indexOf(':');
        return i > 0 && password != null && MessageDigest.isEqual(
                stored.substring(i + 1).getBytes(StandardCharsets.UTF_8),
                sha256(stored.substring(0, i) + password).getBytes(StandardCharsets.UTF_8));
    }

    static String sha256(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ====================================================================== users

    public User user(int uid) {
        return users.get(uid);
    }

    public User userByTel(String tel) {
        if (tel == null || tel.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (tel.equals(u.tel)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public User userByInviteCode(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code.trim())) {
                return u;
            }
        }
        return null;
    }

    public User userByThirdParty(int loginType, String openId) {
        for (User u : users.values()) {
            String[] b = u.thirdParty.get(loginType);
            if (b != null && b[0].equals(openId)) {
                return u;
            }
        }
        return null;
    }

    /** A new account with the seed's defaults and an incomplete profile (isregister "0"). */
    public User createUser(String tel) {
        User u = new User();
        u.uid = nextUid++;
        u.tel = tel == null ? "" : tel;
        u.created = nowSec();
        JsonObject d = seed.object("defaults");
        u.nickname = d.get("nickname_prefix").getAsString() + u.uid;
        u.headpic = d.get("headpic").getAsString();
        u.levelName = d.get("level_name").getAsString();
        u.levelImg = d.get("level_img").getAsString();
        u.coin = d.get("coin").getAsInt();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("settings").entrySet()) {
            u.settings.put(e.getKey(), e.getValue().getAsString());
        }
        String code;
        do {
            code = randomHex(3).toUpperCase();
        } while (userByInviteCode(code) != null);
        u.inviteCode = code;
        users.put(u.uid, u);
        return u;
    }

    /** Starts a session: a new token (the previous one stops working) and a new IM sig. */
    public void newSession(User u) {
        u.token = randomHex(16);
        u.sig = imSig(u);
    }

    /** Tencent IM UserSig stand-in for "bugu_"+uid: signed by this server, valid 180 days. */
    public String imSig(User u) {
        long expire = nowSec() + 180L * 24 * 3600;
        String identifier = "bugu_" + u.uid;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(
                (identifier + ":" + expire).getBytes(StandardCharsets.UTF_8)) + "." + sign(identifier + ":" + expire);
    }

    /** For tests: a registered user with a complete profile and a session. */
    public synchronized User addUser(String tel, String password, String nickname) {
        if (userByTel(tel) != null) {
            throw new IllegalArgumentException("tel already registered: " + tel);
        }
        User u = createUser(tel);
        u.setPassword(password);
        if (nickname != null) {
            u.nickname = nickname;
        }
        u.isregister = "1";
        newSession(u);
        return u;
    }

    /** uid's relation seen by viewer: 1 not following, 2 mutual, 3 following. */
    public int relation(int viewer, int uid) {
        if (!follows.has(viewer, uid)) {
            return 1;
        }
        return follows.has(uid, viewer) ? 2 : 3;
    }

    // ====================================================================== SMS codes

    /** Sends (stores) a new random 6-digit code for tel and purpose; it replaces the previous one. */
    public String sendSms(String tel, String purpose) {
        String code = randomDigits(6);
        smsCodes.put(tel + "|" + purpose, new SmsCode(code, System.currentTimeMillis() + SMS_TTL_MS));
        lastSms.put(tel, code);
        return code;
    }

    /** Checks and, when right, uses up the code. */
    public boolean checkSms(String tel, String purpose, String code) {
        SmsCode c = smsCodes.get(tel + "|" + purpose);
        if (c == null || code == null || System.currentTimeMillis() > c.expiresMs || !c.code.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(tel + "|" + purpose);
        return true;
    }

    /** For tests: the last code sent to tel (any purpose), or null. */
    public synchronized String smsCode(String tel) {
        return lastSms.get(tel);
    }

    /** For tests: the code waiting for tel and purpose (SMS_LOGIN, SMS_PAY), or null. */
    public synchronized String smsCode(String tel, String purpose) {
        SmsCode c = smsCodes.get(tel + "|" + purpose);
        return c == null ? null : c.code;
    }

    // ====================================================================== videos

    /** Adds a video by uid (the video area fills the other fields). */
    public Video addVideo(int uid, String title, String videoUrl, String img) {
        Video v = new Video();
        v.vid = nextVid++;
        v.uid = uid;
        v.title = title == null ? "" : title;
        v.videoUrl = videoUrl == null ? "" : videoUrl;
        v.img = img == null ? "" : img;
        v.addtime = nowSec();
        videos.put(v.vid, v);
        return v;
    }

    /** Videos by uid, newest first. */
    public List<Video> videosOf(int uid) {
        List<Video> r = new ArrayList<>();
        for (Video v : videos.values()) {
            if (v.uid == uid) {
                r.add(v);
            }
        }
        Collections.reverse(r);
        return r;
    }

    public int likeCount(int vid) {
        return likes.countTo(vid);
    }

    /** Likes received on uid's videos. */
    public int likesReceived(int uid) {
        int n = 0;
        for (Video v : videosOf(uid)) {
            n += likeCount(v.vid);
        }
        return n;
    }

    public Comment addComment(int vid, int uid, String content, int atUid, String atName) {
        Comment c = new Comment();
        c.cid = nextCid++;
        c.vid = vid;
        c.uid = uid;
        c.content = content;
        c.atUid = atUid;
        c.atName = atName == null ? "" : atName;
        c.addtime = nowSec();
        comments.put(c.cid, c);
        return c;
    }

    public int commentCount(int vid) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.vid == vid) {
                n++;
            }
        }
        return n;
    }

    // ====================================================================== uploads

    /** Stores a file under key (below /uploads/) and returns the key. */
    public String putUpload(String key, String contentType, byte[] data) {
        uploads.put(key, new Upload(contentType == null ? Media.contentType(key) : contentType, data));
        return key;
    }

    public Upload upload(String key) {
        return uploads.get(key);
    }

    /** A fresh key "dir/<n>_<safe file name>". */
    public String newUploadKey(String dir, String filename) {
        String safe = filename == null ? "file" : filename.replaceAll("^.*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty()) {
            safe = "file";
        }
        return dir + "/" + (nextUpload++) + "_" + safe;
    }

    /** A Tencent VOD upload signature (get_tencent), valid for 2 hours. */
    public String issueVodSignature() {
        long now = nowSec();
        String original = "secretId=stub&currentTimeStamp=" + now + "&expireTime=" + (now + 7200) + "&random=" + random.nextInt(Integer.MAX_VALUE);
        // Tencent VOD's own client-upload signature is Base64 of the raw HMAC-SHA1 digest of the
        // original string, keyed by the account's SecretKey, followed by that string. This one
        // differs in three ways. It puts the URL-safe base64 text of an HMAC-SHA256 under this
        // server's random secret in front of the original string. It carries the fixed secretId
        // "stub". It counts as valid only through the vodSignatures lookup in vodSignatureValid.
        String sig = Base64.getEncoder().encodeToString((sign(original) + "&" + original).getBytes(StandardCharsets.UTF_8));
        vodSignatures.put(sig, System.currentTimeMillis() + 7200 * 1000L);
        return sig;
    }

    public boolean vodSignatureValid(String sig) {
        Long exp = vodSignatures.get(sig);
        return exp != null && exp > System.currentTimeMillis();
    }
}
