/*
 * rootDir is taken from MyApp.instance2 when this class first loads, so that instance must exist
 * before any member here is used. Both getters go through ensure, which creates folders that are
 * missing.
 */
package storage;

import imagine.ai.art.photo.image.generator.MyApp;

import java.io.File;

/**
 * Storage paths of the app, all under its files directory: rootDir is files/, baseDir holds the
 * template folders (files/.viddata), named folders such as "temp" or "Enhancer" sit in rootDir.
 */
public final class FileStorage {

    public static final File rootDir = MyApp.instance2.getFilesDir();

    /**
     * baseDir is not created here; the mkdirs call in getTemplateDir creates it together with the
     * template folder.
     */
    public static final File baseDir = new File(rootDir, ".viddata");

    private FileStorage() {
    }

    /** files/&lt;name&gt;, created when missing. */
    public static File getDirectory(String name) {
        return ensure(new File(rootDir, name));
    }

    /** The folder of one template (files/.viddata/&lt;fxId&gt;), created when missing. */
    public static File getTemplateDir(String fxId) {
        return ensure(new File(baseDir, fxId));
    }

    /**
     * Returns the same folder as getTemplateDir.
     */
    public static File getFxDirectory(String fxId) {
        return getTemplateDir(fxId);
    }

    private static File ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
