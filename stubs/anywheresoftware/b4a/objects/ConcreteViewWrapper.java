// Stand-in for the BASIC-to-Android runtime's wrapper of a view of any kind.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
	@Override
	protected View newView(Context context) {
		return new View(context);
	}
}
