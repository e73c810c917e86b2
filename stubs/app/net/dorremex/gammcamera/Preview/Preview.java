package net.dorremex.gammcamera.Preview;

/**
 * Stand-in for the camera device's preview: there is no camera here, so it delivers no frames.
 */
public class Preview {
}
