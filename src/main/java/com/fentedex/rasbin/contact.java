/*
 * Builds and runs a contact-form screen on the B4A runtime. Android lifecycle callbacks are
 * forwarded as named events through the shared `processBA` to the static `_activity_create`,
 * `_activity_resume` and `_activity_pause` handlers, which reach the live instance through
 * `mostCurrent`. Building the views waits until the root layout has been measured. On Send, the
 * fields are validated and URL-encoded into a form body, then posted through an `httpjob` named
 * "PostComment". Its `_jobdone` callback clears the form and re-enables the button. A footer label
 * loops between two texts using a pair of alpha animations whose end events start each other.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One live instance at a time is tracked through static fields, so the static event handlers below
 * can reach whichever instance is showing.
 */
public class contact extends Activity implements B4AActivity{
	/**
	 * The instance now in front. It is set in `onCreate` and `onResume` and cleared in `onPause`,
	 * so it is null while the screen is paused.
	 */
	public static contact mostCurrent;
	/**
	 * Guards `WaitForLayout` so first-layout setup runs once per `onCreate`. It is reset to false
	 * each time a new layout is created.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` event has been raised in this process. The value is
	 * passed to that event and is also used to build `processBA` only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first `onCreate` and reused by every later
	 * instance. Each static handler depends on it being non-null.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. A later non-first `onCreate` uses it to
     * finish the stale copy, so two instances never stay alive.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Hands this class to the HTTP job in `_send_click` as the target for its `jobdone` callback.
	 */
	public static Class<?> getObject() {
		return contact.class;
	}
    /**
     * Caches whether an `activity_keypress` handler exists. The lookup runs once, on the first key
     * press, and not on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation builds the process dispatcher, loads the event sub table for this
        // class and records the screen density. Later creations reuse all three.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.contact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The reference is weak, so the old activity may already have been collected. It is
			// also skipped when it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (contact).");
				p.finish();
			}
		}
		// `requestFeature` must come before `setContentView`, so the title is removed here, ahead
		// of installing the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Publishing the instance before layout lets `WaitForLayout` find it.
		mostCurrent = this;
        // No activity-level BA exists until after first layout. This clears any reference left by
        // an earlier instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// A brand-new layout has not been measured yet, so setup has to wait for it again.
		afterFirstLayout = false;
        // Starts the 5 ms polling loop that calls `afterFirstLayout` once the layout has a real
        // size.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	// Polls until the layout has a size, then runs the first-layout setup.
	private static class WaitForLayout implements Runnable {
		/**
		 * It stops if setup already ran or the activity was paused (`mostCurrent` cleared) before
		 * the layout got a size.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means the layout is not measured yet. The same runnable is reposted
			// every 5 ms until the width is non-zero.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the measured width and height into the layout params gives later percentage
			// and position calculations fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, runs the global initialisers, raises `activity_create` and then
	 * resumes. The order matters: the globals must exist before the create handler touches the
	 * view wrappers.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA wraps this activity and the measured layout, and sends events up to
		// `processBA`.
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.contact");
        // Stored weakly in the shared state, so other modules can reach the current activity BA
        // without keeping a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // `main`'s process globals are set up before this screen's `_globals`, because the layout
        // code reads `main`'s fonts and sizes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (contact) Create, isFirst = " + isFirst + " **");
        // Runs `_activity_create` synchronously, with `isFirst` passed as the first-time flag.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the create handler sees true exactly once per process.
		isFirst = false;
		// The create handler may have led to a pause, and `onPause` nulls `mostCurrent`. In that
		// case the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (contact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // `invalidateOptionsMenu` is only available from API 11. It is called by reflection so the
        // menu is rebuilt from any items the create handler added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added during setup. They are turned into real menu entries in
	 * `onCreateOptionsMenu`.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					    // The item goes to the action bar when there is space.
					    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Lowercasing the event name with the runtime's locale keeps it in the same form as
            // the event-sub names it must match. Example: item event "Share" raises "share_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		// True makes the menu show with the items just added.
		return true;
	}   
    /**
     * Forwards every focus change to an `activity_windowfocuschanged` handler, passing the focus
     * flag.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises `<eventName>_click` with the item's title as the sender, and always reports the click
	 * as handled.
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
     * Raises the `globals` event, which runs `_globals` to create fresh view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * A keypress handler returning true, or returning null (no result), consumes the key. When it
     * returns false, Back finishes the activity and other keys fall through to Android's default
     * handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // A `Boolean` is used so null can mean "not checked yet".
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A false result on Back still closes the screen, but through an explicit
                // `finish()` and not the default key handling.
                finish();
                return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Same scheme as `onKeyDown`, except a false result always falls through to the default
     * handling, with no special case for Back.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as consumed, the same as true.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Only the stored intent is replaced. No event is raised, so code that reads `getIntent` later
	 * sees the newest one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    /**
     * Raises `activity_pause` with `isFinishing` as the user-closed flag, then marks the process
     * paused and drops `mostCurrent`.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // `_activity` is null if the activity pauses before first layout finished. Then no create
        // has run, so there is nothing to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (contact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With no current instance, `WaitForLayout` and `ResumeMessage` both stop early until
        // `onResume` sets it again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next `onCreate` can finish
        // it if a new instance appears.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    /**
     * Clears the stale-instance reference so it isn't finished or kept after destruction.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    /**
     * The resume event is posted, not raised inline. It is skipped during first creation, when
     * `afterFirstLayout` raises resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * It holds the target activity weakly and does nothing unless that same activity is still
     * `mostCurrent` when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Guards against a pause, or a different instance taking over, between posting and
			// running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (contact) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands activity results to the runtime, which routes them to whatever started the request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Calls `main`'s static `initializeProcessGlobals` by reflection, using the app package name.
	 * Any failure, such as a missing class or method, is rethrown unchecked and aborts setup.
	 */
	public static void initializeProcessGlobals() {
		 try {
			 Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		 } catch (Exception e) {
			 throw new RuntimeException(e);
		 }
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public com.fentedex.rasbin.httpjob _job2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsubject = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtmessage = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcompany = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtphone = null;
/**
 * The send control is an image view whose click raises `send_click`, handled by `_send_click`.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsend = null;
/**
 * Static, so the post address outlives instances. `_globals` assigns it each time.
 */
public static String _sposturl = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
public com.fentedex.rasbin.main _main = null;
public com.fentedex.rasbin.httputils2service _httputils2service = null;
public com.fentedex.rasbin.about _about = null;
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
 * Builds the whole screen in code. A scroll view holds the form on phones, and the fields sit
 * directly on the activity on tablets. Then it adds the header and footer and starts the
 * footer-label animation loop.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
		try{
		mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		}catch(Exception e){
			processBA.setLastException(e);};
		// The scroll view gets an initial inner height of 800 dip. On phones this is replaced
		// later by the computed form height.
		mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(800)));
		mostCurrent._pnlcontainer.Initialize(mostCurrent.activityBA,"");
		mostCurrent._pnlcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._pnlcontainer.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
		mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(800)));
		mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		 _r.Target = mostCurrent._svcontainer.getObject();
		// The scroll view's own methods are called by reflection: one hides the vertical
		// scrollbar, and mode 2 (`View.OVER_SCROLL_NEVER`) turns off overscroll glow.
		_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
		// A failure here is recorded with `setLastException` and layout continues.
		try {_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
		}catch(Exception e){
			processBA.setLastException(e);};
		// The scroll area starts at 12% of screen height and spans 78%.
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(78),mostCurrent.activityBA));
		mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
		mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
		mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.shop.example"));
		mostCurrent._lnksitelink.setTextSize((float)(mostCurrent._main._ifontsize1));
		mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
		// Tag 0 marks the label as showing its first text. `_flashstop_animationend` flips between
		// 0 and 1.
		mostCurrent._lnksitelink.setTag((Object)(0));
		mostCurrent._edtname.Initialize(mostCurrent.activityBA,"");
		mostCurrent._edtname.setSingleLine(false);
		// Each field sets a hint, right-aligned text for right-to-left input, a forced Done key
		// and a font from `main`. Email and phone use `_efont`, and the other fields use `_bfont`.
		mostCurrent._edtname.setHint("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc");
		mostCurrent._edtname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
		mostCurrent._edtname.setForceDoneButton(true);
		mostCurrent._edtname.setTypeface(mostCurrent._main._bfont.getObject());
		mostCurrent._edtmessage.Initialize(mostCurrent.activityBA,"");
		mostCurrent._edtmessage.setSingleLine(false);
		mostCurrent._edtmessage.setHint("\u067e\u064a\u063a\u0627\u0645");
		mostCurrent._edtmessage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
		mostCurrent._edtmessage.setForceDoneButton(true);
		mostCurrent._edtmessage.setTypeface(mostCurrent._main._bfont.getObject());
		mostCurrent._edtemail.Initialize(mostCurrent.activityBA,"");
		mostCurrent._edtemail.setSingleLine(false);
		mostCurrent._edtemail.setHint("\u067e\u0633\u062a \u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0643\u06cc");
		mostCurrent._edtemail.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
		mostCurrent._edtemail.setForceDoneButton(true);
		mostCurrent._edtemail.setTypeface(mostCurrent._main._efont.getObject());
		mostCurrent._edtsubject.Initialize(mostCurrent.activityBA,"");
		mostCurrent._edtsubject.setSingleLine(false);
		mostCurrent._edtsubject.setHint("\u0639\u0646\u0648\u0627\u0646");
		mostCurrent._edtsubject.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
		mostCurrent._edtsubject.setForceDoneButton(true);
		mostCurrent._edtsubject.setTypeface(mostCurrent._main._bfont.getObject());
		mostCurrent._edtcompany.Initialize(mostCurrent.activityBA,"");
		mostCurrent._edtcompany.setSingleLine(false);
		mostCurrent._edtcompany.setHint("\u0639\u0646\u0648\u0627\u0646 \u0634\u0631\u0643\u062a");
		mostCurrent._edtcompany.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
		mostCurrent._edtcompany.setForceDoneButton(true);
		mostCurrent._edtcompany.setTypeface(mostCurrent._main._bfont.getObject());
		mostCurrent._edtphone.Initialize(mostCurrent.activityBA,"");
		mostCurrent._edtphone.setSingleLine(false);
		mostCurrent._edtphone.setHint("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646");
		mostCurrent._edtphone.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
		mostCurrent._edtphone.setForceDoneButton(true);
		mostCurrent._edtphone.setTypeface(mostCurrent._main._efont.getObject());
		// "Send" is the event prefix, so a tap raises `send_click`.
		mostCurrent._btnsend.Initialize(mostCurrent.activityBA,"Send");
		mostCurrent._btnsend.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
		mostCurrent._btnsend.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsend.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
		// Tablets get a column 60% wide placed directly on the activity, starting at 16% of screen
		// height. Phones get an 80% column inside the scrolling panel, starting at y 0.
		if (mostCurrent._cpublic._istablet(mostCurrent.activityBA)) { 
			// Left = (width − 60%X) / 2, which centres the column. Example: width 1000 px gives
			// 60%X = 600, so left = 200. Each following field sits 10 dip below the previous
			// field's top plus height.
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtname.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtsubject.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtname.getTop()+mostCurrent._edtname.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtemail.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtsubject.getTop()+mostCurrent._edtsubject.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtcompany.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtemail.getTop()+mostCurrent._edtemail.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtphone.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtcompany.getTop()+mostCurrent._edtcompany.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtmessage.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtphone.getTop()+mostCurrent._edtphone.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(120)));
			// The button is 150 dip wide and centred the same way. At density 2 and width 1000 px:
			// 300 px wide, left = 350.
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnsend.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(150)))/(double)2)),(int)((mostCurrent._edtmessage.getTop()+mostCurrent._edtmessage.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
		}else { 
			// Phone layout: the column is 80% wide. Example: width 1000 px gives left = (1000 −
			// 800) / 2 = 100. Fields are spaced 8 dip apart.
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._edtname.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA))/(double)2)),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._edtsubject.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtname.getTop()+mostCurrent._edtname.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._edtemail.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtsubject.getTop()+mostCurrent._edtsubject.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._edtcompany.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtemail.getTop()+mostCurrent._edtemail.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._edtphone.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtcompany.getTop()+mostCurrent._edtcompany.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._edtmessage.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA))/(double)2)),(int)((mostCurrent._edtphone.getTop()+mostCurrent._edtphone.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(120)));
			// A wider 250 dip, 55 dip tall button, 10 dip below the message box.
			mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._btnsend.getObject()),(int)(((mostCurrent._layoutval.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(250)))/(double)2)),(int)((mostCurrent._edtmessage.getTop()+mostCurrent._edtmessage.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(55)));
			// The panel height is the sum of all seven heights plus 55 dip. At density 1: 5×50 +
			// 120 + 55 + 55 = 480 px. The extra 55 dip leaves room for the five 8 dip gaps and the
			// 10 dip gap (50 dip together).
			int _pnlheight = (int)(mostCurrent._edtname.getHeight()+0+mostCurrent._edtsubject.getHeight()+mostCurrent._edtemail.getHeight()+mostCurrent._edtcompany.getHeight()+mostCurrent._edtphone.getHeight()+mostCurrent._edtmessage.getHeight()+mostCurrent._btnsend.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(55)));
			// The inner panel and the scroll view's panel are both resized to this height, so the
			// scroll range matches the form.
			mostCurrent._pnlcontainer.setHeight(_pnlheight);
			mostCurrent._pnlcontainer.Invalidate();
			mostCurrent._svcontainer.getPanel().setHeight(_pnlheight);
			mostCurrent._svcontainer.getPanel().Invalidate();
		};
		// Header and footer are built by `cpublic`. The footer receives the site label to place.
		mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
		mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
		// Fade-in over 4000 ms whose end raises `flashstart_animationend`.
		mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float)(0),(float)(1));
		mostCurrent._animation1.setDuration((long)(4000));
		mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
		// Fade-out over 3000 ms whose end raises `flashstop_animationend`. Together the two make a
		// 7-second cycle.
		mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float)(1),(float)(0));
		mostCurrent._animation2.setDuration((long)(3000));
		return "";
	}
