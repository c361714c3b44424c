/*
 * Runs the app's start screen. Android lifecycle callbacks become named events on the static
 * processBA, which reach the underscore-prefixed static handlers, and those handlers reach this
 * instance's views through mostCurrent. The first create copies the database and background images
 * and shows a splash that fades after five seconds; _createui then builds a rotating five-page
 * pager, six menu buttons and a sliding offer panel, while later creates build this at once.
 * Timers start HTTP jobs whose results all return to _jobdone, dispatched by job name.
 * _banimationdone and the offer panel's tag, 0 or 1, keep the slide animations and the back key in
 * step.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity holds per-instance views and wrappers in instance fields and process-wide data in
 * static fields, so statics survive when the platform recreates the activity while the views are
 * rebuilt each time.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; it is null between a pause and the next
	 * resume, and every static handler below reaches views and wrappers through it.
	 */
	public static main mostCurrent;
	/**
	 * Stays false from each onCreate until WaitForLayout sees a measured layout; a true value
	 * makes later polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has been raised; it picks the
	 * branch that builds processBA and is passed to _activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the _process_globals of every listed module run once per
     * process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once from the application context in the first onCreate, so it outlives single
	 * activity instances; events, timers and jobs are all tied to it.
	 */
	public static BA processBA;
	/**
	 * Built in afterFirstLayout for each instance and bound to layout; it is the context passed to
	 * StartActivity, view Initialize calls and cpublic helpers.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Null until addMenuItem first runs; onCreateOptionsMenu reads it and shows no menu while it
     * is still null.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that was paused without finishing, so that the next onCreate can
     * finish it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    /**
     * Opened in _copydb on the internal copy of the database file; the cpublic helpers that take
     * activityBA read products and news from this database.
     */
    public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan = null;
/**
 * When true, and the fourth menu button exists, _activity_resume reloads that button's plain
 * bitmap, which wipes any star drawn on it by the GetProducts result.
 */
public static boolean _bupdatedone = false;
/**
 * Filled in _process_globals; _checkbgimagesupdate downloads the background image list from it.
 */
public static String _simageupdateurl = "";
/**
 * Filled in _process_globals; _offercheck_tick requests the two offers from it.
 */
public static String _soffercheckurl = "";
public static String _spriceurl = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmprasbinlogo = null;
public static String _googletrackid = "";
public static String _sfontname = "";
public static String _sefontname = "";
/**
 * Loaded in _activity_create from the font asset named by _sfontname; the site link uses it while
 * showing its slogan text.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _bfont = null;
/**
 * Loaded from the asset named by _sefontname; the site link uses it while showing the site
 * address.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _efont = null;
public static int _ifontsize1 = 0;
public anywheresoftware.b4a.objects.AnalyticsTracker _tracker = null;
public static anywheresoftware.b4a.objects.Timer _tanimationtimer = null;
/**
 * Flipped by _setasphone_click on each call.
 */
public static boolean _bisphone = false;
/**
 * Offers keyed by product ID, filled by the GetOffer result. _fillofferpanel acts only when it
 * holds exactly two entries and reads them by position 0 and 1; if both offers carry the same ID,
 * the second Put replaces the first and the size stays at one.
 */
public anywheresoftware.b4a.objects.collections.Map _mpoffer = null;
/**
 * Fires every 12 s once _createui enables it and moves the pager to the next page; it is turned
 * off while the offer panel is open and in _activity_pause.
 */
public static anywheresoftware.b4a.objects.Timer _tbgrotator = null;
/**
 * Enabled by _createui only when the device is online; its tick disables it, so it fires once, 10
 * s later.
 */
public static anywheresoftware.b4a.objects.Timer _tmbgimagedownloader = null;
/**
 * Download queue of background image name to link. Its entry at index 0 is always the image being
 * fetched, since each download starts from index 0 and that entry is removed only when its result
 * arrives.
 */
public anywheresoftware.b4a.objects.collections.Map _mpimagesurl = null;
/**
 * One-shot 5 s timer enabled with the splash layout; its tick starts the splash fade.
 */
public static anywheresoftware.b4a.objects.Timer _tsplash = null;
/**
 * Image name to byte size of each local background file, recorded by _copybgimages.
 */
public anywheresoftware.b4a.objects.collections.Map _mpbgimages = null;
public static anywheresoftware.b4a.objects.ParseObjectWrapper.ParseWrapper _parse = null;
/**
 * One-shot 7 s timer enabled by _createui; its tick disables it and requests the offers.
 */
public static anywheresoftware.b4a.objects.Timer _tmoffer = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpheader = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpfooter = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpbg = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpseperator1dark = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpseperator2dark = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpseperator1light = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpseperator2light = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplashimage = null;
/**
 * Holds the five background page panels in order; _pager shows them, and _bgrotator_tick relies on
 * their indices 0 to 4.
 */
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
/**
 * The five page panels take their backgrounds from internal files imgback_1.png to imgback_5.png,
 * replaced in place when a newer image is downloaded.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage5 = null;
/**
 * Prefix to which _showofferpage_click appends a product ID taken from a panel tag to form the
 * product page address.
 */
public static String _sproductbaseurl = "";
/**
 * Its tag records which text it shows: 0 for the site address in _efont, 1 for the slogan in
 * _bfont; _flashstop_animationend flips it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * True while no offer panel slide is running. Each slide start sets it false and each slide end
 * handler sets it true, so clicks on the handle and the back key ignore requests during a slide
 * instead of stacking animations.
 */
public static boolean _banimationdone = false;
public static boolean _bnewsavailable = false;
/**
 * Shared by the GetBGImages, DownloadImage and GetProducts requests; _initialize is called again
 * before each use, with main as the module that receives JobDone.
 */
public com.fentedex.rasbin.httpjob _job1 = null;
/**
 * Shared by the GetOffer and GetNews requests, reinitialized before each use like _job1.
 */
