// Part of the backend stand-in (see StubServer): the shop (notes/backend-api.md §6.13) without its
// orders: /api/shop|Shop/* (the shop tab, platform categories and goods, addresses; cityJson is in
// InitApi), /api/Shopmanage/* (opening a shop, its settings, goods and distribution), /api/Shopuser/*
// (favourites, address book, cart) and /api/Shoplive/* (the anchor's live cart). Records: ShopState.
// A shop application waits for review (ShopState.reviewShop), a new or edited good too (reviewGoods).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Registers the shop routes on the Router; every handler shares the State, seed data and ShopState
 * taken once at registration, and rejects bad input by throwing ApiException.fail with the message
 * to show. Catalogue routes filter platform goods by category tree and key, then sort them by
 * price or sales. Opening a shop needs passed real-name certification and leaves the shop pending.
 * A new or edited good goes back to review; it can go on sale only from approved or off shelf with
 * stock left, and taking it off shelf, deleting it or editing it also drops it from live carts.
 * Cart additions merge with an existing line for the same good and spec and check the summed count
 * against that spec's stock, while live-cart changes are allowed only for the anchor who owns the
 * room named by lid.
 */
final class ShopApi implements Area {

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final Seed seed = s.seed();
        final ShopState shop = ShopState.of(st);

        // ------------------------------------------------------------ the shop tab and the platform catalogue

        r.on("/api/shop/get_shop_page", req -> {
            State.User u = req.user();
            ShopState.Shop sh = shop.approvedShop(u.uid);
            JsonObject names = seed.object("marketing_types");
            String type = String.valueOf(u.marketingType);
            return Json.obj("uid", u.uid, "nickname", u.nickname, "headpic", u.headpic, "coin", String.valueOf(u.coin),
                    "income", u.income, "money", sh == null ? 0 : sh.balance, "money_await", sh == null ? 0 : shop.awaiting(sh),
                    "follow_num", String.valueOf(st.follows.countFrom(u.uid)), "fan_num", String.valueOf(st.follows.countTo(u.uid)),
                    "likes_num", String.valueOf(st.likesReceived(u.uid)), "is_shop", u.isShop,
                    "marketing_type", u.marketingType, "marketing_type_name", names.has(type) ? names.get(type).getAsString() : "",
                    "is_realname", WalletState.of(st).certState(u.uid) == WalletState.CERT_PASSED ? 1 : 0,
                    "sid", sh == null ? 0 : sh.sid, "model_id", u.modelId);
        });

        // 200 opens the goods picker when my shop sells something; otherwise the msg is shown.
        r.on("/api/shop/haveGoods", req -> {
            State.User u = req.user();
            ShopState.Shop sh = shop.approvedShop(u.uid);
            if (sh == null) {
                throw ApiException.fail("您还没有店铺，开通店铺后可关联商品");
            }
            if (shop.shopGoods(sh).isEmpty()) {
                throw ApiException.fail("您的店铺还没有在售商品");
            }
            return Json.obj("goods_num", shop.shopGoods(sh).size());
        });

        r.on("/api/shop/platform_type_list", req -> Json.obj("list", seed.list("shop_categories")));

