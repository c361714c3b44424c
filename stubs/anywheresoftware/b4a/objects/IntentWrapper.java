// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// a wrapped android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String ACTION_SEND = Intent.ACTION_SEND;

	/** An empty uri gives an intent without data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}

	public void setAction(String action) {
		getObject().setAction(action);
	}

	public void SetType(String type) {
		getObject().setType(type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof String)
			getObject().putExtra(name, (String) value);
		else
			getObject().putExtra(name, (Serializable) value);
	}

	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
