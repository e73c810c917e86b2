/*
 * Declares a public class that has no fields or methods.
 */
package com.jalbebex;

public class ShowAlbumImagesAdapterWithAds {
}
