package com.elvorix;

/**
 * Stand-in for the camera's GL renderer: it draws nothing and keeps what the camera set on it.
 */
public class GPUImageFXRenderer {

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
}
