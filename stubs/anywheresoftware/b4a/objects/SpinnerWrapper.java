// Stand-in for the BASIC-to-Android runtime's drop-down list: a Spinner over an
// ArrayAdapter<String>.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	// The position the app already knows about: the first automatic selection (0) and
	// setSelectedIndex raise no event.
	private int knownIndex;

	@Override
	protected Spinner newView(Context context) {
		Spinner spinner = new Spinner(context);
		adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		knownIndex = 0;
		return spinner;
	}

	// Raises <event>_itemclick(position, value) when the user picks another item.
	@Override
	protected void innerInitialize(BA ba, String event) {
		this.ba = ba;
		this.eventName = event;
		if (event.isEmpty())
			return;
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == knownIndex)
					return;
				knownIndex = position;
				ba.raiseEvent(parent, event + "_itemclick", position, adapter.getItem(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
		selectFirst();
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			adapter.add(String.valueOf(items.Get(i)));
		selectFirst();
	}

	// The spinner selects its first item at the next layout pass; doing it now lets the app read
	// the selection at once.
	private void selectFirst() {
		if (getObject().getSelectedItemPosition() < 0 && adapter.getCount() > 0)
			getObject().setSelection(0, false);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public String getSelectedItem() {
		int index = getObject().getSelectedItemPosition();
		return index < 0 ? "" : adapter.getItem(index);
	}

	public void setSelectedIndex(int index) {
		knownIndex = index;
		getObject().setSelection(index, false);
	}

	public void setPrompt(String prompt) {
		getObject().setPrompt(prompt);
	}
}
