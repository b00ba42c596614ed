/*
 * A static raw-typed list is the single store of picks shared by all callers, and the private
 * constructor prevents instances.
 */
package yf;

import java.util.ArrayList;

/**
 * Photos picked so far in the photo picker, shared by its album grid and its selection strip.
 */
public final class SelectedPhotos {
    public static final ArrayList items = new ArrayList();

    private SelectedPhotos() {
    }
}
