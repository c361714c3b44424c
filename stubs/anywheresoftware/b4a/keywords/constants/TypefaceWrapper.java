// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// a wrapped android.graphics.Typeface and the loading of fonts from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static Typeface LoadFromAssets(String name) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
	}
}
