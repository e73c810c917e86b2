/*
 * Adds nothing to FragmentActivity; ImageResultActivity extends it to get support-library
 * fragments.
 */
package com.garnotra.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