/**
 * Resets the label to its first text and font, with tag 0, so the flash cycle restarts from a
 * known state after resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
		try{
		mostCurrent._lnksitelink.setTag((Object)(0));
		mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
		mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.shop.example"));
		}catch(Exception e){
			processBA.setLastException(e);};
		return "";
	}
/**
 * Restarts the fade-in if create has already set up the animation. This runs again after each
 * pause.
 */
public static String  _activity_resume() throws Exception{
		try{
		if (mostCurrent._animation1.IsInitialized()) { 
			mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
		};
		}catch(Exception e){
			processBA.setLastException(e);};
		return "";
	}
/**
 * Fade-in finished: start the fade-out on the same label.
 */
public static String  _flashstart_animationend() throws Exception{
		mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
		return "";
	}
/**
 * Fade-out finished: the label is invisible, so its text and font are swapped by tag (0 → second
 * text with `_bfont`, 1 → first text with `_efont`) before fading in again.
 */
public static String  _flashstop_animationend() throws Exception{
		if ((mostCurrent._lnksitelink.getTag()).equals((Object)(0))) { 
			mostCurrent._lnksitelink.setTag((Object)(1));
			mostCurrent._lnksitelink.setTypeface(mostCurrent._main._bfont.getObject());
			mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646"));
		}else {
			mostCurrent._lnksitelink.setTag((Object)(0));
			mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
			mostCurrent._lnksitelink.setText(BA.ObjectToCharSequence("www.shop.example"));
		};
		mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
		return "";
	}
