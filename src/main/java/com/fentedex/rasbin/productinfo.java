/*
 * Shows one product's details in an Android activity, reading the product from a local SQL
 * database by the id in the static _spid. onCreate builds the shared processBA once per process
 * and an empty BALayout. WaitForLayout polls until that layout has a size, then afterFirstLayout
 * raises globals, activity_create and activity_resume through processBA. activity_create builds
 * the fixed views and the price label and queues ShowProductInfo, which fills in and stacks the
 * product views. Image and price downloads go through the shared _job1 and come back in _jobdone.
 * Label long clicks set a query on searchresult and finish the activity; every static handler
 * reaches the views through mostCurrent.
 */
package com.fentedex.rasbin;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Ties one screen's Android lifecycle to the event-raising BA objects. Static event handlers named
 * _prefix_event are looked up and called by processBA, so renaming one breaks its event.
 */
public class productinfo extends Activity implements B4AActivity{
	 /**
	  * Set true once WaitForLayout has seen a non-zero width. onCreate resets it to false for each
	  * new instance so the poller runs again.
	  */
	 static boolean afterFirstLayout;
	    /**
	     * True until the first activity_create of the process has been raised. It decides whether
	     * onCreate builds processBA, and it is passed to activity_create as firsttime.
	     */
	    static boolean isFirst = true;
	    private static boolean processGlobalsRun = false;
	    /**
	     * Root view for this instance, created in onCreate; its measured size gates the rest of
	     * creation.
	     */
	    BALayout layout;
	    public static final boolean fullScreen = false;
	    public static final boolean includeTitle = false;
        /**
         * Weak reference to an instance that was paused without finishing. A later onCreate
         * finishes that instance, and onDestroy clears the reference.
         */
        public static WeakReference<Activity> previousOne;
        /**
         * The instance currently in front: set in onCreate and onResume, cleared in onPause. Every
         * static handler reaches views through it, so a handler running while it is null would
         * throw.
         */
        public static productinfo mostCurrent;
        /**
         * Shared by all instances and created only on the first onCreate of the process; it
         * dispatches every event in this class.
         */
        public static BA processBA;
		/**
		 * Per-instance BA, null until afterFirstLayout; onResume checks it to decide whether to
		 * post the resume event.
		 */
		BA activityBA;
        ActivityWrapper _activity;
		/**
		 * Created lazily by addMenuItem and read by onCreateOptionsMenu.
		 */
		ArrayList<B4AMenuItem> menuItems;
		/**
		 * Null until the first key press, then caches whether activity_keypress exists so the
		 * lookup runs once per instance.
		 */
		private Boolean onKeySubExist = null;
		private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcompany = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproperty1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproperty2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproperty3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproperty4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproperty5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproperty6 = null;
/**
 * Product id as text. It is parsed with Double.parseDouble and truncated to int for price calls,
 * so it must hold a number before activity_create runs; an empty string makes parseDouble throw
 * NumberFormatException. It is also appended unquoted to the product SQL queries.
 */
public static String _spid = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imgimage = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * Prefix joined with an image file name in _getimage_click to form the download URL.
 */
public static String _simagebaseurl = "";
/**
 * Prefix joined with a product id to form the product page opened by the more-info handlers and
 * sent by _share_click.
 */
public static String _sproductbaseurl = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmoreinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnshare = null;
/**
 * One job object reused for every request; each request re-initializes it with the job name that
 * _jobdone switches on.
 */
public com.fentedex.rasbin.httpjob _job1 = null;
/**
 * Queue of pending image downloads, keyed by file name with the full URL as value. _jobdone always
 * takes entry 0 and removes it when that download ends.
 */
public anywheresoftware.b4a.objects.collections.Map _mpimagesurl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnksitelink = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimageholder = null;
/**
 * animation1 fades the footer link in and animation2 fades it out. The end event of each starts
 * the other, so the two run in an endless loop once started.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
/**
 * Module references; _main supplies the fonts, font size, database, separator bitmap and price URL
 * used below.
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
public com.fentedex.rasbin.categories _categories = null;
public com.fentedex.rasbin.cpublic _cpublic = null;
public com.fentedex.rasbin.gallery _gallery = null;
public com.fentedex.rasbin.articlegroupselector _articlegroupselector = null;
public com.fentedex.rasbin.cat _cat = null;
public com.fentedex.rasbin.notification _notification = null;

	/**
	 * Builds processBA only for the first instance in the process. Later instances instead finish
	 * a paused predecessor, so one instance survives. Either way it installs an empty BALayout and
	 * starts polling for its size, because views are built in percentages of that size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.productinfo");
			processBA.loadHtSubs(this.getClass());
	        // Density stored for the dip conversions (DipToCurrent) used throughout.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (productinfo).");
				previous.finish();
			}
		}
		// requestFeature has to come before setContentView, which is why it precedes installing
		// the layout.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Cleared until afterFirstLayout creates this instance's BA, so nothing is routed to the
		// previous instance's BA meanwhile.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// First size check after 5 ms; WaitForLayout reposts itself until the width is known.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. It
	 * stops polling if creation has already finished or if no instance is current (paused before
	 * layout).
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// wait until the layout has a size before creating the activity
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, so the root keeps that size as
			// child views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so any run still queued returns at once instead of creating
			// twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Order matters: activityBA and the wrapper come first, then process globals, globals, the
	 * create event and the resume event. The guard drops a stale instance that was replaced while
	 * the layout was being polled.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fentedex.rasbin", "com.fentedex.rasbin.productinfo");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals come first because the create handler reads fields set by
        // main.
        initializeProcessGlobals();
        // Raises the globals event, which creates fresh view wrappers, so every instance starts
        // with unattached views for activity_create to initialize.
        initializeGlobals();
        BA.LogInfo("** Activity (productinfo) Create, isFirst = " + isFirst + " **");
        // Dispatches to _activity_create with isFirst as its firsttime argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance; in that case no resume event is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (productinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or higher, so the menu
        // is rebuilt from items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects items added during create; they appear only when onCreateOptionsMenu next runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	/**
	 * Returns false when no item was added, so no menu is shown. Otherwise each item gets its
	 * title, its optional icon and a listener that raises the item's click event.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem item : menuItems) {
			MenuItem menuItem = menu.add(item.title);
			if (item.drawable != null)
				menuItem.setIcon(item.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
				        // Items flagged addToBar go into the action bar when there is room.
				        // setShowAsAction is called by reflection because it exists only from API
				        // 11.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, matching the lowercase sub names such as
			// _activity_create.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwards focus changes as the activity_windowfocuschanged event with the new focus state.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	/**
	 * Returns this class as the target for CallSubDelayed and for httpjob callbacks, so
	 * ShowProductInfo and _jobdone are looked up here.
	 */
	public static Class<?> getObject() {
		return productinfo.class;
	}

