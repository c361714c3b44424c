/*
 * Runs one screen that brings the local store of categories, products, news and images up to date
 * from a web server, on top of the BA event runtime. onCreate builds a BALayout and polls until it
 * has a size; afterFirstLayout then creates the activity BA, runs the globals and raises
 * activity_create and activity_resume, which reach the static _activity_create and
 * _activity_resume. Every request reuses the one httpjob _job1 and comes back through _jobdone,
 * which dispatches on the job name. A category fetch leads to products, then further product pages
 * or the image pass, one image at a time from _mpimagesurl, and ends in _vacum. Static handlers
 * reach the views through mostCurrent, which is null between onPause and the next onResume or
 * onCreate.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class update extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it, and onPause clears it.
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it to drop work meant for
	 * an instance that is gone.
	 */
	public static update mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once WaitForLayout sees a measured width,
	 * which ends the polling chain.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. onCreate uses it to
	 * choose between building processBA and finishing a stale instance, and it is passed to
	 * activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only in the first onCreate of the process and reused by later
	 * instances; handlers are raised by name through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout runs; onResume tests it to tell whether
     * creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; null means no item was added, and onCreateOptionsMenu then
     * shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First creation in the process sets up processBA and the device scale. Later creations
        // instead finish the paused instance still held in previousOne, so two copies of this
        // screen are not kept.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.update");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A recreated activity can be the same object as the stored one, and it must not
			// finish itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (update).");
				p.finish();
			}
		}
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the reference to the previous activity BA so nothing raises events into it until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are zero until the first layout pass, so creation waits for WaitForLayout
        // instead of continuing here.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Then it pins the layout
	 * parameters to the measured height and width and hands over to afterFirstLayout on the
	 * current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
            // Stops when another post already finished the work or when the activity was paused
            // meanwhile. This breaks the repost loop.
            if (afterFirstLayout || mostCurrent == null)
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
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was polled; only that one
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.update");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created during activity_create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals come before activity globals, and both come before activity_create, so
        // the create handler finds its wrappers already built.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (update) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so the handler still received true on the first
		// run.
		isFirst = false;
		// The create handler may have finished this activity or let another become current; the
		// resume step is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (update) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. This
        // rebuilds the menu with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items before the menu is built; the same title can be added twice and appears
	 * twice.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false with no items tells Android not to show a menu at all.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The call uses reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Click events are raised as the lower-cased event name plus "_click", lower-cased
			// with BA.cul so the name does not depend on the device locale.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override 
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwards focus changes to activity_windowfocuschanged, with no check that the create step
       // has finished.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Passes the item title as the sender and always reports the click as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
	/**
	 * Class handed to httpjob and CallSubDelayed as the callback target, so job results and
	 * delayed calls come back to this screen's static subs.
	 */
	public static Class<?> getObject() {
		return update.class;
	}
    /**
     * Cached after the first key press: null means not looked up yet, then true or false. This
     * avoids a lookup per key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// A handler result of null or true consumes the key. False on Back finishes the activity,
		// and false on any other key falls through to super. For example, returning false for a
		// volume key keeps the normal volume change.
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as onKeyDown, without the special handling of Back.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the newest intent so getIntent returns it; no event is raised here.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run has no activity wrapper, so no
        // pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);;
            BA.LogInfo("** Activity (update) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is whether the activity is finishing, so a rotation or a switch to another
        // app passes false.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, the pending WaitForLayout and ResumeMessage posts see null and do nothing.
        mostCurrent = null;
        // Only an instance that will come back is remembered; a finishing one needs no cleanup by
        // its successor.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override public void onDestroy() {
        super.onDestroy();
		// Drops the stale-instance reference so a later onCreate has nothing to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after the rest of the Android
        	// resume sequence.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	 /**
	  * Holds the activity weakly so a queued message does not keep a destroyed activity alive.
	  */
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		 public void run() {
             // Drops the resume when the activity that posted it has been paused again or replaced
             // before the message ran.
             if (mostCurrent == null || mostCurrent != activity.get())
                 return;
			 processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (update) Resume **");
		     processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Results from started activities are routed to processBA, which dispatches them to whatever
      // registered for them.
      processBA.onActivityResult(requestCode, resultCode, data);
      
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, which is _globals below, to rebuild this instance's wrappers
		// and reset the static settings.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls main.initializeProcessGlobals through reflection by package name. Any failure
			// is rethrown unchecked, which aborts creation of the screen.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncategory = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnproducts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngetimages = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngetnews = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * A single job serves every request. Each request reinitializes it with a new job name, and
 * _jobdone tells the replies apart by that name.
 */
public com.fentedex.rasbin.httpjob _job1 = null;
/**
 * Overwritten before each category request with the last stored category id, which is sent as the
 * start parameter.
 */
public static int _icategorystart = 0;
/**
 * Selects which news request _getnews builds. _news_click sets 0 before each fetch, and _globals
 * sets 1.
 */
public static int _inewstype = 0;
public static int _iproductstart = 0;
/**
 * Page size for product requests, set to 50 by _globals. _jobdone compares each page's length with
 * it to decide whether another page may be waiting.
 */
public static int _iproductlimit = 0;
/**
 * Prefix joined to the relative image path from the server to form the download URL.
 */
public static String _simagebaseurl = "";
/**
 * Download queue. The key is the relative image path, which is also the file name used in internal
 * storage, and the value is the full URL. Map keys are unique, so the same image queued twice is
 * downloaded once. Entries are removed from index 0 as each download finishes.
 */
public anywheresoftware.b4a.objects.collections.Map _mpimagesurl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprogress = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pbprogress = null;
/**
 * Queue size when the current image pass started; the progress text counts against it.
 */
public static int _itotalimages2get = 0;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkgetimages = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllastupdate = null;
/**
 * Number of entries in the last product page, or 0 when the page was empty.
 */
public static int _inewproductscount = 0;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
/**
 * Set by a long click on the category button. While true, every full product page leads straight
 * to the next page instead of the image pass. Only _globals sets it back to false.
 */
public static boolean _bcontinousdownload = false;
public com.fentedex.rasbin.main _main = null;
public com.fentedex.rasbin.httputils2service _httputils2service = null;
public com.fentedex.rasbin.about _about = null;
public com.fentedex.rasbin.contact _contact = null;
public com.fentedex.rasbin.articles _news = null;
public com.fentedex.rasbin.articles _articles = null;
public com.fentedex.rasbin.search _search = null;
public com.fentedex.rasbin.searchresult _searchresult = null;
public com.fentedex.rasbin.productinfo _productinfo = null;
public com.fentedex.rasbin.categories _categories = null;
public com.fentedex.rasbin.cpublic _cpublic = null;
public com.fentedex.rasbin.gallery _gallery = null;
public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
public com.fentedex.rasbin.cat _cat = null;
public com.fentedex.rasbin.notification _notification = null;
/**
 * Builds every view in code against the device layout values, then starts the footer link's fade
 * loop. It runs inside afterFirstLayout after _globals, so the wrappers already exist and the
 * layout has a size.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.StringUtils _s = null;
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// The screen stays awake while this activity is shown; _activity_pause releases it and
// _activity_resume takes it again.
mostCurrent._pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// A failure to set the background colour is recorded on processBA and creation continues.
try {
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 } 
catch (Exception e16) {
			processBA.setLastException(e16);};
mostCurrent._lbllastupdate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllastupdate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbllastupdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbllastupdate.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lbllastupdate.setTextSize((float)(18));
mostCurrent._lblprogress.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblprogress.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblprogress.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblprogress.setTextSize((float)(20));
mostCurrent._pbprogress.Initialize(mostCurrent.activityBA,"");
mostCurrent._pbprogress.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pbprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
mostCurrent._lnksitelink.setTextSize((float)(mostCurrent._main._ifontsize1));
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
// Tag 0 marks that the footer link shows the site address; _flashstop_animationend checks and
// flips it.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._btncategory.Initialize(mostCurrent.activityBA,"Category");
mostCurrent._btngetnews.Initialize(mostCurrent.activityBA,"News");
mostCurrent._btncategory.setText((Object)("\u062f\u0631\u064a\u0627\u0641\u062a \u0622\u062e\u0631\u064a\u0646 \u0645\u062d\u0635\u0648\u0644\u0627\u062a"));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (155),(int) (33),(int) (79)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._btncategory.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._btncategory.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btncategory.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._btngetnews.setText((Object)("\u062f\u0631\u064a\u0627\u0641\u062a \u0622\u062e\u0631\u064a\u0646 \u0627\u062e\u0628\u0627\u0631 \u0648 \u0645\u0642\u0627\u0644\u0627\u062a"));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (155),(int) (33),(int) (79)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._btngetnews.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._btngetnews.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btngetnews.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
// Shows the last update date and the stored product count from cpublic, with the digits passed
// through _farsidigit. _vacum rebuilds the same text after an update.
mostCurrent._lbllastupdate.setText((Object)(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062a\u0627\u0631\u064a\u062e \u0622\u062e\u0631\u064a\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc : "+mostCurrent._cpublic._getlastupdatedate(mostCurrent.activityBA)+"\n\u062a\u0639\u062f\u0627\u062f \u0645\u062d\u0635\u0648\u0644\u0627\u062a : "+BA.NumberToString(mostCurrent._cpublic._getproductscount(mostCurrent.activityBA)))));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lbllastupdate,2.5,1.5);
_s = new anywheresoftware.b4a.objects.StringUtils();
// Placed at 5% of the width and 15% of the height, 90% wide; a height of -2 lets the label wrap
// its content.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbllastupdate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA),(int) (-2));
// Centred horizontally: with a width of 1080 px and 240dip = 720 px, x = (1080 - 720) / 2 = 180.
// It is placed below the label by 1.8 times the label's measured text height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btncategory.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)))/(double)2)),(int) (mostCurrent._lbllastupdate.getTop()+_s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbllastupdate.getObject()),mostCurrent._lbllastupdate.getText())*1.8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Goes 10dip below the category button, with the same width and centring.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btngetnews.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)))/(double)2)),(int) (mostCurrent._btncategory.getTop()+mostCurrent._btncategory.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Text size is the button height times 300 divided by 1000dip. At density 3 the height is 180 px,
// so 180 * 300 / 3000 = 18, the same on every density.
mostCurrent._btncategory.setTextSize((float) (((mostCurrent._btncategory.getHeight()*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))));
mostCurrent._btngetnews.setTextSize((float) (((mostCurrent._btngetnews.getHeight()*300)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))));
mostCurrent._chkgetimages.Initialize(mostCurrent.activityBA,"");
mostCurrent._chkgetimages.setText((Object)("\u062f\u0631\u064a\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u064a\u0631"));
// Checked by default, so new categories and products queue their images unless the user unticks
// it.
mostCurrent._chkgetimages.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkgetimages.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._chkgetimages.setTextSize((float)(18));
mostCurrent._chkgetimages.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._chkgetimages.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The checkbox, progress label and spinner follow in that order, each placed just below the
// previous view's bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkgetimages.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)))/(double)2)),(int) (mostCurrent._btngetnews.getTop()+mostCurrent._btngetnews.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblprogress.getObject()),(int) (0),(int) (mostCurrent._chkgetimages.getTop()+mostCurrent._chkgetimages.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pbprogress.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2)),(int) (mostCurrent._lblprogress.getTop()+mostCurrent._lblprogress.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The map object comes from _globals; it must be initialized here before any category or product
// reply puts entries into it.
mostCurrent._mpimagesurl.Initialize();
mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
// Fades the link in over 4 s and raises FlashStart_AnimationEnd when done. That handler starts
// animation2, a 3 s fade-out whose end swaps the text and restarts animation1, so the link keeps
// cycling.
mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
mostCurrent._animation1.setDuration((long) (4000));
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
mostCurrent._animation2.setDuration((long) (3000));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock taken in create or resume, so the screen can turn off while this activity
// is not shown.
mostCurrent._pw.ReleaseKeepAlive();
// The download service is stopped only when the activity is closing, not on a rotation or a switch
// to another app.
if (_userclosed) { 
try {
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._httputils2service.getObject()));
 } 
catch (Exception e38) {
			processBA.setLastException(e38);};
 };
try {
// Returns the link to state 0 so the fade loop restarts from the site address after resume.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
 } 
catch (Exception e43) {
			processBA.setLastException(e43);};
return "";
}
public static String  _activity_resume() throws Exception{
// Takes the wake lock again to match the release in _activity_pause.
mostCurrent._pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
try {
// Restarts the fade loop only when _activity_create has set up animation1.
if (mostCurrent._animation1.IsInitialized()) { 
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
 };
 } 
catch (Exception e5) {
			processBA.setLastException(e5);};
return "";
}
public static String  _category_click() throws Exception{
_updatecategory();
return "";
}
/**
 * Same update as a normal click, but with continuous paging switched on for the product pages that
 * follow.
 */
public static String  _category_longclick() throws Exception{
_bcontinousdownload = anywheresoftware.b4a.keywords.Common.True;
_updatecategory();
return "";
}
public static String  _flashstart_animationend() throws Exception{
// Second half of the loop: once the fade-in ends, the fade-out starts on the same link.
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
public static String  _flashstop_animationend() throws Exception{
// alternate the footer link between the site address and the slogan
if (mostCurrent._lnksitelink.getTag().equals((Object)(0))) { 
// Tag 1 marks the second text, drawn in the main bold font instead of the link font.
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lnksitelink.setText((Object)("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646"));
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
 };
// Restarts the fade-in, which closes the cycle with _flashstart_animationend.
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Handles the footer icons made by cpublic._createheader and _createfooter. The clicked view's tag
 * picks the page to open.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ivclick = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_ivclick = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivclick.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// switchObjectToInt returns the index of the matching value: tag 1 gives case 0, tag 2 gives case
// 1, tag 3 gives case 2. Tag 4 reaches an empty case, and any other tag matches nothing.
switch (BA.switchObjectToInt(_ivclick.getTag(),(int) (1),(int) (2),(int) (3),(int) (4))) {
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
 break; }
}
;
return "";
}
/**
 * Starts a news fetch. The reply arrives in _jobdone under the name GetNews, and the news button
 * stays disabled until then.
 */
public static String  _getnews() throws Exception{
int _lastid = 0;
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
mostCurrent._btngetnews.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// DoEvents lets the disabled state be drawn before the progress dialog appears.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u062e\u0628\u0627\u0631");
mostCurrent._job1._initialize(processBA,"GetNews",update.getObject());
mostCurrent._job1._contenttype = "";
// The news type goes with the job as text; the reply handler does not read it.
mostCurrent._job1._extradata1 = BA.NumberToString(_inewstype);
// A type outside 0 to 4 leaves _extradata2 unchanged.
switch (BA.switchObjectToInt(_inewstype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._job1._extradata2 = "";
 break; }
case 1: {
mostCurrent._job1._extradata2 = "\u0645\u0642\u0627\u0644\u0627\u062a \u0622\u0645\u0648\u0632\u0634\u06cc";
 break; }
case 2: {
mostCurrent._job1._extradata2 = "\u0628\u0631\u0631\u0633\u06cc \u062a\u062e\u0635\u0635\u06cc \u0639\u0637\u0631 \u0647\u0627";
 break; }
case 3: {
mostCurrent._job1._extradata2 = "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646 \u0627\u062e\u0628\u0627\u0631 \u0639\u0637\u0631 \u0647\u0627";
 break; }
case 4: {
mostCurrent._job1._extradata2 = "\u0627\u0637\u0644\u0627\u0639\u06cc\u0647 \u0647\u0627\u06cc \u0633\u0627\u06cc\u062a ( \u0627\u062e\u0628\u0627\u0631 \u0633\u0627\u06cc\u062a )";
 break; }
}
;
// The stored id goes through parseDouble and is cut to an int, so "42" and "42.0" both give 42; a
// non-numeric value throws out of this sub.
_lastid = (int)(Double.parseDouble(mostCurrent._cpublic._getlastnewsid(mostCurrent.activityBA)));
if (_inewstype==0) { 
mostCurrent._job1._download2("http://www.shop.example/modules/news/ajax.php",new String[]{"op","story","storyid",BA.NumberToString(_lastid)});
 }else {
mostCurrent._job1._download2("http://www.shop.example/modules/news/ajax.php",new String[]{"op","story","storyid",BA.NumberToString(_lastid)});
 };
 };
return "";
}
/**
 * Runs on every creation of this activity, so each new instance starts with fresh wrappers, page
 * size 50, start values of 1 and continuous paging off.
 */
