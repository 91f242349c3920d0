// Stand-in for the app's book server: serves every BookApi endpoint, each answer computed from the request and stubs/bookserver/bookserver.json.
package bookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The book server on this machine. Books, categories, channels, blocks, ranks, banners, ads, VIP products,
 * comments and the agreement/info pages under /static/ come from the data file; users, channel edits, shelves,
 * comments, feedback and orders are kept in memory while it runs. Answers are {"code", "message", "result"}; code 200 is success.
 * Run: {@code java bookserver.BookServer [port [data file]]} (port 8086, data stubs/bookserver/bookserver.json).
 */
public final class BookServer {
    public static final int OK = 200;
    public static final int DEFAULT_PORT = 8086;
    public static final String DEFAULT_DATA = "stubs/bookserver/bookserver.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject conf;
    private final JsonObject sysConf;
    private final JsonArray ads;
    private final JsonObject pages;
    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> channels = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> blocks = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> ranks = new LinkedHashMap<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    /** channel order per user id; 0 = not logged in */
    private final Map<Integer, List<Integer>> channelEdits = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private static final class User {
        int id;
        String name;
        String passwordHash;
        String nickname;
        String token;
        String invitedBy;
        long created;
        long vipExpire;
        long lastSync;
        List<Integer> shelf = new ArrayList<>();
        List<int[]> bought = new ArrayList<>();

        String inviteCode() {
            return "VM" + (100000 + id);
        }
    }

    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> params;
        final User user;

