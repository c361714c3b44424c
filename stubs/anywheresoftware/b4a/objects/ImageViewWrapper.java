// Stand-in for the BASIC-to-Android runtime's image view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	// FILL stretches the picture over the view; any other gravity centres it, shrunk to fit.
	public void setGravity(int gravity) {
		getObject().setScaleType((gravity & Gravity.FILL) == Gravity.FILL
				? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE);
	}
}
