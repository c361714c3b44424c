/*
 * Runs a product search against main's SQL database and shows each matching row as a tappable
 * panel stacked inside a scroll view. The static fields _squery, _ssearchfor, _bshowcategorytitle
 * and _brefresh carry the search from other screens into this one. The Activity callbacks create
 * one process-wide BA and wait for the first layout pass. They then raise named events such as
 * activity_create, activity_resume and activity_pause, which match the static underscore methods
 * below; those methods reach the views through mostCurrent. The search itself is queued with
 * CallSubDelayed so it runs after create or resume returns, with a progress dialog up until
 * _dosearch hides it.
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

public class searchresult extends Activity implements B4AActivity{
	/**
	 * Points to the foreground instance: set in onCreate and onResume and cleared in onPause.
	 * Every static event method dereferences it, so those methods assume an instance is live.
	 */
	public static searchresult mostCurrent;
	/**
	 * Set false in onCreate and true once WaitForLayout sees a measured width, so afterFirstLayout
	 * runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It gates creation
	 * of processBA in onCreate and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and kept across instances; all events are raised
	 * through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance and null until afterFirstLayout, so onResume can tell from it that creation is
	 * still pending.
	 */
	BA activityBA;
    /**
     * Allocated lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false and no
     * menu appears.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing, so the next onCreate can finish that
     * stale instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    ActivityWrapper _activity;
    /**
     * _dosearch appends " Limit 0, 200" to this text, so it must be a complete SELECT with no
     * limit of its own and must return PID, PName, PProperty1, PImage and, if needed,
     * PCategoryName.
     */
    public static String _squery = "";
    /**
     * When this is empty the count label shows a generic text with the row count; otherwise the
     * term is quoted in that label.
     */
    public static String _ssearchfor = "";
    /**
     * A caller sets this so the next activity_resume clears the old rows and searches again;
     * activity_resume resets it to false.
     */
    public static boolean _brefresh = false;
    /**
     * When true, the band label shows the first row's PCategoryName aligned left; otherwise it
     * shows fixed text aligned right.
     */
    public static boolean _bshowcategorytitle = false;
    public static int _ipage = 0;
    /**
     * True for the whole run of _dosearch.
     */
    public static boolean _bbusy = false;
    public static int _ipagesize = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchcount = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvresult = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlletterholder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblletterlabel = null;
/**
 * Becomes a 1x1 mutable bitmap in activity_create and is assigned as the row image when more than
 * 50 rows come back.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmplogo = null;
/**
 * _animation1 fades the footer link in over 4000 ms and _animation2 fades it out over 3000 ms;
 * each one's end event starts the other.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
/**
 * These point to other modules; their fields (fonts, database, product id) are read and written
 * directly.
 */
public com.fentedex.rasbin.main _main = null;
public com.fentedex.rasbin.httputils2service _httputils2service = null;
public com.fentedex.rasbin.about _about = null;
public com.fentedex.rasbin.contact _contact = null;
public com.fentedex.rasbin.articles _news = null;
public com.fentedex.rasbin.articles _articles = null;
public com.fentedex.rasbin.update _update = null;
public com.fentedex.rasbin.search _search = null;
public com.fentedex.rasbin.productinfo _productinfo = null;
public com.fentedex.rasbin.categories _categories = null;
public com.fentedex.rasbin.cpublic _cpublic = null;
public com.fentedex.rasbin.gallery _gallery = null;
public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
public com.fentedex.rasbin.cat _cat = null;
public com.fentedex.rasbin.notification _notification = null;

