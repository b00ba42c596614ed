// Stand-in for the app's AI back end, which can't be had here: the template catalogue read from
// templates.json, the template-list replies (AITemplateResponse) and the pictures under ResUrl.
package standin.server;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

@SuppressWarnings("unchecked")
final class Catalogue {
    static final String FILE = "stubs/standin/server/templates.json";

    private final List<Map<String, Object>> categories, styles, templates;
    private final Map<String, Object> gift;

    private Catalogue(Map<String, Object> data) {
        categories = (List<Map<String, Object>>) data.getOrDefault("categories", List.of());
        styles = (List<Map<String, Object>>) data.getOrDefault("styles", List.of());
        templates = (List<Map<String, Object>>) data.getOrDefault("templates", List.of());
        gift = (Map<String, Object>) data.getOrDefault("gift", Map.of());
    }

    /** The reply to GET {GiftUrl}gift.json: a ModelGift, its type and the gift template's record (templates.json's "gift"). */
    Map<String, Object> gift() {
        for (Map<String, Object> t : templates)
            if (str(t, "Id").equals(str(gift, "Id"))) return Json.obj("type", gift.get("type"), "Wallpaper", record(t, "en"));
        return null;
    }

    /** From the file named by -Dstandin.templates, else the class path, else stubs/... under the working directory. */
    static Catalogue load() {
        String text;
        try {
            String path = System.getProperty("standin.templates");
            InputStream in = path == null ? Catalogue.class.getResourceAsStream("templates.json") : null;
            if (path != null) text = Files.readString(Path.of(path));
            else if (in != null) try (in) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            else text = Files.readString(Path.of(FILE));
        } catch (IOException e) {
            throw new IllegalStateException("templates.json not found (set -Dstandin.templates)", e);
        }
        return new Catalogue(Objects.requireNonNull(Json.parseObject(text), "templates.json is not a JSON object"));
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static String localName(Map<String, Object> m, String lang) {
        Object names = m.get("names");
        Object local = names instanceof Map ? ((Map<String, Object>) names).get(lang) : null;
        return local != null ? local.toString() : str(m, "Name");
    }

    private Map<String, Object> category(String id) {
        for (Map<String, Object> c : categories) if (str(c, "Id").equals(id)) return c;
        return null;
    }

    private String typeOf(Map<String, Object> template) {
        Map<String, Object> c = category(str(template, "cat_id"));
        return c == null ? "" : str(c, "type");
    }

    static double num(String v, double dflt) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double version(String v) {
        return num(v, Double.MAX_VALUE);
    }

    /** One Records entry as the app reads it; Json goes out as a string. */
    private Map<String, Object> record(Map<String, Object> t, String lang) {
        Map<String, Object> c = category(str(t, "cat_id"));
        return Json.obj("Id", str(t, "Id"), "Name", localName(t, lang), "imageUrl", str(t, "imageUrl"),
                "cat_id", str(t, "cat_id"), "Status", str(t, "Status"), "data_code", str(t, "data_code"),
                "isAnimated", t.getOrDefault("isAnimated", 0L), "old_sample", t.getOrDefault("old_sample", 1L),
                "CategoryName", c == null ? "" : localName(c, lang), "Priority", str(t, "Priority"),
                "IsPro", str(t, "IsPro"), "Json", Json.write(t.get("Json")), "version", str(t, "version"),
                "isnsfw", t.getOrDefault("isnsfw", 0L));
    }

    /**
     * The reply to GET {AITemplateUrl|Txt2ImgAITemplateUrl}?version=&categoryId=&page=&Id=&app_language=.
     * categoryId empty or -1 = every category of the type; page absent = no paging; Id = a template put
     * under "notification"; templates newer than version are left out.
     */
    Map<String, Object> list(String type, Form q, String base, int pageSize, boolean thirdServer) {
        String lang = q.get("app_language").isEmpty() ? "en" : q.get("app_language");
        String catId = q.get("categoryId");
        double appVersion = q.get("version").isEmpty() ? Double.MAX_VALUE : version(q.get("version"));
        if (!catId.isEmpty() && !catId.equals("-1")) {
            Map<String, Object> c = category(catId);
            if (c == null || !str(c, "type").equals(type))
                return Json.obj("sucess", false, "errormsg", "unknown categoryId " + catId, "records", List.of());
        }
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> t : templates) {
            boolean inCategory = catId.isEmpty() || catId.equals("-1") ? typeOf(t).equals(type) : str(t, "cat_id").equals(catId);
            if (inCategory && "1".equals(str(t, "Status")) && version(str(t, "version")) <= appVersion) chosen.add(t);
        }
        chosen.sort(Comparator.<Map<String, Object>>comparingInt(t -> categories.indexOf(category(str(t, "cat_id"))))
                .thenComparingDouble(t -> version(str(t, "Priority"))));
        int from = 0, to = chosen.size();
        if (!q.get("page").isEmpty()) {
            int page;
            try {
                page = Integer.parseInt(q.get("page"));
            } catch (NumberFormatException e) {
                return Json.obj("sucess", false, "errormsg", "bad page " + q.get("page"), "records", List.of());
            }
            from = Math.min(chosen.size(), Math.max(0, (page - 1) * pageSize));
            to = Math.min(chosen.size(), from + pageSize);
        }
        List<Object> records = new ArrayList<>(), notification = new ArrayList<>(), cats = new ArrayList<>();
        for (Map<String, Object> t : chosen.subList(from, to)) records.add(record(t, lang));
        for (Map<String, Object> t : templates)
            if (!q.get("Id").isEmpty() && str(t, "Id").equals(q.get("Id")) && typeOf(t).equals(type)) notification.add(record(t, lang));
        for (Map<String, Object> c : categories)
            if (str(c, "type").equals(type)) cats.add(Json.obj("Id", str(c, "Id"), "Name", localName(c, lang)));
        return Json.obj("sucess", true, "records", records, "notification", notification, "CategoryArray", cats,
                "Style", type.equals("t2i") ? styles : List.of(), "acknowledge", base + "/api/acknowledge",
                "isThirdServer", thirdServer, "token", base + "/third/token");
    }

