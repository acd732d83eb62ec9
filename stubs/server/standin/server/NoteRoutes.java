// Stands in for the note server (books, shelf, notes) and Baidu's OCR (token and accurate_basic, read by Debian's tesseract).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Upload;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static standin.server.StandInServer.find;
import static standin.server.StandInServer.i;
import static standin.server.StandInServer.s;

/** A user's shelf holds book ids; notes are {id, book_id, idea, digest, digest_pic, page_number, created_at}. */
final class NoteRoutes {
    private NoteRoutes() {
    }

    static void register(StandInServer s) {
        // searchBooks {search_name (name, author or ISBN), page, page_size}: SearchBookEntiy, no token needed.
        s.route("/api/book/search", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject b : matches(s, r.str("search_name"))) all.add(book(s, b, null));
            return s.page(all, r.num("page"), r.num("page_size"));
        });
        s.route("/api/book/search/relation", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : matches(s, r.str("search_name"))) {
                if (out.size() == 10) break;
                JsonObject o = new JsonObject();
                for (String key : new String[]{"book_id", "book_name", "author_name"}) o.add(key, b.get(key));
                out.add(o);
            }
            return out;
        });
        // selectBook {book_id}: puts the book on the user's shelf.
        s.route("/api/book/rack/create", r -> {
            JsonObject u = r.user();
            shelve(u, book(s, r.num("book_id")));
            return null;
        });
        // getBookList (form): List<BookInfoEntiy> of the shelf, total = the user's notes on the book.
        s.route("/api/book/rack", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement id : u.getAsJsonArray("shelf")) out.add(book(s, s.books.get(id.getAsInt()), u));
            return out;
        });
        // getBookNotes (form) {book_id, page, page_size}: {book, note: page of notes, newest first}.
        s.route("/api/book/rack/info", r -> {
            JsonObject u = r.user();
            JsonObject b = book(s, r.num("book_id"));
            JsonArray notes = new JsonArray();
            for (JsonElement n : StandInServer.newestFirst(u.getAsJsonArray("notes"))) {
                if (i(n.getAsJsonObject(), "book_id") == i(b, "book_id")) notes.add(n);
            }
            JsonObject o = new JsonObject();
            o.add("book", book(s, b, u));
            o.add("note", s.page(notes, r.num("page"), r.num("page_size")));
            return o;
        });
        // deleteBook {ids}: off the shelf, with the user's notes on it.
        s.route("/api/remove/rack", r -> {
            JsonObject u = r.user();
            for (int id : StandInServer.idList(r.str("ids"))) {
                JsonArray shelf = u.getAsJsonArray("shelf");
                for (int k = shelf.size() - 1; k >= 0; k--) if (shelf.get(k).getAsInt() == id) shelf.remove(k);
                JsonArray notes = u.getAsJsonArray("notes");
                for (int k = notes.size() - 1; k >= 0; k--) if (i(notes.get(k).getAsJsonObject(), "book_id") == id) notes.remove(k);
            }
            return null;
        });
        // deleteNote {id}.
        s.route("/api/remove/note", r -> {
            JsonObject u = r.user();
            u.getAsJsonArray("notes").remove(note(u, r.num("id")));
            return null;
        });
        // AddNotePresenter {book_id, idea, digest (the OCR text), page_number} [+ a picture part]: the new note.
        s.route("/api/create/note", r -> {
            JsonObject u = r.user();
            JsonObject b = book(s, r.num("book_id"));
            shelve(u, b);
            JsonObject n = new JsonObject();
            n.addProperty("id", s.nextId("note", 1));
            n.addProperty("book_id", i(b, "book_id"));
            n.addProperty("digest", "");
            n.addProperty("digest_pic", "");
            write(s, r, n);
            n.addProperty("created_at", s.stamp());
            u.getAsJsonArray("notes").add(n);
            return n;
        });
        // updateNote / updateNoteWithPic {id, idea, page_number [, digest]} [+ part digest_pic].
        s.route("/api/book/note/edit", r -> {
            JsonObject n = note(r.user(), r.num("id"));
            write(s, r, n);
            return n;
        });
        // createManuallyBook {book_name, author_name, press, publish_year} + part book_pic: a new book, put on the shelf.
        s.route("/api/book/create", r -> {
            JsonObject u = r.user();
            JsonObject b = new JsonObject();
            b.addProperty("book_id", s.nextId("book", 1));
            b.addProperty("isbn", "");
            b.addProperty("book_name", r.need("book_name", "请输入书名"));
            b.addProperty("author_name", r.need("author_name", "请输入作者"));
            b.addProperty("press", r.need("press", "请输入出版社"));
            b.addProperty("publish_year", r.need("publish_year", "请输入出版时间"));
            Upload cover = r.file();
            if (cover == null) throw new Reply(400, "请选择书本封面");
            b.addProperty("book_pic", s.keep(cover));
            s.books.put(i(b, "book_id"), b);
            shelve(u, b);
            return book(s, b, u);
        });
        // Baidu: oauth/2.0/token {grant_type=client_credentials, client_id, client_secret}.
        s.route("/oauth/2.0/token", r -> {
            JsonObject o = new JsonObject();
            // Only grant_type and a non-empty client_id are checked here, and client_secret is
            // never read. Baidu's token endpoint, by contrast, refuses credentials it does not
            // know.
            if (!r.str("grant_type").equals("client_credentials")) {
                o.addProperty("error", "unsupported_grant_type");
                o.addProperty("error_description", "The authorization grant type is not supported");
            } else if (r.str("client_id").isEmpty()) {
                o.addProperty("error", "invalid_client");
                o.addProperty("error_description", "unknown client id");
            } else {
                String token = "24." + s.hex(32) + ".2592000." + s.epochSeconds() + ".282335-" + s.nextId("ocr", 1);
                // Tokens stay in ocrTokens for as long as this server runs and never expire here.
                // Baidu's tokens lapse after the expires_in seconds they are issued with.
                s.ocrTokens.add(token);
                o.addProperty("access_token", token);
                o.addProperty("expires_in", 2592000);
                o.addProperty("refresh_token", "25." + s.hex(32));
                o.addProperty("scope", "public brain_all_scope brain_ocr_accurate_basic");
                o.addProperty("session_key", s.hex(40));
                o.addProperty("session_secret", s.hex(32));
            }
            return s.json(o);
        });
        // Baidu: rest/2.0/ocr/v1/accurate_basic?access_token= (form: image in base64 [, paragraph=true]).
        s.route("/rest/2.0/ocr/v1/accurate_basic", r -> s.json(ocr(s, r)));
    }

    private static List<JsonObject> matches(StandInServer s, String text) {
        String q = text.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.books.values()) {
            if (s(b, "isbn").equals(text) || (s(b, "book_name") + " " + s(b, "author_name")).toLowerCase(Locale.ROOT).contains(q)) out.add(b);
        }
        return out;
    }

    private static JsonObject book(StandInServer s, int id) throws Reply {
        JsonObject b = s.books.get(id);
        if (b == null) throw new Reply(400, "书籍不存在");
        return b;
    }

    /** BookInfoEntiy: book_pic is an URL; total counts the user's notes on it. */
    private static JsonObject book(StandInServer s, JsonObject b, JsonObject u) {
        JsonObject o = b.deepCopy();
        o.remove("image");
        if (!o.has("book_pic")) o.addProperty("book_pic", s.img(s(b, "image")));
        int total = 0;
        if (u != null) for (JsonElement n : u.getAsJsonArray("notes")) if (i(n.getAsJsonObject(), "book_id") == i(b, "book_id")) total++;
        o.addProperty("total", total);
        return o;
    }

    private static void shelve(JsonObject u, JsonObject b) {
        JsonArray shelf = u.getAsJsonArray("shelf");
        for (JsonElement id : shelf) if (id.getAsInt() == i(b, "book_id")) return;
        shelf.add(i(b, "book_id"));
    }

    private static JsonObject note(JsonObject u, int id) throws Reply {
        JsonObject n = find(u.getAsJsonArray("notes"), "id", id);
        if (n == null) throw new Reply(400, "笔记不存在");
        return n;
    }

    private static void write(StandInServer s, Req r, JsonObject n) throws Reply {
        n.addProperty("idea", r.need("idea", "请输入您的想法"));
        n.addProperty("page_number", r.need("page_number", "请输入页码"));
        if (r.params.containsKey("digest")) n.addProperty("digest", r.str("digest"));
        Upload pic = r.file();
        if (pic != null) n.addProperty("digest_pic", s.keep(pic));
        n.addProperty("updated_at", s.stamp());
    }

    /** Baidu's answer: words_result lines (and paragraphs_result when paragraph=true), or error_code/error_msg. */
    private static JsonObject ocr(StandInServer s, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("log_id", Math.abs(s.random.nextLong() % 10_000_000_000_000_000L));
        if (!s.ocrTokens.contains(r.str("access_token"))) return error(o, 110, "Access token invalid or no longer valid");
        if (r.str("image").isEmpty()) return error(o, 216101, "param image not exist");
        Path file = null;
        try {
            byte[] image = Base64.getMimeDecoder().decode(r.str("image").replaceFirst("^data:[^,]*,", "").replace(' ', '+'));
            file = Files.createTempFile("standin-ocr", ".img");
            Files.write(file, image);
            Process p = new ProcessBuilder("tesseract", file.toString(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) return error(o, 282810, "image recognize error");
            JsonArray words = new JsonArray(), paragraphs = new JsonArray();
            JsonArray paragraph = new JsonArray();
            for (String line : (text + "\n").split("\\r?\\n", -1)) {
                if (line.replace("\f", "").trim().isEmpty()) {
                    if (paragraph.size() > 0) {
                        JsonObject pr = new JsonObject();
                        pr.add("words_result_idx", paragraph);
                        paragraphs.add(pr);
                        paragraph = new JsonArray();
                    }
                    continue;
                }
                JsonObject w = new JsonObject();
                w.addProperty("words", line.replace("\f", "").trim());
                paragraph.add(words.size());
                words.add(w);
            }
            o.addProperty("words_result_num", words.size());
            o.add("words_result", words);
            if (r.str("paragraph").equals("true")) {
                o.addProperty("paragraphs_result_num", paragraphs.size());
                o.add("paragraphs_result", paragraphs);
            }
            return o;
        } catch (IllegalArgumentException e) {
            return error(o, 216201, "image format error");
        } catch (Exception e) {
            return error(o, 282810, "image recognize error");
        } finally {
            if (file != null) file.toFile().delete();
        }
    }

    private static JsonObject error(JsonObject o, int code, String msg) {
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }
}
