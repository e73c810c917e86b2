/*
 * Turns a media-store cursor of picture paths into albums in one pass over its rows. Each path is
 * filed under its parent folder's name in an insertion-ordered map, and the map's values are
 * returned as a list.
 */
package com.jalbebex;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Utils {

    /**
     * Groups the cursor's pictures by the name of the folder that holds them, in the cursor's
     * order; each album's cover is its first picture. A null cursor gives null.
     */
    public static ArrayList<AlbumsModel> getAllDirectoriesWithImages(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // Keyed by folder name, and insertion order makes the album order follow where each
        // folder's first picture sits in the cursor.
        LinkedHashMap<String, AlbumsModel> albums = new LinkedHashMap<>();
        int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            // Only the bare folder name is kept, so two folders of the same name under different
            // parents merge into one album.
            String folderName = new File(path).getParentFile().getName();
            AlbumsModel album = albums.get(folderName);
            if (album == null) {
                album = new AlbumsModel();
                album.setFolderName(folderName);
                album.setFolderImagePath(path);
                albums.put(folderName, album);
            }
            album.folderImages.add(path);
        }
        return new ArrayList<>(albums.values());
    }
}