        // Top-level shop categories (no caller).
        r.on("/api/Shop/catList", req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : seed.list("shop_categories")) {
                JsonObject o = e.getAsJsonObject();
                rows.add(Json.obj("sc_id", o.get("sc_id").getAsInt(), "title", o.get("title").getAsString(), "icon", o.get("icon").getAsString()));
            }
            return rows;
        });

        // Platform goods of a category (a top category includes its children), searched by key;
        // orderno 0 newest, 1 price high to low, 2 price low to high, 3 best-selling.
        r.on("/api/shop/platform_children_goods", req -> {
            State.User u = req.userOrNull();
            int pid = req.num("pid", 0);
            LinkedHashSet<Integer> cats = new LinkedHashSet<>();
            for (JsonElement e : seed.list("shop_categories")) {
                JsonObject top = e.getAsJsonObject();
                boolean all = pid == 0 || top.get("sc_id").getAsInt() == pid;
                if (all) {
                    cats.add(top.get("sc_id").getAsInt());
                }
                for (JsonElement c : top.getAsJsonArray("children")) {
                    int id = c.getAsJsonObject().get("sc_id").getAsInt();
                    if (all || id == pid) {
                        cats.add(id);
                    }
                }
            }
            String key = req.str("key").trim();
            List<ShopState.Goods> list = new ArrayList<>();
            for (ShopState.Goods g : shop.goods.values()) {
                if (g.platform && g.onSale() && cats.contains(g.scId) && (key.isEmpty() || g.title.contains(key))) {
                    list.add(0, g);
                }
            }
            sortGoods(shop, list, req.num("orderno", 0));
            List<Object> rows = new ArrayList<>();
            for (ShopState.Goods g : list) {
                rows.add(shop.goodModel(g, u == null ? 0 : u.uid));
            }
            return Shapes.page(rows, req.page());
        });

        // Platform goods a shop may distribute (is_shelves = already in my shop); key searches.
        r.on("/api/shop/platform_goods_list", req -> {
            State.User u = req.user();
            String key = req.str("key").trim();
            List<Object> rows = new ArrayList<>();
            for (ShopState.Goods g : shop.goods.values()) {
                if (g.platform && g.onSale() && (key.isEmpty() || g.title.contains(key))) {
                    rows.add(0, shop.goodsRow(g, u.uid));
                }
            }
            return Shapes.page(rows, req.page());
        });

        r.on("/api/Shop/addressList", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (ShopState.Address a : shop.addressesOf(u.uid)) {
                rows.add(addressRow(shop, a));
            }
            return rows;
        });

        // ------------------------------------------------------------ opening and running a shop

        r.on("/api/Shopmanage/getMOdelList", req -> seed.list("shop_models"));

        // The application (new, or again after a rejection): it waits for review (is_shop 0).
        r.on("/api/Shopmanage/shopApply", req -> {
            State.User u = req.user();
            ShopState.Shop sh = shop.shopOf(u.uid);
            if (sh != null && sh.status == ShopState.SHOP_PENDING) {
                throw ApiException.fail("开店资料审核中，请耐心等待");
            }
            if (sh != null && sh.status == ShopState.SHOP_APPROVED) {
                throw ApiException.fail("您已开通店铺");
            }
            if (WalletState.of(st).certState(u.uid) != WalletState.CERT_PASSED) {
                throw ApiException.fail("请先完成实名认证");
            }
            String title = req.need("title", "请输入店铺名称");
            JsonObject model = seed.find("shop_models", "id", req.str("model_id").trim());
            if (model == null) {
                throw ApiException.fail("请选择店铺类型");
            }
            String province = req.need("province", "请选择所在地区");
            String name = req.need("name", "请输入身份证姓名");
            String idCard = req.need("id_card_number", "请输入身份证号").toUpperCase();
            if (!idCard.matches("\\d{15}|\\d{17}[0-9X]")) {
                throw ApiException.fail("身份证号格式不正确");
            }
            String logo = req.need("logo", "请上传店铺头像");
            String card1 = req.need("id_card1", "请上传身份证正面照");
            String card2 = req.need("id_card2", "请上传身份证反面照");
            if (sh == null) {
                sh = shop.newShop(u.uid);
            }
            sh.title = title;
            sh.modelId = model.get("id").getAsInt();
            sh.province = province;
            sh.city = req.str("city").trim();
            sh.county = req.str("county").trim();
            sh.addressInfo = req.str("address_info").trim();
            sh.name = name;
            sh.idCardNumber = idCard;
            sh.logo = logo;
            sh.idCard1 = card1;
            sh.idCard2 = card2;
            sh.banner = req.str("banner").trim();
            sh.status = ShopState.SHOP_PENDING;
            shop.applyStatus(sh);
            return Ok.msg("资料提交成功，请耐心等待审核", Json.obj("sid", sh.sid, "status", sh.status));
        });

        r.on("/api/Shopmanage/getShopInfo", req -> {
            State.User u = req.user();
            ShopState.Shop sh = shop.shopOf(u.uid);
            if (sh == null) {
                throw ApiException.fail("还未申请开店");
            }
            JsonObject model = seed.find("shop_models", "id", String.valueOf(sh.modelId));
            JsonObject express = seed.find("express", "id", sh.expressId);
            return Json.obj("sid", sh.sid, "title", sh.title, "logo", sh.logo, "banner", sh.banner,
                    "model_id", String.valueOf(sh.modelId), "model_name", model == null ? "" : model.get("name").getAsString(),
                    "status", sh.status, "name", sh.name, "id_card_number", sh.idCardNumber, "id_card1", sh.idCard1, "id_card2", sh.idCard2,
                    "province", sh.province, "city", sh.city, "county", sh.county, "address_info", sh.addressInfo,
                    "express_id", sh.expressId, "express_name", express == null ? "" : express.get("name").getAsString(),
                    "refund_province", sh.refundProvince, "refund_city", sh.refundCity, "refund_county", sh.refundCounty,
                    "refund_address_info", sh.refundAddressInfo,
                    "income", shop.settled(sh, WalletState.todayStart()), "income_total", shop.settled(sh, 0));
        });

        r.on("/api/Shopmanage/settingShop", req -> {
            State.User u = req.user();
            ShopState.Shop sh = myShop(shop, u);
            String title = req.str("title").trim();
            if (req.has("title") && title.isEmpty()) {
                throw ApiException.fail("店铺名称不能为空");
            }
            String expressId = req.str("express_id").trim();
            if (!expressId.isEmpty() && seed.find("express", "id", expressId) == null) {
                throw ApiException.fail("请选择快递公司");
            }
            if (!title.isEmpty()) {
                sh.title = title;
            }
            if (!req.str("logo").trim().isEmpty()) {
                sh.logo = req.str("logo").trim();
            }
            if (!expressId.isEmpty()) {
                sh.expressId = expressId;
            }
            if (req.has("province")) {
                sh.province = req.str("province").trim();
                sh.city = req.str("city").trim();
                sh.county = req.str("county").trim();
            }
            if (req.has("address_info")) {
                sh.addressInfo = req.str("address_info").trim();
            }
            if (req.has("refund_province")) {
                sh.refundProvince = req.str("refund_province").trim();
                sh.refundCity = req.str("refund_city").trim();
                sh.refundCounty = req.str("refund_county").trim();
            }
            if (req.has("refund_address_info")) {
                sh.refundAddressInfo = req.str("refund_address_info").trim();
            }
            return Ok.msg("保存成功", Json.obj("sid", sh.sid));
        });

        // A shop page with the goods it sells ("" = mine).
        r.on("/api/Shopmanage/get_other_shop_info", req -> {
            State.User u = req.userOrNull();
            String sidText = req.str("sid").trim();
            ShopState.Shop sh;
            if (sidText.isEmpty() || "0".equals(sidText)) {
                sh = u == null ? null : shop.shopOf(u.uid);
            } else {
                sh = shop.shops.get(req.num("sid", -1));
            }
            if (sh == null || (!sh.platform && sh.status != ShopState.SHOP_APPROVED && (u == null || u.uid != sh.uid))) {
                throw ApiException.fail("店铺不存在");
            }
            List<ShopState.Goods> list = shop.shopGoods(sh);
            List<Object> rows = new ArrayList<>();
            for (ShopState.Goods g : list) {
                rows.add(shop.goodsRow(g, u == null ? 0 : u.uid));
            }
            return Json.obj("shop_info", Json.obj("sid", String.valueOf(sh.sid), "uid", String.valueOf(sh.uid), "title", sh.title,
                    "logo", sh.logo, "city", sh.city, "goods_num", String.valueOf(list.size()), "model_id", String.valueOf(sh.modelId)),
                    "list", Shapes.page(rows, req.page()));
        });

        // My goods: status 0 all, 11 on sale, 22 off shelf, 2 rejected or sold out.
        r.on("/api/Shopmanage/getGoodsList", req -> {
            State.User u = req.user();
            int status = req.num("status", 0);
            List<Object> rows = new ArrayList<>();
            ShopState.Shop sh = shop.shopOf(u.uid);
            if (sh != null) {
                for (ShopState.Goods g : shop.goods.values()) {
                    if (g.sid != sh.sid || g.deleted) {
                        continue;
                    }
                    boolean in = status == 0
                            || (status == ShopState.GOODS_ON_SALE && g.status == ShopState.GOODS_ON_SALE)
                            || (status == ShopState.GOODS_OFF_SHELF && g.status == ShopState.GOODS_OFF_SHELF)
                            || (status == ShopState.GOODS_REJECTED && (g.status == ShopState.GOODS_REJECTED
                            || (g.status == ShopState.GOODS_ON_SALE && g.stock() == 0)));
                    if (in) {
                        rows.add(0, shop.goodModel(g, u.uid));
                    }
                }
                if (status == 0 || status == ShopState.GOODS_ON_SALE) {
                    for (Integer gid : shop.distributedBy(u.uid)) {
                        ShopState.Goods g = shop.goods.get(gid);
                        if (g != null && g.onSale()) {
                            rows.add(0, shop.goodModel(g, u.uid));
                        }
                    }
                }
            }
            return Shapes.page(rows, req.page());
        });

        // 11 on sale (from approved or off shelf), 22 off shelf, 33 delete (not while on sale).
        r.on("/api/Shopmanage/goodsStatus", req -> {
            State.User u = req.user();
            ShopState.Goods g = myGoods(shop, u, req.str("gid"));
            int status = req.num("status", -1);
            if (status == ShopState.GOODS_ON_SALE) {
                if (g.status != ShopState.GOODS_APPROVED && g.status != ShopState.GOODS_OFF_SHELF) {
                    throw ApiException.fail(g.status == ShopState.GOODS_ON_SALE ? "商品已在售" : "商品审核通过后才能上架");
                }
                if (g.stock() <= 0) {
                    throw ApiException.fail("库存不足，无法上架");
                }
                g.status = ShopState.GOODS_ON_SALE;
                return Ok.msg("已上架", Json.obj("gid", g.gid, "status", g.status));
            }
            if (status == ShopState.GOODS_OFF_SHELF) {
                if (g.status != ShopState.GOODS_ON_SALE) {
                    throw ApiException.fail("商品未在售");
                }
                g.status = ShopState.GOODS_OFF_SHELF;
                shop.dropFromLiveCarts(g.gid);
                return Ok.msg("已下架", Json.obj("gid", g.gid, "status", g.status));
            }
            if (status == 33) {
                if (g.status == ShopState.GOODS_ON_SALE) {
                    throw ApiException.fail("请先下架商品");
                }
                g.deleted = true;
                shop.dropFromLiveCarts(g.gid);
                return Ok.msg("已删除", Json.obj("gid", g.gid));
            }
            throw ApiException.fail("不支持的操作");
        });

        r.on("/api/Shopmanage/goodsDistribution", req -> {
            State.User u = req.user();
            myShop(shop, u);
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || !g.platform || !g.onSale()) {
                throw ApiException.fail("该商品不能推荐");
            }
            if (!shop.distributedBy(u.uid).add(g.gid)) {
                throw ApiException.fail("商品已在店铺中");
            }
            return Ok.msg("已添加到店铺", Json.obj("gid", g.gid, "is_shelves", 1));
        });

        r.on("/api/Shopmanage/cancelDistribution", req -> {
            State.User u = req.user();
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || !shop.distributedBy(u.uid).remove(g.gid)) {
                throw ApiException.fail("商品不在店铺中");
            }
            shop.liveCartIds(u.uid).remove(g.gid);
            return Ok.msg("已取消推荐", Json.obj("gid", g.gid, "is_shelves", 0));
        });

        r.on("/api/Shopmanage/goodsAdd", req -> {
            State.User u = req.user();
            ShopState.Shop sh = myShop(shop, u);
            if (sh.modelId == 4) {
                throw ApiException.fail("推荐店铺只能推荐平台商品");
            }
            ShopState.Goods g = new ShopState.Goods();
            fillGoods(g, req);
            g.sid = sh.sid;
            g.uid = u.uid;
            g.modelId = sh.modelId;
            g.status = ShopState.GOODS_REVIEW;
            g.addtime = State.nowSec();
            g.gid = shop.nextGid();
            shop.goods.put(g.gid, g);
            return Ok.msg("发布成功，请等待审核", Json.obj("gid", g.gid, "status", g.status));
        });

        // An edited good is reviewed again (and leaves the shelves and live carts until then).
        r.on("/api/Shopmanage/editDoods", req -> {
            State.User u = req.user();
            ShopState.Goods g = myGoods(shop, u, req.str("gid"));
            fillGoods(g, req);
            g.status = ShopState.GOODS_REVIEW;
            shop.dropFromLiveCarts(g.gid);
            return Ok.msg("修改成功，请等待审核", Json.obj("gid", g.gid, "status", g.status));
        });

        r.on("/api/Shopmanage/getGoodsInfo", req -> {
            State.User u = req.userOrNull();
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || g.deleted) {
                throw ApiException.fail("商品不存在");
            }
            boolean owner = u != null && u.uid == g.uid;
            if (!g.onSale() && !owner) {
                throw ApiException.fail("商品已下架");
            }
            ShopState.Shop sh = shop.shops.get(g.sid);
            List<Object> attr = new ArrayList<>();
            for (ShopState.Spec sp : g.attr) {
                attr.add(Json.obj("name", sp.name, "price", sp.price, "stock", String.valueOf(sp.stock)));
            }
            List<Object> others = new ArrayList<>();
            if (sh != null) {
                for (ShopState.Goods x : shop.shopGoods(sh)) {
                    if (x.gid != g.gid && others.size() < 6) {
                        others.add(Json.obj("gid", String.valueOf(x.gid), "title", x.title, "icon", x.icon(), "price", x.price()));
                    }
                }
            }
            LinkedHashSet<Integer> fav = u == null ? null : shop.favorites.get(u.uid);
            return Json.obj("gid", String.valueOf(g.gid), "uid", String.valueOf(g.uid), "sid", String.valueOf(g.sid),
                    "title", g.title, "icon", g.icon(), "images", g.images, "info_images", g.infoImages, "info", g.info,
                    "detail", g.detail, "price", g.price(), "count", String.valueOf(shop.sales(g, 0)),
                    "stock_total", String.valueOf(g.stock()), "month_sales", String.valueOf(shop.monthSales(g)),
                    "free_shipping", g.freeShipping, "attr", attr, "status", g.status,
                    "is_favorite", fav != null && fav.contains(g.gid) ? 1 : 0, "is_distribution", g.platform ? 1 : 0,
                    "model_id", String.valueOf(g.modelId), "link_url", "http://live.app.example/h5/goods?gid=" + g.gid,
                    "address", g.address, "latitude", g.latitude, "longitude", g.longitude,
                    "shop_info", Json.obj("sid", String.valueOf(g.sid), "title", sh == null ? "" : sh.title, "logo", sh == null ? "" : sh.logo),
                    "shop_goods_list", others);
        });

        // ------------------------------------------------------------ favourites, addresses, cart

        r.on("/api/Shopuser/getMyFavorite", req -> {
            State.User u = req.user();
            String model = req.str("model_id").trim();
            List<Object> rows = new ArrayList<>();
            LinkedHashSet<Integer> fav = shop.favorites.get(u.uid);
            if (fav != null) {
                for (Integer gid : fav) {
                    ShopState.Goods g = shop.goods.get(gid);
                    if (g != null && !g.deleted && (model.isEmpty() || "0".equals(model) || model.equals(String.valueOf(g.modelId)))) {
                        rows.add(0, Json.obj("gid", String.valueOf(g.gid), "title", g.title, "icon", g.icon(), "price", g.price(),
                                "count", String.valueOf(shop.sales(g, 0)), "model_id", String.valueOf(g.modelId), "status", g.status));
                    }
                }
            }
            return Shapes.page(rows, req.page());
        });

        // Toggles the favourite (the app flips is_favorite itself).
        r.on("/api/Shopuser/addFavorite", req -> {
            State.User u = req.user();
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || g.deleted) {
                throw ApiException.fail("商品不存在");
            }
            LinkedHashSet<Integer> fav = shop.favorites.get(u.uid);
            if (fav == null) {
                fav = new LinkedHashSet<>();
                shop.favorites.put(u.uid, fav);
            }
            boolean added = fav.add(g.gid);
            if (!added) {
                fav.remove(g.gid);
            }
            return Ok.msg(added ? "收藏成功" : "已取消收藏", Json.obj("gid", g.gid, "is_favorite", added ? 1 : 0));
        });

        r.on("/api/Shopuser/addressAddNew", req -> {
            State.User u = req.user();
            ShopState.Address a = new ShopState.Address();
            a.uid = u.uid;
            fillAddress(a, req);
            shop.saveAddress(a, req.num("status", 0) == 1);
            return Ok.msg("添加成功", addressRow(shop, a));
        });

        r.on("/api/Shopuser/addressEditNew", req -> {
            State.User u = req.user();
            ShopState.Address a = myAddress(shop, u, req.num("id", 0));
            fillAddress(a, req);
            shop.saveAddress(a, req.num("status", a.status) == 1);
            return Ok.msg("保存成功", addressRow(shop, a));
        });

        r.on("/api/Shopuser/addressDelNew", req -> {
            State.User u = req.user();
            ShopState.Address a = myAddress(shop, u, req.num("id", 0));
            shop.deleteAddress(a);
            return Ok.msg("已删除", Json.obj("sa_id", a.saId));
        });

        // My cart grouped by shop: [{sid, title, logo, cart_list:[...], mark:{sid, user_remark}}].
        r.on("/api/shopuser/getShopCartList", req -> {
            State.User u = req.user();
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            List<ShopState.CartItem> items = new ArrayList<>();
            for (ShopState.CartItem c : shop.cart.values()) {
                if (c.uid == u.uid) {
                    items.add(0, c);
                }
            }
            for (ShopState.CartItem c : items) {
                ShopState.Goods g = shop.goods.get(c.gid);
                if (g == null || g.deleted) {
                    continue;
                }
                ShopState.Shop sh = shop.shops.get(g.sid);
                Map<String, Object> group = groups.get(g.sid);
                if (group == null) {
                    group = Json.obj("sid", String.valueOf(g.sid), "title", sh == null ? "" : sh.title, "logo", sh == null ? "" : sh.logo,
                            "cart_list", new ArrayList<Object>(), "mark", Json.obj("sid", String.valueOf(g.sid), "user_remark", ""));
                    groups.put(g.sid, group);
                }
                ShopState.Spec sp = c.spec < g.attr.size() ? g.attr.get(c.spec) : null;
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) group.get("cart_list");
                list.add(Json.obj("id", String.valueOf(c.id), "gid", String.valueOf(g.gid), "sa_id", String.valueOf(c.spec),
                        "attr_name", sp == null ? "" : sp.name, "num", c.num, "title", g.title, "icon", g.icon(),
                        "price", sp == null ? g.price() : sp.price, "stock", sp == null ? 0 : sp.stock, "is_sale", g.onSale() ? 1 : 0,
                        "free_shipping", g.freeShipping, "distribution_uid", c.distributionUid, "share_uid", c.shareUid));
            }
            return new ArrayList<Object>(groups.values());
        });

        // sa_id here is the spec index (the app's name for it).
        r.on("/api/shopuser/addCart", req -> {
            State.User u = req.user();
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || !g.onSale()) {
                throw ApiException.fail("商品已下架");
            }
            if (g.uid == u.uid) {
                throw ApiException.fail("不能购买自己的商品");
            }
            int spec = Math.max(0, req.num("sa_id", 0));
            if (spec >= g.attr.size()) {
                throw ApiException.fail("请选择规格");
            }
            int num = req.num("num", 1);
            if (num < 1) {
                throw ApiException.fail("数量不正确");
            }
            ShopState.CartItem item = null;
            for (ShopState.CartItem c : shop.cart.values()) {
                if (c.uid == u.uid && c.gid == g.gid && c.spec == spec) {
                    item = c;
                }
            }
            int total = num + (item == null ? 0 : item.num);
            if (total > g.attr.get(spec).stock) {
                throw ApiException.fail("库存不足");
            }
            if (item == null) {
                item = new ShopState.CartItem();
                item.id = shop.nextCartId();
                item.uid = u.uid;
                item.gid = g.gid;
                item.spec = spec;
                item.addtime = State.nowSec();
                shop.cart.put(item.id, item);
            }
            item.num = total;
            item.distributionUid = req.str("distribution_uid").trim();
            item.shareUid = req.str("share_uid").trim();
            return Ok.msg("已加入购物车", Json.obj("id", item.id, "num", item.num));
        });

        r.on("/api/shopuser/numCart", req -> {
            State.User u = req.user();
            ShopState.CartItem c = shop.cart.get(req.num("id", 0));
            if (c == null || c.uid != u.uid) {
                throw ApiException.fail("购物车商品不存在");
            }
            int num = req.num("num", 0);
            if (num < 1) {
                throw ApiException.fail("数量不正确");
            }
            ShopState.Goods g = shop.goods.get(c.gid);
            if (g != null && c.spec < g.attr.size() && num > g.attr.get(c.spec).stock) {
                throw ApiException.fail("库存不足");
            }
            c.num = num;
            return Json.obj("id", c.id, "num", c.num);
        });

        // id: one cart id or several, comma-separated.
        r.on("/api/shopuser/delCart", req -> {
            State.User u = req.user();
            List<ShopState.CartItem> gone = new ArrayList<>();
            for (String id : req.need("id", "请选择商品").split(",")) {
                ShopState.CartItem c = shop.cart.get(parse(id));
                if (c == null || c.uid != u.uid) {
                    throw ApiException.fail("购物车商品不存在");
                }
                gone.add(c);
            }
            for (ShopState.CartItem c : gone) {
                shop.cart.remove(c.id);
            }
            return Ok.msg("已删除", Json.obj("count", gone.size()));
        });

        // ------------------------------------------------------------ the anchor's live cart

        // My goods that may go on the live cart (is_live_shop = already there).
        r.on("/api/Shoplive/getGoodsList", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (ShopState.Goods g : shop.sellable(u.uid)) {
                rows.add(shop.goodModel(g, u.uid));
            }
            return Shapes.page(rows, req.page());
        });

        // The live cart of the room lid, or mine when lid is "".
        r.on("/api/Shoplive/liveGoodsList", req -> {
            State.User u = req.user();
            int owner = cartOwner(st, u, req.str("lid"));
            List<Object> rows = new ArrayList<>();
            for (ShopState.Goods g : shop.liveCartOf(owner)) {
                rows.add(shop.goodModel(g, owner));
            }
            return Shapes.page(rows, req.page());
        });

        r.on("/api/Shoplive/addGoods", req -> {
            State.User u = req.user();
            if (cartOwner(st, u, req.str("lid")) != u.uid) {
                throw ApiException.fail("只有主播可以添加商品");
            }
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || !shop.sellable(u.uid).contains(g)) {
                throw ApiException.fail("只能添加店铺在售的商品");
            }
            if (!shop.liveCartIds(u.uid).add(g.gid)) {
                throw ApiException.fail("商品已在购物车中");
            }
            return Ok.msg("添加成功", Json.obj("gid", g.gid, "total", shop.liveCartOf(u.uid).size()));
        });

        r.on("/api/Shoplive/delLiveGoods", req -> {
            State.User u = req.user();
            if (cartOwner(st, u, req.str("lid")) != u.uid) {
                throw ApiException.fail("只有主播可以移除商品");
            }
            ShopState.Goods g = shop.goods(req.str("gid"));
            if (g == null || !shop.liveCartIds(u.uid).remove(g.gid)) {
                throw ApiException.fail("商品不在购物车中");
            }
            return Ok.msg("已移除", Json.obj("gid", g.gid, "total", shop.liveCartOf(u.uid).size()));
        });
    }

    // ---------------------------------------------------------------- helpers

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The anchor whose live cart lid means ("" = the caller). */
    static int cartOwner(State st, State.User u, String lid) {
        if (lid == null || lid.trim().isEmpty() || "0".equals(lid.trim())) {
            return u.uid;
        }
        LiveState.Room room = LiveState.of(st).room(lid);
        if (room == null) {
            throw ApiException.fail("直播间不存在");
        }
        return room.uid;
    }

    static ShopState.Shop myShop(ShopState shop, State.User u) {
        ShopState.Shop sh = shop.approvedShop(u.uid);
        if (sh == null) {
            throw ApiException.fail("还未拥有商铺");
        }
        return sh;
    }

    static ShopState.Goods myGoods(ShopState shop, State.User u, String gid) {
        ShopState.Goods g = shop.goods(gid);
        if (g == null || g.deleted || g.platform || g.uid != u.uid) {
            throw ApiException.fail("商品不存在");
        }
        return g;
    }

    static ShopState.Address myAddress(ShopState shop, State.User u, int id) {
        ShopState.Address a = shop.addresses.get(id);
        if (a == null || a.uid != u.uid) {
            throw ApiException.fail("地址不存在");
        }
        return a;
    }

    static void fillAddress(ShopState.Address a, Req req) {
        String name = req.need("name", "请输入收货人姓名");
        String tel = req.need("tel", "请输入联系电话");
        if (!LoginApi.TEL.matcher(tel).matches()) {
            throw ApiException.fail("手机号格式不正确");
        }
        String address = req.need("address", "请输入详细地址");
        a.name = name;
        a.tel = tel;
        a.province = req.str("province").trim();
        a.city = req.str("city").trim();
        a.county = req.str("county").trim();
        a.address = address;
        a.remark = req.str("remark").trim();
    }

    static Map<String, Object> addressRow(ShopState shop, ShopState.Address a) {
        return Json.obj("sa_id", a.saId, "id", a.saId, "name", a.name, "tel", a.tel, "status", a.status,
                "province", a.province, "city", a.city, "county", a.county, "address", a.address, "remark", a.remark,
                "fullAddress", shop.fullAddress(a));
    }

    /** Reads a good's form (goodsAdd / editDoods) into g, checking it. */
    static void fillGoods(ShopState.Goods g, Req req) {
        String title = req.need("title", "请输入商品名称");
        String images = req.str("images");
        boolean anyImage = false;
        for (String u : images.split(",")) {
            anyImage |= !u.trim().isEmpty() && !"null".equals(u.trim());
        }
        if (!anyImage) {
            throw ApiException.fail("请上传商品主图");
        }
        JsonArray attr;
        try {
            attr = Json.parse(req.need("attr", "请添加商品规格")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiException.fail("商品规格格式不正确");
        }
        ShopState.Goods probe = new ShopState.Goods();
        try {
            ShopState.setAttr(probe, attr);
        } catch (RuntimeException e) {
            throw ApiException.fail("商品规格格式不正确");
        }
        if (probe.attr.isEmpty()) {
            throw ApiException.fail("请添加商品规格");
        }
        for (ShopState.Spec sp : probe.attr) {
            if (sp.name.isEmpty()) {
                throw ApiException.fail("规格名称不可为空");
            }
            if (sp.price <= 0) {
                throw ApiException.fail("价格不合法");
            }
            if (sp.stock < 0) {
                throw ApiException.fail("库存不可为负");
            }
        }
        int shipping = 0;
        String fs = req.str("free_shipping").replace("¥", "").trim();
        if (!fs.isEmpty()) {
            int c = WalletState.cents(fs);
            if (c < 0) {
                throw ApiException.fail("运费不正确");
            }
            shipping = (int) Math.round(c / 100.0);
        }
        g.title = title;
        g.images = images.replace("null", "");
        g.infoImages = req.str("info_images").trim();
        g.info = req.str("info").trim();
        g.detail = req.str("detail");
        g.freeShipping = shipping;
        g.attr.clear();
        g.attr.addAll(probe.attr);
        g.longitude = req.str("longitude").trim();
        g.latitude = req.str("latitude").trim();
        g.address = req.str("address").trim();
    }

    static void sortGoods(ShopState shop, List<ShopState.Goods> list, int orderno) {
        if (orderno == 1) {
            list.sort((a, b) -> b.price() - a.price());
        } else if (orderno == 2) {
            list.sort((a, b) -> a.price() - b.price());
        } else if (orderno == 3) {
            list.sort((a, b) -> shop.sales(b, 0) - shop.sales(a, 0));
        }
    }
}
