/*
 * Wraps two camera filter backends behind one API: a GLSurfaceView-based GPUImageFX and a
 * GLTextureView-based GPUImageFX2. One of the SetupGpuImage overloads must run first; it creates
 * the backend, binds the view and sets camera2Api. Every later call checks that flag and forwards
 * to the matching backend, view or renderer. The current filter and its adjuster are shared state,
 * replaced together in switchFilterTo.
 */
package com.elvorix;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.garnotra.customview.GLTextureView;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;

import net.dorremex.gammcamera.Preview.Preview;

public class GPUImageManager {
    private GPUImageFX mGPUImage;
    private GPUImageFX2 mGPUImage2;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private GPUImageFilter mFilter;
    GLTextureView textureView;
    GLSurfaceView surfaceView;
    /**
     * Routes every call: true after the GLTextureView setup, false after the GLSurfaceView setup,
     * so the last setup call decides which backend is used.
     */
    boolean camera2Api = false;

    public GPUImageFilterTools.FilterAdjuster getFilterAdjuster() {
        return mFilterAdjuster;
    }


    /**
     * Must come before the other calls on this path, since they use mGPUImage with no null check.
     */
    public void SetupGpuImage(Preview preview, Context context, GLSurfaceView glSurfaceView) {
        mGPUImage = new GPUImageFX(preview, context);
        mGPUImage.setGLSurfaceView(glSurfaceView);
        surfaceView = glSurfaceView;
        camera2Api = false;
    }

    /**
     * Must come before the other calls on this path, since they use mGPUImage2 with no null check.
     */
    public void SetupGpuImage(Preview preview, Context context, GLTextureView glTextureView) {
        mGPUImage2 = new GPUImageFX2(preview, context);
        mGPUImage2.setGLSurfaceView(glTextureView);
        textureView = glTextureView;
        camera2Api = true;
    }

    public void SetupCameraPreview(Preview preview) {
        if (camera2Api) {
            mGPUImage2.setUpCameraController(preview);
        } else {
            mGPUImage.setUpCameraController(preview);
        }
    }

    public void SetupCameraOrientation(boolean backCorrectFlip, int cameraOrientation) {
        if (camera2Api) {
            // Orientation is passed first and the flip flag second, and the third argument is
            // always false.
            mGPUImage2.setUpCameraOrientation(cameraOrientation, backCorrectFlip, false);
        } else {
            mGPUImage.setUpCameraOrientation(cameraOrientation, backCorrectFlip, false);
        }
    }

    public void SetPreviewCallback() {
        if (camera2Api) {
            mGPUImage2.setPreviewCallback();
        } else {
            mGPUImage.setPreviewCallback();
        }
    }

    public void ClearPreviewCallback() {
        // Does nothing on the GLTextureView path; only the GLSurfaceView backend's callback is
        // cleared here.
        if (!camera2Api) {
            mGPUImage.clearPreviewCallback();
        }
    }

    public void switchFilterTo(GPUImageFilter filter) {
        if (camera2Api) {
            // A null filter is accepted only while no filter is set; once one is set, null is
            // ignored. Example: switchFilterTo(a) and then switchFilterTo(null) keeps a.
            if (mFilter == null
                    || (filter != null)) {
                mFilter = filter;
                mGPUImage2.setFilter(mFilter);
                // A new adjuster is built for each accepted filter, so an adjuster taken earlier
                // from getFilterAdjuster still refers to the old filter.
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            }
        } else {
            if (mFilter == null
                    || (filter != null)) {
                mFilter = filter;
                mGPUImage.setFilter(mFilter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);

            }
        }
    }

    public void ResetTexture() {
        if (camera2Api) {
            mGPUImage2.resetTexture();
        } else {
            mGPUImage.resetTexture();
        }
    }

    /**
     * Runs the bitmap through the active backend with the given flips, scale type, width and
     * height ratios and rotation.
     */
    public Bitmap GetBitmapWithAppliedFilter(Bitmap bitmap, boolean flipHorizontal, boolean flipVertical, GPUImageFX.ScaleType scaleType, float ratioWidth, float ratioHeight, Rotation rotation) {
        return camera2Api ?
                mGPUImage2.getBitmapWithFilterApplied(bitmap, flipHorizontal, flipVertical, scaleType, ratioWidth, ratioHeight, rotation)
                : mGPUImage.getBitmapWithFilterApplied(bitmap, flipHorizontal, flipVertical, scaleType, ratioWidth, ratioHeight, rotation);
    }

    public void SetOnSurfaceTextureCreatedListener(OnSurfaceTextureCreatedListener onSurfaceTextureCreatedListener) {
        if (camera2Api) {
            // Writes straight into the renderer's field, so a second call replaces the earlier
            // listener.
            mGPUImage2.getRenderer().onSurfaceTextureCreatedListener = onSurfaceTextureCreatedListener;
        } else {
            mGPUImage.getRenderer().onSurfaceTextureCreatedListener = onSurfaceTextureCreatedListener;
        }
    }


    public void deleteTextureImage() {
        if (camera2Api) {
            mGPUImage2.deleteImage();
        } else {
            mGPUImage.deleteImage();
        }
    }

    /**
     * The mode goes to the view stored by the last setup call, not to the backend object.
     */
    public void changeSurfaceRenderMode(int renderMode) {
        if (camera2Api) {
            textureView.setRenderMode(renderMode);
        } else {
            surfaceView.setRenderMode(renderMode);
        }
    }

    /**
     * Reads the active renderer's current flip state; isFlippedVertically does the same for the
     * vertical axis.
     */
    public boolean isFlippedHorizontally() {
        return camera2Api ?
                mGPUImage2.getRenderer().isFlippedHorizontally() :
                mGPUImage.getRenderer().isFlippedHorizontally();
    }

    public boolean isFlippedVertically() {
        return camera2Api ?
                mGPUImage2.getRenderer().isFlippedVertically() :
                mGPUImage.getRenderer().isFlippedVertically();
    }
}
