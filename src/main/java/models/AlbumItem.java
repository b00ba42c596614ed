/*
 * A mutable holder with public fields that the constructor sets; photoCount is whatever count the
 * caller passed for the bucket.
 */
package models;

/**
 * One album (media-store bucket) of the photo picker: its id, its title and how many photos it
 * holds.
 */
public final class AlbumItem {
    public String albumId;
    public String albumTitle;
    public int photoCount;

    public AlbumItem(String albumId, String albumTitle, int photoCount) {
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.photoCount = photoCount;
    }
}
