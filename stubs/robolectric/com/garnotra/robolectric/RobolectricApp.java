package com.garnotra.robolectric;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.provider.MediaStore;

import com.garnotra.App;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The app as Robolectric hosts it (named in robolectric.properties, so the start and the tests
 * load it; the app itself never does): the device reports GL ES 2, so GPUImageView inflates, and
 * the media store stand-in answers for MediaStore.
 */
public class RobolectricApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }
}
