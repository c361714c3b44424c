/*
 * Shows four tappable group entries above a footer link whose text fades in and out, and opens the
 * articles screen for the group that was tapped. Android lifecycle callbacks drive everything.
 * onCreate installs a BALayout and polls until it has a size. Then afterFirstLayout builds the
 * activity BA, runs the globals, and raises activity_create and activity_resume through the shared
 * processBA, which calls the static underscore subs below. Those subs reach this instance's views
 * only through mostCurrent, which onPause clears, so they act only while an instance is current.
 * Animation end events chain the two fades into an endless loop.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This is the article group selector: one entry per article group 1 to 4, captioned by
 * cpublic._getnewstype. Tapping one opens the articles list of that group.
 */
public class articlegroupselector extends Activity implements B4AActivity{
	/**
	 * The one instance the static subs act on. onCreate and onResume set it and onPause sets it to
	 * null. The runnables and afterFirstLayout compare against it to drop work for instances that
	 * are no longer current.
	 */
	public static articlegroupselector mostCurrent;
	/**
	 * Static, so shared by all instances. onCreate resets it to false, and WaitForLayout sets it
	 * true just before calling afterFirstLayout, so each creation raises activity_create at most
	 * once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as that
	 * event's _firsttime argument and decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in the first onCreate and reused by every later instance. All events,
	 * key handling and activity results go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null from onCreate until afterFirstLayout. onResume uses that null to tell
     * a first creation from a later resume.
     */
    BA activityBA;
    /**
     * Wraps this activity under the event prefix activity, and is passed as the sender of key and
     * pause events.
     */
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem. It stays null when no item was added, which
     * onCreateOptionsMenu checks.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so holding it never keeps a finished activity alive. onCreate reads it to finish an
     * older instance.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and sets the device scale. Later
		// creations reuse them, because isFirst is cleared only after the first activity_create.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.articlegroupselector");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// previousOne is stored in onPause only when the activity was not finishing, so a
			// recreated screen finishes the older live instance and only one stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (articlegroupselector).");
				p.finish();
			}
		}
        // Android accepts requestFeature only before content is set, so this must stay ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The weak activity BA reference is cleared until afterFirstLayout installs the new one,
        // so nothing reaches a BA from an older instance in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first check runs 5 ms later on the main handler. Until then the wrapper fields are
        // still null, because _globals has not run yet.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			// The flag stops a second run, and a null mostCurrent means the activity was paused
			// before its first layout, so there is nothing to create.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// The root has width 0 until Android has laid it out, so this re-polls every 5 ms;
			// activity_create reads screen sizes and must not run before that.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size is copied into the layout params, so the root keeps these
			// dimensions from now on instead of wrapping its content.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; only the
        // current one may build its BA and raise events.
        if (this != mostCurrent)
			return;
		// Built only once the layout has a size, from this activity, its layout and the shared
		// processBA.
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.articlegroupselector");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for every new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals, then this instance's globals, must exist before activity_create, which
        // calls Initialize on the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (articlegroupselector) Create, isFirst = " + isFirst + " **");
        // _activity_create receives isFirst as _firsttime. isFirst is cleared only after this
        // call, so the first creation sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler can pause or replace this activity, which changes
		// mostCurrent, so resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        // processBA is marked not paused before activity_resume is raised, the same order
        // ResumeMessage uses.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (articlegroupselector) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; any failure is
        // only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * Items keep the order they were added in, and onCreateOptionsMenu adds them to the menu in
	 * that order. afterFirstLayout invalidates the menu after activity_create, so items added
	 * there are shown.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items added, false is returned and no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// It is applied by reflection because the method exists only from API 11,
						// and any failure is only logged.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so "<name>_click" matches the lowercase event
			// keys used by processBA.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		// Returning true tells Android to show the menu that was just filled.
		return true;
	}   
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
	       super.onWindowFocusChanged(hasFocus);
       // Raised on every focus change, with hasFocus as the only argument.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Holds the lowercased event name of one menu item, so a tap raises <name>_click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returns the class rather than an instance. _group_click passes articles.getObject() to
	 * StartActivity in the same way to open that screen.
	 */
	public static Class<?> getObject() {
		return articlegroupselector.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether the key handlers exist is looked up once per instance and cached in these
        // Boolean fields.
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key. A false result for
			// Back finishes the activity; any other false result falls through to the default
			// handling.
			if (res == null || res == true) {
                return true;
			}
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
        // Reached when no activity_keypress sub exists, or when it returned false for a key other
        // than Back.
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true result from activity_keyup consumes the key; false falls through to
            // the default handling.
            if (res == null || res == true)
                return true;
		}
		// Reached when there is no activity_keyup sub or it returned false.
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        // Only the stored intent is replaced; no event is raised.
        this.setIntent(intent);
 	} 
    @Override 
	public void onPause() {
		super.onPause();
		// _activity is null if the activity pauses before afterFirstLayout ran; in that case no
		// pause event is raised.
		if (_activity == null)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is true when the activity is closing rather than only being hidden, and it
        // becomes activity_pause's _userclosed argument.
        BA.LogInfo("** Activity (articlegroupselector) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        // Only an instance that is hidden, not closed, is kept, so that the next instance's
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// No previous instance is kept once this one is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Setting mostCurrent here makes this instance current again after onPause cleared it, so
        // the posted ResumeMessage passes its check.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here. ResumeMessage drops it if this activity is
        	// no longer current by the time it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
   @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Every activity result is handed to processBA unchanged.
       processBA.onActivityResult(requestCode, resultCode, data);
       
	}
	/**
	 * Raises "globals", which runs _globals and creates fresh wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
private static class ResumeMessage implements Runnable {
		/**
		 * Weak, so a message still in the queue does not keep a destroyed activity alive.
		 */
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// A weak reference is compared against mostCurrent, so a paused or replaced activity
			// gets no resume event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (articlegroupselector) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
	public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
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
	public com.fentedex.rasbin.cat _cat = null;
	public com.fentedex.rasbin.notification _notification = null;
/**
 * Runs once per instance from afterFirstLayout, after _globals has created the wrappers it
 * initializes. Every view position is a percentage of the screen size, read through activityBA.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// The device values replace the empty object from _globals, and the same object is passed to the
// header and footer.
articlegroupselector.mostCurrent._layoutval = Common.GetDeviceLayoutValues(articlegroupselector.mostCurrent.activityBA);
try {
// Any failure here is only recorded with setLastException, and creation continues.
articlegroupselector.mostCurrent._activity.setColor(Colors.White);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3); };
// One entry per group, 10%y high with a 2%y gap, from 12%y down; the tag is the group number.
for (int _i = 1; _i <= 4; _i++) {
LabelWrapper _lblgroup = new LabelWrapper();
// All entries share the event prefix Group, so a tap on any of them raises _group_click, and the
// tag tells them apart.
_lblgroup.Initialize(articlegroupselector.mostCurrent.activityBA,"Group");
_lblgroup.setTag(_i);
// The caption is whatever cpublic._getnewstype returns for group number _i.
_lblgroup.setText(cpublic._getnewstype(articlegroupselector.mostCurrent.activityBA,_i));
_lblgroup.setGravity(Gravity.CENTER);
_lblgroup.setTypeface(main._bfont.getObject());
_lblgroup.setTextSize((float) (18));
_lblgroup.setTextColor(Colors.White);
// Alpha 255 makes the background fully opaque.
_lblgroup.setColor(Colors.ARGB((int) (255),(int) (0xbc),(int) (106),(int) (137)));
// Starting 5%x from the left and spanning 90%x leaves 5%x on each side, so the entry is centred.
articlegroupselector.mostCurrent._activity.AddView((android.view.View)(_lblgroup.getObject()),Common.PerXToCurrent((float) (5),articlegroupselector.mostCurrent.activityBA),Common.PerYToCurrent((float) (12+(_i-1)*12),articlegroupselector.mostCurrent.activityBA),Common.PerXToCurrent((float) (90),articlegroupselector.mostCurrent.activityBA),Common.PerYToCurrent((float) (10),articlegroupselector.mostCurrent.activityBA));
}
// The event prefix SiteLink routes taps on the footer link to _sitelink_click.
articlegroupselector.mostCurrent._lnksitelink.Initialize(articlegroupselector.mostCurrent.activityBA,"SiteLink");
articlegroupselector.mostCurrent._lnksitelink.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
articlegroupselector.mostCurrent._lnksitelink.setText("www.shop.example");
articlegroupselector.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
// Tag 0 means the address is shown and tag 1 the other text; _flashstop_animationend toggles
// between them.
articlegroupselector.mostCurrent._lnksitelink.setTag(0);
// This file never adds the link to the layout itself; it is handed to cpublic._createfooter along
// with the layout values.
cpublic._createheader(articlegroupselector.mostCurrent.activityBA,articlegroupselector.mostCurrent._activity,articlegroupselector.mostCurrent._layoutval);
cpublic._createfooter(articlegroupselector.mostCurrent.activityBA,articlegroupselector.mostCurrent._activity,articlegroupselector.mostCurrent._layoutval,articlegroupselector.mostCurrent._lnksitelink);
// This forms a fade loop: 4 s fade-in (FlashStart), then its end starts a 3 s fade-out
// (FlashStop), whose end toggles the text and starts the fade-in again.
articlegroupselector.mostCurrent._animation1.InitializeAlpha(articlegroupselector.mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
articlegroupselector.mostCurrent._animation1.setDuration((long) (4000));
articlegroupselector.mostCurrent._animation1.Start((android.view.View)(articlegroupselector.mostCurrent._lnksitelink.getObject()));
articlegroupselector.mostCurrent._animation2.InitializeAlpha(articlegroupselector.mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
// animation2 is only prepared here; _flashstart_animationend starts it when the fade-in ends.
articlegroupselector.mostCurrent._animation2.setDuration((long) (3000));
return "";
}
/**
 * Raised by onPause with isFinishing as _userclosed. The reset below happens whether the screen is
 * hidden or closed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// Pause resets the link to the address with tag 0, so the cycle restarts from the address.
articlegroupselector.mostCurrent._lnksitelink.setTag(0);
articlegroupselector.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
articlegroupselector.mostCurrent._lnksitelink.setText("www.shop.example");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return "";
}
/**
 * Raised by afterFirstLayout right after create, and by ResumeMessage on later resumes.
 */
public static String  _activity_resume() throws Exception{
try {
// The fade-in cycle starts again on every resume, once activity_create has set up animation1.
if (articlegroupselector.mostCurrent._animation1.IsInitialized()) { 
articlegroupselector.mostCurrent._animation1.Start((android.view.View)(articlegroupselector.mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
/**
 * Raised when the 4 s fade-in of the link ends, because animation1 was initialized with the
 * FlashStart prefix. It hands over to the 3 s fade-out.
 */
public static String  _flashstart_animationend() throws Exception{
articlegroupselector.mostCurrent._animation2.Start((android.view.View)(articlegroupselector.mostCurrent._lnksitelink.getObject()));
return "";
}
public static String  _flashstop_animationend() throws Exception{
// alternate the footer link between the site address and the slogan
if (articlegroupselector.mostCurrent._lnksitelink.getTag().equals(0)) { 
articlegroupselector.mostCurrent._lnksitelink.setTag(1);
articlegroupselector.mostCurrent._lnksitelink.setTypeface(main._bfont.getObject());
articlegroupselector.mostCurrent._lnksitelink.setText("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646");
 }else {
articlegroupselector.mostCurrent._lnksitelink.setTag(0);
articlegroupselector.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
articlegroupselector.mostCurrent._lnksitelink.setText("www.shop.example");
 };
// Restarting animation1 closes the loop: its end raises _flashstart_animationend again, so the
// text swaps once every 7 s.
articlegroupselector.mostCurrent._animation1.Start((android.view.View)(articlegroupselector.mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Runs through initializeGlobals before each activity_create. Every instance therefore starts with
 * new, uninitialized wrappers instead of ones bound to an older activity's views.
 */
public static String  _globals() throws Exception{
articlegroupselector.mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
articlegroupselector.mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
articlegroupselector.mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
articlegroupselector.mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Sender is the label that was tapped, since all four entries share the Group prefix.
 */
public static String  _group_click() throws Exception{
LabelWrapper _lblgroup = new LabelWrapper();
_lblgroup.setObject((TextView)(Common.Sender(articlegroupselector.mostCurrent.activityBA)));
// The group number becomes the pending group that articles reads once, as main does with "4".
articles._snewstype = BA.ObjectToString(_lblgroup.getTag());
// The group is stored before StartActivity, so it is already set when the articles screen is
// launched.
Common.StartActivity(articlegroupselector.mostCurrent.activityBA,(Object)(articles.getObject()));
// cpublic._setanimation is called after StartActivity, with zoom_enter and zoom_exit as its names.
cpublic._setanimation(articlegroupselector.mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
public static void initializeProcessGlobals() {
		try {
			// Process globals are delegated to the main class, found by package name. Any failure
			// is rethrown and aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}public static String  _process_globals() throws Exception{
return "";
}
/**
 * An ACTION_VIEW intent with an http address asks Android to open it in an app that handles web
 * links, such as a browser.
 */
public static String  _sitelink_click() throws Exception{
IntentWrapper _itnt = new IntentWrapper();
_itnt.Initialize(_itnt.ACTION_VIEW,"http://www.shop.example/");
Common.StartActivity(articlegroupselector.mostCurrent.activityBA,(Object)(_itnt.getObject()));
return "";
}
}