public com.fentedex.rasbin.httpjob _job0 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnproducts = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnnews = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnarticles = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnupdate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnabout = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncontact = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu6 = null;
/**
 * The site link animations; the FlashStart and FlashStop end handlers start _animation2 and
 * _animation1 on _lnksitelink.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbottle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
/**
 * Side panel holding the offer handle and the two offer halves; tag 0 means it rests at 80% of the
 * width with only the handle showing, tag 1 means it is open at 30%.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnloffer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgoffer = null;
/**
 * Upper and lower halves of the offer card; each tag holds the product ID of the offer it shows,
 * or an empty string before _fillofferpanel has run.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlofferupper = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlofferlower = null;
/**
 * References to the app's other modules; StartActivity receives their getObject() results, and
 * some of their static flags are set here right before the start.
 */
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
public com.fentedex.rasbin.cat _cat = null;
public com.fentedex.rasbin.notification _notification = null;

	/**
	 * Runs for every new instance. The first run in the process creates processBA; later runs
	 * finish a stale paused instance. Each run then installs a bare BALayout and defers the rest
	 * of the setup to WaitForLayout, because percentage-based positions need the measured size of
	 * the screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// Uses the application context, not this activity, because processBA is static and
			// kept for the whole process.
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.main");
			// Indexes the handler methods of this class so that events raised by name can reach
			// them.
			processBA.loadHtSubs(this.getClass());
	        // Stores the display density once for the whole process; dip-to-pixel conversions in
	        // the handlers depend on it.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			// The weak reference may already be cleared; a null result or this very instance means
			// there is nothing to finish.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The platform requires this request before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Published before layout so that WaitForLayout and afterFirstLayout can check that this
        // instance is still the current one.
        mostCurrent = this;
        // Drops the old instance's activityBA reference until afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The first poll runs 5 ms later on the main handler, after setContentView has had a
		// chance to lay out the view.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	// Polls until the layout has a size, then finishes the activity setup.
	private static class WaitForLayout implements Runnable {
		/**
		 * Stops if setup already ran or no instance is current, for example when the activity was
		 * paused before its layout was measured.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet; the poll repeats every 5 ms until
			// it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured pixel size before any handler adds views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes setup in a fixed order: the activity context must exist before the wrappers,
	 * process globals before instance globals, and both before activity_create; then
	 * activity_resume is raised once, because onResume skips posting a resume while activityBA is
	 * still null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was being measured; only the
        // current one continues.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.main");
        
        // Published as a weak reference so the process-wide BA does not keep this activity alive
        // after it is gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views added for this instance get ids counted from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs each module's _process_globals only on the first call in the process; later
        // instances skip it and keep the static values.
        initializeProcessGlobals();		
        // Raises the globals event, so _globals creates new wrappers for this instance before
        // activity_create uses them.
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Reaches _activity_create with isFirst as its first-time flag.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have paused or replaced this instance, for example by finishing
		// it after a database error; the resume is then skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or newer, so the
        // menu is rebuilt with any items added during create without requiring that API at build
        // time.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items as they are added; they are turned into platform menu entries in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}	
	/**
	 * Returns false when no item was added, so no options menu is shown; otherwise adds each item
	 * in insertion order with its icon and click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Placing an item on the action bar also goes through reflection and only runs on API
            // 11 or newer; a reflection failure is printed and the item stays in the menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the library's culture, so a click raises
			// "<name>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    /**
     * Forwards the focus change as the activity_windowfocuschanged event with the new focus state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises the item's click event with the item title as sender and always reports the click
		 * as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returned to StartActivity, CallSubDelayed and httpjob _initialize so that delayed calls and
     * job results are routed back to this class.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Null until the first key event, then caching whether the matching handler exists, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With an activity_keypress handler present, a null or true result consumes the key. A false
	 * result for the back key finishes the activity here and reports it handled; any other false
	 * result, or a missing handler, goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// back key not handled by the sub: close the activity
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDown for key releases, without the back key special case.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
    }	 
	/**
	 * Keeps the newest intent, so a later getIntent() returns it instead of the one that started
	 * the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}	
    /**
     * Skips everything while _activity is null, which holds when the pause came before
     * afterFirstLayout finished. Otherwise message boxes are dismissed, activity_pause gets the
     * finishing state as UserClosed, and mostCurrent is cleared so queued resume messages and
     * WaitForLayout polls stop.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	/**
	 * Clears the weak reference, so a later onCreate does not try to finish this destroyed
	 * instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	/**
	 * Marks this instance current again. The resume event is posted only when activityBA exists;
	 * before the first layout, afterFirstLayout raises the first resume itself.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
    /**
     * Weakly holds the instance that posted it, so a queued message neither keeps a finished
     * activity alive nor resumes one that is no longer current.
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
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * Hands every activity result to processBA, which dispatches it to whatever waits for that
	 * request code.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
	     final android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which reaches _globals and rebuilds per-instance state for each
	 * new activity.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	/**
	 * Calls _process_globals of this class and of the listed modules once per process, in a fixed
	 * order; a checked exception from any of them is rethrown unchecked, which fails the activity
	 * creation.
	 */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
				httputils2service._process_globals();
				about._process_globals();
				contact._process_globals();
				articles._process_globals();
				update._process_globals();
				search._process_globals();
				searchresult._process_globals();
				productinfo._process_globals();
				categories._process_globals();
				cpublic._process_globals();
				gallery._process_globals();
				articlegroupselector._process_globals();
				cat._process_globals();
				notification._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	 /**
	  * True when at least one of the listed activity classes has a current instance; each
	  * mostCurrent is null while its activity is paused.
	  */
	 public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (contact.mostCurrent != null);
vis = vis | (articles.mostCurrent != null);
vis = vis | (update.mostCurrent != null);
vis = vis | (search.mostCurrent != null);
vis = vis | (searchresult.mostCurrent != null);
vis = vis | (productinfo.mostCurrent != null);
vis = vis | (categories.mostCurrent != null);
vis = vis | (gallery.mostCurrent != null);
vis = vis | (articlegroupselector.mostCurrent != null);
vis = vis | (cat.mostCurrent != null);
vis = vis | (notification.mostCurrent != null);
		return vis;}

/**
 * Opens the about screen with the zoom transition; the same transition is set after each
 * StartActivity below that uses it.
 */
public static String _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._about.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
/**
 * Runs on every create. The database copy comes first because other modules read it; then maps are
 * reset, fonts and timers are set up, and header, footer, background and separator bitmaps are
 * decoded with subsampling to the screen size. The first time it shows the splash and the
 * interface is built when the fade ends; later it builds the interface directly.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_copydb();
// Screen size in pixels, used below as the sampling target for every full-screen bitmap.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._mpoffer.Initialize();
mostCurrent._mpimagesurl.Initialize();
_bfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_sfontname)));
_efont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_sefontname)));
_ifontsize1 = (int) (16);
// Timers only get their event prefix and interval here, in milliseconds; each stays off until
// enabled, and its tick reaches the handler named after its prefix, such as _tsplash_tick.
_tsplash.Initialize(processBA,"tSplash",(long) (5000));
_tbgrotator.Initialize(processBA,"BGRotator",(long) (12000));
_tmoffer.Initialize(processBA,"OfferCheck",(long) (7000));
_tmbgimagedownloader.Initialize(processBA,"BGImageDownloader",(long) (10000));
mostCurrent._mpbgimages.Initialize();
_bmprasbinlogo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rasbinlogo.png");
_bmpheader.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header1.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_bmpfooter.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footer1.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_bmpbg.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_bmpseperator1dark.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_bmpseperator2dark.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_bmpseperator1light.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_bmpseperator2light.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
if (_firsttime) { 
// Parse setup runs once per process: logging level, open tracking, and push notifications handed
// to the notification module.
_parse.SetLoggingLevel(2);
_parse.TrackOpening();
_parse.EnableNotifications(main.processBA,notification.getObject());
// Must run before the interface is built, because _createui loads the page backgrounds from these
// internal files.
_copybgimages();
// The splash layout's image is what _tsplash_tick fades and _splashanimation_animationend removes
// as view index 0.
mostCurrent._activity.LoadLayout("Splash",mostCurrent.activityBA);
_tsplash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_createui();
 };
return "";
}
/**
 * Returns true to swallow the back key while the offer panel is open, starting the close slide if
 * none is running; it returns false for any other key, for back with the panel closed, and when an
 * exception occurs, so onKeyDown can finish the activity on back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
anywheresoftware.b4a.objects.AnimationWrapper _aniclose = null;
try {
// only the back key is handled
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK)) {
// The switch yields 0 only for the back key; any other key falls to the default case.
case 0: {
// tag 1 marks the offer panel as open
if (mostCurrent._pnloffer.getTag().equals((Object)(1))) { 
// With a slide already running, the key is still swallowed but no second animation starts.
if (_banimationdone) { 
_aniclose = new anywheresoftware.b4a.objects.AnimationWrapper();
// Moves the panel right by half the screen width. On a 1080 px wide screen it slides 540 px, from
// its open left edge at 324 px to 864 px, the closed position that AnimationClose_AnimationEnd
// then fixes with SetLayout.
_aniclose.InitializeTranslate(mostCurrent.activityBA,"AnimationClose",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(float) (0));
_aniclose.setDuration((long) (500));
_aniclose.Start((android.view.View)(mostCurrent._pnloffer.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
default: {
_handled = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
return _handled;
}
/**
 * Each step has its own try, so a failing step does not skip the others. With two offers loaded,
 * the panel is put back in its closed state; afterwards the image downloader and rotator are
 * turned off, the HTTP service is stopped and the site link is reset to the address text.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
mostCurrent._tracker.Stop(mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
if (mostCurrent._mpoffer.getSize()==2) { 
 try { 
_tbgrotator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Closed state: left at 80% of the width and 70% wide, so only the 20% handle strip stays on
// screen; tag 0 and a true flag mark it closed with no slide running.
mostCurrent._pnloffer.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnloffer.setTag((Object)(0));
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
// The loop body runs once: a single DoEvents call to process pending UI messages.
while (true) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 if (true) break;
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
 };
try { 
_tmbgimagedownloader.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
try { 
_tbgrotator.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
try { 
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._httputils2service.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
try { 
// Tag 0 pairs with the address text and _efont, so the next FlashStop toggle switches to the
// slogan.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(_efont.getObject()));
mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.shop.example"));
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
return "";
}
/**
 * The tracker restarts on every resume. The rotator restarts only once _pager has been
 * initialized, which happens in _createui, so it stays off during the splash; then the fourth menu
 * button and the offer panel are refreshed.
 */
