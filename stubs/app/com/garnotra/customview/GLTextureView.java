package com.garnotra.customview;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the GL renderer's texture view: a plain TextureView; there is no
 * renderer to drive, so the render mode changes nothing.
 */
public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public void setRenderMode(int renderMode) {
    }
}
