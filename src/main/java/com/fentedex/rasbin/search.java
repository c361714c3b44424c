/*
 * Runs a product search screen. On first creation onCreate builds one process-wide BA, and every
 * creation polls until the root layout has a size. afterFirstLayout then raises named events
 * ("globals", "activity_create", "activity_resume") that reach the static underscore methods by
 * name. _activity_create builds the whole form in code: a text box, six property spinners and a
 * category spinner filled from SQLite, three sort radio buttons and a search image, stacked in a
 * scroll view. A tap on the image queues _dosearch, which turns the selections into a WHERE and
 * ORDER BY clause, stores the query on the searchresult module and starts that activity. The event
 * methods reach their views only through the static mostCurrent, which is null while the screen is
 * paused.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the framework can hand it menu items. All lifecycle callbacks forward
 * to processBA, which turns them into named events.
 */
public class search extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event methods dereference it
	 * without checking, so they can only run while an instance is in the foreground.
	 */
	public static search mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the layout has a width. This
	 * stops a second queued poll from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout has raised activity_create. onCreate uses it to
	 * choose between building processBA and finishing a stale instance, and it is passed on as the
	 * firsttime argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and built once from the application context, so it outlives single activity
	 * instances. Event dispatch, pause state and activity results all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance and null until afterFirstLayout runs. onResume reads null as "creation still
     * waiting for layout" and skips its own resume event.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. It stays null when no item was added, and then
     * onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one copy of this screen stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key press, then whether a handler named
     * activity_keypress exists. This avoids a lookup on every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.search");
            // Registers this class's methods with the BA so that events raised by name, such as
            // "activity_create", can find the matching underscore method.
            processBA.loadHtSubs(this.getClass());
	        // Stores the screen density once per process so that later dip-based sizes scale to
	        // this device.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (search).");
				p.finish();
			}
		}
        // Android requires window features to be requested before setContentView, which is why
        // this comes before the layout is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the shared link to the previous instance's BA. afterFirstLayout sets a new one
        // once this instance has its own BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views report zero size until Android's first layout pass, so creation polls every 5 ms
		// instead of building the form now.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    /**
     * Polling step for onCreate. It stops if layout already finished or the activity paused
     * (mostCurrent null); otherwise it re-posts itself every 5 ms until the root layout has a
     * nonzero width.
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
			// Copies the measured pixel size into the root layout's params, so its size from here
			// on is fixed in pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the creation steps in a set order: new activity BA, activity wrapper, process globals,
	 * per-activity globals, then the create event and the resume event. The globals must come
	 * first because _activity_create dereferences the wrappers that _globals allocates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.search");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the shared view id counter so the views of this instance are numbered from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals of the main module come before this module's globals, because the layout
        // code reads fonts and the database from main.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may cause another instance to become current. In that case this
		// instance skips the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create only show once the menu is rebuilt.
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returning false when no items were added tells Android not to show a menu at all.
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
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The call goes through reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the BA culture so the "_click" lookup matches
            // lowercase method names. For example, an item named "Refresh" raises "refresh_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}
    /**
     * Turns a menu item tap into a named event. The item title is passed as the sender, and the
     * tap is always reported as handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
       // Forwards focus changes as activity_windowfocuschanged with the new focus flag. It is
       // raised even if no handler exists.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Returns the activity class itself. _search_click uses it as the target of CallSubDelayed.
	 */
	public static Class<?> getObject() {
		return search.class;
	}
    /**
     * If a keypress handler exists, a result of null or true consumes the key. A false result for
     * BACK finishes the activity here. For example, a handler returning false for BACK closes the
     * screen, while false for any other key falls through to the default handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res)
                return true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern as onKeyDown without the BACK special case. A null or true result from
     * activity_keyup consumes the key, and false lets Android handle it.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the new intent so that later getIntent calls return it rather than the intent
		// that started the activity.
		this.setIntent(intent);
	}
    /**
     * Returns early while _activity is still null, which is the case when the activity pauses
     * before its first layout. Otherwise it raises activity_pause with isFinishing as the
     * user-closed flag.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // Closes any open message box, so a dialog does not stay attached to a paused activity.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static event methods have no instance to work on until onResume sets it
        // again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Releases the reference so a destroyed instance is never finished again.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised directly, so it runs after the current
        // lifecycle callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity only weakly. run drops the event if that instance is no longer current,
     * for example when it paused again before the message was handled.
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
	        BA.LogInfo("** Activity (search) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Forwards results to processBA, which routes them to whichever request started the child
		// activity.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals and gives this instance fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main's initializeProcessGlobals through reflection on "<package>.main". Any failure is
     * wrapped in RuntimeException and stops the activity's creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * View and helper fields of the current instance. _globals replaces each null with a fresh wrapper
 * before activity_create runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle8 = null;
/**
 * The six property spinners match the columns PProperty1 to PProperty6 in _getsearchproperties and
 * _dosearch. Index 0 is always the "all" entry.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spproperty1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spproperty2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spproperty3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spproperty4 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spproperty5 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spproperty6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchcount = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spcategory = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsearch = null;
/**
 * Category display names keyed by category id, in the order _getsearchcategories inserted them.
 * _dosearch maps a selected name back to its id through this map.
 */
