/*
 * Runs the app's full-screen start screen as an Android activity on the B4A runtime. Creation
 * happens in two steps. onCreate installs an empty BALayout and polls the shared handler until the
 * layout has a size. afterFirstLayout then builds the activity's BA, runs the process and
 * per-instance globals, and raises activity_create and activity_resume by name to the
 * underscore-prefixed handlers below. Static fields (mostCurrent, isFirst, processBA, previousOne)
 * carry state across instances, so a recreated screen reuses the process BA and finishes the
 * instance it replaces. The handlers lay out the screen in fractions of its size, confirm quitting
 * on Back, and send taps to the game screen or to store pages.
 */
package uk.co.valririx.delaware;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One object per shown copy of this screen; fullScreen and includeTitle are constants, and
 * onCreate applies the matching window settings itself rather than reading them.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so a non-null value means an instance
	 * of this screen is in front; WaitForLayout, ResumeMessage, the event handlers and
	 * isAnyActivityVisible all read it.
	 */
	public static main mostCurrent;
	/**
	 * Cleared by each onCreate and set once WaitForLayout has seen a measured layout, so a poll
	 * that is still queued cannot run setup a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals so the process-level globals are built once per process,
     * however many instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Lives for the whole process and is shared by every instance, while activityBA below is
	 * rebuilt for each instance and bound to that instance's layout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	    /**
	     * Filled by addMenuItem and left null when no item was ever added, which
	     * onCreateOptionsMenu treats as no menu at all.
	     */
	    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that was paused without finishing, so the next non-first
     * onCreate can close it without this field keeping it in memory.
     */
    public static WeakReference<Activity> previousOne;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built from the application context, not the activity, because this object is kept
			// and reused by every later instance of the screen.
			processBA = new BA(this.getApplicationContext(), null, null, "uk.co.valririx.delaware", "uk.co.valririx.delaware.main");
			processBA.loadHtSubs(this.getClass());
	        // Android's density is pixels per dip, e.g. 2.0 where 1 dip is 2 px; it is handed to
	        // BALayout only on the first creation in the process.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The stored instance may already be collected, or may be this very object; only a
			// different live one is finished, so two copies of this screen do not stay open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView, since Android throws if content
        // was already added; this order must be kept.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Becoming current here lets the WaitForLayout poll find this instance's layout.
        mostCurrent = this;
		// Drops the weak link to the previous instance's activity BA; the new one is only set in
		// afterFirstLayout, once this layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The flag is cleared before posting, so a value left by an earlier instance cannot cut
		// the new poll short; the first check runs after 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Re-posts itself on BA.handler every 5 ms until the current layout has a non-zero width, then
	 * finishes creation exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Setup already ran, so a leftover queued poll does nothing.
			if (afterFirstLayout)
				return;
            // No instance is current, for example after onPause, so there is no layout to measure
            // and polling stops.
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the check is queued
			// again instead of building views in a zero-sized frame.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, e.g. 720 wide and 1280 high, so
			// the screen is built in a frame of known size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs, so another queued poll returns at once even if
			// creation takes a while.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout has a size: it builds the activity BA, runs the
	 * globals, then raises activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // Another instance became current in the meantime, so this one does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "uk.co.valririx.delaware", "uk.co.valririx.delaware.main");
        // processBA only holds this weakly, so the shared process object does not keep a closed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);

        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when processBA reports shell mode: SHELL is raised on the process's first creation,
        // CREATE hands over this activity's BA, wrapper, density and instance, and then the
        // wrapper is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.valririx.delaware.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals create the static timer used by the first
        // activity_create. Globals create the fonts and scroll view that activity_create reads
        // through mostCurrent.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed through, so _activity_create starts the scroll timer only in the first
        // creation of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so each later instance skips building processBA and instead
		// finishes the instance it replaces.
		isFirst = false;
		// If this instance was paused or replaced while activity_create ran, mostCurrent no longer
		// matches, and no resume is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is looked up by name; it makes Android
        // call onCreateOptionsMenu again, picking up items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items keep the order of the calls, which is the order they appear in the menu; the list is
	 * created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Rebuilt from menuItems whenever Android asks for the menu; returning false when there are no
	 * items tells Android to show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Items are added by title alone, so two items with the same title both appear and
			// each keeps its own listener.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called through reflection because the method only exists from API 11, and a
				        // failure just leaves the item in the overflow menu.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul, so an item whose event is named Save
            // raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	/**
	 * Raises <event>_click on processBA with the item's title as sender, and returns true so
	 * Android treats the click as handled.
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
	 * Returns the class object itself; _start_click passes the game screen's object in this form
	 * to StartActivity.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Whether activity_keypress and activity_keyup exist is looked up on the first key of each
     * kind and cached per instance; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Keys go to activity_keypress only when that handler exists; otherwise every key gets the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later is reported as handled at once and the handler runs later
			// from the queue. Its answer can no longer reach Android, so HandleKeyDelayed finishes
			// the activity itself when needed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key runs the handler now; a false result falls through to the default
				// handling below.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either directly or when posted; kc carries the key code only for the
	 * posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result is treated like true, so the key counts as handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            // False for any other key tells onKeyDown to pass the key to the default handling.
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown without the Back special case: null or true from activity_keyup
     * means handled, false or a missing handler gives the default handling.
     */
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Keeps the newest intent so later getIntent calls return it; no event is raised for it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    /**
     * Tells the handlers about the pause, then marks this instance as no longer current and
     * remembers it if it is only hidden.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before the first layout finished, so there
        // is nothing to notify.
        if (_activity == null)
            return;
        // Open message boxes are closed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the screen is closing, e.g. after
        // finish() from Back, and false when it is only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so queued WaitForLayout and ResumeMessage runs do nothing, and
        // isAnyActivityVisible stops counting this screen.
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next non-first onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Clears the remembered instance whenever any instance of this screen is destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resume event is posted to the handler rather than raised here, so it runs after the
        // framework has returned from onResume.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the instance weakly so a queued message does not keep a closed activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if this instance was paused or replaced before the message ran, so a
			// resume is never raised for a screen that is not in front.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results of activities started from this screen are handed straight to processBA, without
	 * calling the superclass method.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raised by name on every instance creation, so each instance gets fresh per-instance fields
	 * from _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Per-instance fields below are filled by _globals for each new instance; _ptmr is static and
 * comes from _process_globals, so the same timer is kept across instances.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static Timer _ptmr = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _gphnwakestate = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _gscvotherapps = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _pfntmain = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _pfntotherapps = null;
public uk.co.valririx.delaware.common _common = null;
public uk.co.valririx.delaware.game _game = null;
/**
 * True when this screen or the game screen has a current instance; for this screen that means
 * between onCreate or onResume and onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (game.mostCurrent != null);
return vis;}

/**
 * Builds the whole screen in code, with sizes taken as fractions of the current screen or as dips
 * converted to pixels. Views go onto the activity or onto the scroll view's panel, and later
 * AddView calls draw above earlier ones. _globals must have run first, because the fonts and the
 * scroll view come from it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bi = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivmain = null;
int _maintop = 0;
int _mainleft = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps = null;
anywheresoftware.b4a.objects.LabelWrapper _slblcopyright = null;
anywheresoftware.b4a.objects.LabelWrapper _slbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _slbltitle2 = null;
anywheresoftware.b4a.objects.LabelWrapper _slbltitle3 = null;
int _titleos = 0;
int _titlewidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _sbtnadfree = null;
anywheresoftware.b4a.objects.LabelWrapper _sbtnadfree3 = null;
anywheresoftware.b4a.objects.LabelWrapper _sbtnadfree2 = null;
int _adfreeos = 0;
int _adfreewidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _sbtnstart = null;
anywheresoftware.b4a.objects.LabelWrapper _sbtnstart3 = null;
anywheresoftware.b4a.objects.LabelWrapper _sbtnstart2 = null;
int _startos = 0;
int _startwidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblotherappstitle = null;
int _width = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps3 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi5 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps5 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi6 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps6 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sbi7 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sivotherapps7 = null;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp = null;
int _lblwidth = 0;
int _left = 0;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp2 = null;
int _left2 = 0;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp3 = null;
int _left3 = 0;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp4 = null;
int _left4 = 0;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp5 = null;
int _left5 = 0;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp6 = null;
int _left6 = 0;
anywheresoftware.b4a.objects.LabelWrapper _slblotherapp7 = null;
int _left7 = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (170),(int) (170),(int) (255)));
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"free.png");
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setBitmap(_b.getObject());
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A square in the top-right corner: left edge at 80% of the width, side 20% of the width, e.g. 144
// px at x 576 on a 720 px wide screen.
mostCurrent._activity.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_bi = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ivmain = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mainleft = 0;
_maintop = 0;
_bi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main.jpg");
_ivmain.Initialize(mostCurrent.activityBA,"MainImage");
_ivmain.setBitmap(_bi.getObject());
_ivmain.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Centre the square main image in the top 70% of the screen.
_maintop = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))/(double)2);
// Worked on a 720 by 1280 screen: the image side is 60% of 720 = 432, _maintop = (896 - 432) / 2 =
// 232 and _mainleft = (720 - 432) / 2 = 144, so the image spans y 232 to 664.
_mainleft = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))/(double)2);
// Width and height are both 60% of the screen width, so the image stays square on any aspect
// ratio; its event name MainImage makes taps raise mainimage_click.
mostCurrent._activity.AddView((android.view.View)(_ivmain.getObject()),_mainleft,_maintop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
_sbi = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"otherapps.png");
_sivotherapps.Initialize(mostCurrent.activityBA,"");
_sivotherapps.setBitmap(_sbi.getObject());
_sivotherapps.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Background for the lower strip: full width, from 70% of the height down to the bottom.
mostCurrent._activity.AddView((android.view.View)(_sivotherapps.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_slblcopyright = new anywheresoftware.b4a.objects.LabelWrapper();
_slblcopyright.Initialize(mostCurrent.activityBA,"");
_slblcopyright.setText((Object)(mostCurrent._common._copyrighttext(mostCurrent.activityBA,"uk.co.valririx.delaware")));
_slblcopyright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_slblcopyright.setTextSize((float) (9));
_slblcopyright.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
mostCurrent._activity.AddView((android.view.View)(_slblcopyright.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The inner panel is 200% of the screen width. The view itself covers the same 70%–100% strip as
// the background image and is added after it, so it draws on top.
mostCurrent._gscvotherapps.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gscvotherapps.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
// Each caption is drawn three times: a white copy up-left and a dark copy down-right of the main label.
_slbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_slbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_slbltitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
_slbltitle.Initialize(mostCurrent.activityBA,"");
_slbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_slbltitle.setTextSize((float) (30));
_slbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (200)));
_slbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slbltitle.setText((Object)("Dinosaur Scratch Game"));
_slbltitle2.Initialize(mostCurrent.activityBA,"");
_slbltitle2.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_slbltitle2.setTextSize((float) (30));
_slbltitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
_slbltitle2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slbltitle2.setText((Object)("Dinosaur Scratch Game"));
_slbltitle3.Initialize(mostCurrent.activityBA,"");
_slbltitle3.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_slbltitle3.setTextSize((float) (30));
_slbltitle3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_slbltitle3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slbltitle3.setText((Object)("Dinosaur Scratch Game"));
_titleos = 0;
_titlewidth = 0;
// The title is 500 dip wide and centred on the activity's width. At density 2 on 720 px that is
// 1000 px, so _titleos = 360 - 500 = -140 and the text box overhangs both edges equally.
_titlewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500));
_titleos = (int) ((mostCurrent._activity.getWidth()*0.5)-(_titlewidth*0.5));
// Each copy is 200 dip high and centred on _maintop / 2, the middle of the gap above the image;
// with _maintop 232 at density 2 the main copy's top is 116 - 200 = -84. The white copy is added
// first and the main copy last, so the main one draws on top.
mostCurrent._activity.AddView((android.view.View)(_slbltitle3.getObject()),(int) (_titleos-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) ((_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (101))),_titlewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._activity.AddView((android.view.View)(_slbltitle2.getObject()),(int) (_titleos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) ((_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (99))),_titlewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._activity.AddView((android.view.View)(_slbltitle.getObject()),_titleos,(int) ((_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),_titlewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_sbtnadfree = new anywheresoftware.b4a.objects.LabelWrapper();
_sbtnadfree3 = new anywheresoftware.b4a.objects.LabelWrapper();
_sbtnadfree2 = new anywheresoftware.b4a.objects.LabelWrapper();
// Only the top copy has an event name, AdFree, so taps raise adfree_click; the two shadow copies
// use an empty name.
_sbtnadfree.Initialize(mostCurrent.activityBA,"AdFree");
_sbtnadfree.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_sbtnadfree.setTextSize((float) (26));
_sbtnadfree.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (200)));
_sbtnadfree.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbtnadfree.setText((Object)("Play ad-free..."));
_sbtnadfree2.Initialize(mostCurrent.activityBA,"");
_sbtnadfree2.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_sbtnadfree2.setTextSize((float) (26));
_sbtnadfree2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
_sbtnadfree2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbtnadfree2.setText((Object)("Play ad-free..."));
_sbtnadfree3.Initialize(mostCurrent.activityBA,"");
_sbtnadfree3.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_sbtnadfree3.setTextSize((float) (26));
_sbtnadfree3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sbtnadfree3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbtnadfree3.setText((Object)("Play ad-free..."));
_adfreeos = 0;
_adfreewidth = 0;
_adfreewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200));
// Centre x is 31% of the width: on 720 px at density 2 the 400 px label starts at 223.2 - 200,
// truncated to 23.
_adfreeos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)-(_adfreewidth*0.5));
// Vertical centre is 70% of the height minus _maintop / 2, i.e. the middle between the image
// bottom and the strip: 896 - 116 = 780, halfway between 664 and 896.
mostCurrent._activity.AddView((android.view.View)(_sbtnadfree3.getObject()),(int) (_adfreeos-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),_adfreewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(_sbtnadfree2.getObject()),(int) (_adfreeos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49))),_adfreewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(_sbtnadfree.getObject()),_adfreeos,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_adfreewidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_sbtnstart = new anywheresoftware.b4a.objects.LabelWrapper();
_sbtnstart3 = new anywheresoftware.b4a.objects.LabelWrapper();
_sbtnstart2 = new anywheresoftware.b4a.objects.LabelWrapper();
// Event name Start gives start_click, which opens the game screen just as a tap on the main image
// does.
_sbtnstart.Initialize(mostCurrent.activityBA,"Start");
_sbtnstart.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_sbtnstart.setTextSize((float) (26));
_sbtnstart.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (200)));
_sbtnstart.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbtnstart.setText((Object)("Start >>"));
_sbtnstart2.Initialize(mostCurrent.activityBA,"");
_sbtnstart2.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_sbtnstart2.setTextSize((float) (26));
_sbtnstart2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
_sbtnstart2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbtnstart2.setText((Object)("Start >>"));
_sbtnstart3.Initialize(mostCurrent.activityBA,"");
_sbtnstart3.setTypeface((android.graphics.Typeface)(mostCurrent._pfntmain.getObject()));
_sbtnstart3.setTextSize((float) (26));
_sbtnstart3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sbtnstart3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbtnstart3.setText((Object)("Start >>"));
_startos = 0;
_startwidth = 0;
_startwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
// Centre x is 79% of the width, e.g. 568.8 - 150 truncated to 418 for the 300 px label at density
// 2; the vertical placement matches the ad-free button.
_startos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA)-(_startwidth*0.5));
mostCurrent._activity.AddView((android.view.View)(_sbtnstart3.getObject()),(int) (_startos-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),_startwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(_sbtnstart2.getObject()),(int) (_startos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49))),_startwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(_sbtnstart.getObject()),_startos,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_maintop*0.5)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_startwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_lblotherappstitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblotherappstitle.Initialize(mostCurrent.activityBA,"");
_lblotherappstitle.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_lblotherappstitle.setTextSize((float) (18));
_lblotherappstitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_lblotherappstitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblotherappstitle.setText((Object)("~ more cool apps ~"));
_width = 0;
_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190));
_left = 0;
// Centred on the activity's width like the title, with its 100 dip height centred on the 75% line
// inside the strip. It is added to the activity, not the panel, so it stays in place while the
// strip scrolls.
_left = (int) ((mostCurrent._activity.getWidth()*0.5)-(_width*0.5));
mostCurrent._activity.AddView((android.view.View)(_lblotherappstitle.getObject()),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Icons of the other apps, placed on the scroll view's panel which is twice the screen width.
_sbi1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_leeds.png");
// Icon and caption of each entry share the event name AppN, so a tap on either raises the same
// appN_click.
_sivotherapps1.Initialize(mostCurrent.activityBA,"App1");
_sivotherapps1.setBitmap(_sbi1.getObject());
_sivotherapps1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Icons start at 5% and step by 29% of the width (5, 34, … 179), each a square 16% of the width,
// so the last ends at 195% of the 200% panel. Top is 15% of the height minus 8% of the width,
// which centres each icon on 15% of the height, the middle of the 30% strip.
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_sbi2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_delphi.png");
_sivotherapps2.Initialize(mostCurrent.activityBA,"App2");
_sivotherapps2.setBitmap(_sbi2.getObject());
_sivotherapps2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_sbi3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_finland.png");
_sivotherapps3.Initialize(mostCurrent.activityBA,"App3");
_sivotherapps3.setBitmap(_sbi3.getObject());
_sivotherapps3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_sbi4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi4.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_dorset.png");
_sivotherapps4.Initialize(mostCurrent.activityBA,"App4");
_sivotherapps4.setBitmap(_sbi4.getObject());
_sivotherapps4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_sbi5 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi5.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_peking.png");
_sivotherapps5.Initialize(mostCurrent.activityBA,"App5");
_sivotherapps5.setBitmap(_sbi5.getObject());
_sivotherapps5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (121),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_sbi6 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi6.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_london.png");
_sivotherapps6.Initialize(mostCurrent.activityBA,"App6");
_sivotherapps6.setBitmap(_sbi6.getObject());
_sivotherapps6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (150),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_sbi7 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sivotherapps7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbi7.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher_arundel.png");
_sivotherapps7.Initialize(mostCurrent.activityBA,"App7");
_sivotherapps7.setBitmap(_sbi7.getObject());
_sivotherapps7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_sivotherapps7.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (179),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
// Captions centred under each icon.
_slblotherapp = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp.Initialize(mostCurrent.activityBA,"App1");
_slblotherapp.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp.setTextSize((float) (15));
_slblotherapp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp.setText((Object)("Train Scratch"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left = 0;
// Caption centres are each icon's left edge plus 8%, its centre (13, 42, … 187%). On 720 px at
// density 2, _left = 93.6 - 100, truncated to -6, so the first caption starts just past the
// panel's left edge.
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)-(_lblwidth*0.5));
// Each caption is centred on 24% of the height within the panel, below its icon: on a 1280 px
// high, 720 px wide screen the icon ends at 192 + 57.6 = 249.6 and the caption centre sits at
// 307.2.
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp.getObject()),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_slblotherapp2 = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp2.Initialize(mostCurrent.activityBA,"App2");
_slblotherapp2.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp2.setTextSize((float) (15));
_slblotherapp2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp2.setText((Object)("Toddler Scratch"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left2 = 0;
_left2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA)-(_lblwidth*0.5));
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp2.getObject()),_left2,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_slblotherapp3 = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp3.Initialize(mostCurrent.activityBA,"App3");
_slblotherapp3.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp3.setTextSize((float) (15));
_slblotherapp3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp3.setText((Object)("Cars Scratch"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left3 = 0;
_left3 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA)-(_lblwidth*0.5));
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp3.getObject()),_left3,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_slblotherapp4 = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp4.Initialize(mostCurrent.activityBA,"App4");
_slblotherapp4.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp4.setTextSize((float) (15));
_slblotherapp4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp4.setText((Object)("Dinosaur Peg Puzzle"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left4 = 0;
_left4 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_lblwidth*0.5));
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp4.getObject()),_left4,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_slblotherapp5 = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp5.Initialize(mostCurrent.activityBA,"App5");
_slblotherapp5.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp5.setTextSize((float) (15));
_slblotherapp5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp5.setText((Object)("Dinosaur Memory Game"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left5 = 0;
_left5 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (129),mostCurrent.activityBA)-(_lblwidth*0.5));
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp5.getObject()),_left5,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_slblotherapp6 = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp6.Initialize(mostCurrent.activityBA,"App6");
_slblotherapp6.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp6.setTextSize((float) (15));
_slblotherapp6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp6.setText((Object)("Kids Zoo"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left6 = 0;
_left6 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (158),mostCurrent.activityBA)-(_lblwidth*0.5));
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp6.getObject()),_left6,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_slblotherapp7 = new anywheresoftware.b4a.objects.LabelWrapper();
_slblotherapp7.Initialize(mostCurrent.activityBA,"App7");
_slblotherapp7.setTypeface((android.graphics.Typeface)(mostCurrent._pfntotherapps.getObject()));
_slblotherapp7.setTextSize((float) (15));
_slblotherapp7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)));
_slblotherapp7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_slblotherapp7.setText((Object)("Candy Pairs"));
_lblwidth = 0;
_lblwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_left7 = 0;
_left7 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (187),mostCurrent.activityBA)-(_lblwidth*0.5));
mostCurrent._gscvotherapps.getPanel().AddView((android.view.View)(_slblotherapp7.getObject()),_left7,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_lblwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// On first start, scroll the other-apps strip once after three seconds.
if (_firsttime) { 
// _ptmr was created by _process_globals, which afterFirstLayout runs before activity_create; its
// ticks raise scrolltimer_tick.
_ptmr.Initialize(processBA,"ScrollTimer",(long) (3000));
_ptmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Back opens a modal Yes/No prompt; the Boolean returned here is read by
 * HandleKeyDelayed.runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
Object _result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure you want to quit?","Quit?","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// switchObjectToInt gives the index of the matching value: POSITIVE becomes 0 and NEGATIVE becomes
// 1, and any other response, such as a cancelled dialog, matches no case.
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0:
// Yes closes the screen and returns False; for Back, runDirectly then also calls finish() on the
// same activity.
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break;
case 1:
// No returns True, which marks Back as handled and keeps the screen open.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 };
// Other keys and a cancelled prompt return False: other keys get the default handling, and for
// Back runDirectly finishes the activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake state taken in _activity_resume, so the screen holds it only while in front;
// the two calls must stay paired.
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// Takes the wake state each time the screen comes to the front; the pause handler releases it.
anywheresoftware.b4a.phone.Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the store page of a separate ad-free package through a VIEW intent; raised only by the top
 * copy of the ad-free caption.
 */
