// Stand-in for the BASIC-to-Android runtime's progress bar.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar newView(Context context) {
		return new ProgressBar(context);
	}

	public void setIndeterminate(boolean indeterminate) {
		getObject().setIndeterminate(indeterminate);
	}
}
