package com.garnotra.customview;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the GL renderer's texture view: a plain TextureView that keeps its render mode.
 */
public class GLTextureView extends TextureView {

    private int renderMode;

    public GLTextureView(Context context) {
        super(context);
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
