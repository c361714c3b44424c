// Stand-in for the BASIC-to-Android runtime's list view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@Override
	protected ListView newView(Context context) {
		return new ListView(context);
	}
}
