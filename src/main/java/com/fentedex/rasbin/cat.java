/*
 * Shows the product categories from the local SQL database as a two-column scrolling grid, and
 * carries Android lifecycle, key and menu callbacks into the B4A event runtime. onCreate builds an
 * empty layout, and WaitForLayout polls until the layout has a width. afterFirstLayout then
 * creates the activity BA, runs the globals and raises activity_create and activity_resume.
 * _activity_create builds the scroll container and queues DoSearch, which queries and filters the
 * categories, splits them into _mpleft and _mpright and builds one row per pair. Tapping an item
 * configures searchresult and starts it. Every static sub reaches instance state through
 * mostCurrent, so those subs work only while an instance is current.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class cat extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause. The static
	 * subs below dereference it, and WaitForLayout and ResumeMessage do nothing while it is null.
	 */
	public static cat mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. Each onCreate resets it to
	 * false, so the next instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. While true, onCreate builds
	 * processBA, and the value is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only on the first onCreate. loadHtSubs registers this class's subs,
	 * so raiseEvent calls such as "activity_create" reach the matching static methods.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It stays null until afterFirstLayout runs, and onResume uses that null to
	 * tell that creation is still pending.
	 */
	BA activityBA;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so at most one paused instance from here lingers. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Chooses the DoSearch ordering: true sorts categories by product count, highest first, and
	 * false sorts them by name.
	 */
	public static boolean _bsortbypcount = false;
	ActivityWrapper _activity;
    /**
     * Caches whether activity_keypress exists, so subExists runs only on the first key press for
     * each instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation builds processBA and sets the device scale. A later creation finishes
		// the stale instance that onPause recorded, unless that instance is this one.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.cat");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (cat).");
				p.finish();
			}
		}
		// requestFeature must come before setContentView, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Drops the old activity BA reference so processBA does not route calls to a previous
		// instance before afterFirstLayout registers the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout size is unknown until the first layout pass, so creation continues from
		// WaitForLayout, which first runs 5 ms later.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

/**
 * Looks up the package's main class by reflection and invokes its static initializeProcessGlobals.
 * Any failure, including a missing class or method, is rethrown unchecked and aborts
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
/**
 * Maps each category ID to its trimmed name. DoSearch fills it for every database row, including
 * the rows it does not list, and _showdetails_click reads it to find the name for a tapped tag.
 */
public anywheresoftware.b4a.objects.collections.Map _mpcategory = null;
/**
 * The scroll view and the panel inside it that holds one child panel per grid row.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
/**
 * Hold the categorystructure values for the left and right columns, filled by the even and odd
 * split in DoSearch.
 */
public anywheresoftware.b4a.objects.collections.Map _mpleft = null;
public anywheresoftware.b4a.objects.collections.Map _mpright = null;
public com.fentedex.rasbin.main _main = null;
public com.fentedex.rasbin.httputils2service _httputils2service = null;
public com.fentedex.rasbin.about _about = null;
public com.fentedex.rasbin.contact _contact = null;
public com.fentedex.rasbin.articles _news = null;
public com.fentedex.rasbin.articles _articles = null;
public com.fentedex.rasbin.update _update = null;
public com.fentedex.rasbin.search _search = null;
public com.fentedex.rasbin.searchresult _searchresult = null;
public com.fentedex.rasbin.productinfo _productinfo = null;
public com.fentedex.rasbin.categories _categories = null;
public com.fentedex.rasbin.cpublic _cpublic = null;
public com.fentedex.rasbin.gallery _gallery = null;
public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
public com.fentedex.rasbin.notification _notification = null;

/**
 * Raises "globals", which runs _globals and gives mostCurrent fresh wrappers. This must happen
 * before activity_create, because that sub calls Initialize on them.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction exists only from API 11, so it is called by reflection. A failure is
            // printed, and the item is still added without bar placement.
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in the
			// same lowercase form as the registered sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwards every focus change, with hasFocus as the only argument.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the menu title as the sender, and returns true so Android
	 * treats the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handed to CallSubDelayed in _activity_create as the target that owns DoSearch.
     */
    public static Class<?> getObject() {
		return cat.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Only replaces the value later returned by getIntent(); no B4A event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (cat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs exit. A
        // non-finishing instance is remembered so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne unconditionally, even when it refers to another instance.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the resuming activity weakly. run() drops the event when that activity is no longer
     * mostCurrent, for example when it paused again before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cat) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results are forwarded unchanged to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}