	/**
	 * Does nothing if the pause comes before afterFirstLayout built _activity. Otherwise it raises
	 * activity_pause with isFinishing as userclosed and clears mostCurrent. If the instance is not
	 * finishing, it is remembered so the next onCreate can finish it.
	 */
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (productinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	/**
	 * Clears the reference for whichever instance is destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}

	/**
	 * Restores mostCurrent. On the very first resume activityBA is still null, and
	 * afterFirstLayout raises the resume event itself; later resumes post it.
	 */
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}

    /**
     * Holds the target instance weakly. The posted resume event is dropped if another instance
     * became current, or this one paused, before it ran.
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
            BA.LogInfo("** Activity (productinfo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

/**
 * Raises the globals event, which runs _globals to create new view wrappers for this instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls main's static initializeProcessGlobals by reflection, using the package name. Any failure
 * is rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Sets up the fixed views, fonts, event prefixes, header and footer, and starts the footer fade
 * loop. It then builds the price label from the price cpublic returns for _spid. Placing the
 * product views needs database data, so that work is queued to ShowProductInfo.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.fentedex.rasbin.cpublic._pricestructure _priceStructure = null;
String _updatedate = "";
String _month = "";
String _day = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _pr1 = null;
// Device layout values; Width centres images in _jobdone and both values bound the button bitmaps.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
 // A failure here is stored as the last exception and does not abort creation.
 try {
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
// The scroll view starts with no inner height; ShowProductInfo later sets it to the summed content
// height.
mostCurrent._svcontainer.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._pnlcontainer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Content panel added at 100% width and 84% height; _showproductinfo later resizes it to fit the
// content.
mostCurrent._svcontainer.getPanel().AddView((android.view.View)(mostCurrent._pnlcontainer.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (84),mostCurrent.activityBA));
mostCurrent._svcontainer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._svcontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Footer link whose SiteLink prefix routes taps to _sitelink_click; its text size comes from
// main._ifontsize1.
mostCurrent._lnksitelink.Initialize(mostCurrent.activityBA,"SiteLink");
mostCurrent._lnksitelink.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lnksitelink.setText("www.shop.example");
mostCurrent._lnksitelink.setTextSize((float) (mostCurrent._main._ifontsize1));
mostCurrent._lnksitelink.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
// Tag 0 marks the site-address state; _flashstop_animationend flips it between 0 and 1.
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._mpimagesurl.Initialize();
// Event prefixes decide the handlers: the name label goes to _moreinfo2_click, the company and
// property labels to the matching long-click handlers, and the image to _gallery_click.
mostCurrent._lblname.Initialize(mostCurrent.activityBA,"MoreInfo2");
mostCurrent._lbldesc.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcompany.Initialize(mostCurrent.activityBA,"SelectCompany");
mostCurrent._lblproperty1.Initialize(mostCurrent.activityBA,"SelectProperty1");
mostCurrent._lblproperty2.Initialize(mostCurrent.activityBA,"SelectProperty2");
mostCurrent._lblproperty3.Initialize(mostCurrent.activityBA,"SelectProperty3");
mostCurrent._lblproperty4.Initialize(mostCurrent.activityBA,"SelectProperty4");
mostCurrent._lblproperty5.Initialize(mostCurrent.activityBA,"SelectProperty5");
mostCurrent._lblproperty6.Initialize(mostCurrent.activityBA,"SelectProperty6");
mostCurrent._imgimage.Initialize(mostCurrent.activityBA,"Gallery");
mostCurrent._imgimage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._btnmoreinfo.Initialize(mostCurrent.activityBA,"MoreInfo");
mostCurrent._btnshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._lblname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbldesc.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblcompany.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblproperty1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblproperty2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblproperty3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblproperty4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblproperty5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblproperty6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblname.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lblcompany.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lbldesc.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblproperty1.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblproperty2.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblproperty3.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblproperty4.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblproperty5.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblproperty6.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblcompany.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbldesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblproperty1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblproperty2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblproperty3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblproperty4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblproperty5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblproperty6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Text sizes: name 20, company 18, description and properties 16.
mostCurrent._lblname.setTextSize((float) (20));
mostCurrent._lblcompany.setTextSize((float) (18));
mostCurrent._lbldesc.setTextSize((float) (16));
mostCurrent._lblproperty1.setTextSize((float) (16));
mostCurrent._lblproperty2.setTextSize((float) (16));
mostCurrent._lblproperty3.setTextSize((float) (16));
mostCurrent._lblproperty4.setTextSize((float) (16));
mostCurrent._lblproperty5.setTextSize((float) (16));
mostCurrent._lblproperty6.setTextSize((float) (16));
// Scroll view placed 10% of the height from the top, full width, 82% of the height tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcontainer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._cpublic._createheader(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval);
// Footer is built by cpublic, which receives the site link label.
mostCurrent._cpublic._createfooter(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._layoutval,mostCurrent._lnksitelink);
// animation1 fades 0 to 1 over 4000 ms under the FlashStart prefix; animation2 fades 1 to 0 over
// 3000 ms under FlashStop. Only animation1 is started here; the end handlers chain the rest.
mostCurrent._animation1.InitializeAlpha(mostCurrent.activityBA,"FlashStart",(float) (0),(float) (1));
mostCurrent._animation1.setDuration((long) (4000));
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
mostCurrent._animation2.InitializeAlpha(mostCurrent.activityBA,"FlashStop",(float) (1),(float) (0));
mostCurrent._animation2.setDuration((long) (3000));
_priceStructure = new com.fentedex.rasbin.cpublic._pricestructure();
_priceStructure.Initialize();
// The id is parsed as a double and cast, so "12" gives 12 and "12.7" gives 12.
_priceStructure = mostCurrent._cpublic._getprice(mostCurrent.activityBA,(int)(Double.parseDouble(_spid)));
// A price of 0 takes the else branch, which shows a fixed prompt instead of a price. In both
// branches the GetPrice prefix routes a tap to _getprice_click.
if (_priceStructure.Price!=0) { 
mostCurrent._lblprice.Initialize(mostCurrent.activityBA,"GetPrice");
mostCurrent._lblprice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// date as yyyy-MM-dd with zero padded month and day
_updatedate = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_priceStructure.UpdateDate));
// Month and day get a leading zero when they are one digit: month 3 becomes "03", month 11 stays
// "11".
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_priceStructure.UpdateDate));
if (_month.length()==1) { 
_month = "0"+_month;};
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_priceStructure.UpdateDate));
if (_day.length()==1) { 
_day = "0"+_day;};
_updatedate = _updatedate+"-"+_month+"-"+_day;
// Marker pairs delimit spans: {B} is styled bold by Style2 with style 1, {R12} is scaled 1.2 and
// {R08} 0.8 by RelativeSize2. The price is formatted with no fraction digits.
_pr1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pr1.Initialize("{B}{R12}\u0642\u064a\u0645\u062a : "+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat(_priceStructure.Price,(int) (0),(int) (0)))+" \u0631\u064a\u0627\u0644 {R12}{B}\n\u0622\u062e\u0631\u064a\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc : "+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,mostCurrent._cpublic._getfdate(mostCurrent.activityBA,_updatedate,anywheresoftware.b4a.keywords.Common.False))+"\n{R08}\u0628\u0631\u0627\u06cc \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0642\u064a\u0645\u062a\u060c \u0627\u064a\u0646\u062c\u0627 \u0631\u0627 \u0644\u0645\u0633 \u0643\u0646\u064a\u062f{R08}");
_pr1.Style2(1,"{B}");
_pr1.RelativeSize2((float) (1.2),"{R12}");
_pr1.RelativeSize2((float) (0.8),"{R08}");
mostCurrent._lblprice.setText(_pr1.getObject());
// Line spacing set through cpublic with 1 and 1.2.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblprice,1,1.2);
mostCurrent._lblprice.Invalidate();
// The tag must be non-empty for _getprice_click to act; it holds the product id.
mostCurrent._lblprice.setTag((Object)(_spid));
mostCurrent._lblprice.setTextSize((float) (16));
 }else {
mostCurrent._lblprice.Initialize(mostCurrent.activityBA,"GetPrice");
mostCurrent._lblprice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblprice.setTag((Object)(_spid));
mostCurrent._lblprice.setText("\u0628\u0631\u0627\u06cc \u062f\u0631\u064a\u0627\u0641\u062a \u0622\u062e\u0631\u064a\u0646 \u0642\u064a\u0645\u062a \u0627\u064a\u0646\u062c\u0627 \u0631\u0627 \u0644\u0645\u0633 \u0643\u0646\u064a\u062f");
// The prompt is drawn at 18 rather than 16.
mostCurrent._lblprice.setTextSize((float) (18));
 };
// Queues ShowProductInfo to run after activity_create returns, once the views above exist.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(getObject()),"ShowProductInfo");
return "";
}
/**
 * When the user closes the screen, the HTTP service is stopped and any failure is stored. The
 * footer link is then reset to tag 0, with its font and text, so the fade loop resumes from the
 * site address.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
 try {
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._httputils2service.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
 };
 try {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText("www.shop.example");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
return "";
}
/**
 * Loads main's two fonts from assets if either is not initialized, then restarts the fade loop.
 * The initialized check keeps a later resume from starting the loop before activity_create has set
 * up animation1.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._bfont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._sfontname));
 };
if (mostCurrent._main._efont.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._efont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._sefontname));
 };
 try {
if (mostCurrent._animation1.IsInitialized()) { 
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));};
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
return "";
}
public static String  _flashstart_animationend() throws Exception{
// The end of the fade-in starts the fade-out on the same label.
mostCurrent._animation2.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * Any tag other than the boxed Integer 0 takes the else branch and resets to 0. The label is
 * updated before animation1 starts, so the new text fades in.
 */
public static String  _flashstop_animationend() throws Exception{
// alternate the footer link between the site address and the slogan
if (mostCurrent._lnksitelink.getTag().equals((Object)(0))) { 
mostCurrent._lnksitelink.setTag((Object)(1));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._bfont.getObject()));
mostCurrent._lnksitelink.setText("\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646");
 }else {
mostCurrent._lnksitelink.setTag((Object)(0));
mostCurrent._lnksitelink.setTypeface((android.graphics.Typeface)(mostCurrent._main._efont.getObject()));
mostCurrent._lnksitelink.setText("www.shop.example");
 };
