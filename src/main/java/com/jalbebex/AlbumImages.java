/*
 * Holds one mutable string field exposed through a plain getter and setter.
 */
package com.jalbebex;

public class AlbumImages {
    protected String albumImages;
    public String getAlbumImages() {
        return albumImages;
    }

    public void setAlbumImages(String albumImages) {
        this.albumImages = albumImages;
    }
}
