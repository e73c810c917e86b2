package com.elvorix;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the camera's GL renderer: it draws nothing and keeps what the camera set on it.
 */
public class GPUImageFXRenderer implements GLSurfaceView.Renderer {

    public OnSurfaceTextureCreatedListener onSurfaceTextureCreatedListener;
    private boolean flipHorizontal;
    private boolean flipVertical;

    void setFlip(boolean flipHorizontal, boolean flipVertical) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public boolean isFlippedHorizontally() {
        return flipHorizontal;
    }

    public boolean isFlippedVertically() {
        return flipVertical;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