mostCurrent._animation1.Start((android.view.View)(mostCurrent._lnksitelink.getObject()));
return "";
}
/**
 * The sender's tag is matched against 1 to 4, giving cases 0 to 3; any other tag matches no case
 * and nothing happens. Tags 1 to 3 open external profile pages with ACTION_VIEW, and tag 4 starts
 * the update module.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_sender.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0:
 // facebook
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://www.facebook.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 break;
case 1:
 // twitter
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://www.twitter.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 break;
case 2:
 // instagram
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://www.instagram.com/ExampleShop");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 break;
case 3:
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._update.getObject()));
// The transition animation is set right after StartActivity, using the two named animation
// resources.
mostCurrent._cpublic._setanimation(mostCurrent.activityBA,"right_left1","right_left");
 break;
}
;
return "";
}
/**
 * An empty tag means no image was loaded, so the tap is ignored. Otherwise the file name is handed
 * to the gallery module through its _spimage field before that module starts.
 */
public static String  _gallery_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)(""))==false) { 
mostCurrent._gallery._spimage = String.valueOf(_sender.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._gallery.getObject()));
 };
return "";
}
/**
 * Handles taps on the download placeholder. If the device is offline, a message box is shown;
 * otherwise a progress dialog opens and the image URL is queued under its file name. Putting the
 * same key again replaces the entry, so repeated taps do not grow the queue.
 */
