/*
 * Declares an empty class with no members at all.
 */
package com.garnotra.model;

public class FeedItem {

}
