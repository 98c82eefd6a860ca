// Part of the backend stand-in (see StubServer): money (notes/backend-api.md §6.14, §6.15): /api/wallet/*,
// /api/pay/*, /api/vip/*, /api/bank/*, /api/alipay/*, /api/sheep/*, /api/association/*, /api/Jilt/*, and
// the browser pay page /pay/h5 that a VIP order paid by money opens. Records live in WalletState.
// Orders paid by Alipay / WeChat stay unpaid (WalletState.markPaid is the test's payment); a VIP bought
// with coins (pay type "1") is paid by /api/pay/vip_coin_check with the pay password.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi implements Area {

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final Seed seed = s.seed();
        final WalletState w = WalletState.of(st);

        // ------------------------------------------------------------ wallet

        r.on("/api/wallet/gat_wallet", req -> {
            State.User u = req.user();
            List<Object> in = w.incomeRows(u.uid);
            List<Object> out = w.consumptionRows(u.uid);
            return Json.obj("income", String.valueOf(u.income), "income_total", String.valueOf(WalletState.sum(in, 0)),
                    "earnings", String.valueOf(WalletState.sum(in, WalletState.todayStart())),
                    "consumption", String.valueOf(WalletState.sum(out, 0)), "coin", String.valueOf(u.coin));
        });

        r.on("/api/wallet/get_wallet_list", req -> Shapes.page(w.incomeRows(req.user().uid), req.page()));

        r.on("/api/wallet/get_wallet_consumption", req -> Shapes.page(w.consumptionRows(req.user().uid), req.page()));

        r.on("/api/wallet/get_is_vip", req -> {
            State.User u = req.user();
            return Json.obj("is_vip", u.isVip() ? 1 : 0, "vip_sum", u.isVip() ? u.vipSum : 0, "vip_time", u.vipTime);
        });

        // The VIP sheet (BuyVipRuleAdapter) reads a rule's money as whole cents; the seed holds yuan.
        r.on("/api/wallet/get_vip_list", req -> {
            State.User u = req.user();
            List<Object> rules = new ArrayList<>();
            for (JsonElement e : seed.list("vip_rules")) {
                JsonObject rule = e.getAsJsonObject().deepCopy();
                rule.addProperty("money", WalletState.cents(rule.get("money").getAsString()));
                rules.add(rule);
            }
            return Json.obj("vip_rules", rules, "pay_type_list", seed.list("pay_types"),
                    "user", Json.obj("is_vip", u.isVip() ? 1 : 0, "vip_id", w.account(u.uid).vipId,
                            "vip_sum", u.isVip() ? u.vipSum : 0, "vip_time", u.vipTime));
        });

        // ------------------------------------------------------------ pay

        // Recharge (cr_id = a recharge rule) or, with cr_id = vip_pay.cr_id, the VIP plan of vip/pay_vip.
        r.on("/api/pay/order_add", req -> {
            State.User u = req.user();
            int ptId = req.num("pt_id", 0);
            int crId = req.num("cr_id", 0);
            JsonObject plan = seed.object("vip_pay");
            if (crId == plan.get("cr_id").getAsInt()) {
                String kind = w.payKind(ptId);
                int price = WalletState.amount(plan.get("vip_money").getAsString());
                WalletState.PayOrder o = w.newOrder(u, WalletState.VIP, ptId, kind, price * 100);
                o.coinPrice = price;
                o.vipDay = plan.get("vip_day").getAsInt();
                o.vipSum = plan.get("vip_sum").getAsInt();
                if ("coin".equals(kind)) {
                    // the order id goes to vip_coin_check, which takes the coins with the pay password
                    return Json.obj("type", "1", "pay_info", o.orderId, "money", String.valueOf(price), "orderid", o.orderId, "is_wap", 0);
                }
                return Json.obj("type", "alipay".equals(kind) ? "1" : "2", "pay_info", WalletState.payPageUrl(o),
                        "money", String.valueOf(o.moneyCents), "orderid", o.orderId, "is_wap", 1);
            }
            JsonObject rule = seed.find("recharge_rules", "cr_id", String.valueOf(crId));
            if (rule == null) {
                throw ApiException.fail("请选择充值金额");
            }
            String kind = w.moneyPayKind(ptId);
            WalletState.PayOrder o = w.newOrder(u, WalletState.RECHARGE, ptId, kind, WalletState.cents(rule.get("money").getAsString()));
            o.ruleId = crId;
            o.coin = rule.get("coin").getAsInt();
            o.giveCoin = rule.get("give_coin").getAsInt();
            return w.payReply(o, rule.get("name").getAsString());
        });

        // Pays a coin VIP order from the balance after checking the pay password; body read as BuyVipBackBean.
        r.on("/api/pay/vip_coin_check", req -> {
            State.User u = req.user();
            WalletState.PayOrder o = w.orders.get(req.str("orderid").trim());
            if (o == null || o.uid != u.uid || !WalletState.VIP.equals(o.kind) || !"coin".equals(o.payKind)) {
                throw ApiException.fail("订单不存在");
            }
            if (o.paid) {
                throw ApiException.fail("订单已支付");
            }
            w.checkPayPassword(u, req.str("pay_psd"));
            if (u.coin < o.coinPrice) {
                throw ApiException.fail("余额不足，请先充值");
            }
            w.pay(o);
            return Ok.msg("购买成功", Json.obj("vip_time", u.vipTime, "vip_sum", u.vipSum, "coin", u.coin));
        });

        // VIP by a vip_rules entry, paid with money.
        r.on("/api/pay/add_vip", req -> {
            State.User u = req.user();
            JsonObject rule = seed.find("vip_rules", "member_vip_rules_id", String.valueOf(req.num("v_id", 0)));
            if (rule == null) {
                throw ApiException.fail("请选择会员套餐");
            }
            String kind = w.moneyPayKind(req.num("pt_id", 0));
            WalletState.PayOrder o = w.newOrder(u, WalletState.VIP, req.num("pt_id", 0), kind, WalletState.cents(rule.get("money").getAsString()));
            o.ruleId = rule.get("member_vip_rules_id").getAsInt();
            o.vipDay = rule.get("vip_day").getAsInt();
            o.vipSum = rule.get("vip_sum").getAsInt();
            return w.payReply(o, rule.get("vip_name").getAsString());
        });

        // A live-room red packet (genre 4): paid, it becomes the room's red packet (LiveState).
        r.on("/api/pay/order_add_money", req -> {
            State.User u = req.user();
            if (req.num("genre", 4) != 4) {
                throw ApiException.fail("不支持的订单类型");
            }
            LiveState.Room room = LiveState.of(st).room(req.str("lid"));
            if (room == null || !room.isLive()) {
                throw ApiException.fail("直播间不存在或已结束");
            }
            String money = req.need("money", "请输入红包金额");
            int cents = WalletState.cents(money);
            if (cents <= 0) {
                throw ApiException.fail("红包金额不正确");
            }
            String kind = w.moneyPayKind(req.num("pt_id", 0));
            WalletState.PayOrder o = w.newOrder(u, WalletState.RED_PACKET, req.num("pt_id", 0), kind, cents);
            o.lid = room.lid;
            o.yuan = money.trim();
            o.content = req.str("content").trim();
            return w.payReply(o, "直播间红包");
        });

        // The page a browser payment opens: it shows the order; paying happens outside this server.
        r.on("/pay/h5", req -> {
            WalletState.PayOrder o = w.orders.get(req.str("orderid"));
            String body = o == null ? "<p>订单不存在</p>"
                    : "<h3>订单 " + o.orderId + "</h3><p>金额 ¥" + WalletState.yuan(o.moneyCents) + "</p><p>"
                    + (o.paid ? "已支付" : "未支付：请在支付宝或微信中完成支付") + "</p>";
            return Reply.bytes("text/html; charset=utf-8",
                    ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>" + body + "</body></html>")
                            .getBytes(StandardCharsets.UTF_8));
        });

        // ------------------------------------------------------------ vip

        r.on("/api/vip/index", req -> {
            State.User u = req.user();
            JsonObject plan = seed.object("vip_pay");
            JsonObject center = seed.object("vip_center");
            return Json.obj("vip_money", plan.get("vip_money").getAsString(), "vip_day", plan.get("vip_day").getAsString(),
                    "is_vip", u.isVip() ? "1" : "0", "vip_time", u.vipTime,
                    "slideshow", center.get("slideshow"), "vip_rules", center.get("tasks"));
        });

        r.on("/api/vip/pay_vip", req -> {
            State.User u = req.user();
            JsonObject plan = seed.object("vip_pay");
            return Json.obj("vip_day", plan.get("vip_day").getAsString(), "vip_money", plan.get("vip_money").getAsString(),
                    "is_vip", u.isVip() ? 1 : 0, "vip_time", u.vipTime, "pay_vip", plan.get("pay_vip"));
        });

        // ------------------------------------------------------------ bank: real name, pay password, transfers, cards

        r.on("/api/bank/get_is_certification", req -> Json.obj("state", w.certState(req.user().uid)));

        r.on("/api/bank/add_certification", req -> {
            State.User u = req.user();
            WalletState.Account a = w.account(u.uid);
            if (a.certState == WalletState.CERT_PASSED) {
                throw ApiException.fail("已实名认证");
            }
            if (a.certState == WalletState.CERT_PENDING) {
                throw ApiException.fail("实名认证审核中，请耐心等待");
            }
            String name = req.need("user_name", "请输入真实姓名");
            String card = req.need("user_car", "请输入身份证号").toUpperCase();
            if (!card.matches("\\d{15}|\\d{17}[0-9X]")) {
                throw ApiException.fail("身份证号格式不正确");
            }
            String tel = req.need("tel", "请输入手机号");
            if (!LoginApi.TEL.matcher(tel).matches()) {
                throw ApiException.fail("手机号格式不正确");
            }
            String img1 = req.need("identity_img1", "请上传身份证正面照");
            String img2 = req.need("identity_img2", "请上传身份证反面照");
            a.certName = name;
            a.certIdCard = card;
            a.certTel = tel;
            a.certImg1 = img1;
            a.certImg2 = img2;
            a.certState = WalletState.CERT_PENDING;
            return Ok.msg("提交成功，请等待审核", Json.obj("state", a.certState));
        });

        r.on("/api/bank/get_psd", req -> Json.obj("is_psd", req.user().hasPayPassword() ? 1 : 0));

        // Sets (or changes) the pay password with the code /api/login/send_code_pay_pass sent to the bound phone.
        r.on("/api/bank/upd_pay_psd", req -> {
            State.User u = req.user();
            if (u.tel.isEmpty()) {
                throw ApiException.fail("请先绑定手机号");
            }
            String tel = req.str("tel").trim();
            if (!tel.isEmpty() && !tel.equals(u.tel)) {
                throw ApiException.fail("请使用绑定的手机号");
            }
            String password = req.str("password");
            if (!password.matches("\\d{6}")) {
                throw ApiException.fail("支付密码为6位数字");
            }
            String code = req.str("code").trim();
            if (code.isEmpty()) {
                throw ApiException.fail("请输入验证码");
            }
            if (!st.checkSms(u.tel, State.SMS_PAY, code)) {
                throw ApiException.fail("验证码错误或已过期");
            }
            u.setPayPassword(password);
            return Ok.msg("支付密码设置成功", Json.obj("is_psd", 1));
        });

        r.on("/api/bank/get_transfer", req -> {
            State.User u = req.user();
            return Json.obj("income", String.valueOf(u.income),
                    "internal_transfer_less", seed.str("wallet_limits.internal_transfer_less"),
                    "internal_transfer_high", seed.str("wallet_limits.internal_transfer_high"),
                    "internal_transfer_times", seed.str("wallet_limits.internal_transfer_times"));
        });

        // Moves income to the user with that phone number (the body's status is all the app reads).
        r.on("/api/bank/add_transfer", req -> {
            State.User u = req.user();
            String tel = req.need("tel", "请输入对方手机号");
            State.User to = st.userByTel(tel);
            if (to == null) {
                throw ApiException.fail("对方账号不存在");
            }
            if (to.uid == u.uid) {
                throw ApiException.fail("不能转账给自己");
            }
            int money = WalletState.amount(req.str("money"));
            w.checkPayPassword(u, req.str("bank_psd"));
            WalletState.Transfer t = w.transfer(u, to, money);
            return Ok.msg("转账成功", Json.obj("id", t.id, "income", u.income));
        });

        r.on("/api/bank/transfer_list", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (int i = w.transfers.size() - 1; i >= 0; i--) {
                WalletState.Transfer t = w.transfers.get(i);
                if (t.fromUid == u.uid) {
                    State.User to = st.user(t.toUid);
                    rows.add(Json.obj("id", t.id, "addtime", t.addtime, "money", String.valueOf(t.money), "status", t.status,
                            "transfer_name", to == null ? "" : to.nickname, "tel", to == null ? "" : to.tel));
                }
            }
            return Shapes.page(rows, req.page());
        });

        r.on("/api/bank/bank_type", req -> {
            req.user();
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : seed.list("banks")) {
                JsonObject b = e.getAsJsonObject();
                rows.add(Json.obj("id", b.get("id").getAsInt(), "bank_id", b.get("id").getAsInt(), "bank_name", b.get("name").getAsString()));
            }
            return rows;
        });

        r.on("/api/bank/binding_bank", req -> {
            State.User u = req.user();
            w.checkPayPassword(u, req.str("bank_psd"));
            WalletState.BankCard c = w.addCard(u, req.num("bank_id", 0), req.str("bank_number"));
            return Ok.msg("绑定成功", WalletState.cardRow(c));
        });

        r.on("/api/bank/get_bank", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (WalletState.BankCard c : w.cardsOf(u.uid)) {
                rows.add(WalletState.cardRow(c));
            }
            return rows;
        });

        // Unbinds one of my cards.
        r.on("/api/bank/upd_bank", req -> {
            State.User u = req.user();
            int id = req.num("member_bank_card_id", 0);
            for (WalletState.BankCard c : w.cardsOf(u.uid)) {
                if (c.id == id) {
                    w.bankCards.remove(c);
                    return Ok.msg("已解除绑定", Json.obj("member_bank_card_id", id));
                }
            }
            throw ApiException.fail("银行卡不存在");
        });

        r.on("/api/bank/bank_withdrawal", req -> {
            State.User u = req.user();
            List<Object> cards = new ArrayList<>();
            for (WalletState.BankCard c : w.cardsOf(u.uid)) {
                cards.add(WalletState.cardRow(c));
            }
            return Json.obj("income", String.valueOf(u.income), "coin", String.valueOf(u.coin), "bank_list", cards,
                    "poundage", seed.str("wallet_limits.poundage"), "least_poundage", seed.str("wallet_limits.least_poundage"),
                    "most_poundage", seed.str("wallet_limits.most_poundage"), "maximum_amount", seed.str("wallet_limits.maximum_amount"));
        });

        r.on("/api/bank/add_bank_withdrawal", req -> {
            State.User u = req.user();
            WalletState.BankCard card = null;
            String number = req.str("bank_card").replaceAll("\\s", "");
            for (WalletState.BankCard c : w.cardsOf(u.uid)) {
                if (c.number.equals(number) || String.valueOf(c.id).equals(req.str("bank_id"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw ApiException.fail("请先绑定银行卡");
            }
            int money = WalletState.amount(req.str("money"));
            w.checkPayPassword(u, req.str("bank_psd"));
            WalletState.Withdrawal wd = w.withdraw(u, "bank", card.number, card.bankName, money);
            return Ok.msg("提现申请已提交", Json.obj("id", wd.id, "income", u.income));
        });

        r.on("/api/bank/get_bank_list", req -> {
            State.User u = req.user();
            return Shapes.page(withdrawalRows(w, u, "bank"), req.page());
        });

        // ------------------------------------------------------------ alipay

        r.on("/api/alipay/get_alipay", req -> {
            State.User u = req.user();
            WalletState.Account a = w.account(u.uid);
            return Json.obj("coin", String.valueOf(u.coin), "income", String.valueOf(u.income),
                    "is_pay", a.alipay.isEmpty() ? "0" : "1", "pay", a.alipay, "pay_name", a.alipayName,
                    "poundage", seed.str("wallet_limits.poundage"), "least_poundage", seed.str("wallet_limits.least_poundage"),
                    "most_poundage", seed.str("wallet_limits.most_poundage"), "maximum_amount", seed.str("wallet_limits.maximum_amount"));
        });

        r.on("/api/alipay/bingding_pay", req -> {
            State.User u = req.user();
            String name = req.need("pay_name", "请输入真实姓名");
            String account = req.need("pay", "请输入支付宝账号");
            if (!LoginApi.TEL.matcher(account).matches() && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw ApiException.fail("支付宝账号为手机号或邮箱");
            }
            WalletState.Account a = w.account(u.uid);
            a.alipay = account;
            a.alipayName = name;
            return Ok.msg("绑定成功", Json.obj("pay", account, "pay_name", name, "is_pay", "1"));
        });

        // A withdrawal to the bound Alipay account: status 0 (pending), the income is taken at once.
        r.on("/api/alipay/add_alipay_withdrawal", req -> {
            State.User u = req.user();
            WalletState.Account a = w.account(u.uid);
            if (a.alipay.isEmpty()) {
                throw ApiException.fail("请先绑定支付宝账号");
            }
            String pay = req.str("pay").trim();
            if (!pay.isEmpty() && !pay.equals(a.alipay)) {
                throw ApiException.fail("提现账号与绑定的支付宝不一致");
            }
            int money = WalletState.amount(req.str("money"));
            if (req.has("bank_psd")) {
                w.checkPayPassword(u, req.str("bank_psd"));
            }
            WalletState.Withdrawal wd = w.withdraw(u, "alipay", a.alipay, a.alipayName, money);
            return Ok.msg("提现申请已提交", Json.obj("id", wd.id, "income", u.income, "status", wd.status));
        });

        r.on("/api/alipay/get_alipay_list", req -> {
            State.User u = req.user();
            return Shapes.page(withdrawalRows(w, u, "alipay"), req.page());
        });

        // ------------------------------------------------------------ sheep game rewards (income, daily capped)

        sheep(r, w, seed, "videogift", WalletState.IN_WATCH);
        sheep(r, w, seed, "bshopgift", WalletState.IN_WATCH);
        sheep(r, w, seed, "vipgift", WalletState.IN_PLATFORM);
        sheep(r, w, seed, "invitegift", WalletState.IN_INVITE);

        // ------------------------------------------------------------ community (my invitees) and the bonus table

        r.on("/api/association/count", req -> {
            State.User u = req.user();
            List<State.User> one = invitees(st, u.uid);
            int two = 0;
            int vip = 0;
            for (State.User x : one) {
                two += invitees(st, x.uid).size();
                vip += x.isVip() ? 1 : 0;
            }
            return Json.obj("one_count", one.size(), "two_count", two, "vip_count", vip, "count", one.size() + two);
        });

        // type/levels: 1 = my invitees (default), 2 = theirs; is_vip "1" = VIPs only.
        r.on("/api/association/index", req -> {
            State.User u = req.user();
            int level = Math.max(req.num("levels", 1), req.num("type", 1)) >= 2 ? 2 : 1;
            List<State.User> list = invitees(st, u.uid);
            if (level == 2) {
                List<State.User> next = new ArrayList<>();
                for (State.User x : list) {
                    next.addAll(invitees(st, x.uid));
                }
                list = next;
            }
            List<Object> rows = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0; i--) {
                State.User x = list.get(i);
                if ("1".equals(req.str("is_vip")) && !x.isVip()) {
                    continue;
                }
                rows.add(Json.obj("uid", x.uid, "headpic", x.headpic, "nickname", x.nickname,
                        "username", x.tel.length() == 11 ? x.tel.substring(0, 3) + "****" + x.tel.substring(7) : x.formatId(),
                        "addtime", x.created, "is_vip", x.isVip() ? 1 : 0));
            }
            return Shapes.page(rows, req.page());
        });

        r.on("/api/Jilt/index", req -> {
            req.user();
            return Json.obj("data", seed.list("jilt"));
        });
    }

    private static void sheep(Router r, final WalletState w, final Seed seed, final String kind, final int style) {
        r.on("/api/sheep/" + kind, req -> {
            State.User u = req.user();
            JsonObject rewards = seed.object("sheep_rewards");
            int amount = rewards.get(kind).getAsInt();
            int cap = rewards.get("daily_times").getAsInt();
            if ("vipgift".equals(kind) && !u.isVip()) {
                throw ApiException.fail("开通会员后可领取");
            }
            if ("invitegift".equals(kind) && invitees(w.st, u.uid).isEmpty()) {
                throw ApiException.fail("邀请好友后可领取");
            }
            int done = w.todayCount(u.uid, kind);
            if (done >= cap) {
                throw ApiException.fail("今日奖励已领完");
            }
            w.income(u.uid, amount, style, kind);
            return Ok.msg("奖励已到账", Json.obj("reward", amount, "income", u.income, "times_left", cap - done - 1));
        });
    }

    static List<State.User> invitees(State st, int uid) {
        List<State.User> r = new ArrayList<>();
        for (State.User x : st.users.values()) {
            if (x.inviterUid == uid) {
                r.add(x);
            }
        }
        return r;
    }

    /** {addtime, money, new_money (after the fee), status, account} of uid's withdrawals that way, newest first. */
    static List<Object> withdrawalRows(WalletState w, State.User u, String way) {
        List<Object> rows = new ArrayList<>();
        for (int i = w.withdrawals.size() - 1; i >= 0; i--) {
            WalletState.Withdrawal x = w.withdrawals.get(i);
            if (x.uid == u.uid && x.way.equals(way)) {
                Map<String, Object> m = Json.obj("id", x.id, "addtime", x.addtime, "money", String.valueOf(x.money),
                        "new_money", String.valueOf(x.money - x.fee), "status", x.status,
                        "pay", x.account, "pay_name", x.accountName);
                if ("bank".equals(way)) {
                    m.put("bank_name", x.accountName);
                    m.put("bank_number", x.account.length() > 4 ? "**** " + x.account.substring(x.account.length() - 4) : x.account);
                }
                rows.add(m);
            }
        }
        return rows;
    }
}
