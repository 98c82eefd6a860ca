// Part of the backend stand-in (see StubServer): the run-time records of the video, music, discover and
// message areas (VideoApi, MusicApi, DiscoverApi, MessageApi, QiniuApi) that State does not hold:
// favourites, comment likes, @-mentions in titles, search history, reports, published notices and a few
// per-video extras. One per State: MediaState.of(server.state()).
//
// Test helpers (each takes the State lock like a request):
//   State.Video v = MediaState.of(st).addVideo(uid, "title");          // cover and video file are served
//   MediaState.of(st).addVideo(uid, "title", typeId, musicId);
//   MediaState.of(st).addNews("title", "<p>body</p>", 0, "");          // an operator's system notice
//   String body = MediaState.act(server, user, "/api/like/add", "vid", "1");   // user acts through the API
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MediaState {

    /** One report (video, live room or user). */
    public static final class Report {
        public int id;
        public int uid;
        /** "video" (report/add: vid is a video or a live room id) or "user". */
        public String kind = "";
        public int reportType;
        public String content = "";
        public String vid = "";
        public int touid;
        public final List<String> images = new ArrayList<>();
        public long addtime;
    }

    /** One system/official notice published at run time (seed news come from seed.json "news"). */
    public static final class News {
        public int nid;
        public String title = "";
        public String body = "";
        public int messageType;
        public String messageTypeId = "";
        public long time;
    }

    /** One search-history entry. */
    public static final class Search {
        public int id;
        public String content = "";
    }

    private static final Map<State, MediaState> ALL = new WeakHashMap<>();

    public static MediaState of(State st) {
        synchronized (ALL) {
            MediaState m = ALL.get(st);
            if (m == null) {
                m = new MediaState(st);
                ALL.put(st, m);
            }
            return m;
        }
    }

    public final State st;
    /** uid -> vid */
    public final State.Edges favourites;
    /** uid -> m_id */
    public final State.Edges musicFavourites;
    /** uid -> c_id */
    public final State.Edges commentLikes;
    /** vid -> uids named with "@nickname" in its title when it was published. */
    public final Map<Integer, List<Integer>> titleMentions = new HashMap<>();
    /** vid -> temperature text sent with video/add. */
    public final Map<Integer, String> temperatures = new HashMap<>();
    /** uid -> searches, newest first. */
    public final Map<Integer, List<Search>> searches = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    private final Map<String, Integer> musicFavouriteIds = new HashMap<>();
    private int nextFavouriteId = 1;
    private int nextSearchId = 1;
    private int nextReportId = 1;
    private int nextNewsId = 10001;

    private MediaState(State st) {
        this.st = st;
        this.favourites = st.new Edges();
        this.musicFavourites = st.new Edges();
        this.commentLikes = st.new Edges();
    }

    // ====================================================================== records

    /** Id of uid's favourite record of m_id (0 when not a favourite). */
    public int musicFavouriteId(int uid, int mid) {
        if (!musicFavourites.has(uid, mid)) {
            return 0;
        }
        Integer id = musicFavouriteIds.get(uid + ":" + mid);
        if (id == null) {
            id = nextFavouriteId++;
            musicFavouriteIds.put(uid + ":" + mid, id);
        }
        return id;
    }

    public void forgetMusicFavourite(int uid, int mid) {
        musicFavourites.remove(uid, mid);
        musicFavouriteIds.remove(uid + ":" + mid);
    }

    /** Records keyword as uid's newest search (an older equal entry is dropped). */
    public void recordSearch(int uid, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) {
            return;
        }
        List<Search> list = searches.computeIfAbsent(uid, x -> new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).content.equals(k)) {
                list.remove(i);
            }
        }
        Search s = new Search();
        s.id = nextSearchId++;
        s.content = k;
        list.add(0, s);
    }

    public Report addReport(int uid, String kind) {
        Report r = new Report();
        r.id = nextReportId++;
        r.uid = uid;
        r.kind = kind;
        r.addtime = State.nowSec();
        reports.add(r);
        return r;
    }

    /** Removes a video with everything hanging on it (likes, comments and their likes, favourites). */
    public void deleteVideo(int vid) {
        st.videos.remove(vid);
        for (Integer uid : st.likes.to(vid)) {
            st.likes.remove(uid, vid);
        }
        for (Integer uid : favourites.to(vid)) {
            favourites.remove(uid, vid);
        }
        List<Integer> gone = new ArrayList<>();
        for (State.Comment c : st.comments.values()) {
            if (c.vid == vid) {
                gone.add(c.cid);
            }
        }
        for (Integer cid : gone) {
            st.comments.remove(cid);
            for (Integer uid : commentLikes.to(cid)) {
                commentLikes.remove(uid, cid);
            }
        }
        titleMentions.remove(vid);
        temperatures.remove(vid);
    }

    // ====================================================================== test helpers

    /** For tests: a video by uid in the first seed video type, with a served cover and video file. */
    public State.Video addVideo(int uid, String title) {
        synchronized (st) {
            int typeId = st.seed.list("video_types").get(0).getAsJsonObject().get("video_type_id").getAsInt();
            return addVideo(uid, title, typeId, 0);
        }
    }

    /** For tests: a video by uid of typeId with music musicId (0 = none); the cover and video file are served. */
    public State.Video addVideo(int uid, String title, int typeId, int musicId) {
        synchronized (st) {
            if (st.user(uid) == null) {
                throw new IllegalArgumentException("no user " + uid);
            }
            State.Video v = st.addVideo(uid, title, "", "");
            String[] colours = {"#5C6BC0", "#26A69A", "#EF6C00", "#8D6E63", "#EC407A", "#7CB342"};
            String cover = st.putUpload("video/" + v.vid + "_cover.png", "image/png", Media.png(colours[v.vid % colours.length], 64));
            String file = st.putUpload("video/" + v.vid + ".mp4", "video/mp4", mp4Placeholder());
            v.img = InitApi.UPLOAD_DOMAIN + cover;
            v.videoUrl = InitApi.UPLOAD_DOMAIN + file;
            v.typeId = typeId;
            v.musicId = musicId;
            State.User u = st.user(uid);
            v.province = u.province;
            v.city = u.city;
            titleMentions.put(v.vid, mentionedUids(title, uid));
            return v;
        }
    }

    /** For tests: publishes a system notice (message_type 1 = live room, 6 = video with typeId as its id; 0 = text). */
    public News addNews(String title, String htmlBody, int messageType, String typeId) {
        synchronized (st) {
            News n = new News();
            n.nid = nextNewsId++;
            n.title = title;
            n.body = htmlBody == null ? "" : htmlBody;
            n.messageType = messageType;
            n.messageTypeId = typeId == null ? "" : typeId;
            n.time = State.nowSec();
            news.add(n);
            return n;
        }
    }

    /** For tests: user calls path (e.g. "/api/comment/add") with the given name/value pairs and its token; returns the body. */
    public static String act(StubServer server, State.User user, String path, String... kv) {
        StringBuilder q = new StringBuilder("token=").append(enc(user.token));
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append('&').append(enc(kv[i])).append('=').append(enc(kv[i + 1]));
        }
        Reply r = server.dispatch("GET", "server.example", path, q.toString(), null, null);
        return new String(r.body, StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The smallest ISO media header (an "ftyp" box): a stand-in video file with the right type. */
    static byte[] mp4Placeholder() {
        return new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
    }

    /** Users named "@nickname" in text (longest nicknames first), other than self. */
    List<Integer> mentionedUids(String text, int self) {
        List<Integer> out = new ArrayList<>();
        if (text == null || text.indexOf('@') < 0) {
            return out;
        }
        Map<String, Integer> byName = new LinkedHashMap<>();
        for (State.User u : st.users.values()) {
            if (!u.nickname.isEmpty()) {
                byName.put(u.nickname, u.uid);
            }
        }
        int at = text.indexOf('@');
        while (at >= 0) {
            String rest = text.substring(at + 1);
            String best = null;
            for (String name : byName.keySet()) {
                if (rest.startsWith(name) && (rest.length() == name.length() || Character.isWhitespace(rest.charAt(name.length()))
                        || rest.charAt(name.length()) == '@') && (best == null || name.length() > best.length())) {
                    best = name;
                }
            }
            if (best != null) {
                int uid = byName.get(best);
                if (uid != self && !out.contains(uid)) {
                    out.add(uid);
                }
            }
            at = text.indexOf('@', at + 1);
        }
        return out;
    }
}
