/*
 * Collects captured shots as Bitmaps, with raw byte arrays kept in a separate list, and stitches
 * the Bitmaps into one collage laid out by a ColModel grid. Callers add shots in row-major order,
 * then call createFinalImage; stitching reads only the bitmap list.
 */
package com.garnotra.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garnotra.customview.camera.collage.ColModel;

import java.util.ArrayList;

public class BitmapUtils {

    ArrayList<Bitmap> bmpsList = new ArrayList<Bitmap>();
    ArrayList<byte[]> dataList = new ArrayList<byte[]>();

    public ArrayList<Bitmap> getBmpsList() {
        return bmpsList;
    }

    public void AddBitmap(Bitmap bmp) {
        bmpsList.add(bmp);

    }

    public void AddBitmapData(byte[] data) {
        dataList.add(data);
    }

    public ArrayList<byte[]> getDataList() {
        return dataList;
    }

    /**
     * Create final image from array list of images
     * 
     * @param model grid layout of the collage
     * @return the combined bitmap
     */
    public Bitmap createFinalImage(ColModel model) {
       
        return CreateFinalBitmap(model);
    }

    Bitmap CreateFinalBitmap(ColModel model) {
        // Every cell is sized from the first bitmap, so 2 rows by 3 columns of 640x480 shots give
        // a 1920x960 result.
        int width = bmpsList.get(0).getWidth();
        Bitmap result = Bitmap.createBitmap(model.getNoCols() * width, bmpsList.get(0).getHeight()
                * model.getNoRows(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        Paint paint = new Paint();
        c.drawColor(Color.BLACK);
        for (int i = 0; i < model.getNoRows(); i++) {
            for (int j = 0; j < model.getNoCols(); j++) {
                // Row-major index: with 3 columns, row 1 column 2 takes bitmap 5, so the list
                // needs at least rows*cols entries.
                int index = model.getNoCols() * i + j;
                Bitmap bmp = bmpsList.get(index);
                c.drawBitmap(bmp, width * j, bmpsList.get(0).getHeight() * i, paint);
            }
        }
        // Sources are recycled once drawn, so the list afterwards holds unusable bitmaps and
        // cannot be stitched again.
        for (Bitmap bmp : bmpsList) {
            bmp.recycle();
        }
        c.save();
        return result;
    }

}
