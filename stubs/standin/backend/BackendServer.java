// Stand-in for the app's REST backend (not available here): an in-memory HTTP server on the JDK's
// com.sun.net.httpserver, seeded from stubs/standin/backend/seed.json.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MultipartReader;
import okio.Buffer;
import standin.sms.SmsGateway;

/**
 * Every answer is the envelope {"code", "message", "data"}: code 0 is success, 400 a bad or
 * missing parameter or a wrong code, 401 a missing or unknown token, 404 nothing there, 409 a
 * phone bound to another account, 304 no newer version. Parameters are read from the query, the
 * form or multipart body, and the headers, in that order. Paths that need a user take it from
 * "Authorization: Bearer &lt;token&gt;". Files (uploads, the contact picture, the banner and college
 * images) are served under /static/NAME.
 * <p>
 * Start it with start(port) (0 picks a free port), which gives the base URL, or from main(); the
 * seed file is read from the path in the system property abroadV.seed, by default
 * stubs/standin/backend/seed.json relative to the working directory (the repository root).
 */
public class BackendServer {
    static final int OK = 0, LATEST = 304, BAD_REQUEST = 400, TOKEN_INVALID = 401, NOT_FOUND = 404, CONFLICT = 409;
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final Map<String, String> wechatCodes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final String NO_PATH = "No such path: ";
    private static final List<String> USER_PATHS = List.of("/user", "/user/destory", "/user/info/bindPhone",
            "/im/conn/bindPush", "/favorite", "/history", "/order", "/asset/upload/image");
    /**
     * Digits 0-9 as 3x5 pixel glyphs, rows top to bottom, the highest of 15 bits first.
     */
    private static final int[] GLYPHS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private static HttpServer server;
    private static BackendServer current;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 1;

    /**
     * Starts the server on the loopback interface and gives its base URL, for example
     * http://127.0.0.1:41234.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) stop();
        BackendServer backend = current = new BackendServer(readSeed());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * A one-time code for /user/login/wxApp, as WeChat hands the app after the user approves. It
     * stands for the stand-in WeChat account, so every code signs in the same user.
     */
    public static String issueWechatCode() {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        wechatCodes.put(code, "wx-openid-standin");
        return code;
    }

    /**
     * Ends every session, as a server does when logins expire: a call with an earlier token then
     * answers the token-invalid code.
     */
    public static void expireSessions() {
        synchronized (current) {
            current.tokens.clear();
        }
    }