public static String  _activity_resume() throws Exception{
try { 
mostCurrent._tracker.Start(mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
try { 
if (mostCurrent._pager.IsInitialized()) { 
_tbgrotator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
// Reloading the asset bitmap replaces any star that the GetProducts result drew onto this button.
if (_bupdatedone && mostCurrent._btnmenu4.IsInitialized()) { 
mostCurrent._btnmenu4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu4.png").getObject()));
 };
// _fillofferpanel itself does nothing unless exactly two offers are loaded.
if (mostCurrent._mpoffer.IsInitialized()) { 
_fillofferpanel();
 };
return "";
}
/**
 * A translate animation does not move the view for good, so the end handler sets the closed layout
 * itself: left at 80% of the width leaves the handle strip visible. The rotator restarts and the
 * offer halves are rebuilt.
 */
public static String  _animationclose_animationend() throws Exception{
_tbgrotator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnloffer.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnloffer.setTag((Object)(0));
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
while (true) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 if (true) break;
 }
_fillofferpanel();
return "";
}
/**
 * Open layout: left at 30% and 70% wide, so the panel reaches the right edge. The rotator stops
 * while the panel covers the pager, and tag 1 lets the back key close it.
 */
public static String  _animationopen_animationend() throws Exception{
_tbgrotator.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnloffer.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnloffer.setTag((Object)(1));
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
while (true) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 if (true) break;
 }
return "";
}
/**
 * End of the first slide from off screen; the panel rests in the closed position with the handle
 * showing.
 */
public static String  _animationshow_animationend() throws Exception{
mostCurrent._pnloffer.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnloffer.setTag((Object)(0));
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
while (true) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 if (true) break;
 }
return "";
}
public static String  _animationtimer_tick() throws Exception{
return "";
}
/**
 * One-shot: the timer turns itself off, so the image list is requested once per _createui.
 */
public static String  _bgimagedownloader_tick() throws Exception{
_tmbgimagedownloader.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_checkbgimagesupdate();
return "";
}
/**
 * Cycles the pages 0, 1, 2, 3, 4 and back to 0 with a smooth scroll; any other page index leaves
 * the pager where it is.
 */
public static String  _bgrotator_tick() throws Exception{
switch (mostCurrent._pager.getCurrentPage()) {
case 0: {
mostCurrent._pager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._pager.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._pager.GotoPage((int) (3),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._pager.GotoPage((int) (4),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._pager.GotoPage((int) (0),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
public static String  _bottlestart_animationend() throws Exception{
return "";
}
public static String  _cat_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._cat.getObject()));
return "";
}
/**
 * Tablets open cat, phones open categories; the sort flag is set to false before the start, so the
 * new screen finds it already set.
 */
public static String  _category_click() throws Exception{
if (mostCurrent._cpublic._istablet(mostCurrent.activityBA)) { 
mostCurrent._cat._bsortbypcount /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._cat.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 }else {
mostCurrent._categories._bsortbypcount /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._categories.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 };
return "";
}
/**
 * Same routing as _category_click, but with the sort flag set to true.
 */
public static String  _category_longclick() throws Exception{
if (mostCurrent._cpublic._istablet(mostCurrent.activityBA)) { 
mostCurrent._cat._bsortbypcount /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._cat.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 }else {
mostCurrent._categories._bsortbypcount /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._categories.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 };
return "";
}
/**
 * Does nothing offline. Otherwise it requests the image list; the answer arrives in _jobdone as
 * GetBGImages.
 */
public static String  _checkbgimagesupdate() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
mostCurrent._job1._initialize(processBA,"GetBGImages",main.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_simageupdateurl);
 };
return "";
}
/**
 * The last stored product ID comes back as text and is parsed as a number, so "1234" becomes 1234
 * and is sent as the start position with a limit of 50; text that is not numeric throws out of
 * this method. The result arrives in _jobdone as GetProducts.
 */
public static String  _checkproductupdate() throws Exception{
int _fakestart = 0;
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_fakestart = (int) (Double.parseDouble(mostCurrent._cpublic._getlastproductid(mostCurrent.activityBA)));
mostCurrent._job1._initialize(processBA,"GetProducts",main.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download2("http://www.shop.example/modules/oledrion/ajax.php",new String[]{"op","product","start",BA.NumberToString(_fakestart),"limit",BA.NumberToString(50)});
 };
return "";
}
public static String  _contact_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._contact.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
/**
 * Copies the internal database file to the root of external storage; _restoredb_click copies it
 * back.
 */
public static String  _copy_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbrasbin.jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"dbrasbin.jpg");
return "";
}
/**
 * Each of the five background images is copied from assets only when no internal file of that name
 * exists, so downloaded replacements are never overwritten; then the current size of each internal
 * file is recorded in _mpbgimages.
 */
public static String  _copybgimages() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_1.png")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgback_1.png",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_1.png");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_2.png")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgback_2.png",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_2.png");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_3.png")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgback_3.png",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_3.png");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_4.png")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgback_4.png",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_4.png");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_5.png")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgback_5.png",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_5.png");
 };