    private Map<String, Object> template(String imageUrl) {
        for (Map<String, Object> t : templates) if (str(t, "imageUrl").equals(imageUrl)) return t;
        return null;
    }

    private static Map<String, Object> config(Map<String, Object> t) {
        Object j = t.get("Json");
        return j instanceof Map ? (Map<String, Object>) j : Map.of();
    }

    /** A file under ResUrl: {imageUrl}/sample.webp, ai_sample.webp, thumb.webp or source.cnt; null when there is none. */
    byte[] resFile(String imageUrl, String file) {
        Map<String, Object> t = template(imageUrl);
        if (t == null) return null;
        Map<String, Object> cfg = config(t);
        if (file.equals("source.cnt")) {
            Object effects = cfg.get("texteffect");
            if (!(effects instanceof List) || ((List<?>) effects).isEmpty()) return null;
            return Json.write(Json.obj("imageUrl", imageUrl, "textinputs", cfg.getOrDefault("textinputs", List.of()),
                    "texteffect", effects)).getBytes(StandardCharsets.UTF_8);
        }
        if (!file.equals("sample.webp") && !file.equals("ai_sample.webp") && !file.equals("thumb.webp")) return null;
        int w = (int) Math.max(64, Math.min(1024, num(str(cfg, "width"), 512))), h = (int) Math.max(64, Math.min(1024, num(str(cfg, "height"), 512)));
        BufferedImage img;
        Object gen = cfg.get("gen_data");
        if (gen instanceof Map) {
            img = Painter.fromPrompt(str((Map<String, Object>) gen, "prompt"), "", w, h, 0, (int) num(str((Map<String, Object>) gen, "steps"), 30));
        } else {
            img = Painter.filter(Painter.fromPrompt(str(t, "Name"), "", w, h, 1, 30), Painter.filterFor(str(cfg, "sd_setting"), imageUrl), null);
        }
        if (file.equals("thumb.webp")) img = Painter.scale(img, 0.5);
        return Painter.encode(img, "png");
    }

    /** A style picture under the Styles folder (ResUrl with Templates replaced by Styles). */
    byte[] styleImage(String imageUrl) {
        for (Map<String, Object> s : styles)
            if (str(s, "ImageUrl").equals(imageUrl))
                return Painter.encode(Painter.fromPrompt(str(s, "Prompt"), str(s, "DisplayName"), 256, 256, 0, 30), "png");
        return null;
    }

    /** {ModelBaseURL}{name}.model for a model that some template lists in aiModel; null otherwise. */
    byte[] model(String fileName) {
        if (!fileName.endsWith(".model")) return null;
        String name = fileName.substring(0, fileName.length() - ".model".length());
        if (List.of(System.getProperty("standin.missingModels", "").split(",")).contains(name)) return null;
        for (Map<String, Object> t : templates) {
            Object models = config(t).get("aiModel");
            if (models instanceof List && ((List<?>) models).contains(name)) {
                byte[] head = ("STANDIN-MODEL " + name + "\n").getBytes(StandardCharsets.UTF_8);
                byte[] out = new byte[head.length + 4096];
                new Random(name.hashCode()).nextBytes(out);
                System.arraycopy(head, 0, out, 0, head.length);
                return out;
            }
        }
        return null;
    }
}
