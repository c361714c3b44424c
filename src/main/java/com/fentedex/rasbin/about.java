/*
 * Shows an about screen: a vertical scroller holding a logo, a long text label, a separator, a
 * second logo and a contact label, with header, footer and an animated footer link. Creation runs
 * in stages. onCreate sets a bare layout and polls with WaitForLayout until it has a width.
 * afterFirstLayout then builds the activity BA, runs the globals and raises activity_create and
 * activity_resume, which reach the static _activity_create and _activity_resume subs by name.
 * Every static sub reaches its widgets through the static mostCurrent, which onPause clears. The
 * footer link loops through animation1, _flashstart_animationend, animation2 and
 * _flashstop_animationend, which swaps the text and starts animation1 again.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implementing B4AActivity lets the runtime register menu items through addMenuItem before
 * onCreateOptionsMenu builds the real menu.
 */
public class about extends Activity implements B4AActivity{
	/**
	 * The instance now in front: set in onCreate and onResume, cleared in onPause. The runnables
	 * and every static sub dereference it.
	 */
	public static about mostCurrent;
	/**
	 * Stops WaitForLayout from running the create path more than once. onCreate resets it to false
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA or finishes a previous instance, and it is passed to the create
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate and reused by later instances, so it
	 * outlives any single activity.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout. onResume relies on that to skip posting a resume while
     * creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem. While it is null, onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next non-first onCreate
     * finishes it so only one about screen stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation builds processBA and loads the subs of this class so events can be
		// raised by name. Later creations reuse processBA and only finish a leftover instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.about");
			processBA.loadHtSubs(this.getClass());
			// The screen density goes to BALayout so its dip-based sizes match this device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (about).");
				p.finish();
			}
		}
        // requestFeature has to come before setContentView, otherwise Android rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The shared activity BA reference is cleared so process-level code can't reach the old
        // instance's BA before afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polling starts 5 ms after the content is set.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once it is measured, it fixes
	 * the layout params to the measured pixel size and calls afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If the activity paused before layout finished, polling stops here without reposting.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout params are replaced by the measured height and width, so the root keeps
			// that pixel size while views are added under it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper, runs the globals, raises activity_create
	 * and then the first activity_resume directly. The later resumes go through ResumeMessage.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait. In that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.about");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset so views created for this activity are numbered from 0
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Order matters here. main's process globals come first, then _globals creates the wrapper
        // objects, and only then can _activity_create initialize them. Without that, every widget
        // field would still be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so _activity_create sees the true first-time value.
		isFirst = false;
		// The create handler calls DoEvents, so another instance may have become current
		// meanwhile. Then no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (about) Resume **");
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

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are kept in the order they were added, and the menu is built in that order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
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
						// It is applied by reflection because the method exists only from API 11,
						// and any failure is only logged.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that name + "_click" matches the
			// lower-case sub names loaded by loadHtSubs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
	       super.onWindowFocusChanged(hasFocus);
       // Focus changes are passed on as activity_windowfocuschanged with the focus flag.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises eventName_click with the item title as the sender. It returns true so Android treats
	 * the click as handled.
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
	/**
	 * Returns this class so other modules can start the activity through StartActivity, as this
	 * file does with update.getObject().
	 */
	public static Class<?> getObject() {
		return about.class;
	}
    /**
     * Caches subExists for the key subs: null means not checked yet. The check runs on the first
     * key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			// A null or true result from the sub consumes the key. False with BACK finishes the
			// activity itself. False with any other key falls through to the default handling.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			// Same rule as key-down, but with no special case for BACK.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        // Only stores the intent so getIntent returns the new one. No event is raised.
        this.setIntent(intent);
 	} 
    @Override 
	public void onPause() {
		super.onPause();
		// A pause that comes before afterFirstLayout finds _activity null and skips everything
		// that follows.
		if (_activity == null)
			return;
		// Open message boxes are dismissed first so none outlive the pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (about) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, a pending WaitForLayout or ResumeMessage stops without
        // touching this instance.
        mostCurrent = null;
        // Only an instance left alive is remembered. A finishing one needs no later finish().
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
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
   @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Activity results go unchanged to processBA.
       processBA.onActivityResult(requestCode, resultCode, data);
       
	}
	/**
	 * Raises the globals event, which runs _globals and gives this instance fresh wrapper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
/**
 * Holds the activity weakly so a queued message does not keep a destroyed instance. It does
 * nothing if paused (mostCurrent null) or if another instance became current.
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
            BA.LogInfo("** Activity (about) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * The widget and animation fields below are created in _globals and set up in
	 * _activity_create. The module fields after them are not assigned anywhere in this class.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
	public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgrgnlogo = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgliliumelogo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblrgn = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblliliume = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
	public com.fentedex.rasbin.main _main = null;
	public com.fentedex.rasbin.httputils2service _httputils2service = null;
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
 * Builds the whole view tree: the scroller and inner panel, then the logo, text label, separator,
 * second logo and contact label stacked top to bottom, each placed from the height of the one
 * before. Then it sizes the scroll content, adds header and footer, and starts the link animation.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Layout values are read first because every pixel position below comes from their Width and
// Height.
about.mostCurrent._layoutval = Common.GetDeviceLayoutValues(about.mostCurrent.activityBA);
ImageViewWrapper _sparator = new ImageViewWrapper();
_sparator.Initialize(about.mostCurrent.activityBA,"");
// Bit.Or merges both gravity flags into one value.
_sparator.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_sparator.setBitmap(main._bmpseperator2light.getObject());
// A failure to set the color is recorded with setLastException and creation goes on.
try {
about.mostCurrent._activity.setColor(Colors.White);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11); };
BitmapLibrary _bm = new BitmapLibrary();
// Label font size: 22 on tablets, 18 on other devices, as decided by cpublic._istablet.
int _fnttitle;
if (cpublic._istablet(about.mostCurrent.activityBA)) { 
_fnttitle = 22;
 }else {
_fnttitle = 18;
 };
// The scroller's inner panel starts at height 0. The real height is set only after the content has
// been measured.
about.mostCurrent._svcontainer.Initialize(about.mostCurrent.activityBA,Common.DipToCurrent((int) (0)));
about.mostCurrent._pnlcontainer.Initialize(about.mostCurrent.activityBA,"");
about.mostCurrent._pnlcontainer.setColor(Colors.Transparent);
// The panel starts at 100% of the width and 78% of the height. Its height is replaced later by the
// measured total _y.
about.mostCurrent._svcontainer.getPanel().AddView((android.view.View)(about.mostCurrent._pnlcontainer.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),about.mostCurrent.activityBA),Common.PerYToCurrent((float) (78),about.mostCurrent.activityBA));
about.mostCurrent._svcontainer.getPanel().setHeight(Common.DipToCurrent((int) (0)));
about.mostCurrent._svcontainer.setColor(Colors.Transparent);
Reflection _r = new Reflection();
_r.Target = (Object)(about.mostCurrent._svcontainer.getObject());
// Reflection reaches ScrollView methods the wrapper doesn't expose. RunMethod2 takes the argument
// as a string plus its type name.
_r.RunMethod2("setVerticalScrollBarEnabled",String.valueOf(false),"java.lang.boolean");
try {
// Kept in a try so a failing call only records the exception and does not stop creation.
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e34) {
			processBA.setLastException(e34); };
// The event name SiteLink sends clicks on this label to _sitelink_click.
about.mostCurrent._lnksitelink.Initialize(about.mostCurrent.activityBA,"SiteLink");
about.mostCurrent._lnksitelink.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
about.mostCurrent._lnksitelink.setText("www.shop.example");
about.mostCurrent._lnksitelink.setTextColor(Colors.White);
about.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
// Tag 0 marks the link as showing the site address. _flashstop_animationend switches between 0 and
// 1.
about.mostCurrent._lnksitelink.setTag(0);
about.mostCurrent._lblrgn.Initialize(about.mostCurrent.activityBA,"");
about.mostCurrent._lblliliume.Initialize(about.mostCurrent.activityBA,"");
about.mostCurrent._lblrgn.setGravity(Gravity.CENTER);
about.mostCurrent._lblrgn.setTypeface(main._bfont.getObject());
about.mostCurrent._lblrgn.setTextSize((float) (_fnttitle));
about.mostCurrent._lblrgn.setTextColor(Colors.Black);
about.mostCurrent._lblrgn.setText("\n(+9821) 55501234\nandroid@studio.example\nwww.studio.example\n");
about.mostCurrent._lblliliume.setGravity(Gravity.CENTER);
about.mostCurrent._lblliliume.setTypeface(main._bfont.getObject());
about.mostCurrent._lblliliume.setTextSize((float) (_fnttitle));
about.mostCurrent._lblliliume.setTextColor(Colors.Black);
PackageManagerWrapper _pm = new PackageManagerWrapper();
// The installed version name of this package ends up on the last line of the text.
String _versionname = _pm.GetVersionName("com.fentedex.rasbin");
// The label text is built from separate pieces, each starting with a newline. The version line
// goes last, and the whole text is passed through cpublic._farsidigit before display.
String _s = "";
_s = _s + "\n";
_s = _s + "\u0648\u0628\u0633\u0627\u064a\u062a \u0646\u0645\u0648\u0646\u0647 \u0628\u0627 \u0634\u0639\u0627\u0631 ' \u0646\u0645\u0648\u0646\u0647 \u060c \u0631\u0627\u06cc\u062d\u0647 \u0644\u062d\u0638\u0647 \u0647\u0627\u06cc \u0628\u0647 \u06cc\u0627\u062f \u0645\u0627\u0646\u062f\u0646\u06cc ' \u062f\u0631 \u0645\u0631\u062f\u0627\u062f \u0645\u0627\u0647 \u0633\u0627\u0644 1392 \u0641\u0639\u0627\u0644\u064a\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0631\u0633\u0645\u064a \u0622\u063a\u0627\u0632 \u0646\u0645\u0648\u062f . ";
_s = _s + "\n\u062f\u0631 \u0633\u0627\u0644 1392 \u0628\u0627 \u0647\u062f\u0641 \u06af\u0630\u0627\u0631\u064a \u062f\u0642\u064a\u0642 \u0648 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u064a\u0632\u064a \u0645\u0646\u0633\u062c\u0645 \u062c\u0645\u0639 \u0622\u0648\u0631\u064a \u0645\u0637\u0627\u0644\u0628 \u0633\u0627\u064a\u062a \u062a\u0648\u0633\u0637 \u062a\u064a\u0645 \u0643\u0627\u0631\u0634\u0646\u0627\u0633\u064a \u0646\u0645\u0648\u0646\u0647 \u0622\u063a\u0627\u0632 \u06af\u0631\u062f\u064a\u062f . \u0645\u062f\u064a\u0631\u0627\u0646 \u0633\u0627\u064a\u062a \u0628\u0627 \u0627\u0647\u062f\u0627\u0641\u064a \u0646\u0638\u064a\u0631 \u0633\u0647\u0648\u0644\u062a \u062f\u0631 \u062e\u0631\u064a\u062f \u060c \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u064a \u0639\u0644\u0645\u064a \u0648 \u062f\u0642\u064a\u0642 \u060c \u0628\u0631\u0642\u0631\u0627\u0631\u064a \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0633\u062a\u0642\u064a\u0645 \u0628\u0627 \u0645\u0635\u0631\u0641 \u0643\u0646\u0646\u062f\u0647 \u064a \u0646\u0647\u0627\u064a\u064a \u060c \u0645\u0639\u0631\u0641\u064a \u062c\u062f\u064a\u062f\u062a\u0631\u064a\u0646 \u0639\u0637\u0631\u0647\u0627\u064a \u0631\u0648\u0632 \u062f\u0646\u064a\u0627 \u060c \u0627\u064a\u062c\u0627\u062f \u062f\u0627\u0646\u0634\u0646\u0627\u0645\u0647 \u064a \u062a\u062e\u0635\u0635\u06cc \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646 \u0648 \u062f\u0631 \u0627\u062e\u062a\u064a\u0627\u0631 \u06af\u0630\u0627\u0634\u062a\u0646 \u0642\u06cc\u0645\u062a\u0647\u0627\u064a \u0644\u062d\u0638\u0647 \u0627\u064a \u060c \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u064a \u0643\u0648\u062a\u0627\u0647 \u0645\u062f\u062a \u0648 \u062f\u0631\u0627\u0632 \u0645\u062f\u062a \u062e\u0648\u062f \u0631\u0627 \u062a\u062f\u0648\u064a\u0646 \u0646\u0645\u0648\u062f\u0646\u062f .";
_s = _s + "\n\u0646\u062d\u0648\u0647 \u0627\u0631\u0633\u0627\u0644 \u0645\u062d\u0635\u0648\u0644\u0627\u062a : ";
_s = _s + "\n\u062f\u0648\u0633\u062a\u0627\u0646\u064a \u0643\u0647 \u062f\u0631 \u062a\u0647\u0631\u0627\u0646 \u0647\u0633\u062a\u0646\u062f \u0627\u06af\u0631 \u0633\u0641\u0627\u0631\u0634 \u062e\u0648\u062f \u0631\u0627 \u0642\u0628\u0644 \u0627\u0632 \u0633\u0627\u0639\u062a \u0661\u0662 \u0638\u0647\u0631 \u062b\u0628\u062a \u0646\u0645\u0627\u064a\u0646\u062f \u060c \u0647\u0645\u0627\u0646 \u0631\u0648\u0632 \u0639\u0637\u0631\u0634\u0627\u0646 \u0631\u0627 \u062f\u0631\u064a\u0627\u0641\u062a \u0645\u064a\u0643\u0646\u0646\u062f \u0648 \u0639\u0632\u064a\u0632\u0627\u0646 \u0634\u0647\u0631\u0633\u062a\u0627\u0646\u064a \u062d\u062f\u0627\u0643\u062b\u0631 \u062a\u0627 \u0664\u0668 \u0633\u0627\u0639\u062a \u0628\u0639\u062f \u0639\u0637\u0631\u0634\u0627\u0646 \u0631\u0627 \u062f\u0631\u064a\u0627\u0641\u062a \u062e\u0648\u0627\u0647\u0646\u062f \u06a9\u0631\u062f . \u0627\u0631\u0633\u0627\u0644 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0628\u0647 \u0633\u0631\u0627\u0633\u0631 \u0627\u06cc\u0631\u0627\u0646 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0627\u0633\u062a . \u0647\u0645\u0686\u0646\u064a\u0646 \u0648\u0628\u0633\u0627\u064a\u062a \u0646\u0645\u0648\u0646\u0647 \u0622\u0645\u0627\u062f\u0647 \u064a \u0647\u0645\u0643\u0627\u0631\u064a \u0628\u0631\u0627\u064a \u0641\u0631\u0648\u0634 \u0639\u0645\u062f\u0647 \u0646\u064a\u0632 \u062f\u0631 \u062a\u0647\u0631\u0627\u0646 \u0648 \u0634\u0647\u0631\u0633\u062a\u0627\u0646 \u0645\u064a \u0628\u0627\u0634\u062f . ";
_s = _s + "\n\u0647\u0645\u0647 \u064a \u0627\u064a\u0646 \u062a\u0633\u0647\u064a\u0644\u0627\u062a \u0648 \u062a\u0644\u0627\u0634\u0647\u0627 \u0635\u0631\u0641\u0627\u064b \u0628\u0631\u0627\u064a \u062e\u0631\u064a\u062f\u064a \u0633\u0627\u062f\u0647 \u060c \u0645\u0637\u0645\u0626\u0646 \u0648 \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u064a \u062f\u0642\u064a\u0642 \u0645\u064a\u0628\u0627\u0634\u062f . \u0645\u062c\u0645\u0648\u0639\u0647 \u0646\u0645\u0648\u0646\u0647 \u062f\u0631 \u0647\u0631 \u0644\u062d\u0638\u0647 \u0627\u0632 \u0634\u0628\u0627\u0646\u0647 \u0631\u0648\u0632 \u0622\u0645\u0627\u062f\u0647 \u064a \u0634\u0646\u064a\u062f\u0646 \u0627\u0646\u062a\u0642\u0627\u062f\u0627\u062a \u0648 \u067e\u064a\u0634\u0646\u0647\u0627\u062f\u0627\u062a \u0634\u0645\u0627 \u0645\u064a\u0628\u0627\u0634\u0646\u062f . \n";
_s = _s + "\n' \u0646\u0645\u0648\u0646\u0647 \u060c \u0631\u0627\u06cc\u062d\u0647 \u0644\u062d\u0638\u0647 \u0647\u0627\u06cc \u0628\u0647 \u06cc\u0627\u062f \u0645\u0627\u0646\u062f\u0646\u06cc '\n\n";
_s = _s + "\n\u062a\u0644\u0641\u0646 \u0633\u0641\u0627\u0631\u0634\u0627\u062a : 02155501234\n";
_s = _s + "\n" + "\u0646\u0633\u062e\u0647 : " + _versionname + "\n";
about.mostCurrent._lblliliume.setText(cpublic._farsidigit(about.mostCurrent.activityBA,_s));
CanvasWrapper.BitmapWrapper _bmpliliume = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bmprgn = new CanvasWrapper.BitmapWrapper();
// Both bitmaps come from the assets folder. This is outside any try, so a missing asset throws out
// of _activity_create.
_bmpliliume.Initialize(File.getDirAssets(),"logo.jpg");
_bmprgn.Initialize(File.getDirAssets(),"rgnlogo.png");
about.mostCurrent._imgliliumelogo.Initialize(about.mostCurrent.activityBA,"");
about.mostCurrent._imgliliumelogo.setGravity(Gravity.FILL);
about.mostCurrent._imgliliumelogo.SetBackgroundImage(_bmpliliume.getObject());
about.mostCurrent._imgrgnlogo.Initialize(about.mostCurrent.activityBA,"");
about.mostCurrent._imgrgnlogo.setGravity(Gravity.FILL);
about.mostCurrent._imgrgnlogo.SetBackgroundImage(_bmprgn.getObject());
// logo size is scaled from an 800x1280 reference layout
double _iw = _bm.getWidth(_bmpliliume.getObject());
double _ih = _bm.getHeight(_bmpliliume.getObject());
// Example: with a 720 px wide, 1280 px high screen and a 400x300 px logo, the width is 720*400/800
// = 360 and the height is 1280*300/1280 = 300.
double _logowidth = about.mostCurrent._layoutval.Width*_iw/800.0;
double _logoheight = about.mostCurrent._layoutval.Height*_ih/1280.0;
// Centred horizontally, 10 dip from the top. With the numbers above, x = (720-360)/2 = 180.
about.mostCurrent._pnlcontainer.AddView((android.view.View)(about.mostCurrent._imgliliumelogo.getObject()),(int) ((about.mostCurrent._layoutval.Width-_logowidth)/(double)2),Common.DipToCurrent((int) (10)),(int) (_logowidth),(int) (_logoheight));
// Lets pending messages run before getTop is read below.
Common.DoEvents();
if (cpublic._istablet(about.mostCurrent.activityBA)) { 
// The label starts right under the first logo. On tablets it is 70% wide and centred; on other
// devices it is 90% wide from 5%. Height -2 is the Android wrap-content value, so the label grows
// with its text.
about.mostCurrent._pnlcontainer.AddView((android.view.View)(about.mostCurrent._lblliliume.getObject()),(int) ((about.mostCurrent._layoutval.Width-Common.PerXToCurrent((float) (70),about.mostCurrent.activityBA))/(double)2),(int) (about.mostCurrent._imgliliumelogo.getTop()+_logoheight),Common.PerXToCurrent((float) (70),about.mostCurrent.activityBA),-2);
 }else {
about.mostCurrent._pnlcontainer.AddView((android.view.View)(about.mostCurrent._lblliliume.getObject()),Common.PerXToCurrent((float) (5),about.mostCurrent.activityBA),(int) (about.mostCurrent._imgliliumelogo.getTop()+_logoheight),Common.PerXToCurrent((float) (90),about.mostCurrent.activityBA),-2);
 };
_r.Target = (Object)(about.mostCurrent._lblliliume.getObject());
// setLineSpacing(add, mult) gets 1.5 for both the extra spacing and the multiplier.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1.5),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
double _aw = _bm.getWidth(_bmprgn.getObject());
StringUtils _sm = new StringUtils();
// The second logo is a square whose side comes from the bitmap width only. Example: 160 px on a
// 720 px screen gives 160*720/800 = 144.
double _rgnside = _aw*about.mostCurrent._layoutval.Width/800.0;
// The separator goes under the label at the label's measured height times 1.53, and the second
// logo at the same height times 1.6, so the separator sits just above it. Example: a 1000 px text
// gives offsets of 1530 and 1600. The separator is 90% wide and 1% of the screen high.
about.mostCurrent._pnlcontainer.AddView((android.view.View)(_sparator.getObject()),Common.PerXToCurrent((float) (5),about.mostCurrent.activityBA),(int) (about.mostCurrent._imgliliumelogo.getTop()+_logoheight+_sm.MeasureMultilineTextHeight((android.widget.TextView)(about.mostCurrent._lblliliume.getObject()),about.mostCurrent._lblliliume.getText())*1.53),Common.PerXToCurrent((float) (90),about.mostCurrent.activityBA),Common.PerYToCurrent((float) (1),about.mostCurrent.activityBA));
about.mostCurrent._pnlcontainer.AddView((android.view.View)(about.mostCurrent._imgrgnlogo.getObject()),(int) ((about.mostCurrent._layoutval.Width-_rgnside)/(double)2),(int) (about.mostCurrent._imgliliumelogo.getTop()+_logoheight+_sm.MeasureMultilineTextHeight((android.widget.TextView)(about.mostCurrent._lblliliume.getObject()),about.mostCurrent._lblliliume.getText())*1.6),(int) (_rgnside),(int) (_rgnside));
Common.DoEvents();
// The label under the second logo is offset by the bitmap height scaled by height/1280, not by the
// square side _rgnside.
double _rh = (double) _bm.getHeight(_bmprgn.getObject())*about.mostCurrent._layoutval.Height/1280.0;
// The contact label follows the same tablet and phone widths as the first label, but its top comes
// from _rh.
if (cpublic._istablet(about.mostCurrent.activityBA)) { 
about.mostCurrent._pnlcontainer.AddView((android.view.View)(about.mostCurrent._lblrgn.getObject()),(int) ((about.mostCurrent._layoutval.Width-Common.PerXToCurrent((float) (70),about.mostCurrent.activityBA))/(double)2),(int) (_rh+about.mostCurrent._imgrgnlogo.getTop()),Common.PerXToCurrent((float) (70),about.mostCurrent.activityBA),-2);
 }else {
about.mostCurrent._pnlcontainer.AddView((android.view.View)(about.mostCurrent._lblrgn.getObject()),Common.PerXToCurrent((float) (5),about.mostCurrent.activityBA),(int) (_rh+about.mostCurrent._imgrgnlogo.getTop()),Common.PerXToCurrent((float) (90),about.mostCurrent.activityBA),-2);
 };
_r.Target = (Object)(about.mostCurrent._lblrgn.getObject());
_r.RunMethod3("setLineSpacing",BA.NumberToString(1.5),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
// The scroller fills the full width from 10% to 90% of the screen height.
about.mostCurrent._activity.AddView((android.view.View)(about.mostCurrent._svcontainer.getObject()),(int) (0),Common.PerYToCurrent((float) (10),about.mostCurrent.activityBA),Common.PerXToCurrent((float) (100),about.mostCurrent.activityBA),Common.PerYToCurrent((float) (80),about.mostCurrent.activityBA));
Common.DoEvents();
// total content height: both logos plus the measured label heights and a margin
_r.Target = (Object)(about.mostCurrent._imgliliumelogo.getObject());
// getHeight is called through Reflection to get the pixel heights of the views after they have
// been laid out.
int _y = (int) (0+BA.ObjectToNumber(_r.RunMethod("getHeight")));
_r.Target = (Object)(about.mostCurrent._imgrgnlogo.getObject());
// Example: logos of 300 and 144 px, label heights of 1000 and 200 px give 300+144+1600+320+40 =
// 2404. The value is truncated to int at each cast step.
_y = (int) ((int) ((int) (_y+BA.ObjectToNumber(_r.RunMethod("getHeight")))+_sm.MeasureMultilineTextHeight((android.widget.TextView)(about.mostCurrent._lblliliume.getObject()),about.mostCurrent._lblliliume.getText())*1.6)+_sm.MeasureMultilineTextHeight((android.widget.TextView)(about.mostCurrent._lblrgn.getObject()),about.mostCurrent._lblrgn.getText())*1.6)+40;
// The panel and the scroller's inner panel both get _y, so the scroll range covers all the
// content.
about.mostCurrent._pnlcontainer.setHeight(_y);
about.mostCurrent._pnlcontainer.Invalidate();
about.mostCurrent._svcontainer.getPanel().setHeight(_y);
about.mostCurrent._svcontainer.getPanel().Invalidate();
// Header and footer are built by cpublic. The footer receives the site link label, which is the
// view the animations below act on.
cpublic._createheader(about.mostCurrent.activityBA,about.mostCurrent._activity,about.mostCurrent._layoutval);
cpublic._createfooter(about.mostCurrent.activityBA,about.mostCurrent._activity,about.mostCurrent._layoutval,about.mostCurrent._lnksitelink);
// animation1 fades the link in over 4 s. Its event name FlashStart leads to
// _flashstart_animationend when it ends. animation2 fades it out over 3 s and is started only by
// that handler.
about.mostCurrent._animation1.InitializeAlpha(about.mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
about.mostCurrent._animation1.setDuration((long) (4000));
about.mostCurrent._animation1.Start((android.view.View)(about.mostCurrent._lnksitelink.getObject()));
about.mostCurrent._animation2.InitializeAlpha(about.mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
about.mostCurrent._animation2.setDuration((long) (3000));
return "";
}
/**
 * Puts the link back into its tag-0 address state so the next cycle starts from the address. Any
 * failure is only recorded.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
about.mostCurrent._lnksitelink.setTag(0);
about.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
about.mostCurrent._lnksitelink.setText("www.shop.example");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return "";
}
/**
 * Restarts the fade-in when the activity comes back, but only once _activity_create has
 * initialized animation1.
 */
public static String  _activity_resume() throws Exception{
try {
if (about.mostCurrent._animation1.IsInitialized()) { 
about.mostCurrent._animation1.Start((android.view.View)(about.mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
public static String  _flashstart_animationend() throws Exception{
// When the fade-in ends, the fade-out starts on the same label. animation2's end then reaches
// _flashstop_animationend.
about.mostCurrent._animation2.Start((android.view.View)(about.mostCurrent._lnksitelink.getObject()));
return "";
}
public static String  _flashstop_animationend() throws Exception{
// alternate the footer link between the site address and the slogan
if (about.mostCurrent._lnksitelink.getTag().equals(0)) { 
about.mostCurrent._lnksitelink.setTag(1);
about.mostCurrent._lnksitelink.setTypeface(main._bfont.getObject());
about.mostCurrent._lnksitelink.setText("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646");
 }else {
about.mostCurrent._lnksitelink.setTag(0);
about.mostCurrent._lnksitelink.setTypeface(main._efont.getObject());
about.mostCurrent._lnksitelink.setText("www.shop.example");
 };
// Starting the fade-in again keeps the loop running for as long as the animation end events keep
// coming.
about.mostCurrent._animation1.Start((android.view.View)(about.mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Handles a tapped footer image. Tags 1 to 4 map to cases 0 to 3 through switchObjectToInt, and
 * any other tag does nothing. Cases 0 to 2 open a web page with an ACTION_VIEW intent. Case 3
 * starts the update activity and then applies a transition with cpublic._setanimation.
 */
public static String  _footerbutton_click() throws Exception{
ImageViewWrapper _footerbutton = new ImageViewWrapper();
// The sender of the click event is wrapped so its tag can pick the action.
_footerbutton.setObject((ImageView)(Common.Sender(about.mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_footerbutton.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
IntentWrapper _itnt = new IntentWrapper();
_itnt.Initialize(_itnt.ACTION_VIEW,"https://www.facebook.com/ExampleShop");
Common.StartActivity(about.mostCurrent.activityBA,(Object)(_itnt.getObject()));
 break; }
case 1: {
IntentWrapper _itnt = new IntentWrapper();
_itnt.Initialize(_itnt.ACTION_VIEW,"https://www.twitter.com/ExampleShop");
Common.StartActivity(about.mostCurrent.activityBA,(Object)(_itnt.getObject()));
 break; }
case 2: {
IntentWrapper _itnt = new IntentWrapper();
_itnt.Initialize(_itnt.ACTION_VIEW,"https://www.instagram.com/ExampleShop");
Common.StartActivity(about.mostCurrent.activityBA,(Object)(_itnt.getObject()));
 break; }
case 3: {
Common.StartActivity(about.mostCurrent.activityBA,(Object)(update.getObject()));
cpublic._setanimation(about.mostCurrent.activityBA,"right_left1","right_left");
 break; }
default:
 break;
}
;
return "";
}
/**
 * Runs before activity_create on every creation. It gives each widget field a new, uninitialized
 * wrapper, so no view from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
about.mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
about.mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
about.mostCurrent._imgrgnlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
about.mostCurrent._imgliliumelogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
about.mostCurrent._lblrgn = new anywheresoftware.b4a.objects.LabelWrapper();
about.mostCurrent._lblliliume = new anywheresoftware.b4a.objects.LabelWrapper();
about.mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
about.mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
about.mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
about.mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
about.mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Calls main's initializeProcessGlobals through reflection, by the package name. Any failure is
 * rethrown as a RuntimeException, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}public static String  _process_globals() throws Exception{
return "";
}
/**
 * Opens the site page through an ACTION_VIEW intent, so the system picks the app that handles it.
 */
public static String  _sitelink_click() throws Exception{
IntentWrapper _itnt = new IntentWrapper();
_itnt.Initialize(_itnt.ACTION_VIEW,"http://www.shop.example/");
Common.StartActivity(about.mostCurrent.activityBA,(Object)(_itnt.getObject()));
return "";
}
}
