/*
 * Declares an empty class with no fields or methods.
 */
package com.garnotra.util;

public class MatrixUtils {

}
