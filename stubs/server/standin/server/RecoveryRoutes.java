// Stands in for the server's recovery (selling games back) endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

import java.util.Arrays;

import static standin.server.StandInServer.d;
import static standin.server.StandInServer.find;
import static standin.server.StandInServer.i;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.s;

/**
 * Recovery order status (as RecoveryOrderAdapter.statusNames): 1 waiting for pickup, 2 sent, 3 checked (the user confirms
 * or asks for games back), 4 cancelled, 5 finished (paid out). A game's status: 1 taken, 0 rejected, 2 to be sent back.
 */
final class RecoveryRoutes {
    private RecoveryRoutes() {
    }

    static void register(StandInServer s) {
        // getAddress / getDefaultAddress: where games are sent back to (AddressEntiy {customer, mobile, back_address}).
        s.route("/api/recovery/logistics/address", r -> s.service.getAsJsonObject("warehouse").deepCopy());
        // submitRecoveryOrder {games [{game_id, pack}], sender_name, mobile, province, city, area, detail_address, date, time_slot, message}:
        // data is the new order's id; the payout account must be bound first.
        s.route("/api/recovery/place/order", r -> place(s, r));
        // getRecoveryList {type: 1 all, 2 open (status 1-3), 3 closed (4, 5), page, page_size}: OrderItemEntity.
        s.route("/api/recovery/place/order/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : StandInServer.newestFirst(r.user().getAsJsonArray("recoveries"))) {
                int status = i(e.getAsJsonObject(), "status"), type = r.num("type");
                if (type <= 1 || type == 2 && status <= 3 || type == 3 && status >= 4) all.add(e);
            }
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        // getRecoveryDetail {recovery_id}: OrderDetailEntity.
        s.route("/api/recovery/order/detail", r -> order(r));
        // cancelRecovery {recovery_id, cancel_reason}: before pickup only.
        s.route("/api/recovery/order/cancel", r -> {
            JsonObject o = order(r);
            if (i(o, "status") != 1) throw new Reply(400, "快递员已取件，无法取消");
            o.addProperty("cancel_reason", r.str("cancel_reason"));
            o.addProperty("status", 4);
            return null;
        });
        // confirmRecovery {recovery_id}: takes the checked price; the amount goes to the bound Alipay account.
        s.route("/api/recovery/order/confirm", r -> {
            JsonObject u = r.user();
            JsonObject o = order(r);
            if (i(o, "status") != 3) throw new Reply(400, "订单尚未审核，不能确认");
            o.addProperty("status", 5);
            o.addProperty("finish_time", s.stamp());
            JsonObject payout = new JsonObject();
            payout.addProperty("recovery_id", i(o, "id"));
            payout.addProperty("amount", s(o, "actual_price"));
            payout.addProperty("ali_user_id", s(u, "alipay"));
            payout.addProperty("created_at", s.stamp());
            // Confirming here only sets the order to finished and appends a payout record (order
            // id, actual price, Alipay account, time) to the user's payouts list; nothing is sent
            // to Alipay, whereas the real confirm pays the amount out to the bound account.
            u.getAsJsonArray("payouts").add(payout);
            return null;
        });
        // applyReturn {recovery_id, games [{game_id}], addressee, mobile, region, detail_address}: the games go back at the user's cost.
        s.route("/api/recovery/order/send/back/pay", r -> {
            JsonObject o = order(r);
            if (i(o, "status") != 3) throw new Reply(400, "订单当前状态不能申请寄回");
            JsonArray picked;
            try {
                picked = JsonParser.parseString(r.str("games")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Reply(400, "请选择寄回的游戏");
            }
            if (picked.size() == 0) throw new Reply(400, "请选择寄回的游戏");
            JsonObject to = new JsonObject();
            to.addProperty("addressee", r.need("addressee", "请选择收货地址"));
            to.addProperty("mobile", r.need("mobile", "请选择收货地址"));
            to.addProperty("region", r.str("region"));
            to.addProperty("detail_address", r.need("detail_address", "请选择收货地址"));
            for (JsonElement p : picked) {
                JsonObject game = find(o.getAsJsonArray("game"), "game_id", i(p.getAsJsonObject(), "game_id"));
                if (game == null) throw new Reply(400, "订单中没有该游戏");
                game.addProperty("status", 2);
                game.addProperty("game_actual_price", "0.00");
            }
            o.add("send_back", to);
            total(o);
            return null;
        });
    }

    private static Object place(StandInServer s, Req r) throws Reply {
        JsonObject u = r.user();
        if (s(u, "alipay").isEmpty()) throw new Reply(400, "请先绑定支付宝收款账号");
        JsonArray picked;
        try {
            picked = JsonParser.parseString(r.need("games", "请选择回收的游戏")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Reply(400, "请选择回收的游戏");
        }
        if (picked.size() == 0) throw new Reply(400, "请选择回收的游戏");
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("recovery", 1));
        o.addProperty("recovery_number", "HS" + s.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + i(o, "id"));
        o.addProperty("status", 1);
        o.addProperty("sender_name", r.need("sender_name", "请选择取件地址"));
        o.addProperty("mobile", r.need("mobile", "请选择取件地址"));
        o.addProperty("province", r.str("province"));
        o.addProperty("city", r.str("city"));
        o.addProperty("area", r.str("area"));
        o.addProperty("detail_address", r.need("detail_address", "请选择取件地址"));
        o.addProperty("date", r.need("date", "请选择取件时间"));
        o.addProperty("time_slot", r.need("time_slot", "请选择取件时间"));
        o.addProperty("message", r.str("message"));
        for (String empty : new String[]{"express_number", "send_time", "examine_time", "finish_time", "cancel_reason"}) o.addProperty(empty, "");
        o.addProperty("created_at", s.stamp());
        JsonArray games = new JsonArray();
        double discount = d(s.service, "no_pack_discount");
        for (JsonElement p : picked) {
            JsonObject g = s.game(i(p.getAsJsonObject(), "game_id"));
            if (i(g, "recovery_status") != 1) throw new Reply(400, "《" + s(g, "game_name") + "》暂不支持回收");
            int pack = i(p.getAsJsonObject(), "pack") == 2 ? 2 : 1;
            JsonObject game = CatalogRoutes.item(s, g);
            game.addProperty("pack", pack);
            game.addProperty("packText", pack == 2 ? " 无原包装" : " 原包装完好");
            game.addProperty("number", 1);
            game.addProperty("status", 1);
            game.addProperty("type", 0);
            game.addProperty("remark", "");
            game.addProperty("game_estimate_price", money(Math.max(0, d(g, "recover_price") - (pack == 2 ? discount : 0))));
            game.addProperty("game_actual_price", "0.00");
            games.add(game);
        }
        o.add("game", games);
        o.addProperty("num", String.valueOf(games.size()));
        double estimate = 0;
        for (JsonElement g : games) estimate += d(g.getAsJsonObject(), "game_estimate_price");
        o.addProperty("estimate_price", money(estimate));
        o.addProperty("actual_price", "0.00");
        u.getAsJsonArray("recoveries").add(o);
        return i(o, "id");
    }

    private static JsonObject order(Req r) throws Reply {
        JsonObject o = find(r.user().getAsJsonArray("recoveries"), "id", r.num("recovery_id"));
        if (o == null) throw new Reply(400, "回收订单不存在");
        return o;
    }

    private static void total(JsonObject o) {
        double actual = 0;
        for (JsonElement g : o.getAsJsonArray("game")) {
            if (i(g.getAsJsonObject(), "status") == 1) actual += d(g.getAsJsonObject(), "game_actual_price");
        }
        o.addProperty("actual_price", money(actual));
    }

    /** The courier's pickup (1 to 2), then the warehouse's check (2 to 3): taken games get their price, rejected ones a remark. */
    static void advance(StandInServer s, JsonObject o, int[] rejected) {
        int status = i(o, "status");
        if (status == 1) {
            o.addProperty("express_number", s.express("已揽收", "快递员已上门取件"));
            o.addProperty("send_time", s.stamp());
            o.addProperty("status", 2);
        } else if (status == 2) {
            s.track(s(o, "express_number"), "已签收", "回收仓库已签收");
            for (JsonElement e : o.getAsJsonArray("game")) {
                JsonObject g = e.getAsJsonObject();
                boolean no = Arrays.stream(rejected).anyMatch(id -> id == i(g, "game_id"));
                g.addProperty("status", no ? 0 : 1);
                g.addProperty("type", 1);
                // Every rejected game gets this same scratched-disc remark, and the rejected games
                // are exactly the ids passed to advanceRecovery. A real warehouse check would
                // decide this by inspecting each game.
                g.addProperty("remark", no ? "检测未通过：光盘有划痕" : "");
                g.addProperty("game_actual_price", no ? "0.00" : s(g, "game_estimate_price"));
            }
            o.addProperty("examine_time", s.stamp());
            o.addProperty("status", 3);
            total(o);
        } else {
            throw new IllegalStateException("recovery order " + i(o, "id") + " has no step to take from status " + status);
        }
    }
}