public anywheresoftware.b4a.objects.collections.Map _mpsearchcategories = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbsortbyname = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbsortbydate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbsortbynone = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchtitle = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * Footer link. Its tag holds 0 or 1 to record which of its two texts is shown, and
 * _flashstop_animationend flips it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
/**
 * Module references. Fonts, font size, the database, the shared query fields and the header and
 * footer helpers are read through them.
 */
public com.fentedex.rasbin.main _main = null;
public com.fentedex.rasbin.httputils2service _httputils2service = null;
public com.fentedex.rasbin.about _about = null;
public com.fentedex.rasbin.contact _contact = null;
public com.fentedex.rasbin.articles _news = null;
public com.fentedex.rasbin.articles _articles = null;
public com.fentedex.rasbin.update _update = null;
public com.fentedex.rasbin.searchresult _searchresult = null;
public com.fentedex.rasbin.productinfo _productinfo = null;
public com.fentedex.rasbin.categories _categories = null;
public com.fentedex.rasbin.cpublic _cpublic = null;
public com.fentedex.rasbin.gallery _gallery = null;
public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
public com.fentedex.rasbin.cat _cat = null;
public com.fentedex.rasbin.notification _notification = null;
/**
 * Builds the whole form in code. Every view is centred with left = (layout width − view width) / 2
 * and placed just below the view above it. For example, with a 720 px wide layout at density 2, a
 * 250 dip field is 500 px wide and starts at (720 − 500) / 2 = 110 px. The spinners are then
 * filled from the database, the content height is summed up and the footer animation is started.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.StringUtils _strutils = null;
int _height = 0;
// Read first because every horizontal position below uses its Width, and the search image is
// sampled to its Width and Height.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
try { 
// A failure here is recorded with setLastException instead of thrown, so the rest of creation
// still runs.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);  }
;
// 800 dip is only a starting inner height. It is replaced later by the summed _height.
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (800)));
mostCurrent._pnlcontainer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The container panel fills the scroll panel at first. Its height is reset once the real content
// height is known.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._pnlcontainer.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (800)));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 // hide the scroll bar and turn off the overscroll glow via reflection
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._svcontainer.getObject());
// RunMethod2 takes the argument as a string plus a type name and converts it before calling the
// view method.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// Wrapped so that a device where this call fails still gets the rest of the form.
try { 
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);  };
// The "SiteLink" event prefix routes taps to _sitelink_click. Tag 0 marks the first of the two
// texts the animation cycle alternates between.
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
mostCurrent._lnksitelink.setTextSize((float) (mostCurrent._main._ifontsize1));
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
mostCurrent._lnksitelink.setTag((Object)(0));
// The main font size minus 2 set here does not last: the label sizes are overwritten with a fixed
// 14 after the spinners are filled.
mostCurrent._lbltitle1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle1.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle1.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle1.setText((Object)("\u062c\u0646\u0633\u064a\u062a"));
mostCurrent._lbltitle2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle2.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle2.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle2.setText((Object)("\u0646\u0648\u0639 \u0639\u0637\u0631"));
mostCurrent._lbltitle3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle3.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle3.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle3.setText((Object)("\u0628\u0648"));
mostCurrent._lbltitle4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle4.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle4.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle4.setText((Object)("\u0641\u0635\u0644"));
mostCurrent._lbltitle5.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle5.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle5.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle5.setText((Object)("\u0645\u0627\u0646\u062f\u06af\u0627\u0631\u06cc"));
mostCurrent._lbltitle6.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle6.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle6.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle6.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle6.setText((Object)("\u067e\u062e\u0634 \u0628\u0648"));
mostCurrent._lbltitle7.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle7.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle7.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle7.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle7.setText((Object)("\u062a\u0648\u0644\u064a\u062f \u0643\u0646\u0646\u062f\u0647"));
mostCurrent._lbltitle8.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle8.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltitle8.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lbltitle8.setTextSize((float) (mostCurrent._main._ifontsize1-mostCurrent._cpublic._inttodip(mostCurrent.activityBA,(int) (2))));
mostCurrent._lbltitle8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle8.setText((Object)("\u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc \u0628\u0631\u0627\u0633\u0627\u0633"));
mostCurrent._lblsearchtitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblsearchtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsearchtitle.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lblsearchtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsearchtitle.setText((Object)("\u062c\u0633\u062a\u062c\u0648\u06cc \u0639\u0637\u0631"));
// The spinners get an empty event prefix and only a prompt, so no selection events are wired.
// _dosearch reads their state directly when the search runs.
mostCurrent._spproperty1.Initialize(mostCurrent.activityBA,"");
mostCurrent._spproperty1.setPrompt("\u062c\u0646\u0633\u064a\u062a");
mostCurrent._spproperty2.Initialize(mostCurrent.activityBA,"");
mostCurrent._spproperty2.setPrompt("\u0646\u0648\u0639 \u0639\u0637\u0631");
mostCurrent._spproperty3.Initialize(mostCurrent.activityBA,"");
mostCurrent._spproperty3.setPrompt("\u0628\u0648");
mostCurrent._spproperty4.Initialize(mostCurrent.activityBA,"");
mostCurrent._spproperty4.setPrompt("\u0641\u0635\u0644");
mostCurrent._spproperty5.Initialize(mostCurrent.activityBA,"");
mostCurrent._spproperty5.setPrompt("\u0645\u0627\u0646\u062f\u06af\u0627\u0631\u06cc");
mostCurrent._spproperty6.Initialize(mostCurrent.activityBA,"");
mostCurrent._spproperty6.setPrompt("\u067e\u062e\u0634 \u0628\u0648");
mostCurrent._lblsearchcount.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtsearch.setHint("\u0639\u0628\u0627\u0631\u062a \u0645\u0648\u0631\u062f \u062c\u0633\u062a\u062c\u0648");
// Single-line input with a forced Done key, so Enter closes the keyboard instead of adding a line.
mostCurrent._txtsearch.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtsearch.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spcategory.Initialize(mostCurrent.activityBA,"");
mostCurrent._rbsortbyname.Initialize(mostCurrent.activityBA,"");
mostCurrent._rbsortbydate.Initialize(mostCurrent.activityBA,"");
mostCurrent._rbsortbynone.Initialize(mostCurrent.activityBA,"");
mostCurrent._rbsortbyname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._rbsortbydate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._rbsortbynone.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._rbsortbyname.setText((Object)("\u0646\u0627\u0645 \u0639\u0637\u0631"));
mostCurrent._rbsortbyname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._rbsortbydate.setText((Object)("\u062c\u062f\u064a\u062f\u062a\u0631\u064a\u0646"));
mostCurrent._rbsortbydate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Sort by date is preselected, so a search run without touching the radio buttons orders by PID
// descending.
mostCurrent._rbsortbydate.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbsortbynone.setText((Object)("\u0628\u062f\u0648\u0646 \u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc"));
mostCurrent._rbsortbynone.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_strutils = new anywheresoftware.b4a.objects.StringUtils();
 // stack the views vertically, each one below the previous
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblsearchtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The title label's height is measured from its text, because the label has not been laid out yet
// and its own height would not be reliable.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._txtsearch.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lblsearchtitle.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblsearchtitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblsearchtitle.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// A height of -2 is Android's WRAP_CONTENT. That is why the next spinner's top is computed from
// the label's measured text height rather than from its height.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle1.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._txtsearch.getTop()+mostCurrent._txtsearch.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spproperty1.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle1.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle1.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle1.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle2.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spproperty1.getTop()+mostCurrent._spproperty1.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spproperty2.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle2.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle2.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle2.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle3.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spproperty2.getTop()+mostCurrent._spproperty2.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spproperty3.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle3.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle3.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle3.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle4.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spproperty3.getTop()+mostCurrent._spproperty3.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spproperty4.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle4.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle4.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle4.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle5.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spproperty4.getTop()+mostCurrent._spproperty4.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spproperty5.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle5.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle5.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle5.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle6.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spproperty5.getTop()+mostCurrent._spproperty5.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spproperty6.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle6.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle6.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle6.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle7.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spproperty6.getTop()+mostCurrent._spproperty6.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._spcategory.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._lbltitle7.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle7.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle7.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbltitle8.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._spcategory.getTop()+mostCurrent._spcategory.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (-2));
// The radio buttons are 200 dip wide, so they use the same centring formula with 200 instead of
// 250.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._rbsortbyname.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)))/(double)2)),mostCurrent._lbltitle8.getTop()+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle8.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle8.getText())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._rbsortbydate.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)))/(double)2)),mostCurrent._rbsortbyname.getTop()+mostCurrent._rbsortbyname.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._rbsortbynone.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)))/(double)2)),mostCurrent._rbsortbydate.getTop()+mostCurrent._rbsortbydate.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Each spinner gets the distinct values of its column, after the "all" entry at index 0.
mostCurrent._spproperty1.AddAll(_getsearchproperties("PProperty1"));
mostCurrent._spproperty2.AddAll(_getsearchproperties("PProperty2"));
mostCurrent._spproperty3.AddAll(_getsearchproperties("PProperty3"));
mostCurrent._spproperty4.AddAll(_getsearchproperties("PProperty4"));
mostCurrent._spproperty5.AddAll(_getsearchproperties("PProperty5"));
mostCurrent._spproperty6.AddAll(_getsearchproperties("PProperty6"));
// The title text size is 40 dip × 400 / 1000 dip, which is about 16 at any density. For example,
// at density 2 it is 80 × 400 / 2000 = 16.
mostCurrent._lblsearchtitle.setTextSize((float) ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbltitle1.setTextSize((float) (14));
mostCurrent._lbltitle2.setTextSize((float) (14));
mostCurrent._lbltitle3.setTextSize((float) (14));
mostCurrent._lbltitle4.setTextSize((float) (14));
mostCurrent._lbltitle5.setTextSize((float) (14));
mostCurrent._lbltitle6.setTextSize((float) (14));
mostCurrent._lbltitle7.setTextSize((float) (14));
mostCurrent._lbltitle8.setTextSize((float) (14));
mostCurrent._mpsearchcategories.Initialize();
// The map built by _getsearchcategories replaces the one initialized just above. Its values, in
// insertion order, become the spinner items, so spinner index 0 is the "all" entry with key 0.
mostCurrent._mpsearchcategories = _getsearchcategories();
mostCurrent._spcategory.AddAll(_map2list(mostCurrent._mpsearchcategories));
mostCurrent._spcategory.setPrompt("\u062a\u0648\u0644\u064a\u062f \u0643\u0646\u0646\u062f\u0647");
// The "Search" prefix routes taps on the image to _search_click.
mostCurrent._btnsearch.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._btnsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// The asset is decoded no larger than the layout size to limit the bitmap's memory.
mostCurrent._btnsearch.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsearch.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._btnsearch.getObject()),(int) (((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)2)),mostCurrent._rbsortbynone.getTop()+mostCurrent._rbsortbynone.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// The count label starts where the search image ends on the right and just below it. With the
// numbers above, its left is 110 + 500 = 610 px.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblsearchcount.getObject()),(int) (mostCurrent._btnsearch.getLeft()+mostCurrent._btnsearch.getWidth()),(int) (mostCurrent._btnsearch.getTop()+mostCurrent._btnsearch.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The scroll view takes the band from 10% to 90% of the height. The header and footer drawn by
// cpublic fill the rest.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
// Lets queued UI messages run so the views added above report real heights before they are summed.
anywheresoftware.b4a.keywords.Common.DoEvents();
 // container height: sum of the view heights, the label text heights and a border margin
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._lblsearchtitle.getObject());
_height = (int) (0+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._txtsearch.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spproperty1.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spproperty2.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spproperty3.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spproperty4.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spproperty5.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spproperty6.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._spcategory.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._rbsortbyname.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._rbsortbydate.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._rbsortbynone.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
_r.Target = (Object)(mostCurrent._btnsearch.getObject());
_height = (int) (_height+(double)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
// The label heights come from their measured text, matching how the views were stacked above. With
// 13 views, 9 labels and a 20 dip margin, for example, 13 × 100 + 9 × 30 + 40 px gives 1610 px.
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblsearchtitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lblsearchtitle.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle1.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle1.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle2.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle2.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle3.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle3.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle4.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle4.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle5.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle5.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle6.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle6.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle7.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle7.getText())));
_height = (int) (_height+_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle8.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle8.getText())));
_height = (int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The panel and the scroll view's inner panel both get the same height, so the scroll range
// matches the content.
mostCurrent._pnlcontainer.setHeight(_height);
mostCurrent._pnlcontainer.Invalidate();
mostCurrent._svcontainer.getPanel().setHeight(_height);
mostCurrent._svcontainer.getPanel().Invalidate();
mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
 // fade-in / fade-out cycle of the footer link
mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
mostCurrent._animation1.setDuration((long) (4000));
// Starts a loop. The end of animation1 raises FlashStart_AnimationEnd, which starts animation2.
// The end of animation2 raises FlashStop_AnimationEnd, which flips the text and restarts
// animation1, so one full cycle takes 4000 + 3000 = 7000 ms.
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
mostCurrent._animation2.setDuration((long) (3000));
return "";
}
/**
 * Puts the footer link back to state 0, with the first text and font, so the cycle starts from the
 * same point after a resume. Errors are only recorded.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
 } 
       catch (Exception e135) {
			processBA.setLastException(e135);  };
return "";
}
/**
 * Restarts the footer animation after a pause; on first creation this runs right after
 * activity_create. It then clears the query fields on searchresult so no earlier search is carried
 * over.
 */
