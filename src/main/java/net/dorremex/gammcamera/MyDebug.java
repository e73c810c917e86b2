/*
 * Empty class with no fields or methods, so it holds no behavior.
 */
package net.dorremex.gammcamera;

public class MyDebug {
}