public static String  _getimage_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
String _k = "";
String _v = "";
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)(""))==false) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u062a\u0635\u0648\u064a\u0631");
mostCurrent._mpimagesurl.Put(_sender.getTag(),(Object)(_simagebaseurl+_sender.getTag()));
mostCurrent._job1._initialize(processBA,"GetProducts",productinfo.getObject());
mostCurrent._job1._contenttype = "";
// Always true straight after the Put. Entry 0, the oldest queued image, is the one downloaded, and
// _jobdone continues with the rest.
if (mostCurrent._mpimagesurl.getSize()>0) { 
_k = String.valueOf(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_v = String.valueOf(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
mostCurrent._job1._initialize(processBA,"DownloadImage",productinfo.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_v);
 };
 };
 };
return "";
}
/**
 * Fetches the latest price from main._spriceurl followed by _spid when online. The result reaches
 * _jobdone under the GetPrice name, which hides the progress dialog.
 */
public static String  _getprice_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)(""))==false) { 
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0627",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0622\u062e\u0631\u064a\u0646 \u0642\u064a\u0645\u062a");
mostCurrent._job1._initialize(processBA,"GetPrice",productinfo.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(mostCurrent._main._spriceurl+_spid);
 };
 };
return "";
}
/**
 * Gives each new instance fresh, unattached wrappers and resets both base URLs. It runs through
 * initializeGlobals before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcompany = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproperty1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproperty2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproperty3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproperty4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproperty5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproperty6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._btnmoreinfo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._job1 = new com.fentedex.rasbin.httpjob();
_simagebaseurl = "";
_simagebaseurl = "http://www.shop.example/uploads/oledrion/images/";
_sproductbaseurl = "";
_sproductbaseurl = "http://www.shop.example/modules/oledrion/product.php?product_id=";
mostCurrent._mpimagesurl = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lnksitelink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._svcontainer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlimageholder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animation3 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Switches on the job name: GetPrice is case 0, DownloadImage is case 1, and any other name falls
 * to default. The whole switch is inside one try, so an exception is stored and the job is still
 * released at the end.
 */
