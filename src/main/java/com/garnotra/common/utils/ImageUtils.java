/*
 * Static image helpers: one maps an EXIF orientation to degrees, one loads a bitmap from a URI off
 * the main thread and hands it to a callback, and one stamps a watermark onto a bitmap in place.
 */
package com.garnotra.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;

import com.prilano.eyecandy.R;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {

    public interface LoadImageCallback {
        void callback(Bitmap bitmap);
    }


    /**
     * Only the three rotate tags give a non-zero angle; every other value, flip and transpose tags
     * included, gives 0.
     */
    public static float exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        }
        return 0;
    }

    private static class LoadImageUriTask extends AsyncTask<Void, Void, Bitmap> {

        private final Uri imageUri;
        private final Context context;
        private LoadImageCallback callback;

        public LoadImageUriTask(Context context, Uri uri, LoadImageCallback callback) {
            this.imageUri = uri;
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                InputStream inputStream;
                // A scheme starting with http covers both http and https; content and file URIs go
                // through the ContentResolver. A URI without a scheme makes getScheme return null,
                // and the resulting exception lands in the catch.
                if (imageUri.getScheme().startsWith("http")) {
                    inputStream = new URL(imageUri.toString()).openStream();
                } else {
                    inputStream = context.getContentResolver().openInputStream(imageUri);
                }
                // decodeStream yields null for data it cannot decode, and that null reaches the
                // callback.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread; the callback receives null after any failure and must
            // itself be non-null.
            callback.callback(bitmap);
        }
    }

    public static void asyncLoadImage(Context context, Uri imageUri, LoadImageCallback callback) {
        // Each call creates a fresh task, since an AsyncTask instance can execute only once.
        LoadImageUriTask task = new LoadImageUriTask(context, imageUri, callback);
        task.execute();
    }


    public static Bitmap GetBitmapWithLogo(Context ctx, Bitmap bm) {
        Bitmap watermark = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.watermark);
        // The Canvas draws into bm itself, which must be mutable; the same object is returned.
        Canvas canvas = new Canvas(bm);
        // Watermark is scaled to a quarter of the shorter side and drawn in the bottom-right corner
        float outputWidth = (bm.getWidth() < bm.getHeight() ? bm.getWidth() : bm.getHeight()) * 0.25f;
        // Example: a 1200x800 bitmap and a 400x100 watermark give outputWidth 200, xScale 0.5, x
        // 1000 and y 750, so the watermark fills 1000,750 to 1200,800. The height reuses xScale,
        // which keeps the aspect ratio.
        float xScale = outputWidth / watermark.getWidth();
        int x = (int) (bm.getWidth() - watermark.getWidth() * xScale);
        int y = (int) (bm.getHeight() - watermark.getHeight() * xScale);
        Rect destRect = new Rect(x, y, bm.getWidth(), bm.getHeight());
        canvas.drawBitmap(watermark, null, destRect, null);
        canvas.save();
        watermark.recycle();
        return bm;
    }


}
