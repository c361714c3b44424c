/*
 * Shows the product categories from the shared SQL database as a vertical list with one letter
 * header row per starting letter, plus a second pager page holding an A–Z grid that jumps to those
 * headers. The Android lifecycle callbacks are turned into named events (globals, activity_create,
 * activity_resume, activity_pause, clicks, animation ends) that processBA dispatches to the static
 * underscore-prefixed handlers, and every handler works through the mostCurrent instance.
 * activity_create builds the views and the letter grid, then queues DoSearch, which runs the
 * query, adds the rows and records each letter's scroll offset in mpcategorypos for switch_click
 * to use. A site link label loops through two alpha animations that swap its text on each pass,
 * and tapping a category row hands a product query to searchresult.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one live instance is tracked: mostCurrent is the shown one and previousOne a paused one
 * that the next instance finishes. processBA is created once per process and routes every event to
 * the static handlers below.
 */
public class categories extends Activity implements B4AActivity{
	public static categories mostCurrent;
	/**
	 * Cleared in onCreate and set by WaitForLayout once the layout has a size, so the posted
	 * runnable runs the setup only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. onCreate builds processBA only while
	 * it is true, and the value reaches activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; onCreate of a newer instance
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Picks the DoSearch ordering: true sorts categories by product count descending, false by
     * name. process_globals sets it to false.
     */
    public static boolean _bsortbypcount = false;
/**
 * One-shot timer: switch_click enables it and its tick disables it again, so it fires once, 250 ms
 * after a letter tap.
 */
public static anywheresoftware.b4a.objects.Timer _treset = null;
public static boolean _banimationdone = false;
/**
 * The letters shown in the grid. A letter's position in this string equals the child index of its
 * label in pnlright, which DoSearch relies on.
 */
public static String _sref = "";
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first instance in the process creates processBA and loads its event subs; later
        // instances instead finish an earlier instance still held in previousOne.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.categories");
            processBA.loadHtSubs(this.getClass());
            // Screen density is handed to BALayout so dip values are scaled for this device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (categories).");
                previous.finish();
            }
        }
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Cleared here and set again in afterFirstLayout once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // View setup waits for the first layout pass, which WaitForLayout polls for every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0, then pins the layout params to
	 * the measured size and runs afterFirstLayout. It stops without doing anything when setup
	 * already ran or when onPause has cleared mostCurrent.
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
			// Copies the measured height and width into the layout params so the layout keeps this
			// size after the first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while the runnable waited; only the current
        // instance builds its BA.
        if (this != mostCurrent)
			return;
		// The activity-level BA is bound to this layout and linked to processBA; the views created
		// by the handlers use it.
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.categories");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run first, then the globals event creates the wrapper objects that
        // activity_create initializes; without that order the handlers would meet null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (categories) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with isFirst, which reaches _activity_create below; isFirst is
        // cleared only afterwards so the handler still sees the first-time value.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance is no longer current and
		// skips the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (categories) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection so items added during
        // activity_create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; the call goes through
				        // reflection because the method is absent below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
            
	}
	return super.onKeyDown(keyCode, event);
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Carries the lower-cased event name so a tap raises "<name>_click" with the item title as
	 * sender.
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
     * Lets callers such as CallSubDelayed in activity_create target this activity class.
     */
    public static Class<?> getObject() {
		return categories.class;
	}
	/**
	 * Both caches stay null until the first key event, then hold whether the matching handler
	 * exists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so later getIntent calls see the latest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised when setup never finished, since _activity is still null then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the handler whether the user is closing the activity rather than
        // leaving it in the background.
        BA.LogInfo("** Activity (categories) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Later resumes raise activity_resume through a posted message, so it runs after the
        	// current callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);

        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs; a message from an instance that has since paused does
     * nothing.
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
            BA.LogInfo("** Activity (categories) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results from started activities are forwarded to processBA, which delivers them to
		// whatever registered for the request code.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which lands in _globals and recreates the per-activity wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvresult = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
/**
 * Screen size values; createheader uses them as the sample size for the shared bitmaps.
 */
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
/**
 * Category id to category name, filled by DoSearch and read by selectcategory_click and
 * showdetails_itemclick.
 */