public static String  _jobdone(com.fentedex.rasbin.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jspage = null;
anywheresoftware.b4a.objects.collections.Map _jitem = null;
int _nprice = 0;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _pr1 = null;
String _k = "";
String _v = "";
String _srimg = "";
String _updatedate = "";
String _month = "";
String _day = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _imgheight = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bmp1 = null;
int _imgwidth = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
try { switch (BA.switchObjectToInt(_job._jobname,"GetPrice","DownloadImage")) {
case 0:
// The progress dialog is hidden before parsing; DoEvents lets the UI process that first.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
 try { final String _s = _job._getstring();
_jspage = new anywheresoftware.b4a.objects.collections.JSONParser();
_jspage.Initialize(_s);
_jitem = new anywheresoftware.b4a.objects.collections.Map();
// The response must be a JSON object with a product_price field, which is converted to a number
// and truncated to int.
_jitem = _jspage.NextObject();
_nprice = (int) (BA.ObjectToNumber(_jitem.Get((Object)("product_price"))));
// A price of 0 only shows a toast; nothing is stored and the label keeps its text.
if (_nprice==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u062f\u0631\u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0627\u064a\u0646 \u0645\u062d\u0635\u0648\u0644 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
 }else {
// The new price is stored with the current time, and the label below is built from the current time too,
// so it matches what activity_create would show next.
mostCurrent._cpublic._updateprice(mostCurrent.activityBA,(int)(Double.parseDouble(_spid)),_nprice,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// date as yyyy-MM-dd with zero padded month and day
_updatedate = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Year, month and day each call getNow separately, and are padded the same way as in
// activity_create.
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_month.length()==1) { 
_month = "0"+_month;};
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_day.length()==1) { 
_day = "0"+_day;};
_updatedate = _updatedate+"-"+_month+"-"+_day;
_pr1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pr1.Initialize("{B}{R12}\u0642\u064a\u0645\u062a : "+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat(_nprice,(int) (0),(int) (0)))+" \u0631\u064a\u0627\u0644 {R12}{B}\n\u0622\u062e\u0631\u064a\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc : "+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,mostCurrent._cpublic._getfdate(mostCurrent.activityBA,_updatedate,anywheresoftware.b4a.keywords.Common.False))+"\n{R08}\u0628\u0631\u0627\u06cc \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0642\u064a\u0645\u062a\u060c \u0627\u064a\u0646\u062c\u0627 \u0631\u0627 \u0644\u0645\u0633 \u0643\u0646\u064a\u062f{R08}");
_pr1.Style2(1,"{B}");
_pr1.RelativeSize2((float) (1.2),"{R12}");
_pr1.RelativeSize2((float) (0.8),"{R08}");
// Only the text changes; the tag keeps the id, so another tap fetches the price again.
mostCurrent._lblprice.setText(_pr1.getObject());
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lblprice,1,1.2);
mostCurrent._lblprice.Invalidate();
};
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
 };
 }else {
// A failed download shows a toast and leaves the label unchanged.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
 break;
case 1:
// Entry 0 is the image that was just downloaded, because every download starts from entry 0.
_k = String.valueOf(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_v = String.valueOf(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
 try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Saved in the internal directory under the key as file name; append false overwrites an older
// copy.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_k,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
// The stream is closed on the error path too, when it was opened.
if (_out != null && _out.IsInitialized()) { 
_out.Close();};
 };
// The entry is removed whether the download succeeded or failed, so the queue shrinks on each
// completion and a failing URL is not retried here.
mostCurrent._mpimagesurl.Remove((Object)(_k));
 }else {
mostCurrent._mpimagesurl.Remove((Object)(_k));
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
// download the next queued image, or show the result when the queue is empty
if (mostCurrent._mpimagesurl.getSize()>0) { 
_k = String.valueOf(mostCurrent._mpimagesurl.GetKeyAt((int) (0)));
_v = String.valueOf(mostCurrent._mpimagesurl.GetValueAt((int) (0)));
mostCurrent._job1._initialize(processBA,"DownloadImage",productinfo.getObject());
mostCurrent._job1._contenttype = "";
mostCurrent._job1._download(_v);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
_cu1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The product row is read again to get its PImage file name.
_cu1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PID = "+_spid));
if (_cu1.getRowCount()>0) { 
_cu1.setPosition((int) (0));
// The image view is removed and re-created with the Gallery prefix, so a successful load makes a
// tap open the gallery rather than start another download.
mostCurrent._imgimage.RemoveView();
mostCurrent._imgimage.Initialize(mostCurrent.activityBA,"Gallery");
mostCurrent._imgimage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_su = new anywheresoftware.b4a.objects.StringUtils();
 try {
_srimg = "Assets";
_bmp1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bmp1.Initialize(processBA,"");
mostCurrent._imgimage.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_cu1.GetString("PImage")).getObject());
mostCurrent._imgimage.setTag((Object)(_cu1.GetString("PImage")));
_imgwidth = (int) ((double) (BA.ObjectToNumber(_bmp1.getWidth((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_cu1.GetString("PImage")).getObject()))))/(double)1);
// Horizontal offset that centres the bitmap: a layout width of 720 and a bitmap width of 400 give
// (720-400)/2 = 160.
_imgwidth = (int) ((mostCurrent._layoutval.Width-_imgwidth)/(double)2);
 } 
       catch (Exception e105) {
			processBA.setLastException(e105);
mostCurrent._imgimage.setTag((Object)(""));
_srimg = "-1";
 };
if ((_srimg).equals("-1")) { 
 try { _srimg = "Media";
_bmp1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bmp1.Initialize(processBA,"");
mostCurrent._imgimage.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cu1.GetString("PImage")).getObject());
mostCurrent._imgimage.setTag((Object)(_cu1.GetString("PImage")));
_imgwidth = (int) ((double) (BA.ObjectToNumber(_bmp1.getWidth((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cu1.GetString("PImage")).getObject()))))/(double)1);
_imgwidth = (int) ((mostCurrent._layoutval.Width-_imgwidth)/(double)2);
 } 
       catch (Exception e113) {
			processBA.setLastException(e113);
mostCurrent._imgimage.setTag((Object)(""));
_srimg = "-1";
 };
 };
