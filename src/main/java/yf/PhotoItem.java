/*
 * Plain data holder for one picked photo; index is static, so a single counter is shared by every
 * PhotoItem in the process.
 */
package yf;

/**
 * One photo picked in the photo picker: its file path, its place in the album grid and whether it
 * is selected. index is the slot of the selection strip that the next pick fills.
 */
public final class PhotoItem {
    public static int index = 0;

    public String path;
    public int position;
    public boolean selected;
}
