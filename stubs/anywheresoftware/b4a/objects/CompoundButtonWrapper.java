// Stand-in for the BASIC-to-Android runtime's check box and radio button wrappers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public abstract class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox newView(Context context) {
			return new CheckBox(context);
		}
	}

	// Radio buttons sharing a parent form one group: checking one unchecks the others.
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton newView(Context context) {
			RadioButton button = new RadioButton(context);
			button.setOnCheckedChangeListener((b, checked) -> {
				if (checked && b.getParent() instanceof ViewGroup parent)
					for (int i = 0; i < parent.getChildCount(); i++)
						if (parent.getChildAt(i) instanceof RadioButton other && other != b)
							other.setChecked(false);
			});
			return button;
		}
	}
}
