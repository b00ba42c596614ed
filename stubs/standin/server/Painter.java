// Stand-in for the app's AI back end, which can't be had here: the "AI" work done with java.awt
// (headless): pictures drawn from a prompt, photo filters, upscaling, and image encoding.
package standin.server;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.imageio.ImageIO;

final class Painter {
    static final String[] FILTERS = {"grayscale", "sepia", "invert", "posterize"};
    /** Longest side of a photo the server works on; larger uploads are scaled down first. */
    static final int MAX_SIDE = 2048;

    private Painter() {
    }

    /** A picture for a prompt: colours from its hash, shapes from seed and steps, its words on top. */
    static BufferedImage fromPrompt(String prompt, String style, int w, int h, long seed, int steps) {
        String key = prompt + "|" + style;
        Random rnd = new Random(key.hashCode() * 31L + seed);
        float hue = (key.hashCode() & 0xffff) / 65536f;
        Color a = Color.getHSBColor(hue, 0.65f, 0.85f), b = Color.getHSBColor(hue + 0.33f, 0.7f, 0.35f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        int shapes = Math.max(3, Math.min(24, steps / 3));
        for (int k = 0; k < shapes; k++) {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f + rnd.nextFloat() * 0.35f));
            g.setColor(Color.getHSBColor(hue + rnd.nextFloat() * 0.5f, 0.5f + rnd.nextFloat() * 0.5f, 0.5f + rnd.nextFloat() * 0.5f));
            int d = (int) (Math.min(w, h) * (0.1 + rnd.nextDouble() * 0.4));
            g.fillOval(rnd.nextInt(w) - d / 2, rnd.nextInt(h) - d / 2, d, d);
        }
        g.setComposite(AlphaComposite.SrcOver);
        text(g, prompt, style, w, h);
        g.dispose();
        return img;
    }

    /** Draws the prompt's words wrapped over the picture; skipped when the JVM has no usable font. */
    private static void text(Graphics2D g, String prompt, String style, int w, int h) {
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, Math.min(w, h) / 14)));
            FontMetrics fm = g.getFontMetrics();
            List<String> lines = new ArrayList<>();
            StringBuilder line = new StringBuilder();
            for (String word : prompt.trim().split("\\s+")) {
                if (line.length() > 0 && fm.stringWidth(line + " " + word) > w * 0.85) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(line.length() > 0 ? " " : "").append(word);
            }
            if (line.length() > 0) lines.add(line.toString());
            int max = Math.max(1, (h * 2 / 3) / fm.getHeight());
            if (lines.size() > max) lines = lines.subList(0, max);
            int y = (h - lines.size() * fm.getHeight()) / 2 + fm.getAscent();
            for (String l : lines) {
                int x = (w - fm.stringWidth(l)) / 2;
                g.setColor(new Color(0, 0, 0, 140));
                g.drawString(l, x + 2, y + 2);
                g.setColor(Color.WHITE);
                g.drawString(l, x, y);
                y += fm.getHeight();
            }
            if (!style.isEmpty()) {
                g.setFont(g.getFont().deriveFont(Font.PLAIN, Math.max(10, Math.min(w, h) / 24f)));
                g.setColor(new Color(255, 255, 255, 200));
                g.drawString(style, 8, h - 8);
            }
        } catch (Throwable noFonts) {
            // Headless JDKs without fontconfig fonts can't draw text; the picture stays without it.
        }
    }

    /** The filter whose name appears in setting (a template's sd_setting); otherwise one chosen by the hash of key (its id). */
    static String filterFor(String setting, String key) {
        String n = setting == null ? "" : setting.toLowerCase(Locale.ROOT);
        for (String f : FILTERS) if (n.contains(f)) return f;
        return FILTERS[Math.floorMod((key == null || key.isEmpty() ? n : key).hashCode(), FILTERS.length)];
    }

    /** Applies filter to photo; with a mask only where the mask is light. */
    static BufferedImage filter(BufferedImage photo, String filter, BufferedImage mask) {
        int w = photo.getWidth(), h = photo.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = photo.getRGB(x, y);
                if (mask != null && luma(mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h)) < 128) {
                    out.setRGB(x, y, p);
                    continue;
                }
                int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255, l = luma(p);
                switch (filter) {
                    case "grayscale": r = g = b = l; break;
                    case "sepia": {
                        int r0 = r, g0 = g, b0 = b;
                        r = Math.min(255, (int) (r0 * .393 + g0 * .769 + b0 * .189));
                        g = Math.min(255, (int) (r0 * .349 + g0 * .686 + b0 * .168));
                        b = Math.min(255, (int) (r0 * .272 + g0 * .534 + b0 * .131));
                        break;
                    }
                    case "invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                    default: r = r / 64 * 85; g = g / 64 * 85; b = b / 64 * 85; // posterize, 4 levels
                }
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    private static int luma(int p) {
        return (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
    }

    /** Smooth (bicubic) rescale by factor. */
    static BufferedImage scale(BufferedImage src, double factor) {
        int w = Math.max(1, (int) Math.round(src.getWidth() * factor)), h = Math.max(1, (int) Math.round(src.getHeight() * factor));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** Unsharp 3x3 kernel (centre 5, edges -1), the edge pixels kept as they are. */
    static BufferedImage sharpen(BufferedImage src) {
        float[] k = {0, -1, 0, -1, 5, -1, 0, -1, 0};
        return new java.awt.image.ConvolveOp(new java.awt.image.Kernel(3, 3, k), java.awt.image.ConvolveOp.EDGE_NO_OP, null).filter(src, null);
    }

    /** An uploaded image, or a zip (the app's input_zip.zip) holding the photo and perhaps a mask: {photo, mask}. */
    static BufferedImage[] readUpload(byte[] data) throws IOException {
        BufferedImage photo = null, mask = null;
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    BufferedImage img = ImageIO.read(new ByteArrayInputStream(zip.readNBytes(64 << 20)));
                    if (img == null) continue;
                    if (e.getName().toLowerCase(Locale.ROOT).contains("mask")) mask = img;
                    else if (photo == null) photo = img;
                }
            }
        } else {
            photo = ImageIO.read(new ByteArrayInputStream(data));
        }
        if (photo != null && Math.max(photo.getWidth(), photo.getHeight()) > MAX_SIDE)
            photo = scale(photo, (double) MAX_SIDE / Math.max(photo.getWidth(), photo.getHeight()));
        return new BufferedImage[]{photo, mask};
    }

    /** JPEG for "jpg"/"jpeg", PNG otherwise. */
    static byte[] encode(BufferedImage img, String format) {
        boolean jpeg = format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("jpeg");
        BufferedImage rgb = img;
        if (jpeg && img.getType() != BufferedImage.TYPE_INT_RGB) {
            rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(img, 0, 0, null);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(rgb, jpeg ? "jpg" : "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
