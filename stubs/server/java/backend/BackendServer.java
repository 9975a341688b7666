/*
 * Stand-in for the app's outside servers, which can't be had here: the backend API
 * (https://api.example, the miaohong/... endpoints of model/net/api), the Hyphenate IM server (as a
 * small relay used by the Hyphenate stand-in in stubs/java), JPush's delivery of custom messages
 * (GET /push/messages, read by the JPush stand-in) and Aliyun OSS storage (path-style
 * PUT/GET /BUCKET/KEY). One JDK HTTP server on 127.0.0.1; state is kept in memory, content comes
 * from stubs/server/data.json. There is no SMS gateway (codes are printed to stdout) and no face
 * model (see face()).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final String HOT = "热门话题";
    private static final int PAGE = 20;
    /** Random charges and screws a user gets a day. */
    private static final int DAILY_REWARDS = 3;

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String host;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<Integer, JsonObject> photos = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> hellos = new HashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, Theme> themes = new LinkedHashMap<>();
    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, Charge> charges = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, byte[]> imFiles = new HashMap<>();
    private final Map<String, String> imPasswords = new HashMap<>();
    private final Map<String, List<JsonObject>> inboxes = new HashMap<>();
    private final Map<String, Long> polls = new HashMap<>();
    private final Map<String, List<JsonObject>> pushes = new HashMap<>();
    private int nextUid = 10001, nextId = 1;

    private interface Route {
        Object run(Req r) throws Exception;
    }

    /** An HTTP error status, read by the app as Retrofit's HttpException.code(). */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super("HTTP " + code, null, false, false);
            this.code = code;
        }
    }

    private class Req {
        String method, path, auth;
        Map<String, String> q = new HashMap<>(), f = new HashMap<>();
        JsonElement body;
        byte[] raw;

        User me() {
            String t = auth == null ? "" : auth.startsWith("token ") ? auth.substring(6) : auth;
            String uid = sessions.get(t);
            if (uid == null) throw new Fail(401);
            return users.get(uid);
        }

        String s(String k) {
            return f.containsKey(k) ? f.get(k) : q.get(k);
        }

        int i(String k) {
            String v = s(k);
            return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
        }

        JsonObject o() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** UidListBean's uids. */
        List<String> uids() {
            List<String> l = new ArrayList<>();
            for (JsonElement e : o().getAsJsonArray("uids")) l.add(e.getAsString());
            return l;
        }
    }

    private class User {
        final JsonObject bean;
        String password, installationId, trainedDay = "";
        JsonObject ai, matchParam = new JsonObject();
        int beauty;
        final Set<String> likes = new LinkedHashSet<>(), unlikes = new HashSet<>(), black = new LinkedHashSet<>();
        final Map<String, Integer> answers = new LinkedHashMap<>(), picScores = new LinkedHashMap<>();
        final List<String> labels = new ArrayList<>(), feedback = new ArrayList<>();

        User(JsonObject bean) {
            this.bean = bean;
        }

        String uid() {
            return bean.get("uid").getAsString();
        }

        String name() {
            return str(bean, "name");
        }
    }

    private class Group {
        final String id, a, b;
        final long created = now();
        long time = created;
        final Map<String, Integer> switches = new HashMap<>();

        Group(String id, String a, String b) {
            this.id = id;
            this.a = a;
            this.b = b;
        }

        String other(String uid) {
            return a.equals(uid) ? b : a;
        }
    }

    private static class Post {
        int id;
        String owner;
        long time;
        boolean selfOnly;
        JsonObject b;
        final Set<String> likers = new HashSet<>(), reporters = new HashSet<>();
    }

    private static class Theme {
        String title, creator;
    }

    private static class Entry {
        int id, score;
        String owner, url;
        boolean confirmed;
        final Set<String> likers = new HashSet<>(), voters = new HashSet<>();
    }

    private static class Charge {
        String id, owner, friend;
        int ownerPercent, friendPercent;
        boolean done;
    }

    // ---- start / stop ----

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        while (dir.getParent() != null && !Files.exists(dir.resolve("stubs/server/data.json"))) dir = dir.getParent();
        String text = new String(Files.readAllBytes(dir.resolve("stubs/server/data.json")), StandardCharsets.UTF_8);
        data = GSON.fromJson(text.replace("{host}", host), JsonObject.class);
        seed();
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on port (0 = a free port) in this process. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code made for phone (for tests; the app never calls this). */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + s.host);
    }

    /** Seed pictures are plain solid PNGs made here and kept as OSS objects; seed users, themes, posts and board entries come from data.json. */
    private void seed() throws IOException {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pictures").entrySet()) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(Integer.parseInt(e.getValue().getAsString(), 16)));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            objects.put("/" + e.getKey(), out.toByteArray());
        }
        for (JsonElement t : data.getAsJsonArray("themes")) {
            Theme th = new Theme();
            th.title = str(t.getAsJsonObject(), "title");
            th.creator = str(t.getAsJsonObject(), "createBy");
            themes.put(th.title, th);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(new JsonObject());
            for (Map.Entry<String, JsonElement> f : o.entrySet())
                if (!f.getKey().matches("answers|ai|board|post")) u.bean.add(f.getKey(), f.getValue());
            u.bean.add("setting", GSON.toJsonTree(new int[]{1, 1, 0}));
            u.bean.add("album", new JsonArray());
            u.bean.addProperty("hasModel", 1);
            u.bean.addProperty("realAuth", 1);
            for (Map.Entry<String, JsonElement> f : o.getAsJsonObject("answers").entrySet())
                u.answers.put(f.getKey(), f.getValue().getAsInt());
            users.put(u.uid(), u);
            makeAI(u, str(o.getAsJsonObject("ai"), "type"), str(o.getAsJsonObject("ai"), "name"));
            if (o.has("board")) {
                Entry en = entry(u, str(o, "headUrl"));
                en.confirmed = true;
            }
            if (o.has("post")) post(u, o.getAsJsonObject("post"));
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            parse(ex.getRequestURI().getRawQuery(), r.q);
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                r.raw = b.toByteArray();
            }
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (r.path.startsWith("/miaohong/") || r.path.matches("/im/(login|messages)")) {
                if (text.startsWith("{") || text.startsWith("[")) r.body = GSON.fromJson(text, JsonElement.class);
                else parse(text, r.f);
            }
            Object res;
            synchronized (this) {
                res = dispatch(r);
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                // The Content-Type sent with a PUT is not kept; the type here is guessed from the
                // path's extension (.png, .jpg or .jpeg, otherwise octet-stream), whereas real OSS
                // returns the Content-Type that was stored with the object.
                type = r.path.endsWith(".png") ? "image/png" : r.path.endsWith(".jpg") || r.path.endsWith(".jpeg")
                        ? "image/jpeg" : "application/octet-stream";
            } else if (res instanceof String) {
                out = ((String) res).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(msg("error " + f.code)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(msg(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private Object dispatch(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("/miaohong/")) {
            String key = r.method + " " + p.substring(10);
            Route route = routes.get(key);
            if (route == null && p.matches("/miaohong/friends/\\d+")) route = routes.get(r.method + " friends/{uid}");
            if (route == null) throw new Fail(404);
            return route.run(r);
        }
        if (p.startsWith("/im/")) return im(r);
        // JPush: an alias's custom messages from index "after" on, read by the JPush stand-in
        if (p.equals("/push/messages") && r.method.equals("GET")) {
            List<JsonObject> l = pushes.getOrDefault(r.s("alias"), new ArrayList<>());
            return new ArrayList<>(l.subList(Math.min(l.size(), r.i("after")), l.size()));
        }
        if (p.startsWith("/articles/") && r.method.equals("GET")) {
            JsonObject a = at(data.getAsJsonArray("articles"), Integer.parseInt(p.substring(10)));
            return "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>"
                    + str(a, "title") + "</h3><p>" + str(a, "text") + "</p></body></html>";
        }
        // OSS storage, path style: /BUCKET/KEY
        if (r.method.equals("PUT")) {
            objects.put(p, r.raw);
            return new byte[0];
        }
        byte[] b = objects.get(p);
        // Only GET reads an object here, so HEAD and DELETE, which real OSS supports, get 404. A
        // missing key also gets this server's JSON error body, not the XML NoSuchKey error that
        // OSS returns.
        if (b == null || !r.method.equals("GET")) throw new Fail(404);
        return b;
    }

    private void on(String key, Route route) {
        routes.put(key, route);
    }

    // ---- the API ----

    private void routes() {
        // account
        on("GET account/sendverify", r -> {
            String phone = r.s("cellphone");
            if (phone == null || !phone.matches("\\d{11}")) throw new Fail(400);
            Long last = codeTimes.get(phone);
            if (last != null && System.currentTimeMillis() - last < 60000) throw new Fail(403);
            String code = String.format("%06d", random.nextInt(1000000));
            CODES.put(phone, code);
            codeTimes.put(phone, System.currentTimeMillis());
            System.out.println("SMS code for " + phone + ": " + code);
            return msg("sent");
        });
        on("POST account/register", r -> {
            String phone = r.s("cellphone");
            if (byField("phone", phone) != null) throw new Fail(403);
            if (!code(phone, r.s("code"))) throw new Fail(404);
            if (r.s("password") == null || r.s("password").isEmpty()) throw new Fail(400);
            User u = newUser();
            u.bean.addProperty("phone", phone);
            u.password = r.s("password");
            return account(u);
        });
        on("POST account/cellphone", r -> {
            User u = byField("phone", r.s("cellphone"));
            if (u == null || !u.password.equals(r.s("password"))) throw new Fail(404);
            return account(u);
        });
        on("POST account/checkverify", r -> {
            User u = byField("phone", r.s("cellphone"));
            if (u == null || !code(r.s("cellphone"), r.s("code"))) throw new Fail(404);
            return obj("token", session(u));
        });
        on("POST account/setpassword", r -> {
            User u = r.me();
            if (r.s("password") == null || r.s("password").length() < 6) throw new Fail(404);
            u.password = r.s("password");
            return account(u);
        });
        on("POST account/wechat", r -> {
            User u = byField("unionid", r.s("unionid"));
            if (u == null) {
                u = newUser();
                u.bean.addProperty("unionid", r.s("unionid"));
                u.bean.addProperty("name", r.s("name"));
            }
            return account(u);
        });

        // user
        on("POST user/reset", r -> {
            User u = r.me();
            if (u.password == null || !u.password.equals(r.s("oldPassword"))) throw new Fail(403);
            if (r.s("newPassword") == null || r.s("newPassword").isEmpty()) throw new Fail(400);
            u.password = r.s("newPassword");
            return msg("ok");
        });
        on("POST user/userInfo", r -> {
            User u = r.me();
            for (Map.Entry<String, JsonElement> e : r.o().entrySet()) {
                if (e.getValue().isJsonNull() || e.getKey().matches("uid|phone|unionid|hasModel|realAuth|myBoard")) continue;
                if (e.getKey().equals("sex") && e.getValue().getAsInt() < 0) continue;
                u.bean.add(e.getKey(), e.getValue());
            }
            return msg("ok");
        });
        on("GET user/userInfo", r -> view(who(r), r.me()));
        on("GET user/getAI", r -> aiView(who(r)));
        on("GET user/AIClass", r -> obj("AIs", data.get("aiClasses")));
        on("GET user/updateAI", r -> {
            User u = r.me();
            JsonObject cls = aiClass(r.s("type"));
            if (u.ai == null) throw new Fail(404);
            u.ai.addProperty("type", r.s("type"));
            return cls;
        });
        on("GET user/aiStatus", r -> {
            User u = who(r);
            int contact = 0;
            for (Group g : groups.values()) if (g.a.equals(u.uid()) || g.b.equals(u.uid())) contact++;
            return obj("contact", contact, "match", u.likes.size(),
                    // levels of 0..5 (the screens light that many stars): share of questions answered / pictures rated
                    "intell_level", Math.min(5, u.answers.size() * 5 / Math.max(1, questions().size())),
                    "faith_level", Math.min(5, u.picScores.size() * 5 / Math.max(1, data.getAsJsonObject("trainPics").entrySet().size())),
                    "AI", aiView(u));
        });
        on("POST user/setAI", r -> {
            User u = r.me();
            if (u.ai == null) throw new Fail(404);
            if (r.s("name") != null) u.ai.addProperty("name", r.s("name"));
            if (r.s("grade") != null) u.ai.addProperty("experience", (Integer.parseInt(r.s("grade")) - 1) * 100);
            if (r.s("experience") != null) u.ai.addProperty("experience", Integer.parseInt(r.s("experience")));
            if (r.s("electric") != null) u.ai.addProperty("electric", clamp(Integer.parseInt(r.s("electric"))));
            return aiView(u);
        });
        on("GET user/myStatus", r -> {
            User u = r.me();
            int liked = 0;
            for (User o : users.values()) if (o.likes.contains(u.uid())) liked++;
            return obj("num", liked, "percentage", u.beauty);
        });
        on("POST user/createAI", r -> {
            User u = r.me();
            aiClass(r.s("type"));
            makeAI(u, r.s("type"), r.s("name"));
            return aiView(u);
        });
        on("GET user/deleteAI", r -> {
            User u = r.me();
            u.ai = null;
            u.bean.addProperty("hasModel", 0);
            return msg("ok");
        });
        on("GET post/myPosts", r -> {
            User u = r.me();
            List<Post> mine = filter(posts, p -> p.owner.equals(u.uid()));
            mine.sort(Comparator.comparingLong((Post p) -> p.time).thenComparingInt(p -> p.id).reversed());
            JsonObject res = page(mine, r.i("page"), u);
            res.addProperty("total", mine.size());
            return res;
        });
        on("POST user/sugestion", r -> {
            User u = r.me();
            if (r.s("text") == null || r.s("text").trim().isEmpty()) throw new Fail(400);
            u.feedback.add(r.s("text"));
            return msg("ok");
        });
        on("POST user/beauty", r -> {
            User u = r.me();
            int score = face(r.s("url"))[0];
            u.beauty = Math.max(1, Math.min(99, (score - 60) * 100 / 40));
            return obj("percentage", u.beauty, "pid", String.valueOf(nextId++));
        });
        on("GET version", r -> {
            JsonObject v = data.getAsJsonObject("version");
            return newer(str(v, "version"), r.s("v")) ? v : new JsonObject();
        });
        on("GET user/skillList", r -> {
            r.me();
            return data.get("skills");
        });
        on("POST user/installationId", r -> {
            r.me().installationId = r.s("installationId");
            return msg("ok");
        });
        on("GET user/isOnline", r -> {
            r.me();
            Long t = polls.get(r.s("uid"));
            return obj("status", t != null && System.currentTimeMillis() - t < 30000 ? 1 : 0);
        });
        on("GET user/black", r -> {
            User u = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (String id : u.black) l.add(view(users.get(id), u));
            return l;
        });
        on("POST user/black", r -> {
            r.me().black.removeAll(r.uids());
            return msg("ok");
        });
        on("POST user/realAuth", r -> {
            User u = r.me();
            int[] f = face(str(r.o(), "image"));
            List<JsonElement> tags = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("faceTags")) tags.add(t);
            Collections.shuffle(tags, new Random(f[1] << 8 | f[2]));
            u.bean.addProperty("realAuth", 1);
            JsonArray desc = data.getAsJsonArray("faceDescriptions");
            return obj("description", desc.get(f[3] % desc.size()), "tags", tags.subList(0, 4));
        });

        // album
        on("POST album/photo", r -> {
            User u = r.me();
            int pid = nextId++;
            JsonObject ph = obj("pid", pid, "url", r.s("url"));
            photos.put(pid, ph);
            u.bean.getAsJsonArray("album").add(new JsonPrimitive(pid));
            return ph;
        });
        on("GET album/getphotos", r -> {
            r.me();
            JsonArray l = new JsonArray();
            for (JsonElement e : GSON.fromJson(r.s("pid") == null ? "[]" : r.s("pid"), JsonArray.class))
                if (!e.isJsonNull() && photos.containsKey(e.getAsInt())) l.add(photos.get(e.getAsInt()));
            return obj("photos", l);
        });

        // task
        on("GET task/questions", r -> {
            User u = r.me();
            JsonArray l = new JsonArray();
            for (JsonElement q : questions())
                if (l.size() < r.i("num") && !u.answers.containsKey(str(q.getAsJsonObject(), "qid"))) l.add(question(q));
            return obj("questions", l);
        });
        on("POST task/questions", r -> {
            User u = r.me();
            for (Map.Entry<String, JsonElement> e : r.o().getAsJsonObject("answers").entrySet()) {
                JsonObject q = findQuestion(e.getKey());
                int a = e.getValue().getAsInt();
                if (a < 0 || a >= q.getAsJsonArray("answer").size()) throw new Fail(400);
                u.answers.put(e.getKey(), a);
                exp(u, 2);
            }
            u.trainedDay = today();
            return msg("ok");
        });
        on("GET task/find", r -> {
            r.me();
            return question(findQuestion(r.s("qid")));
        });
        on("GET task/pic", r -> {
            User u = r.me();
            JsonObject pics = new JsonObject();
            Set<Map.Entry<String, JsonElement>> all = data.getAsJsonObject("trainPics").entrySet();
            for (Map.Entry<String, JsonElement> e : all)
                if (pics.entrySet().size() < r.i("num") && !u.picScores.containsKey(e.getKey())) pics.add(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : all) // all rated: start a new round
                if (pics.entrySet().size() < r.i("num") && !pics.has(e.getKey())) pics.add(e.getKey(), e.getValue());
            return obj("pics", pics);
        });
        on("POST task/pic", r -> {
            User u = r.me();
            for (Map.Entry<String, JsonElement> e : r.o().getAsJsonObject("scores").entrySet()) {
                u.picScores.put(e.getKey(), e.getValue().getAsInt());
                exp(u, 1);
            }
            u.trainedDay = today();
            return msg("ok");
        });
        on("GET task/article", r -> {
            r.me();
            JsonArray all = data.getAsJsonArray("articles"), l = new JsonArray();
            for (int i = 0; i < Math.min(r.i("num"), all.size()); i++) {
                JsonObject a = all.get(i).getAsJsonObject();
                l.add(obj("title", a.get("title"), "description", a.get("description"), "url", host + "/articles/" + i));
            }
            return l;
        });
        on("POST task/label", r -> {
            User u = r.me();
            u.labels.clear();
            for (JsonElement e : r.o().getAsJsonArray("labels")) u.labels.add(e.getAsString());
            return msg("ok");
        });
        on("GET task/reset", r -> {
            User u = r.me();
            u.answers.clear();
            u.picScores.clear();
            u.labels.clear();
            u.trainedDay = "";
            return msg("ok");
        });
        on("GET task/photoTest", r -> {
            User u = r.me();
            JsonArray l = new JsonArray();
            for (JsonElement e : u.bean.getAsJsonArray("album")) {
                JsonObject ph = photos.get(e.getAsInt());
                if (ph != null && objects.containsKey(objectPath(str(ph, "url"))))
                    l.add(obj("score", face(str(ph, "url"))[0], "url", ph.get("url")));
            }
            return obj("photos", l);
        });
        on("GET task/charge", r -> {
            User u = r.me();
            Charge c = new Charge();
            c.id = String.valueOf(nextId++);
            c.owner = u.uid();
            c.friend = user(r.s("uid")).uid();
            charges.put(c.id, c);
            return charge(c, u);
        });
        on("POST task/charge", r -> {
            User u = r.me();
            Charge c = charge(r.s("chargeId"), u);
            int pct = Math.max(0, Math.min(100, r.i("percent")));
            if (c.owner.equals(u.uid())) c.ownerPercent = pct;
            else c.friendPercent = pct;
            if (!c.done && c.ownerPercent >= 100 && c.friendPercent >= 100) {
                c.done = true;
                for (String id : new String[]{c.owner, c.friend}) {
                    elec(users.get(id), 100);
                    count(id, "together");
                }
            }
            return charge(c, u);
        });
        on("GET task/chargeDetail", r -> {
            User u = r.me();
            return charge(charge(r.s("id"), u), u);
        });
        on("GET task/list", r -> {
            User u = r.me();
            String id = u.uid();
            List<Group> l = chats(u, null);
            return obj("date", today(), "match", count(id, "match", 0),
                    "new_friend", filter(l, g -> day(g.created).equals(today())).size(),
                    "old_friend", filter(l, g -> !day(g.created).equals(today()) && day(g.time).equals(today())).size(),
                    "together", count(id, "together", 0), "del_friend", count(id, "del_friend", 0));
        });
        on("GET task/randomCharge", r -> {
            User u = r.me();
            if (count(u.uid(), "randomCharge", 0) >= DAILY_REWARDS) return msg("max");
            count(u.uid(), "randomCharge");
            int n = 5 + random.nextInt(11);
            elec(u, n);
            return msg("电量+" + n);
        });
        on("GET task/randomMoney", r -> {
            User u = r.me();
            if (u.ai == null) throw new Fail(404);
            if (count(u.uid(), "randomMoney", 0) >= DAILY_REWARDS) return msg("max");
            count(u.uid(), "randomMoney");
            int n = 1 + random.nextInt(10);
            u.ai.addProperty("money", u.ai.get("money").getAsInt() + n);
            return msg("金币+" + n);
        });
        on("GET task/randomQuality", r -> {
            User u = r.me();
            List<User> c = candidates(u);
            if (c.isEmpty()) throw new Fail(300);
            User best = c.get(0);
            for (User o : c) if (percent(u, o) > percent(u, best)) best = o;
            return obj("score", percent(u, best), "user", view(best, u));
        });

        // match
        on("GET match/users", r -> {
            User u = r.me();
            return match(u, u.matchParam, r.i("num"));
        });
        on("POST match/users", r -> {
            User u = r.me();
            u.matchParam = r.o();
            return match(u, r.o(), r.o().has("num") ? r.o().get("num").getAsInt() : 0);
        });
        on("GET match/param", r -> r.me().matchParam);
        on("GET match/data", r -> obj("message", matchText(r.me(), user(r.s("uid")))));

        // friends
        on("GET friends/list", r -> {
            User u = r.me();
            List<Group> left = chats(u, "likeme"), right = chats(u, "ilike");
            List<Group> l = "ilike".equals(r.s("type")) ? right : left;
            int page = r.i("page");
            JsonArray friends = new JsonArray();
            for (Group g : l.subList(Math.min(l.size(), page * PAGE), Math.min(l.size(), page * PAGE + PAGE))) {
                User o = users.get(g.other(u.uid()));
                friends.add(obj("user", view(o, u), "AIGrade", o.ai == null ? 0 : grade(o), "percent", percent(u, o)));
            }
            return obj("friends", friends, "max", Math.max(0, (l.size() - 1) / PAGE), "page", page,
                    "totalLeft", left.size(), "totalRight", right.size());
        });
        on("GET friends/userList", r -> {
            User u = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (String id : u.likes) if (!u.black.contains(id)) l.add(pageMatch(u, users.get(id)));
            return l;
        });
        on("POST friends/{uid}", r -> {
            User u = r.me();
            User o = user(r.path.substring(r.path.lastIndexOf('/') + 1));
            return groupView(group(u.uid(), o.uid()), u);
        });
        on("GET friends/{uid}", r -> {
            User u = r.me();
            Group g = groupOf(u.uid(), r.path.substring(r.path.lastIndexOf('/') + 1));
            if (g == null) throw new Fail(404);
            return msg(g.id);
        });
        on("DELETE friends/{uid}", r -> {
            User u = r.me();
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            Group g = groupOf(u.uid(), id);
            if (g != null) groups.remove(g.id);
            u.likes.remove(id);
            u.unlikes.add(id);
            count(u.uid(), "del_friend");
            return msg("ok");
        });
        on("GET friends/selfTalk", r -> {
            User u = r.me();
            chatWith(u, r.s("uid")).switches.put(u.uid(), "1".equals(r.s("begin")) ? 1 : 0);
            return msg("ok");
        });
        on("POST friends/switch", r -> {
            User u = r.me();
            chatWith(u, r.s("uid")).switches.put(u.uid(), r.i("switch"));
            return msg("ok");
        });
        on("GET friends/latelyList", r -> {
            User u = r.me();
            JsonArray l = new JsonArray();
            for (Group g : chats(u, null)) if (g.time > Long.parseLong(r.s("time"))) l.add(groupView(g, u));
            return obj("results", l);
        });
        on("POST friends/completed", r -> {
            User u = r.me();
            JsonArray q = r.o().has("quests") ? r.o().getAsJsonArray("quests") : new JsonArray();
            elec(u, 2 * q.size());
            exp(u, q.size());
            return obj("elec", u.ai == null ? 0 : u.ai.get("electric").getAsInt());
        });
        on("GET friends/analysis", r -> {
            User u = r.me(), o = user(r.s("uid"));
            JsonArray l = new JsonArray();
            for (JsonElement e : questions()) {
                JsonObject q = e.getAsJsonObject();
                String qid = str(q, "qid");
                if (!u.answers.containsKey(qid) || !o.answers.containsKey(qid)) continue;
                boolean same = u.answers.get(qid).equals(o.answers.get(qid));
                l.add(obj("title", q.get("title"), "analysis", same ? "你们都" + analysis(q, u.answers.get(qid))
                                : "你" + analysis(q, u.answers.get(qid)) + "，TA" + analysis(q, o.answers.get(qid)),
                        "myAnswer", answer(q, u.answers.get(qid)), "friendAnswer", answer(q, o.answers.get(qid))));
            }
            return obj("results", l);
        });
        on("GET friends/questAnalysis", r -> {
            User u = r.me(), o = user(r.s("uid"));
            JsonObject q = findQuestion(r.s("qid"));
            return obj("myAnalysis", analysis(q, u.answers.get(r.s("qid"))), "friendAnalysis", analysis(q, o.answers.get(r.s("qid"))));
        });
        on("GET friends/onesOwn", r -> {
            User u = r.me(), o = user(r.s("uid"));
            for (Map.Entry<String, Integer> e : o.answers.entrySet())
                if (!u.answers.containsKey(e.getKey())) {
                    JsonObject q = findQuestion(e.getKey());
                    return obj("qid", q.get("qid"), "title", q.get("title"), "answer", answer(q, e.getValue()));
                }
            throw new Fail(404);
        });
        on("GET friends/commenList", r -> {
            User u = r.me(), o = user(r.s("uid"));
            JsonArray l = new JsonArray();
            for (JsonElement e : questions()) {
                JsonObject q = e.getAsJsonObject();
                Integer a = u.answers.get(str(q, "qid")), b = o.answers.get(str(q, "qid"));
                if (a != null && b != null)
                    l.add(obj("qid", q.get("qid"), "title", q.get("title"), "myAnalysis", analysis(q, a),
                            "friendAnalysis", analysis(q, b), "myAnswer", answer(q, a), "friendAnswer", answer(q, b)));
            }
            return l;
        });
        on("GET friends/sayHiList", r -> {
            User u = r.me();
            JsonArray l = new JsonArray();
            for (Map.Entry<String, Long> e : hellos(u.uid()).entrySet())
                l.add(obj("user", view(users.get(e.getKey()), u), "timestamp", e.getValue()));
            return obj("users", l);
        });
        on("GET friends/matchData", r -> {
            User u = r.me();
            if (!today().equals(u.trainedDay)) throw new Fail(405);
            List<User> c = candidates(u);
            // 404: nobody fits at all; an empty list once every candidate was liked or passed over
            if (c.isEmpty() && u.likes.isEmpty() && u.unlikes.isEmpty()) throw new Fail(404);
            List<JsonObject> l = new ArrayList<>();
            for (User o : c.subList(0, Math.min(10, c.size()))) l.add(pageMatch(u, o));
            return l;
        });
        on("GET friends/listlatest", r -> {
            User u = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (Group g : chats(u, r.s("type"))) l.add(groupView(g, u));
            return l;
        });
        on("POST friends/like", r -> {
            User u = r.me();
            for (String id : r.uids()) {
                u.likes.add(user(id).uid());
                u.unlikes.remove(id);
            }
            return msg("ok");
        });
        on("POST friends/unlike", r -> {
            User u = r.me();
            for (String id : r.uids()) {
                u.unlikes.add(user(id).uid());
                u.likes.remove(id);
            }
            return msg("ok");
        });
        on("GET friends/sayHi", r -> {
            User u = r.me();
            User o = user(r.s("uid"));
            if (hellos(u.uid()).remove(o.uid()) != null) { // both have said hi: they chat now
                group(o.uid(), u.uid());
                throw new Fail(300);
            }
            if (hellos(o.uid()).containsKey(u.uid())) throw new Fail(405);
            hellos(o.uid()).put(u.uid(), now());
            return msg("ok");
        });
        on("POST friends/sayHi", r -> {
            User u = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (String id : r.uids())
                if (hellos(u.uid()).remove(id) != null) l.add(groupView(group(id, u.uid()), u));
            return l;
        });
        on("DELETE friends/sayHi", r -> {
            User u = r.me();
            for (String id : r.uids()) hellos(u.uid()).remove(id);
            return msg("ok");
        });

        // square
        on("POST post/post", r -> {
            User u = r.me();
            JsonObject b = r.o();
            String theme = str(b, "theme");
            boolean content = str(b, "text") != null && !str(b, "text").isEmpty() || str(b, "voice") != null
                    || b.has("photos") && b.get("photos").isJsonArray() && b.getAsJsonArray("photos").size() > 0;
            if (theme == null || theme.isEmpty() || !content || str(b, "text") != null && str(b, "text").length() > 140)
                throw new Fail(400);
            if (!themes.containsKey(theme)) theme(theme, u);
            return postView(post(u, b), u);
        });
        on("POST post/list", r -> {
            User u = r.me();
            JsonObject b = r.o();
            String theme = str(b, "theme");
            long time = b.has("timestamp") ? b.get("timestamp").getAsLong() : 0;
            List<Post> l = filter(visible(u), p -> (theme == null || theme.equals(str(p.b, "theme"))) && (time <= 0 || p.time <= time));
            Comparator<Post> newest = Comparator.comparingLong((Post p) -> p.time).thenComparingInt(p -> p.id).reversed();
            l.sort("hot".equals(str(b, "type")) ? Comparator.comparingInt((Post p) -> -p.likers.size()).thenComparing(newest) : newest);
            return page(l, b.has("page") ? b.get("page").getAsInt() : 0, u);
        });
        on("PUT post/selfOnly", r -> {
            User u = r.me();
            Post p = own(r.o().get("postId").getAsInt(), u);
            p.selfOnly = r.o().get("selfOnly").getAsInt() == 1;
            return msg("ok");
        });
        on("GET post/del", r -> {
            posts.remove(own(r.i("postId"), r.me()));
            return msg("ok");
        });
        on("PUT post/like", r -> {
            User u = r.me();
            int[] l = likeRequest(r);
            Post p = postById(l[0], u);
            if (l[1] == 1) {
                if (p.likers.add(u.uid()) && !p.owner.equals(u.uid()))
                    push(p.owner, u.name() + "喜欢了你的动态", obj("type", "like", "uid", u.uid(), "postId", p.id, "time", now()));
            } else p.likers.remove(u.uid());
            return msg("ok");
        });
        on("GET post/post", r -> {
            User u = r.me();
            return postView(postById(r.i("postId"), u), u);
        });
        on("POST post/report", r -> {
            User u = r.me();
            postById(r.o().get("postId").getAsInt(), u).reporters.add(u.uid());
            return msg("ok");
        });
        on("POST post/shield", r -> {
            User u = r.me();
            Post p = postById(r.o().get("postId").getAsInt(), u);
            if (p.owner.equals(u.uid())) throw new Fail(400);
            u.black.add(p.owner);
            return msg("ok");
        });
        on("POST post/themeList", r -> {
            User u = r.me();
            List<Theme> l = new ArrayList<>(themes.values());
            if ("my".equals(str(r.o(), "type"))) l = filter(l, t -> u.uid().equals(t.creator));
            l.sort(Comparator.comparingInt((Theme t) -> -degree(t)));
            int page = r.o().has("page") ? r.o().get("page").getAsInt() : 0;
            JsonArray res = new JsonArray();
            for (Theme t : l.subList(Math.min(l.size(), page * PAGE), Math.min(l.size(), page * PAGE + PAGE))) res.add(themeView(t));
            return obj("themes", res, "max", Math.max(0, (l.size() - 1) / PAGE), "page", page);
        });
        on("POST post/getTheme", r -> {
            r.me();
            Theme t = themes.get(r.s("title"));
            if (HOT.equals(r.s("title")))
                for (Theme o : themes.values()) if (t == null || degree(o) > degree(t)) t = o;
            if (t == null) throw new Fail(404);
            return themeView(t);
        });
        on("POST post/theme", r -> {
            User u = r.me();
            String title = r.s("title") == null ? "" : r.s("title").trim();
            if (title.isEmpty() || title.length() > 24 || title.equals(HOT) || themes.containsKey(title)) throw new Fail(400);
            String text = "你创建的话题「" + title + "」已上线";
            push(u.uid(), text, obj("time", now(), "text", text, "type", "theme", "data", "", "theme", title));
            return themeView(theme(title, u));
        });

        // billboard
        on("POST billboard/entry", r -> {
            Entry e = entry(r.me(), r.s("url"));
            return obj("score", e.score, "ranking", rank(e), "id", e.id);
        });
        on("GET billboard/stream", r -> {
            User u = r.me();
            List<Entry> l = filter(entries, e -> e.confirmed && !e.owner.equals(u.uid()) && !e.voters.contains(u.uid())
                    && !u.black.contains(e.owner));
            Collections.shuffle(l, random);
            return entryViews(l.subList(0, Math.min(10, l.size())), u);
        });
        on("GET billboard/arena", r -> {
            User u = r.me();
            List<Entry> l = board();
            return entryViews(l.subList(0, Math.min(20, l.size())), u);
        });
        on("POST billboard/confirm", r -> {
            User u = r.me();
            Entry en = null;
            for (Entry e : entries) if (e.owner.equals(u.uid())) {
                e.confirmed = e.id == r.i("id");
                if (e.confirmed) en = e;
            }
            if (en == null) throw new Fail(404);
            return msg("ok");
        });
        on("GET billboard/isConfirmed", r -> {
            User u = r.me();
            for (Entry e : entries)
                if (e.confirmed && e.owner.equals(u.uid())) return obj("url", e.url, "score", e.score, "ranking", rank(e));
            return new JsonObject();
        });
        on("PUT billboard/like", r -> {
            User u = r.me();
            int[] l = likeRequest(r);
            for (Entry e : entries) if (e.id == l[0]) {
                e.voters.add(u.uid());
                if (l[1] == 1) e.likers.add(u.uid());
                else e.likers.remove(u.uid());
                return msg("ok");
            }
            throw new Fail(404);
        });
    }

    // ---- IM relay ----

    private Object im(Req r) {
        String p = r.path;
        if (p.startsWith("/im/files/")) {
            if (r.method.equals("PUT")) {
                imFiles.put(p, r.raw);
                return new byte[0];
            }
            if (!imFiles.containsKey(p)) throw new Fail(404);
            return imFiles.get(p);
        }
        if (p.equals("/im/login") && r.method.equals("POST")) {
            String pwd = imPasswords.get(str(r.o(), "username"));
            if (pwd == null || !pwd.equals(str(r.o(), "password"))) throw new Fail(401);
            polls.put(str(r.o(), "username"), System.currentTimeMillis());
            return new JsonObject();
        }
        if (p.equals("/im/messages") && r.method.equals("POST")) {
            JsonObject m = r.o();
            String from = str(m, "from"), to = str(m, "to");
            Group g = groups.get(to);
            List<String> rcpt = new ArrayList<>();
            if ("GroupChat".equals(str(m, "chatType"))) {
                if (g == null) throw new Fail(404);
                for (String id : new String[]{g.a, g.b}) if (!id.equals(from)) rcpt.add(id);
                g.time = now();
            } else rcpt.add(to);
            for (String id : rcpt) inboxes.computeIfAbsent(id, k -> new ArrayList<>()).add(m);
            return new JsonObject();
        }
        if (p.equals("/im/messages") && r.method.equals("GET")) {
            String u = r.s("username");
            long after = r.s("after") == null ? 0 : Long.parseLong(r.s("after"));
            polls.put(u, System.currentTimeMillis());
            List<JsonObject> l = filter(inboxes.getOrDefault(u, new ArrayList<>()), m -> m.get("msgTime").getAsLong() > after);
            l.sort(Comparator.comparingLong(m -> m.get("msgTime").getAsLong()));
            return l;
        }
        throw new Fail(404);
    }

    // ---- helpers ----

    /** A JPush custom message to the user's alias ("pro" + uid, as the app sets it). */
    private void push(String uid, String message, JsonObject extras) {
        pushes.computeIfAbsent("pro" + uid, k -> new ArrayList<>()).add(obj("message", message, "extras", extras));
    }

    private User newUser() {
        User u = new User(new JsonObject());
        u.bean.addProperty("uid", String.valueOf(nextUid++));
        u.bean.addProperty("sex", -1);
        u.bean.add("setting", GSON.toJsonTree(new int[]{1, 1, 0}));
        u.bean.add("tag", new JsonArray());
        u.bean.add("album", new JsonArray());
        u.bean.addProperty("hasModel", 0);
        u.bean.addProperty("realAuth", 0);
        users.put(u.uid(), u);
        imPasswords.put(u.uid(), "ixtelix" + u.uid());
        return u;
    }

    private User byField(String field, String value) {
        for (User u : users.values()) if (value != null && value.equals(str(u.bean, field))) return u;
        return null;
    }

    private User user(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new Fail(404);
        return u;
    }

    private User who(Req r) {
        User me = r.me();
        return r.s("uid") == null || r.s("uid").isEmpty() ? me : user(r.s("uid"));
    }

    private boolean code(String phone, String code) {
        return code != null && phone != null && code.equals(CODES.get(phone));
    }

    private String session(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, u.uid());
        return t;
    }

    private JsonObject account(User u) {
        return obj("expire", now() + 30 * 86400, "token", session(u), "user", view(u, u));
    }

    /** A user as UserBean; the phone number is only shown to its owner. */
    private JsonObject view(User u, User viewer) {
        JsonObject o = GSON.fromJson(u.bean, JsonObject.class);
        if (u != viewer) o.remove("phone");
        if (o.has("headUrl")) o.add("photoUrl", o.get("headUrl"));
        o.remove("myBoard");
        List<Entry> board = board();
        for (Entry e : board) if (e.owner.equals(u.uid()))
            o.add("myBoard", obj("ranking", board.indexOf(e) + 1, "total", board.size(), "likeCount", e.likers.size()));
        return o;
    }

    private void makeAI(User u, String type, String name) {
        u.ai = obj("id", u.uid(), "experience", 0, "type", type, "name", name, "electric", 100, "money", 0, "date", today());
        u.bean.addProperty("hasModel", 1);
    }

    private JsonObject aiClass(String type) {
        for (JsonElement e : data.getAsJsonArray("aiClasses")) if (str(e.getAsJsonObject(), "type").equals(type)) return e.getAsJsonObject();
        throw new Fail(404);
    }

    private int grade(User u) {
        return 1 + u.ai.get("experience").getAsInt() / 100;
    }

    private JsonObject aiView(User u) {
        if (u.ai == null) throw new Fail(404);
        JsonObject o = GSON.fromJson(u.ai, JsonObject.class);
        JsonArray titles = data.getAsJsonArray("aiTitles");
        o.addProperty("grade", grade(u));
        o.addProperty("nextlevel", String.valueOf(grade(u) * 100));
        o.add("title", titles.get(Math.min(grade(u), titles.size()) - 1));
        return o;
    }

    private void exp(User u, int n) {
        if (u.ai != null) u.ai.addProperty("experience", u.ai.get("experience").getAsInt() + n);
    }

    private void elec(User u, int n) {
        if (u.ai != null) u.ai.addProperty("electric", clamp(u.ai.get("electric").getAsInt() + n));
    }

    private static int clamp(int n) {
        return Math.max(0, Math.min(100, n));
    }

    private void count(String uid, String name) {
        counters.merge(uid + "|" + today() + "|" + name, 1, Integer::sum);
    }

    private int count(String uid, String name, int dflt) {
        return counters.getOrDefault(uid + "|" + today() + "|" + name, dflt);
    }

    private JsonArray questions() {
        return data.getAsJsonArray("questions");
    }

    private JsonObject findQuestion(String qid) {
        for (JsonElement e : questions()) if (str(e.getAsJsonObject(), "qid").equals(qid)) return e.getAsJsonObject();
        throw new Fail(404);
    }

    private static JsonObject question(JsonElement q) {
        return obj("qid", q.getAsJsonObject().get("qid"), "title", q.getAsJsonObject().get("title"), "answer", q.getAsJsonObject().get("answer"));
    }

    private static String answer(JsonObject q, Integer i) {
        return i == null ? null : q.getAsJsonArray("answer").get(i).getAsString();
    }

    private static String analysis(JsonObject q, Integer i) {
        return i == null ? null : q.getAsJsonArray("analysis").get(i).getAsString();
    }

    /** Compatibility 0..99 from the answers both gave and the tags both have. */
    private int percent(User u, User o) {
        int common = 0, same = 0;
        for (Map.Entry<String, Integer> e : u.answers.entrySet())
            if (o.answers.containsKey(e.getKey())) {
                common++;
                if (o.answers.get(e.getKey()).equals(e.getValue())) same++;
            }
        return Math.min(99, 50 + (common == 0 ? 0 : 40 * same / common) + 3 * commonTags(u, o).size());
    }

    private List<String> commonTags(User u, User o) {
        List<String> l = new ArrayList<>();
        if (u.bean.has("tag") && o.bean.has("tag"))
            for (JsonElement t : u.bean.getAsJsonArray("tag")) if (o.bean.getAsJsonArray("tag").contains(t)) l.add(t.getAsString());
        return l;
    }

    private String matchText(User u, User o) {
        int same = 0;
        for (Map.Entry<String, Integer> e : u.answers.entrySet()) if (e.getValue().equals(o.answers.get(e.getKey()))) same++;
        List<String> tags = commonTags(u, o);
        return "你们有" + same + "道题选择相同" + (tags.isEmpty() ? "" : "，共同标签：" + String.join("、", tags));
    }

    private JsonObject pageMatch(User u, User o) {
        return obj("percent", percent(u, o), "text", matchText(u, o), "user", view(o, u));
    }

    /** Users u may be matched with: with a profile, of the other sex, not yet liked, passed over, blocked or chatting, best first. */
    private List<User> candidates(User u) {
        int sex = u.bean.get("sex").getAsInt();
        List<User> l = filter(new ArrayList<>(users.values()), o -> o != u && !u.likes.contains(o.uid())
                && !u.unlikes.contains(o.uid()) && !u.black.contains(o.uid()) && !o.black.contains(u.uid()) && groupOf(u.uid(), o.uid()) == null
                && o.bean.get("sex").getAsInt() >= 0 && o.bean.get("sex").getAsInt() != sex);
        l.sort(Comparator.comparingInt((User o) -> -percent(u, o)));
        return l;
    }

    /** MatchBean for the match report: refuse1/2/3 count candidates left out by sex, age and city. */
    private JsonObject match(User u, JsonObject param, int num) {
        int sex = param.has("sex") ? param.get("sex").getAsInt() : -1, refuse1 = 0, refuse2 = 0, refuse3 = 0;
        String[] ages = str(param, "ageRange") == null ? new String[0] : str(param, "ageRange").split("\\D+");
        String city = str(param, "position");
        List<User> all = candidates(u), ok = new ArrayList<>();
        for (User o : all) {
            String birth = str(o.bean, "birth");
            int age = birth == null || birth.length() < 4 ? -1
                    : Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(birth.substring(0, 4));
            if ((sex == 0 || sex == 1) && o.bean.get("sex").getAsInt() != sex) refuse1++;
            else if (ages.length == 2 && !ages[0].isEmpty() && (age < Integer.parseInt(ages[0]) || age > Integer.parseInt(ages[1]))) refuse2++;
            else if (city != null && !city.isEmpty() && !city.equals(str(o.bean, "city"))) refuse3++;
            else ok.add(o);
        }
        JsonArray l = new JsonArray();
        for (User o : ok.subList(0, Math.min(ok.size(), num > 0 ? num : 5))) l.add(view(o, u));
        elec(u, -5);
        count(u.uid(), "match");
        return obj("contact", all.size(), "elec", u.ai == null ? 0 : u.ai.get("electric").getAsInt(),
                "refuse1", refuse1, "refuse2", refuse2, "refuse3", refuse3, "users", l);
    }

    private Map<String, Long> hellos(String to) {
        return hellos.computeIfAbsent(to, k -> new LinkedHashMap<>());
    }

    private Group groupOf(String a, String b) {
        for (Group g : groups.values()) if (g.a.equals(a) && g.b.equals(b) || g.a.equals(b) && g.b.equals(a)) return g;
        return null;
    }

    /** The chat group of a and b, made by a when there is none yet; its id is the IM group id. */
    private Group group(String a, String b) {
        Group g = groupOf(a, b);
        if (g == null) {
            g = new Group(String.valueOf(200000 + nextId++), a, b);
            groups.put(g.id, g);
        }
        return g;
    }

    private Group chatWith(User u, String uid) {
        Group g = groupOf(u.uid(), uid);
        if (g == null) throw new Fail(404);
        return g;
    }

    /** u's chats, newest first; "ilike" = groups u started, "likeme" = groups the other started. */
    private List<Group> chats(User u, String type) {
        List<Group> l = filter(new ArrayList<>(groups.values()), g -> (g.a.equals(u.uid()) || g.b.equals(u.uid()))
                && !u.black.contains(g.other(u.uid()))
                && (type == null || type.equals(g.a.equals(u.uid()) ? "ilike" : "likeme")));
        l.sort(Comparator.comparingLong((Group g) -> -g.time));
        return l;
    }

    private JsonObject groupView(Group g, User u) {
        User o = users.get(g.other(u.uid()));
        return obj("conversationId", g.id, "name", o.name(), "mySwitch", g.switches.getOrDefault(u.uid(), 0),
                "friendSwitch", g.switches.getOrDefault(o.uid(), 0), "user", view(o, u), "timestamp", g.time);
    }

    private Charge charge(String id, User u) {
        Charge c = charges.get(id);
        if (c == null || !c.owner.equals(u.uid()) && !c.friend.equals(u.uid())) throw new Fail(404);
        return c;
    }

    /** ChargeBean seen by u: "owner" is always u's side. */
    private JsonObject charge(Charge c, User u) {
        boolean own = c.owner.equals(u.uid());
        return obj("chargeId", c.id, "owner", u.name(), "ownerPercent", own ? c.ownerPercent : c.friendPercent,
                "friend", users.get(own ? c.friend : c.owner).name(), "friendPercent", own ? c.friendPercent : c.ownerPercent);
    }

    private Post post(User u, JsonObject b) {
        Post p = new Post();
        p.id = nextId++;
        p.owner = u.uid();
        p.time = now();
        p.b = b;
        posts.add(p);
        return p;
    }

    private List<Post> visible(User u) {
        return filter(posts, p -> (!p.selfOnly || p.owner.equals(u.uid())) && !u.black.contains(p.owner) && !p.reporters.contains(u.uid()));
    }

    private Post postById(int id, User u) {
        for (Post p : visible(u)) if (p.id == id) return p;
        throw new Fail(404);
    }

    private Post own(int id, User u) {
        Post p = postById(id, u);
        if (!p.owner.equals(u.uid())) throw new Fail(404);
        return p;
    }

    private JsonObject postView(Post p, User u) {
        JsonObject o = obj("photos", new JsonArray(), "seconds", 0, "latitude", 0, "longitude", 0);
        for (String k : new String[]{"photos", "latitude", "longitude", "position", "theme", "text", "voice", "seconds"})
            if (p.b.has(k) && !p.b.get(k).isJsonNull()) o.add(k, p.b.get(k));
        o.add("user", view(users.get(p.owner), u));
        o.addProperty("postId", p.id);
        o.addProperty("timestamp", p.time);
        o.addProperty("hasLiked", p.likers.contains(u.uid()));
        o.addProperty("likeCount", p.likers.size());
        o.addProperty("selfOnly", p.selfOnly);
        return o;
    }

    private JsonObject page(List<Post> l, int page, User u) {
        JsonArray res = new JsonArray();
        for (Post p : l.subList(Math.min(l.size(), page * PAGE), Math.min(l.size(), page * PAGE + PAGE))) res.add(postView(p, u));
        return obj("posts", res, "max", Math.max(0, (l.size() - 1) / PAGE), "page", page);
    }

    private Theme theme(String title, User u) {
        Theme t = new Theme();
        t.title = title;
        t.creator = u.uid();
        themes.put(title, t);
        return t;
    }

    private int degree(Theme t) {
        int d = 0;
        for (Post p : posts) if (t.title.equals(str(p.b, "theme"))) d += 1 + p.likers.size();
        return d;
    }

    private JsonObject themeView(Theme t) {
        int total = 0, today = 0;
        for (Post p : posts) if (t.title.equals(str(p.b, "theme"))) {
            total++;
            if (day(p.time).equals(today())) today++;
        }
        return obj("total", total, "today", today, "degree", degree(t), "title", t.title,
                "createBy", users.containsKey(t.creator) ? users.get(t.creator).name() : t.creator);
    }

    /** A board entry for url; its score is the face stand-in's. */
    private Entry entry(User u, String url) {
        Entry e = new Entry();
        e.score = face(url)[0];
        e.id = nextId++;
        e.owner = u.uid();
        e.url = url;
        entries.add(e);
        return e;
    }

    /** Confirmed entries by likes, then score. */
    private List<Entry> board() {
        List<Entry> l = filter(entries, e -> e.confirmed);
        l.sort(Comparator.comparingInt((Entry e) -> -e.likers.size()).thenComparingInt(e -> -e.score));
        return l;
    }

    private int rank(Entry e) {
        int r = 1;
        for (Entry o : board()) if (o != e && (o.likers.size() > e.likers.size() || o.likers.size() == e.likers.size() && o.score > e.score)) r++;
        return r;
    }

    private List<JsonObject> entryViews(List<Entry> l, User u) {
        List<JsonObject> res = new ArrayList<>();
        for (Entry e : l)
            res.add(obj("entryId", e.id, "likeCount", e.likers.size(), "ranking", rank(e), "url", e.url,
                    "user", view(users.get(e.owner), u), "hasLiked", e.likers.contains(u.uid())));
        return res;
    }

    /** LikeRequestBean {id, value}: the callers' adapters flip the state first, so 1 likes and 0 takes the like back. */
    private static int[] likeRequest(Req r) {
        JsonObject o = r.o();
        return new int[]{o.get("id").getAsInt(), o.get("value").getAsInt()};
    }

    /** The stored OSS object path ("/BUCKET/KEY") of an image URL or key the app sends. */
    private static String objectPath(String url) {
        if (url == null) return "";
        // the request path as the HTTP server reads it: "//photo/a.png" (an IP endpoint's URL) is read as "/a.png"
        String p = url.contains("://") ? URI.create(URI.create(url.replace(" ", "%20")).getRawPath()).getPath() : url.split("\\?")[0];
        return p.startsWith("/") ? p : "/" + p;
    }

    /**
     * Face stand-in (there is no face model here): the numbers are a SHA-256 of the stored image's
     * bytes, so the same picture always gets the same result. [0] is a score of 60..99, the rest
     * pick tags and descriptions. 407 ("no face found") when no stored image is behind url.
     */
    private int[] face(String url) {
        byte[] img = objects.get(objectPath(url));
        if (img == null || img.length == 0) throw new Fail(407);
        byte[] h;
        try {
            h = MessageDigest.getInstance("SHA-256").digest(img);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int[] n = new int[8];
        for (int i = 0; i < n.length; i++) n[i] = h[i] & 0xff;
        n[0] = 60 + n[0] % 40;
        return n;
    }

    private static boolean newer(String latest, String v) {
        if (v == null) return true;
        String[] a = latest.split("\\."), b = v.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> keep) {
        List<T> res = new ArrayList<>();
        for (T t : l) if (keep.test(t)) res.add(t);
        return res;
    }

    private static JsonObject at(JsonArray a, int i) {
        if (i < 0 || i >= a.size()) throw new Fail(404);
        return a.get(i).getAsJsonObject();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject msg(String text) {
        return obj("msg", text);
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static String today() {
        return day(now());
    }
}
