// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// file keywords over the app's folders and its APK assets, with the stream wrappers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	/** Marker folder name meaning "the APK assets" (read through the AssetManager). */
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** Opens a file of a folder, or an asset when dir is getDirAssets(). */
	public static InputStream openInput(String dir, String name) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(name);
		return new FileInputStream(new java.io.File(dir, name));
	}

	public static boolean Exists(String dir, String name) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, name).exists();
		try {
			openInput(dir, name).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Length in bytes; 0 for a missing file. */
	public static long Size(String dir, String name) {
		return new java.io.File(dir, name).length();
	}

	public static void Copy(String dirSource, String nameSource, String dirTarget, String nameTarget) throws IOException {
		try (InputStream in = openInput(dirSource, nameSource);
				OutputStream out = new FileOutputStream(new java.io.File(dirTarget, nameTarget))) {
			Copy2(in, out);
		}
	}

	/** Copies everything from in to out; closing the streams is left to the caller. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		out.flush();
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return w;
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}
}
