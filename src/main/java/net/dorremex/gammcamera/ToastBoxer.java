/*
 * Wraps a single Toast reference in a public field, null until assigned.
 */
package net.dorremex.gammcamera;

import android.widget.Toast;

public class ToastBoxer {
	public Toast toast = null;
}