/**
 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to the
 * measured size and calls afterFirstLayout. It stops quietly if layout already finished or no
 * instance is current.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
        // A width of 0 means no measure pass has happened yet, and every PerX/PerY size computed
        // in activity_create would come out 0, so the check is posted again.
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
 * Builds the per-instance BA and the activity wrapper, runs the process globals and then _globals,
 * raises activity_create with isFirst, and then does the first resume itself. _globals must come
 * first because it creates the wrappers that activity_create calls Initialize on.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.searchresult");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // View ids handed out to this instance start counting again from zero.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (searchresult) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // If activity_create started another instance that became mostCurrent, the resume step is
    // skipped for this one.
    if (this != mostCurrent)
    	return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (searchresult) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists from API 11 and is called by reflection. This rebuilds the menu
    // so items added during activity_create appear.
    if (Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/**
 * Posted from onResume. It raises activity_resume only if the activity it captured is still
 * mostCurrent when the message runs, and the weak reference does not keep a finished activity
 * alive.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
		}
	public void run() {
		if (mostCurrent == null || mostCurrent != this.activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (searchresult) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
	}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.searchresult");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (searchresult).");
				p.finish();
			}
		}
        // requestFeature has to come before setContentView; it removes the title bar.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the previous instance's BA until afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	
	@Override
	  public boolean onCreateOptionsMenu(Menu menu) {
		  super.onCreateOptionsMenu(menu);
			  if (menuItems == null)
				  return false;
			  for (final B4AMenuItem bmi : menuItems) {
				  MenuItem mi = menu.add(bmi.title);
				  if (bmi.drawable != null)
					  mi.setIcon(bmi.drawable);
                  if (android.os.Build.VERSION.SDK_INT >= 11) {
					  try {
                        if (bmi.addToBar) {
							  MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
						  }
					  } catch (Exception e) {
						  e.printStackTrace();
					  }
				  }
				  mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			  }
			  
		  return true;
	  }   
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
     * Items must be added before the menu is built; the invalidateOptionsMenu call in
     * afterFirstLayout picks up items added during activity_create.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	 @Override
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }

	/**
	 * Returns the class that CallSubDelayed uses to target this activity's DoSearch.
	 */
	public static Class<?> getObject() {
		return searchresult.class;
	}
    /**
     * Null means the handler has not been looked up yet; after the first key event the answer is
     * cached for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
        }
        return super.onKeyUp(keyCode, event);
    } 
	@Override
	 public void onNewIntent(Intent intent) {
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (searchresult) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          // Results go straight to processBA, which keeps the request handling for the process.
          processBA.onActivityResult(requestCode, resultCode, data);
    }
    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which recreates this instance's view wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Builds the whole screen in code: a header via cpublic, a dark band at 10% to 20% of the height,
 * a count label starting at 15%, and the scroll view from 20% to 90%. A footer holds the animated
 * link. It ends by showing the progress dialog and queuing DoSearch, so the search starts only
 * after create returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText("www.shop.example");
mostCurrent._lnksitelink.setTextSize((float)(mostCurrent._main._ifontsize1));
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
// Tag 0 marks that the link shows the site address; _flashstop_animationend toggles between 0 and
// 1.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._bmplogo.InitializeMutable((int)(1),(int)(1));
try {
// A failure here only records the exception, and screen building continues.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
 }
mostCurrent._lblsearchcount.Initialize(mostCurrent.activityBA,"");
// A left edge of 5 dip and a width of 100%x minus 10 dip leave a 5 dip margin on each side; the
// height -2 is Android's wrap-content value.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblsearchcount.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(15),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)))),(int)(-2));
mostCurrent._svcontainer.Initialize2(mostCurrent.activityBA,(int)(0),"svSearch");
mostCurrent._pnlcontainer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The inner panel starts at 71%y tall; _dosearch later sets its real height from the row count.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._pnlcontainer.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(71),mostCurrent.activityBA));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// hide the scroll bar and disable the over-scroll glow via reflection
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(mostCurrent._svcontainer.getObject());
_ref.RunMethod2("setVerticalScrollBarEnabled",String.valueOf(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try {
// If this reflective call throws, the exception is recorded and the rest of the layout still gets
// built.
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
 }
mostCurrent._pnlletterholder.Initialize(mostCurrent.activityBA,"ShowAlphaMenu");
mostCurrent._pnlletterholder.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(51),(int)(51),(int)(51)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlletterholder.getObject()),(int)(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
mostCurrent._lblletterlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblletterlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblletterlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The size works out to 0.4 times the band height in dip. At density 2 with 10%y = 80 px:
// 80*400/2000 = 16.
mostCurrent._lblletterlabel.setTextSize((float)((double)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA)*400)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1000))));
mostCurrent._pnlletterholder.AddView((android.view.View)(mostCurrent._lblletterlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int)(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(20),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(70),mostCurrent.activityBA));
mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
// The footer receives the link label so cpublic can place it inside the footer.
mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float)(0),(float)(1));
mostCurrent._animation1.setDuration((long)(4000));
// Starting the fade-in begins the loop; FlashStart's end event starts _animation2.
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float)(1),(float)(0));
mostCurrent._animation2.setDuration((long)(3000));
mostCurrent._lblsearchcount.setText("");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648");
// DoEvents lets the progress dialog draw before the search blocks the UI thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
// DoSearch is queued as a message, so it runs only after activity_create and the first resume have
// returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,searchresult.getObject(),"DoSearch");
return "";
}
/**
 * Puts the link back to tag 0 with the site text and font, so each resume restarts the cycle from
 * the address; errors are only recorded.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
mostCurrent._lnksitelink.setText("www.shop.example");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 }
return "";
}
/**
 * Restarts the link fade. If a caller set _brefresh, it clears both flags, empties the label and
 * the rows, and queues a fresh DoSearch behind the progress dialog.
 */
