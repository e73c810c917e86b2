/*
 * Holds a per-instance array of collage presets, each a ColModel built as rows, columns and cell
 * shape. The first entry is a single 4:3 cell; the rest step through 1:1 grids from 1x1 up to 5x5,
 * then repeat the same row and column counts with 4:3 cells. The array matches the ColModel[] that
 * CamCollageAdapter takes, where each entry's array index is its item position.
 */
package com.garnotra.customview.camera.collage;

public class CameraCollageList {

	public ColModel colModels[] = { new ColModel(1, 1, ColModel.CollType.COL_4_3),
			new ColModel(1, 1, ColModel.CollType.COL_1_1),
			new ColModel(2, 1, ColModel.CollType.COL_1_1),
			new ColModel(1, 2, ColModel.CollType.COL_1_1),
			new ColModel(3, 1, ColModel.CollType.COL_1_1),
			new ColModel(1, 3, ColModel.CollType.COL_1_1),
			new ColModel(3, 2, ColModel.CollType.COL_1_1),
			new ColModel(2, 3, ColModel.CollType.COL_1_1),
			new ColModel(2, 2, ColModel.CollType.COL_1_1),
			new ColModel(3, 3, ColModel.CollType.COL_1_1),
			new ColModel(4, 4, ColModel.CollType.COL_1_1),
			new ColModel(5, 5, ColModel.CollType.COL_1_1),

			new ColModel(2, 1, ColModel.CollType.COL_4_3),
			new ColModel(1, 2, ColModel.CollType.COL_4_3),
			new ColModel(2, 1, ColModel.CollType.COL_4_3),
			new ColModel(1, 2, ColModel.CollType.COL_4_3),
			new ColModel(3, 1, ColModel.CollType.COL_4_3),
			new ColModel(1, 3, ColModel.CollType.COL_4_3),
			new ColModel(3, 2, ColModel.CollType.COL_4_3),
			new ColModel(2, 3, ColModel.CollType.COL_4_3),
			new ColModel(2, 2, ColModel.CollType.COL_4_3),
			new ColModel(3, 3, ColModel.CollType.COL_4_3),
			new ColModel(4, 4, ColModel.CollType.COL_4_3),
			new ColModel(5, 5, ColModel.CollType.COL_4_3) };
}