/**
 * Sets up the screen. The scroll view sits at 15% of the height, with full width and 76% height.
 * Its inner panel starts at 800 dip, and DoSearch later replaces that height with the real grid
 * height.
 */
public static java.lang.String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._mpcategory.Initialize();
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.catalog.example"));
mostCurrent._lnksitelink.setTextSize((float) (mostCurrent._main._ifontsize1));
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (800)));
mostCurrent._pnlcontainer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._pnlcontainer.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (800)));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA));
mostCurrent._mpleft.Initialize();
mostCurrent._mpright.Initialize();
// Shows a progress dialog and calls DoEvents so it can draw. DoSearch is then queued with
// CallSubDelayed, so the query runs after create returns. DoSearch hides the dialog on both its
// success and failure paths.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u064a\u062f");
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,cat.getObject(),"DoSearch");
return "";
}
/**
 * Restores the site link label's tag, font and text. Any exception is stored with setLastException
 * and swallowed, so pause never throws from here.
 */
public static java.lang.String _activity_pause(boolean _userclosed) throws Exception{
try {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.catalog.example"));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
public static java.lang.String _activity_resume() throws Exception{
return "";
}
/**
 * Runs on its own through CallSubDelayed. It reads every category with its product count, keeps
 * the listable ones, splits them alternately into two columns and adds a row panel per pair. Any
 * failure shows a toast instead of propagating.
 */
public static java.lang.String _dosearch() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _mpsub = null;
int _row = 0;
int _row2 = 0;
int _maxcount = 0;
String _cpid = "";
String _cname = "";
String _cimageurl = "";
String _pcount = "";
int _icount = 0;
com.fentedex.rasbin.cpublic._categorystructure _cat = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcontain = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlitem1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlitem2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lnktitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lnktitle2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lnkpid1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lnkpid2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpimage1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpimage2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlshape1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlshape2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlshape3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlshape4 = null;
int _iheight = 0;
com.fentedex.rasbin.cpublic._categorystructure _lcat = null;
com.fentedex.rasbin.cpublic._categorystructure _rcat = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
boolean _error = false;
try {
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Both queries add Total, the number of Products rows per category, as a correlated subquery. Only
// the ORDER BY differs.
if (_bsortbypcount==anywheresoftware.b4a.keywords.Common.True) { 
_cursor.setObject(mostCurrent._main._sql1.ExecQuery("Select Category.* , (Select Count(*) From Products Where Products.PCategoryID = Category.PCategoryID) As Total from Category Order By Total Desc"));
 }else {
_cursor.setObject(mostCurrent._main._sql1.ExecQuery("Select Category.* , (Select Count(*) From Products Where Products.PCategoryID = Category.PCategoryID) As Total from Category Order By Category.pCategoryName"));
 };
// Holds only the categories to list. B4A's Map keeps insertion order, so the query order carries
// through GetKeyAt/GetValueAt into the grid.
_mpsub = new anywheresoftware.b4a.objects.collections.Map();
_mpsub.Initialize();
{
final int step8 = 1;
// An empty result gives a limit of -1, so the loop body never runs and the grid ends with zero
// rows.
final int limit8 = (int) (_cursor.getRowCount()-1);
_row = (int) (0) ;
for (;_row <= limit8 ;_row = _row + step8 ) {
_cursor.setPosition(_row);
_cpid = _cursor.GetString("PCategoryID").trim();
_cname = _cursor.GetString("PCategoryName").trim();
_cimageurl = _cursor.GetString("PCategoryImage");
_icount = (int) (_cursor.GetInt("Total"));
// Picks the label wording. A count of 1 gives "1 Product" and 5 gives "5 Products". A count of 0
// gives "0 Product", but such rows are filtered out below.
if (_icount>1) { 
_pcount = BA.NumberToString(_icount)+" Products";
 }else {
_pcount = BA.NumberToString(_icount)+" Product";
 };
_cat = new com.fentedex.rasbin.cpublic._categorystructure();
_cat.Initialize();
_cat.cat_cid = _cpid;
_cat.cat_title = _cname;
_cat.cat_imgurl = _cimageurl;
_cat.cat_pid = _pcount;
// Every row is recorded by ID, even one that is later filtered out, so _mpcategory can hold more
// entries than the grid shows.
mostCurrent._mpcategory.Put((Object)(_cpid),(Object)(_cname));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_error = anywheresoftware.b4a.keywords.Common.False;
try {
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cimageurl);
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
_error = anywheresoftware.b4a.keywords.Common.True;
 };
// Not in the assets: try the internal directory, then the placeholder image.
if (_error==anywheresoftware.b4a.keywords.Common.True) { 
try {
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cimageurl);
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png");
 };
 };
// Only categories that have products and a real name are listed.
if (_icount>0 && _cname.trim().length()>1) { 
// Put with an existing ID replaces the earlier value, so duplicate IDs produce a single grid cell.
_mpsub.Put((Object)(_cpid),(Object)(_cat));
 };
 }
};
// Split the categories into two columns.
{
final int step44 = 1;
final int limit44 = (int) (_mpsub.getSize()-1);
_row2 = (int) (0) ;
for (;_row2 <= limit44 ;_row2 = _row2 + step44 ) {
// Even indexes go to the right column and odd indexes to the left. With 5 categories, indexes 0, 2
// and 4 go right and 1 and 3 go left, so the right column gets 3 and the left gets 2.
if (_row2 % 2!=0) { 
mostCurrent._mpleft.Put(_mpsub.GetKeyAt(_row2),_mpsub.GetValueAt(_row2));
 }else {
mostCurrent._mpright.Put(_mpsub.GetKeyAt(_row2),_mpsub.GetValueAt(_row2));
 };
 }
};
_maxcount = mostCurrent._mpleft.getSize();
_maxcount = mostCurrent._mpright.getSize();
// Leaves _maxcount at the larger column size, which is 3 in the 5-category example. That is the
// number of grid rows.
if (mostCurrent._mpleft.getSize()>mostCurrent._mpright.getSize()) { 
_maxcount = mostCurrent._mpleft.getSize();
 }else if(mostCurrent._mpleft.getSize()<mostCurrent._mpright.getSize()) { 
_maxcount = mostCurrent._mpright.getSize();
 }else {
_maxcount = mostCurrent._mpright.getSize();
 };
{
final int step67 = 1;
final int limit67 = (int) (_maxcount-1);
_row2 = (int) (0) ;
for (;_row2 <= limit67 ;_row2 = _row2 + step67 ) {
// Each pass builds one full-width row container holding up to two item panels, each half the
// screen wide, with the left one at x 0 and the right one at 50%.
_pnlcontain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitem1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitem2 = new anywheresoftware.b4a.objects.PanelWrapper();
_lnktitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lnktitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lnkpid1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lnkpid2 = new anywheresoftware.b4a.objects.LabelWrapper();
_imgpimage1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpimage2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlshape1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshape2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshape3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshape4 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshape1.Initialize(mostCurrent.activityBA,"");
_pnlshape2.Initialize(mostCurrent.activityBA,"");
_pnlshape3.Initialize(mostCurrent.activityBA,"");
_pnlshape4.Initialize(mostCurrent.activityBA,"");
_pnlshape1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (144),(int) (223)));
_pnlshape2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (144),(int) (223)));
_pnlshape3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (144),(int) (223)));
_pnlshape4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (144),(int) (223)));
_pnlcontain.Initialize(mostCurrent.activityBA,"");
// Both item panels raise ShowDetails_Click. The tag set below holds the category ID that the click
// handler reads.
_pnlitem1.Initialize(mostCurrent.activityBA,"ShowDetails");
_pnlitem2.Initialize(mostCurrent.activityBA,"ShowDetails");
_pnlitem1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnlitem2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lnktitle1.Initialize(mostCurrent.activityBA,"");
_lnktitle2.Initialize(mostCurrent.activityBA,"");
_lnktitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (144),(int) (223)));
_lnktitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (229),(int) (144),(int) (223)));
_lnkpid1.Initialize(mostCurrent.activityBA,"");
_lnkpid2.Initialize(mostCurrent.activityBA,"");
_imgpimage1.Initialize(mostCurrent.activityBA,"");
_imgpimage2.Initialize(mostCurrent.activityBA,"");
_imgpimage1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgpimage2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_lnktitle1.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
_lnktitle2.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
_lnkpid1.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
_lnkpid2.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
_lnktitle1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lnktitle2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lnkpid1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lnkpid2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lnktitle1.setTextSize((float) (mostCurrent._main._ifontsize1));
_lnktitle2.setTextSize((float) (mostCurrent._main._ifontsize1));
_lnktitle1.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
_lnktitle2.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
_lnkpid1.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (4))));
_lnkpid2.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (4))));
// Item image size. Each row is _iheight plus 10 dip tall, which leaves room for the 1 dip
// separator at _iheight plus 9 dip.
_iheight = mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (80));
_lcat = new com.fentedex.rasbin.cpublic._categorystructure();
_rcat = new com.fentedex.rasbin.cpublic._categorystructure();
// A row index past the shorter column leaves that half empty. In the 5-category example, row 2 has
// only a right item.
if (_row2<mostCurrent._mpleft.getSize()) { 
_lcat.Initialize();
_lcat = (com.fentedex.rasbin.cpublic._categorystructure)(mostCurrent._mpleft.GetValueAt(_row2));
_lnktitle1.setText(BA.ObjectToCharSequence(_lcat.cat_title));
_lnkpid1.setText(BA.ObjectToCharSequence(_lcat.cat_pid));
_pnlitem1.setTag((Object)(_lcat.cat_cid));
try {
// Tries the image at "images/"+name in the assets first, then the plain name in the internal
// directory, and finally empty.png in the assets. Each failure is recorded with setLastException.
_imgpimage1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_lcat.cat_imgurl).getObject()));
 } 
       catch (Exception e121) {
			processBA.setLastException(e121);
try {
_imgpimage1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_lcat.cat_imgurl).getObject()));
 } 
       catch (Exception e126) {
			processBA.setLastException(e126);
_imgpimage1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png").getObject()));
 };
 };
