/*
 * Points every caller at one folder under public DCIM, and the folder's File is built fresh on
 * each call; only createOutputMediaFile makes the folder exist. New files get a time-stamp name,
 * with a counter added when two fall in the same second, and broadcastFile adds a row to the media
 * store through the stored context.
 */
package net.dorremex.gammcamera;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app's pictures go: the folder SAVE_FOLDER under DCIM. Album folder names are the
 * names of the folders that hold the pictures, so getSaveLocation gives the name alone.
 */
public class StorageUtils {

    public static final String SAVE_FOLDER = "EyeCandyCamera";
    public static final int MEDIA_TYPE_IMAGE = 1;

    private final Context context;

    public StorageUtils(Context context) {
        this.context = context;
    }

    public String getSaveLocation() {
        return SAVE_FOLDER;
    }

    public File getImageFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), SAVE_FOLDER);
    }

    /**
     * A new, not yet existing file in the save folder, named by the time so that names sort
     * oldest first.
     */
    public File createOutputMediaFile(int type) throws IOException {
        File folder = getImageFolder();
        // isDirectory comes first because mkdirs also returns false when the folder already
        // exists; a plain file in its place fails both checks and throws.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // Locale.US keeps the digits ASCII on any device, which the name sort in MainActivity
        // relies on.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, name + ".jpg");
        // Clashes count up: IMG_stem.jpg, then IMG_stem_1.jpg, then IMG_stem_2.jpg. The file is
        // only named here, not created.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + ".jpg");
        }
        return file;
    }

    /**
     * Announces a saved file to the media store, so that the gallery lists it.
     */
    public void broadcastFile(File file, boolean isNewPicture, boolean isNewVideo) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The taken time is the moment of this call, not the moment the picture was shot.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
