// Stand-in for the BASIC-to-Android runtime's vertical scroll view: a ScrollView holding one
// BALayout panel of a given inner height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context context) {
		return new ScrollView(context);
	}

	public void Initialize(BA ba, int innerHeight) {
		Initialize2(ba, innerHeight, "");
	}

	// Raises <event>_scrollchanged(y) when the view scrolls.
	public void Initialize2(BA ba, int innerHeight, String eventName) {
		super.Initialize(ba, "");
		ScrollView view = getObject();
		view.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		String event = eventName.toLowerCase(BA.cul);
		if (!event.isEmpty())
			view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, event + "_scrollchanged", y));
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		return panel;
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
