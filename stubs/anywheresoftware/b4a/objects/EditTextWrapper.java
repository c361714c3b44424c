// Stand-in for the BASIC-to-Android runtime's text field (an EditText).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText newView(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	public void setForceDoneButton(boolean force) {
		getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
	}
}
