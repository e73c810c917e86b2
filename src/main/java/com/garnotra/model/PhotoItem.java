/*
 * A Serializable type with a fixed version id and no fields.
 */
package com.garnotra.model;

import java.io.Serializable;

/**
 * One photo of an Album.
 */
public class PhotoItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
