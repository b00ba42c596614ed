// Stand-in for the app's AI back end, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers every URL of the Remote Config "Appinfo" JSON (user_info, template lists, ResUrl files,
// text-to-image, image-to-image, enhance, queue check) and the third-party token/task server, doing
// the generation work itself with java.awt (see Painter). Start: java -cp target/classes standin.server.AiServer [port]
package standin.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AiServer {
    /** Largest request body read; larger ones get 413. */
    static final int MAX_BODY = 32 << 20;
    static final int MAX_BATCH = 4;
    /** Longest side of a generated picture. */
    static final int GEN_SIDE = 768;

    private static final Map<Integer, AiServer> RUNNING = new HashMap<>();
    private static final Map<String, Map<String, String>> USERS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> LAST = new ConcurrentHashMap<>();
    private static volatile Map<String, String> lastUser;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Catalogue catalogue = Catalogue.load();
    private final TaskQueue queue = new TaskQueue();
    /** Third-party idTokens handed out, with their expiry (ms). */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private AiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-ai-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- settings (system properties, read when used) ----

    /** -Dstandin.port, default 8808. */
    public static int defaultPort() {
        return Integer.getInteger("standin.port", 8808);
    }

    /** Queue checks that answer "pending" before a finished task is reported done (-Dstandin.minPendingPolls, default 1). */
    static int minPendingPolls() {
        return Integer.getInteger("standin.minPendingPolls", 1);
    }

    // ---- lifecycle ----

    /** Starts on port (0 = any free port), or returns the server already running on it. */
    public static synchronized AiServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        AiServer running = RUNNING.get(port);
        if (running != null) return running;
        try {
            AiServer s = new AiServer(port);
            RUNNING.put(s.port(), s);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in AI server can't listen on 127.0.0.1:" + port, e);
        }
    }

    public static AiServer start() {
        return start(defaultPort());
    }

    public void stop() {
        synchronized (AiServer.class) {
            RUNNING.remove(port());
        }
        http.stop(0);
        pool.shutdownNow();
        queue.shutdown();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The URL this server answers for each Appinfo key (and the URLs it hands out itself). */
    public Map<String, String> endpoints() {
        String[] keyPath = {"user_info", "/api/user_info", "AITemplateUrl", "/api/templates/i2i",
                "Txt2ImgAITemplateUrl", "/api/templates/t2i", "ResUrl", "/Templates/", "ModelBaseURL", "/models/",
                "GiftUrl", "/gift/", "I2I_API", "/api/i2i", "T2I_API", "/api/t2i", "Enhance_ApI", "/api/enhance",
                "Queue_Check_API", "/api/queue_check", "AIDataReport", "/api/report",
                "PrivacyPolicyUrl", "/legal/privacy", "TermsOfUseUrl", "/legal/terms",
                "acknowledge", "/api/acknowledge", "token", "/third/token",
                "tasks_api", "/third/tasks", "tasks_batch_api", "/third/tasks/batch"};
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = 0; k < keyPath.length; k += 2) m.put(keyPath[k], baseUrl() + keyPath[k + 1]);
        return m;
    }

    // ---- what tests may check ----

    /** Fields of the latest user_info registration, or null. */
    public static Map<String, String> lastUserInfo() {
        return lastUser;
    }

    /** Fields of the latest user_info registration of this DeviceId, or null. */
    public static Map<String, String> userInfo(String deviceId) {
        return USERS.get(deviceId);
    }

    /** Fields of the latest request to an endpoint ("user_info", "t2i", "i2i", "i2i_upload" (mask: whether the upload held one), "enhance", "queue_check", "acknowledge", "report", "third_tasks"...), or null. */
    public static Map<String, String> lastRequest(String endpoint) {
        return LAST.get(endpoint);
    }

    public static void clearRecords() {
        USERS.clear();
        LAST.clear();
        lastUser = null;
    }

    public static void main(String[] args) {
        AiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : defaultPort());
        System.out.println("Stand-in AI server on " + s.baseUrl());
        s.endpoints().forEach((k, v) -> System.out.println("  " + k + " = " + v));
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            InputStream in = ex.getRequestBody();
            byte[] body = in.readNBytes(MAX_BODY + 1);
            if (body.length > MAX_BODY) {
                json(ex, 413, error("request body too large"));
                return;
            }
            Form form = Form.read(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            String[] seg = path.split("/");
            String last = seg.length > 0 ? seg[seg.length - 1] : "";
            switch (path) {
                case "/api/user_info": json(ex, 200, userInfo(form)); return;
                case "/api/templates/t2i":
                case "/api/templates/i2i":
                    json(ex, 200, catalogue.list(path.endsWith("t2i") ? "t2i" : "i2i", form, base,
                            Integer.getInteger("standin.pageSize", 6), Boolean.getBoolean("standin.thirdServer")));
                    return;
                case "/gift/gift.json": json(ex, catalogue.gift() == null ? 404 : 200, catalogue.gift()); return;
                case "/api/t2i": json(ex, 200, textToImage(form)); return;
                case "/api/i2i": json(ex, 200, imageToImage(form)); return;
                case "/api/enhance": json(ex, 200, enhance(form)); return;
                case "/api/queue_check": json(ex, 200, queueCheck(form, base)); return;
                case "/api/acknowledge":
                case "/api/report":
                    record(last, form);
                    json(ex, 200, Json.obj("success", true, "data", Json.obj("received", form.fields.size())));
                    return;
                case "/api/endpoints": json(ex, 200, endpoints()); return;
                case "/third/token": json(ex, 200, token(form, base)); return;
                case "/third/tasks": third(ex, thirdSubmit(ex, form, base)); return;
                case "/third/tasks/batch": third(ex, thirdBatch(ex, form, base)); return;
                default:
            }
            byte[] file = null;
            String type = last.endsWith(".jpg") ? "image/jpeg" : "image/png";
            if (path.startsWith("/Templates/") && seg.length >= 4) {
                file = catalogue.resFile(seg[seg.length - 2], last);
                if (last.equals("source.cnt")) type = "application/octet-stream";
            } else if (path.startsWith("/Styles/")) {
                file = catalogue.styleImage(last);
            } else if (path.startsWith("/models/")) {
                file = catalogue.model(last);
                type = "application/octet-stream";
            } else if (path.startsWith("/gift/") && last.matches("[\\w.-]+\\.(png|jpg|webp)")) {
                int side = last.contains("icon") ? 128 : 512;
                file = Painter.encode(Painter.fromPrompt(last.replaceAll("[._-]", " "), "", side, side, 7, 20), last.endsWith(".jpg") ? "jpg" : "png");
            } else if (path.startsWith("/results/") && seg.length == 4) {
                file = result(seg[2], last);
            } else if (path.startsWith("/legal/") && last.matches("\\w+")) {
                file = ("<html><body><h1>" + last + "</h1><p>Stand-in " + last + " page of the local AI server.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
            if (file == null) json(ex, 404, error("nothing at " + path));
            else send(ex, 200, type, file);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, error(e.toString()));
        }
    }

    private static Map<String, Object> error(String message) {
        return Json.obj("success", false, "errormsg", message);
    }

    private static void record(String endpoint, Form form) {
        LAST.put(endpoint, Map.copyOf(form.fields));
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends bytes; a GET with "Range: bytes=N-" (resumable downloads) gets the rest from N. */
    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (code == 200 && range != null && range.matches("bytes=\\d+-")) {
            from = (int) Math.min(data.length, Long.parseLong(range.substring(6, range.length() - 1)));
            h.set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            code = 206;
        }
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : data.length - from);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(data, from, data.length - from);
        }
    }

    // ---- device registration ----

    private Map<String, Object> userInfo(Form form) {
        String device = form.get("DeviceId");
        if (device.isEmpty()) return error("DeviceId is required");
        Map<String, String> fields = Map.copyOf(form.fields);
        boolean known = USERS.put(device, fields) != null;
        lastUser = fields;
        record("user_info", form);
        return Json.obj("success", true, "data", Json.obj("DeviceId", device, "new_user", !known));
    }

    // ---- own queue ----

    /** Width and height for an aspect ratio w:h with the longer side GEN_SIDE. */
    private static int[] size(double w, double h) {
        if (!(w > 0 && h > 0)) w = h = 1;
        return w >= h ? new int[]{GEN_SIDE, (int) Math.round(GEN_SIDE * h / w)} : new int[]{(int) Math.round(GEN_SIDE * w / h), GEN_SIDE};
    }

    private static int batch(Form form) {
        return (int) Math.max(1, Math.min(MAX_BATCH, Catalogue.num(form.get("batch_size"), 1)));
    }

    private static Map<String, Object> accepted(TaskQueue.Task task) {
        return Json.obj("success", true, "data", Json.obj("TaskId", task.id, "TaskStatus", "0"));
    }

    /** T2I_API: prompt from gen_data (or a plain prompt field), Orientation, Style, batch_size, seed/steps from gen_data. */
    private Map<String, Object> textToImage(Form form) {
        record("t2i", form);
        Map<String, Object> gen = Json.parseObject(form.get("gen_data"));
        if (gen == null) gen = Map.of();
        String prompt = gen.get("prompt") != null ? gen.get("prompt").toString().trim() : form.get("prompt");
        if (prompt.isEmpty()) return error("prompt is required");
        if (form.get("DeviceId").isEmpty()) return error("DeviceId is required");
        String style = form.get("Style");
        int[] wh;
        switch (form.get("Orientation")) {
            case "Portrait": wh = size(9, 16); break;
            case "Landscape": wh = size(16, 9); break;
            case "Square": wh = size(1, 1); break;
            default: wh = size(Catalogue.num(String.valueOf(gen.get("width")), 1), Catalogue.num(String.valueOf(gen.get("height")), 1));
        }
        long seed = (long) Catalogue.num(String.valueOf(gen.get("seed")), prompt.hashCode());
        int steps = (int) Catalogue.num(String.valueOf(gen.get("steps")), 30), n = batch(form);
        TaskQueue.Task task = queue.submit("t2i", form.get("DeviceId"), () -> {
            List<BufferedImage> out = new ArrayList<>();
            for (int k = 0; k < n; k++) out.add(Painter.fromPrompt(prompt, style, wh[0], wh[1], seed + k, steps));
            return out;
        });
        task.info.put("prompt", prompt);
        return accepted(task);
    }

    /** I2I_API: ImageName (photo, or zip of photo and mask) filtered by the template's sd_setting, else by a hash of TemplateId. */
    private Map<String, Object> imageToImage(Form form) {
        record("i2i", form);
        Form.Part part = form.files.get("ImageName");
        if (part == null || part.data.length == 0) return error("ImageName file is required");
        if (form.get("DeviceId").isEmpty()) return error("DeviceId is required");
        BufferedImage[] in;
        try {
            in = Painter.readUpload(part.data);
        } catch (IOException e) {
            in = new BufferedImage[2];
        }
        if (in[0] == null) return error("ImageName is not a picture");
        LAST.put("i2i_upload", Map.of("mask", String.valueOf(in[1] != null)));
        String setting = form.get("SdSetting"), templateId = form.get("TemplateId");
        String first = Painter.filterFor(setting, templateId);
        BufferedImage photo = in[0], mask = "true".equals(form.get("has_mask_detected")) ? in[1] : null;
        int n = batch(form), start = List.of(Painter.FILTERS).indexOf(first);
        TaskQueue.Task task = queue.submit("i2i", form.get("DeviceId"), () -> {
            List<BufferedImage> out = new ArrayList<>();
            for (int k = 0; k < n; k++) out.add(Painter.filter(photo, Painter.FILTERS[(start + k) % Painter.FILTERS.length], mask));
            return out;
        });
        task.info.put("filter", first);
        return accepted(task);
    }

    /** Enhance_ApI: ImageName upscaled 2x (smooth) and sharpened, at most 4096 px; or, without a file, DeviceId+TaskId+Flag (sendFlag). */
    private Map<String, Object> enhance(Form form) {
        record("enhance", form);
        Form.Part part = form.files.get("ImageName");
        if (part == null && !form.get("Flag").isEmpty()) {
            TaskQueue.Task task = queue.get(form.get("TaskId"));
            if (task == null) return error("unknown TaskId " + form.get("TaskId"));
            task.info.put("Flag", form.get("Flag"));
            return Json.obj("success", true, "data", Json.obj("TaskId", task.id, "Flag", form.get("Flag")));
        }
        if (part == null || part.data.length == 0) return error("ImageName file is required");
        if (form.get("DeviceId").isEmpty()) return error("DeviceId is required");
        BufferedImage photo;
        try {
            photo = Painter.readUpload(part.data)[0];
        } catch (IOException e) {
            photo = null;
        }
        if (photo == null) return error("ImageName is not a picture");
        BufferedImage src = photo;
        double factor = Math.min(2.0, 4096.0 / Math.max(src.getWidth(), src.getHeight()));
        return accepted(queue.submit("enhance", form.get("DeviceId"), () -> List.of(Painter.sharpen(Painter.scale(src, factor)))));
    }

    /** Queue_Check_API: DeviceId, TaskId, isFromFCM. "1" until the work is done and minPendingPolls polls were answered (a push-opened check skips that wait), then "2" with ResultUrl; "3" = failed or unknown. */
    private Map<String, Object> queueCheck(Form form, String base) {
        record("queue_check", form);
        String id = form.get("TaskId");
        if (id.isEmpty()) return error("TaskId is required");
        TaskQueue.Task task = queue.get(id);
        List<String> urls = new ArrayList<>();
        Map<String, Object> out = Json.obj("TaskId", id, "TaskStatus", "3", "ResultUrl", urls);
        if (task == null || task.kind.equals("third")) {
            out.put("errormsg", "unknown TaskId");
        } else if (!task.deviceId.equals(form.get("DeviceId")) && !form.get("DeviceId").isEmpty()) {
            out.put("errormsg", "TaskId belongs to another device");
        } else {
            int polls = task.poll();
            if (task.done && task.error != null) {
                out.put("errormsg", task.error);
            } else if (task.done && (polls > minPendingPolls() || "1".equals(form.get("isFromFCM")))) {
                for (int k = 0; k < task.results.size(); k++) urls.add(base + "/results/" + task.id + "/" + k + ".jpg");
                out.put("TaskStatus", "2");
            } else {
                out.put("TaskStatus", "1");
            }
        }
        return Json.obj("output", out);
    }

    private byte[] result(String taskId, String file) {
        TaskQueue.Task task = queue.get(taskId);
        if (task == null || !task.done || !file.matches("\\d+\\.jpg")) return null;
        int k = Integer.parseInt(file.substring(0, file.length() - 4));
        return k < task.results.size() ? task.results.get(k) : null;
    }

    // ---- third-party token and task server ----

    /** GET {token}: a fresh idToken with the task URLs (utils/Token). */
    private Map<String, Object> token(Form form, String base) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder id = new StringBuilder();
        for (byte x : b) id.append(String.format("%02x", x));
        long ttl = Integer.getInteger("standin.tokenTtlSec", 3600);
        tokens.put(id.toString(), System.currentTimeMillis() + ttl * 1000);
        return Json.obj("expiresIn", String.valueOf(ttl), "idToken", id.toString(), "service", "standin-art",
                "X-API-Version", "1", "app_version", form.get("version").isEmpty() ? "13.0" : form.get("version"),
                "tasks_api", base + "/third/tasks", "tasks_batch_api", base + "/third/tasks/batch");
    }

    /** The bearer token's id when it was handed out and has not expired, else null. */
    private String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String t = auth.substring(7).trim();
        Long until = tokens.get(t);
        return until != null && until > System.currentTimeMillis() ? t : null;
    }

    /** Third-party replies: an {"error"} map goes out with its "status" code, anything else with 200. */
    private static void third(HttpExchange ex, Object reply) throws IOException {
        if (reply instanceof Map && ((Map<?, ?>) reply).containsKey("error")) {
            Map<?, ?> m = (Map<?, ?>) reply;
            json(ex, (Integer) m.get("status"), Json.obj("error", m.get("error")));
        } else {
            json(ex, 200, reply);
        }
    }

    /** POST {tasks_api}, JSON {input_spec{aspect_ratio "ratio_W_H"|"ratio_1", gen_type, prompt, style}, is_premium}. */
    private Object thirdSubmit(HttpExchange ex, Form form, String base) {
        if (!ex.getRequestMethod().equals("POST")) return Json.obj("status", 405, "error", "POST a task");
        String user = bearer(ex);
        if (user == null) return Json.obj("status", 401, "error", "missing or expired bearer token");
        Map<String, Object> req = Json.parseObject(form.json);
        Object specValue = req == null ? null : req.get("input_spec");
        if (!(specValue instanceof Map)) return Json.obj("status", 400, "error", "input_spec is required");
        @SuppressWarnings("unchecked")
        Map<String, Object> spec = (Map<String, Object>) specValue;
        String prompt = spec.get("prompt") == null ? "" : spec.get("prompt").toString().trim();
        if (prompt.isEmpty()) return Json.obj("status", 400, "error", "prompt is required");
        String ratio = spec.get("aspect_ratio") == null ? "ratio_1" : spec.get("aspect_ratio").toString();
        String[] parts = ratio.split("_");
        double rw = parts.length == 3 ? Catalogue.num(parts[1], 1) : 1, rh = parts.length == 3 ? Catalogue.num(parts[2], 1) : 1;
        int[] wh = size(rw, rh);
        long style = (long) Catalogue.num(String.valueOf(spec.get("style")), 0);
        TaskQueue.Task task = queue.submit("third", "", () -> List.of(Painter.fromPrompt(prompt, "", wh[0], wh[1], style, 30)));
        task.info.putAll(Json.obj("user_id", "user-" + user.substring(0, 8), "premium", Boolean.TRUE.equals(req.get("is_premium")),
                "input_spec", Json.obj("app_version", String.valueOf(ex.getRequestHeaders().getFirst("X-App-Version")),
                        "aspect_ratio", ratio, "aspect_ratio_width", (long) rw, "aspect_ratio_height", (long) rh,
                        "gen_type", spec.getOrDefault("gen_type", "NORMAL"), "origin_device", "android-" + ex.getRequestHeaders().getFirst("X-OS-Version"),
                        "prompt", prompt, "style", style)));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("prompt", prompt);
        fields.put("aspect_ratio", ratio);
        LAST.put("third_tasks", fields);
        return stateRecord(task, base, "pending");
    }

    /** GET {tasks_batch_api}?ids=a,b: the known ones, "generating" until done and polled enough, then "completed". */
    private Object thirdBatch(HttpExchange ex, Form form, String base) {
        if (bearer(ex) == null) return Json.obj("status", 401, "error", "missing or expired bearer token");
        List<Object> out = new ArrayList<>();
        for (String id : form.get("ids").split(",")) {
            TaskQueue.Task task = queue.get(id.trim());
            if (task == null || !task.kind.equals("third")) continue;
            int polls = task.poll();
            String state = !task.done ? (task.started ? "generating" : "pending")
                    : task.error != null ? "failed" : polls > minPendingPolls() ? "completed" : "generating";
            out.add(stateRecord(task, base, state));
        }
        return out;
    }

    /** One utils/stateCheck/StateTaskRequest. */
    private static Map<String, Object> stateRecord(TaskQueue.Task task, String base, String state) {
        List<String> keys = new ArrayList<>(), urls = new ArrayList<>();
        if (state.equals("completed")) {
            for (int k = 0; k < task.results.size(); k++) {
                keys.add(task.id + "/" + k + ".jpg");
                urls.add(base + "/results/" + task.id + "/" + k + ".jpg");
            }
        }
        return Json.obj("id", task.id, "state", state, "created_at", Instant.ofEpochMilli(task.created).toString(),
                "updated_at", Instant.ofEpochMilli(task.done ? task.finished : task.created).toString(),
                "user_id", task.info.get("user_id"), "premium", task.info.get("premium"), "is_nsfw", false,
                "generated_photo_keys", keys, "photo_url_list", urls,
                "result", Json.obj("final", urls.isEmpty() ? null : urls.get(0)), "input_spec", task.info.get("input_spec"));
    }
}
