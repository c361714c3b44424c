// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// key code constants (android.view.KeyEvent values).
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