public static String  _activity_resume() throws Exception{
try { 
if (mostCurrent._animation1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
 };
 } 
       catch (Exception e140) {
			processBA.setLastException(e140);  };
mostCurrent._searchresult._squery /*String*/ = "";
mostCurrent._searchresult._ssearchfor /*String*/ = "";
return "";
}
/**
 * Each filled field adds a condition followed by " AND ". The trailing separator is removed and
 * "Where " is put in front. For example, the text rose plus a first-property choice X gives "Where
 * Products.PName Like '%rose%' AND Products.PProperty1 = 'X'". With no choices the query has no
 * WHERE clause.
 */
public static String  _dosearch() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _query = "";
String _orderbytxt = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_query = "";
 // single quotes are doubled so the values stay inside their SQL literals
if ((mostCurrent._txtsearch.getText()).equals("") == false) { 
_query = _query+"Products.PName Like '%"+mostCurrent._txtsearch.getText().replace("'", "''")+"%' AND ";
 };
// Index 0 is the "all" entry, so leaving a spinner there adds no condition for it.
if (mostCurrent._spproperty1.getSelectedIndex()!=0) { 
_query = _query+"Products.PProperty1 = '"+mostCurrent._spproperty1.getSelectedItem().replace("'", "''")+"' AND ";
 };
