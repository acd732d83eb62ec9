// Stands in for the server's cart, order, payment, give-back and logistics endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.d;
import static standin.server.StandInServer.find;
import static standin.server.StandInServer.i;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.s;

/**
 * Order states (order_status, as Constant.orderStatuses): 0 unpaid, 1 paid, 2 shipped, 3 received (rental to give back),
 * 4 given back (picked up), 5 finished (returned and checked, bought, or settled overdue), 6 cancelled.
 * A give-back (backs) has status 1 waiting for pickup, 2 on its way back, 3 checked.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        // addToCart (game detail, favourites, order list) {game_id [, type 1 rent / 2 buy, start_date, end_date]}: one row per game.
        s.route("/api/add/shop/cart", r -> {
            JsonObject u = r.user();
            JsonObject g = s.game(r.num("game_id"));
            if (!CatalogRoutes.canRent(g)) throw new Reply(400, i(g, "status") == 1 ? "库存不足" : "该游戏已下架");
            JsonArray cart = u.getAsJsonArray("cart");
            JsonObject c = find(cart, "game_id", i(g, "game_id"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("shop_cart_id", s.nextId("cart", 1));
                c.addProperty("game_id", i(g, "game_id"));
                c.addProperty("type", 0);
                c.addProperty("start_date", "");
                c.addProperty("end_date", "");
                c.addProperty("created_at", s.stamp());
                period(s, r, c);
                cart.add(c);
            } else {
                period(s, r, c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("shop_cart_id", i(c, "shop_cart_id"));
            return o;
        });
        // getCartList: List<CartItemBean>; status 1 while the game can be rented, 2 otherwise.
        s.route("/api/shop/cart/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : StandInServer.newestFirst(r.user().getAsJsonArray("cart"))) out.add(cartView(s, c.getAsJsonObject()));
            return out;
        });
        // ShellCartPresenter2.updateCartItem {shop_cart_id [, type, start_date, end_date]}.
        s.route("/api/shop/cart/edit/goods", r -> {
            JsonObject c = find(r.user().getAsJsonArray("cart"), "shop_cart_id", r.num("shop_cart_id"));
            if (c == null) throw new Reply(400, "购物车商品不存在");
            period(s, r, c);
            return null;
        });
        // ShellCartPresenter2 deleteCart {ids: cart ids, comma separated}.
        s.route("/api/shop/cart/del", r -> {
            JsonArray cart = r.user().getAsJsonArray("cart");
            for (int id : StandInServer.idList(r.str("ids"))) cart.remove(find(cart, "shop_cart_id", id));
            return null;
        });
        // SureOrderPresenter.loadOrderDetail {id: address id, type}: {postage} by the address's province.
        s.route("/api/shop/freight", r -> {
            JsonObject a = find(r.user().getAsJsonArray("addresses"), "id", r.num("id"));
            JsonObject o = new JsonObject();
            o.addProperty("postage", postage(s, a == null ? "" : s(a, "province"), r.num("type")));
            return o;
        });
        // SureOrderPresenter.loadCheckOrder: code 300 with data {id} while an unpaid order exists.
        s.route("/api/shop/place/order/check", r -> {
            for (JsonElement e : r.user().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                refresh(s, o);
                if (i(o, "order_status") == 0) {
                    JsonObject data = new JsonObject();
                    data.addProperty("id", i(o, "id"));
                    throw new Reply(300, "您有一笔待支付的订单，请先完成支付", data);
                }
            }
            return null;
        });
        // PayOrderPresenter.createOrder {goods [{shop_cart_id}], address, pay_type, message}: prices are counted here; CreateOrderBean.
        s.route("/api/shop/place/order", r -> place(s, r));
        // PayOrderPresenter.payOrder {order_id, pay_type}: pays an unpaid order again; CreateOrderBean. Only the payment notice marks it paid.
        s.route("/api/order/pay", r -> {
            JsonObject o = order(s, r);
            if (i(o, "order_status") != 0) throw new Reply(400, i(o, "order_status") == 6 ? "订单已取消" : "订单已支付");
            return payment(s, o, payType(r));
        });
        // Buy orders {type: 1 all, 2..5 = order_status 0..3, page, page_size}: OrderListBean.
        s.route("/api/order/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : StandInServer.newestFirst(r.user().getAsJsonArray("orders"))) {
                refresh(s, e.getAsJsonObject());
                if (r.num("type") <= 1 || i(e.getAsJsonObject(), "order_status") == r.num("type") - 2) all.add(e);
            }
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        // Give-backs {type: back status 1 or 2, 0 all, page, page_size}: OrderListBean of OrderDetailBean with id = order_back_id.
        s.route("/api/order/back/list", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            for (JsonElement e : StandInServer.newestFirst(u.getAsJsonArray("backs"))) {
                if (r.num("type") == 0 || i(e.getAsJsonObject(), "status") == r.num("type")) all.add(backView(s, u, e.getAsJsonObject()));
            }
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        s.route("/api/order/detail", r -> order(s, r));
        s.route("/api/order/back/detail", r -> {
            JsonObject u = r.user();
            return backView(s, u, back(u, r.num("order_back_id")));
        });
        // cancelOrder {order_id, cancel_reason}: unpaid or not yet shipped.
        s.route("/api/order/cancel", r -> {
            JsonObject o = order(s, r);
            if (i(o, "order_status") > 1) throw new Reply(400, "订单已发货，不能取消");
            cancel(s, o, r.str("cancel_reason"));
            return null;
        });
        // confirmReceive {order_id}: a rental then waits to be given back, a purchase is finished.
        s.route("/api/order/confirm/receiving", r -> {
            JsonObject o = order(s, r);
            if (i(o, "order_status") != 2) throw new Reply(400, "订单当前状态不能确认收货");
            s.track(s(o, "express_number"), "已签收", "快件已签收，签收人：本人");
            o.addProperty("sign_time", s.stamp());
            status(s, o, i(o, "order_type") == 2 ? 5 : 3);
            refresh(s, o);
            return null;
        });
        // settleOverdueOrder {order_id}: only once the overdue rent has used up the whole deposit (deposit_status 1).
        s.route("/api/order/surplus/sub", r -> {
            JsonObject o = order(s, r);
            if (i(o, "order_status") != 3 || i(o, "deposit_status") != 1) throw new Reply(400, "订单未超出最终归还时间，无需结算");
            o.addProperty("deduct_price", s(o, "deposit_price"));
            o.addProperty("deposit_status", 2);
            status(s, o, 5);
            return null;
        });
        // submitGiveBack {order_id, sender_name, mobile, province, city, area, detail_address, date, time_slot, message}.
        s.route("/api/order/back", r -> {
            JsonObject u = r.user();
            JsonObject o = order(s, r);
            if (i(o, "order_status") != 3) throw new Reply(400, "订单当前状态不能归还");
            if (i(o, "order_back_id") > 0) throw new Reply(400, "请勿重复申请归还");
            JsonObject b = new JsonObject();
            b.addProperty("id", s.nextId("back", 1));
            b.addProperty("order_id", i(o, "id"));
            b.addProperty("status", 1);
            b.addProperty("back_number", "GH" + s.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + i(b, "id"));
            b.addProperty("date", r.need("date", "请选择取件时间"));
            b.addProperty("time_slot", r.need("time_slot", "请选择取件时间"));
            b.addProperty("addressee", r.need("sender_name", "请选择地址"));
            b.addProperty("mobile", r.need("mobile", "请选择地址"));
            b.addProperty("region", r.str("province") + r.str("city") + r.str("area"));
            b.addProperty("detail_address", r.need("detail_address", "请选择地址"));
            b.addProperty("message", r.str("message"));
            b.addProperty("express_number", "");
            b.addProperty("deduct_price", s(o, "deduct_price"));
            b.addProperty("examine_remark", "");
            b.addProperty("actual_price", "0.00");
            b.addProperty("created_at", s.stamp());
            b.addProperty("updated_at", s.stamp());
            u.getAsJsonArray("backs").add(b);
            o.addProperty("order_back_id", i(b, "id"));
            o.addProperty("back_number", s(b, "back_number"));
            JsonObject data = new JsonObject();
            data.addProperty("order_back_id", i(b, "id"));
            return data;
        });
        // cancelGiveBack {order_back_id} (the app's path is "api/order/back/cancel " and arrives trimmed): before pickup only.
        s.route("/api/order/back/cancel", r -> {
            JsonObject u = r.user();
            JsonObject b = back(u, r.num("order_back_id"));
            if (i(b, "status") != 1) throw new Reply(400, "快递员已取件，无法取消归还");
            u.getAsJsonArray("backs").remove(b);
            JsonObject o = find(u.getAsJsonArray("orders"), "id", i(b, "order_id"));
            o.addProperty("order_back_id", 0);
            o.addProperty("back_number", "");
            return null;
        });
        // MyLogisticsPresent.queryLogistics {express_number}: List<LogisticsInfoBean>, newest first.
        s.route("/api/logistics/info", r -> s.tracks.getOrDefault(r.str("express_number"), new JsonArray()).deepCopy());
    }

    private static JsonObject place(StandInServer s, Req r) throws Reply {
        JsonObject u = r.user();
        JsonArray cart = u.getAsJsonArray("cart");
        List<JsonObject> items = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.need("goods", "请选择商品")).getAsJsonArray()) {
                JsonObject c = find(cart, "shop_cart_id", i(e.getAsJsonObject(), "shop_cart_id"));
                if (c == null) throw new Reply(400, "购物车商品不存在");
                items.add(c);
            }
        } catch (RuntimeException e) {
            throw new Reply(400, "请选择商品");
        }
        if (items.isEmpty()) throw new Reply(400, "请选择商品");
        JsonObject first = items.get(0);
        int type = i(first, "type"), days = days(first);
        if (type == 0) throw new Reply(400, "请选择租期");
        for (JsonObject c : items) {
            if (i(c, "type") != type || !s(c, "start_date").equals(s(first, "start_date")) || !s(c, "end_date").equals(s(first, "end_date"))) {
                throw new Reply(400, "请选择相同租期一起结算");
            }
            JsonObject g = s.games.get(i(c, "game_id"));
            if (!CatalogRoutes.canRent(g)) throw new Reply(400, "《" + s(g, "game_name") + "》已失效");
        }
        String addressee = r.need("addressee", "请选择收货地址"), mobile = r.need("mobile", "请选择收货地址");
        String region = r.need("region", "请选择收货地址"), detail = r.need("detail_address", "请选择收货地址");
        int payType = payType(r);
        JsonArray goods = new JsonArray();
        double price = 0, deposit = 0, buyOut = 0;
        for (JsonObject c : items) {
            JsonObject g = s.games.get(i(c, "game_id"));
            double line = type == 2 ? CatalogRoutes.buyPrice(g) : CatalogRoutes.rate(g, days) * days;
            JsonObject item = CatalogRoutes.item(s, g);
            item.addProperty("day_price", money(CatalogRoutes.rate(g, days)));
            item.addProperty("number", 1);
            item.addProperty("total_price", money(line));
            goods.add(item);
            price += line;
            deposit += type == 1 ? d(g, "deposit_price") : 0;
            buyOut += CatalogRoutes.buyPrice(g);
            g.addProperty("stock", i(g, "stock") - 1);
            cart.remove(c);
        }
        double freight = postage(s, region, type);
        int id = s.nextId("order", 1001);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_id", id);
        o.addProperty("order_number", "ZL" + s.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        o.addProperty("user_id", i(u, "user_id"));
        o.addProperty("order_type", type);
        o.addProperty("order_status", 0);
        o.addProperty("status", 0);
        o.addProperty("pay_status", 0);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_number", "");
        o.addProperty("del_status", 0);
        o.addProperty("deposit_status", 0);
        o.addProperty("price", money(price));
        o.addProperty("deposit_price", money(deposit));
        o.addProperty("freight_price", money(freight));
        o.addProperty("total_price", money(price + deposit + freight));
        o.addProperty("actual_price", money(price + deposit + freight));
        o.addProperty("deduct_price", "0.00");
        o.addProperty("surplus_price", "0.00");
        o.addProperty("rent_buy_price", buyOut);
        o.addProperty("total_num", items.size());
        o.addProperty("total_day", type == 1 ? days : 0);
        o.addProperty("start_date", type == 1 ? s(first, "start_date") : "");
        o.addProperty("end_date", type == 1 ? s(first, "end_date") : "");
        o.addProperty("surplus_day", 0);
        o.addProperty("addressee", addressee);
        o.addProperty("mobile", mobile);
        o.addProperty("region", region);
        o.addProperty("detail_address", detail);
        o.addProperty("message", r.str("message"));
        for (String empty : new String[]{"express_number", "back_number", "examine_remark", "cancel_reason", "sign_time", "send_time", "date", "time_slot"}) {
            o.addProperty(empty, "");
        }
        o.addProperty("order_back_id", 0);
        o.addProperty("created_at", s.stamp());
        o.addProperty("updated_at", s.stamp());
        o.add("goods", goods);
        u.getAsJsonArray("orders").add(o);
        return payment(s, o, payType);
    }

    /** CreateOrderBean: the payment request for WeChat (appid ... sign) and Alipay (pay); keys stay placeholders. */
    private static JsonObject payment(StandInServer s, JsonObject order, int payType) {
        order.addProperty("pay_type", payType);
        order.addProperty("pay_number", "P" + s(order, "order_number") + s.nextId("payment", 1));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", i(order, "id"));
        o.addProperty("timestamp", String.valueOf(s.epochSeconds()));
        o.addProperty("appid", "YOUR_WX_APP_ID");
        o.addProperty("partnerid", "YOUR_WX_PARTNER_ID");
        o.addProperty("prepayid", "wx" + s.hex(30));
        o.addProperty("noncestr", s.hex(32));
        o.addProperty("package", "Sign=WXPay");
        // The sign here is random hex, and the prepayid and noncestr are random hex as well.
        // WeChat Pay's app payment instead needs a sign computed from appid, partnerid, prepayid,
        // package, noncestr and timestamp with the merchant key, so this object has a real
        // request's fields and nothing more.
        o.addProperty("sign", s.hex(32).toUpperCase());
        // The sign value at the end of this order string is random hex, not the RSA signature over
        // the other parameters that Alipay's app payment checks.
        o.addProperty("pay", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + s(order, "pay_number")
                + "&total_amount=" + s(order, "total_price") + "&subject=" + URLEncoder.encode("游戏租赁订单", StandardCharsets.UTF_8) + "&sign=" + s.hex(40));
        return o;
    }

    private static int payType(Req r) throws Reply {
        int payType = r.num("pay_type");
        if (payType != 1 && payType != 2) throw new Reply(400, "请选择支付方式");
        return payType;
    }

    /** Sets the rental type and dates sent with buyType (none sent: unchanged). */
    private static void period(StandInServer s, Req r, JsonObject c) throws Reply {
        int type = r.num("type");
        if (type == 0) return;
        if (type != 1 && type != 2) throw new Reply(400, "租赁方式不正确");
        String start = r.str("start_date"), end = r.str("end_date");
        if (type == 2 && (start.isEmpty() || end.isEmpty())) start = end = s.today().toString();
        try {
            if (type == 1 && LocalDate.parse(start).isBefore(s.today())) throw new Reply(400, "租期不能早于今天");
            if (type == 1 && LocalDate.parse(end).isBefore(LocalDate.parse(start))) throw new Reply(400, "请选择正确的租期");
            LocalDate.parse(end);
        } catch (DateTimeParseException e) {
            throw new Reply(400, "请选择租期");
        }
        c.addProperty("type", type);
        c.addProperty("start_date", start);
        c.addProperty("end_date", end);
    }

    private static int days(JsonObject c) {
        if (s(c, "start_date").isEmpty()) return 0;
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(s(c, "start_date")), LocalDate.parse(s(c, "end_date"))) + 1;
    }

    /**
     * CartItemBean: the game with the chosen type (0 none, 1 rent, 2 buy), dates, daily rent and total. Only type 0 has no
     * times: a buy-out keeps the dates the app sends, its end the day before its start (0 days).
     */
    static JsonObject cartView(StandInServer s, JsonObject c) {
        JsonObject g = s.games.get(i(c, "game_id"));
        JsonObject o = CatalogRoutes.item(s, g);
        int type = i(c, "type"), days = days(c);
        o.addProperty("shop_cart_id", i(c, "shop_cart_id"));
        o.addProperty("is_official_chinese", i(g, "is_official_chinese") == 1);
        o.addProperty("status", CatalogRoutes.canRent(g) ? 1 : 2);
        o.addProperty("type", type);
        o.addProperty("start_date", s(c, "start_date"));
        o.addProperty("end_date", s(c, "end_date"));
        o.addProperty("start_time", type == 0 ? 0 : StandInServer.millis(s(c, "start_date")));
        o.addProperty("end_time", type == 0 ? 0 : StandInServer.millis(s(c, "end_date")));
        o.addProperty("total_day", days);
        o.addProperty("rent_price", money(type == 1 ? CatalogRoutes.rate(g, days) : CatalogRoutes.fromRate(g)));
        o.addProperty("total_price", money(type == 2 ? CatalogRoutes.buyPrice(g) : type == 1 ? CatalogRoutes.rate(g, days) * days : 0));
        return o;
    }

    static double postage(StandInServer s, String province, int type) {
        JsonObject p = s.service.getAsJsonObject("postage");
        if (type == 2) return d(p, "buy_forever");
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("regions").entrySet()) {
            if (province.startsWith(e.getKey())) return e.getValue().getAsDouble();
        }
        return d(p, "default");
    }

    private static JsonObject order(StandInServer s, Req r) throws Reply {
        JsonObject o = find(r.user().getAsJsonArray("orders"), "id", r.num("order_id"));
        if (o == null) throw new Reply(400, "订单不存在");
        refresh(s, o);
        return o;
    }

    private static JsonObject back(JsonObject u, int id) throws Reply {
        JsonObject b = find(u.getAsJsonArray("backs"), "id", id);
        if (b == null) throw new Reply(400, "归还单不存在");
        return b;
    }

    /** A give-back as the app reads it: its order with the give-back's own fields over it. */
    private static JsonObject backView(StandInServer s, JsonObject u, JsonObject b) {
        JsonObject o = find(u.getAsJsonArray("orders"), "id", i(b, "order_id"));
        refresh(s, o);
        JsonObject v = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) v.add(e.getKey(), e.getValue().deepCopy());
        v.addProperty("order_back_id", i(b, "id"));
        return v;
    }

    private static void status(StandInServer s, JsonObject o, int status) {
        o.addProperty("order_status", status);
        o.addProperty("status", status);
        o.addProperty("updated_at", s.stamp());
    }

    private static void cancel(StandInServer s, JsonObject o, String reason) {
        if (i(o, "pay_status") == 1) o.addProperty("pay_status", 2);
        o.addProperty("cancel_reason", reason);
        for (JsonElement g : o.getAsJsonArray("goods")) {
            JsonObject game = s.games.get(i(g.getAsJsonObject(), "game_id"));
            game.addProperty("stock", i(game, "stock") + 1);
        }
        status(s, o, 6);
    }

    /** Time-driven fields: unpaid orders lapse; a rental held past its end date eats into its deposit by the daily rent. */
    static void refresh(StandInServer s, JsonObject o) {
        int unpaid = i(s.service, "unpaid_minutes");
        if (i(o, "order_status") == 0 && LocalDateTime.parse(s(o, "created_at"), StandInServer.STAMP).plusMinutes(unpaid).isBefore(s.now())) {
            cancel(s, o, "超时未支付，订单已自动取消");
        }
        if (i(o, "order_type") != 1) return;
        long surplus = ChronoUnit.DAYS.between(s.today(), LocalDate.parse(s(o, "end_date")));
        o.addProperty("surplus_day", (int) surplus);
        if (i(o, "order_status") == 3 && i(o, "order_back_id") == 0) {
            double rate = 0, deposit = d(o, "deposit_price");
            for (JsonElement g : o.getAsJsonArray("goods")) rate += d(g.getAsJsonObject(), "day_price");
            double deduct = Math.min(deposit, Math.max(0, -surplus) * rate);
            o.addProperty("deduct_price", money(deduct));
            o.addProperty("surplus_price", money(deduct));
            o.addProperty("deposit_status", surplus < 0 && deduct >= deposit ? 1 : 0);
        }
    }

    /** The step the payment service, the warehouse or the courier takes next (see StandInServer.advanceOrder). */
    static void advance(StandInServer s, JsonObject u, JsonObject o) {
        refresh(s, o);
        int status = i(o, "order_status");
        JsonObject b = i(o, "order_back_id") > 0 ? find(u.getAsJsonArray("backs"), "id", i(o, "order_back_id")) : null;
        if (status == 0) {
            o.addProperty("pay_status", 1);
            status(s, o, 1);
        } else if (status == 1) {
            String no = s.express("已揽收", "快件已由仓库发出");
            s.track(no, "运输中", "快件正在发往 " + s(o, "region"));
            o.addProperty("express_number", no);
            o.addProperty("send_time", s.stamp());
            status(s, o, 2);
        } else if (b != null && i(b, "status") == 1) {
            b.addProperty("express_number", s.express("已揽收", "快递员已上门取件"));
            b.addProperty("status", 2);
            b.addProperty("updated_at", s.stamp());
            status(s, o, 4);
        } else if (b != null && i(b, "status") == 2) {
            s.track(s(b, "express_number"), "已签收", "回收仓库已签收");
            b.addProperty("status", 3);
            b.addProperty("examine_remark", d(b, "deduct_price") > 0 ? "归还商品检测完好，超期归还按日租金扣除押金" : "归还商品检测完好");
            b.addProperty("actual_price", money(d(o, "deposit_price") - d(b, "deduct_price")));
            b.addProperty("updated_at", s.stamp());
            o.addProperty("deduct_price", s(b, "deduct_price"));
            status(s, o, 5);
        } else {
            throw new IllegalStateException("order " + i(o, "id") + " has no step to take from status " + status);
        }
    }
}