mostCurrent._mpbgimages.Put((Object)("imgback_1.png"),(Object)(anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_1.png")));
mostCurrent._mpbgimages.Put((Object)("imgback_2.png"),(Object)(anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_2.png")));
mostCurrent._mpbgimages.Put((Object)("imgback_3.png"),(Object)(anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_3.png")));
mostCurrent._mpbgimages.Put((Object)("imgback_4.png"),(Object)(anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_4.png")));
mostCurrent._mpbgimages.Put((Object)("imgback_5.png"),(Object)(anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_5.png")));
return "";
}
/**
 * The asset database is copied only when no internal copy exists, so local changes survive
 * restarts. A failed copy or a failure while opening shows a message box and finishes the
 * activity; the database is opened whenever the internal file is present.
 */
public static String  _copydb() throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbrasbin.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
 try { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dbrasbin.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbrasbin.jpg");
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0643\u067e\u06cc \u0643\u0631\u062f\u0646 \u062f\u064a\u062a\u0627\u0628\u064a\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }
;
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbrasbin.jpg")) { 
// The false flag asks SQL not to create the file, so only an existing database is opened.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbrasbin.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds a three-by-two grid of image buttons. Each is 25% of the width wide and 12.5% of the
 * width tall, and the columns start at 7.5%, 37.5% and 67.5%, leaving 7.5% on each side; the first
 * row is at 70% of the height and the second 2.5% of the height below it. All share the
 * UserMenu_User event, and the tags 1 to 6 pick the action.
 */
public static String  _createmenubuttons() throws Exception{
mostCurrent._btnmenu1.Initialize(mostCurrent.activityBA,"UserMenu_User");
mostCurrent._btnmenu1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnmenu1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu1.png").getObject()));
mostCurrent._btnmenu1.setTag((Object)(1));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
mostCurrent._btnmenu2.Initialize(mostCurrent.activityBA,"UserMenu_User");
mostCurrent._btnmenu2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnmenu2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu2.png").getObject()));
mostCurrent._btnmenu2.setTag((Object)(2));
// Each later button is positioned from the left, width and top of one already added, so the
// buttons must be added in this order.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu2.getObject()),(int) (mostCurrent._btnmenu1.getLeft()+mostCurrent._btnmenu1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
mostCurrent._btnmenu3.Initialize(mostCurrent.activityBA,"UserMenu_User");
mostCurrent._btnmenu3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnmenu3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu3.png").getObject()));
mostCurrent._btnmenu3.setTag((Object)(3));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu3.getObject()),(int) (mostCurrent._btnmenu2.getLeft()+mostCurrent._btnmenu2.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
mostCurrent._btnmenu4.Initialize(mostCurrent.activityBA,"UserMenu_User");
mostCurrent._btnmenu4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnmenu4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu4.png").getObject()));
mostCurrent._btnmenu4.setTag((Object)(4));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),(int) (mostCurrent._btnmenu1.getTop()+mostCurrent._btnmenu1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
mostCurrent._btnmenu5.Initialize(mostCurrent.activityBA,"UserMenu_User");
mostCurrent._btnmenu5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnmenu5.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu5.png").getObject()));
mostCurrent._btnmenu5.setTag((Object)(5));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu5.getObject()),(int) (mostCurrent._btnmenu1.getLeft()+mostCurrent._btnmenu1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._btnmenu4.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
mostCurrent._btnmenu6.Initialize(mostCurrent.activityBA,"UserMenu_User");
mostCurrent._btnmenu6.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnmenu6.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnmenu6.png").getObject()));
mostCurrent._btnmenu6.setTag((Object)(6));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu6.getObject()),(int) (mostCurrent._btnmenu2.getLeft()+mostCurrent._btnmenu2.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._btnmenu4.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
return "";
}
/**
 * Builds the side panel once: a tappable handle image at its left and a white card holding the
 * framed upper and lower offer halves, split by a 1 dip separator. The panel is 70% of the width
 * by the full height and is placed just past the right edge, so it starts hidden until
 * _showofferpanel slides it in.
 */
public static String  _createofferpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
anywheresoftware.b4a.objects.PanelWrapper _pnll = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlt = null;
anywheresoftware.b4a.objects.PanelWrapper _pnls = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgbackground = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmsep = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgseperator = null;
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmain.Initialize(mostCurrent.activityBA,"");
_pnlmain.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_pnll = new anywheresoftware.b4a.objects.PanelWrapper();
_pnll.Initialize(mostCurrent.activityBA,"");
_pnll.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (145),(int) (9),(int) (59)));
_pnlt = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlt.Initialize(mostCurrent.activityBA,"");
_pnlt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (145),(int) (9),(int) (59)));
_pnls = new anywheresoftware.b4a.objects.PanelWrapper();
_pnls.Initialize(mostCurrent.activityBA,"");
_pnls.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (145),(int) (9),(int) (59)));
_imgbackground = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbackground.Initialize(mostCurrent.activityBA,"");
_imgbackground.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgbackground.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"offerframe.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
// Both halves raise ShowOfferPage; their tags stay empty until _fillofferpanel stores product IDs,
// so a tap before that does nothing.
mostCurrent._pnlofferupper.Initialize(mostCurrent.activityBA,"ShowOfferPage");
mostCurrent._pnlofferupper.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlofferupper.setTag((Object)(""));
mostCurrent._pnlofferlower.Initialize(mostCurrent.activityBA,"ShowOfferPage");
mostCurrent._pnlofferlower.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlofferlower.setTag((Object)(""));
mostCurrent._pnloffer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnloffer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._imgoffer.Initialize(mostCurrent.activityBA,"OpenOffer");
mostCurrent._imgoffer.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgoffer.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgoffer.png").getObject()));
// The handle is 20% of the width wide and 40% of the width tall, centred vertically: on a 1080 by
// 1920 screen its top is (1920 - 432) / 2 = 744 px.
mostCurrent._pnloffer.AddView((android.view.View)(mostCurrent._imgoffer.getObject()),(int) (0),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._pnloffer.AddView((android.view.View)(_pnlmain.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
// The card's size was fixed by the AddView call just above, so the frame image and the halves can
// take it from getWidth and getHeight.
_pnlmain.AddView((android.view.View)(_imgbackground.getObject()),(int) (0),(int) (0),_pnlmain.getWidth(),_pnlmain.getHeight());
_pnlmain.AddView((android.view.View)(mostCurrent._pnlofferupper.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (_pnlmain.getHeight()/(double)2));
_pnlmain.AddView((android.view.View)(mostCurrent._pnlofferlower.getObject()),(int) (0),(int) (_pnlmain.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (_pnlmain.getHeight()/(double)2));
_bmsep = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmsep.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsep.png");
_imgseperator = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator.Initialize(mostCurrent.activityBA,"");
_imgseperator.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator.setBitmap((android.graphics.Bitmap)(_bmsep.getObject()));
_pnlmain.AddView((android.view.View)(_imgseperator.getObject()),(int) (0),(int) (_pnlmain.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// the panel starts off screen on the right
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnloffer.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Keeps the panel above the pager, header and menu buttons added before it.
mostCurrent._pnloffer.BringToFront();
// Tag 0 is the closed state that _activity_keypress checks.
mostCurrent._pnloffer.setTag((Object)(0));
return "";
}
/**
 * Builds the main interface after the splash, or at once on later creates, then starts the
 * background work: the rotator always, the image downloader only when online, and the offer check.
 * The product check is queued with CallSubDelayed, so it runs after the current event has
 * returned.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgarial = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_imgarial = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarial.Initialize(mostCurrent.activityBA,"");
_imgarial.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage5.Initialize(mostCurrent.activityBA,"");
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Backgrounds come from the internal copies written by _copybgimages or by an image download, not
// from assets.
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage1.setBackground(_bd.getObject());
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage2.setBackground(_bd.getObject());
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage3.setBackground(_bd.getObject());
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage4.setBackground(_bd.getObject());
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage5.setBackground(_bd.getObject());
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage3.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage4.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage5.getObject()),"");
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
mostCurrent._pager.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The pager starts at 8% of the height and takes 84.1% of it, leaving room for the header and
// footer that cpublic adds.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (84.1),mostCurrent.activityBA));
mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
mostCurrent._cpublic._createfootermain(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
_createmenubuttons();
_tbgrotator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
_tmbgimagedownloader.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Must run before the offer timer fires, since the GetOffer result slides and fills this panel.
_createofferpanel();
_tmoffer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"CheckProductUpdate");
return "";
}
/**
 * Rebuilds both offer halves from scratch, and only when exactly two offers are stored. For each
 * half it adds name and company labels, the product image, and price and duration labels that stay
 * hidden; each half's tag receives the offer's product ID so a tap can open that product.
 */
public static String  _fillofferpanel() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.LabelWrapper _lblupname = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldownname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblupcompany = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldowncompany = null;
anywheresoftware.b4a.objects.LabelWrapper _lblupprice = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldownprice = null;
anywheresoftware.b4a.objects.LabelWrapper _lblupduration = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldownduration = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgdown = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.fentedex.rasbin.cpublic._offerstructure _offerstructurev = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _freespace = 0;
// the upper half shows the first offer, the lower half the second
if (mostCurrent._mpoffer.getSize()==2) { 
// Old views are removed first, because this runs again on each resume and after each close slide.
mostCurrent._pnlofferupper.RemoveAllViews();
mostCurrent._pnlofferupper.Invalidate();
mostCurrent._pnlofferlower.RemoveAllViews();
mostCurrent._pnlofferlower.Invalidate();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lblupname = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldownname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblupcompany = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldowncompany = new anywheresoftware.b4a.objects.LabelWrapper();
_lblupprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldownprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblupduration = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldownduration = new anywheresoftware.b4a.objects.LabelWrapper();
_imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgdown = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgup.Initialize(mostCurrent.activityBA,"");
_imgup.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgdown.Initialize(mostCurrent.activityBA,"");
_imgdown.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_lblupcompany.Initialize(mostCurrent.activityBA,"");
_lblupcompany.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblupcompany.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldowncompany.Initialize(mostCurrent.activityBA,"");
_lbldowncompany.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldowncompany.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblupname.Initialize(mostCurrent.activityBA,"");
_lblupname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblupname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldownname.Initialize(mostCurrent.activityBA,"");
_lbldownname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldownname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblupprice.Initialize(mostCurrent.activityBA,"");
_lblupprice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblupprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblupprice.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbldownprice.Initialize(mostCurrent.activityBA,"");
_lbldownprice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldownprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldownprice.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblupduration.Initialize(mostCurrent.activityBA,"");
_lblupduration.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblupduration.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblupduration.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbldownduration.Initialize(mostCurrent.activityBA,"");
_lbldownduration.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lbldownduration.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldownduration.setVisible(anywheresoftware.b4a.keywords.Common.False);
_offerstructurev = new com.fentedex.rasbin.cpublic._offerstructure();
_offerstructurev.Initialize();
// The first offer in insertion order goes to the upper half.
_offerstructurev = (com.fentedex.rasbin.cpublic._offerstructure)(mostCurrent._mpoffer.GetValueAt((int) (0)));
_lblupname.setText(BA.ObjectToCharSequence(_offerstructurev.Name));
_lblupcompany.setText(BA.ObjectToCharSequence(_offerstructurev.Company));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// look in the bundled images first, then in downloaded ones, else show a placeholder
try { 
// A missing or unreadable bundled image throws, which moves on to the internal copy and then to
// the empty placeholder; the caught exceptions are only recorded.
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_offerstructurev.Image,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_offerstructurev.Image,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png");
 };
 };
_imgup.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pnlofferupper.setTag((Object)(_offerstructurev.ID));
mostCurrent._pnlofferupper.AddView((android.view.View)(_lblupname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlofferupper.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlofferupper.AddView((android.view.View)(_lblupcompany.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblupname.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (mostCurrent._pnlofferupper.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Space left in the half after the measured heights of the name and company text.
_freespace = (int) (mostCurrent._pnlofferupper.getHeight()-(_su.MeasureMultilineTextHeight(_lblupname.getObject(),BA.ObjectToCharSequence(_lblupname.getText()))+_su.MeasureMultilineTextHeight(_lblupcompany.getObject(),BA.ObjectToCharSequence(_lblupcompany.getText()))));
// The image is 40% by 30% of the width, centred across the half and centred in the free space
// below the text. Example: a half 800 px high with text of 60 + 50 px leaves 690 px; a 324 px high
// image then starts at 110 + (690 - 324) / 2 = 293 px.
mostCurrent._pnlofferupper.AddView((android.view.View)(_imgup.getObject()),(int) ((mostCurrent._pnlofferupper.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA))/(double)2),(int) ((_su.MeasureMultilineTextHeight(_lblupname.getObject(),BA.ObjectToCharSequence(_lblupname.getText()))+_su.MeasureMultilineTextHeight(_lblupcompany.getObject(),BA.ObjectToCharSequence(_lblupcompany.getText()))+(_freespace-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._pnlofferupper.AddView((android.view.View)(_lblupprice.getObject()),(int) (0),(int) (_imgup.getTop()+_imgup.getHeight()),mostCurrent._pnlofferupper.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlofferupper.AddView((android.view.View)(_lblupduration.getObject()),(int) (0),(int) (_lblupprice.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),mostCurrent._pnlofferupper.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The ratio cancels the screen density: 40 dip times 400 divided by 1000 dip gives a text size of
// about 16, and the factors 350 and 450 below give about 14 and 18.
_lblupname.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*400)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblupcompany.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*350)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblupprice.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*450)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblupduration.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*350)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
// The second offer goes to the lower half, laid out the same way.
_offerstructurev = (com.fentedex.rasbin.cpublic._offerstructure)(mostCurrent._mpoffer.GetValueAt((int) (1)));
_lbldownname.setText(BA.ObjectToCharSequence(_offerstructurev.Name));
_lbldowncompany.setText(BA.ObjectToCharSequence(_offerstructurev.Company));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
try { 
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_offerstructurev.Image,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_offerstructurev.Image,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png");
 };
 };
_imgdown.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._pnlofferlower.setTag((Object)(_offerstructurev.ID));
mostCurrent._pnlofferlower.AddView((android.view.View)(_lbldownname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlofferlower.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlofferlower.AddView((android.view.View)(_lbldowncompany.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbldownname.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (mostCurrent._pnlofferlower.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_freespace = (int) (mostCurrent._pnlofferlower.getHeight()-(_su.MeasureMultilineTextHeight(_lbldownname.getObject(),BA.ObjectToCharSequence(_lbldownname.getText()))+_su.MeasureMultilineTextHeight(_lbldowncompany.getObject(),BA.ObjectToCharSequence(_lbldowncompany.getText()))));
mostCurrent._pnlofferlower.AddView((android.view.View)(_imgdown.getObject()),(int) ((mostCurrent._pnlofferlower.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA))/(double)2),(int) ((_su.MeasureMultilineTextHeight(_lbldownname.getObject(),BA.ObjectToCharSequence(_lbldownname.getText()))+_su.MeasureMultilineTextHeight(_lbldowncompany.getObject(),BA.ObjectToCharSequence(_lbldowncompany.getText()))+(_freespace-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._pnlofferlower.AddView((android.view.View)(_lbldownprice.getObject()),(int) (0),(int) (_imgdown.getTop()+_imgdown.getHeight()),mostCurrent._pnlofferlower.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlofferlower.AddView((android.view.View)(_lbldownduration.getObject()),(int) (0),(int) (_lbldownprice.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),mostCurrent._pnlofferlower.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbldownname.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*400)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbldowncompany.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*350)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbldownprice.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*450)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbldownduration.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*350)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
return "";
}
/**
 * Chains the site link animations: the end of one starts the other on the same label.
 */
public static String  _flashstart_animationend() throws Exception{
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Each cycle switches the label between the slogan in _bfont and the address in _efont, then
 * starts _animation1 again.
 */
public static String  _flashstop_animationend() throws Exception{
// alternate the link text between the slogan and the site address
if (mostCurrent._lnksitelink.getTag().equals((Object)(0))) { 
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(_bfont.getObject()));
mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646"));
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(_efont.getObject()));
mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.shop.example"));
 };
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * The sender's tag picks the page: tags 1, 2 and 3 each open a social profile page through an
 * ACTION_VIEW intent. Tag 5 matches the fourth option, which has no case, so it does nothing here,
 * like any tag not listed.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgview.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_imgview.getTag(),(int) (1),(int) (2),(int) (3),(int) (5))) {
case 0: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"https://www.facebook.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 break; }
case 1: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"https://www.twitter.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 break; }
case 2: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"https://www.instagram.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 break; }
}
;
return "";
}
/**
 * Reads the pixel height of the bitmap through BitmapLibrary.
 */
public static int  _getbitmapheight(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
com.rootsoft.bitmaplibrary.BitmapLibrary _b = null;
_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
return (int) (_b.getHeight((android.graphics.Bitmap)(_bmp.getObject())));
}
/**
 * Reads the pixel width of the bitmap through BitmapLibrary.
 */
public static int  _getbitmapwidth(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
com.rootsoft.bitmaplibrary.BitmapLibrary _b = null;
_b = new com.rootsoft.bitmaplibrary.BitmapLibrary();
return (int) (_b.getWidth((android.graphics.Bitmap)(_bmp.getObject())));
}
/**
 * Lets pending messages run first so a fresh layout can settle, then calls the view's getHeight
 * through reflection.
 */
public static int  _getheight(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.keywords.Common.DoEvents();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_v.getObject());
return (int) (BA.ObjectToNumber(_r.RunMethod("getHeight")));
}
/**
 * Does nothing offline; otherwise it asks for up to 50 stories from story ID 0, and the answer
 * arrives in _jobdone as GetNews.
 */
public static String  _getnews() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
mostCurrent._job0._initialize(processBA,"GetNews",main.getObject());
mostCurrent._job0._contenttype = "";
mostCurrent._job0._download2("http://www.shop.example/modules/news/ajax.php",new String[]{"op","story","limit","50","storyid",BA.NumberToString(0)});
 };
return "";
}
/**
 * Runs for each new activity instance through the globals event, giving it fresh views, maps,
 * animations and jobs. _banimationdone starts true, since no slide is running yet.
 */
public static String  _globals() throws Exception{
mostCurrent._tracker = new anywheresoftware.b4a.objects.AnalyticsTracker();
_sproductbaseurl = "";
_sproductbaseurl = "http://www.shop.example/modules/oledrion/product.php?product_id=";
_banimationdone = false;
_banimationdone = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mpoffer = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpimagesurl = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpbgimages = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._imgsplashimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._pnlpage1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._job1 = new com.fentedex.rasbin.httpjob();
mostCurrent._job0 = new com.fentedex.rasbin.httpjob();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnproducts = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnnews = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnarticles = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnupdate = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnabout = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btncontact = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnmenu1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnmenu2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnmenu3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnmenu4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnmenu5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnmenu6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bnewsavailable = false;
_bnewsavailable = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._imgbottle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnloffer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgoffer = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlofferupper = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlofferlower = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
// Handles finished HTTP jobs, dispatched by job name.
public static String  _jobdone(com.fentedex.rasbin.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _newslist = null;
anywheresoftware.b4a.objects.collections.List _productlist = null;
boolean _hasnewarticle = false;
boolean _hasnewnews = false;
int _i = 0;
String _data = "";
com.fentedex.rasbin.cpublic._newsstructure _newsstructurev = null;
com.fentedex.rasbin.cpublic._offerstructure _offerstructurev = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
String _man = "";
String _woman = "";
com.fentedex.rasbin.cpublic._productstructure _productstructurev = null;
anywheresoftware.b4a.objects.collections.Map _imagemap = null;
String _data2 = "";
String[] _matchre = null;
String _imagename = "";
String _link = "";
long _imagesize = 0L;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpstar = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
try { 
// The job name picks the case: GetOffer 0, GetBGImages 1, DownloadImage 2, GetNews 3, GetProducts
// 4. Any other name falls through, and the job is still released at the end.
switch (BA.switchObjectToInt(_job._jobname,"GetOffer","GetBGImages","DownloadImage","GetNews","GetProducts")) {
case 0: {
// A failed request releases the job and returns at once, because the return skips the shared
// release at the end.
if (_job._success) { 
_data = _job._getstring();
// An empty body or an empty JSON array means there is no offer to show.
if ((!_data.equalsIgnoreCase("") && !_data.equalsIgnoreCase("[]"))) { 
mostCurrent._json.Initialize(_data);
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2 = mostCurrent._json.NextObject();
// The response is one JSON object with a "man" and a "woman" entry, each parsed into an offer by
// cpublic.
_man = BA.ObjectToString(_map2.Get((Object)("man")));
_woman = BA.ObjectToString(_map2.Get((Object)("woman")));
_offerstructurev = new com.fentedex.rasbin.cpublic._offerstructure();
_offerstructurev.Initialize();
_offerstructurev = mostCurrent._cpublic._data2offerstructure(mostCurrent.activityBA,_man);
try { 
// sex: 1 = man, 2 = woman
_offerstructurev.Sex = (int) (1);
_offerstructurev.Price = 0;
_offerstructurev.ExpireDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_productstructurev = new com.fentedex.rasbin.cpublic._productstructure();
_productstructurev.Initialize();
// The image, and a missing name or company, come from the local product database by the offer's
// ID.
_productstructurev = mostCurrent._cpublic._getproduct(mostCurrent.activityBA,_offerstructurev.ID);
_offerstructurev.Image = _productstructurev.product_image_url;
if (_offerstructurev.Name.equalsIgnoreCase("")) { 
_offerstructurev.Name = _productstructurev.product_title;
 };
if (_offerstructurev.Company.equalsIgnoreCase("")) { 
_offerstructurev.Company = _productstructurev.product_cid;
 };
// Keyed by product ID, so a repeated request with the same offers replaces the entries instead of
// adding new ones.
mostCurrent._mpoffer.Put((Object)(_offerstructurev.ID),(Object)(_offerstructurev));
_offerstructurev = new com.fentedex.rasbin.cpublic._offerstructure();
_offerstructurev.Initialize();
_offerstructurev = mostCurrent._cpublic._data2offerstructure(mostCurrent.activityBA,_woman);
_offerstructurev.Sex = (int) (2);
_offerstructurev.Price = 0;
_offerstructurev.ExpireDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_productstructurev.Initialize();
_productstructurev = mostCurrent._cpublic._getproduct(mostCurrent.activityBA,_offerstructurev.ID);
_offerstructurev.Image = _productstructurev.product_image_url;
if (_offerstructurev.Name.equalsIgnoreCase("")) { 
_offerstructurev.Name = _productstructurev.product_title;
 };
if (_offerstructurev.Company.equalsIgnoreCase("")) { 
_offerstructurev.Company = _productstructurev.product_cid;
 };
mostCurrent._mpoffer.Put((Object)(_offerstructurev.ID),(Object)(_offerstructurev));
// The panel slides in with even one offer, but its halves are filled only when two distinct offers
// are stored.
if (mostCurrent._mpoffer.getSize()>0) { 
_showofferpanel();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
_job._release();
return "";
 };
 };
 break; }
// Reads the server's image list, queues each background whose local file size differs from the
// listed size, then starts downloading the first queued image. Any exception, such as a malformed
// entry, stops processing the list; it is only recorded.
case 1: {
try { 
_data = _job._getstring();
mostCurrent._json.Initialize(_data);
_imagemap = new anywheresoftware.b4a.objects.collections.Map();
_imagemap = mostCurrent._json.NextObject();
{
// An empty list gives a limit of -1, so the loop does not run.
final double limit = (double) (_imagemap.getSize()-1);
for (_i = 0; _i <= limit; _i = (int) (_i + 1.0)) {
_data2 = BA.ObjectToString(_imagemap.GetValueAt((int) (_i)));
_matchre = new String[0];
Arrays.fill(_matchre, "");
// each entry reads "{size=..., link=...}": the size and the link separated by a comma
_matchre = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_data2);
// The second comma-separated part, with the "link=" label and braces stripped, is the download
// address.
_link = _matchre[(int) (1)].replace("link=","").replace("{","").replace("}","").trim();
// The name is the 13 characters after the last slash, the length of names such as imgback_3.png; a
// shorter tail makes substring throw.
_imagename = _link.substring((int) (_link.lastIndexOf("/")+1),(int) (_link.lastIndexOf("/")+1+13)).trim();
// The first part, with "size=" and braces removed, is the expected file size in bytes.
_imagesize = (long) (Double.parseDouble(_matchre[(int) (0)].replace("size=","").replace("{","").replace("}","")));
// only images whose local size differs are downloaded
if (_isbgimagename(_imagename) && anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imagename)!=_imagesize) {
// Names outside the five backgrounds are never queued, so a download can only overwrite one of
// those files.
mostCurrent._mpimagesurl.Put((Object)(_imagename.trim()),(Object)(_link.trim()));
 };
 }
};
// Only the head of the queue is requested; each DownloadImage result starts the next, so downloads
// run one at a time.
if (mostCurrent._mpimagesurl.getSize()>0) { 
_imagename = BA.ObjectToString(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_link = BA.ObjectToString(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
mostCurrent._job1._initialize(processBA,"DownloadImage",main.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_link);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
break; }
// Saves the head of the queue under its own name, swaps the matching page background, then removes
// that entry and starts the next download. The entry is removed whether or not the download
// succeeded, so a failing image is not retried in this pass.
case 2: {
try { 
// The finished download belongs to the head of the queue, which is read back here.
_imagename = BA.ObjectToString(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_link = BA.ObjectToString(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
if (_job._success) { 
try { 
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The false flag opens the file to overwrite it instead of appending.
_os = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imagename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_os.getObject()));
_os.Close();
switch (BA.switchObjectToInt(_imagename,"imgback_1.png","imgback_2.png","imgback_3.png","imgback_4.png","imgback_5.png")) {
case 0: {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage1.setBackground(_bd.getObject());
mostCurrent._pnlpage1.Invalidate();
 break; }
case 1: {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage2.setBackground(_bd.getObject());
mostCurrent._pnlpage2.Invalidate();
 break; }
case 2: {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage3.setBackground(_bd.getObject());
mostCurrent._pnlpage3.Invalidate();
 break; }
case 3: {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage4.setBackground(_bd.getObject());
mostCurrent._pnlpage4.Invalidate();
 break; }
case 4: {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgback_5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlpage5.setBackground(_bd.getObject());
mostCurrent._pnlpage5.Invalidate();
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failed write closes the stream if it was opened.
if (_os != null && _os.IsInitialized()) { 
_os.Close();};
 };
mostCurrent._mpimagesurl.Remove((Object)(_imagename));
 } else {
mostCurrent._mpimagesurl.Remove((Object)(_imagename));
 };
// continue with the next queued image
if (mostCurrent._mpimagesurl.getSize()>0) { 
// Lets pending UI messages run before the next request is started.
anywheresoftware.b4a.keywords.Common.DoEvents();
_imagename = BA.ObjectToString(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_link = BA.ObjectToString(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
mostCurrent._job1._initialize(processBA,"DownloadImage",main.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_link);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 break; }
// Stores each story not yet in the local database and notes whether a new article or a new news
// story arrived; the matching menu button is then redrawn. The progress dialog is hidden whether
// or not the request succeeded.
case 3: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
try { 
_data = _job._getstring();
mostCurrent._json.Initialize(_data);
_newslist = new anywheresoftware.b4a.objects.collections.List();
_newslist.Initialize();
_newslist = mostCurrent._json.NextArray();
_hasnewarticle = false;
_hasnewnews = false;
{
final double limit = (double) (_newslist.getSize()-1);
for (_i = 0; _i <= limit; _i = (int) (_i + 1.0)) {
_newsstructurev = new com.fentedex.rasbin.cpublic._newsstructure();
_newsstructurev.Initialize();
_newsstructurev = mostCurrent._cpublic._data2newsstructure(mostCurrent.activityBA,BA.ObjectToString(_newslist.Get((_i))));
// The story ID text is parsed as a number, so "17" is looked up as 17.
if (mostCurrent._cpublic._isnewsexists(mostCurrent.activityBA,(int) (Double.parseDouble(_newsstructurev.story_id)))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._insertnews(mostCurrent.activityBA,_newsstructurev);
// topic 4 holds articles
if (_newsstructurev.story_topic.equals("4")) { 
// Story topic "4" is the same value that _newst2_click and the fourth menu button set as the news
// type.
_hasnewarticle = anywheresoftware.b4a.keywords.Common.True;
 }else {
_hasnewnews = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
if (_hasnewarticle) { 
if (mostCurrent._cpublic._istablet(mostCurrent.activityBA)) { 
 };
mostCurrent._btnarticles.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (_hasnewnews) { 
if (mostCurrent._cpublic._istablet(mostCurrent.activityBA)) { 
 };
mostCurrent._btnnews.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
;
 };
 break; }
// Parses the product list sent after _checkproductupdate. A failed request only hides the progress
// dialog. If reading the body throws, the break leaves the switch at once and the job is still
// released below.
case 4: {
if (_job._success) { 
try { 
_data = _job._getstring();
_productlist = new anywheresoftware.b4a.objects.collections.List();
_productlist.Initialize();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 break;
 };
try { 
mostCurrent._json.Initialize(_data);
// A parse failure leaves the empty list created above, so no star is drawn.
_productlist = mostCurrent._json.NextArray();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { 
// new products available: draw a star on the update button
if (_productlist.getSize()>1) { 
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(mostCurrent._btnmenu4.getObject()));
_bmpstar = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpstar.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star_yellow.png");
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The star is 15 dip square, centred across the button and 2 dip from its top. On a 270 px wide
// button at density 2.625 (15 dip is 39 px), it spans 115 to 154 px across.
_rect.Initialize((int) ((_canvas.getBitmap().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (((_canvas.getBitmap().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bmpstar.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// Releases the job after every case, success or failure, except the GetOffer failure, which
// released it already.
_job._release();
return "";
}
/**
 * Exact, case-sensitive match against the five background file names the pages use.
 */
private static boolean _isbgimagename(String _name) {
return Arrays.asList("imgback_1.png","imgback_2.png","imgback_3.png","imgback_4.png","imgback_5.png").contains(_name);
}
public static String  _news_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._news.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
public static String  _newst1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._articlegroupselector.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
/**
 * Sets the news type to "4" before the start, so the news screen finds it already set.
 */
public static String  _newst2_click() throws Exception{
mostCurrent._news._snewstype /*String*/  = "4";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._news.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
/**
 * One-shot: disables its own timer, so offers are requested once per _createui and only when
 * online.
 */
public static String  _offercheck_tick() throws Exception{
_tmoffer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
mostCurrent._job0._initialize(processBA,"GetOffer",main.getObject());
mostCurrent._job0._contenttype = "";
mostCurrent._job0._download(_soffercheckurl);
 };
return "";
}
/**
 * Ignored while a slide runs. A panel whose left edge is exactly at 80% of the width is closed and
 * slides left by half the width to the open position at 30%; any other position slides right by
 * half the width to close. Example on 1080 px: from 864 px to 324 px and back.
 */
public static String  _openoffer_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _aniclose = null;
anywheresoftware.b4a.objects.AnimationWrapper _aniopen = null;
if (_banimationdone) { 
// a panel at 80% width is closed: slide it open, otherwise slide it back
if (mostCurrent._pnloffer.getLeft()==anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)) { 
_aniopen = new anywheresoftware.b4a.objects.AnimationWrapper();
_aniopen.InitializeTranslate(mostCurrent.activityBA,"AnimationOpen",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)*-1),(float) (0));
_aniopen.setDuration((long) (500));
_aniopen.Start((android.view.View)(mostCurrent._pnloffer.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 }else {
_aniclose = new anywheresoftware.b4a.objects.AnimationWrapper();
_aniclose.InitializeTranslate(mostCurrent.activityBA,"AnimationClose",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(float) (0));
_aniclose.setDuration((long) (500));
_aniclose.Start((android.view.View)(mostCurrent._pnloffer.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Runs once per process: sets the service addresses, the tracker ID and the font asset names, and
 * creates the timers and bitmap wrappers that _activity_create initializes.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mylan = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_bupdatedone = false;
_bupdatedone = false;
_simageupdateurl = "";
_simageupdateurl = "http://www.shop.example/service/app/slide.php";
_soffercheckurl = "";
_soffercheckurl = "http://www.shop.example/service/app/suggestion.php";
_spriceurl = "";
_spriceurl = "http://shop.example/modules/oledrion/ajax.php?op=price&product_id=";
_bmprasbinlogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_googletrackid = "";
_googletrackid = "UA-00000000-0";
_sfontname = "";
_sfontname = "byekan.ttf";
_sefontname = "";
_sefontname = "trebuc.ttf";
_bfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_efont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ifontsize1 = 0;
_tanimationtimer = new anywheresoftware.b4a.objects.Timer();
_bisphone = false;
_bisphone = false;
_tbgrotator = new anywheresoftware.b4a.objects.Timer();
_tmbgimagedownloader = new anywheresoftware.b4a.objects.Timer();
_tsplash = new anywheresoftware.b4a.objects.Timer();
_parse = new anywheresoftware.b4a.objects.ParseObjectWrapper.ParseWrapper();
_tmoffer = new anywheresoftware.b4a.objects.Timer();
_bmpheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpfooter = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpbg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpseperator1dark = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpseperator2dark = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpseperator1light = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpseperator2light = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _restoredb_click() throws Exception{
// Copies the database file saved by _copy_click from the external storage root back over the
// internal one.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"dbrasbin.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbrasbin.jpg");
return "";
}
public static String  _search_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
/**
 * Flips the phone flag on each call.
 */
public static String  _setasphone_click() throws Exception{
if (_bisphone) { 
_bisphone = anywheresoftware.b4a.keywords.Common.False;
 }else {
_bisphone = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Opens the product page of the tapped half: a tag of 57 is appended to the base address, giving
 * the address that ends in "product_id=57"; an empty tag means no offer and does nothing.
 */
public static String  _showofferpage_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the panel tag holds the product id, empty while no offer is loaded
if (anywheresoftware.b4a.keywords.Common.Not(_pnl.getTag().equals((Object)("")))) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,main._sproductbaseurl+BA.ObjectToString(_pnl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 };
return "";
}
/**
 * Slides the panel left by 20% of the width, from just off screen to the closed position at 80%,
 * and fills the halves at once while the slide runs; the flag stays false until AnimationShow
 * ends.
 */
public static String  _showofferpanel() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _anishow = null;
_anishow = new anywheresoftware.b4a.objects.AnimationWrapper();
_anishow.InitializeTranslate(mostCurrent.activityBA,"AnimationShow",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*-1),(float) (0));
_anishow.setDuration((long) (500));
_anishow.Start((android.view.View)(mostCurrent._pnloffer.getObject()));
_banimationdone = anywheresoftware.b4a.keywords.Common.False;
_fillofferpanel();
return "";
}
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
/**
 * Runs when the splash fade ends; the interface is built only after the splash view is gone.
 */
public static String  _splashanimation_animationend() throws Exception{
// remove the splash image
mostCurrent._activity.RemoveViewAt((int) (0));
_createui();
return "";
}
/**
 * One-shot: disables its own timer, then fades the splash image from full to no opacity over 500
 * ms and keeps it faded until the end handler removes it. If starting the fade throws, the
 * exception is only recorded, no end event follows and the interface is not built from here.
 */
public static String  _tsplash_tick() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _splashanimation = null;
_tsplash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try { 
_splashanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
_splashanimation.InitializeAlpha(mostCurrent.activityBA,"SplashAnimation",(float) (1),(float) (0));
_splashanimation.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_splashanimation.setDuration((long) (500));
_splashanimation.SetInterpolator(4);
_splashanimation.Start((android.view.View)(mostCurrent._imgsplashimage.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _update_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
public static String  _usermenu_user_longclick() throws Exception{
// Only the categories button (tag 2) has a long click: Category_LongClick lists them by product count.
anywheresoftware.b4a.objects.ImageViewWrapper _imgb = null;
_imgb = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgb.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_imgb.getTag()).equals((Object)(2))) { 
_category_longclick();
 };
return "";
}
/**
 * The tags set in _createmenubuttons map to cases 0 to 5: 1 about, with a sideways transition, 2
 * categories, 3 contact, 4 update after the news type is set to "4", 5 search and 6 article group
 * selector; any other tag does nothing.
 */
public static String  _usermenu_user_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgb = null;
_imgb = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgb.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_imgb.getTag(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._about.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
 break; }
case 1: {
// Category_Click opens cat on tablets and categories on phones.
_category_click();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._contact.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 break; }
case 3: {
mostCurrent._news._snewstype /*String*/  = "4";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._articlegroupselector.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 break; }
}
;
return "";
}
}