if (mostCurrent._spproperty2.getSelectedIndex()!=0) { 
_query = _query+"Products.PProperty2 = '"+mostCurrent._spproperty2.getSelectedItem().replace("'", "''")+"' AND ";
 };
if (mostCurrent._spproperty3.getSelectedIndex()!=0) { 
_query = _query+"Products.PProperty3 = '"+mostCurrent._spproperty3.getSelectedItem().replace("'", "''")+"' AND ";
 };
if (mostCurrent._spproperty4.getSelectedIndex()!=0) { 
_query = _query+"Products.PProperty4 = '"+mostCurrent._spproperty4.getSelectedItem().replace("'", "''")+"' AND ";
 };
if (mostCurrent._spproperty5.getSelectedIndex()!=0) { 
_query = _query+"Products.PProperty5 = '"+mostCurrent._spproperty5.getSelectedItem().replace("'", "''")+"' AND ";
 };
if (mostCurrent._spproperty6.getSelectedIndex()!=0) { 
_query = _query+"Products.PProperty6 = '"+mostCurrent._spproperty6.getSelectedItem().replace("'", "''")+"' AND ";
 };
if (mostCurrent._spcategory.getSelectedIndex()!=0) { 
// The selected name is mapped back to its id through _getmapkey, and the id is added unquoted. If
// two categories share a name, the first key wins.
_query = _query+"Category.PCategoryID = "+_getmapkey(mostCurrent._mpsearchcategories,BA.ObjectToString(mostCurrent._spcategory.getSelectedItem()))+" AND ";
 };
 // drop the trailing " AND "