_pnlitem1.AddView((android.view.View)(_imgpimage1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_iheight,_iheight);
_pnlitem1.AddView((android.view.View)(_lnktitle1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_iheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (-2));
// Places the product-count label directly under the title by adding the title's measured
// wrapped-text height to its top.
_pnlitem1.AddView((android.view.View)(_lnkpid1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_iheight,_lnktitle1.getTop()+new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lnktitle1.getObject()),_lnktitle1.getText()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (-2));
// shape1 is a 1 dip line across the bottom of the left item. shape3 is a 1 dip vertical line at
// that item's right edge, dividing the two columns.
_pnlitem1.AddView((android.view.View)(_pnlshape1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnlitem1.AddView((android.view.View)(_pnlshape3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnlcontain.AddView((android.view.View)(_pnlitem1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
if (_row2<mostCurrent._mpright.getSize()) { 
_rcat.Initialize();
_rcat = (com.fentedex.rasbin.cpublic._categorystructure)(mostCurrent._mpright.GetValueAt(_row2));
_lnktitle2.setText(BA.ObjectToCharSequence(_rcat.cat_title));
_lnkpid2.setText(BA.ObjectToCharSequence(_rcat.cat_pid));
_pnlitem2.setTag((Object)(_rcat.cat_cid));
try {
_imgpimage2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_rcat.cat_imgurl).getObject()));
 } 
       catch (Exception e174) {
			processBA.setLastException(e174);
try {
_imgpimage2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_rcat.cat_imgurl).getObject()));
 } 
       catch (Exception e179) {
			processBA.setLastException(e179);
_imgpimage2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png").getObject()));
 };
 };
_pnlitem2.AddView((android.view.View)(_imgpimage2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_iheight,_iheight);
_pnlitem2.AddView((android.view.View)(_lnktitle2.getObject()),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (-2));
_pnlitem2.AddView((android.view.View)(_lnkpid2.getObject()),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_lnktitle2.getTop()+new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lnktitle2.getObject()),_lnktitle2.getText()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (-2));
// The right item gets only a bottom line, because the vertical divider comes from the left item.
_pnlitem2.AddView((android.view.View)(_pnlshape2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnlcontain.AddView((android.view.View)(_pnlitem2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
// Stacks rows by index. Row n sits at n times (_iheight plus 10 dip), so row 2 starts two row
// heights down.
mostCurrent._pnlcontainer.AddView((android.view.View)(_pnlcontain.getObject()),(int) (0),(int) (_row2*(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_iheight)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
// Sizes both the container and the scroll panel to the number of rows times the row height, so the
// whole grid can scroll. With no rows the height is 0.
mostCurrent._pnlcontainer.setHeight((_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*_maxcount);
mostCurrent._pnlcontainer.Invalidate();
mostCurrent._svcontainer.getPanel().setHeight((_iheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*_maxcount);
mostCurrent._svcontainer.getPanel().Invalidate();
_cursor.Close();
 } 
       catch (Exception e234) {
			// Any failure shows a long toast with the exception message and closes the cursor if
			// it was opened. The progress dialog is hidden afterwards in either case.
			processBA.setLastException(e234);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Update 01 : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
if (_cursor.IsInitialized()) { 
_cursor.Close();};
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Builds a new map from every category's trimmed ID to its trimmed name, ordered by name, with no
 * product count and no filtering. It uses mostCurrent, so an instance must be current.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getsearchcategories() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _mpmenu = null;
int _row = 0;
_mpmenu = new anywheresoftware.b4a.objects.collections.Map();
_mpmenu.Initialize();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM Category Order By PCategoryName"));
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
_row = (int) (0) ;
for (;_row <= limit3 ;_row = _row + step3 ) {
_cursor.setPosition(_row);
_mpmenu.Put((Object)(_cursor.GetString("PCategoryID").trim()),(Object)(_cursor.GetString("PCategoryName").trim()));
 }
};
_cursor.Close();
return _mpmenu;
}
/**
 * Gives each new instance empty maps and uninitialized view wrappers. _activity_create then calls
 * Initialize on them.
 */
public static java.lang.String  _globals() throws Exception{
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mpcategory = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mpleft = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpright = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static java.lang.String  _process_globals() throws Exception{
// Each process starts with name ordering in DoSearch.
_bsortbypcount = false;
_bsortbypcount = false;
return "";
}
/**
 * Sender is the tapped item panel, and its tag holds the category ID. Both searchresult fields are
 * written before StartActivity: the title from _mpcategory and a query filtering Products by that
 * ID.
 */
public static java.lang.String  _showdetails_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
_sender.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._ssearchfor = BA.ObjectToString(mostCurrent._mpcategory.Get(_sender.getTag()));
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PCategoryID = "+BA.ObjectToString(_sender.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._searchresult.getObject()));
return "";
}
/**
 * Opens the fixed site address with an ACTION_VIEW intent. Whichever app handles that intent
 * displays it.
 */
public static java.lang.String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _c = null;
_c = new anywheresoftware.b4a.objects.IntentWrapper();
_c.Initialize(_c.ACTION_VIEW,"http://www.catalog.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_c.getObject()));
return "";
}

/**
 * Exits when the layout is already done or no instance is current. It reposts itself every 5 ms
 * while the layout width is still 0. Otherwise it pins the layout params to the measured size,
 * then continues creation once.
 */
private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * The order matters. The BA is built and registered, the view ID counter is reset and the
     * activity is wrapped before any sub runs, and process globals and globals run before
     * activity_create, which relies on them.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.cat");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to this instance being paused, which clears mostCurrent. In
		// that case the resume event and menu refresh are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection so that older API levels still run.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
