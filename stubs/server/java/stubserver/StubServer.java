// Stands in for the app's sync server (the calls of data/remote/DoitApi): a small server that keeps
// everything in memory and listens on 127.0.0.1 only. `main` starts it on a free port and prints
// the base URL to hand to the app as the system property "server".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each account keeps its entities as the JSON the app sent, keyed by uuid (tasks by uuid and
 * repeat_no). Every write merges the body into the stored object and stamps it with the next value
 * of the account's usn counter; pull hands back what changed after a usn, in usn order.
 */
public class StubServer {

    private static final String BASE = "/api/4/";

    /**
     * The boxes a new account gets: every BoxType except the drawer headers, the profile row and
     * the types of single projects, goals and contexts.
     */
    private static final String[] BOXES = {"inbox", "doitnow", "today", "next", "tomorrow", "scheduled",
            "someday", "waiting", "projects", "goals", "contexts", "filters", "completed", "trash",
            "contacts", "nocontext", "noproject"};

    /**
     * Path (also the list name in a sync answer), StandardResponse type, whether POST creates, and
     * the PUT operations the app sends.
     */
    private static final String[][] KINDS = {
            {"tasks", "task", "post", "update complete uncomplete trash untrash"},
            {"subtasks", "subtask", "post", "update complete uncomplete delete"},
            {"projects", "project", "post", "update complete uncomplete trash untrash"},
            {"goals", "goal", "post", "update complete uncomplete trash untrash"},
            {"contexts", "context", "post", "update delete"},
            {"tags", "tag", "post", ""},
            {"boxes", "box", "", "update"}};

    /**
     * User keys an update leaves alone: the identity, the login name and the pay dates (unpaid).
     */
    private static final List<String> USER_KEPT = Arrays.asList("uuid", "account", "email", "pay_type",
            "pay_start_at", "pay_end_at");

    private static final Gson GSON = new Gson();

    private final List<Account> accounts = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;

    private static class Account {
        String password;
        JsonObject user;
        long usn;
        final Map<String, Map<String, JsonObject>> items = new HashMap<>();

        long stamp(JsonObject o) {
            o.addProperty("usn", ++usn);
            return usn;
        }
    }

    /**
     * An answer other than 200, thrown from the handlers.
     */
    private static class Status extends RuntimeException {
        final int code;
        final JsonObject body;

