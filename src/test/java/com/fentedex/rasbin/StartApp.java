/*
 * Runs main past the splash and its first fetches, then prints the screen's texts and renders the
 * root view into a PNG under target. Alternating network and idle calls let the first replies, the
 * 12 s timer and the later downloads finish before the drawing.
 */
package com.fentedex.rasbin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches main with the shop's site stand-in, lets the splash pass,
 * prints the texts of the main screen and writes target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		main m = startMain();
		network();
		idle(12000);
		network();
		idle(2000);
		View v = root(m);
		System.out.println("Main screen texts: " + texts(v));
		// Drawn through a Canvas at the root view's size, which needs the native graphics mode
		// declared on the class.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/main-screen.png");
	}
}
