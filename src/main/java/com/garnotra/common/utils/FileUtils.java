/*
 * Hands out one shared instance whose getSystemPhotoPath returns the save folder constant from
 * StorageUtils.
 */
package com.garnotra.common.utils;

import net.dorremex.gammcamera.StorageUtils;

public class FileUtils {

    private static final FileUtils inst = new FileUtils();

    public static FileUtils getInst() {
        return inst;
    }

    /**
     * The folder the camera saves its photos in, in the same form as an album's folder name.
     */
    public String getSystemPhotoPath() {
        return StorageUtils.SAVE_FOLDER;
    }
}
