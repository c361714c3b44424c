// Stand-in for the BASIC-to-Android runtime's base view wrapper: creates the view, wires its
// click events to the module's subs and sets its bounds in the parent BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	protected abstract T newView(Context context);

	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		getObject().setId(++lastId);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected void innerInitialize(BA ba, String event) {
		this.ba = ba;
		this.eventName = event;
		if (event.isEmpty())
			return;
		View view = getObject();
		// The click listener is attached for any non-empty event name, with no subExists test like
		// the one the long click gets. Android's setOnClickListener also makes the view clickable,
		// so every view given an event name takes the touches on it. The runtime's view wrapper
		// attaches the click listener only when a <event>_click sub exists.
		view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
		if (ba.subExists(event + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(v, event + "_longclick");
				return true;
			});
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup parent)
			parent.removeView(getObject());
	}

	public void SetLayout(int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = layoutParams();
		if (lp instanceof BALayout.LayoutParams p) {
			p.left = left;
			p.top = top;
		}
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
	}

	public void setLeft(int left) {
		if (layoutParams() instanceof BALayout.LayoutParams p)
			p.left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		if (layoutParams() instanceof BALayout.LayoutParams p)
			p.top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		layoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		layoutParams().height = height;
		getObject().requestLayout();
	}

	public int getLeft() {
		return getObject().getLayoutParams() instanceof BALayout.LayoutParams p ? p.left : getObject().getLeft();
	}

	public int getTop() {
		return getObject().getLayoutParams() instanceof BALayout.LayoutParams p ? p.top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	// A view not yet added gets BALayout bounds that AddView later replaces; a view inside another
	// kind of parent (the ScrollView's panel, a pager page) keeps its parent's LayoutParams.
	private ViewGroup.LayoutParams layoutParams() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		return getObject().getLayoutParams();
	}
}
