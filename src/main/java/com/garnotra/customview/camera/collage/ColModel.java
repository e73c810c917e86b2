/*
 * Describes one collage grid by row count, column count and cell shape; the constructor takes rows
 * first, then columns, unchecked.
 */
package com.garnotra.customview.camera.collage;

public class ColModel {
	int noRows, noCols;
	public CollType collType;

	public int getNoRows() {
		return noRows;
	}

	public int getNoCols() {
		return noCols;
	}

	

	public enum CollType {
		COL_1_1, COL_4_3, SHAPED, CUSTOM

	}

	public ColModel(int noRows, int noCols, CollType collType) {
		super();
		this.noRows = noRows;
		this.noCols = noCols;
		this.collType = collType;
	}

}