public static String  _adfree_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.delaware.premium");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
/**
 * Each appN_click opens the store page of another package through a VIEW intent, and each is
 * raised by both the icon and the caption named AppN.
 */
public static String  _app1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.leeds");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _app2_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.delphi");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _app3_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.finland");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _app4_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.dorset");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _app5_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.peking");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _app6_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.london");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _app7_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=uk.co.valririx.arundel");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
/**
 * The flag is set before the calls, so the process globals of main, common and game are built once
 * per process. A failure is rethrown unchecked and is not retried on the next creation.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            common._process_globals();
            game._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Runs for every new instance and gives it its own wake state object, scroll view and two
 * typefaces loaded from asset font files; _activity_create uses all of them except the wake state
 * object.
 */
public static String  _globals() throws Exception{
mostCurrent._gphnwakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._gscvotherapps = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._pfntmain = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._pfntotherapps = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._pfntmain.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Hobo.ttf"));
mostCurrent._pfntotherapps.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("verdana.ttf"));
return "";
}
/**
 * Raised by the main image through its MainImage event name; opens the game screen.
 */
public static String  _mainimage_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._game.getObject()));
return "";
}
/**
 * Creates the timer once per process; being static, it is shared by every later instance.
 */
public static String  _process_globals() throws Exception{
_ptmr = new Timer();
return "";
}
/**
 * The timer is disabled before scrolling, so the scroll happens on the first tick only. The panel
 * is twice the view's width, so the range is 0 to one screen width; 50% of 720 scrolls to 360,
 * half of that range.
 */
public static String  _scrolltimer_tick() throws Exception{
_ptmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gscvotherapps.setScrollPosition((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
return "";
}
/**
 * Raised by the top copy of the start caption; same action as a tap on the main image.
 */
public static String  _start_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._game.getObject()));
return "";
}
}