        Request(String method, String path, Map<String, String> params, User user) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.user = user;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Reply extends RuntimeException {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BookServer(int port, File dataFile) throws IOException {
        JsonObject data;
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        conf = data.getAsJsonObject("server");
        sysConf = data.getAsJsonObject("sys_conf");
        ads = data.getAsJsonArray("ads");
        pages = data.getAsJsonObject("pages");
        index(data, "categories", "category_id", categories);
        index(data, "channels", "channel_id", channels);
        index(data, "blocks", "block_id", blocks);
        index(data, "ranks", "block_id", ranks);
        index(data, "books", "book_id", books);
        index(data, "vip_products", "product_id", products);
        for (JsonElement e : data.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "book-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    private static void index(JsonObject data, String name, String idKey, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            into.put(o.get(idKey).getAsInt(), o);
        }
    }

    /** Starts on the port (0 = a free one) with the data file named by -Dbookserver.data, else stubs/bookserver/bookserver.json. */
    public static BookServer start(int port) throws IOException {
        return new BookServer(port, new File(System.getProperty("bookserver.data", DEFAULT_DATA)));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        if (args.length > 1) System.setProperty("bookserver.data", args[1]);
        BookServer server = start(port);
        System.out.println("book server on " + server.url() + " (app: -Dvmnovel.server=" + server.url() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String path = ex.getRequestURI().getPath();
            JsonObject answer;
            synchronized (this) {
                Request req = new Request(ex.getRequestMethod(), path, params, userOf(ex.getRequestHeaders().getFirst("token")));
                if (path.equals("/pay") || path.startsWith("/static/")) {
                    type = "text/html; charset=utf-8";
                    answer = null;
                    String page = path.equals("/pay") ? payPage(req) : staticPage(path);
                    out = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
                } else {
                    answer = answer(req);
                    out = null;
                }
            }
            if (answer == null && out == null) {
                send(ex, 404, type, gson.toJson(reply(404, "no such endpoint: " + path, null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (out == null) out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, type, out);
        } catch (RuntimeException e) {
            send(ex, 500, type, gson.toJson(reply(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private User userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    private JsonObject answer(Request r) {
        try {
            Object result;
            switch (r.path) {
                case "/api/init": result = init(r); break;
                case "/api/banner/list": result = bannerList(r.num("type_id", 0)); break;
                case "/api/user/register": result = register(r); break;
                case "/api/user/login": result = login(r); break;
                case "/api/user/info": result = userInfo(loggedIn(r)); break;
                case "/api/user/free_time": result = freeTime(loggedIn(r)); break;
                case "/api/user/cost_chapters": result = costChapters(loggedIn(r)); break;
                case "/api/user/invite": result = invite(loggedIn(r)); break;
                case "/api/channel/my": result = channelInfo(r.user); break;
                case "/api/channel/edit": editChannel(r); result = null; break;
                case "/api/channel/blocks": result = channelBlocks(r.num("channel_id", 0)); break;
                case "/api/block/books": result = blockBooks(r.num("block_id", 0), page(r)); break;
                case "/api/rank/list": result = rankBlocks(r.num("gender", 1)); break;
                case "/api/player/books": result = page(sorted(b -> num(b, "is_player") == 1, "book_read_num"), page(r)); break;
                case "/api/category/list": result = categoryList(r.num("gender", 0)); break;
                case "/api/category/books": result = categoryBooks(r.num("category_id", 0), page(r)); break;
                case "/api/book/detail": result = bookOut(book(r.num("book_id", 0)), null); break;
                case "/api/book/recommend": result = recommend(book(r.num("book_id", 0))); break;
                case "/api/book/chapters": result = chapterList(book(r.num("book_id", 0))); break;
                case "/api/book/chapter": result = chapter(r, book(r.num("book_id", 0)), r.num("chapter_id", 0)); break;
                case "/api/book/comments": result = commentList(book(r.num("book_id", 0)), page(r)); break;
                case "/api/book/comment": result = addComment(r); break;
                case "/api/search": result = search(r.str("keyword"), page(r)); break;
                case "/api/search/hots": result = hotWords(); break;
                case "/api/shelf": result = shelf(loggedIn(r), false); break;
                case "/api/shelf/sync": result = syncShelf(r); break;
                case "/api/feedback": return reply(OK, addFeedback(r), null);
                case "/api/vip/products": result = all(products); break;
                case "/api/vip/order": result = "POST".equals(r.method) ? createOrder(r) : order(r.str("order_id")); break;
                default: return null;
            }
            return reply(OK, "ok", result);
        } catch (Reply e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    private JsonObject reply(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) o.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private int conf(String key) {
        return num(conf, key);
    }

    private int page(Request r) {
        return Math.max(1, r.num("page", 1));
    }

    private User loggedIn(Request r) {
        if (r.user == null) throw new Reply(401, "请先登录");
        return r.user;
    }

    private JsonObject book(int id) {
        JsonObject b = books.get(id);
        if (b == null) throw new Reply(404, "书籍不存在");
        return b;
    }

    private static JsonArray all(Map<Integer, JsonObject> map) {
        JsonArray a = new JsonArray();
        map.values().forEach(a::add);
        return a;
    }

    private int gender(JsonObject book) {
        return num(categories.get(num(book, "category_id")), "gender");
    }

    /** A book as the app reads it: data fields plus what follows from its category and chapters. */
    private JsonObject bookOut(JsonObject b, User shelfOwner) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().equals("chapters")) o.add(e.getKey(), e.getValue());
        }
        JsonArray chapters = b.getAsJsonArray("chapters");
        int words = 0;
        boolean paid = false;
        for (JsonElement c : chapters) {
            words += str(c.getAsJsonObject(), "content").length();
            paid |= num(c.getAsJsonObject(), "is_pay") == 1;
        }
        o.addProperty("category_name", str(categories.get(num(b, "category_id")), "category_name"));
        o.addProperty("book_word_num", words);
        o.addProperty("pay_type", paid ? 1 : 0);
        o.addProperty("chapter_count", chapters.size());
        o.addProperty("chapter_new_name", str(chapters.get(chapters.size() - 1).getAsJsonObject(), "chapter_name"));
        boolean isNew = shelfOwner != null && shelfOwner.lastSync > 0 && b.get("update_time").getAsLong() > shelfOwner.lastSync;
        o.addProperty("has_new", isNew ? 1 : 0);
        return o;
    }

    private JsonArray booksOut(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list) a.add(bookOut(b, null));
        return a;
    }

    private static double sortKey(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null ? 0 : Double.parseDouble(e.getAsString());
    }

    /** Books passing the filter, highest {@code sort} field first (ties and no sort: by id). */
    private List<JsonObject> sorted(Predicate<JsonObject> filter, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books.values()) if (filter.test(b)) list.add(b);
        if (sort != null) list.sort(Comparator.comparingDouble((JsonObject b) -> -sortKey(b, sort)));
        return list;
    }

    /** A block's or rank's rule: each key (gender, category_id, is_recommend, is_player, book_is_action) must match. */
    private List<JsonObject> ruleBooks(JsonObject rule) {
        return sorted(b -> {
            for (Map.Entry<String, JsonElement> e : rule.entrySet()) {
                String k = e.getKey();
                if (k.equals("sort")) continue;
                int want = e.getValue().getAsInt();
                int have = k.equals("gender") ? gender(b) : num(b, k);
                if (have != want) return false;
            }
            return true;
        }, str(rule, "sort"));
    }

    private List<JsonObject> blockBookList(JsonObject block) {
        JsonArray subs = block.getAsJsonArray("sub_blocks");
        if (subs != null) return blockBookList(blocks.get(subs.get(0).getAsInt()));
        return ruleBooks(block.getAsJsonObject("rule"));
    }

    private JsonArray page(List<JsonObject> list, int page) {
        int size = conf("page_size");
        int from = Math.min(list.size(), (page - 1) * size);
        return booksOut(list.subList(from, Math.min(list.size(), from + size)));
    }

    private JsonObject blockOut(JsonObject block, int preview) {
        JsonObject o = new JsonObject();
        o.addProperty("block_id", num(block, "block_id"));
        o.addProperty("block_name", str(block, "block_name"));
        JsonArray subs = block.getAsJsonArray("sub_blocks");
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        if (subs != null) {
            for (JsonElement s : subs) {
                JsonObject sub = blocks.get(s.getAsInt());
                names.append(names.length() > 0 ? "|" : "").append(str(sub, "block_name"));
                ids.append(ids.length() > 0 ? "|" : "").append(s.getAsInt());
            }
        }
        o.addProperty("sub_block_names", names.toString());
        o.addProperty("sub_block_ids", ids.toString());
        List<JsonObject> list = blockBookList(block);
        o.add("book_list", booksOut(list.subList(0, Math.min(preview, list.size()))));
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject init(Request r) {
        JsonObject o = new JsonObject();
        o.add("sys_conf", sysConf);
        o.add("nav_info", channelInfo(r.user));
        o.add("ad_list", ads);
        return o;
    }

    private JsonArray bannerList(int typeId) {
        JsonArray a = new JsonArray();
        for (JsonObject b : banners) {
            if (num(b, "type_id") != typeId) continue;
            JsonObject o = b.deepCopy();
            if (!o.has("title") && o.has("book_id")) o.addProperty("title", str(book(num(b, "book_id")), "book_name"));
            a.add(o);
        }
        return a;
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private User byName(String name) {
        for (User u : users) if (u.name.equals(name)) return u;
        return null;
    }

    private JsonObject loginResult(User u) {
        u.token = UUID.randomUUID().toString();
        JsonObject info = new JsonObject();
        info.addProperty("user_id", u.id);
        info.addProperty("user_name", u.name);
        info.addProperty("nickname", u.nickname);
        info.addProperty("token", u.token);
        info.addProperty("is_vip", u.vipExpire > now() ? 1 : 0);
        info.addProperty("vip_expire", u.vipExpire);
        JsonObject o = new JsonObject();
        o.add("login_info", info);
        return o;
    }

    private JsonObject register(Request r) {
        String name = r.str("user_name");
        String password = r.str("password");
        if (name.isEmpty() || password.isEmpty()) throw new Reply(400, "请输入用户名和密码");
        if (byName(name) != null) throw new Reply(1001, "用户名已存在");
        User u = new User();
        u.id = users.size() + 1;
        u.name = name;
        u.passwordHash = hash(password);
        u.nickname = name;
        u.created = now();
        String code = r.str("invite_code");
        for (User inviter : users) if (inviter.inviteCode().equals(code)) u.invitedBy = code;
        users.add(u);
        return loginResult(u);
    }

    private JsonObject login(Request r) {
        User u = byName(r.str("user_name"));
        if (u == null || !u.passwordHash.equals(hash(r.str("password")))) throw new Reply(1002, "用户名或密码错误");
        return loginResult(u);
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_name", u.name);
        o.addProperty("nickname", u.nickname);
        o.addProperty("is_vip", u.vipExpire > now() ? 1 : 0);
        o.addProperty("vip_expire", u.vipExpire);
        o.addProperty("coin", 0);
        return o;
    }

    private JsonObject freeTime(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("free_expire", u.created + conf("free_time"));
        return o;
    }

    private JsonArray costChapters(User u) {
        JsonArray a = new JsonArray();
        for (int[] bc : u.bought) a.add(chapterOut(book(bc[0]), bc[1], false));
        return a;
    }

    private JsonObject invite(User u) {
        int n = 0;
        for (User other : users) if (u.inviteCode().equals(other.invitedBy)) n++;
        JsonObject o = new JsonObject();
        o.addProperty("invite_code", u.inviteCode());
        o.addProperty("share_url", url() + "/share?code=" + u.inviteCode());
        o.addProperty("invite_num", n);
        o.addProperty("vip_day", n * conf("invite_vip_days"));
        return o;
    }

    private List<Integer> myChannels(User u) {
        List<Integer> mine = channelEdits.get(u == null ? 0 : u.id);
        if (mine != null) return mine;
        List<Integer> def = new ArrayList<>();
        for (JsonObject c : channels.values()) if (num(c, "mine") == 1) def.add(num(c, "channel_id"));
        return def;
    }

    private static JsonObject channelOut(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("channel_id", num(c, "channel_id"));
        o.addProperty("channel_name", str(c, "channel_name"));
        o.addProperty("is_audio", num(c, "is_audio"));
        return o;
    }

    private JsonObject channelInfo(User u) {
        List<Integer> mine = myChannels(u);
        JsonArray my = new JsonArray();
        JsonArray rest = new JsonArray();
        for (int id : mine) my.add(channelOut(channels.get(id)));
        for (JsonObject c : channels.values()) if (!mine.contains(num(c, "channel_id"))) rest.add(channelOut(c));
        JsonObject o = new JsonObject();
        o.add("my_channel", my);
        o.add("default_channel", rest);
        return o;
    }

    private void editChannel(Request r) {
        List<Integer> ids = new ArrayList<>();
        for (String s : r.str("channel_ids").split(",")) {
            try {
                int id = Integer.parseInt(s.trim());
                if (channels.containsKey(id) && !ids.contains(id)) ids.add(id);
            } catch (NumberFormatException ignored) {
                // not a channel id
            }
        }
        if (ids.isEmpty()) throw new Reply(400, "至少保留一个频道");
        channelEdits.put(r.user == null ? 0 : r.user.id, ids);
    }

    private JsonArray channelBlocks(int channelId) {
        if (!channels.containsKey(channelId)) throw new Reply(404, "频道不存在");
        JsonArray a = new JsonArray();
        for (JsonObject b : blocks.values()) {
            if (num(b, "channel_id") == channelId) a.add(blockOut(b, conf("block_preview")));
        }
        return a;
    }

    private JsonObject blockBooks(int blockId, int page) {
        JsonObject block = blocks.containsKey(blockId) ? blocks.get(blockId) : ranks.get(blockId);
        if (block == null) throw new Reply(404, "栏目不存在");
        JsonObject o = new JsonObject();
        o.addProperty("block_id", blockId);
        o.addProperty("block_name", str(block, "block_name"));
        o.addProperty("page", page);
        o.add("book_list", page(blockBookList(block), page));
        return o;
    }

    private JsonArray rankBlocks(int gender) {
        JsonArray a = new JsonArray();
        for (JsonObject rank : ranks.values()) {
            if (num(rank, "gender") == gender) a.add(blockOut(rank, conf("rank_preview")));
        }
        return a;
    }

    private JsonArray categoryList(int gender) {
        JsonArray a = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (gender != 0 && num(c, "gender") != gender) continue;
            int id = num(c, "category_id");
            List<JsonObject> list = sorted(b -> num(b, "category_id") == id, "book_read_num");
            JsonObject o = c.deepCopy();
            o.addProperty("book_count", list.size());
            o.addProperty("cover", list.isEmpty() ? null : str(list.get(0), "book_cover"));
            a.add(o);
        }
        return a;
    }

    private JsonArray categoryBooks(int categoryId, int page) {
        if (!categories.containsKey(categoryId)) throw new Reply(404, "分类不存在");
        return page(sorted(b -> num(b, "category_id") == categoryId, "book_read_num"), page);
    }

    private JsonArray recommend(JsonObject book) {
        int id = num(book, "book_id");
        int category = num(book, "category_id");
        int gender = gender(book);
        List<JsonObject> list = sorted(b -> num(b, "book_id") != id && num(b, "category_id") == category, "book_read_num");
        for (JsonObject b : sorted(b -> num(b, "book_id") != id && gender(b) == gender, "book_read_num")) {
            if (!list.contains(b)) list.add(b);
        }
        return booksOut(list.subList(0, Math.min(conf("recommend_size"), list.size())));
    }

    private JsonObject chapterOut(JsonObject book, int chapterId, boolean withText) {
        JsonArray chapters = book.getAsJsonArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject c = chapters.get(i).getAsJsonObject();
            if (num(c, "chapter_id") != chapterId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("book_id", num(book, "book_id"));
            o.addProperty("chapter_id", chapterId);
            o.addProperty("chapter_index", i);
            o.addProperty("chapter_name", str(c, "chapter_name"));
            o.addProperty("is_pay", num(c, "is_pay"));
            o.addProperty("word_coin", num(c, "is_pay") == 1 ? num(book, "word_coin") : 0);
            o.addProperty("word_num", str(c, "content").length());
            if (withText) o.addProperty("content", str(c, "content"));
            return o;
        }
        throw new Reply(404, "章节不存在");
    }

    private JsonArray chapterList(JsonObject book) {
        JsonArray a = new JsonArray();
        for (JsonElement c : book.getAsJsonArray("chapters")) {
            a.add(chapterOut(book, num(c.getAsJsonObject(), "chapter_id"), false));
        }
        return a;
    }

    /** A paid chapter's text goes only to a VIP or to a user who bought it. */
    private JsonObject chapter(Request r, JsonObject book, int chapterId) {
        JsonObject meta = chapterOut(book, chapterId, false);
        if (num(meta, "is_pay") == 1 && !mayRead(r.user, num(book, "book_id"), chapterId)) {
            throw new Reply(402, "本章为付费章节");
        }
        return chapterOut(book, chapterId, true);
    }

    private static boolean mayRead(User u, int bookId, int chapterId) {
        if (u == null) return false;
        if (u.vipExpire > now()) return true;
        for (int[] bc : u.bought) if (bc[0] == bookId && bc[1] == chapterId) return true;
        return false;
    }

    private JsonArray commentList(JsonObject book, int page) {
        int id = num(book, "book_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) if (num(c, "book_id") == id) list.add(c);
        list.sort(Comparator.comparingLong((JsonObject c) -> -c.get("create_time").getAsLong()));
        int size = conf("page_size");
        int from = Math.min(list.size(), (page - 1) * size);
        JsonArray a = new JsonArray();
        list.subList(from, Math.min(list.size(), from + size)).forEach(a::add);
        return a;
    }

    private JsonObject addComment(Request r) {
        User u = loggedIn(r);
        JsonObject book = book(r.num("book_id", 0));
        String content = r.str("content");
        if (content.isEmpty()) throw new Reply(400, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", comments.size() + 1);
        c.addProperty("book_id", num(book, "book_id"));
        c.addProperty("user_id", u.id);
        c.addProperty("nickname", u.nickname);
        c.addProperty("content", content);
        c.addProperty("score", Math.max(1, Math.min(5, r.num("score", 5))));
        c.addProperty("create_time", now());
        comments.add(c);
        return c;
    }

    private JsonArray search(String keyword, int page) {
        String k = keyword.toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return new JsonArray();
        return page(sorted(b -> str(b, "book_name").toLowerCase(Locale.ROOT).contains(k)
                || str(b, "author_name").toLowerCase(Locale.ROOT).contains(k), "book_read_num"), page);
    }

    private JsonArray hotWords() {
        JsonArray a = new JsonArray();
        List<JsonObject> list = sorted(b -> true, "book_read_num");
        for (JsonObject b : list.subList(0, Math.min(conf("hot_words"), list.size()))) a.add(str(b, "book_name"));
        return a;
    }

    private JsonArray shelf(User u, boolean synced) {
        JsonArray a = new JsonArray();
        for (int id : u.shelf) a.add(bookOut(books.get(id), u));
        if (synced) u.lastSync = now();
        return a;
    }

    private JsonArray syncShelf(Request r) {
        User u = loggedIn(r);
        List<Integer> ids = new ArrayList<>();
        for (String s : r.str("book_ids").split(",")) {
            try {
                int id = Integer.parseInt(s.trim());
                if (books.containsKey(id) && !ids.contains(id)) ids.add(id);
            } catch (NumberFormatException ignored) {
                // not a book id
            }
        }
        u.shelf = ids;
        return shelf(u, true);
    }

    private String addFeedback(Request r) {
        String content = r.str("content");
        if (content.isEmpty()) throw new Reply(400, "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("user_id", r.user == null ? 0 : r.user.id);
        f.addProperty("content", content);
        f.addProperty("contact", r.str("contact"));
        f.addProperty("time", now());
        feedback.add(f);
        return "感谢反馈（第" + feedback.size() + "条）";
    }

    private JsonObject createOrder(Request r) {
        User u = loggedIn(r);
        JsonObject p = products.get(r.num("product_id", 0));
        if (p == null) throw new Reply(404, "商品不存在");
        String id = "VM" + u.id + "-" + (orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("product_id", num(p, "product_id"));
        o.addProperty("price", str(p, "price"));
        o.addProperty("pay_url", url() + "/pay?order_id=" + id);
        o.addProperty("pay_status", 0);
        o.addProperty("book_id", r.num("book_id", 0));
        orders.put(id, o);
        return o;
    }

    private JsonObject order(String id) {
        JsonObject o = orders.get(id);
        if (o == null) throw new Reply(404, "订单不存在");
        return o;
    }

    /** An agreement or info page (/static/.../<name>.html), by its file name. */
    private String staticPage(String path) {
        JsonObject page = pages.getAsJsonObject(path.substring(path.lastIndexOf('/') + 1));
        if (page == null) return null;
        return "<html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body><h3>"
                + str(page, "title") + "</h3><p>" + str(page, "text") + "</p></body></html>";
    }

    /** No payment can be made here: the page says the order is unpaid. */
    private String payPage(Request r) {
        JsonObject o = orders.get(r.str("order_id"));
        String text = o == null ? "订单不存在" : "订单 " + str(o, "order_id") + "：" + str(o, "price") + " 元，未支付";
        return "<html><body><p>" + text + "</p></body></html>";
    }
}
