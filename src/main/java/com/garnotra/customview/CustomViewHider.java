/*
 * A plain View subclass with only the one-argument context constructor.
 */
package com.garnotra.customview;

import android.content.Context;
import android.view.View;

public class CustomViewHider extends View {

    public CustomViewHider(Context context) {
        super(context);
    }

}