if ((_srimg).equals("-1")) { 
 // The last fallback uses the GetImage prefix again, so tapping the placeholder retries the
 // download.
 try { mostCurrent._imgimage.Initialize(mostCurrent.activityBA,"GetImage");
mostCurrent._imgimage.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download.png").getObject());
mostCurrent._imgimage.setTag((Object)(_cu1.GetString("PImage")));
_bmp1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bmp1.Initialize(processBA,"");
_imgwidth = (int) ((double) (BA.ObjectToNumber(_bmp1.getWidth((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download.png").getObject()))))/(double)1);
_imgwidth = (int) ((mostCurrent._layoutval.Width-_imgwidth)/(double)2);
 } 
       catch (Exception e123) {
			processBA.setLastException(e123);
mostCurrent._imgimage.setTag((Object)(""));
 };
 };
 };
// Re-added at the box ShowProductInfo uses: x at 10% of width, y 2% of height below the name text,
// 80% of width wide and 60% of width tall. On a 720-wide activity that is 576 by 432.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._imgimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._lblname.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblname.getObject()),mostCurrent._lblname.getText())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._imgimage.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
// The view height is read by reflection after DoEvents has let layout run.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._imgimage.getObject());
_imgheight = (int) (BA.ObjectToNumber(_r.RunMethod("getHeight")));
_cu1.Close();
 };
 break;
default:
 break;
}
;
 } 
       catch (Exception e161) {
			processBA.setLastException(e161);
 };
// Runs after every branch, the default case and any caught exception.
_job._release();
return "";
}
/**
 * Opens the product page for the tag, which ShowProductInfo sets to the product id; an empty tag
 * is ignored.
 */
public static String  _moreinfo_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)(""))==false) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_sproductbaseurl+_sender.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 };
return "";
}
/**
 * Same as _moreinfo_click, but fired by tapping the name label, whose tag also holds the product
 * id.
 */
public static String  _moreinfo2_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)(""))==false) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_sproductbaseurl+_sender.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 };
return "";
}
/**
 * Clears _spid, so the id has to be assigned after any call to this and before activity_create
 * parses it.
 */
public static String  _process_globals() throws Exception{
_spid = "";
return "";
}
/**
 * Hands a category query to the searchresult module through its fields and finishes this screen.
 * The tag is the category id and goes into the query unquoted. _ssearchfor gets the label text and
 * _brefresh is set true.
 */
public static String  _selectcompany_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblcompany.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PCategoryID = "+_sender.getTag();
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a query on PProperty1 from the raw value in the tag, quoting it and doubling each single
 * quote, so it's becomes 'it''s'. _ssearchfor takes the label text, which includes the label's
 * prefix text.
 */
public static String  _selectproperty1_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblproperty1.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PProperty1 = '"+String.valueOf(_sender.getTag()).replace("'","''")+"'";
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Same pattern as _selectproperty1_longclick, filtering on PProperty2.
 */
public static String  _selectproperty2_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblproperty2.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PProperty2 = '"+String.valueOf(_sender.getTag()).replace("'","''")+"'";
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Same pattern as _selectproperty1_longclick, filtering on PProperty3.
 */
public static String  _selectproperty3_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblproperty3.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PProperty3 = '"+String.valueOf(_sender.getTag()).replace("'","''")+"'";
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Same pattern as _selectproperty1_longclick, filtering on PProperty4.
 */
public static String  _selectproperty4_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblproperty4.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PProperty4 = '"+String.valueOf(_sender.getTag()).replace("'","''")+"'";
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Same pattern as _selectproperty1_longclick, filtering on PProperty5.
 */
public static String  _selectproperty5_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblproperty5.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PProperty5 = '"+String.valueOf(_sender.getTag()).replace("'","''")+"'";
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Same pattern as _selectproperty1_longclick, filtering on PProperty6.
 */
public static String  _selectproperty6_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._searchresult._squery = "";
mostCurrent._searchresult._ssearchfor = mostCurrent._lblproperty6.getText();
mostCurrent._searchresult._squery = "Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PProperty6 = '"+String.valueOf(_sender.getTag()).replace("'","''")+"'";
mostCurrent._searchresult._brefresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Shares the product as plain text: the name, a line break and the product page URL built from
 * btnmoreinfo's tag. sms_body and subject extras are added too. The intent is wrapped in a
 * chooser, and a failure to start it is stored rather than thrown.
 */
public static String  _share_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.setAction(_in.ACTION_SEND);
_in.PutExtra("sms_body",(Object)(mostCurrent._lblname.getText()+anywheresoftware.b4a.keywords.Common.CRLF+"www.shop.example"));
_in.PutExtra("android.intent.extra.SUBJECT",(Object)("www.shop.example"));
_in.PutExtra("android.intent.extra.TEXT",(Object)(mostCurrent._lblname.getText()+anywheresoftware.b4a.keywords.Common.CRLF+_sproductbaseurl+mostCurrent._btnmoreinfo.getTag()));
_in.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u0643 \u06af\u0630\u0627\u0631\u06cc \u0627\u064a\u0646 \u0639\u0637\u0631 : ");
try { anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
return "";
}
/**
 * Reads the product row for _spid and, when there is one, fills the labels and stacks the views
 * top to bottom in the content panel. Each view's y is the previous view's top plus its measured
 * text height, because wrap-content heights are not known before layout. With no row nothing is
 * placed, but the cursor is still closed.
 */