        Status(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer().start(0).baseUrl());
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * "METHOD path" of each call so far, oldest first.
     */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            // The app sends its pending changes in parallel; one request at a time touches the data.
            synchronized (this) {
                out = answer(ex);
            }
        } catch (Status s) {
            code = s.code;
            out = s.body;
        } catch (RuntimeException e) {
            code = 400;
            out = error(400, String.valueOf(e.getMessage())).body;
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject answer(HttpExchange ex) {
        String method = ex.getRequestMethod();
        // Some paths are sent with a trailing "/"; both forms are taken.
        String path = ex.getRequestURI().getPath().substring(BASE.length()).replaceAll("/+$", "");
        calls.add(method + " " + path);
        JsonObject body = "GET".equals(method) ? null
                : new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if ("POST".equals(method) && "users".equals(path)) {
            return signup(body);
        }
        Account a = auth(ex);
        if ("GET".equals(method)) {
            if ("users/login".equals(path)) {
                return data(a.user);
            } else if ("checkout".equals(path)) {
                return sync(a, 0, Integer.MAX_VALUE);
            } else if ("pull".equals(path)) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                return sync(a, Long.parseLong(q.get("usn")), Integer.parseInt(q.get("length")));
            } else if ("calendar/pull".equals(path)) {
                throw error(412, "no calendar is linked");
            }
        } else if ("PUT".equals(method) && "users/update".equals(path)) {
            checkUsn(body, a.user, "user");
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!USER_KEPT.contains(e.getKey())) {
                    a.user.add(e.getKey(), e.getValue());
                }
            }
            return result("200", "user", a.stamp(a.user));
        } else {
            String[] p = path.split("/");
            for (String[] kind : KINDS) {
                boolean post = "POST".equals(method) && p.length == 1 && !kind[2].isEmpty();
                boolean put = "PUT".equals(method) && p.length == 2
                        && Arrays.asList(kind[3].split(" ")).contains(p[1]);
                if (kind[0].equals(p[0]) && (post || put)) {
                    return write(a, kind, body, put);
                }
            }
        }
        throw error(404, "no such call");
    }

    /**
     * The e-mail is also the account name. The pay dates stay unset: the user is not paid.
     */
    private JsonObject signup(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null) {
            throw error(400, "an email and a password are needed");
        }
        if (find(email) != null) {
            throw error(400, "this account exists");
        }
        long now = System.currentTimeMillis();
        Account a = new Account();
        a.password = password;
        a.user = new JsonObject();
        a.user.addProperty("uuid", UUID.randomUUID().toString());
        a.user.addProperty("account", email);
        a.user.addProperty("email", email);
        a.user.addProperty("nickname", email);
        a.user.addProperty("date_format", "yyyy-mm-dd");
        a.user.addProperty("time_format", 24);
        a.user.addProperty("week_start", "Monday");
        a.user.addProperty("created", now);
        a.user.addProperty("updated", now);
        a.stamp(a.user);
        Map<String, JsonObject> boxes = new LinkedHashMap<>();
        for (String type : BOXES) {
            JsonObject box = new JsonObject();
            box.addProperty("uuid", UUID.randomUUID().toString());
            box.addProperty("created", now);
            box.addProperty("updated", now);
            box.addProperty("type", type);
            a.stamp(box);
            boxes.put(box.get("uuid").getAsString(), box);
        }
        a.items.put("boxes", boxes);
        accounts.add(a);
        return data(a.user);
    }

    /**
     * Basic auth with the email (any case) and the password.
     */
    private Account auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Basic ")) {
            String[] np = new String(Base64.getDecoder().decode(header.substring(6).trim()),
                    StandardCharsets.UTF_8).split(":", 2);
            Account a = find(np[0]);
            if (a != null && np.length == 2 && a.password.equals(np[1])) {
                return a;
            }
        }
        throw error(401, "wrong account or password");
    }

    private Account find(String email) {
        for (Account a : accounts) {
            if (email.equalsIgnoreCase(str(a.user, "email"))) {
                return a;
            }
        }
        return null;
    }

    /**
     * An upsert: the body is merged into the stored object (or a new one), since a complete or an
     * update may arrive before the create of the same item.
     */
    private JsonObject write(Account a, String[] kind, JsonObject body, boolean update) {
        String uuid = str(body, "uuid");
        if (uuid == null) {
            throw error(400, "uuid is missing");
        }
        String key = "tasks".equals(kind[0]) ? uuid + "/" + str(body, "repeat_no") : uuid;
        Map<String, JsonObject> items = a.items.computeIfAbsent(kind[0], k -> new LinkedHashMap<>());
        JsonObject item = items.get(key);
        if (item == null) {
            items.put(key, item = new JsonObject());
        } else if (update) {
            checkUsn(body, item, kind[1]);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            item.add(e.getKey(), e.getValue());
        }
        return result("200", kind[1], a.stamp(item));
    }

    /**
     * An update based on an older usn than the stored one is refused with E906 and the stored usn.
     * A usn of 0 is an item the app has not pulled back yet, so it is taken.
     */
    private void checkUsn(JsonObject body, JsonObject stored, String type) {
        long sent = body.has("usn") && !body.get("usn").isJsonNull() ? body.get("usn").getAsLong() : 0;
        long usn = stored.get("usn").getAsLong();
        if (sent > 0 && sent < usn) {
            throw new Status(409, result("E906", type, usn));
        }
    }

    /**
     * Entities changed after the given usn in usn order, at most length of them. The answer's usn
     * is the last one returned, or max_usn when nothing is left.
     */
    private JsonObject sync(Account a, long after, int length) {
        List<Map.Entry<String, JsonObject>> changed = new ArrayList<>();
        for (Map.Entry<String, Map<String, JsonObject>> list : a.items.entrySet()) {
            for (JsonObject item : list.getValue().values()) {
                if (item.get("usn").getAsLong() > after) {
                    changed.add(new SimpleEntry<>(list.getKey(), item));
                }
            }
        }
        changed.sort(Comparator.comparingLong(e -> e.getValue().get("usn").getAsLong()));
        List<Map.Entry<String, JsonObject>> page = changed.subList(0, Math.min(length, changed.size()));
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonObject> e : page) {
            if (!out.has(e.getKey())) {
                out.add(e.getKey(), new JsonArray());
            }
            out.getAsJsonArray(e.getKey()).add(e.getValue());
        }
        out.add("user", a.user);
        out.addProperty("usn", page.size() < changed.size()
                ? page.get(page.size() - 1).getValue().get("usn").getAsLong() : a.usn);
        out.addProperty("max_usn", a.usn);
        out.addProperty("server_time", System.currentTimeMillis());
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return q;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static JsonObject data(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("data", user);
        return out;
    }

    /**
     * The StandardResponse of a write, or of a refused one: its data carries the item's usn.
     */
    private static JsonObject result(String code, String type, long usn) {
        JsonObject data = new JsonObject();
        data.addProperty("usn", usn);
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("type", type);
        out.add("data", data);
        return out;
    }

    private static Status error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", String.valueOf(code));
        out.addProperty("message", message);
        return new Status(code, out);
    }
}
