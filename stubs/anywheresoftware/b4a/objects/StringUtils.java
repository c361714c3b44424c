// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// text measuring helpers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Height in pixels of the text laid out in the TextView's width with its paint. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = view.getWidth();
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (width == 0 && lp != null)
			width = lp.width;
		width = Math.max(0, width - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build().getHeight();
	}
}