public static String  _showproductinfo() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu1 = null;
anywheresoftware.b4a.objects.StringUtils _stringutl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _line1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _line2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _line3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _line4 = null;
String _srimg = "";
com.rootsoft.bitmaplibrary.BitmapLibrary _bmp1 = null;
int _paneheight = 0;
_cu1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu1.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PID = "+_spid));
if (_cu1.getRowCount()>0) { 
_stringutl = new anywheresoftware.b4a.objects.StringUtils();
_line1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_line2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_line3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_line4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_line1.Initialize(mostCurrent.activityBA,"");
_line1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_line1.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpseperator2light.getObject()));
_line2.Initialize(mostCurrent.activityBA,"");
_line2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_line2.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpseperator2light.getObject()));
_line3.Initialize(mostCurrent.activityBA,"");
_line3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_line3.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpseperator2light.getObject()));
_line4.Initialize(mostCurrent.activityBA,"");
_line4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_line4.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpseperator2light.getObject()));
_cu1.setPosition((int) (0));
mostCurrent._lblname.setText(_cu1.GetString("PName"));
mostCurrent._lblname.setTag((Object)(_cu1.GetString("PID")));
// The literal four characters backslash r backslash n, and each <br /> tag, become line breaks,
// and the text is wrapped in newlines. Whitespace-only text is then cleared.
mostCurrent._lbldesc.setText("\n"+_cu1.GetString("PDesc").replace("\\r\\n","\n").replace("<br />","\n")+"\n");
if (mostCurrent._lbldesc.getText().trim().equalsIgnoreCase("")) { 
mostCurrent._lbldesc.setText("");};
mostCurrent._lblcompany.setText(_cu1.GetString("PCategoryName"));
mostCurrent._lblcompany.setTag((Object)(_cu1.GetString("PCategoryID")));
mostCurrent._lblproperty1.setText("\u062c\u0646\u0633\u064a\u062a : "+_cu1.GetString("PProperty1"));
// Each property tag holds the raw column value that the long-click queries use; the text adds a
// fixed prefix to it.
mostCurrent._lblproperty1.setTag((Object)(_cu1.GetString("PProperty1")));
mostCurrent._lblproperty2.setText("\u0646\u0648\u0639 \u0639\u0637\u0631 : "+_cu1.GetString("PProperty2"));
mostCurrent._lblproperty2.setTag((Object)(_cu1.GetString("PProperty2")));
mostCurrent._lblproperty3.setText("\u0628\u0648 : "+_cu1.GetString("PProperty3"));
mostCurrent._lblproperty3.setTag((Object)(_cu1.GetString("PProperty3")));
mostCurrent._lblproperty4.setText("\u0641\u0635\u0644 : "+_cu1.GetString("PProperty4"));
mostCurrent._lblproperty4.setTag((Object)(_cu1.GetString("PProperty4")));
mostCurrent._lblproperty5.setText("\u0645\u0627\u0646\u062f\u06af\u0627\u0631\u06cc : "+_cu1.GetString("PProperty5"));
mostCurrent._lblproperty5.setTag((Object)(_cu1.GetString("PProperty5")));
mostCurrent._lblproperty6.setText("\u067e\u062e\u0634 \u0628\u0648 : "+_cu1.GetString("PProperty6"));
mostCurrent._lblproperty6.setTag((Object)(_cu1.GetString("PProperty6")));
// Company label at 5% of width, 10 dip from the top, 90% of width wide; -2 is wrap-content height.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblcompany.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
// Top equals the company's top plus its measured text height, since getHeight is not yet valid for
// a wrap-content view.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._lblcompany.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcompany.getObject()),mostCurrent._lblcompany.getText())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(_line1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._lblname.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblname.getObject()),mostCurrent._lblname.getText())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Image box: 80% of width wide and 60% of width tall, 2% of height below the name.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._imgimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._lblname.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblname.getObject()),mostCurrent._lblname.getText())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
// A separator 1% below the image; the first property starts 3% below it.
mostCurrent._pnlcontainer.AddView((android.view.View)(_line2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._imgimage.getTop()+mostCurrent._imgimage.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblproperty1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._imgimage.getTop()+mostCurrent._imgimage.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblproperty2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._lblproperty1.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty1.getObject()),mostCurrent._lblproperty1.getText())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblproperty3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._lblproperty2.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty2.getObject()),mostCurrent._lblproperty2.getText())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblproperty4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._lblproperty3.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty3.getObject()),mostCurrent._lblproperty3.getText())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblproperty5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._lblproperty4.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty4.getObject()),mostCurrent._lblproperty4.getText())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblproperty6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._lblproperty5.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty5.getObject()),mostCurrent._lblproperty5.getText())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
mostCurrent._pnlcontainer.AddView((android.view.View)(_line3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._lblproperty6.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty6.getObject()),mostCurrent._lblproperty6.getText())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Price label with a fixed 80 dip height; the next separator goes directly below those 80 dip.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lblprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (_line3.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._pnlcontainer.AddView((android.view.View)(_line4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._lblprice.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._lbldesc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (_line4.getTop()+_line4.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),(int) (-2));
// Description spacing set through cpublic with 2.5 and 1.5; later positions multiply its measured
// height by 1.6.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lbldesc,2.5,1.5);
// load the image from assets, then from internal storage, else offer a download button
_srimg = "";
// Tries the assets images folder first, decoding a sample no larger than the 80% by 60% image box.
try { _srimg = "Assets";
mostCurrent._imgimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images/"+_cu1.GetString("PImage"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)).getObject()));
mostCurrent._imgimage.setTag((Object)(_cu1.GetString("PImage")));
_bmp1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bmp1.Initialize(processBA,"");
 } 
       catch (Exception e78) {
			processBA.setLastException(e78);
_srimg = "-1";
mostCurrent._imgimage.setTag((Object)(""));
 };
if ((_srimg).equals("-1")) { 
 try { _srimg = "Media";
// Second attempt: the file with the same name in the internal directory, where _jobdone saves
// downloads.
mostCurrent._imgimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cu1.GetString("PImage"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)).getObject()));
mostCurrent._imgimage.setTag((Object)(_cu1.GetString("PImage")));
_bmp1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bmp1.Initialize(processBA,"");
 } 
       catch (Exception e90) {
			processBA.setLastException(e90);
_srimg = "-1";
mostCurrent._imgimage.setTag((Object)(""));
 };
 };
