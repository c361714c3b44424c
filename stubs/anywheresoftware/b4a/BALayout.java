// Stand-in for the BASIC-to-Android runtime's absolute layout: the root of every activity and
// of every panel, placing each child at the pixel bounds held in its LayoutParams.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1f;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	public static float getDeviceScale() {
		return deviceScale;
	}

	// A child's width or height of -1 fills this layout, -2 wraps the child's content within what
	// this layout leaves from the child's left or top, any other value is exact.
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		int width = ownSize(widthSpec, own == null ? 0 : own.width);
		int height = ownSize(heightSpec, own == null ? 0 : own.height);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(childSpec(lp.width, width, lp.left), childSpec(lp.height, height, lp.top));
		}
		setMeasuredDimension(width, height);
	}

	private static int childSpec(int wanted, int size, int start) {
		if (wanted == LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		if (wanted == LayoutParams.WRAP_CONTENT)
			return MeasureSpec.makeMeasureSpec(Math.max(size - start, 0), MeasureSpec.AT_MOST);
		return MeasureSpec.makeMeasureSpec(Math.max(wanted, 0), MeasureSpec.EXACTLY);
	}

	// Inside a ScrollView the height is unspecified; the panel's own LayoutParams give it.
	private static int ownSize(int spec, int wanted) {
		if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED)
			return Math.max(wanted, 0);
		return MeasureSpec.getSize(spec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, 0, 0);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
