package com.elvorix;

import android.content.Context;

import com.garnotra.customview.GLTextureView;

import net.dorremex.gammcamera.Preview.Preview;

/**
 * Stand-in for the camera's GPU pipeline on a GLTextureView; see GPUImageFX.
 */
public class GPUImageFX2 extends GPUImageFX {

    public GPUImageFX2(Preview preview, Context context) {
        super(preview, context);
    }

    public void setGLSurfaceView(GLTextureView view) {
    }
}
