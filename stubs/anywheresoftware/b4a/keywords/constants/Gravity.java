// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// gravity constants (android.view.Gravity values).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int BOTTOM = android.view.Gravity.BOTTOM;
	public static final int CENTER = android.view.Gravity.CENTER;
	public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	public static final int FILL = android.view.Gravity.FILL;
	public static final int LEFT = android.view.Gravity.LEFT;
	public static final int RIGHT = android.view.Gravity.RIGHT;
	public static final int TOP = android.view.Gravity.TOP;
}
