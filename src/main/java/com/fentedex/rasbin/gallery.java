/*
 * Shows one product picture, scaled to fit between the header and the footer, above the same
 * fading footer link as the other screens. The picture name comes from the static _spimage, which
 * only activity_create reads, so it must be set before the screen is created. onCreate installs a
 * BALayout and polls until it is measured. Then afterFirstLayout builds the activity BA, runs
 * _globals, and raises activity_create and activity_resume through processBA, which calls the
 * static subs. The subs reach the views only through mostCurrent, which is null while the screen
 * is paused.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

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
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This is the gallery screen: the product picture named by the process global _spimage, shown on
 * its own between the header and the footer.
 */
public class gallery extends Activity implements B4AActivity{
	/**
	 * Current instance for the static subs. It is null between onPause and the next onResume or
	 * onCreate.
	 */
	public static gallery mostCurrent;
	/**
	 * Shared by all instances. It is false from each onCreate until WaitForLayout hands over to
	 * afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process, which receives it as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only by the first onCreate of the process. Every later instance and all event
	 * dispatch share it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout; onResume posts a ResumeMessage only once it is set.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was hidden, not finished. The next onCreate finishes it
     * if it still exists.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and sets the device scale. Later
		// creations reuse them, because isFirst is cleared only after the first activity_create.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.gallery");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// previousOne is stored in onPause only when the activity was not finishing, so a
			// recreated screen finishes the older live instance and only one stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gallery).");
				p.finish();
			}
		}
        // Must come before setContentView, since Android rejects window features once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The weak activity BA reference is cleared until afterFirstLayout installs the new one,
        // so nothing reaches a BA from an older instance in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // _imgpicture and the other wrappers stay null until afterFirstLayout runs _globals.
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
		// Created from this activity, its measured layout and the shared processBA.
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.gallery");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for every new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // Wraps this activity under the prefix activity. It is the sender of key and pause events.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals, then this instance's globals, must exist before activity_create, which
        // calls Initialize on the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (gallery) Create, isFirst = " + isFirst + " **");
        // _activity_create gets isFirst as _firsttime before the next line clears it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler can pause or replace this activity, which changes
		// mostCurrent, so resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        // Same order as ResumeMessage: processBA is marked not paused, then activity_resume is
        // raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gallery) Resume **");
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
	 * Items are kept in insertion order and become real menu entries in onCreateOptionsMenu.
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
		// Returning true lets Android show the filled menu.
		return true;
	}   
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
	       super.onWindowFocusChanged(hasFocus);
       // The focus flag is the only argument of activity_windowfocuschanged.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * A tap raises <name>_click with the item's title as sender, and the tap is always
		 * reported as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * The class itself, not an instance, is what gets passed to StartActivity to open this screen.
	 */
	public static Class<?> getObject() {
		return gallery.class;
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
			// _activity is the sender and the key code is the single argument.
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
        // Default handling applies when no activity_keypress sub exists, or when it returned false
        // for a key other than Back.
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
		// Default handling applies when no activity_keyup sub exists or it returned false.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing: true when the activity is closing, false when it is only
        // hidden.
        BA.LogInfo("** Activity (gallery) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        // A hidden instance is remembered so the next onCreate can finish it.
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
        // This instance becomes current again, so the ResumeMessage below passes its check.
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
       // Activity results are passed on unchanged to processBA.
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
		 * Held weakly so a message still in the queue does not keep the activity alive.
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
            BA.LogInfo("** Activity (gallery) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Process global naming the picture to show. Only _activity_create reads it, and
	 * _process_globals sets it to empty.
	 */
	public static String _spimage = "";
	public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
	public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
	/**
	 * Image view created fresh by _globals and set up in _activity_create.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgpicture = null;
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
	public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
	public com.fentedex.rasbin.cat _cat = null;
	public com.fentedex.rasbin.notification _notification = null;
/**
 * Builds the whole screen once per instance, after _globals: first the picture, then the footer
 * link, header and footer, then the link's fade loop.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Device values replace the empty object from _globals. Width is used below to centre the picture,
// and the header and footer get the same object.
gallery.mostCurrent._layoutval = Common.GetDeviceLayoutValues(gallery.mostCurrent.activityBA);
try {
gallery.mostCurrent._activity.setColor(Colors.White);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3); };
android.graphics.Bitmap _bmp = null;
// The picture is looked up as the other screens look pictures up: "images/" plus the name in the
// assets, then the name in the internal folder, then "empty.png" from the assets.
try {
_bmp = Common.LoadBitmap(File.getDirAssets(),"images/"+_spimage).getObject();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
try {
_bmp = Common.LoadBitmap(File.getDirInternal(),_spimage).getObject();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
_bmp = Common.LoadBitmap(File.getDirAssets(),"empty.png").getObject();
 };
 };
// The picture keeps its proportions and fills as much as it can of the area from 11%y to 91%y,
// 90%x wide, centred in it. For example, 400x300 in a 972x1536 area becomes 972x729.
double _scale = Math.min(Common.PerXToCurrent((float) (90),gallery.mostCurrent.activityBA)/(double)_bmp.getWidth(),Common.PerYToCurrent((float) (80),gallery.mostCurrent.activityBA)/(double)_bmp.getHeight());
// The int casts drop fractions, so the size can be a pixel under the exact scaled size.
int _w = (int) (_bmp.getWidth()*_scale);
int _h = (int) (_bmp.getHeight()*_scale);
gallery.mostCurrent._imgpicture.Initialize(gallery.mostCurrent.activityBA,"");
// FILL stretches the bitmap to the view, and the picture keeps its proportions because the view
// already has the scaled aspect ratio.
gallery.mostCurrent._imgpicture.setGravity(Gravity.FILL);
gallery.mostCurrent._imgpicture.setBitmap(_bmp);
// Left is (Width - w) / 2, and top is 11%y plus half the spare height of the 80%y band. On a
// 1080x1920 screen, the 972x729 picture lands at left 54 and top about 211 + 403 = 614.
gallery.mostCurrent._activity.AddView((android.view.View)(gallery.mostCurrent._imgpicture.getObject()),(int) ((gallery.mostCurrent._layoutval.Width-_w)/(double)2),(int) (Common.PerYToCurrent((float) (11),gallery.mostCurrent.activityBA)+(Common.PerYToCurrent((float) (80),gallery.mostCurrent.activityBA)-_h)/(double)2),_w,_h);
// The SiteLink prefix routes taps on the footer link to _sitelink_click.
gallery.mostCurrent._lnksitelink.Initialize(gallery.mostCurrent.activityBA,"SiteLink");
gallery.mostCurrent._lnksitelink.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
gallery.mostCurrent._lnksitelink.setText("www.shop.example");
gallery.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
// Tag 0 means the address is shown and tag 1 the other text; _flashstop_animationend toggles
// between them.
gallery.mostCurrent._lnksitelink.setTag(0);
// The link is not added here; cpublic._createfooter receives it together with the layout values.
cpublic._createheader(gallery.mostCurrent.activityBA,gallery.mostCurrent._activity,gallery.mostCurrent._layoutval);
cpublic._createfooter(gallery.mostCurrent.activityBA,gallery.mostCurrent._activity,gallery.mostCurrent._layoutval,gallery.mostCurrent._lnksitelink);
// This forms a fade loop: 4 s fade-in (FlashStart), then its end starts a 3 s fade-out
// (FlashStop), whose end toggles the text and starts the fade-in again.
gallery.mostCurrent._animation1.InitializeAlpha(gallery.mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
gallery.mostCurrent._animation1.setDuration((long) (4000));
gallery.mostCurrent._animation1.Start((android.view.View)(gallery.mostCurrent._lnksitelink.getObject()));
gallery.mostCurrent._animation2.InitializeAlpha(gallery.mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
// animation2 waits for _flashstart_animationend to start it.
gallery.mostCurrent._animation2.setDuration((long) (3000));
return "";
}
/**
 * Raised by onPause whether the screen is closing or only hidden; both cases get the same reset.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// Pause resets the link to the address with tag 0, so the cycle restarts from the address.
gallery.mostCurrent._lnksitelink.setTag(0);
gallery.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
gallery.mostCurrent._lnksitelink.setText("www.shop.example");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return "";
}
/**
 * Raised by afterFirstLayout after create, and by ResumeMessage on later resumes.
 */
public static String  _activity_resume() throws Exception{
try {
// The fade-in cycle starts again on every resume, once activity_create has set up animation1.
if (gallery.mostCurrent._animation1.IsInitialized()) { 
gallery.mostCurrent._animation1.Start((android.view.View)(gallery.mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
/**
 * Runs when the 4 s fade-in ends, because animation1 carries the FlashStart prefix, and starts the
 * 3 s fade-out.
 */
public static String  _flashstart_animationend() throws Exception{
gallery.mostCurrent._animation2.Start((android.view.View)(gallery.mostCurrent._lnksitelink.getObject()));
return "";
}
public static String  _flashstop_animationend() throws Exception{
// alternate the footer link between the site address and the slogan
if (gallery.mostCurrent._lnksitelink.getTag().equals(0)) { 
gallery.mostCurrent._lnksitelink.setTag(1);
gallery.mostCurrent._lnksitelink.setTypeface(main._bfont.getObject());
gallery.mostCurrent._lnksitelink.setText("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646");
 }else {
gallery.mostCurrent._lnksitelink.setTag(0);
gallery.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
gallery.mostCurrent._lnksitelink.setText("www.shop.example");
 };
// Starting the fade-in again keeps the loop going: each full round takes 7 s and swaps the text
// once.
gallery.mostCurrent._animation1.Start((android.view.View)(gallery.mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Runs before each _activity_create, giving every instance new wrappers that are not yet
 * initialized.
 */
public static String  _globals() throws Exception{
gallery.mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
gallery.mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
gallery.mostCurrent._imgpicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
gallery.mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
gallery.mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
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
_spimage = "";
return "";
}
/**
 * Opens the site address with ACTION_VIEW and leaves the choice of app to Android.
 */
public static String  _sitelink_click() throws Exception{
IntentWrapper _itnt = new IntentWrapper();
_itnt.Initialize(_itnt.ACTION_VIEW,"http://www.shop.example/");
Common.StartActivity(gallery.mostCurrent.activityBA,(Object)(_itnt.getObject()));
return "";
}
}
