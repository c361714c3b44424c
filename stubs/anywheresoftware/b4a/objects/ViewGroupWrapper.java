// Stand-in for the BASIC-to-Android runtime's shared members of views that hold other views.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public abstract class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> {
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper view = new ConcreteViewWrapper();
		view.setObject(getObject().getChildAt(index));
		return view;
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
