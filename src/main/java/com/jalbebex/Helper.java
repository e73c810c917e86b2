/*
 * Defines two non-final static int fields holding 0 and 1.
 */
package com.jalbebex;

public class Helper {
    public static int TAG_MODE_FILES=0;
    public static int TAG_MODE_DIRECTORY=1;
}
