package com.seldenor.photo;

/** An album of the device's gallery in the album list: its name, photo count and first photo. */
public class GalleryPhotoAlbum {
    public String bucketName;
    public int totalCount;
    public String coverPath;
}
