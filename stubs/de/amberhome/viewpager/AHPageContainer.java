// Stand-in for an outside view-pager library's page container: the list of pages a pager shows.
package de.amberhome.viewpager;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AHPageContainer {
	final ArrayList<View> pages = new ArrayList<>();

	public void Initialize(BA ba) {
		pages.clear();
	}

	// The title is not shown by the stand-in's pager.
	public void AddPage(View page, Object title) {
		pages.add(page);
	}
}
