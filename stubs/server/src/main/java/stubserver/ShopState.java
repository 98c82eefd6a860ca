// Part of the backend stand-in (see StubServer): the shop records of ShopApi and ShopOrderApi, kept
// beside State, one per State: ShopState.of(state). Shops (application and review), goods (review,
// sale status, specs, stock), the platform's own shop and goods (seed "platform_shop"/"platform_goods",
// which shops may distribute), favourites, addresses, carts, live carts and orders. Money is in cents;
// a good's free_shipping is its shipping fee in whole yuan. It also tells LiveState about live carts.
//
// Order status (notes/backend-api.md §3): 0 unpaid, 1 paid (goods wait for shipping; other kinds go to
// 2 "paid, unused"), 2 shipped, 3 completed (the shop is credited), 4 cancelled; 11 refund asked before
// shipping, 17 return asked after it, 12 refunded, 14 / 16 refund refused.
//
// Test helpers (each takes the State lock like a request):
//   ShopState shop = ShopState.of(server.state());
//   shop.reviewShop(uid, true);                      // a pending application passes (false: rejected)
//   ShopState.Shop s = shop.openShop(uid, "小店", 1); // an approved shop at once
//   shop.reviewGoods(gid, true);                      // a good under review passes (status 1) or not (2)
//   ShopState.Goods g = shop.addGoods(uid, "T恤", 2500, 10);   // an approved good on sale, one spec
//   ShopState.Address a = shop.addAddress(uid, "张三", "13800000000", "广州市天河区某路1号");
//   ShopState.Order o = shop.findOrder(soId);         // orders are paid with WalletState.markPaid(o.orderId)
//   ShopState.Goods g2 = shop.goodsByTitle("T恤");    // the newest goods with that title (e.g. made through the app)
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ShopState {

    /** Shop application status. */
    public static final int SHOP_PENDING = 0;
    public static final int SHOP_APPROVED = 1;
    public static final int SHOP_REJECTED = 2;

    /** Goods status. */
    public static final int GOODS_REVIEW = 0;
    public static final int GOODS_APPROVED = 1;
    public static final int GOODS_REJECTED = 2;
    public static final int GOODS_ON_SALE = 11;
    public static final int GOODS_OFF_SHELF = 22;

    /** Order status. */
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int SHIPPED = 2;
    public static final int DONE = 3;
    public static final int CANCELLED = 4;
    public static final int REFUND_ASKED = 11;
    public static final int REFUNDED = 12;
    public static final int REFUND_REFUSED = 14;
    public static final int RETURN_REFUSED = 16;
    public static final int RETURN_ASKED = 17;

    private static final Map<State, ShopState> ALL = new WeakHashMap<>();

    public static ShopState of(State st) {
        synchronized (ALL) {
            ShopState s = ALL.get(st);
            if (s == null) {
                s = new ShopState(st);
                ALL.put(st, s);
            }
            return s;
        }
    }

    public final State st;

    // ====================================================================== records

    public static final class Shop {
        public int sid;
        public int uid;
        public boolean platform;
        public int status = SHOP_PENDING;
        public String title = "";
        public String logo = "";
        public String banner = "";
        public int modelId = 1;
        public String province = "";
        public String city = "";
        public String county = "";
        public String addressInfo = "";
        public String name = "";
        public String idCardNumber = "";
        public String idCard1 = "";
        public String idCard2 = "";
        public String expressId = "";
        public String refundProvince = "";
        public String refundCity = "";
        public String refundCounty = "";
        public String refundAddressInfo = "";
        /** settled sales (cents) */
        public int balance;
        public long addtime;
    }

    public static final class Spec {
        public String name = "";
        public int price;
        public int stock;
    }

    public static final class Goods {
        public int gid;
        public int sid;
        public int uid;
        public boolean platform;
        public int scId;
        public int modelId = 1;
        public int status = GOODS_REVIEW;
        public boolean deleted;
        public String title = "";
        /** five comma-separated slots, some may be empty */
        public String images = "";
        public String infoImages = "";
        public String info = "";
        public String detail = "";
        public final List<Spec> attr = new ArrayList<>();
        /** shipping fee, whole yuan (0 = free) */
        public int freeShipping;
        public String address = "";
        public String latitude = "";
        public String longitude = "";
        public long addtime;

        public int price() {
            int p = 0;
            for (Spec s : attr) {
                if (p == 0 || (s.price > 0 && s.price < p)) {
                    p = s.price;
                }
            }
            return p;
        }

        public int stock() {
            int n = 0;
            for (Spec s : attr) {
                n += Math.max(0, s.stock);
            }
            return n;
        }

        public String icon() {
            for (String u : images.split(",")) {
                if (!u.trim().isEmpty()) {
                    return u.trim();
                }
            }
            return "";
        }

        public boolean onSale() {
            return !deleted && status == GOODS_ON_SALE;
        }
    }

    public static final class Address {
        public int saId;
        public int uid;
        public String name = "";
        public String tel = "";
        public String province = "";
        public String city = "";
        public String county = "";
        public String address = "";
        public String remark = "";
        /** 1 = default */
        public int status;
    }

    public static final class CartItem {
        public int id;
        public int uid;
        public int gid;
        public int spec;
        public int num;
        public String distributionUid = "";
        public String shareUid = "";
        public long addtime;
    }

    public static final class Order {
        public int soId;
        public String orderId = "";
        public int buyerUid;
        public int sellerUid;
        public int sid;
        public int gid;
        public int modelId = 1;
        public int spec;
        public String attrName = "";
        public String goodsTitle = "";
        public String goodsIcon = "";
        public int number;
        public int price;
        public int freeShipping;
        /** total paid, cents (price x number + shipping) */
        public int money;
        public int status = UNPAID;
        public long addtime;
        public long paidAt;
        public String name = "";
        public String tel = "";
        public String address = "";
        public String expressId = "";
        public String expressName = "";
        public String expressNumber = "";
        public long shipTime;
        public String userRemark = "";
        public String shopRemark = "";
        public int lid;
        public String shareUid = "";
        public String distributionUid = "";
        public String refundReason = "";
        public String refundReasonId = "";
        public String refundContent = "";
        public String refundImg = "";
        public long refundTime;
        public boolean buyerDeleted;
        public boolean sellerDeleted;
        public long doneAt;

        /** Paid and not given back (counts as sold). */
        public boolean sold() {
            return status != UNPAID && status != CANCELLED && status != REFUNDED;
        }
    }

    // ====================================================================== collections

    public final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private int nextSid = 1;
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private int nextGid = 1;
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private int nextSaId = 1;
    public final Map<Integer, CartItem> cart = new LinkedHashMap<>();
    private int nextCart = 1;
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextSoId = 1;
    /** uid -> favourite gids, in order */
    public final Map<Integer, LinkedHashSet<Integer>> favorites = new HashMap<>();
    /** uid -> platform gids distributed in uid's shop */
    public final Map<Integer, LinkedHashSet<Integer>> distributed = new HashMap<>();
    /** anchor uid -> gids on the live cart */
    public final Map<Integer, LinkedHashSet<Integer>> liveCart = new HashMap<>();

    private ShopState(State st) {
        this.st = st;
        JsonObject p = st.seed.object("platform_shop");
        Shop ps = new Shop();
        ps.sid = nextSid++;
        ps.uid = 0;
        ps.platform = true;
        ps.status = SHOP_APPROVED;
        ps.title = p.get("title").getAsString();
        ps.logo = p.get("logo").getAsString();
        ps.city = p.get("city").getAsString();
        ps.modelId = p.get("model_id").getAsInt();
        ps.addtime = State.nowSec();
        shops.put(ps.sid, ps);
        for (JsonElement e : st.seed.list("platform_goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.gid = nextGid++;
            g.sid = ps.sid;
            g.uid = 0;
            g.platform = true;
            g.scId = o.get("sc_id").getAsInt();
            g.modelId = ps.modelId;
            g.status = GOODS_ON_SALE;
            g.title = o.get("title").getAsString();
            g.images = o.get("images").getAsString();
            g.info = o.get("info").getAsString();
            g.detail = o.get("detail").getAsString();
            g.freeShipping = o.get("free_shipping").getAsInt();
            setAttr(g, o.getAsJsonArray("attr"));
            g.addtime = State.nowSec();
            goods.put(g.gid, g);
        }
        LiveState.of(st).shop = new LiveState.LiveShop() {
            @Override
            public int[] orderStats(LiveState.Room r) {
                int n = 0;
                int sold = 0;
                for (Order o : orders.values()) {
                    if (o.lid == r.lid && o.sold()) {
                        n++;
                        sold += o.number;
                    }
                }
                return new int[]{n, sold};
            }

            @Override
            public Map<String, Object> cardGoods(LiveState.Room r) {
                for (Goods g : liveCartOf(r.uid)) {
                    return Json.obj("sid", g.sid, "gid", g.gid, "title", g.title, "icon", g.icon(), "price", String.valueOf(g.price()));
                }
                return null;
            }
        };
    }

    /** Replaces g's specs from a JSON array [{name, price (cents), stock}]. */
    static void setAttr(Goods g, JsonArray attr) {
        g.attr.clear();
        for (JsonElement e : attr) {
            JsonObject o = e.getAsJsonObject();
            Spec s = new Spec();
            s.name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString().trim() : "";
            s.price = o.has("price") && !o.get("price").isJsonNull() ? (int) Math.round(o.get("price").getAsDouble()) : 0;
            s.stock = o.has("stock") && !o.get("stock").isJsonNull() && !o.get("stock").getAsString().trim().isEmpty()
                    ? (int) Math.round(Double.parseDouble(o.get("stock").getAsString().trim())) : 0;
            g.attr.add(s);
        }
    }

    // ====================================================================== shops

    /** uid's shop (any review state), or null. */
    public Shop shopOf(int uid) {
        for (Shop s : shops.values()) {
            if (!s.platform && s.uid == uid) {
                return s;
            }
        }
        return null;
    }

    /** uid's approved shop, or null. */
    public Shop approvedShop(int uid) {
        Shop s = shopOf(uid);
        return s != null && s.status == SHOP_APPROVED ? s : null;
    }

    int nextGid() {
        return nextGid++;
    }

    int nextCartId() {
        return nextCart++;
    }

    Shop newShop(int uid) {
        Shop s = new Shop();
        s.sid = nextSid++;
        s.uid = uid;
        s.addtime = State.nowSec();
        shops.put(s.sid, s);
        return s;
    }

    /** A shop's review status applied to its owner (is_shop, model_id, marketing_type). */
    void applyStatus(Shop s) {
        State.User u = st.user(s.uid);
        if (u == null) {
            return;
        }
        u.isShop = s.status;
        u.modelId = s.modelId;
        if (s.status == SHOP_APPROVED && u.marketingType <= 0) {
            u.marketingType = 1;
        }
    }

    /** The goods a shop sells now: its own on sale, and (for a user's shop) the platform goods it distributes. */
    public List<Goods> shopGoods(Shop s) {
        List<Goods> r = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.sid == s.sid && g.onSale()) {
                r.add(g);
            }
        }
        if (!s.platform) {
            for (Integer gid : distributedBy(s.uid)) {
                Goods g = goods.get(gid);
                if (g != null && g.onSale()) {
                    r.add(g);
                }
            }
        }
        Collections.reverse(r);
        return r;
    }

    public LinkedHashSet<Integer> distributedBy(int uid) {
        LinkedHashSet<Integer> d = distributed.get(uid);
        if (d == null) {
            d = new LinkedHashSet<>();
            distributed.put(uid, d);
        }
        return d;
    }

    /** The shop card of a profile: {shop_log, shop_title, shop_sum, sid} (empty without an approved shop). */
    public Map<String, Object> card(State.User u) {
        Shop s = approvedShop(u.uid);
        if (s == null) {
            return Json.obj("shop_log", "", "shop_title", "", "shop_sum", 0, "sid", 0);
        }
        return Json.obj("shop_log", s.logo, "shop_title", s.title, "shop_sum", shopGoods(s).size(), "sid", s.sid);
    }

    /** A video's goods fields {sid, goods_icon, goods_title, goods_price (yuan text, shown as it is)} for gid ("" when none). */
    public Map<String, Object> videoGoods(String gid) {
        Goods g = null;
        try {
            g = goods.get(Integer.parseInt(gid.trim()));
        } catch (RuntimeException e) {
            // no goods
        }
        if (g == null || g.deleted) {
            return Json.obj("sid", "", "goods_icon", "", "goods_title", "", "goods_price", "");
        }
        return Json.obj("sid", String.valueOf(g.sid), "goods_icon", g.icon(), "goods_title", g.title, "goods_price", WalletState.yuan(g.price()));
    }

    // ====================================================================== goods

    public Goods goods(String gid) {
        try {
            return goods.get(Integer.parseInt(gid.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Pieces sold of g since unix second `since` (paid orders not given back). */
    public int sales(Goods g, long since) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.gid == g.gid && o.sold() && o.paidAt >= since) {
                n += o.number;
            }
        }
        return n;
    }

    public int monthSales(Goods g) {
        return sales(g, State.nowSec() - 30L * 24 * 3600);
    }

    /** GoodModel of g as seen by viewer (uid, 0 = nobody): in the viewer's list is_platform / is_live_shop are theirs. */
    public Map<String, Object> goodModel(Goods g, int viewer) {
        boolean distributedByViewer = g.platform && viewer != 0 && distributedBy(viewer).contains(g.gid);
        int status = g.platform ? (distributedByViewer ? GOODS_ON_SALE : g.status) : g.status;
        return Json.obj("gid", String.valueOf(g.gid), "uid", String.valueOf(g.uid), "sid", String.valueOf(g.sid),
                "title", g.title, "icon", g.icon(), "price", String.valueOf(g.price()),
                "stock_total", String.valueOf(g.stock()), "countall", String.valueOf(g.stock()), "status", status,
                "model_id", String.valueOf(g.modelId), "is_live_shop", viewer != 0 && liveCartIds(viewer).contains(g.gid) ? 1 : 0,
                "is_platform", g.platform ? 1 : 0, "distribution_uid", distributedByViewer ? String.valueOf(viewer) : "",
                "order_count", String.valueOf(monthSales(g)), "count", String.valueOf(sales(g, 0)),
                "is_shelves", distributedByViewer ? 1 : 0);
    }

    /** The short goods row of shop pages and favourites {gid, uid, title, icon, price (int cents), count, is_shelves, model_id}. */
    public Map<String, Object> goodsRow(Goods g, int viewer) {
        return Json.obj("gid", String.valueOf(g.gid), "uid", String.valueOf(g.uid), "title", g.title, "icon", g.icon(),
                "price", g.price(), "count", String.valueOf(sales(g, 0)),
                "is_shelves", g.platform && viewer != 0 && distributedBy(viewer).contains(g.gid) ? 1 : 0,
                "model_id", String.valueOf(g.modelId));
    }

    // ====================================================================== live cart

    public LinkedHashSet<Integer> liveCartIds(int uid) {
        LinkedHashSet<Integer> c = liveCart.get(uid);
        if (c == null) {
            c = new LinkedHashSet<>();
            liveCart.put(uid, c);
        }
        return c;
    }

    /** Goods on uid's live cart that are still on sale, newest added first. */
    public List<Goods> liveCartOf(int uid) {
        List<Goods> r = new ArrayList<>();
        for (Integer gid : liveCartIds(uid)) {
            Goods g = goods.get(gid);
            if (g != null && g.onSale()) {
                r.add(g);
            }
        }
        Collections.reverse(r);
        return r;
    }

    /** Goods uid may sell in a live room: own goods on sale and the platform goods uid distributes. */
    public List<Goods> sellable(int uid) {
        Shop s = approvedShop(uid);
        return s == null ? new ArrayList<Goods>() : shopGoods(s);
    }

    /** Takes g off every live cart (it is no longer on sale). */
    void dropFromLiveCarts(int gid) {
        for (LinkedHashSet<Integer> c : liveCart.values()) {
            c.remove(gid);
        }
    }

    // ====================================================================== addresses

    public List<Address> addressesOf(int uid) {
        List<Address> r = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.uid == uid) {
                r.add(a);
            }
        }
        // the default first, then newest first
        Collections.reverse(r);
        r.sort((x, y) -> y.status - x.status);
        return r;
    }

    /** The region name of a code from the seed city tree ("" when unknown). */
    public String regionName(String list, String code) {
        if (code == null || code.trim().isEmpty()) {
            return "";
        }
        JsonObject o = st.seed.find("cities." + list, "code", code.trim());
        return o == null ? "" : o.get("name").getAsString();
    }

    public String fullAddress(Address a) {
        return regionName("province_list", a.province) + regionName("city_list", a.city) + regionName("county_list", a.county) + a.address;
    }

    Address saveAddress(Address a, boolean makeDefault) {
        if (a.saId == 0) {
            a.saId = nextSaId++;
            addresses.put(a.saId, a);
        }
        boolean hasDefault = false;
        for (Address x : addresses.values()) {
            if (x.uid == a.uid && x != a && x.status == 1) {
                if (makeDefault) {
                    x.status = 0;
                } else {
                    hasDefault = true;
                }
            }
        }
        a.status = makeDefault || !hasDefault ? 1 : 0;
        return a;
    }

    void deleteAddress(Address a) {
        addresses.remove(a.saId);
        if (a.status == 1) {
            List<Address> left = addressesOf(a.uid);
            if (!left.isEmpty()) {
                left.get(0).status = 1;
            }
        }
    }

    // ====================================================================== orders

    public Order order(int soId) {
        return orders.get(soId);
    }

    /** An order by so_id or order_id. */
    public Order orderByAnyId(String id) {
        if (id == null) {
            return null;
        }
        String t = id.trim();
        for (Order o : orders.values()) {
            if (o.orderId.equals(t) || String.valueOf(o.soId).equals(t)) {
                return o;
            }
        }
        return null;
    }

    Order newOrder() {
        Order o = new Order();
        o.soId = nextSoId++;
        o.orderId = "SO" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", o.soId);
        o.addtime = State.nowSec();
        orders.put(o.soId, o);
        return o;
    }

    /** A shop pay order was paid: its unpaid orders become paid (goods) or paid-unused (other kinds). */
    void paid(WalletState.PayOrder p) {
        for (Integer soId : p.soIds) {
            Order o = orders.get(soId);
            if (o != null && o.status == UNPAID) {
                o.status = o.modelId == 1 ? PAID : SHIPPED;
                o.paidAt = State.nowSec();
            }
        }
    }

    /** Gives the pieces of o back to its good's spec (cancelled or refunded). */
    void restock(Order o) {
        Goods g = goods.get(o.gid);
        if (g != null && o.spec >= 0 && o.spec < g.attr.size()) {
            g.attr.get(o.spec).stock += o.number;
        }
    }

    /** o is completed: its money goes to the seller's shop. */
    void complete(Order o) {
        o.status = DONE;
        o.doneAt = State.nowSec();
        Shop s = shops.get(o.sid);
        if (s != null) {
            s.balance += o.money;
        }
    }

    /** The OrderInfo shape. */
    public Map<String, Object> orderInfo(Order o) {
        return Json.obj("so_id", String.valueOf(o.soId), "order_id", o.orderId, "status", o.status,
                "model_id", String.valueOf(o.modelId), "gid", String.valueOf(o.gid), "sid", String.valueOf(o.sid),
                "goods_title", o.goodsTitle, "goods_icon", o.goodsIcon, "attr_name", o.attrName,
                "number", String.valueOf(o.number), "price", o.price, "money", o.money, "add_time", o.addtime,
                "pay_time", o.paidAt, "name", o.name, "tel", o.tel, "address", o.address,
                "express_id", o.expressId, "express_name", o.expressName, "express_number", o.expressNumber,
                "free_shipping", String.valueOf(o.freeShipping), "user_remark", o.userRemark, "shop_remark", o.shopRemark,
                "ticket_type", o.attrName, "travel", "", "destination", "", "use_time", o.paidAt == 0 ? o.addtime : o.paidAt,
                "use_end_time", (o.paidAt == 0 ? o.addtime : o.paidAt) + 24 * 3600, "statistical", "1",
                "lid", o.lid, "buyer_uid", o.buyerUid, "refund_reason", o.refundReason);
    }

    /** Paid orders of a shop not yet settled (cents). */
    public int awaiting(Shop s) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.sid == s.sid && o.sold() && o.status != DONE) {
                n += o.money;
            }
        }
        return n;
    }

    /** Settled money of a shop since unix second `since` (cents). */
    public int settled(Shop s, long since) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.sid == s.sid && o.status == DONE && o.doneAt >= since) {
                n += o.money;
            }
        }
        return n;
    }

    // ====================================================================== helpers for tests

    /** A pending shop application of uid passes (is_shop 1) or is rejected (is_shop 2). */
    public Shop reviewShop(int uid, boolean pass) {
        synchronized (st) {
            Shop s = shopOf(uid);
            if (s == null || s.status != SHOP_PENDING) {
                throw new IllegalStateException("no pending shop application for " + uid);
            }
            s.status = pass ? SHOP_APPROVED : SHOP_REJECTED;
            applyStatus(s);
            return s;
        }
    }

    /** An approved shop for uid at once (model 1 goods, 2 scenic spots, 3 hotels, 4 recommending). */
    public Shop openShop(int uid, String title, int modelId) {
        synchronized (st) {
            if (st.user(uid) == null) {
                throw new IllegalArgumentException("no user " + uid);
            }
            Shop s = shopOf(uid);
            if (s == null) {
                s = newShop(uid);
            }
            s.title = title;
            s.modelId = modelId;
            s.logo = st.user(uid).headpic;
            s.status = SHOP_APPROVED;
            applyStatus(s);
            return s;
        }
    }

    /** A good under review is approved (status 1) or rejected (status 2). */
    public Goods reviewGoods(int gid, boolean pass) {
        synchronized (st) {
            Goods g = goods.get(gid);
            if (g == null || g.status != GOODS_REVIEW) {
                throw new IllegalStateException("no goods under review: " + gid);
            }
            g.status = pass ? GOODS_APPROVED : GOODS_REJECTED;
            return g;
        }
    }

    /** An approved good on sale in uid's shop (opened if needed), with one spec "默认" at priceCents. */
    public Goods addGoods(int uid, String title, int priceCents, int stock) {
        synchronized (st) {
            Shop s = approvedShop(uid);
            if (s == null) {
                State.User u = st.user(uid);
                s = openShop(uid, (u == null ? "" : u.nickname) + "的小店", 1);
            }
            Goods g = new Goods();
            g.gid = nextGid++;
            g.sid = s.sid;
            g.uid = uid;
            g.modelId = s.modelId;
            g.title = title;
            g.images = "http://live.app.example/uploads/seed/goods_shirt.png,,,,";
            Spec sp = new Spec();
            sp.name = "默认";
            sp.price = priceCents;
            sp.stock = stock;
            g.attr.add(sp);
            g.status = GOODS_ON_SALE;
            g.addtime = State.nowSec();
            goods.put(g.gid, g);
            return g;
        }
    }

    /** A (default) delivery address of uid. */
    public Address addAddress(int uid, String name, String tel, String address) {
        synchronized (st) {
            Address a = new Address();
            a.uid = uid;
            a.name = name;
            a.tel = tel;
            a.address = address;
            return saveAddress(a, true);
        }
    }

    /** The order with that so_id (null if none). */
    public Order findOrder(int soId) {
        synchronized (st) {
            return orders.get(soId);
        }
    }

    /** The newest (not deleted) goods with that title, or null. */
    public Goods goodsByTitle(String title) {
        synchronized (st) {
            Goods found = null;
            for (Goods g : goods.values()) {
                if (g.title.equals(title) && !g.deleted) {
                    found = g;
                }
            }
            return found;
        }
    }
}
