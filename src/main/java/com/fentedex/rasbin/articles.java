/*
 * Runs a news-list screen on the B4A runtime: Android lifecycle and input callbacks are turned
 * into named events (activity_create, activity_pause, activity_resume, key, focus and menu clicks)
 * that processBA dispatches to the static underscore handlers further down. Creation has two
 * phases: onCreate installs an empty BALayout and polls until it has a size, then afterFirstLayout
 * builds the per-instance BA, runs the globals and raises activity_create followed by
 * activity_resume. activity_create builds the list, a hidden type spinner and an animated footer
 * link, then defers _readnews, which fills the list from the local News table. _getnews starts a
 * download whose result arrives in _jobdone, which stores stories not yet in the database. The
 * static mostCurrent is the state the handlers share, so it must point at the live, unpaused
 * instance.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class articles extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; posted runnables and afterFirstLayout
	 * compare against it so that work queued for a paused or replaced instance is dropped.
	 */
	public static articles mostCurrent;
	/**
	 * Stops WaitForLayout from finishing twice; each onCreate resets it to false before polling
	 * starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. In onCreate it chooses between
	 * building processBA and finishing the previous instance, and it is passed to activity_create
	 * as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, built once from the application context so it outlives any single
	 * instance; every event in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout runs; onResume relies on that null to skip the
	 * resume message during first creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it without this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the lookup has not happened yet; the result is cached after the first key event
     * so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * One-shot filter: when non-empty, _readnews puts it into the WHERE clause in place of the spinner
 * choice and then clears it.
 */
public static String _snewstype = "";
/**
 * Returns the class itself; it is passed as the event target, for example for ShowNews list events
 * and the delayed ReadNews call.
 */
public static Class<?> getObject() {
		return articles.class;
	}
	@Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (onKeySubExist == null)
           onKeySubExist = processBA.subExists("activity_keypress");
      if (onKeySubExist) {
          // A null or True result consumes the key. A False result on the back key finishes the
          // activity here and still reports the key as handled; False on any other key falls
          // through to the default handling.
          Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    // Same lazy lookup as onKeyDown, but the back key gets no special case here.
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
		// Only replaces the stored intent so getIntent returns the newest one; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
			return;
        // Dialogs are dismissed before activity_pause runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (articles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(), so rotation gives false and the back key gives true.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes any pending ResumeMessage or WaitForLayout for this instance return
        // without doing anything.
        mostCurrent = null;
        // Kept only when the instance is not finishing, so that a recreated instance can finish
        // this one in onCreate.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // The resume event is posted instead of raised here, so it runs after onResume has
        // returned.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Holds the instance weakly and checks it against mostCurrent when it runs, so a resume queued
     * before a pause or replacement is dropped.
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
            BA.LogInfo("** Activity (articles) Resume **");
            // The sender is the ActivityWrapper of the current instance.
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Every result is handed to processBA; nothing is handled in this class.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view and helper objects
		// on mostCurrent; it must run after mostCurrent is set and before activity_create uses
		// those objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// Built only once per process, from the application context rather than the activity.
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.articles");
            
			// Registers this class's handler methods with processBA before any event is raised.
			processBA.loadHtSubs(this.getClass());
	        // Screen density is handed to BALayout for scaling.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (articles).");
				p.finish();
			}
		}
        // Must be requested before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        
        mostCurrent = this;
        // Drops the shared reference to the old activity BA until afterFirstLayout supplies the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Starts polling every 5 ms for the layout to get a size.
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once the layout is measured it
	 * pins the layout params to the measured size, sets the flag and calls afterFirstLayout. If
	 * mostCurrent is null, the chain stops without reposting.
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
			// Fixed pixel sizes replace the match-parent params, so the percentage positions used
			// later are measured against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Ignores a call for an instance that is no longer current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.articles");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before the activity globals, and both run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (articles) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after activity_create, so the handler sees true only on the
        // first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to this instance being paused or replaced, mostCurrent no longer
		// matches and the first resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (articles) Resume **");
        // On first creation activity_resume is raised directly here, because onResume skipped the
        // ResumeMessage while activityBA was null.
        processBA.raiseEvent(null, "activity_resume", (Object[])null);
        // Rebuild the options menu on API 11+
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called reflectively; a failure is only printed and creation goes on.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items build up in a list that onCreateOptionsMenu reads each time the menu is created.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false means no options menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The action bar placement is set reflectively and only on API 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

            // The event name is lower-cased with BA.cul, so an item named Refresh raises
            // refresh_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Raised on every focus change, with the new focus state as the argument.
		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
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
	