public static String  _globals() throws Exception{
mostCurrent._btncategory = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnproducts = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngetimages = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngetnews = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._job1 = new com.fentedex.rasbin.httpjob();
_icategorystart = 0;
_icategorystart = (int) (1);
_inewstype = 0;
_inewstype = (int) (1);
_iproductstart = 0;
_iproductstart = (int) (1);
_iproductlimit = 0;
_iproductlimit = (int) (50);
_simagebaseurl = "";
_simagebaseurl = "http://www.shop.example/uploads/oledrion/images/";
mostCurrent._mpimagesurl = new anywheresoftware.b4a.objects.collections.Map();
_itotalimages2get = 0;
_itotalimages2get = (int) (0);
mostCurrent._lblprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pbprogress = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._chkgetimages = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllastupdate = new anywheresoftware.b4a.objects.LabelWrapper();
_inewproductscount = 0;
_inewproductscount = (int) (0);
mostCurrent._pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
_bcontinousdownload = false;
_bcontinousdownload = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _images_click() throws Exception{
_updateimages();
return "";
}
/**
 * Receives every reply of _job1 and dispatches on its job name. The finally block releases the job
 * on every path, including the early returns in the news and product cases and any exception.
 */
public static String  _jobdone(com.fentedex.rasbin.httpjob _job) throws Exception{
String _filename = "";
String _fileurl = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _currenttotal = 0;
String _json_data = "";
anywheresoftware.b4a.objects.collections.List _jsonlist = null;
int _i = 0;
com.fentedex.rasbin.cpublic._categorystructure _dcategory = null;
com.fentedex.rasbin.cpublic._newsstructure _dnews = null;
String _msgnewsinfo = "";
com.fentedex.rasbin.cpublic._productstructure _dproduct = null;
boolean _isnew = false;
boolean _imagesok = false;
String _msg = "";
try {
// DownloadImage gives case 0, GetCategories 1, GetNews 2 and GetProducts 3. An unknown name does
// nothing apart from the release.
switch (BA.switchObjectToInt(_job._jobname,"DownloadImage","GetCategories","GetNews","GetProducts")) {
case 0: {
try {
// The finished download belongs to the queue head, because both _updateimages and the code below
// always request the entry at index 0.
_filename = BA.ObjectToString(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_fileurl = BA.ObjectToString(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
if (_job._success) { 
// the map key is the file name the image is stored under
try {
// The image is written only when the name resolves to a path inside the internal directory; any
// other name is skipped but still removed from the queue.
if (_isinsidedir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing file with that name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 };
 } 
catch (Exception e11) {
			processBA.setLastException(e11);
// Closes the stream if the copy failed after the file was opened, so no handle stays open.
if (_out != null && _out.IsInitialized()) { 
_out.Close();};};
// The entry is removed on success and failure alike, so a failed image does not block the rest of
// the queue.
mostCurrent._mpimagesurl.Remove((Object)(_filename));
 }else {
mostCurrent._mpimagesurl.Remove((Object)(_filename));
 };
if (mostCurrent._mpimagesurl.getSize()>0) { 
_currenttotal = 0;
// Shows how many are done: with 10 in the pass and 7 left, the text reads 3/10. A result of 0 is
// shown as 1.
_currenttotal = (int) (_itotalimages2get-mostCurrent._mpimagesurl.getSize());
if (_currenttotal==0) { 
_currenttotal = (int) (1);};
mostCurrent._lblprogress.setText((Object)(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u064a\u0631"+"\n"+BA.NumberToString(_currenttotal)+"/"+BA.NumberToString(_itotalimages2get))));
anywheresoftware.b4a.keywords.Common.DoEvents();
// download the next queued image
_filename = BA.ObjectToString(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_fileurl = BA.ObjectToString(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
mostCurrent._job1._initialize(processBA,"DownloadImage",update.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_fileurl);
 }else {
// Queue empty: the buttons are enabled again, the progress display is reset and the finish is
// announced.
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btngetnews.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblprogress.setText((Object)(""));
mostCurrent._pbprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u062f\u0631\u064a\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u064a\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
// CallSubDelayed queues _vacum to run after this event finishes instead of calling it here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,update.getObject(),"Vacum");
 };
 } 
catch (Exception e36) {
			processBA.setLastException(e36);};
 break; }
case 1: {
if (_job._success) { 
try {
_json_data = _job._getstring();
mostCurrent._json.Initialize(_json_data);
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_jsonlist.Initialize();
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a JSON array; each element is handed to cpublic as text and turned into a
// category structure.
_jsonlist = mostCurrent._json.NextArray();
{
final int step45 = 1;
final int limit45 = (int) (_jsonlist.getSize()-1);
for (_i = (int) (0); (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45))  ) {
_dcategory = new com.fentedex.rasbin.cpublic._categorystructure();
_dcategory.Initialize();
_dcategory = mostCurrent._cpublic._data2categorystructure(mostCurrent.activityBA,BA.ObjectToString(_jsonlist.Get(_i)));
// Entries whose trimmed title has at most one character are skipped and neither inserted nor
// queued.
if (_dcategory.cat_title.trim().length()>1) { 
// The id string goes through parseDouble and is cut to an int, so "12" and "12.0" both become 12.
// A non-numeric id throws out of the loop into the catch below. That skips the remaining entries
// and the product request; the catch hides the dialog and enables the button again.
if (mostCurrent._cpublic._iscategoryexists(mostCurrent.activityBA,(int)(Double.parseDouble(_dcategory.cat_cid)))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._insertcategory(mostCurrent.activityBA,_dcategory);
if (mostCurrent._chkgetimages.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// A new category is stored and, if the checkbox is ticked, its image is queued with the relative
// path as key and the base URL plus that path as value.
mostCurrent._mpimagesurl.Put((Object)(_dcategory.cat_imgurl),(Object)(_simagebaseurl+_dcategory.cat_imgurl));
 };
 }else {
// known category: queue its image only when the file is missing
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dcategory.cat_imgurl)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkgetimages.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpimagesurl.Put((Object)(_dcategory.cat_imgurl),(Object)(_simagebaseurl+_dcategory.cat_imgurl));
 };
 };
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// The category step ends by requesting products. The category button stays disabled, because the
// chain continues.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_updateproducts();
 } 
catch (Exception e64) {
			processBA.setLastException(e64);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// On a parse or store failure the chain stops here and the button is enabled again.
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 2: {
// The dialog is hidden and the button enabled first, so that both happen on failure as well as on
// success.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btngetnews.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_job._success) { 
try {
_json_data = _job._getstring();
mostCurrent._json.Initialize(_json_data);
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_jsonlist.Initialize();
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_jsonlist = mostCurrent._json.NextArray();
_i = 0;
_isnew = anywheresoftware.b4a.keywords.Common.False;
{
final int step84 = 1;
final int limit84 = (int) (_jsonlist.getSize()-1);
for (_i = (int) (0); (step84 > 0 && _i <= limit84) || (step84 < 0 && _i >= limit84); _i = ((int)(0 + _i + step84))  ) {
_dnews = new com.fentedex.rasbin.cpublic._newsstructure();
_dnews.Initialize();
_dnews = mostCurrent._cpublic._data2newsstructure(mostCurrent.activityBA,BA.ObjectToString(_jsonlist.Get(_i)));
// The id is converted as in the category case; only stories not yet stored are inserted and
// counted as new.
if (mostCurrent._cpublic._isnewsexists(mostCurrent.activityBA,(int)(Double.parseDouble(_dnews.story_id)))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._insertnews(mostCurrent.activityBA,_dnews);
_isnew = anywheresoftware.b4a.keywords.Common.True;
_msgnewsinfo = "";
// Publish time is taken as seconds and multiplied by 1000 to get the milliseconds that DateTime
// expects, then assembled as year-month-day.
_msgnewsinfo = _msgnewsinfo+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear((long) (Double.parseDouble(_dnews.story_publish)*1000.0)))+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth((long) (Double.parseDouble(_dnews.story_publish)*1000.0)))+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth((long) (Double.parseDouble(_dnews.story_publish)*1000.0)));
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// When nothing new arrived, a toast says so and the sub returns early; the finally block still
// releases the job.
if (_isnew==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btngetnews.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u062e\u0628\u0631 \u064a\u0627 \u0645\u0642\u0627\u0644\u0647 \u062c\u062f\u064a\u062f\u06cc \u0628\u0631\u0627\u06cc \u062f\u0631\u064a\u0627\u0641\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 } 
catch (Exception e97) {
			processBA.setLastException(e97);};
 };
 break; }
case 3: {
if (_job._success) { 
try {
_json_data = _job._getstring();
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_jsonlist.Initialize();
// a parse failure leaves the list empty
try {
mostCurrent._json.Initialize(_json_data);
_jsonlist = mostCurrent._json.NextArray();
 } 
catch (Exception e105) {
			processBA.setLastException(e105);};
// An empty page means the local data is current: the button is enabled again, the count is set to
// 0 and the sub returns without starting the image pass.
if (_jsonlist.getSize()==0) { 
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_inewproductscount = (int) (0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0627\u0646\u0643 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0634\u0645\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_imagesok = false;
_imagesok = anywheresoftware.b4a.keywords.Common.False;
_inewproductscount = _jsonlist.getSize();
_i = 0;
_msg = "";
_msg = "";
{
final int step133 = 1;
final int limit133 = (int) (_jsonlist.getSize()-1);
for (_i = (int) (0); (step133 > 0 && _i <= limit133) || (step133 < 0 && _i >= limit133); _i = ((int)(0 + _i + step133))  ) {
_dproduct = new com.fentedex.rasbin.cpublic._productstructure();
_dproduct.Initialize();
_dproduct = mostCurrent._cpublic._data2productstructure(mostCurrent.activityBA,BA.ObjectToString(_jsonlist.Get(_i)));
_msg = "";
// A product is stored only when its id is not yet known and its trimmed title is not "0".
if (mostCurrent._cpublic._isproductexists(mostCurrent.activityBA,(int)(Double.parseDouble(_dproduct.product_id)))==anywheresoftware.b4a.keywords.Common.False && _dproduct.product_title.trim().equals("0")==anywheresoftware.b4a.keywords.Common.False) { 
_imagesok = anywheresoftware.b4a.keywords.Common.True;
try {
// insertproduct returns a message; when it is not empty it is shown as a toast after this product.
_msg = mostCurrent._cpublic._insertproduct(mostCurrent.activityBA,_dproduct);
if (mostCurrent._chkgetimages.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mpimagesurl.Put((Object)(_dproduct.product_image_url),(Object)(_simagebaseurl+_dproduct.product_image_url));
 };
_imagesok = anywheresoftware.b4a.keywords.Common.True;
 } 
catch (Exception e123) {
			// A failed insert is recorded and the loop continues with the next product.
			processBA.setLastException(e123);};
 };
if ((_msg).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_msg,anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// True when at least one product in the page was new, which selects the success toast with the
// page length.
if (_imagesok==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u0627\u0637\u0644\u0627\u0639\u0627\u062a "+BA.NumberToString(_inewproductscount)+" \u0645\u062d\u0635\u0648\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u062b\u0628\u062a \u06af\u0631\u062f\u064a\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0627\u0646\u0643 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0634\u0645\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
// a full page means more products may be waiting on the server
if (_inewproductscount==_iproductlimit) { 
if (_bcontinousdownload==anywheresoftware.b4a.keywords.Common.True) { 
// In continuous mode the database is compacted later through CallSubDelayed, and the next page is
// requested now. Its start comes from the last stored product id, so the same page is not
// requested again.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,update.getObject(),"Vacum");
_updateproducts();
 }else {
_updateimages();
 };
 }else {
_updateimages();
 };
 } 
catch (Exception e155) {
			processBA.setLastException(e155);
// Any failure while handling products ends the chain with the dialog hidden and the category
// button enabled.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } 
catch (Exception e160) {
			processBA.setLastException(e160);
		} finally {
		_job._release();
		};
return "";
}
/**
 * Checks that a name resolves to a location inside a directory. Both paths are made canonical,
 * which resolves "." and ".." parts. For example, "a.jpg" becomes base/a.jpg and passes,
 * "../b.jpg" resolves outside the base and fails, and an empty name resolves to the base itself,
 * which lacks the trailing separator and fails.
 */
private static boolean _isinsidedir(String _dir, String _name) throws java.io.IOException {
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _target = new java.io.File(_base, _name).getCanonicalFile();
return _target.getPath().startsWith(_base.getPath() + java.io.File.separator);
}
public static String  _news_click() throws Exception{
// Each click asks for news type 0 before fetching.
_inewstype = (int) (0);
_getnews();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _products_click() throws Exception{
// Fetches products directly, without the category step.
_updateproducts();
return "";
}
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * Starts the full update chain. The image queue is cleared first, so only images found during this
 * run are downloaded.
 */
public static String  _updatecategory() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._mpimagesurl.Clear();
// The progress dialog cannot be cancelled by the user; it is hidden in _jobdone.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06af\u0631\u0648\u0647 \u0647\u0627",anywheresoftware.b4a.keywords.Common.False);
// Requests categories starting from the last stored category id.
_icategorystart = (int)(Double.parseDouble(mostCurrent._cpublic._getlastcategoryid(mostCurrent.activityBA)));
mostCurrent._job1._initialize(processBA,"GetCategories",update.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download2("http://www.shop.example/modules/oledrion/ajax.php",new String[]{"op","category","start",BA.NumberToString(_icategorystart)});
 };
return "";
}
/**
 * Starts the image pass, or finishes the update when nothing is queued. Each download then returns
 * to the DownloadImage case of _jobdone, which requests the next entry.
 */
public static String  _updateimages() throws Exception{
int _currenttotal = 0;
String _filename = "";
String _fileurl = "";
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
if (mostCurrent._mpimagesurl.getSize()>0) { 
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngetnews.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The pass total is the queue size now. The first progress text is therefore 0 done, shown as 1:
// with 5 queued it reads 1/5.
_itotalimages2get = mostCurrent._mpimagesurl.getSize();
_currenttotal = 0;
_currenttotal = (int) (_itotalimages2get-mostCurrent._mpimagesurl.getSize());
if (_currenttotal==0) { 
_currenttotal = (int) (1);};
mostCurrent._lblprogress.setText((Object)(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u064a\u0631"+"\n"+BA.NumberToString(_currenttotal)+"/"+BA.NumberToString(_itotalimages2get))));
mostCurrent._pbprogress.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_filename = BA.ObjectToString(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_fileurl = BA.ObjectToString(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
mostCurrent._job1._initialize(processBA,"DownloadImage",update.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_fileurl);
 }else {
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btngetnews.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblprogress.setText((Object)(""));
mostCurrent._pbprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,update.getObject(),"Vacum");
 };
 };
return "";
}
/**
 * Requests a single product from the given start. It uses the GetProducts name, so _jobdone treats
 * the reply as a page of one; since 1 is not the page limit of 50, the image pass follows.
 */
public static String  _updateproduct(int _start) throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u062d\u0635\u0648\u0644\u0627\u062a",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._job1._initialize(processBA,"GetProducts",update.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download2("http://www.shop.example/modules/oledrion/ajax.php",new String[]{"op","product","start",BA.NumberToString(_start),"limit",BA.NumberToString((int) (1))});
 };
return "";
}
public static String  _updateproducts() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
// Sets the flag on main before the request is sent.
mostCurrent._main._bupdatedone = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u062d\u0635\u0648\u0644\u0627\u062a",anywheresoftware.b4a.keywords.Common.False);
// Starts from the last stored product id and asks for _iproductlimit products.
_iproductstart = (int)(Double.parseDouble(mostCurrent._cpublic._getlastproductid(mostCurrent.activityBA)));
mostCurrent._job1._initialize(processBA,"GetProducts",update.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download2("http://www.shop.example/modules/oledrion/ajax.php",new String[]{"op","product","start",BA.NumberToString(_iproductstart),"limit",BA.NumberToString(_iproductlimit)});
 };
return "";
}
/**
 * Compacts the database through cpublic and then refreshes the label with the new last update date
 * and product count. It runs after the end of an update and between continuous product pages.
 */
public static String  _vacum() throws Exception{
mostCurrent._cpublic._vacuumsql(mostCurrent.activityBA);
mostCurrent._lbllastupdate.setText((Object)(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062a\u0627\u0631\u064a\u062e \u0622\u062e\u0631\u064a\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc : "+mostCurrent._cpublic._getlastupdatedate(mostCurrent.activityBA)+"\n\u062a\u0639\u062f\u0627\u062f \u0645\u062d\u0635\u0648\u0644\u0627\u062a : "+BA.NumberToString(mostCurrent._cpublic._getproductscount(mostCurrent.activityBA)))));
mostCurrent._lbllastupdate.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
}
