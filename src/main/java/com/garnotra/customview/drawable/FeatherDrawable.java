package com.garnotra.customview.drawable;

/**
 * Interface of a feather drawable.
 */

public interface FeatherDrawable {
}
