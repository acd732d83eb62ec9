// Stands in for the server's catalog endpoints: games, prices, search, home lists, special topics, pickup times.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Reply;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Locale;

import static standin.server.StandInServer.d;
import static standin.server.StandInServer.i;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.s;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(StandInServer s) {
        // GameDetailPresenter.loadGameInfo {game_id}: GameInfoBean; RecoveryDeatilsPresenter.fetchGameInfo: RecoverGameInfoBean.
        s.route("/api/game/info", r -> info(s, s.game(r.num("game_id")), r.userOrNull()));
        s.route("/api/recovery/game/info", r -> info(s, s.game(r.num("game_id")), r.userOrNull()));
        // SearchGamePresenter {search_name, page, page_size}: GameListEntity; rentals on the shelf, recovery all games.
        s.route("/api/game/search", r -> s.page(search(s, r.str("search_name"), true), r.num("page"), r.num("page_size")));
        s.route("/api/recovery/game/search", r -> s.page(search(s, r.str("search_name"), false), r.num("page"), r.num("page_size")));
        // SearchPresenter.getFuzzySearchList {search_name}: List<FuzzySearchBean>.
        s.route("/api/game/search/relation", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : search(s, r.str("search_name"), false)) {
                if (out.size() == 10) break;
                JsonObject o = new JsonObject();
                o.addProperty("game_name", s(e.getAsJsonObject(), "game_name"));
                o.addProperty("book_name", "");
                out.add(o);
            }
            return out;
        });
        // ShellHomePresenter.getAdvertList and HomeHotSearchGameServiceImpl {page, page_size}: AdvertEntiy {total, data[{search_name}]}.
        s.route("/api/game/hot/search", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement name : s.catalog.getAsJsonArray("hot_searches")) {
                JsonObject o = new JsonObject();
                o.add("search_name", name);
                all.add(o);
            }
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        // RecommedPresenter.loadCollectionPage {page, page_size}: CollectionGroupEntiy of the hot games.
        s.route("/api/game/hot/recommend", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject g : s.games.values()) if (i(g, "status") == 1 && g.get("hot").getAsBoolean()) all.add(item(s, g));
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        // ShellClassifyPresenter.loadClassifyPage {type (1 PS4/PS5, 2 Switch), page, page_size}: HomeTypeBean.
        s.route("/api/home/type/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject g : s.games.values()) {
                if (i(g, "status") == 1 && (r.num("type") == 0 || i(g, "category") == r.num("type"))) all.add(item(s, g));
            }
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        // ShellHomePresenter banners: List<BannerEntiy{id, type, image}>; type "1" opens a topic, "2" a new product.
        s.route("/api/game/special/recommend", r -> specials(s));
        s.route("/api/recommend/img", r -> specials(s));
        // SpecialTopicPresenter (SpecialBean: info, game page) and NewProductPresenter (NewGoodsTopBean: info, content) {id, page, page_size}.
        s.route("/api/game/special/recommend/detail", r -> special(s, r.str("id"), r.num("page"), r.num("page_size")));
        // GiveBackPresenter / ConfirmOrderPrsenter: List<SubscribeTimeEntiyItem> of pickup days and slots.
        s.route("/api/reserve/time", r -> pickupTimes(s));
    }

    /** The lowest daily rent, from the longest tier ("¥x/天起"). */
    static double fromRate(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement t : g.getAsJsonArray("type_price")) {
            if (i(t.getAsJsonObject(), "day") > 0) min = Math.min(min, d(t.getAsJsonObject(), "rent_price"));
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    /** The daily rent for a rental of so many days: the last tier whose day is at most days. */
    static double rate(JsonObject g, int days) {
        double rate = fromRate(g);
        for (JsonElement t : g.getAsJsonArray("type_price")) {
            int day = i(t.getAsJsonObject(), "day");
            if (day > 0 && days >= day) rate = d(t.getAsJsonObject(), "rent_price");
        }
        return rate;
    }

    /** The price to keep the game (the tier of day 0). */
    static double buyPrice(JsonObject g) {
        for (JsonElement t : g.getAsJsonArray("type_price")) {
            if (i(t.getAsJsonObject(), "day") == 0) return d(t.getAsJsonObject(), "rent_price");
        }
        return 0;
    }

    static boolean canRent(JsonObject g) {
        return i(g, "status") == 1 && i(g, "stock") > 0;
    }

    /** A game in a list (GameItemtEntity, HomeTypeItemBean, CollectionEntiy, topic games). */
    static JsonObject item(StandInServer s, JsonObject g) {
        int id = i(g, "game_id");
        JsonObject o = new JsonObject();
        o.addProperty("game_id", id);
        o.addProperty("game_name", s(g, "game_name"));
        o.addProperty("title_in_english", s(g, "title_in_english"));
        o.addProperty("cover_url", s.img("game_" + id + "_cover"));
        o.addProperty("platform", s(g, "platform"));
        o.addProperty("language", s(g, "language"));
        o.addProperty("is_official_chinese", i(g, "is_official_chinese"));
        o.addProperty("tags", s(g, "tags"));
        o.addProperty("detail", s(g, "detail"));
        o.addProperty("rent_price", money(fromRate(g)));
        o.addProperty("price", money(buyPrice(g)));
        o.addProperty("deposit_price", s(g, "deposit_price"));
        o.addProperty("recover_price", s(g, "recover_price"));
        o.addProperty("recovery_status", i(g, "recovery_status"));
        o.addProperty("status", i(g, "status"));
        o.addProperty("stock", i(g, "stock"));
        o.add("type_price", g.get("type_price").deepCopy());
        return o;
    }

    /** A game's detail page; collect is 1 when the signed-in user keeps it among the favourites. */
    static JsonObject info(StandInServer s, JsonObject g, JsonObject user) {
        JsonObject o = item(s, g);
        int id = i(g, "game_id");
        JsonArray images = new JsonArray();
        for (int k = 1; k <= i(g, "images"); k++) images.add(s.img("game_" + id + "_" + k));
        o.add("game_image_info", images);
        o.addProperty("publisher", s(g, "publisher"));
        o.addProperty("publish_time", s(g, "publish_time"));
        StringBuilder platforms = new StringBuilder();
        JsonArray platformTime = new JsonArray();
        for (JsonElement p : g.getAsJsonArray("platforms")) {
            platforms.append(platforms.length() > 0 ? "、" : "").append(s(p.getAsJsonObject(), "platform"));
            JsonObject t = p.getAsJsonObject().deepCopy();
            t.addProperty("publishTime", s(t, "publish_time"));
            platformTime.add(t);
        }
        o.addProperty("platform_info", platforms.toString());
        o.add("platform_time", platformTime);
        o.addProperty("collect", user != null && StandInServer.find(user.getAsJsonArray("favourites"), "game_id", id) != null ? 1 : 0);
        return o;
    }

    static JsonArray search(StandInServer s, String text, boolean rentalsOnly) {
        String q = text.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject g : s.games.values()) {
            if (rentalsOnly && i(g, "status") != 1) continue;
            String hay = (s(g, "game_name") + " " + s(g, "title_in_english") + " " + s(g, "tags") + " " + s(g, "platform")).toLowerCase(Locale.ROOT);
            if (hay.contains(q)) out.add(item(s, g));
        }
        return out;
    }

    static JsonArray specials(StandInServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.catalog.getAsJsonArray("specials")) out.add(specialInfo(s, e.getAsJsonObject()));
        return out;
    }

    private static JsonObject specialInfo(StandInServer s, JsonObject sp) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "type", "title", "introduce"}) info.addProperty(key, s(sp, key));
        info.addProperty("image", s.img(s(sp, "image")));
        return info;
    }

    /** One special: info, its games as a page, and content (the featured game with its HTML). */
    static JsonObject special(StandInServer s, String id, int page, int size) throws Reply {
        for (JsonElement e : s.catalog.getAsJsonArray("specials")) {
            JsonObject sp = e.getAsJsonObject();
            if (!s(sp, "id").equals(id)) continue;
            JsonArray gameIds = sp.has("game_ids") ? sp.getAsJsonArray("game_ids").deepCopy() : new JsonArray();
            if (sp.has("game_id")) gameIds.add(sp.get("game_id"));
            JsonArray list = new JsonArray();
            for (JsonElement gid : gameIds) list.add(info(s, s.game(gid.getAsInt()), null));
            JsonObject featured = s.game(gameIds.get(0).getAsInt());
            JsonObject content = item(s, featured);
            String html = sp.has("content") ? s(sp, "content") : "<p>" + s(featured, "detail") + "</p>";
            content.addProperty("content", html.replaceAll("img:([A-Za-z0-9_]+)", s.url() + "img/$1.png"));
            JsonObject o = new JsonObject();
            o.add("info", specialInfo(s, sp));
            o.add("game", s.page(list, page, size));
            o.add("content", content);
            return o;
        }
        throw new Reply(400, "专题不存在");
    }

    /** The next pickup days with their slots; today keeps only the slots starting more than an hour from now. */
    static JsonArray pickupTimes(StandInServer s) {
        JsonArray out = new JsonArray();
        LocalDateTime now = s.now();
        for (LocalDate day = now.toLocalDate(); out.size() < i(s.service, "pickup_days"); day = day.plusDays(1)) {
            JsonArray items = new JsonArray();
            for (JsonElement slot : s.service.getAsJsonArray("pickup_slots")) {
                LocalTime start = LocalTime.parse(slot.getAsString().substring(0, 5));
                if (day.isAfter(now.toLocalDate()) || start.isAfter(now.toLocalTime().plusHours(1))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("isOutTime", false);
                    item.addProperty("check", false);
                    item.addProperty("time_str", slot.getAsString());
                    items.add(item);
                }
            }
            if (items.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("time", day.toString());
            o.add("items", items);
            out.add(o);
        }
        return out;
    }
}