public static String  _activity_resume() throws Exception{
try {
if (mostCurrent._animation1.IsInitialized()) { 
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
 }
if (_brefresh==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648");
anywheresoftware.b4a.keywords.Common.DoEvents();
_bshowcategorytitle = anywheresoftware.b4a.keywords.Common.False;
_brefresh = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblsearchcount.setText("");
// _dosearch only adds views, so old rows must be removed first or new ones would be drawn over
// them.
mostCurrent._pnlcontainer.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,searchresult.getObject(),"DoSearch");
 };
return "";
}
/**
 * Runs _squery capped at 200 rows, fills the count label, and adds one panel per row at y = index
 * times the row height. Above 50 rows, rows are 10%y and text only; otherwise they are 14%y with
 * an image. It then sizes both panels to rowCount times the row height, closes the cursor and
 * hides the dialog.
 */
public static String  _dosearch() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _height = 0;
double _i = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sep = null;
anywheresoftware.b4a.objects.PanelWrapper _showproduct = null;
anywheresoftware.b4a.objects.LabelWrapper _lblproductname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcatname = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgline = null;
_bbusy = anywheresoftware.b4a.keywords.Common.True;
// The list stays hidden while rows are added, and DoEvents lets the hide and the dialog paint
// first.
mostCurrent._svcontainer.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Because of the cap, the row count shown in the label is never more than 200.
_cur.setObject(mostCurrent._main._sql1.ExecQuery(_squery+" Limit 0, 200"));
if ((_ssearchfor).equals("")) { 
mostCurrent._lblsearchcount.setText("\u0646\u062a\u064a\u062c\u0647 \u062c\u0633\u062a\u062c\u0648 : "+BA.NumberToString(_cur.getRowCount())+" \u0645\u0648\u0631\u062f ");
 }else {
mostCurrent._lblsearchcount.setText("\u062c\u0633\u062a\u062c\u0648 \u0628\u0631\u0627\u06cc \""+_ssearchfor+"\" \u060c \u0646\u062a\u064a\u062c\u0647 "+BA.NumberToString(_cur.getRowCount())+" \u0645\u0648\u0631\u062f ");
 };
mostCurrent._lblsearchcount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsearchcount.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lblsearchcount.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The size becomes 0.35 times the text's measured height in dip. A measured 60 px at density 2
// gives 60*350/2000 = 10.5.
mostCurrent._lblsearchcount.setTextSize((float)((double)(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblsearchcount.getObject()),mostCurrent._lblsearchcount.getText())*350)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1000))));
_sep = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// One separator bitmap is loaded once and shared by every row's line view.
_sep.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsep.png");
{
final double step193 = 1;
final double limit193 = _cur.getRowCount()-1;
_i = 0 ;
// The loop runs from 0 to rowCount-1. With zero rows the limit is -1, so no row is added, the band
// label keeps its old text and the height becomes 0.
for (;_i <= limit193 ;_i = _i + step193 ) {
// Each row has its own try, so a failing row is recorded and skipped. Its slot stays blank because
// positions come from _i, not from a count of added rows.
try {
_cur.setPosition((int)(_i));
// Only the first row decides the band title.
if (_i==0) { 
if (_bshowcategorytitle) { 
mostCurrent._lblletterlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblletterlabel.setText(_cur.GetString("PCategoryName"));
 }else {
mostCurrent._lblletterlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblletterlabel.setText("\u0646\u062a\u064a\u062c\u0647 \u062c\u0633\u062a\u062c\u0648");
 };
 };
_showproduct = new anywheresoftware.b4a.objects.PanelWrapper();
_showproduct.Initialize(mostCurrent.activityBA,"ShowProduct");
_showproduct.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The product id rides in the panel's tag for _showproduct_click.
_showproduct.setTag((Object)(_cur.GetString("PID")));
_lblproductname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblproductname.Initialize(mostCurrent.activityBA,"");
_lblproductname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblproductname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Name text is 0.3 times 10%y in dip and category text 0.25 times, so both scale with screen
// height.
_lblproductname.setTextSize((float)((double)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA)*300)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1000))));
_lblproductname.setText(_cur.GetString("PName"));
_lblcatname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcatname.Initialize(mostCurrent.activityBA,"");
_lblcatname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
_lblcatname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblcatname.setTextSize((float)((double)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA)*250)/anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1000))));
_lblcatname.setText(_cur.GetString("PProperty1"));
_lblcatname.setTypeface(mostCurrent._main._bfont.getObject());
_imgimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgimage.Initialize(mostCurrent.activityBA,"");
_imgimage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// large result sets use compact rows without loading product images
if (_cur.getRowCount()>50) { 
_imgimage.setBitmap((android.graphics.Bitmap)(mostCurrent._bmplogo.getObject()));
 }else {
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// the image is looked up in the assets first, then in the internal folder, else a placeholder is shown
try {
// The image is decoded subsampled toward a 12%y square rather than at full size.
_b.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_cur.GetString("PImage"),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA));
 } 
       catch (Exception e219) {
			processBA.setLastException(e219);
try {
_b.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cur.GetString("PImage"),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA));
 } 
       catch (Exception e220) {
			processBA.setLastException(e220);
// If empty.png also fails, the exception reaches the row's outer catch and the row is skipped.
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.png");
 }
 }
