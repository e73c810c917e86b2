package com.garnotra.robolectric;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the system's media store, which Robolectric lacks: MediaStore.Images over image
 * files on disk. A row is what was inserted; a row whose file is gone is dropped, as the media
 * scanner drops it. It answers queries, inserts, updates, deletes and file opens, for the whole
 * table or for one row by its id.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "images";
    private static final String DATA = MediaStore.Images.Media.DATA;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The table lives only in memory, so every run starts with no rows, unlike the system
        // media store, which keeps its rows on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " datetaken INTEGER, orientation INTEGER DEFAULT 0, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try (Cursor rows = db.query(TABLE, new String[]{"_id", DATA}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(1)).exists()) {
                    db.delete(TABLE, "_id = ?", new String[]{rows.getString(0)});
                }
            }
        }
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(MediaStore.Images.Media.DATE_TAKEN)) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, new File(values.getAsString(DATA)).lastModified());
        }
        long id = db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only rows go; the image files stay on disk, whereas the system media store also deletes
        // the file of each image row it removes.
        return db.delete(TABLE, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // Always image/jpeg, even for the whole table or a row of another type, where the system
        // media store gives the row's mime type or a directory type.
        return "image/jpeg";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{DATA}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * content://media/external/images/media/ID names one row.
     */
    private static boolean isRow(Uri uri) {
        return uri.getPathSegments().size() > 3;
    }

    private static String where(Uri uri, String selection) {
        return isRow(uri) ? DatabaseUtils.concatenateWhere("_id = ?", selection) : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String[] id = {uri.getLastPathSegment()};
        return !isRow(uri) ? selectionArgs : selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    /**
     * Writes a JPEG picture of one colour, as a camera would, and inserts it into the store.
     */
    public static File addPicture(Context context, File folder, String name, int color) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(DATA, file.getAbsolutePath());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }
}