/**
 * Handles footer buttons by the sender's tag. Tags 1–3 open external web pages, and tag 4 starts
 * the `update` activity with a slide animation.
 */
public static String  _footerbutton_click() throws Exception{
		anywheresoftware.b4a.objects.ImageViewWrapper _imgselected = null;
		IntentWrapper _intent1 = null;
		IntentWrapper _twitterintent = null;
		IntentWrapper _instagramintent = null;
		_imgselected = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_imgselected.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		// `switchObjectToInt` gives the position of the matching value. Tag 1 gives case 0, and
		// tag 4 gives case 3. Any other tag matches no case and nothing happens.
		switch (BA.switchObjectToInt(_imgselected.getTag(),1,2,3,4)) {
			case 0: {
				_intent1 = new IntentWrapper();
				_intent1.Initialize(_intent1.ACTION_VIEW,"https://www.facebook.com/ExampleStore");
				anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
				break; }
			case 1: {
				_twitterintent = new IntentWrapper();
				_twitterintent.Initialize(_twitterintent.ACTION_VIEW,"https://www.twitter.com/ExampleStore");
				anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_twitterintent.getObject()));
				break; }
			case 2: {
				_instagramintent = new IntentWrapper();
				_instagramintent.Initialize(_instagramintent.ACTION_VIEW,"https://www.instagram.com/ExampleStore");
				anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_instagramintent.getObject()));
				break; }
			case 3: {
				// `setanimation` follows `StartActivity` so the transition applies to the activity
				// just started.
				anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
				mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
				break; }
		}