public anywheresoftware.b4a.objects.collections.Map _mpcategory = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstalphasort = null;
/**
 * Letter to the pixel scroll offset of its header row in svcontainer, or -1 while no category
 * starts with that letter.
 */
public anywheresoftware.b4a.objects.collections.Map _mpcategorypos = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
/**
 * The scrolled content: DoSearch adds every header and category row to it and sets its final
 * height.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
/**
 * The letter label currently highlighted after a tap; resetlabelcolor_tick clears its background
 * and detaches it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblselectedlabel = null;
public flm.b4a.animationplus.AnimationPlusWrapper _menuanimation = null;
/**
 * Pager page 0: the grid of letter labels, added in sRef order.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlright = null;
/**
 * Pager page 1 holding the scroll view; DoSearch later reuses this field for each category row
 * panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fnthand1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fnthand2 = null;
/**
 * Header button that raises ShowAlphaMenu to flip between the list and the letter grid.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblatoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pblsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearch = null;
/**
 * animation1 fades the site link in over 4 s and animation2 fades it out over 3 s; their end
 * events restart each other.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
/**
 * Fields of the app's other modules; the handlers read shared values from them (fonts, bitmaps,
 * font size, sql1) and start them as activities.
 */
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
public com.fentedex.rasbin.cpublic _cpublic = null;
public com.fentedex.rasbin.gallery _gallery = null;
public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
public com.fentedex.rasbin.cat _cat = null;
public com.fentedex.rasbin.notification _notification = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _c1 = 0;
int _c2 = 0;
int _myheight = 0;
int _mywidth = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
// Read before any view is built because createheader sizes the shared bitmaps from these values.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Ties the timer to the ResetLabelColor event with a 250 ms interval; it stays disabled until
// switch_click enables it.
_treset.Initialize(processBA,"ResetLabelColor",(long) (250));
// The two fonts live in main and are loaded from assets only when not yet initialized, so every
// activity shares them.
if (mostCurrent._main._bfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._sfontname)));};
if (mostCurrent._main._efont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._efont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._sefontname)));};
// A failure to set the background is recorded as the last exception instead of aborting creation.
try { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }catch (Exception e39) {
			processBA.setLastException(e39); };
mostCurrent._mpcategory.Initialize();
mostCurrent._lblatoz.Initialize(mostCurrent.activityBA,"ShowAlphaMenu");
mostCurrent._lblatoz.setText((Object)("A..Z"));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Rounded background with a corner radius of 10 in the same colour as the search panel and the
// highlighted letter.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (213),(int) (36),(int) (98)),(int) (10));
mostCurrent._lblatoz.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lblatoz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblatoz.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The panel raises Search when tapped, which lands in search_click.
mostCurrent._pblsearch.Initialize(mostCurrent.activityBA,"Search");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (213),(int) (36),(int) (98)),(int) (10));
mostCurrent._pblsearch.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._imgsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsearch.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
mostCurrent._lnksitelink.setTextSize((float) (mostCurrent._main._ifontsize1));
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
// Tag 0 marks that the link shows its site text; flashstop_animationend flips it between 0 and 1.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lstalphasort.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlholder.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlright.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlright.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (51),(int) (51),(int) (51)));
_c1 = 0;
_c2 = (int) (1);
_myheight = (int) (0);
_mywidth = (int) (0);
// Grid cells split 82%y into 7 rows and the full width into 4 columns. On a 720 x 1000 px screen a
// cell is 820/7 = 117 px high and 720/4 = 180 px wide.
_myheight = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA)/(double)7));
_mywidth = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)4));
mostCurrent._mpcategorypos.Initialize();
{
final int step61 = 1;
// One label per letter of sRef; with 26 letters and 4 per row the grid fills 7 rows, the last
// holding two.
final int limit61 = (int) (_sref.length()-1);
for (_i = (int) (0) ; (step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61); _i = ((int)(0 + _i + step61))  ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
// Each letter raises Switch and starts gray; DoSearch turns a letter white when a category starts
// with it, which is the test switch_click makes.
_lbl.Initialize(mostCurrent.activityBA,"Switch");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Text and tag both hold the letter; the tag is the key switch_click looks up in mpcategorypos.
_lbl.setText((Object)(_sref.substring(_i,(int) (_i+1))));
_lbl.setTag((Object)(_sref.substring(_i,(int) (_i+1))));
// Text size is 70% of the cell height in dip. At density 2, DipToCurrent(1000) is 2000, so a 117
// px cell gives 117 * 700 / 2000 = 40.95.
_lbl.setTextSize((float) ((_myheight*700)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
// c2 is the 1-based row and sets the top offset (row - 1) * myheight; c1 is the column. Row 7
// increments c1 before adding, so Y and Z (i = 24 and 25) land in columns 1 and 2 rather than 0
// and 1.
switch (_c2) {
case 1: {
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),(int) (0),_mywidth,_myheight);
_c1 = (int) (_c1+1);
 break; }
case 2: {
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),_myheight,_mywidth,_myheight);
_c1 = (int) (_c1+1);
 break; }
case 3: {
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),(int) ((_myheight*2)),_mywidth,_myheight);
_c1 = (int) (_c1+1);
 break; }