_imgimage.setBitmap((android.graphics.Bitmap)(_b.getObject()));
 };
_imgline = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgline.Initialize(mostCurrent.activityBA,"");
_imgline.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgline.setBitmap((android.graphics.Bitmap)(_sep.getObject()));
if (_cur.getRowCount()>50) { 
// In compact rows the name and category labels share the same 10%y box, with the name at left
// centre and the category at right bottom. A 1 dip separator sits on the bottom edge, and the
// image view is never added.
_showproduct.AddView((android.view.View)(_lblproductname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2.5),mostCurrent.activityBA),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(97.5),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
_showproduct.AddView((android.view.View)(_lblcatname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2.5),mostCurrent.activityBA),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(94.5),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
_showproduct.AddView((android.view.View)(_imgline.getObject()),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)));
// Row i sits at i times 10%y; with 10%y = 80 px, row 3 starts at 240 px.
mostCurrent._pnlcontainer.AddView((android.view.View)(_showproduct.getObject()),(int)(0),(int)(_i*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
 }else {
// In tall rows the image is a 12%y square at 1.5%x, 1%y, and the name label starts just to its
// right.
_showproduct.AddView((android.view.View)(_imgimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(1),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA)));
_showproduct.AddView((android.view.View)(_lblproductname.getObject()),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(12),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(97.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(8),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(14),mostCurrent.activityBA));
_showproduct.AddView((android.view.View)(_lblcatname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2.5),mostCurrent.activityBA),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(94.5),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(13.5),mostCurrent.activityBA));
_showproduct.AddView((android.view.View)(_imgline.getObject()),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(14),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)));
mostCurrent._pnlcontainer.AddView((android.view.View)(_showproduct.getObject()),(int)(0),(int)(_i*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(14),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(14),mostCurrent.activityBA));
 };
// Lets queued UI messages run between rows while the loop holds the UI thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e263) {
			processBA.setLastException(e263);
 }
 }
};
if (_cur.getRowCount()>50) { 
// For example, 120 rows at 80 px gives 9600 px, while 30 tall rows at 112 px give 3360 px.
_height = (int)(_cur.getRowCount()*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
 }else {
_height = (int)(_cur.getRowCount()*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(14),mostCurrent.activityBA));
 };
mostCurrent._svcontainer.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._pnlcontainer.setHeight(_height);
// The scroll range follows the scroll view's own panel, so it is resized too, not just the inner
// container.
mostCurrent._svcontainer.getPanel().setHeight(_height);
mostCurrent._pnlcontainer.Invalidate();
mostCurrent._svcontainer.getPanel().Invalidate();
// The cursor is closed only after every row has been read, including the row count used above.
_cur.Close();
_bbusy = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * When the fade-in ends, the matching fade-out starts on the same link.
 */
