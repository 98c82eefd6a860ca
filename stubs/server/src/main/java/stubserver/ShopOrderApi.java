// Part of the backend stand-in (see StubServer): shop orders (notes/backend-api.md §6.13): /api/Shoppay/*
// (pay types, placing and paying orders), /api/Shoporder/* (the seller's side, couriers) and
// /api/Userorder/* (the buyer's side, refund reasons). An order is created unpaid with its pay order
// (WalletState); Alipay / WeChat never report back here, so only WalletState.markPaid pays it.
// Status codes: ShopState.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ShopOrderApi implements Area {

    /** One line of a new order. */
    private static final class Line {
        ShopState.Goods g;
        int spec;
        int num;
        String distributionUid = "";
        String shareUid = "";
        ShopState.CartItem cart;
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();
        final Seed seed = s.seed();
        final ShopState shop = ShopState.of(st);
        final WalletState w = WalletState.of(st);

        r.on("/api/Shoppay/payType", req -> {
            req.user();
            return seed.list("pay_types");
        });

        // Buy now (gid, attrs_id = spec index, number) or from the cart (shop_cart_id "1,2"): one order per
        // line, unpaid, stock taken; the reply starts the payment of all of them.
        r.on("/api/Shoppay/orderAddNew", req -> {
            State.User u = req.user();
            int ptId = req.num("pt_id", 0);
            String kind = w.moneyPayKind(ptId);
            ShopState.Address addr = shop.addresses.get(req.num("sa_id", 0));
            if (addr == null || addr.uid != u.uid) {
                throw ApiException.fail("请添加收货地址");
            }
            List<Line> lines = new ArrayList<>();
            String gid = req.str("gid").trim();
            String cartIds = req.str("shop_cart_id").trim();
            if (!gid.isEmpty()) {
                Line l = new Line();
                l.g = shop.goods(gid);
                l.spec = Math.max(0, req.num("attrs_id", 0));
                l.num = req.num("number", 1);
                l.distributionUid = req.str("distribution_uid").trim();
                l.shareUid = req.str("share_uid").trim();
                lines.add(l);
            } else if (!cartIds.isEmpty()) {
                for (String id : cartIds.split(",")) {
                    ShopState.CartItem c = shop.cart.get(ShopApi.parse(id));
                    if (c == null || c.uid != u.uid) {
                        throw ApiException.fail("购物车商品不存在");
                    }
                    Line l = new Line();
                    l.g = shop.goods.get(c.gid);
                    l.spec = c.spec;
                    l.num = c.num;
                    l.distributionUid = c.distributionUid;
                    l.shareUid = c.shareUid;
                    l.cart = c;
                    lines.add(l);
                }
            } else {
                throw ApiException.fail("请选择商品");
            }
            for (Line l : lines) {
                if (l.g == null || !l.g.onSale()) {
                    throw ApiException.fail("商品已下架");
                }
                if (l.g.uid == u.uid) {
                    throw ApiException.fail("不能购买自己的商品");
                }
                if (l.spec >= l.g.attr.size()) {
                    throw ApiException.fail("请选择规格");
                }
                if (l.num < 1) {
                    throw ApiException.fail("购买数量不正确");
                }
                int need = 0;
                for (Line x : lines) {
                    if (x.g == l.g && x.spec == l.spec) {
                        need += x.num;
                    }
                }
                if (need > l.g.attr.get(l.spec).stock) {
                    throw ApiException.fail("库存不足：" + l.g.title);
                }
            }
            JsonArray marks = remarks(req.str("user_remark"));
            int lid = req.num("shop_type", 1) == 0 ? Math.max(0, req.num("lid", 0)) : 0;
            WalletState.PayOrder p = w.newOrder(u, WalletState.SHOP, ptId, kind, 0);
            for (Line l : lines) {
                ShopState.Spec sp = l.g.attr.get(l.spec);
                ShopState.Order o = shop.newOrder();
                o.buyerUid = u.uid;
                o.sellerUid = l.g.uid;
                o.sid = l.g.sid;
                o.gid = l.g.gid;
                o.modelId = l.g.modelId;
                o.spec = l.spec;
                o.attrName = sp.name;
                o.goodsTitle = l.g.title;
                o.goodsIcon = l.g.icon();
                o.number = l.num;
                o.price = sp.price;
                o.freeShipping = l.g.freeShipping;
                o.money = sp.price * l.num + l.g.freeShipping * 100;
                o.name = addr.name;
                o.tel = addr.tel;
                o.address = shop.fullAddress(addr);
                o.userRemark = remarkFor(marks, l.g.sid);
                o.lid = lid;
                o.distributionUid = l.distributionUid;
                o.shareUid = l.shareUid;
                sp.stock -= l.num;
                if (l.cart != null) {
                    shop.cart.remove(l.cart.id);
                }
                p.soIds.add(o.soId);
                p.moneyCents += o.money;
            }
            return w.payReply(p, lines.get(0).g.title);
        });

        // Pays one unpaid order of mine again (a new payment).
        r.on("/api/Shoppay/doPayNew", req -> {
            State.User u = req.user();
            ShopState.Order o = shop.order(req.num("so_id", 0));
            if (o == null || o.buyerUid != u.uid) {
                throw ApiException.fail("订单不存在");
            }
            if (o.status != ShopState.UNPAID) {
                throw ApiException.fail("订单无需支付");
            }
            int ptId = req.num("pt_id", 0);
            WalletState.PayOrder p = w.newOrder(u, WalletState.SHOP, ptId, w.moneyPayKind(ptId), o.money);
            p.soIds.add(o.soId);
            return w.payReply(p, o.goodsTitle);
        });

        // ------------------------------------------------------------ seller

        r.on("/api/shoporder/shopOrderList", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (ShopState.Order o : shop.orders.values()) {
                if (o.sellerUid == u.uid && o.sellerUid != 0 && !o.sellerDeleted && matches(o, req.num("status", 22), "")) {
                    rows.add(0, shop.orderInfo(o));
                }
            }
            return Shapes.page(rows, req.page());
        });

        // type 1 = the seller's view, 2 = the buyer's.
        r.on("/api/Shoporder/getOrderInfo", req -> {
            State.User u = req.user();
            ShopState.Order o = shop.order(req.num("so_id", 0));
            boolean seller = req.num("type", 2) == 1;
            if (o == null || (seller ? o.sellerUid != u.uid : o.buyerUid != u.uid)) {
                throw ApiException.fail("订单不存在");
            }
            return shop.orderInfo(o);
        });

        // 2 ship (express_name = courier id, express_number), 4 cancel, 6 delete, 12 refund,
        // 14 refuse the refund, 3 a ticket / stay was used.
        r.on("/api/Shoporder/requestOrderStatus", req -> {
            State.User u = req.user();
            ShopState.Order o = shop.order(req.num("so_id", 0));
            if (o == null || o.sellerUid != u.uid || o.sellerUid == 0) {
                throw ApiException.fail("订单不存在");
            }
            int to = req.num("status", -1);
            if (!req.str("shop_remark").trim().isEmpty()) {
                o.shopRemark = req.str("shop_remark").trim();
            }
            switch (to) {
                case ShopState.SHIPPED: {
                    if (o.modelId != 1) {
                        throw ApiException.fail("该订单无需发货");
                    }
                    if ((o.status != ShopState.PAID && o.status != ShopState.REFUND_REFUSED) || o.shipTime > 0) {
                        throw ApiException.fail("当前订单状态不能发货");
                    }
                    JsonObject express = seed.find("express", "id", req.str("express_name").trim());
                    if (express == null) {
                        throw ApiException.fail("请选择快递公司");
                    }
                    String number = req.need("express_number", "请填写快递单号");
                    o.expressId = express.get("id").getAsString();
                    o.expressName = express.get("name").getAsString();
                    o.expressNumber = number;
                    o.shipTime = State.nowSec();
                    o.status = ShopState.SHIPPED;
                    return Ok.msg("发货成功", shop.orderInfo(o));
                }
                case ShopState.CANCELLED: {
                    boolean unused = o.modelId != 1 && o.status == ShopState.SHIPPED;
                    if (o.status != ShopState.UNPAID && o.status != ShopState.PAID && !unused) {
                        throw ApiException.fail("当前订单状态不能取消");
                    }
                    o.status = ShopState.CANCELLED;
                    shop.restock(o);
                    return Ok.msg("订单已取消", shop.orderInfo(o));
                }
                case 6: {
                    if (o.status != ShopState.CANCELLED && o.status != ShopState.DONE && o.status != ShopState.REFUNDED) {
                        throw ApiException.fail("当前订单不能删除");
                    }
                    o.sellerDeleted = true;
                    return Ok.msg("订单已删除", Json.obj("so_id", String.valueOf(o.soId)));
                }
                case ShopState.REFUNDED: {
                    if (o.status != ShopState.REFUND_ASKED && o.status != ShopState.RETURN_ASKED) {
                        throw ApiException.fail("买家没有申请退款");
                    }
                    o.status = ShopState.REFUNDED;
                    shop.restock(o);
                    return Ok.msg("已同意退款", shop.orderInfo(o));
                }
                case ShopState.REFUND_REFUSED: {
                    if (o.status != ShopState.REFUND_ASKED && o.status != ShopState.RETURN_ASKED) {
                        throw ApiException.fail("买家没有申请退款");
                    }
                    o.status = o.status == ShopState.REFUND_ASKED ? ShopState.REFUND_REFUSED : ShopState.RETURN_REFUSED;
                    return Ok.msg("已拒绝退款", shop.orderInfo(o));
                }
                case ShopState.DONE: {
                    if (o.modelId == 1 || o.status != ShopState.SHIPPED) {
                        throw ApiException.fail("当前订单状态不能确认使用");
                    }
                    shop.complete(o);
                    return Ok.msg("已确认使用", shop.orderInfo(o));
                }
                default:
                    throw ApiException.fail("不支持的操作");
            }
        });

        r.on("/api/Shoporder/getRefundInfo", req -> {
            State.User u = req.user();
            ShopState.Order o = shop.order(req.num("so_id", 0));
            if (o == null || (o.buyerUid != u.uid && o.sellerUid != u.uid)) {
                throw ApiException.fail("订单不存在");
            }
            return Json.obj("so_id", String.valueOf(o.soId), "order_id", o.orderId, "status", o.status,
                    "goods_icon", o.goodsIcon, "goods_title", o.goodsTitle, "attr_name", o.attrName,
                    "money", o.money, "number", String.valueOf(o.number), "tel", o.tel, "reason", o.refundReason,
                    "reason_id", o.refundReasonId, "content", o.refundContent, "refund_img", o.refundImg,
                    "time_format", o.refundTime == 0 ? "" : State.date(o.refundTime));
        });

        r.on("/api/shoporder/getExpressList", req -> {
            req.user();
            return seed.list("express");
        });

        // ------------------------------------------------------------ buyer

        r.on("/api/userorder/userOrderList", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (ShopState.Order o : shop.orders.values()) {
                if (o.buyerUid == u.uid && !o.buyerDeleted && matches(o, req.num("status", 22), req.str("model_id").trim())) {
                    rows.add(0, shop.orderInfo(o));
                }
            }
            return Shapes.page(rows, req.page());
        });

        // 4 cancel (unpaid), 3 confirm receipt, 5 delete, 11 ask a refund (paid, not shipped),
        // 17 ask a refund after shipping (or of an unused ticket) with reason, content and proof images.
        r.on("/api/Userorder/changeOrderStatus", req -> {
            State.User u = req.user();
            ShopState.Order o = shop.order(req.num("so_id", 0));
            if (o == null || o.buyerUid != u.uid) {
                throw ApiException.fail("订单不存在");
            }
            int to = req.num("status", -1);
            switch (to) {
                case ShopState.CANCELLED: {
                    if (o.status != ShopState.UNPAID) {
                        throw ApiException.fail("已付款的订单请申请退款");
                    }
                    o.status = ShopState.CANCELLED;
                    shop.restock(o);
                    return Ok.msg("订单已取消", shop.orderInfo(o));
                }
                case ShopState.DONE: {
                    boolean shipped = o.modelId == 1 && o.shipTime > 0 && (o.status == ShopState.SHIPPED
                            || o.status == ShopState.REFUND_REFUSED || o.status == ShopState.RETURN_REFUSED);
                    if (!shipped) {
                        throw ApiException.fail("当前订单状态不能确认收货");
                    }
                    shop.complete(o);
                    return Ok.msg("已确认收货", shop.orderInfo(o));
                }
                case 5: {
                    if (o.status != ShopState.CANCELLED && o.status != ShopState.DONE && o.status != ShopState.REFUNDED) {
                        throw ApiException.fail("当前订单不能删除");
                    }
                    o.buyerDeleted = true;
                    return Ok.msg("订单已删除", Json.obj("so_id", String.valueOf(o.soId)));
                }
                case ShopState.REFUND_ASKED:
                case ShopState.RETURN_ASKED: {
                    boolean beforeShipping = o.shipTime == 0 && (o.status == ShopState.PAID || o.status == ShopState.REFUND_REFUSED);
                    boolean afterShipping = o.status == ShopState.SHIPPED || o.status == ShopState.RETURN_REFUSED
                            || (o.status == ShopState.REFUND_REFUSED && o.shipTime > 0);
                    if (to == ShopState.REFUND_ASKED ? !beforeShipping : !afterShipping) {
                        throw ApiException.fail("当前订单状态不能申请退款");
                    }
                    String reason = req.str("reason").trim();
                    JsonObject byId = seed.find("refund_reasons", "id", req.str("reason_id").trim());
                    if (reason.isEmpty() && byId != null) {
                        reason = byId.get("reason_name").getAsString();
                    }
                    if (reason.isEmpty()) {
                        throw ApiException.fail("请选择退款原因");
                    }
                    o.refundReason = reason;
                    o.refundReasonId = req.str("reason_id").trim();
                    o.refundContent = req.str("content").trim();
                    o.refundImg = req.str("refund_img").trim();
                    o.refundTime = State.nowSec();
                    o.status = to;
                    return Ok.msg("退款申请已提交", shop.orderInfo(o));
                }
                default:
                    throw ApiException.fail("不支持的操作");
            }
        });

        r.on("/api/userorder/getReasonRefund", req -> {
            req.user();
            return seed.list("refund_reasons");
        });
    }

    /** status 22 = all, 11 = every refund state (over 10), else that status; model_id "" / "0" = any. */
    static boolean matches(ShopState.Order o, int status, String modelId) {
        boolean s = status == 22 || (status == 11 ? o.status > 10 : o.status == status);
        return s && (modelId.isEmpty() || "0".equals(modelId) || modelId.equals(String.valueOf(o.modelId)));
    }

    /** The user_remark JSON array ([{user_remark, sid?}]); anything else is read as one remark for all. */
    static JsonArray remarks(String text) {
        JsonArray a = new JsonArray();
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) {
            return a;
        }
        try {
            JsonElement e = Json.parse(t);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // plain text
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_remark", t);
        a.add(o);
        return a;
    }

    /** The remark for a shop: the mark with its sid, else the first mark without a sid. */
    static String remarkFor(JsonArray marks, int sid) {
        String any = "";
        for (JsonElement e : marks) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("user_remark")) {
                continue;
            }
            JsonObject m = e.getAsJsonObject();
            String remark = m.get("user_remark").getAsString();
            if (m.has("sid")) {
                if (m.get("sid").getAsString().equals(String.valueOf(sid))) {
                    return remark;
                }
            } else if (any.isEmpty()) {
                any = remark;
            }
        }
        return any;
    }
}
