/*
 * Two static helpers that compare strings which may be null, exactly or ignoring case, without
 * calling a method on null.
 */
package com.garnotra.common.utils;

/**
 * Null-safe string comparisons: two nulls are equal, a null and a string are not.
 */
public class StringUtils {

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
