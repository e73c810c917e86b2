package com.garnotra.customview.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * A sticker is a drawable that can draw a shadow bitmap behind itself.
 */
public class StickerDrawable extends BitmapDrawable implements FeatherDrawable {
	Bitmap mShadowBitmap;
	boolean mDrawShadow;
	Rect mTempRect;

	@Override
	public void draw(Canvas canvas) {
		// The shadow is drawn first, scaled to the drawable's bounds, so the bitmap paints over
		// it.
		if (mDrawShadow) {
			copyBounds(mTempRect);
			canvas.drawBitmap(mShadowBitmap, null, mTempRect, null);
		}

		super.draw(canvas);
	}

}
