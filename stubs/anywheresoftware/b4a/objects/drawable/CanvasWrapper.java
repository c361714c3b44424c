// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// drawing on a view's background, with the bitmap and rectangle wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	private View view;
	private Bitmap bitmap;
	private Canvas canvas;

	/** Draws on the image view's own picture: a mutable copy replaces it. */
	public void Initialize(View view) {
		this.view = view;
		bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
		canvas = new Canvas(bitmap);
		((ImageView) view).setImageBitmap(bitmap);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/** A null source rectangle means the whole bitmap. */
	public void DrawBitmap(Bitmap source, Rect sourceRect, Rect destRect) {
		canvas.drawBitmap(source, sourceRect, destRect, null);
		view.invalidate();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String name) throws IOException {
			setObject(decode(dir, name, null));
		}

		/** Sampled down by a power of two while it stays at least width x height. */
		public void InitializeSample(String dir, String name, int width, int height) throws IOException {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = File.openInput(dir, name)) {
				BitmapFactory.decodeStream(in, null, bounds);
			}
			int w = Math.max(1, width), h = Math.max(1, height);
			int sample = 1;
			while (bounds.outWidth / (sample * 2) >= w && bounds.outHeight / (sample * 2) >= h)
				sample *= 2;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			setObject(decode(dir, name, options));
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		private static Bitmap decode(String dir, String name, BitmapFactory.Options options) throws IOException {
			try (InputStream in = File.openInput(dir, name)) {
				Bitmap b = BitmapFactory.decodeStream(in, null, options);
				if (b == null)
					throw new IOException("Cannot decode bitmap: " + name);
				return b;
			}
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