;
		return "";
	}
/**
 * Creates fresh, uninitialised wrappers for this instance. It runs before `_activity_create`,
 * which initialises them.
 */
public static String  _globals() throws Exception{
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._job2 = new com.fentedex.rasbin.httpjob();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtsubject = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtmessage = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtcompany = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtphone = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsend = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sposturl = "";
// Form endpoint used by `_send_click`.
_sposturl = "https://forms.example/modules/contact/ajax.php";
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Called when the HTTP job finishes. Only the job named "PostComment" is handled, and the job is
 * always released at the end, even after an error.
 */
public static String  _jobdone(com.fentedex.rasbin.httpjob _jobx) throws Exception{
try {
// Unknown job names give -1 and skip the switch, but still reach the release below.
switch (BA.switchObjectToInt(_jobx._jobname,"PostComment")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// On success, all six fields are cleared, focus goes back to the first field and a confirmation
// toast is shown.
if (_jobx._success) { 
mostCurrent._edtname.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtemail.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtsubject.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtmessage.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtcompany.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtphone.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtname.RequestFocus();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u067e\u064a\u063a\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u062b\u0628\u062a \u06af\u0631\u062f\u064a\u062f",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsend.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
}else { 
// On failure, the entered text is kept and only the button is re-enabled, so the user can retry.
mostCurrent._btnsend.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
};
break; }
}
;
} 
       catch (Exception e) {
			processBA.setLastException(e);
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Contact 02 : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
		};
		// Release sits outside the try, so it runs whether or not the handler threw.
		_jobx._release();
		return "";
	}
