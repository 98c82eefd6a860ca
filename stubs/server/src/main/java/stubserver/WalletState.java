// Part of the backend stand-in (see StubServer): the money records of WalletApi (and the payments of
// ShopOrderApi), kept beside State, one per State: WalletState.of(state). Pay orders (recharge, VIP,
// red packet, shop) are created UNPAID: Alipay and WeChat Pay never answer here, so only a test's own
// markPaid(orderId) pays one and applies its effect (coins, VIP time, the room's red packet, the shop
// orders). Also real-name checks, the Alipay account, bank cards, withdrawals (status 0 pending),
// transfers and the income / consumption logs. Coins and income are whole numbers; shop money is cents.
//
// Test helpers (each takes the State lock like a request):
//   WalletState w = WalletState.of(server.state());
//   w.setCoins(uid, 500); w.setIncome(uid, 100); w.setPayPassword(uid, "123456");
//   w.setCertification(uid, WalletState.CERT_PASSED);       // or reviewCertification(uid, true/false)
//   WalletState.PayOrder o = w.lastOrder(uid);                // the newest pay order of uid
//   w.markPaid(o.orderId);                                   // also takes a shop order's order_id or so_id
//   w.finishWithdrawal(id, true);                            // a pending withdrawal is paid out (false: refused, income back)
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class WalletState {

    /** Real-name states (bank/get_is_certification). */
    public static final int CERT_NONE = 0;
    public static final int CERT_PASSED = 1;
    public static final int CERT_REJECTED = 2;
    public static final int CERT_PENDING = 3;

    /** Pay order kinds. */
    public static final String RECHARGE = "recharge";
    public static final String VIP = "vip";
    public static final String RED_PACKET = "red_packet";
    public static final String SHOP = "shop";

    /** Income log styles (the wallet list labels 1..4; anything else reads "看视频奖励"). */
    public static final int IN_PLATFORM = 1;
    public static final int IN_INVITE = 3;
    public static final int IN_WATCH = 5;
    /** Consumption log styles: 6 = coins bought (money paid), 7 = VIP paid with coins, 0 = spent in live rooms. */
    public static final int OUT_RECHARGE = 6;
    public static final int OUT_VIP_COIN = 7;

    private static final Map<State, WalletState> ALL = new WeakHashMap<>();

    public static WalletState of(State st) {
        synchronized (ALL) {
            WalletState w = ALL.get(st);
            if (w == null) {
                w = new WalletState(st);
                ALL.put(st, w);
            }
            return w;
        }
    }

    public final State st;

    private WalletState(State st) {
        this.st = st;
    }

    // ====================================================================== records

    /** A payment waiting for (or done by) Alipay / WeChat / coins. */
    public static final class PayOrder {
        public String orderId = "";
        public int uid;
        public String kind = "";
        public int ptId;
        /** "coin", "alipay" or "wechat". */
        public String payKind = "";
        /** Amount in cents (shop) or yuan x 100 (recharge, VIP, red packet); coin price for a coin VIP order. */
        public int moneyCents;
        public int coinPrice;
        /** recharge: rule; VIP: rule id (0 = the vip/pay_vip plan). */
        public int ruleId;
        public int coin;
        public int giveCoin;
        public int vipDay;
        public int vipSum;
        /** red packet */
        public int lid;
        public String yuan = "";
        public String content = "";
        /** shop */
        public final List<Integer> soIds = new ArrayList<>();
        public boolean paid;
        public long addtime;
        public long paidAt;
    }

    public static final class Account {
        public int certState = CERT_NONE;
        public String certName = "";
        public String certIdCard = "";
        public String certImg1 = "";
        public String certImg2 = "";
        public String certTel = "";
        public String alipay = "";
        public String alipayName = "";
        /** last VIP rule bought (get_vip_list user.vip_id) */
        public int vipId;
    }

    public static final class LogEntry {
        public int uid;
        public int amount;
        /** the shown value (e.g. yuan paid for coins) */
        public String text = "";
        public int style;
        /** what it came from (e.g. "videogift"), "" when nothing else tells it apart */
        public String kind = "";
        public long addtime;
    }

    public static final class Withdrawal {
        public int id;
        public int uid;
        /** "alipay" or "bank" */
        public String way = "";
        public String account = "";
        public String accountName = "";
        public int money;
        public int fee;
        /** 0 pending, 1 paid out, 2 refused */
        public int status;
        public long addtime;
    }

    public static final class Transfer {
        public int id;
        public int fromUid;
        public int toUid;
        public int money;
        /** 1 done (the income moves at once) */
        public int status = 1;
        public long addtime;
    }

    public static final class BankCard {
        public int id;
        public int uid;
        public int bankId;
        public String bankName = "";
        public String number = "";
        public long addtime;
    }

    // ====================================================================== collections

    public final Map<String, PayOrder> orders = new LinkedHashMap<>();
    private int nextOrder = 1;
    private final Map<Integer, Account> accounts = new HashMap<>();
    public final List<LogEntry> incomeLog = new ArrayList<>();
    public final List<LogEntry> consumptionLog = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    private int nextWithdrawal = 1;
    public final List<Transfer> transfers = new ArrayList<>();
    private int nextTransfer = 1;
    public final List<BankCard> bankCards = new ArrayList<>();
    private int nextCard = 1;

    public Account account(int uid) {
        Account a = accounts.get(uid);
        if (a == null) {
            a = new Account();
            accounts.put(uid, a);
        }
        return a;
    }

    /** Real-name state of uid (other areas may check it: going live and opening a shop need CERT_PASSED). */
    public int certState(int uid) {
        Account a = accounts.get(uid);
        return a == null ? CERT_NONE : a.certState;
    }

    // ====================================================================== pay types

    /** The pay type with pt_id from the shop list (pay_types) or the VIP list (vip_pay.pay_vip), or null. */
    public JsonObject payType(int ptId) {
        JsonObject o = st.seed.find("pay_types", "pt_id", String.valueOf(ptId));
        if (o == null) {
            o = st.seed.find("vip_pay.pay_vip", "pt_id", String.valueOf(ptId));
        }
        return o;
    }

    /** "coin" (type "1"), "alipay" (type "2") or "wechat" (type "3"); fails for an unknown pt_id. */
    public String payKind(int ptId) {
        JsonObject o = payType(ptId);
        if (o == null) {
            throw ApiException.fail("请选择支付方式");
        }
        String t = o.get("type").getAsString();
        return "1".equals(t) ? "coin" : "2".equals(t) ? "alipay" : "wechat";
    }

    /** A money pay type (Alipay or WeChat) from Shoppay/payType, or fails. */
    public String moneyPayKind(int ptId) {
        if (st.seed.find("pay_types", "pt_id", String.valueOf(ptId)) == null) {
            throw ApiException.fail("请选择支付方式");
        }
        return payKind(ptId);
    }

    // ====================================================================== pay orders

    public PayOrder newOrder(State.User u, String kind, int ptId, String payKind, int moneyCents) {
        PayOrder o = new PayOrder();
        o.orderId = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%05d", nextOrder++);
        o.uid = u.uid;
        o.kind = kind;
        o.ptId = ptId;
        o.payKind = payKind;
        o.moneyCents = moneyCents;
        o.addtime = State.nowSec();
        orders.put(o.orderId, o);
        return o;
    }

    /** "6.00" from 600. */
    public static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** Yuan text ("6", "6.5", "6.50") to cents, or -1. */
    public static int cents(String yuan) {
        try {
            java.math.BigDecimal d = new java.math.BigDecimal(yuan.trim());
            if (d.scale() > 2) {
                return -1;
            }
            return d.movePointRight(2).intValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The Alipay SDK order string for o (what AlipayService.payV2 takes). */
    public String alipayOrderString(PayOrder o, String subject) {
        String biz = Json.write(Json.obj("out_trade_no", o.orderId, "total_amount", yuan(o.moneyCents),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        String unsigned = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + enc("http://server.example/api/pay/notify") + "&sign_type=RSA2&timestamp="
                + enc(State.date(o.addtime)) + "&version=1.0";
        return unsigned + "&sign=" + enc(st.sign(unsigned));
    }

    /** The WeChat Pay parameters for o (a JSON object as text, what WChatPayService.callWxPay takes). */
    public String wechatPayInfo(PayOrder o) {
        String nonce = st.randomHex(16);
        String ts = String.valueOf(State.nowSec());
        // The prepayid is built here from the order id. With WeChat Pay it is issued by WeChat's
        // unified order call instead, so the WeChat SDK cannot complete a payment with these
        // parameters.
        String prepay = "wx" + o.orderId;
        String sign = st.sign("appid=wxstub&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid=" + prepay + "&timestamp=" + ts);
        return Json.write(Json.obj("appid", "wxstub", "partnerid", "1900000000", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign, "out_trade_no", o.orderId));
    }

    /** PayOrder reply {type (1 Alipay, 2 WeChat), pay_info, money (cents), orderid, is_wap 0}. */
    public Map<String, Object> payReply(PayOrder o, String subject) {
        boolean ali = "alipay".equals(o.payKind);
        return Json.obj("type", ali ? "1" : "2", "pay_info", ali ? alipayOrderString(o, subject) : wechatPayInfo(o),
                "money", String.valueOf(o.moneyCents), "orderid", o.orderId, "is_wap", 0);
    }

    /** The page a browser payment opens (served by WalletApi; it only shows the order, it pays nothing). */
    public static String payPageUrl(PayOrder o) {
        return "http://live.app.example/pay/h5?orderid=" + o.orderId;
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Applies a paid order's effect (once). Fails when the order is unknown or already paid. */
    PayOrder pay(PayOrder o) {
        if (o.paid) {
            throw ApiException.fail("订单已支付");
        }
        State.User u = st.user(o.uid);
        if (u == null) {
            throw ApiException.fail("用户不存在");
        }
        switch (o.kind) {
            case RECHARGE:
                u.coin += o.coin + o.giveCoin;
                consumption(u.uid, o.moneyCents / 100, yuan(o.moneyCents), OUT_RECHARGE);
                break;
            case VIP:
                if ("coin".equals(o.payKind)) {
                    if (u.coin < o.coinPrice) {
                        throw ApiException.fail("余额不足，请先充值");
                    }
                    u.coin -= o.coinPrice;
                    consumption(u.uid, o.coinPrice, String.valueOf(o.coinPrice), OUT_VIP_COIN);
                }
                long from = Math.max(State.nowSec(), u.vipTime);
                u.vipTime = from + o.vipDay * 24L * 3600;
                u.vipSum += o.vipSum;
                account(u.uid).vipId = o.ruleId;
                break;
            case RED_PACKET:
                LiveState.of(st).addRedPacket(u.uid, o.lid, o.yuan, o.content, o.orderId);
                break;
            case SHOP:
                ShopState.of(st).paid(o);
                break;
            default:
                throw ApiException.fail("未知订单");
        }
        o.paid = true;
        o.paidAt = State.nowSec();
        return o;
    }

    // ====================================================================== logs and money

    public LogEntry income(int uid, int amount, int style) {
        return income(uid, amount, style, "");
    }

    public LogEntry income(int uid, int amount, int style, String kind) {
        State.User u = st.user(uid);
        if (u != null) {
            u.income += amount;
        }
        LogEntry e = new LogEntry();
        e.uid = uid;
        e.amount = amount;
        e.text = String.valueOf(amount);
        e.style = style;
        e.kind = kind;
        e.addtime = State.nowSec();
        incomeLog.add(e);
        return e;
    }

    public LogEntry consumption(int uid, int amount, String text, int style) {
        LogEntry e = new LogEntry();
        e.uid = uid;
        e.amount = amount;
        e.text = text;
        e.style = style;
        e.addtime = State.nowSec();
        consumptionLog.add(e);
        return e;
    }

    /** Rows {addtime, earnings, style} of uid's income, newest first: own log plus coins earned in live rooms. */
    public List<Object> incomeRows(int uid) {
        List<Object[]> rows = new ArrayList<>();
        for (LogEntry e : incomeLog) {
            if (e.uid == uid) {
                rows.add(new Object[]{e.addtime, e.text, e.style, e.amount});
            }
        }
        for (LiveState.CoinEntry c : LiveState.of(st).coinLog) {
            if (c.uid == uid && c.coin > 0 && c.kind.endsWith("_income")) {
                rows.add(new Object[]{c.addtime, String.valueOf(c.coin), 0, c.coin});
            }
        }
        return rows(rows, "earnings");
    }

    /** Rows {addtime, consumption, style} of uid's spending, newest first: own log plus coins spent in live rooms. */
    public List<Object> consumptionRows(int uid) {
        List<Object[]> rows = new ArrayList<>();
        for (LogEntry e : consumptionLog) {
            if (e.uid == uid) {
                rows.add(new Object[]{e.addtime, e.text, e.style, e.style == OUT_RECHARGE ? 0 : e.amount});
            }
        }
        for (LiveState.CoinEntry c : LiveState.of(st).coinLog) {
            if (c.uid == uid && c.coin < 0) {
                rows.add(new Object[]{c.addtime, String.valueOf(-c.coin), 0, -c.coin});
            }
        }
        return rows(rows, "consumption");
    }

    private static List<Object> rows(List<Object[]> rows, String field) {
        // stable: equal times keep insertion order, then the whole list is reversed (newest first)
        rows.sort((a, b) -> Long.compare((Long) a[0], (Long) b[0]));
        Collections.reverse(rows);
        List<Object> out = new ArrayList<>();
        for (Object[] r : rows) {
            Map<String, Object> m = Json.obj("addtime", r[0], field, r[1], "style", r[2]);
            m.put("amount", r[3]);
            out.add(m);
        }
        return out;
    }

    /** Sum of "amount" of rows made since unix second `since`. */
    @SuppressWarnings("unchecked")
    static int sum(List<Object> rows, long since) {
        int n = 0;
        for (Object o : rows) {
            Map<String, Object> m = (Map<String, Object>) o;
            if ((Long) m.get("addtime") >= since) {
                n += (Integer) m.get("amount");
            }
        }
        return n;
    }

    static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Times uid got an income of this kind since the start of today. */
    int todayCount(int uid, String kind) {
        long since = todayStart();
        int n = 0;
        for (LogEntry e : incomeLog) {
            if (e.uid == uid && e.kind.equals(kind) && e.addtime >= since) {
                n++;
            }
        }
        return n;
    }

    /** A wallet_limits number from the seed. */
    int limit(String key) {
        return Integer.parseInt(st.seed.str("wallet_limits." + key));
    }

    /** Checks the pay password of u (set, given, right) or fails with the app's wording. */
    void checkPayPassword(State.User u, String password) {
        if (!u.hasPayPassword()) {
            throw ApiException.fail("请先设置支付密码");
        }
        if (password == null || password.isEmpty()) {
            throw ApiException.fail("请输入支付密码");
        }
        if (!u.checkPayPassword(password)) {
            throw ApiException.fail("支付密码错误");
        }
    }

    /** A whole positive amount of income, or fails. */
    static int amount(String text) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) {
            throw ApiException.fail("请输入金额");
        }
        int c = cents(t);
        if (c <= 0) {
            throw ApiException.fail("金额不正确");
        }
        if (c % 100 != 0) {
            throw ApiException.fail("金额须为整数");
        }
        return c / 100;
    }

    Withdrawal withdraw(State.User u, String way, String account, String name, int money) {
        if (money < limit("least_poundage")) {
            throw ApiException.fail("单笔最少提现" + limit("least_poundage"));
        }
        if (money > limit("most_poundage")) {
            throw ApiException.fail("单笔最多提现" + limit("most_poundage"));
        }
        int today = 0;
        long since = todayStart();
        for (Withdrawal w : withdrawals) {
            if (w.uid == u.uid && w.status != 2 && w.addtime >= since) {
                today += w.money;
            }
        }
        if (today + money > limit("maximum_amount")) {
            throw ApiException.fail("超出今日提现额度");
        }
        if (u.income < money) {
            throw ApiException.fail("可提现金额不足");
        }
        Withdrawal w = new Withdrawal();
        w.id = nextWithdrawal++;
        w.uid = u.uid;
        w.way = way;
        w.account = account;
        w.accountName = name;
        w.money = money;
        w.fee = money * limit("poundage") / 100;
        w.addtime = State.nowSec();
        u.income -= money;
        withdrawals.add(w);
        return w;
    }

    Transfer transfer(State.User from, State.User to, int money) {
        if (money < limit("internal_transfer_less")) {
            throw ApiException.fail("单笔最少转账" + limit("internal_transfer_less"));
        }
        if (money > limit("internal_transfer_high")) {
            throw ApiException.fail("单笔最多转账" + limit("internal_transfer_high"));
        }
        int times = 0;
        long since = todayStart();
        for (Transfer t : transfers) {
            if (t.fromUid == from.uid && t.addtime >= since) {
                times++;
            }
        }
        if (times >= limit("internal_transfer_times")) {
            throw ApiException.fail("今日转账次数已用完");
        }
        if (from.income < money) {
            throw ApiException.fail("可用余额不足");
        }
        Transfer t = new Transfer();
        t.id = nextTransfer++;
        t.fromUid = from.uid;
        t.toUid = to.uid;
        t.money = money;
        t.addtime = State.nowSec();
        from.income -= money;
        to.income += money;
        transfers.add(t);
        return t;
    }

    BankCard addCard(State.User u, int bankId, String number) {
        JsonObject bank = st.seed.find("banks", "id", String.valueOf(bankId));
        if (bank == null) {
            throw ApiException.fail("请选择银行");
        }
        String n = number == null ? "" : number.replaceAll("\\s", "");
        if (!n.matches("\\d{12,19}")) {
            throw ApiException.fail("银行卡号不正确");
        }
        for (BankCard c : bankCards) {
            if (c.uid == u.uid && c.number.equals(n)) {
                throw ApiException.fail("该银行卡已绑定");
            }
        }
        BankCard c = new BankCard();
        c.id = nextCard++;
        c.uid = u.uid;
        c.bankId = bankId;
        c.bankName = bank.get("name").getAsString();
        c.number = n;
        c.addtime = State.nowSec();
        bankCards.add(c);
        return c;
    }

    List<BankCard> cardsOf(int uid) {
        List<BankCard> r = new ArrayList<>();
        for (BankCard c : bankCards) {
            if (c.uid == uid) {
                r.add(c);
            }
        }
        return r;
    }

    static Map<String, Object> cardRow(BankCard c) {
        String n = c.number;
        String masked = n.length() > 4 ? "**** **** **** " + n.substring(n.length() - 4) : n;
        return Json.obj("member_bank_card_id", c.id, "bank_id", c.bankId, "bank_name", c.bankName,
                "bank_number", masked, "bank_card", n, "addtime", c.addtime);
    }

    /** The seed entry as a plain map (for replies that add fields). */
    static Map<String, Object> map(JsonElement e) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = Json.GSON.fromJson(e, LinkedHashMap.class);
        return m;
    }

    // ====================================================================== helpers for tests

    public void setCoins(int uid, int coins) {
        synchronized (st) {
            need(uid).coin = coins;
        }
    }

    public void setIncome(int uid, int income) {
        synchronized (st) {
            need(uid).income = income;
        }
    }

    public void setPayPassword(int uid, String password) {
        synchronized (st) {
            need(uid).setPayPassword(password);
        }
    }

    public void setCertification(int uid, int state) {
        synchronized (st) {
            need(uid);
            account(uid).certState = state;
        }
    }

    /** A pending real-name application is approved (state 1) or rejected (state 2). */
    public void reviewCertification(int uid, boolean pass) {
        synchronized (st) {
            Account a = account(uid);
            if (a.certState != CERT_PENDING) {
                throw new IllegalStateException("no pending real-name application for " + uid);
            }
            a.certState = pass ? CERT_PASSED : CERT_REJECTED;
        }
    }

    /** The newest pay order of uid, or null. */
    public PayOrder lastOrder(int uid) {
        synchronized (st) {
            PayOrder last = null;
            for (PayOrder o : orders.values()) {
                if (o.uid == uid) {
                    last = o;
                }
            }
            return last;
        }
    }

    /**
     * Pays an order as if Alipay / WeChat had reported it paid, and applies its effect: a pay order id,
     * or a shop order's order_id or so_id (its latest unpaid pay order is paid).
     */
    public PayOrder markPaid(String orderId) {
        synchronized (st) {
            PayOrder o = orders.get(orderId);
            if (o == null) {
                ShopState.Order so = ShopState.of(st).orderByAnyId(orderId);
                if (so != null) {
                    for (PayOrder p : orders.values()) {
                        if (SHOP.equals(p.kind) && !p.paid && p.soIds.contains(so.soId)) {
                            o = p;
                        }
                    }
                }
            }
            if (o == null) {
                throw new IllegalArgumentException("no unpaid order " + orderId);
            }
            return pay(o);
        }
    }

    /** A pending withdrawal is paid out (status 1) or refused (status 2, the income goes back). */
    public void finishWithdrawal(int id, boolean paidOut) {
        synchronized (st) {
            for (Withdrawal w : withdrawals) {
                if (w.id == id && w.status == 0) {
                    w.status = paidOut ? 1 : 2;
                    if (!paidOut) {
                        State.User u = st.user(w.uid);
                        if (u != null) {
                            u.income += w.money;
                        }
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no pending withdrawal " + id);
        }
    }

    private State.User need(int uid) {
        State.User u = st.user(uid);
        if (u == null) {
            throw new IllegalArgumentException("no user " + uid);
        }
        return u;
    }
}
