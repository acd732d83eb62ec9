// Stands in for the server's "mine" endpoints: addresses, favourites, profile and avatar, payout account, FAQ, feedback.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Upload;

import java.util.List;

import static standin.server.StandInServer.find;
import static standin.server.StandInServer.i;
import static standin.server.StandInServer.s;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StandInServer s) {
        // getAddressList: List<AddressEntiy>; type 1 marks the one default address.
        s.route("/api/user/receive/address/list", r -> r.user().getAsJsonArray("addresses").deepCopy());
        s.route("/api/user/receive/address/detail", r -> address(r.user(), r.num("id")));
        // addAddress / updateAddress {addressee, mobile, province, city, area, detail_address, post_code, type [, id]}.
        s.route("/api/user/receive/address/create", r -> {
            JsonObject u = r.user();
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId("address", 1));
            fill(r, u, a);
            u.getAsJsonArray("addresses").add(a);
            return a;
        });
        s.route("/api/user/receive/address/edit", r -> {
            JsonObject u = r.user();
            JsonObject a = address(u, r.num("id"));
            fill(r, u, a);
            return a;
        });
        // deleteAddress / removeAddress {id}: a removed default passes to the first address left.
        s.route("/api/user/receive/address/del", r -> {
            JsonObject u = r.user();
            JsonArray list = u.getAsJsonArray("addresses");
            JsonObject a = address(u, r.num("id"));
            list.remove(a);
            if (i(a, "type") == 1 && list.size() > 0) list.get(0).getAsJsonObject().addProperty("type", 1);
            return null;
        });
        // collectGame / addCollection {ids, type 1 rental, 2 recovery}.
        s.route("/api/user/game/collect/add", r -> {
            JsonArray favourites = r.user().getAsJsonArray("favourites");
            List<Integer> ids = StandInServer.idList(r.str("ids"));
            if (ids.isEmpty()) throw new Reply(400, "请选择游戏");
            for (int id : ids) {
                s.game(id);
                favourites.remove(find(favourites, "game_id", id));
                JsonObject f = new JsonObject();
                f.addProperty("game_id", id);
                f.addProperty("type", r.num("type") == 2 ? 2 : 1);
                f.addProperty("created_at", s.stamp());
                favourites.add(f);
            }
            return null;
        });
        // cancelCollect / deleteCollections {game_ids}.
        s.route("/api/user/game/collect/remove", r -> {
            JsonArray favourites = r.user().getAsJsonArray("favourites");
            for (int id : StandInServer.idList(r.str("game_ids"))) favourites.remove(find(favourites, "game_id", id));
            return null;
        });
        // getCollectionList {page, page_size}: List<CollectionEntiy>, newest first; status 1 while the row can be used.
        s.route("/api/user/game/collect/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : StandInServer.newestFirst(r.user().getAsJsonArray("favourites"))) {
                JsonObject f = e.getAsJsonObject(), g = s.games.get(i(f, "game_id"));
                JsonObject o = CatalogRoutes.item(s, g);
                o.addProperty("type", i(f, "type"));
                o.addProperty("status", i(f, "type") == 2 || CatalogRoutes.canRent(g) ? 1 : 0);
                all.add(o);
            }
            return s.page(all, r.num("page"), r.num("page_size")).get("data");
        });
        // getProblemList {token, type}: List<ProblemEntiy{title, content}>; the FAQ is public.
        s.route("/api/faq/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.service.getAsJsonArray("faq")) {
                if (r.num("type") == 0 || i(e.getAsJsonObject(), "type") == r.num("type")) out.add(e.deepCopy());
            }
            return out;
        });
        // submitFeedback {msg} + parts img[]: kept with the images' URLs.
        s.route("/api/send/feedback", r -> {
            JsonObject u = r.user();
            JsonObject f = new JsonObject();
            f.addProperty("msg", r.need("msg", "请输入反馈信息"));
            JsonArray images = new JsonArray();
            for (List<Upload> list : r.files.values()) for (Upload up : list) images.add(s.keep(up));
            f.add("images", images);
            f.addProperty("created_at", s.stamp());
            u.getAsJsonArray("feedback").add(f);
            return null;
        });
        // updateProfile {username, gender (0 = unchanged)} + optional part img: LoginBean with the new headimgurl.
        s.route("/api/user/info/edit", r -> {
            JsonObject u = r.user();
            if (!r.str("username").isEmpty()) u.addProperty("username", r.str("username"));
            if (r.num("gender") == 1 || r.num("gender") == 2) u.addProperty("gender", r.num("gender"));
            Upload img = r.files.containsKey("img") ? r.files.get("img").get(0) : null;
            if (img != null) u.addProperty("headimgurl", s.keep(img));
            return s.loginBean(u);
        });
        // loadUserInfo: the Alipay auth-info string that AuthTask.authV2 takes.
        s.route("/api/ali/login/infostr", r -> {
            r.user();
            return s(s.service, "alipay_auth_info") + s.hex(16);
        });
        // loadAccountBind: AccountBindEntity {ali_user_id, "" while none is bound}.
        s.route("/api/user/other/account", r -> account(r.user()));
        // bindAccount {type 1, user_id (the Alipay user id)}.
        s.route("/api/user/other/account/add", r -> {
            JsonObject u = r.user();
            u.addProperty("alipay", r.need("user_id", "支付宝授权失败"));
            return account(u);
        });
        // unbindAccount {type 1, user_id}.
        s.route("/api/user/account/remove", r -> {
            JsonObject u = r.user();
            if (s(u, "alipay").isEmpty() || !s(u, "alipay").equals(r.str("user_id"))) throw new Reply(400, "未绑定该支付宝账号");
            u.addProperty("alipay", "");
            return account(u);
        });
    }

    private static JsonObject address(JsonObject u, int id) throws Reply {
        JsonObject a = find(u.getAsJsonArray("addresses"), "id", id);
        if (a == null) throw new Reply(400, "地址不存在");
        return a;
    }

    private static void fill(Req r, JsonObject u, JsonObject a) throws Reply {
        a.addProperty("addressee", r.need("addressee", "请输入联系人"));
        a.addProperty("mobile", r.need("mobile", "请输入联系电话"));
        a.addProperty("province", r.str("province"));
        a.addProperty("city", r.str("city"));
        a.addProperty("area", r.str("area"));
        a.addProperty("detail_address", r.need("detail_address", "请输入详细地址"));
        a.addProperty("post_code", r.str("post_code"));
        JsonArray list = u.getAsJsonArray("addresses");
        boolean first = list.size() == 0 || list.size() == 1 && list.get(0) == a;
        if (r.num("type") == 1 || first) {
            for (JsonElement e : list) e.getAsJsonObject().addProperty("type", 0);
        }
        a.addProperty("type", r.num("type") == 1 || first ? 1 : 0);
    }

    private static JsonObject account(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        o.addProperty("ali_user_id", s(u, "alipay"));
        return o;
    }
}