public anywheresoftware.b4a.keywords.Common __c = null;
public com.fentedex.rasbin.customlistview _lvnews = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbnewstype = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public com.fentedex.rasbin.httpjob _job2 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
public com.fentedex.rasbin.main _main = null;
public com.fentedex.rasbin.httputils2service _httputils2service = null;
public com.fentedex.rasbin.about _about = null;
public com.fentedex.rasbin.contact _contact = null;
public com.fentedex.rasbin.articles _news = null;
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
   * Looks up the main class by package name and invokes its initializeProcessGlobals reflectively;
   * any failure is rethrown as a RuntimeException, which aborts creation.
   */
  public static void initializeProcessGlobals() {
             try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    }
/**
 * Reads the layout values first because the header and footer builders use them, then builds the
 * views and starts the footer animation. It shows a progress dialog and calls DoEvents so the
 * dialog can draw, and queues ReadNews to run after this handler returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
try {
// A failure here is recorded in processBA instead of being thrown.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
// The SiteLink prefix routes clicks to _sitelink_click.
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText("www.shop.example");
mostCurrent._lnksitelink.setTextSize(mostCurrent._main._ifontsize1);
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
// Tag 0 marks the label as showing the address; _flashstop_animationend flips it between 0 and 1.
mostCurrent._lnksitelink.setTag((Object)(0));
// The ShowNews prefix routes item clicks to _shownews_itemclick.
mostCurrent._lvnews._initialize(mostCurrent.activityBA,getObject(),"ShowNews");
// The ChangeNewsType prefix routes selection to _changenewstype_itemclick; the five entries below
// are indexes 0 to 4, matching the cases in _readnews.
mostCurrent._cmbnewstype.Initialize(mostCurrent.activityBA,"ChangeNewsType");
mostCurrent._cmbnewstype.Add("\u0647\u0645\u0647");
mostCurrent._cmbnewstype.Add("\u0645\u0642\u0627\u0644\u0627\u062a \u0622\u0645\u0648\u0632\u0634\u06cc");
mostCurrent._cmbnewstype.Add("\u0628\u0631\u0631\u0633\u06cc \u062a\u062e\u0635\u0635\u06cc \u0639\u0637\u0631 \u0647\u0627");
mostCurrent._cmbnewstype.Add("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646 \u0627\u062e\u0628\u0627\u0631 \u0639\u0637\u0631 \u0647\u0627");
mostCurrent._cmbnewstype.Add("\u0627\u062e\u0628\u0627\u0631 \u0633\u0627\u06cc\u062a");
mostCurrent._cmbnewstype.setPrompt("\u06af\u0631\u0648\u0647 \u0647\u0627\u06cc \u062e\u0628\u0631");
mostCurrent._cmbnewstype.setSelectedIndex((int) (0));
// The spinner stays hidden, so its index stays 0 unless code changes it.
mostCurrent._cmbnewstype.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Positions are percentages of the activity size. On a 1080x1920 screen this gives left 54, top
// 230, width 972 and height 1498 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvnews._asview().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
// The header and footer come from cpublic; the footer takes the site link label.
mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
// The footer link cycles: animation1 fades it in over 4000 ms, its end starts animation2, which
// fades it out over 3000 ms, and that end swaps the text and starts animation1 again, giving one
// 7000 ms cycle per text.
mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
mostCurrent._animation1.setDuration((long) (4000));
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
mostCurrent._animation2.setDuration((long) (3000));
// The dialog is hidden again by _readnews in both of its branches and by _jobdone.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u064a\u062f"));
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,getObject(),"ReadNews");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// Restores tag 0 and the address text, so the cycle after resume starts from the address.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText("www.shop.example");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); };
return "";
}
public static String  _activity_resume() throws Exception{
try {
// Restarts the fade-in only when animation1 has been set up in activity_create.
if (mostCurrent._animation1.IsInitialized()) { 
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
public static String  _changenewstype_itemclick(int _position,Object _value) throws Exception{
// Both arguments are ignored; _readnews reads the spinner index itself.
_readnews();
return "";
}
public static String  _flashstart_animationend() throws Exception{
// Starts the fade-out as soon as the fade-in ends.
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
public static String  _flashstop_animationend() throws Exception{
// Alternate the footer link between the site address and the slogan
if ((mostCurrent._lnksitelink.getTag()).equals((Object)(0))) { 
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lnksitelink.setText("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646");
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText("www.shop.example");
 };
// Starts the next fade-in with the new text, keeping the cycle going.
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ib = null;
anywheresoftware.b4a.objects.IntentWrapper _in1 = null;
_ib = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event sender is the tapped footer image, so its tag decides the action.
_ib.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tags 1-3 open the social pages, tag 4 opens the update screen
switch (BA.switchObjectToInt(_ib.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0:
_in1 = new anywheresoftware.b4a.objects.IntentWrapper();
_in1.Initialize(_in1.ACTION_VIEW,"https://www.facebook.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in1.getObject()));
 break;
case 1:
_in1 = new anywheresoftware.b4a.objects.IntentWrapper();
_in1.Initialize(_in1.ACTION_VIEW,"https://www.twitter.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in1.getObject()));
 break;
case 2:
_in1 = new anywheresoftware.b4a.objects.IntentWrapper();
_in1.Initialize(_in1.ACTION_VIEW,"https://www.instagram.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in1.getObject()));
 break;
case 3:
// Opens the update screen and then applies the right-to-left transition.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
 break;
}
;
return "";
}
public static String  _getnews() throws Exception{
// Without a connection nothing is started and no message is shown.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// The job name GetNews and this class as the target send the result to _jobdone.
mostCurrent._job2._initialize(processBA,"GetNews",getObject());
mostCurrent._job2._contenttype /*String*/  = "";
// Sends the pair op=story as the request parameters.
mostCurrent._job2._download2("http://www.shop.example/modules/news/ajax.php",new String[]{"op","story"});
 };