public static String  _flashstart_animationend() throws Exception{
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Flips tag 0 to 1 (slogan in bfont) or 1 to 0 (address in efont) while the link is faded out,
 * then fades it back in. The loop runs for as long as the animation end events keep firing.
 */
public static String  _flashstop_animationend() throws Exception{
// alternate the footer link between the site address and the slogan
if (mostCurrent._lnksitelink.getTag().equals((Object)(0))) { 
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._bfont.getObject());
mostCurrent._lnksitelink.setText("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646");
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface(mostCurrent._main._efont.getObject());
mostCurrent._lnksitelink.setText("www.shop.example");
 };
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Footer buttons are told apart by tag. switchObjectToInt maps tags 1 to 4 onto cases 0 to 3: the
 * first three open web pages with ACTION_VIEW intents and the fourth opens the update screen with
 * a slide animation. Any other tag does nothing.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_iv.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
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
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
 break; }
}
;
return "";
}
/**
 * Reverse lookup by linear scan that returns the first key whose value equals _value, or "" when
 * nothing matches or the map is empty. With {a:x, b:x} and x it returns a. Matching uses equals,
 * so a number never matches its string form.
 */
public static String  _getmapkey(anywheresoftware.b4a.objects.collections.Map _amap,String _value) throws Exception{
double _c = 0;
{
final double step2 = 1;
final double limit2 = _amap.getSize()-1;
_c = 0 ;
for (;_c <= limit2 ;_c = _c + step2 ) {
if ((_amap.GetValueAt((int)(_c))).equals((Object)(_value))) { 
return BA.ObjectToString(_amap.GetKeyAt((int)(_c)));
 };
 }
};
return "";
}
/**
 * Returns a fixed first entry followed by every distinct non-blank value of the column in
 * products. The column name goes into the SQL as is, so it must name an existing column. Values
 * are trimmed after DISTINCT, so entries differing only by spaces can show up twice.
 */
public static anywheresoftware.b4a.objects.collections.List  _getsearchproperties(String _columnname) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
double _r = 0;
String _s = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._sql1.ExecQuery("Select DISTINCT "+_columnname+" FROM products"));
_l.Add((Object)("\u0647\u0645\u0647"));
{
final double step3 = 1;
final double limit3 = _cur.getRowCount()-1;
_r = 0 ;
for (;_r <= limit3 ;_r = _r + step3 ) {
_cur.setPosition((int)(_r));
_s = _cur.GetString(_columnname).trim();
if ((_s).equals("") == false) { 
_l.Add((Object)(_s));};
 }
};
_cur.Close();
return _l;
}
/**
 * Delegates to main's initializeProcessGlobals through reflection; any failure is rethrown as a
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
 * Runs on every creation before activity_create and gives each view and animation field a fresh
 * wrapper; _ipagesize ends as 50.
 */
public static String  _globals() throws Exception{
mostCurrent._lblsearchcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvresult = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlletterholder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblletterlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bmplogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ipage = 0;
_bbusy = false;
_bbusy = false;
_ipagesize = 0;
_ipagesize = 50;
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Copies the map's values in index order and drops the keys; an empty map gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _map2list(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
double _c = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
{
final double step2 = 1;
final double limit2 = _m.getSize()-1;
_c = 0 ;
for (;_c <= limit2 ;_c = _c + step2 ) {
_l.Add(_m.GetValueAt((int)(_c)));
 }
};
return _l;
}
public static String  _process_globals() throws Exception{
// Resets the shared search inputs to empty text and false flags.
_squery = "";
_ssearchfor = "";
_ssearchfor = "";
_brefresh = false;
_brefresh = false;
_bshowcategorytitle = false;
_bshowcategorytitle = false;
return "";
}
/**
 * Takes the clicked item's value as the product id and opens productinfo with it.
 */
public static String  _showdetails_itemclick(int _position,Object _value) throws Exception{
mostCurrent._productinfo._spid = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._productinfo.getObject()));
return "";
}
/**
 * The sender panel's tag, set to PID in _dosearch, is written to productinfo's _spid before that
 * screen starts, so productinfo must read _spid when it opens.
 */
public static String  _showproduct_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
_sender.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._productinfo._spid = BA.ObjectToString(_sender.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._productinfo.getObject()));
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
return "";
}
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the site in whatever app handles ACTION_VIEW for web addresses.
_i.Initialize(_i.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _svsearch_scrollchanged(int _y) throws Exception{
return "";
}
}
