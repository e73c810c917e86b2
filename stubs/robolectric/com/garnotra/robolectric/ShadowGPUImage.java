package com.garnotra.robolectric;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GL renderer that Robolectric lacks (no EGL here): an off-screen render hands
 * the picture back unfiltered, as a new bitmap, and work queued for the GL thread, which never
 * draws here, runs at once.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Implementation
    protected void runOnGLThread(Runnable runnable) {
        // Runs now, on the caller's thread; GPUImage queues it for the GL thread.
        runnable.run();
    }
}
