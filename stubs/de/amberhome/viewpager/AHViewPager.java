// Stand-in for an outside view-pager library's pager: the pages lie side by side, each the size
// of the pager, and the pager scrolls horizontally to show the current one.
package de.amberhome.viewpager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * The pager moves only when the app sets the page. It ignores eventName, so unlike the library's
 * pager, which is built on Android's ViewPager, it takes no swipe gestures and raises no
 * page-change events.
 */
public class AHViewPager extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup newView(Context context) {
		return new PagerLayout(context);
	}

	public void Initialize(BA ba, AHPageContainer container, String eventName) {
		Initialize(ba, "");
		for (View page : container.pages)
			getObject().addView(page);
	}

	public int getCurrentPage() {
		return ((PagerLayout) getObject()).current;
	}

	public void setCurrentPage(int page) {
		GotoPage(page, false);
	}

	public void GotoPage(int page, boolean smooth) {
		((PagerLayout) getObject()).show(page, smooth);
	}

	private static class PagerLayout extends ViewGroup {
		int current;
		private ObjectAnimator scroll;

		PagerLayout(Context context) {
			super(context);
		}

		void show(int page, boolean smooth) {
			current = page;
			if (scroll != null)
				scroll.cancel();
			scroll = null;
			if (smooth && getWidth() > 0) {
				scroll = ObjectAnimator.ofInt(this, "scrollX", page * getWidth()).setDuration(300);
				scroll.start();
			} else {
				scrollTo(page * getWidth(), 0);
			}
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int width = r - l;
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
			if (scroll == null || !scroll.isRunning())
				scrollTo(current * width, 0);
		}
	}
}