case 4: {
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),(int) ((_myheight*3)),_mywidth,_myheight);
_c1 = (int) (_c1+1);
 break; }
case 5: {
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),(int) ((_myheight*4)),_mywidth,_myheight);
_c1 = (int) (_c1+1);
 break; }
case 6: {
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),(int) ((_myheight*5)),_mywidth,_myheight);
_c1 = (int) (_c1+1);
 break; }
case 7: {
_c1 = (int) (_c1+1);
mostCurrent._pnlright.AddView((android.view.View)(_lbl.getObject()),(int) (_c1*_mywidth),(int) ((_myheight*6)),_mywidth,_myheight);
 break; }
}
;
// four letters per row
if ((_i+1)%4==0 && _i>0) { 
_c2 = (int) (_c2+1);
_c1 = (int) (0);
 };
// -1 means no category begins with this letter yet; DoSearch replaces it with the header's scroll
// offset.
mostCurrent._mpcategorypos.Put((Object)(_sref.substring(_i,(int) (_i+1))),(Object)(-1));
 }
};
// The scroll view starts with an inner height of 0; DoSearch sets the real height once the rows
// are known.
mostCurrent._svcontainer.Initialize2(mostCurrent.activityBA,(int) (0),"");
mostCurrent._pnlcontainer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The content panel starts as tall as the visible area and grows in DoSearch.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._pnlcontainer.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Reflection hides the vertical scrollbar; overscroll mode 2 is View.OVER_SCROLL_NEVER, and that
// call's failure is recorded instead of thrown.
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(mostCurrent._svcontainer.getObject());
_reflector.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try { 
_reflector.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
// Page 0 is the letter grid and page 1 the list; showalphamenu_click, resetlabelcolor_tick and
// setCurrentPage below all rely on these indexes.
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlright.getObject()),(Object)(""));
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlholder.getObject()),(Object)(""));
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
// The pager sits directly under the 10%y header that createheader draws and is 82.1%y tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82.1),mostCurrent.activityBA));
mostCurrent._pnlholder.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
// createheader places lblatoz, so it must run after lblatoz is initialized above.
_createheader();
// cpublic builds the shared footer with the site link label passed in.
mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
// Starts the link animation loop: animation1 ends in FlashStart, which starts animation2, whose
// end in FlashStop restarts animation1.
mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
mostCurrent._animation1.setDuration((long) (4000));
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
mostCurrent._animation2.setDuration((long) (3000));
// The category list page is shown first.
mostCurrent._pager.setCurrentPage((int) (1));
// The dialog stays up until DoSearch hides it at its end, whether or not the query succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u064a\u062f");
anywheresoftware.b4a.keywords.Common.DoEvents();
// DoEvents lets the dialog appear; DoSearch then runs as a delayed call after activity_create
// returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,getObject(),"DoSearch");
return "";
}
/**
 * Resets the link to its tag 0 state and site text so the next fade cycle starts from there;
 * errors are recorded, not thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
/**
 * Restarts the fade-in that the pause interrupted, only once activity_create has initialized
 * animation1.
 */