if (_query.endsWith(" AND ")) { 
// lastIndexOf cuts exactly the final separator. "A AND B AND " becomes "A AND B".
_query = _query.substring((int) (0),_query.lastIndexOf(" AND "));
 };
if ((_query.trim()).equals("") == false) { 
_query = "Where "+_query;
 };
_orderbytxt = "";
// Name sorts by PName, date sorts by newest PID first, and the last branch also sorts by PName.
if (mostCurrent._rbsortbyname.getChecked()) { 
_orderbytxt = " Order By PName";
 }else if(mostCurrent._rbsortbydate.getChecked()) { 
_orderbytxt = " Order By PID Desc";
 }else {
_orderbytxt = " Order By PName";
 };
// The left join keeps products that have no matching category row.
mostCurrent._searchresult._squery /*String*/ = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID "+_query+_orderbytxt;
mostCurrent._searchresult._bshowcategorytitle /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
// The searchresult activity reads _squery when it opens.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._searchresult.getObject()));
return "";
}
/**
 * End of the fade-in: starts the fade-out on the same link.
 */
public static String  _flashstart_animationend() throws Exception{
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * End of the fade-out: tag 0 switches the link to tag 1 with the bold font and the second text,
 * and any other tag goes back to 0. The fade-in then starts again.
 */
public static String  _flashstop_animationend() throws Exception{
 // alternate the link text between the address and the slogan
if ((mostCurrent._lnksitelink.getTag()).equals((Object)(0))) { 
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lnksitelink.setText((Object)("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646"));
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
mostCurrent._lnksitelink.setText((Object)("www.shop.example"));
 };
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Handles the footer buttons by their tags. Tags 1, 2 and 3 match cases 0, 1 and 2, each of which
 * opens an external web page with ACTION_VIEW. Tag 4 starts the update activity with a
 * right-to-left transition. A tag outside 1 to 4 matches no case and the tap does nothing.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _footerbutton = null;
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.IntentWrapper _it = null;
_footerbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_footerbutton.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_footerbutton.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize(_ii.ACTION_VIEW,"https://www.facebook.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_ii.getObject()));
 break; }
case 1: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"https://www.twitter.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 break; }
case 2: {
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_VIEW,"https://www.instagram.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_it.getObject()));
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
 * Linear scan by value that returns the first matching key as a string. An empty map gives limit
 * −1, so the loop never runs and the result is "".
 */
public static String  _getmapkey(anywheresoftware.b4a.objects.collections.Map _thismap,String _thisvalue) throws Exception{
double _i = 0;
{
final double step2 = 1;
final double limit2 = (double) (_thismap.getSize()-1);
for (_i = (double)(0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((double)(_i + step2))) {
if ((_thismap.GetValueAt((int) (_i))).equals((Object)(_thisvalue))) { 
return String.valueOf(_thismap.GetKeyAt((int) (_i)));
 };
 }
};
return "";
}
/**
 * Category names sorted by name, after the "all" entry with key 0. The ids from the database are
 * stored as trimmed strings, so their keys are strings while the "all" key is the number 0.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getsearchcategories() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mcat = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_mcat = new anywheresoftware.b4a.objects.collections.Map();
_mcat.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM Category Order By PCategoryName"));
 // key 0 is the "all" entry
_mcat.Put((Object)(0),(Object)("\u0647\u0645\u0647"));
{
final double step5 = 1;
final double limit5 = (double) (_cur.getRowCount()-1);
// An empty result gives limit −1, so only the "all" entry remains.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = (int) ((double)(_i + step5))) {
_cur.setPosition(_i);
// If two rows share an id, the later name replaces the earlier one under the same key.
_mcat.Put((Object)(_cur.GetString("PCategoryID").trim()),(Object)(_cur.GetString("PCategoryName").trim()));
 }
};
_cur.Close();
return _mcat;
}
/**
 * The column name is joined into the SQL text, so only fixed column names are passed here. Blank
 * values after trimming are skipped, so the list never holds an empty item.
 */
public static anywheresoftware.b4a.objects.collections.List  _getsearchproperties(String _thisproperty) throws Exception{
anywheresoftware.b4a.objects.collections.List _pr = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
String _sitem = "";
_pr = new anywheresoftware.b4a.objects.collections.List();
_pr.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._sql1.ExecQuery("Select DISTINCT "+_thisproperty+" FROM products"));
 // index 0 is the "all" entry
_pr.Add((Object)("\u0647\u0645\u0647"));
{
final double step5 = 1;
final double limit5 = (double) (_cur.getRowCount()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = (int) ((double)(_i + step5))) {
_cur.setPosition(_i);
_sitem = _cur.GetString(_thisproperty).trim();
if ((_sitem).equals("") == false) { 
_pr.Add((Object)(_sitem));};
 }
};
_cur.Close();
return _pr;
}
/**
 * Allocates fresh wrappers each time an instance is created, so a new activity never uses views
 * left from an earlier one.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spproperty1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spproperty2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spproperty3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spproperty4 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spproperty5 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spproperty6 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblsearchcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spcategory = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mpsearchcategories = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._rbsortbyname = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbsortbydate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbsortbynone = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblsearchtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Copies the map's values in index order, so list position i is the value at map position i. An
 * empty map gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _map2list(anywheresoftware.b4a.objects.collections.Map _thismap) throws Exception{
anywheresoftware.b4a.objects.collections.List _x = null;
double _i = 0;
_x = new anywheresoftware.b4a.objects.collections.List();
_x.Initialize();
{
final double step2 = 1;
final double limit2 = (double) (_thismap.getSize()-1);
for (_i = (double)(0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((double)(_i + step2))) {
_x.Add(_thismap.GetValueAt((int) (_i)));
 }
};
return _x;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * CallSubDelayed queues DoSearch on this activity, so the search runs after the click event has
 * returned.
 */
public static String  _search_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,search.getObject(),"DoSearch");
return "";
}
/**
 * The clicked item's value is stored as the product id on productinfo, and then that activity is
 * started.
 */
public static String  _showdetails_itemclick(int _position,Object _value) throws Exception{
mostCurrent._productinfo._spid /*String*/ = String.valueOf(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._productinfo.getObject()));
return "";
}
/**
 * Shows the item's value in a long toast.
 */
public static String  _showdetails_itemlongclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(String.valueOf(_value),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the shop's web address in an external viewer through an ACTION_VIEW intent.
 */
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize(_ii.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_ii.getObject()));
return "";
}
}