/**
 * This screen has no process-level globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Validates in a fixed order: name, subject, email (non-empty, then pattern), message. The first
 * failing field takes focus and nothing is sent. Company and phone are optional.
 */
public static String  _send_click() throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mymatcher = null;
anywheresoftware.b4a.phone.Phone _p = null;
// The job is re-initialised on every tap with the name "PostComment" and this class as the
// callback target. `_jobdone` relies on that name.
mostCurrent._job2._initialize(processBA,"PostComment",contact.getObject());
mostCurrent._job2._contenttype = "";
// Checks are made on trimmed text, so a field of only spaces counts as empty.
if ((mostCurrent._edtname.getText().trim()).equals("")) { 
mostCurrent._edtname.RequestFocus();
 }else 
{ 
if ((mostCurrent._edtsubject.getText().trim()).equals("")) { 
mostCurrent._edtsubject.RequestFocus();
 }else 
{ 
if ((mostCurrent._edtemail.getText().trim()).equals("")) { 
mostCurrent._edtemail.RequestFocus();
 }else 
{ 
_mymatcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_mymatcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\w+@\\w+\\.\\w+",mostCurrent._edtemail.getText());
if (_mymatcher.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u062e\u0637\u0627! \u0622\u062f\u0631\u0633 \u0627\u064a\u0645\u064a\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u064a\u0633\u062a",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtemail.RequestFocus();
 }else 
{ 
if ((mostCurrent._edtmessage.getText().trim()).equals("")) { 
mostCurrent._edtmessage.RequestFocus();
 }else {
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u064a\u062f"));
// The button stays disabled until `_jobdone` re-enables it, which blocks repeat posts while one is
// in flight. `DoEvents` lets the dialog and disabled state draw first.
mostCurrent._btnsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// Each value is URL-encoded so characters such as & or = in user text cannot split fields.
// Example: "a b&c" becomes "a+b%26c".
mostCurrent._job2._poststring(_sposturl,"contact_platform=Android&contact_subject="+formValue(mostCurrent._edtsubject.getText())+"&contact_name="+formValue(mostCurrent._edtname.getText())+"&contact_mail="+formValue(mostCurrent._edtemail.getText())+"&contact_message="+formValue(mostCurrent._edtmessage.getText())+"&contact_company="+formValue(mostCurrent._edtcompany.getText())+"&contact_phone="+formValue(mostCurrent._edtphone.getText()));
 };
 };
 };
 };
 };
return "";
}
/**
 * UTF-8 form encoding. The checked exception cannot occur for a charset every Java platform
 * supports.
 */
private static String formValue(String value) throws java.io.UnsupportedEncodingException {
return java.net.URLEncoder.encode(value, "UTF-8");
}
/**
 * A tap on the footer label opens the shop site in a browser through a view intent.
 */
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
if (anywheresoftware.b4a.keywords.Common.True) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
 };
return "";
}
}
