/*
 * A public entry from outside the package that forwards a Runnable to GPUImage's GL-thread queue.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Queues work on a GPUImage's GL thread, after the work already queued there; GPUImage keeps its
 * runOnGLThread to this package.
 */
public class GPUImageGLThread {

    public static void queue(GPUImage gpuImage, Runnable runnable) {
        gpuImage.runOnGLThread(runnable);
    }
}
