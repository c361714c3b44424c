// Stand-in for a third-party bitmap library of the BASIC-to-Android runtime (outside code, not
// served by any registry here); only the bitmap size queries are used.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

public class BitmapLibrary {
	/** Nothing to set up: the size queries need no state. */
	public void Initialize(BA ba, String eventName) {
	}

	public int getWidth(Bitmap bitmap) {
		return bitmap.getWidth();
	}

	public int getHeight(Bitmap bitmap) {
		return bitmap.getHeight();
	}
}