public static String  _activity_resume() throws Exception{
try { 
if (mostCurrent._animation1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e3) {
			processBA.setLastException(e3); };
return "";
}
/**
 * Moves the letter panel to x = 100%x, just past the right edge, as a 40 dip wide strip from 15%y
 * to 90%y, then marks the animation done.
 */
public static String  _animationclose_animationend() throws Exception{
mostCurrent._pnlright.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA)));
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Places the letter panel's left edge 40 dip inside the right edge, in the same 15%y to 90%y band,
 * and raises it above other views.
 */
public static String  _animationopen_animationend() throws Exception{
mostCurrent._pnlright.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA)));
mostCurrent._pnlright.BringToFront();
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Loads the shared header bitmaps into main's fields on first use, sampled to the screen size,
 * then builds a black 10%y header panel with the header image, logo, separator and the A..Z
 * button.
 */
public static String  _createheader() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgseperator = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgrasbin = null;
if (mostCurrent._main._bmprasbinlogo.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmprasbinlogo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rasbinlogo.png");};
if (mostCurrent._main._bmpheader.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpheader.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header1.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
if (mostCurrent._main._bmpbg.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpbg.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
if (mostCurrent._main._bmpseperator1dark.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator1dark.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
if (mostCurrent._main._bmpseperator2dark.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator2dark.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
if (mostCurrent._main._bmpseperator1light.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator1light.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
if (mostCurrent._main._bmpseperator2light.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator2light.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);};
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_imgseperator = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator.Initialize(mostCurrent.activityBA,"");
_imgseperator.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpseperator1light.getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpheader.getObject()));
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_imgrasbin = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgrasbin.Initialize(mostCurrent.activityBA,"");
_imgrasbin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgrasbin.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmprasbinlogo.getObject()));
_pnl.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
// The logo starts at 100%x - 20%y and is 18%y wide, leaving a 2%y gap on the right: on a 720 x
// 1000 screen x = 520, width 180, right edge 700.
_pnl.AddView((android.view.View)(_imgrasbin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The separator overlaps the lower part of the header at 8.2%y and is 1.5%y tall.
_pnl.AddView((android.view.View)(_imgseperator.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(mostCurrent._lblatoz.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
// Text size is half of the 6%y label height in dip.
mostCurrent._lblatoz.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*500)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
return "";
}
/**
 * Runs the category query, adds one 10%y row per category to pnlcontainer with a header row before
 * the first category of each letter, records the headers' offsets in mpcategorypos, sizes the
 * scroll content and hides the progress dialog.
 */
public static String  _dosearch() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlrow = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblselect = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgseperator1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpseperator = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpempty = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bslice = null;
String _sqlquery = "";
String _pcategoryid = "";
String _pcategoryname = "";
String _bmppath = "";
String _sinfo = "";
int _productcount = 0;
int _counter = 0;
int _letterindex = 0;
int _h = 0;
int _i = 0;
boolean _bmperror = false;
try { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_bsortbypcount==anywheresoftware.b4a.keywords.Common.True) { 
// Both queries add a Total column counting each category's products; only the ordering differs.
_sqlquery = "Select Category.* , (Select Count(*) From Products Where Products.PCategoryID = Category.PCategoryID) As Total from Category Order By Total Desc";
_rs.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery(_sqlquery)));
 }else {
_sqlquery = "Select Category.* , (Select Count(*) From Products Where Products.PCategoryID = Category.PCategoryID) As Total from Category Order By Category.pCategoryName";
_rs.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery(_sqlquery)));
 };
