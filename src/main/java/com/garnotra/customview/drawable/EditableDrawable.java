package com.garnotra.customview.drawable;

/**
 * Interface of an editable drawable.
 */
public interface EditableDrawable {
	/**
	 * Declares no methods.
	 */
	public interface OnSizeChange {

	}
}