return "";
}
/**
 * Run by the globals event for each new instance, so every instance gets fresh wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._lvnews = new com.fentedex.rasbin.customlistview();
mostCurrent._cmbnewstype = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._job2 = new com.fentedex.rasbin.httpjob();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Handles only the GetNews job. On success it parses the body, inserts each story whose id is not
 * yet stored and shows a message when none were new. Failures show an error message with a
 * numbered prefix, and the job is released in every case.
 */
public static String  _jobdone(com.fentedex.rasbin.httpjob _job) throws Exception{
int _i = 0;
com.fentedex.rasbin.cpublic._newsstructure _snews = null;
String _sdate = "";
anywheresoftware.b4a.objects.collections.List _alist = null;
anywheresoftware.b4a.objects.collections.List _aarray = null;
_i = 0;
_snews = new com.fentedex.rasbin.cpublic._newsstructure();
boolean _isupdated = false;
try {
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"GetNews")) {
case 0: {
// The progress dialog is hidden whether the download succeeded or failed.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
try {
// The body must be a top-level JSON array; each element is turned into a string and handed to
// _data2newsstructure.
mostCurrent._json.Initialize(_job._getstring /*String*/ ());
_alist = new anywheresoftware.b4a.objects.collections.List();
_aarray = new anywheresoftware.b4a.objects.collections.List();
_alist.Initialize();
_aarray = mostCurrent._json.NextArray();
{
final double step21 = 1;
// For an empty array the limit is -1, the loop body never runs, nothing is flagged as updated and
// the no-new-articles message is shown.
final double limit21 = (double) (_aarray.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = (int) (((double)(0 + _i)) + step21)  ) {
_snews.Initialize();
// The structure set up above is replaced by the one _data2newsstructure returns.
_snews = mostCurrent._cpublic._data2newsstructure(mostCurrent.activityBA,BA.ObjectToString(_aarray.Get(_i)));
// Store only stories that are not in the local database yet
if (mostCurrent._cpublic._isnewsexists(mostCurrent.activityBA,(int)(Double.parseDouble(_snews.story_id)))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._insertnews(mostCurrent.activityBA,_snews);
// story_publish is read as seconds and multiplied by 1000 for the millisecond date functions; a
// non-numeric id or timestamp throws, which ends the loop in the inner catch, while stories
// already inserted stay stored.
_sdate = anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear((long) (Double.parseDouble(_snews.story_publish)*1000)))+"-"+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth((long) (Double.parseDouble(_snews.story_publish)*1000)))+"-"+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth((long) (Double.parseDouble(_snews.story_publish)*1000)));
_isupdated = anywheresoftware.b4a.keywords.Common.True;
 };
// Lets the UI process events between stories.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
if (_isupdated==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u0627\u0644\u0647 \u062c\u062f\u064a\u062f\u06cc \u0628\u0631\u0627\u06cc \u062f\u0631\u064a\u0627\u0641\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Update 01 : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Shown when the download itself failed, with the job's error message.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Update 06 : "+_job._errormessage /*String*/ ),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Update 02 : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
// Called after the switch, so the job is released whatever its name or outcome.
_job._release /*String*/ ();
return "";
}
public static String  _process_globals() throws Exception{
_snewstype = "";
return "";
}
public static String  _readnews() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _where = "";
double _i = 0;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_where = "";
// A pending news type takes precedence over the spinner selection
if (_snewstype.equals("")) { 
// Indexes 0 to 3 produce the same filter and index 4 selects only NewsType 4; an index outside 0
// to 4 leaves the clause empty, so every row is returned.
switch (BA.switchObjectToInt(mostCurrent._cmbnewstype.getSelectedIndex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_where = "Where NewsType = 0 OR "+"NewsType = 1 OR "+"NewsType = 2 OR "+"NewsType = 3";
 break; }
case 1: {
_where = "Where NewsType = 0 OR "+"NewsType = 1 OR "+"NewsType = 2 OR "+"NewsType = 3";
 break; }
case 2: {
_where = "Where NewsType = 0 OR "+"NewsType = 1 OR "+"NewsType = 2 OR "+"NewsType = 3";
 break; }
case 3: {
_where = "Where NewsType = 0 OR "+"NewsType = 1 OR "+"NewsType = 2 OR "+"NewsType = 3";
 break; }
case 4: {
_where = "Where NewsType = 4";
 break; }
}
;
 }else {
// The pending value is placed into the SQL text as it is and then cleared, so it applies to this
// one query only.
_where = "Where NewsType = "+_snewstype;
_snewstype = "";
 };
// Newest stories come first because rows are sorted by NewsID in descending order.
_c1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM News "+_where+" Order By NewsID Desc"));
// The list is cleared before it is refilled, so repeated calls do not pile up entries.
mostCurrent._lvnews._clear();
if (_c1.getRowCount()>0) { 
{
final double step19 = 1;
final double limit19 = (double) (_c1.getRowCount()-1);
_i = (double) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ;_i = ((double)(0 + _i)) + step19 ) {
_c1.setPosition((int) (_i));
// The list defaults are set before each item is added.
mostCurrent._lvnews._defaulttextcolor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._lvnews._defaulttextsize /*int*/  = 16;
mostCurrent._lvnews._defaulttypeface /*android.graphics.Typeface*/  = mostCurrent._main._bfont;
mostCurrent._lvnews._defaulttextbackgroundcolor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
// The title is shown right-aligned and the NewsID becomes the item value that _shownews_itemclick
// receives.
mostCurrent._lvnews._addtextitem(_c1.GetString("NewsTitle"),(Object)(_c1.GetString("NewsID")),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u0645\u0642\u0627\u0644\u0627\u062a \u062e\u0627\u0644\u06cc \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
// The cursor is closed on both the filled and the empty path.
_c1.Close();
return "";
}
public static String  _shownews_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The item value, which is the NewsID, is appended as the storyid query parameter.
_i.Initialize(_i.ACTION_VIEW,"http://www.shop.example/modules/news/article.php?storyid="+BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the site root in a viewer.
_i.Initialize(_i.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
}