_bmpseperator = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Separator and placeholder bitmaps are loaded once per call and shared by every row.
_bmpseperator.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsep.png");
_bmpempty = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpempty.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png");
_counter = 0;
{
final int step54 = 1;
// For an empty result the limit is -1, so no rows are added and the content height becomes 0.
final int limit54 = (int) (_rs.getRowCount()-1);
for (_i = (int) (0) ; (step54 > 0 && _i <= limit54) || (step54 < 0 && _i >= limit54); _i = ((int)(0 + _i + step54))  ) {
_rs.setPosition(_i);
_pcategoryid = _rs.GetString("PCategoryID").trim();
_pcategoryname = _rs.GetString("PCategoryName").trim();
_bmppath = _rs.GetString("PCategoryImage");
_productcount = _rs.GetInt("Total");
// Singular form for a count of 0 or 1, plural above 1.
if (_productcount>1) { 
_sinfo = BA.NumberToString(_productcount)+" Products";
 }else {
_sinfo = BA.NumberToString(_productcount)+" Product";
 };
// Ids and names are trimmed before going into mpcategory.
mostCurrent._mpcategory.Put((Object)(_pcategoryid),(Object)(_pcategoryname));
_pnlrow = new anywheresoftware.b4a.objects.PanelWrapper();
// A header row raises ShowAlphaMenu when tapped, flipping to the letter grid.
_pnlrow.Initialize(mostCurrent.activityBA,"ShowAlphaMenu");
_pnlrow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (51),(int) (51),(int) (51)));
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinfo.Initialize(mostCurrent.activityBA,"");
_lblinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Header text is 45% of the 10%y row height in dip; the category name below uses 35%.
_lblinfo.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*450)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
// Each row gets a fresh panel stored in the pnlholder field, so from here on the field refers to
// the latest row rather than the pager page built in activity_create.
mostCurrent._pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlholder.Initialize(mostCurrent.activityBA,"SelectCategory");
mostCurrent._pnlholder.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The tag carries the category id that selectcategory_click reads.
mostCurrent._pnlholder.setTag((Object)(_pcategoryid));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbl.setText((Object)(_pcategoryname));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_bslice = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// On API 10 and below the placeholder bitmap is used and no image view is added to the row.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<=10) { 
_bslice = _bmpempty;
 }else {
// load from the assets first, then fall back to the internal folder
_bmperror = false;
try { 
// Assets are searched under an "images/" folder, while the internal directory fallback uses the
// stored path alone.
_bslice.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_bmppath);
 } 
       catch (Exception e125) {
			processBA.setLastException(e125);
_bmperror = true;
if (anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage().toLowerCase().contains("memory")) { 
 };
 };
// Both failures of the second attempt end with the placeholder bitmap.
if (_bmperror) { 
try { 
_bslice.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bmppath);
 } 
       catch (Exception e130) {
			processBA.setLastException(e130);
if (anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage().toLowerCase().contains("memory")) { 
_bslice = _bmpempty;
 }else {
_bslice = _bmpempty;
 };
 };
 };
 };
