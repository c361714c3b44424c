// Stand-in for the BASIC-to-Android runtime's shared text members of labels, buttons, edit texts
// and check/radio buttons.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(Object text) {
		getObject().setText(text instanceof CharSequence cs ? cs : String.valueOf(text));
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	// The size is in sp, as TextView.setTextSize(float) takes it.
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
