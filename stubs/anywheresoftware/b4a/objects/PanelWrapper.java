// Stand-in for the BASIC-to-Android runtime's panel: a BALayout holding absolutely placed views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewGroupWrapper<ViewGroup> {
	@Override
	protected ViewGroup newView(Context context) {
		return new BALayout(context);
	}
}
