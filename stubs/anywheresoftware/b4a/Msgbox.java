// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the message boxes (non-blocking alert dialogs) shown by Common.Msgbox.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Shows a message box with an OK button on the activity (used by Common.Msgbox). */
	public static void show(Activity activity, CharSequence message, CharSequence title) {
		current = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Closes the open message box, as the activities do when they pause. */
	public static void dismiss(boolean closing) {
		if (current != null && current.isShowing())
			current.dismiss();
		current = null;
	}
}
