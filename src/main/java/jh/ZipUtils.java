/*
 * Streams each listed file through an 8 KB buffer into its own zip entry; try-with-resources
 * closes every input stream and the archive, even when a copy throws.
 */
package jh;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip archive (each file at the archive's root, under its own name).
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Writes the files to zipPath; true when every file was added. A write failure is thrown to the caller. */
    public static boolean zipFiles(String zipPath, ArrayList<String> files) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (String path : files) {
                File file = new File(path);
                try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    // Entries use only the file name, so two paths with the same name make
                    // duplicate entry names, which ZipOutputStream rejects with an exception.
                    out.putNextEntry(new ZipEntry(file.getName()));
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.closeEntry();
                }
            }
            // This return is reached only after every file was copied; an unreadable file throws
            // instead of giving false.
            return true;
        }
    }
}
