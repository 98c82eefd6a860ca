// Part of the backend stand-in (see StubServer): the H5 pages the init data names (seed "init":
// agreement_url, share_url, invite_url, invite_install_url, wallet_url, the vue_url.* pages, the VIP task
// pages...), all under http://live.app.example/h5/<name>, as small HTML pages computed from the state
// (notes/backend-api.md §7). The app opens them in CuckooWebViewActivity with token and uid added. Their
// links use the schemes the app's web clients catch:
//   cuckoo://pay?pt_id=&cr_id=              a recharge order (pay/order_add), paid outside the app
//   invite://i.app.example/invite_code=X    share the install page with my invite code
//   addressbook://i.app.example             invite friends from the address book
//   bogo://selectGoods?gid=&title=          pick one of my goods; bogo://LiveSelectGoods closes the page
// and the wallet page's button calls the page bridge (android.recharge_jump(), JsClickInterface).
// The install page (invite_install_url?invite_code=X) is where an invited friend lands: it records that
// the code's link was opened (openedInvites) and names the inviter. Other /h5/ names are 404.
// Test helper: H5Api.openedInvites(server.state()) -> the invite codes whose install page was opened, in order.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class H5Api implements Area {

    private static final Map<State, List<String>> OPENED = new WeakHashMap<>();

    /** The invite codes whose install page was opened, oldest first. */
    public static List<String> openedInvites(State st) {
        synchronized (OPENED) {
            List<String> l = OPENED.get(st);
            if (l == null) {
                l = new ArrayList<>();
                OPENED.put(st, l);
            }
            return l;
        }
    }

    /** Page name -> title; the names are the last path part of the init links. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        String[] t = {"agreement", "用户协议", "shops_agreement", "商家入驻协议", "contact", "联系我们",
                "share", "分享", "invite", "邀请好友", "install", "下载安装", "wallet", "我的钱包", "coin_url", "我的钱包",
                "live_select_goods", "选择直播商品", "palace", "红包游戏", "sheep", "五哥放羊", "vip_invite", "邀请用户任务",
                "vip_look", "观看视频任务", "myearnings_url", "票", "earnings_url", "余额", "waiting_earning_url", "待收益",
                "withdrawal_url", "余额", "superior_url", "我的推荐人", "recommend_url", "推广名片", "customer_url", "我的客户",
                "giving_url", "云仓", "car_url", "道具商城", "feedback_url", "意见反馈", "host_url", "成为主播",
                "share_live_url", "分享直播", "gift_log_url", "礼物记录", "share_shop_url", "分享店铺",
                "train_order_url", "车票预订", "accommodation_order_url", "酒店订单", "accommodation_order_details_url", "订单详情",
                "scenic_area_order_url", "景区订单", "scenic_area_order_details_url", "订单详情", "positioning_url", "定位"};
        for (int i = 0; i < t.length; i += 2) {
            TITLES.put(t[i], t[i + 1]);
        }
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        r.prefix("/h5/", req -> {
            String name = req.path.substring("/h5/".length());
            String title = TITLES.get(name);
            if (title == null) {
                return Reply.notFound(req.rawPath);
            }
            State.User u = req.userOrNull();
            StringBuilder b = new StringBuilder();
            switch (name) {
                case "agreement":
                case "shops_agreement":
                    b.append(p("欢迎使用" + s.seed().object("init").get("name").getAsString() + "。使用本服务即表示您同意本协议。"));
                    break;
                case "contact":
                    b.append(p("客服邮箱 service@app.example"));
                    break;
                case "install":
                    State.User inviter = st.userByInviteCode(req.str("invite_code"));
                    if (inviter == null) {
                        b.append(p("邀请码无效"));
                    } else {
                        openedInvites(st).add(inviter.inviteCode);
                        b.append(p(LiveApi.html(inviter.nickname) + " 邀请你加入，注册时填写邀请码 " + inviter.inviteCode));
                    }
                    break;
                case "share":
                    State.Video v = st.videos.get(req.num("vid", 0));
                    State.User sharer = v != null ? st.user(v.uid) : st.user(req.num("invite_code", 0));
                    b.append(p(v != null ? LiveApi.html(v.title) : "")).append(p(sharer == null ? "内容不存在" : "来自 " + LiveApi.html(sharer.nickname)));
                    break;
                default:
                    if (u == null) {
                        b.append(p("请先登录"));
                    } else {
                        userPage(st, s.seed(), name, u, b);
                    }
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + b + "</body></html>";
            return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The pages about the signed-in user. */
    private static void userPage(State st, Seed seed, String name, State.User u, StringBuilder b) {
        switch (name) {
            case "invite":
            case "vip_invite":
            case "recommend_url": {
                int joined = 0;
                for (State.User o : st.users.values()) {
                    joined += o.inviterUid == u.uid ? 1 : 0;
                }
                int opened = 0;
                for (String c : openedInvites(st)) {
                    opened += c.equals(u.inviteCode) ? 1 : 0;
                }
                b.append(p("我的邀请码 " + u.inviteCode)).append(p("已邀请 " + joined + " 人，链接被打开 " + opened + " 次"))
                        .append(a("invite://i.app.example/invite_code=" + u.inviteCode, "邀请好友"))
                        .append(a("addressbook://i.app.example", "邀请通讯录好友"));
                break;
            }
            case "superior_url": {
                State.User inv = st.user(u.inviterUid);
                b.append(p(inv == null ? "暂无推荐人" : "我的推荐人 " + LiveApi.html(inv.nickname)));
                break;
            }
            case "wallet":
            case "coin_url":
                b.append(p("余额 " + u.coin + " " + seed.object("init").get("virtual_coin").getAsString()))
                        .append("<p><button onclick=\"android.recharge_jump()\">充值中心</button></p>");
                for (JsonElement e : seed.list("recharge_rules")) {
                    JsonObject rule = e.getAsJsonObject();
                    for (JsonElement t : seed.list("pay_types")) {
                        JsonObject pay = t.getAsJsonObject();
                        b.append(a("cuckoo://pay?pt_id=" + pay.get("pt_id").getAsString() + "&cr_id=" + rule.get("cr_id").getAsString(),
                                "¥" + rule.get("money").getAsString() + " " + rule.get("coin").getAsString() + rule.get("name").getAsString()
                                        + " " + pay.get("name").getAsString()));
                    }
                }
                break;
            case "live_select_goods":
                for (ShopState.Goods g : ShopState.of(st).sellable(u.uid)) {
                    b.append(a("bogo://selectGoods?gid=" + g.gid + "&title=" + WalletState.enc(g.title), LiveApi.html(g.title)));
                }
                b.append(a("bogo://LiveSelectGoods", "完成"));
                break;
            case "myearnings_url":
            case "earnings_url":
            case "waiting_earning_url":
            case "withdrawal_url":
                b.append(p("可提现收益 " + u.income));
                break;
            case "gift_log_url":
                for (State.GiftLog g : st.giftLogs) {
                    if (g.toUid == u.uid || g.fromUid == u.uid) {
                        State.User o = st.user(g.toUid == u.uid ? g.fromUid : g.toUid);
                        b.append(p((g.toUid == u.uid ? "收到 " : "送给 ") + (o == null ? "" : LiveApi.html(o.nickname)) + " " + g.coin));
                    }
                }
                break;
            default:
                b.append(p(LiveApi.html(u.nickname) + "，余额 " + u.coin));
        }
    }

    private static String p(String text) {
        return "<p>" + text + "</p>";
    }

    private static String a(String href, String text) {
        return "<p><a href=\"" + href + "\">" + text + "</a></p>";
    }
}
