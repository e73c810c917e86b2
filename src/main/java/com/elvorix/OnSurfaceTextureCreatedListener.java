package com.elvorix;

import android.graphics.SurfaceTexture;

/**
 * Listener for when surfacetexture is created
 */
public interface OnSurfaceTextureCreatedListener {
    /**
     * Receives the renderer's SurfaceTexture once it has been created.
     */
    void onSurfaceTextureCreated(SurfaceTexture surface);
}
