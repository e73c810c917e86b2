package com.elvorix;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;

import net.dorremex.gammcamera.Preview.Preview;

/**
 * Stand-in for the camera's GPU pipeline on a GLSurfaceView. There is no camera device or GL
 * renderer here: it puts its renderer, which draws nothing, on the view, keeps the flips of the
 * orientation it is given, and an off-screen render hands the picture back unfiltered.
 */
public class GPUImageFX {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private final GPUImageFXRenderer renderer = new GPUImageFXRenderer();
    public GPUImageFX(Preview preview, Context context) {
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        view.setEGLContextClientVersion(2);
        view.setRenderer(renderer);
    }

    public void setUpCameraController(Preview preview) {
    }

    public void setUpCameraOrientation(int orientation, boolean flipHorizontal, boolean flipVertical) {
        renderer.setFlip(flipHorizontal, flipVertical);
    }

    public void setPreviewCallback() {
    }

    public void clearPreviewCallback() {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void resetTexture() {
    }

    public void deleteImage() {
    }

    public GPUImageFXRenderer getRenderer() {
        return renderer;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean flipHorizontal, boolean flipVertical, ScaleType scaleType,
                                             float ratioWidth, float ratioHeight, Rotation rotation) {
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