_img.setBitmap((android.graphics.Bitmap)(_bslice.getObject()));
// Only the characters of _sref are keys in mpcategorypos. A value still at -1 means this is the
// first category seen for that letter, so a header row is added for it. A name that starts with any
// other character gets no header row.
if (BA.ObjectToBoolean(mostCurrent._mpcategorypos.GetDefault((Object)(_pcategoryname.toUpperCase().substring((int) (0),(int) (1))),(Object)(0)).equals((Object)(-1)))) { 
// first category of this letter: add a letter row and highlight the letter in the index
mostCurrent._mpcategorypos.Put((Object)(_pcategoryname.toUpperCase().substring((int) (0),(int) (1))),(Object)((_i+_counter)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_lblinfo.setText((Object)(_pcategoryname.toUpperCase().substring((int) (0),(int) (1))));
// The letter's index in sRef equals its label's child index in pnlright, since the grid was built
// in sRef order; turning it white enables that letter in switch_click.
_letterindex = _sref.indexOf(_pcategoryname.toUpperCase().substring((int) (0),(int) (1)));
_lblselect = new anywheresoftware.b4a.objects.LabelWrapper();
_lblselect.setObject((android.widget.TextView)(mostCurrent._pnlright.GetView(_letterindex).getObject()));
_lblselect.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnlrow.AddView((android.view.View)(_lblinfo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Rows are 10%y tall and stacked by slot i + counter, counter being the headers already placed.
// For Apple, Avocado, Banana: A header in slot 0, Apple 1, Avocado 2, B header 3 (stored as 3 *
// 10%y), Banana 4.
mostCurrent._pnlcontainer.AddView((android.view.View)(_pnlrow.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*(_i+_counter)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Counting the header first pushes this category's own row one slot below it.
_counter = (int) (_counter+1);
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<=10) { 
// Without the image the label starts at 2.5%x.
mostCurrent._pnlholder.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_imgseperator1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator1.Initialize(mostCurrent.activityBA,"");
_imgseperator1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator1.setBitmap((android.graphics.Bitmap)(_bmpseperator.getObject()));
// A 1 dip separator runs along the bottom edge of the 10%y row.
mostCurrent._pnlholder.AddView((android.view.View)(_imgseperator1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._pnlholder.getObject()),(int) (0),(int) ((_i+_counter)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 }else {
// The image is an 8%y square at 2.5%x and 1%y down; the label then starts at 10%y + 1%x.
mostCurrent._pnlholder.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlholder.AddView((android.view.View)(_lbl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_imgseperator1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator1.Initialize(mostCurrent.activityBA,"");
_imgseperator1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator1.setBitmap((android.graphics.Bitmap)(_bmpseperator.getObject()));
mostCurrent._pnlholder.AddView((android.view.View)(_imgseperator1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._pnlholder.getObject()),(int) (0),(int) ((_i+_counter)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
 }else {
// Same row layout as above for categories whose letter header already exists or that start with a
// character outside sRef.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<=10) { 
mostCurrent._pnlholder.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_imgseperator1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator1.Initialize(mostCurrent.activityBA,"");
_imgseperator1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator1.setBitmap((android.graphics.Bitmap)(_bmpseperator.getObject()));
mostCurrent._pnlholder.AddView((android.view.View)(_imgseperator1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
mostCurrent._pnlholder.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlholder.AddView((android.view.View)(_lbl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_imgseperator1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator1.Initialize(mostCurrent.activityBA,"");
_imgseperator1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator1.setBitmap((android.graphics.Bitmap)(_bmpseperator.getObject()));
mostCurrent._pnlholder.AddView((android.view.View)(_imgseperator1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._pnlholder.getObject()),(int) (0),(int) ((_i+_counter)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
 }
};
// Total height counts category rows plus header rows: the three-category example gives (3 + 2) *
// 10%y = 50%y.
_h = (int) ((_rs.getRowCount()+_counter)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._pnlcontainer.setHeight(_h);
// The scroll view's inner panel is resized too so it can scroll over all rows.
mostCurrent._svcontainer.getPanel().setHeight(_h);
mostCurrent._pnlcontainer.Invalidate();
mostCurrent._svcontainer.getPanel().Invalidate();
_rs.Close();
 } 
       catch (Exception e267) {
			processBA.setLastException(e267);
// On failure the cursor is closed only if it was opened; the dialog is hidden below in either
// case.
if (_rs.IsInitialized()) { 
_rs.Close();};
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * End of the fade-in starts the fade-out on the same label.
 */
public static String  _flashstart_animationend() throws Exception{
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Each fade-out end flips the tag: 0 switches to the second text in bfont, 1 back to the site text
 * in efont; restarting the fade-in keeps the cycle going.
 */
public static String  _flashstop_animationend() throws Exception{
if (BA.ObjectToBoolean(mostCurrent._lnksitelink.getTag().equals((Object)(0)))) { 
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lnksitelink.setText((Object)("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646"));
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
 };
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * switchObjectToInt gives the index of the tapped image's tag among 1 to 4, so tag 1 is case 0.
 * Tags 1 to 3 open a web page with a view intent, tag 4 starts update with a slide transition, and
 * any other tag does nothing.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _footerbutton = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_footerbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_footerbutton.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_footerbutton.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://www.facebook.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 break; }
case 1: {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://www.twitter.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 break; }
case 2: {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://www.instagram.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
 break; }
}
;
return "";
}
/**
 * Returns a new map of trimmed category id to trimmed name ordered by name, built from its own
 * query without touching any view; an empty table gives an empty map.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getsearchcategories() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
double _i = 0;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM Category Order By PCategoryName")));
{
final double step7 = 1;
final double limit7 = _rs.getRowCount()-1;
// The loop counter is a double and is cast back to int for each cursor position.
for (_i = 0 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((double)(0 + _i + step7))) {
_rs.setPosition((int) (_i));
_mp.Put((Object)(_rs.GetString("PCategoryID").trim()),(Object)(_rs.GetString("PCategoryName").trim()));
 }
};
_rs.Close();
return _mp;
}
/**
 * Invokes main's process-global setup through reflection; any failure is rethrown as a
 * RuntimeException, which stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Raised before activity_create on each creation, so every instance starts with new wrapper
 * objects and the A–Z letter string.
 */
public static String  _globals() throws Exception{
mostCurrent._lvresult = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mpcategory = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lstalphasort = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._mpcategorypos = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblselectedlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._menuanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
_banimationdone = false;
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnlright = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fnthand1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._fnthand2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_sref = "";
_sref = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
mostCurrent._lblatoz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pblsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Runs once per process: the timer object is created here and given its event and interval in
 * activity_create.
 */
public static String  _process_globals() throws Exception{
_bsortbypcount = false;
_bsortbypcount = anywheresoftware.b4a.keywords.Common.False;
_treset = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Disables the one-shot timer, clears the highlighted letter's background, detaches
 * lblselectedlabel and slides back to the list page. Errors, such as a tick with no label
 * selected, are recorded rather than thrown.
 */
public static String  _resetlabelcolor_tick() throws Exception{
try { 
_treset.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblselectedlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblselectedlabel.Invalidate();
mostCurrent._lblselectedlabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
public static String  _search_click() throws Exception{
// Opens the search activity with a zoom transition.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
/**
 * The tapped panel's tag is the category id set in DoSearch; its name becomes the search title and
 * the id filters the product query handed to searchresult before it starts.
 */
public static String  _selectcategory_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlselected = null;
_pnlselected = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlselected.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._bshowcategorytitle = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._searchresult._ssearchfor = BA.ObjectToString(mostCurrent._mpcategory.Get(_pnlselected.getTag()));
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PCategoryID = "+BA.ObjectToString(_pnlselected.getTag())+" Order By Products.PName";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._searchresult.getObject()));
return "";
}
/**
 * Toggles between page 0, the letter grid, and page 1, the list.
 */
public static String  _showalphamenu_click() throws Exception{
if (mostCurrent._pager.getCurrentPage()==0) { 
mostCurrent._pager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pager.GotoPage((int) (0),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The clicked value is a category id; it sets the same fields as selectcategory_click but leaves
 * the category-title flag untouched.
 */
public static String  _showdetails_itemclick(int _position,Object _value) throws Exception{
mostCurrent._searchresult._ssearchfor = BA.ObjectToString(mostCurrent._mpcategory.Get(_value));
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PCategoryID = "+BA.ObjectToString(_value)+" Order By Products.PName";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._searchresult.getObject()));
return "";
}
/**
 * Opens the shop site in whatever app handles a view intent.
 */
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
public static String  _switch_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _i = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// only letters that have categories are white
if (_lbl.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.White) { 
// The stored value is the header's pixel offset in the list, or -1 when no category starts with
// this letter.
_i = (int) (BA.ObjectToNumber(mostCurrent._mpcategorypos.Get(_lbl.getTag())));
if (_i!=-1) { 
// Highlights the letter, remembers it and scrolls the list to the header; 250 ms later the timer
// tick clears the highlight and returns to the list page.
_treset.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (213),(int) (36),(int) (98)),(int) (10));
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.Invalidate();
mostCurrent._lblselectedlabel = _lbl;
mostCurrent._svcontainer.setScrollPosition(_i);
 }else {
// When no category starts with the letter, a long toast is shown instead of scrolling.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u064a\u0646 \u0641\u0647\u0631\u0633\u062a \u062e\u0627\u0644\u06cc \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
}
