/*
 * Sends a JPEG picture to a single named app with an ACTION_SEND intent. It chooses between two
 * package names by asking the package manager whether either one has an activity for that intent.
 */
package com.garnotra.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public class ShareUtils {

    /**
     * The main Facebook app's package, or the lite app's when only that one resolves. If neither
     * resolves, it still names the main app.
     */
    public static String facebookPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent katanaIntent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").setPackage("com.facebook.katana");
        // The check uses the same action and type as the share, so a package counts as present
        // only if it can receive image/jpeg.
        if (!packageManager.queryIntentActivities(katanaIntent, 0).isEmpty()) {
            return "com.facebook.katana";
        }
        // Copies the first intent and swaps only the package.
        Intent liteIntent = new Intent(katanaIntent).setPackage("com.facebook.lite");
        return packageManager.queryIntentActivities(liteIntent, 0).isEmpty() ? "com.facebook.katana" : "com.facebook.lite";
    }

    /**
     * Hands the picture to one app, named by its package; says so when that app is not installed.
     */
    public static void ShareImage(Context context, Uri picUri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, picUri);
        intent.setPackage(packageName);
        // An explicit package with no matching activity makes startActivity throw; the exception
        // is caught here and shown as a toast.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "The app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
