// Stand-in for the app's AI back end, which can't be had here: one request's fields and files, read
// from the query string and from a multipart/form-data (OkHttp MultipartBody.FORM),
// application/x-www-form-urlencoded or JSON body.
package standin.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Form {
    /** One uploaded file part. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    /** The body as text when it was JSON (the third-party task API), else null. */
    String json;

    String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    static Form read(String rawQuery, String contentType, byte[] body) {
        Form f = new Form();
        f.urlEncoded(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body.length == 0) return f;
        if (ct.startsWith("multipart/")) {
            String boundary = param(contentType, "boundary");
            if (boundary != null) f.multipart(body, boundary);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            f.urlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (ct.contains("json")) {
            f.json = new String(body, StandardCharsets.UTF_8);
        }
        return f;
    }

    private void urlEncoded(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type or name of a Content-Disposition. */
    static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v.replace("%22", "\"");
            }
        }
        return null;
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) return;
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) return;
            String disposition = "", type = "application/octet-stream";
            for (String line : new String(body, pos, headEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), v = line.substring(colon + 1).trim();
                if (h.equals("content-disposition")) disposition = v;
                if (h.equals("content-type")) type = v;
            }
            int start = headEnd + 4;
            int end = indexOf(body, next, start);
            if (end < 0) return;
            String name = param(disposition, "name"), fileName = param(disposition, "filename");
            if (name != null) {
                if (fileName != null) files.put(name, new Part(fileName, type, Arrays.copyOfRange(body, start, end)));
                else fields.put(name, new String(body, start, end - start, StandardCharsets.UTF_8));
            }
            pos = end + next.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
