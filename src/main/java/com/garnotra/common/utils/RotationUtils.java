/*
 * Animates a view to an absolute rotation angle over 300 ms.
 */
package com.garnotra.common.utils;

import android.view.View;

public class RotationUtils  {
    public static void rotateView(View view, int rotation) {
        view.animate().rotation(rotation).setDuration(300).start();
    }
}