// Last resort: the view is re-created with the GetImage prefix and re-added in the same box with
// the download placeholder. Its tag keeps the file name that _getimage_click needs.
if ((_srimg).equals("-1")) { 
 try { _srimg = "Internet";
mostCurrent._imgimage.RemoveView();
mostCurrent._imgimage.Initialize(mostCurrent.activityBA,"GetImage");
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._imgimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._lblname.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblname.getObject()),mostCurrent._lblname.getText())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._imgimage.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download.png").getObject());
mostCurrent._imgimage.setTag((Object)(_cu1.GetString("PImage")));
_bmp1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bmp1.Initialize(processBA,"");
_bmp1.getWidth((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download.png").getObject()));
 } 
       catch (Exception e104) {
			processBA.setLastException(e104);
mostCurrent._imgimage.setTag((Object)(""));
 };
 };
// Both buttons carry the product id; _share_click builds its URL from btnmoreinfo's tag.
mostCurrent._btnmoreinfo.setTag((Object)(_cu1.GetString("PID")));
mostCurrent._btnshare.setTag((Object)(_cu1.GetString("PID")));
mostCurrent._btnmoreinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._btnmoreinfo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmoreinfo.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
// More-info button at 20% of width, 10 dip below the description's measured height times 1.6; it
// is 60% of width wide and 15% of width tall. The share button goes 10 dip below it.
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._btnmoreinfo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (mostCurrent._lbldesc.getTop()+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldesc.getObject()),mostCurrent._lbldesc.getText())*1.6+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btnshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._btnshare.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgshare.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
mostCurrent._pnlcontainer.AddView((android.view.View)(mostCurrent._btnshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (mostCurrent._btnmoreinfo.getTop()+mostCurrent._btnmoreinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// Panel height is 40 dip, plus every measured text height (the description times 1.6), both button
// heights, 60% of width for the image, and 18% of height. On a 720 by 1280 activity the last two
// terms add 432 and 230 px.
_paneheight = 0;
_paneheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_paneheight = (int) (_paneheight+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblname.getObject()),mostCurrent._lblname.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldesc.getObject()),mostCurrent._lbldesc.getText())*1.6+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcompany.getObject()),mostCurrent._lblcompany.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty1.getObject()),mostCurrent._lblproperty1.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty2.getObject()),mostCurrent._lblproperty2.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty3.getObject()),mostCurrent._lblproperty3.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty4.getObject()),mostCurrent._lblproperty4.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty5.getObject()),mostCurrent._lblproperty5.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblproperty6.getObject()),mostCurrent._lblproperty6.getText())+_stringutl.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblprice.getObject()),mostCurrent._lblprice.getText())+mostCurrent._btnmoreinfo.getHeight()+mostCurrent._btnshare.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
_paneheight = (int) (_paneheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._pnlcontainer.setHeight(_paneheight);
mostCurrent._pnlcontainer.Invalidate();
// The scroll view's inner panel gets the same height, so scrolling reaches the last view.
mostCurrent._svcontainer.getPanel().setHeight(_paneheight);
mostCurrent._svcontainer.getPanel().Invalidate();
 };
// Closed whether or not a row was found.
_cu1.Close();
return "";
}
/**
 * Opens the site home page with ACTION_VIEW when the footer link is tapped.
 */
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"http://www.shop.example/");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}

/**
 * Raises <eventname>_click with the menu item's title as sender and returns true, so the tap is
 * consumed.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener{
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
 * Whether activity_keypress exists is checked once and cached. A null or true result consumes the
 * key. A false result for the back key finishes the activity; any other false result falls through
 * to the default handling.
 */
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist =  processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same scheme as onKeyDown for activity_keyup, with no special back-key case.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist =  processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Only replaces the stored intent, so getIntent returns the latest one; no event is raised.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}

	/**
	 * Forwards every result to processBA, which passes it on to whoever started the request.
	 */
	@Override 
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
}
