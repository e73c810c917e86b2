package com.garnotra.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class ShareUtils {

    /**
     * Hands the picture to one app, named by its package; says so when that app is not installed.
     */
    public static void ShareImage(Context context, Uri picUri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, picUri);
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "The app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
