// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// a solid colour drawable with rounded corners.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize(int color, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(cornerRadius);
		setObject(d);
	}
}
