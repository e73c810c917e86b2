/*
 * This class is empty: no fields, no methods, no state.
 */
package com.garnotra.common.utils;

public class MD5Util {
}
