// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// one options-menu item as an activity adds it to its menu.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
