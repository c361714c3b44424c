// Stand-in for the BASIC-to-Android runtime's activity object: wraps the activity's root
// BALayout and loads the stand-in's plain-text layout files from the assets.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		this.eventName = name.toLowerCase(BA.cul);
		setObject(ba.vg);
	}

	@Override
	protected BALayout newView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	// A view that still holds its finished animation would otherwise be kept drawing as a
	// disappearing child.
	public void RemoveViewAt(int index) {
		getObject().getChildAt(index).clearAnimation();
		getObject().removeViewAt(index);
	}

	public void Finish() {
		ba.activity.finish();
	}

	// Reads assets/<name>.layout: after '#' comment lines, one line per view,
	// "<name> <type> key=value ...". The only type is ImageView, with the keys image (an asset
	// picture) and gravity (fill or center). Each view is added to the activity, stored in the
	// activity's field _<name>, then sized by designerscripts.LS_<name>.LS_general.
	public void LoadLayout(String layoutName, BA ba) throws Exception {
		HashMap<String, ViewWrapper<?>> views = new HashMap<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ba.context.getAssets().open(layoutName + ".layout"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] words = line.split("\\s+");
				ViewWrapper<?> view = createView(ba, words);
				AddView(view.getObject(), 0, 0, 0, 0);
				ba.activity.getClass().getField("_" + words[0]).set(ba.activity, view);
				views.put(words[0], view);
			}
		}
		Class.forName(BA.packageName + ".designerscripts.LS_" + layoutName.toLowerCase(BA.cul))
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getObject().getWidth(), getObject().getHeight(), BALayout.getDeviceScale());
	}

	private static ViewWrapper<?> createView(BA ba, String[] words) throws Exception {
		if (!words[1].equals("ImageView"))
			throw new IllegalArgumentException("Unknown view type in layout: " + words[1]);
		ImageViewWrapper image = new ImageViewWrapper();
		image.Initialize(ba, "");
		for (int i = 2; i < words.length; i++) {
			String key = words[i].substring(0, words[i].indexOf('='));
			String value = words[i].substring(words[i].indexOf('=') + 1);
			if (key.equals("image")) {
				try (InputStream picture = ba.context.getAssets().open(value)) {
					image.setBitmap(BitmapFactory.decodeStream(picture));
				}
			} else if (key.equals("gravity")) {
				image.setGravity(value.equals("fill") ? Gravity.FILL : Gravity.CENTER);
			}
		}
		return image;
	}
}