    /**
     * Runs the server until the process ends: java standin.backend.BackendServer [port].
     */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + url + " (files under " + url + "/static/)");
    }

    private static JsonObject readSeed() throws IOException {
        File file = new File(System.getProperty("abroadV.seed", "stubs/standin/backend/seed.json"));
        InputStream in = file.isFile() ? Files.newInputStream(file.toPath())
                : BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("No seed file at " + file.getAbsolutePath());
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private BackendServer(JsonObject seed) throws IOException {
        this.seed = seed;
        JsonArray contact = seed.getAsJsonObject("contact").getAsJsonArray("children");
        String picture = contact.get(1).getAsJsonObject().get("value").getAsString();
        Random cells = new Random(picture.hashCode());
        files.put(picture, png(25, 25, 8, (x, y) -> cells.nextBoolean()));
        for (JsonElement banner : seed.getAsJsonArray("banners")) {
            files.put(banner.getAsJsonObject().get("image").getAsString(), png(25, 10, 12, (x, y) -> (x + y) % 2 == 0));
        }
        for (JsonElement college : seed.getAsJsonArray("colleges")) {
            files.put(college.getAsJsonObject().get("thumb").getAsString(), png(8, 6, 10, (x, y) -> y > 3));
        }
    }

    /**
     * One account: signed in by phone, by WeChat or both (after bindPhone).
     */
    private static class User {
        int id;
        String phone, openId, nickname, avatar = "", pushId;
        boolean male = true;
        final List<JsonObject> favorites = new ArrayList<>(), history = new ArrayList<>();
    }

    /**
     * An answer that is not a success; code goes into the envelope.
     */
    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Request {
        String method, path;
        Headers headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();
        final Map<String, String> uploadNames = new HashMap<>();

        String arg(String name) {
            String value = params.get(name);
            return value != null ? value : headers.getFirst(name);
        }

        String need(String name) {
            String value = arg(name);
            if (value == null || value.isEmpty()) throw new Failure(BAD_REQUEST, "缺少参数 " + name);
            return value;
        }

        int number(String name, int fallback) {
            String value = arg(name);
            if (value == null || value.isEmpty()) return fallback;
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Failure(BAD_REQUEST, "参数 " + name + " 不是数字");
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200, code = OK;
        String message = "success";
        Object data = null;
        Request request = new Request();
        try {
            read(exchange, request);
            if (request.path.startsWith("/static/")) {
                serveFile(exchange, request.path.substring("/static/".length()));
                return;
            }
            synchronized (this) {
                data = route(request);
            }
        } catch (Failure failure) {
            code = failure.code;
            message = failure.getMessage();
            if (message.startsWith(NO_PATH)) status = 404;
        } catch (RuntimeException e) {
            status = 500;
            code = 500;
            message = String.valueOf(e);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", gson.toJsonTree(data));
        System.out.println("[backend] " + request.method + " " + request.path + " -> " + code + " " + message);
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(Request r) throws IOException {
        String path = r.path, method = r.method;
        switch (path) {
            case "/login/send-code": return sendCode(r);
            case "/login/sms": return loginSms(r);
            case "/user/login/wxApp": return loginWechat(r);
            case "/captcha": return captcha();
            case "/banner": return seed.get("banners");
            case "/country": return seed.get("countries");
            case "/college": return colleges(r);
            case "/qa": return page(list(seed.getAsJsonArray("faq")), r);
            case "/dicts/keys/contact": return seed.get("contact");
            case "/app/version/check": return version(r);
            case "/feedback": return feedback(r);
            default:
        }
        if (path.startsWith("/college/")) return collegeDetail(r, id(path));
        if (!USER_PATHS.contains(path) && !path.matches("/(favorite|history)/[^/]+")) throw new Failure(NOT_FOUND, NO_PATH + path);
        User user = user(r);
        switch (path) {
            case "/user":
                if ("PUT".equals(method)) updateUser(user, r);
                return userData(user);
            case "/user/destory":
                users.remove(user.id);
                tokens.values().removeIf(id -> id == user.id);
                return "注销成功";
            case "/user/info/bindPhone": return bindPhone(user, r);
            case "/im/conn/bindPush":
                user.pushId = r.need("pushId");
                return null;
            case "/favorite":
                return "POST".equals(method) ? toggleFavorite(user, r) : entries(user.favorites, r);
            case "/history":
                return "POST".equals(method) ? addHistory(user, r) : entries(user.history, r);
            case "/order": return order(user, r);
            case "/asset/upload/image": return upload(r);
            default:
        }
        // GET (as the app sends it) or DELETE on an entry removes it.
        if (path.startsWith("/favorite/")) return remove(user.favorites, id(path));
        return remove(user.history, id(path));
    }

    private Object sendCode(Request r) {
        String phone = phone(r);
        String captchaId = r.arg("captchaId");
        if (captchaId != null) {
            String answer = captchas.remove(captchaId);
            if (answer == null || !answer.equalsIgnoreCase(r.need("captcha"))) throw new Failure(BAD_REQUEST, "图片验证码错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        SmsGateway.send(phone, code);
        return "验证码已发送";
    }

    /**
     * Passes when code is the last one sent to phone and still valid; a code works once.
     */
    private void checkSmsCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Failure(BAD_REQUEST, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    private Object loginSms(Request r) {
        String phone = phone(r);
        checkSmsCode(phone, r.need("code"));
        User user = users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
        if (user == null) {
            user = newUser("用户" + phone.substring(phone.length() - 4));
            user.phone = phone;
        }
        return login(user);
    }

    private Object loginWechat(Request r) {
        String openId = wechatCodes.remove(r.need("code"));
        if (openId == null) throw new Failure(BAD_REQUEST, "微信授权码无效");
        User user = users.values().stream().filter(u -> openId.equals(u.openId)).findFirst().orElse(null);
        if (user == null) {
            user = newUser("微信用户");
            user.openId = openId;
        }
        return login(user);
    }

    private User newUser(String nickname) {
        User user = new User();
        user.id = nextId++;
        user.nickname = nickname;
        users.put(user.id, user);
        return user;
    }

    private Object login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private User user(Request r) {
        String header = r.headers.getFirst("Authorization");
        Integer id = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        User user = id == null ? null : users.get(id);
        if (user == null) throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
        return user;
    }

    private JsonObject userData(User user) {
        JsonObject account = new JsonObject();
        account.addProperty("id", user.id);
        account.addProperty("phone", user.phone);
        JsonObject data = new JsonObject();
        data.addProperty("uId", user.id);
        data.addProperty("nickname", user.nickname);
        data.addProperty("avatar", user.avatar);
        data.addProperty("male", user.male);
        data.add("user", account);
        return data;
    }

    private void updateUser(User user, Request r) {
        if (r.arg("nickname") != null) {
            if (r.arg("nickname").trim().isEmpty()) throw new Failure(BAD_REQUEST, "昵称不能为空");
            user.nickname = r.arg("nickname").trim();
        }
        if (r.arg("avatar") != null) {
            if (!files.containsKey(r.arg("avatar"))) throw new Failure(BAD_REQUEST, "头像文件不存在");
            user.avatar = r.arg("avatar");
        }
        if (r.arg("male") != null) user.male = Boolean.parseBoolean(r.arg("male"));
    }

    private Object bindPhone(User user, Request r) {
        String phone = phone(r);
        checkSmsCode(phone, r.need("code"));
        for (User other : users.values()) {
            if (other != user && phone.equals(other.phone)) throw new Failure(CONFLICT, "该手机号已绑定其他账号");
        }
        user.phone = phone;
        return null;
    }

    private String phone(Request r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) throw new Failure(BAD_REQUEST, "手机号格式错误");
        return phone;
    }

    /**
     * A captcha for the phone-binding flow: captchaId and a picture of four digits as a data URL.
     * Its answer is checked by send-code when captchaId is sent along.
     */
    private Object captcha() throws IOException {
        String answer = String.format("%04d", random.nextInt(10_000));
        String id = UUID.randomUUID().toString();
        captchas.put(id, answer);
        // One blank cell around and between the 3x5 glyphs.
        byte[] picture = png(17, 7, 6, (x, y) -> {
            int digit = (x - 1) / 4, column = (x - 1) % 4, row = y - 1;
            return x > 0 && digit < 4 && column < 3 && row >= 0 && row < 5
                    && (GLYPHS[answer.charAt(digit) - '0'] >> (14 - row * 3 - column) & 1) == 1;
        });
        JsonObject data = new JsonObject();
        data.addProperty("captchaId", id);
        data.addProperty("data", "data:image/png;base64," + Base64.getEncoder().encodeToString(picture));
        return data;
    }

    private JsonObject college(int id) {
        for (JsonElement college : seed.getAsJsonArray("colleges")) {
            if (college.getAsJsonObject().get("id").getAsInt() == id) return college.getAsJsonObject();
        }
        throw new Failure(NOT_FOUND, "院校不存在");
    }

    /**
     * One page of colleges, of one country when countryId is given and not 0.
     */
    private Object colleges(Request r) {
        int countryId = r.number("countryId", 0);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement college : seed.getAsJsonArray("colleges")) {
            if (countryId == 0 || college.getAsJsonObject().get("countryId").getAsInt() == countryId) found.add(college);
        }
        return page(found, r);
    }

    private Object collegeDetail(Request r, int id) {
        JsonObject college = college(id);
        String header = r.headers.getFirst("Authorization");
        Integer userId = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        User user = users.get(userId != null ? userId : r.number("userId", 0));
        JsonObject detail = new JsonObject();
        detail.addProperty("collegeId", id);
        detail.addProperty("name", college.get("name").getAsString());
        detail.add("supportDegree", pick(seed.getAsJsonArray("degrees"), college.getAsJsonArray("degrees")));
        JsonArray country = new JsonArray();
        country.add(college.get("countryId"));
        detail.add("supportCountry", pick(seed.getAsJsonArray("countries"), country));
        detail.add("supportMajor", pick(seed.getAsJsonArray("majors"), college.getAsJsonArray("majors")));
        JsonObject data = new JsonObject();
        data.addProperty("isFavorite", user != null && find(user.favorites, id) != null);
        data.add("collegeDetail", detail);
        return data;
    }

    private static JsonArray pick(JsonArray all, JsonArray ids) {
        JsonArray picked = new JsonArray();
        for (JsonElement item : all) {
            if (ids.contains(item.getAsJsonObject().get("id"))) picked.add(item);
        }
        return picked;
    }

    private static JsonObject find(List<JsonObject> entries, int collegeId) {
        for (JsonObject entry : entries) {
            if (entry.get("collegeId").getAsInt() == collegeId) return entry;
        }
        return null;
    }

    private JsonObject entry(int collegeId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId++);
        entry.addProperty("collegeId", collegeId);
        entry.addProperty("createdAt", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return entry;
    }

    /**
     * Adds the college to the favourites, or takes it out when it is there already.
     */
    private Object toggleFavorite(User user, Request r) {
        int collegeId = r.number("collegeId", 0);
        college(collegeId);
        JsonObject present = find(user.favorites, collegeId);
        if (present != null) {
            user.favorites.remove(present);
            return "已取消收藏";
        }
        user.favorites.add(0, entry(collegeId));
        return "已收藏";
    }

    /**
     * Puts the college first in the history, once; a record seen again keeps its id.
     */
    private Object addHistory(User user, Request r) {
        int collegeId = r.number("collegeId", 0);
        college(collegeId);
        JsonObject present = find(user.history, collegeId), entry = entry(collegeId);
        if (user.history.remove(present)) entry.add("id", present.get("id"));
        user.history.add(0, entry);
        return "已记录";
    }

    /**
     * A page of favourites or history, newest first, each entry with its college.
     */
    private Object entries(List<JsonObject> entries, Request r) {
        List<JsonElement> shown = new ArrayList<>();
        for (JsonObject entry : entries) {
            JsonObject item = entry.deepCopy();
            JsonArray college = new JsonArray();
            college.add(college(entry.get("collegeId").getAsInt()));
            item.add("college", college);
            shown.add(item);
        }
        return page(shown, r);
    }

    private Object remove(List<JsonObject> entries, int id) {
        Iterator<JsonObject> it = entries.iterator();
        while (it.hasNext()) {
            if (it.next().get("id").getAsInt() == id) {
                it.remove();
                return "已删除";
            }
        }
        throw new Failure(NOT_FOUND, "记录不存在");
    }

    /**
     * Pages as the app's list beans read them; pageNum counts from 1, pageSize defaults to 10.
     */
    private static JsonObject page(List<JsonElement> all, Request r) {
        int size = Math.max(1, r.number("pageSize", 10));
        int current = Math.max(1, r.number("pageNum", 1));
        int pages = (all.size() + size - 1) / size;
        JsonArray result = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) result.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("pageCount", pages);
        page.addProperty("totalCount", all.size());
        page.addProperty("isFirstPage", current == 1);
        page.addProperty("isLastPage", current >= pages);
        page.addProperty("nextPage", current < pages ? current + 1 : 0);
        page.addProperty("previousPage", current > 1 ? String.valueOf(current - 1) : null);
        page.add("result", result);
        return page;
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> items = new ArrayList<>();
        array.forEach(items::add);
        return items;
    }

    private Object order(User user, Request r) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", user.id);
        for (String key : new String[]{"countryId", "majorId", "degreeId"}) order.addProperty(key, r.number(key, 0));
        orders.add(order);
        return "预约成功，顾问会尽快联系您";
    }

    private Object feedback(Request r) {
        JsonObject item = new JsonObject();
        item.addProperty("feedback", r.need("feedback"));
        item.addProperty("contact", r.arg("contact"));
        feedback.add(item);
        return "感谢您的反馈";
    }

    /**
     * Newer means a larger number in the first dotted part that differs: 1.10.0 is newer than 1.9.2.
     */
    private Object version(Request r) {
        JsonObject latest = seed.getAsJsonObject("version");
        String[] mine = r.need("version").split("\\D+"), theirs = latest.get("versionName").getAsString().split("\\D+");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            int a = i < mine.length && !mine[i].isEmpty() ? Integer.parseInt(mine[i]) : 0;
            int b = i < theirs.length && !theirs[i].isEmpty() ? Integer.parseInt(theirs[i]) : 0;
            if (a != b) {
                if (b > a) return latest;
                break;
            }
        }
        throw new Failure(LATEST, "已是最新版本");
    }

    private Object upload(Request r) {
        byte[] bytes = r.uploads.get("file");
        if (bytes == null || bytes.length == 0) throw new Failure(BAD_REQUEST, "缺少文件 file");
        String original = r.uploadNames.getOrDefault("file", "");
        String extension = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        files.put(name, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("filename", name);
        return data;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        System.out.println("[backend] GET /static/" + name + (bytes == null ? " -> 404" : ""));
        if (bytes == null) send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else {
            String type = URLConnection.guessContentTypeFromName(name);
            send(exchange, 200, type != null ? type : "application/octet-stream", bytes);
        }
    }

    private static int id(String path) {
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            throw new Failure(BAD_REQUEST, "无效的编号");
        }
    }

    /**
     * A PNG of columns x rows square cells of scale pixels, dark where dark(column, row) holds.
     * Drawn cell by cell, so no fonts are needed.
     */
    private static byte[] png(int columns, int rows, int scale, BiPredicate<Integer, Integer> dark) throws IOException {
        BufferedImage image = new BufferedImage(columns * scale, rows * scale, BufferedImage.TYPE_INT_RGB);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int rgb = dark.test(column, row) ? 0x2E7D32 : 0xF6F6F6;
                for (int i = 0; i < scale * scale; i++) image.setRGB(column * scale + i % scale, row * scale + i / scale, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void read(HttpExchange exchange, Request r) throws IOException {
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        r.headers = exchange.getRequestHeaders();
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);
        String type = r.headers.getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!boundary.find()) throw new Failure(BAD_REQUEST, "multipart 缺少 boundary");
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary.group(1))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                    Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                    if (!name.find()) continue;
                    if (fileName.find()) {
                        r.uploads.put(name.group(1), part.body().readByteArray());
                        r.uploadNames.put(name.group(1), fileName.group(1));
                    } else {
                        r.params.put(name.group(1), part.body().readUtf8());
                    }
                }
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
