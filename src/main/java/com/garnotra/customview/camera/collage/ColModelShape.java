/*
 * Declares an empty class with no fields or methods.
 */
package com.garnotra.customview.camera.collage;

public class ColModelShape {

}
