/*
 * Runs the picture game screen: an Android activity hosting three touch games played over a
 * randomly chosen asset picture, with a sound toggle in the menu and a banner ad at the bottom.
 * The lifecycle code creates the process-wide BA once and waits for the first layout pass. It then
 * builds the activity BA and raises globals, activity_create and activity_resume in that order;
 * later resumes go through a posted message that checks the activity is still current. The game
 * subs keep views and state in instance fields reached through the static mostCurrent, so they
 * must run while an instance is current and not paused. A new game picks a picture, sizes the
 * image view to fit it and resets the full-screen overlay panel and its canvas; touches then draw
 * on that canvas, either erasing the overlay or painting in per-pointer colours.
 */
package uk.co.valririx.delaware;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Static fields hold state that outlives any one instance; instance fields belong to whichever
 * instance mostCurrent points at.
 */
public class game extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static event subs below reach views
	 * only through it.
	 */
	public static game mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width; it stops the create sequence
	 * from running twice for one instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to that event as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation builds the process BA from the application context rather than from
		// this activity.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "uk.co.valririx.delaware", "uk.co.valririx.delaware.game");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (game).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView, so these steps come ahead of
        // the layout; they match fullScreen true and includeTitle false.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout installs a weak reference to the new activity BA, so the
        // old activity's BA is not used in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the polling runnable does its work once for this instance; the 5 ms delay gives
		// the layout a chance to be measured.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then starts the create sequence. It reads
	 * mostCurrent instead of holding an instance, so if the activity pauses first (mostCurrent
	 * null) the polling stops.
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
			// Copies the measured pixel size into the layout params, so the layout keeps the size
			// from its first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. Order matters: the activity BA and its
	 * wrapper must exist before globals are created, and activity_create calls Initialize on the
	 * wrappers that _globals allocates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "uk.co.valririx.delaware", "uk.co.valririx.delaware.game");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events pass the runtime the objects it needs, and the
        // activity wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.valririx.delaware.game", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        // Raises the globals event, which allocates fresh view wrappers and resets the game state
        // for this instance.
        initializeGlobals();
        
        BA.LogInfo("** Activity (game) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so later creations in the same process receive false.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, for example through a pause that
		// cleared it, no resume is raised here and onResume handles it later.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection because it exists only from API 11; it
        // rebuilds the menu so that items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are collected here and turned into real menu entries in onCreateOptionsMenu; the list
	 * is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items, false is returned and no options menu is shown.
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// Called by reflection; puts the item in the action bar when there is room.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased, so AddMenuItem("Sound On/Off", "ToggleSound") raises
            // togglesound_click, which _togglesound_click handles.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
         super.onWindowFocusChanged(hasFocus);
         // The event is raised only when a handler sub exists.
         if (processBA.subExists("activity_windowfocuschanged"))
             processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return game.class;
	}
    /**
     * Each flag is filled on first use, so subExists is checked once per instance; null means it
     * has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// When a keypress sub exists, Back on API 18 and later is consumed at once and handled on
		// a later message. Other keys are handled now and go on to the platform if the sub returns
		// false.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity, so Back still closes the screen when the sub declines it; for
		 * other keys false lets the caller pass the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	// Uses the same caching as onKeyDown; a null or true answer from activity_keyup consumes
    	// the key.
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
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the intent so that getIntent returns the newest one; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before its first layout completes, and
        // then no pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the pause event whether the screen is closing (true) or only going to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that the static subs and WaitForLayout stop touching this instance's views.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered; onCreate of its replacement
        // finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is not kept for onCreate to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises activity_resume
        // itself; later resumes are posted to the handler.
        if (activityBA != null) { //will skip first time through
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
	 /**
	  * Holds the activity weakly and raises activity_resume only if that activity is still
	  * mostCurrent when the message runs, so a pause in between cancels it.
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
             BA.LogInfo("** Activity (game) Resume **");
             processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up the package's main class by name and invokes its static initializeProcessGlobals.
     * Any failure, including a missing class or method, is rethrown unchecked and stops
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so the sound setting survives activity recreation; _process_globals sets it, the menu
 * toggle flips it and _gesturestouch reads it before playing a sound.
 */
public static boolean _pblnsoundoff = false;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _gphnwakestate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gimgscratch = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gbmpscratch = null;
public anywheresoftware.b4a.objects.PanelWrapper _gpnlscratch = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _ggesscratch = null;
public anywheresoftware.b4a.objects.collections.Map _gmapscratch = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _gcvsscratch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gbtnnewscratchgame = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gbtnnewcolourgame = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gbtnnewpaintgame = null;
/**
 * The three most recent picture numbers, newest in _gintlastpic1; _globals starts them at -1, so
 * no picture is excluded on the first pick.
 */
public static int _gintlastpic1 = 0;
public static int _gintlastpic2 = 0;
public static int _gintlastpic3 = 0;
/**
 * Upper bound for Rnd when picking a picture; _globals sets it to 40, so numbers run from 0 to 39.
 */
public static int _gintnumberofpictures = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gbmpcolour = null;
/**
 * Current mode: 0 is scratch, 1 is colour and 2 is paint; _gesturestouch paints in colour only in
 * mode 2.
 */
public static int _gintgame = 0;
/**
 * Three-digit number of the current picture, kept so that _getcolourbitmap loads the same file as
 * _getscratchbitmap.
 */
public static String _gstrbmpindex = "";
public anywheresoftware.b4a.objects.MediaPlayerWrapper _gmedplayer = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _gadvadmob1 = null;
public uk.co.valririx.delaware.main _main = null;
public uk.co.valririx.delaware.common _common = null;
/**
 * Builds the screen in z-order. The image view fills the area below the 10% button strip and the
 * full-screen overlay panel goes above it. The three buttons and the banner are then added above
 * the panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _adheight = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._gimgscratch.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gimgscratch.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._gpnlscratch.Initialize(mostCurrent.activityBA,"");
// Called before the panel is added, so the first game's picture and panel colour are ready when the
// panel appears. The panel has no size yet, so the sub's canvas set-up fails inside its Try and is
// done again below, once the panel is added.
_newscratchgame();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gpnlscratch.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddMenuItem("Sound On/Off","ToggleSound");
mostCurrent._gbtnnewscratchgame.Initialize(mostCurrent.activityBA,"NewGame");
mostCurrent._gbtnnewscratchgame.setText("Scratch Game");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gbtnnewscratchgame.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._gbtnnewcolourgame.Initialize(mostCurrent.activityBA,"NewColourGame");
mostCurrent._gbtnnewcolourgame.setText("Color Game");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gbtnnewcolourgame.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._gbtnnewpaintgame.Initialize(mostCurrent.activityBA,"NewPaintGame");
mostCurrent._gbtnnewpaintgame.setText("Paint Game");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gbtnnewpaintgame.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The canvas and touch listener are set up again now that the panel is in the layout, and the
// pointer map is created; touches on the panel raise GesturesTouch.
mostCurrent._gcvsscratch.Initialize((android.view.View)(mostCurrent._gpnlscratch.getObject()));
mostCurrent._ggesscratch.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._gpnlscratch.getObject()),"GesturesTouch");
mostCurrent._gmapscratch.Initialize();
mostCurrent._gmedplayer.Initialize();
mostCurrent._gadvadmob1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",mostCurrent._gadvadmob1.SIZE_SMART_BANNER);
// Banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Screens under 6 inches use 32 dip when width exceeds height (landscape) and 50 dip otherwise;
// larger screens use 90 dip.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner sits at the bottom, over the panel; for example a 1920 px tall screen with a 50 dip
// banner at density 2 gives a top of 1920 - 100 = 1820.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gadvadmob1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_adheight);
mostCurrent._gadvadmob1.LoadAd();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock taken in _activity_resume, so it is held only while this screen is in the
// foreground.
mostCurrent._gphnwakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// The False argument asks for the device to stay awake without requesting a bright screen.
mostCurrent._gphnwakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Tracks each pointer in _gmapscratch, keyed by pointer id, then draws a stroke for every tracked
 * pointer on each event, including moves. Returning True consumes the touch so the panel keeps
 * getting the gesture.
 */
public static boolean  _gesturestouch(Object _view,int _pointerid,int _action,float _x,float _y) throws Exception{
uk.co.valririx.delaware.game._point _touch = null;
int _iindex = 0;
int _xtouch = 0;
int _ytouch = 0;
String _strsnd = "";
_touch = new uk.co.valririx.delaware.game._point();
// switchObjectToInt maps down to 0, pointer-down to 1, pointer-up to 2 and up to 3; any other
// action, such as a move, matches no case and goes straight to drawing.
switch (BA.switchObjectToInt(_action,mostCurrent._ggesscratch.ACTION_DOWN,mostCurrent._ggesscratch.ACTION_POINTER_DOWN,mostCurrent._ggesscratch.ACTION_POINTER_UP,mostCurrent._ggesscratch.ACTION_UP)) {
case 0:
case 1: {
// A new _point starts with prevX and prevY at 0, so its first event draws a circle but no line;
// each pointer gets its own random colour for the paint game.
_touch.Id = _pointerid;
_touch.Color = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));
mostCurrent._gmapscratch.Put((Object)(_pointerid),(Object)(_touch));
 break;
}
case 2: {
mostCurrent._gmapscratch.Remove((Object)(_pointerid));
 break;
}
case 3: {
// When the last finger lifts every pointer is cleared, so this event draws nothing.
mostCurrent._gmapscratch.Clear();
 break;
}
}
;
// Paint game draws in the pointer's colour; the other games erase the overlay
if (_gintgame==2) { 
{
final int step130 = 1;
// The limit is size minus 1, the last index; with an empty map the limit is -1 and the loop does
// not run.
final int limit130 = (int) (mostCurrent._gmapscratch.getSize()-1);
_iindex = (int) (0) ;
for (;(step130 > 0 && _iindex <= limit130) || (step130 < 0 && _iindex >= limit130) ;_iindex = ((int)(0 + _iindex + step130))  ) {
_touch = (uk.co.valririx.delaware.game._point)(mostCurrent._gmapscratch.GetValueAt(_iindex));
_xtouch = (int) (mostCurrent._ggesscratch.GetX(_touch.Id));
_ytouch = (int) (mostCurrent._ggesscratch.GetY(_touch.Id));
mostCurrent._gcvsscratch.DrawCircle((float) (_xtouch),(float) (_ytouch),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_touch.Color,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
// A zero previous coordinate means no previous point, so lines join only consecutive positions of
// one pointer; the 30 dip line width matches the circle's 15 dip radius.
if (_touch.prevX>0 && _touch.prevY>0) { 
mostCurrent._gcvsscratch.DrawLine((float) (_touch.prevX),(float) (_touch.prevY),(float) (_xtouch),(float) (_ytouch),_touch.Color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
if (anywheresoftware.b4a.keywords.Common.Not(_pblnsoundoff)) { 
// Each stroke has a 1 in 38 chance, when Rnd(0, 38) returns 0, of choosing a sound, which plays
// only if the player is idle.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (38))==0) { 
// Pads a number from Rnd(0, 10) to three digits: 7 gives "0007", reversed "7000", first three
// "700", reversed "007", so the file loaded is snd_007.mp3.
_strsnd = _reverse(_reverse("000"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10)))).substring((int) (0),(int) (3)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._gmedplayer.IsPlaying())) { 
mostCurrent._gmedplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"snd_"+_strsnd+".mp3");
mostCurrent._gmedplayer.Play();
 };
 };
 };
 };
// Stored after drawing, so the next event draws on from here.
_touch.prevX = _xtouch;
_touch.prevY = _ytouch;
 }
};
 }else {
{
final int step174 = 1;
final int limit174 = (int) (mostCurrent._gmapscratch.getSize()-1);
_iindex = (int) (0) ;
for (;(step174 > 0 && _iindex <= limit174) || (step174 < 0 && _iindex >= limit174) ;_iindex = ((int)(0 + _iindex + step174))  ) {
_touch = (uk.co.valririx.delaware.game._point)(mostCurrent._gmapscratch.GetValueAt(_iindex));
_xtouch = (int) (mostCurrent._ggesscratch.GetX(_touch.Id));
_ytouch = (int) (mostCurrent._ggesscratch.GetY(_touch.Id));
// Transparent strokes erase the overlay, as the comment above notes. In the scratch game this
// removes the solid colour, and in the colour game the grayscale copy, showing the image view
// underneath.
mostCurrent._gcvsscratch.DrawCircle((float) (_xtouch),(float) (_ytouch),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
if (_touch.prevX>0 && _touch.prevY>0) { 
mostCurrent._gcvsscratch.DrawLine((float) (_touch.prevX),(float) (_touch.prevY),(float) (_xtouch),(float) (_ytouch),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
if (anywheresoftware.b4a.keywords.Common.Not(_pblnsoundoff)) { 
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (38))==0) { 
_strsnd = _reverse(_reverse("000"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10)))).substring((int) (0),(int) (3)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._gmedplayer.IsPlaying())) { 
mostCurrent._gmedplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"snd_"+_strsnd+".mp3");
mostCurrent._gmedplayer.Play();
 };
 };
 };
 };
_touch.prevX = _xtouch;
_touch.prevY = _ytouch;
 }
};
 };
// Invalidate makes the panel redraw with the strokes just drawn.
mostCurrent._gpnlscratch.Invalidate();
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Loads the same asset picture as the current game, chosen by _gstrbmpindex, and returns a
 * grayscale copy made by toGrayscale; _getscratchbitmap must run first to set the index.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getcolourbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rbmp = null;
com.madelephantstudios.MESGraphix.MESGraphix _graphix = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpresult = null;
_rbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_graphix = new com.madelephantstudios.MESGraphix.MESGraphix();
_rbmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gr_picture_"+_gstrbmpindex+".jpg");
_bmpresult = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpresult.setObject((android.graphics.Bitmap)(_graphix.toGrayscale((android.graphics.Bitmap)(_rbmp.getObject()))));
if (true) return _bmpresult;
return null;
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getscratchbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rbmp = null;
int _ipic = 0;
String _strpic = "";
_rbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ipic = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gintnumberofpictures);
// Avoid the last three pictures; the colour game also skips pictures 2 and 24
if (_gintgame==1) { 
// Draws again until the number is not excluded; for example, with a history of 5, 12 and 30, a
// draw of 12 is rejected and drawn again.
while (_ipic==_gintlastpic1 || _ipic==_gintlastpic2 || _ipic==_gintlastpic3 || _ipic==2 || _ipic==24) {
_ipic = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gintnumberofpictures);
 }
;
 }else {
while (_ipic==_gintlastpic1 || _ipic==_gintlastpic2 || _ipic==_gintlastpic3) {
_ipic = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_gintnumberofpictures);
 }
;
 };
// Shifts the history so the oldest entry drops out: 5, 12 and 30 followed by a pick of 7 becomes
// 7, 5 and 12.
_gintlastpic3 = _gintlastpic2;
_gintlastpic2 = _gintlastpic1;
_gintlastpic1 = _ipic;
// Zero-pad the picture number to three digits
_strpic = _reverse(_reverse("000"+BA.NumberToString(_ipic)).substring((int) (0),(int) (3)));
_gstrbmpindex = _strpic;
// For example, picture 9 pads as "0009", reversed "9000", first three "900", reversed "009", which
// loads gr_picture_009.jpg.
_rbmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gr_picture_"+_strpic+".jpg");
if (true) return _rbmp;
return null;
}
/**
 * Allocates new wrappers for this instance; they stay uninitialized until _activity_create calls
 * Initialize on them. The game state goes back to scratch mode with an empty picture history.
 */
public static String  _globals() throws Exception{
mostCurrent._gphnwakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._gimgscratch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gbmpscratch = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._gpnlscratch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ggesscratch = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._gmapscratch = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._gcvsscratch = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._gbtnnewscratchgame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._gbtnnewcolourgame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._gbtnnewpaintgame = new anywheresoftware.b4a.objects.ButtonWrapper();
_gintlastpic1 = (int) (0);
_gintlastpic2 = (int) (0);
_gintlastpic3 = (int) (0);
_gintlastpic1 = (int) (-1);
_gintlastpic2 = (int) (-1);
_gintlastpic3 = (int) (-1);
_gintnumberofpictures = (int) (0);
_gintnumberofpictures = (int) (40);
mostCurrent._gbmpcolour = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_gintgame = (int) (0);
_gstrbmpindex = "";
mostCurrent._gmedplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._gadvadmob1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Colour game: the image view shows the picture in colour, and the panel canvas is covered with a
 * grayscale copy drawn over the image view's rectangle for touches to erase.
 */
public static String  _newcolourgame() throws Exception{
float _contwidth = 0f;
float _contheight = 0f;
float _aspectdif = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
_gintgame = (int) (1);
mostCurrent._gbmpscratch = _getscratchbitmap();
mostCurrent._gbmpcolour = _getcolourbitmap();
mostCurrent._gimgscratch.setBitmap((android.graphics.Bitmap)(mostCurrent._gbmpscratch.getObject()));
mostCurrent._gimgscratch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Fit the picture into the area below the buttons, keeping its aspect ratio
_aspectdif = (float) ((double)mostCurrent._gbmpscratch.getWidth()/(double)mostCurrent._gbmpscratch.getHeight());
// Subtracts the picture's aspect from the area's aspect (width over 90% of height). For example, a
// 1080x1920 screen and an 800x600 picture give 1080/1728 = 0.625 minus 1.333, which is negative,
// so the picture fills the width at 1080 wide and 600*1080/800 = 810 high.
_aspectdif = (float) (mostCurrent._activity.getWidth()/(double)(mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()*0.1))-_aspectdif;
// A positive difference means the area is wider than the picture, so the height is fixed at 90%
// and the width is scaled from it.
if (_aspectdif>0) { 
_contheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_contwidth = (float) (mostCurrent._gbmpscratch.getWidth()*(0.9*mostCurrent._activity.getHeight()/(double)mostCurrent._gbmpscratch.getHeight()));
 }else if(_aspectdif<0) { 
_contwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_contheight = (float) (mostCurrent._gbmpscratch.getHeight()*(mostCurrent._activity.getWidth()/(double)mostCurrent._gbmpscratch.getWidth()));
 }else {
_contwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_contheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
// Centres the view in the area below the buttons; with the numbers above, top = 192 + (1728 - 810)
// / 2 = 651 and left = 0.
mostCurrent._gimgscratch.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-_contheight)*.5));
mostCurrent._gimgscratch.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_contwidth)*.5));
mostCurrent._gimgscratch.setWidth((int) (_contwidth));
mostCurrent._gimgscratch.setHeight((int) (_contheight));
// The panel itself is transparent; only what is drawn on its canvas covers the picture.
mostCurrent._gpnlscratch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._gcvsscratch.Initialize((android.view.View)(mostCurrent._gpnlscratch.getObject()));
mostCurrent._ggesscratch.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._gpnlscratch.getObject()),"GesturesTouch");
// Cover the picture with its grayscale version
_rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The grayscale bitmap goes exactly over the image view's bounds; panel and activity coordinates
// match because the panel was added at 0,0.
_rect1.Initialize(mostCurrent._gimgscratch.getLeft(),mostCurrent._gimgscratch.getTop(),(int) (mostCurrent._gimgscratch.getLeft()+mostCurrent._gimgscratch.getWidth()),(int) (mostCurrent._gimgscratch.getTop()+mostCurrent._gimgscratch.getHeight()));
mostCurrent._gcvsscratch.DrawBitmap((android.graphics.Bitmap)(mostCurrent._gbmpcolour.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect1.getObject()));
// Re-initializing the map empties it, so pointers from the previous game are forgotten.
mostCurrent._gmapscratch.Initialize();
return "";
}
public static String  _newcolourgame_click() throws Exception{
_newcolourgame();
return "";
}
public static String  _newgame_click() throws Exception{
_newscratchgame();
return "";
}
/**
 * Paint game: the panel is transparent and empty, so touches paint coloured strokes straight over
 * the picture.
 */
public static String  _newpaintgame() throws Exception{
float _contwidth = 0f;
float _contheight = 0f;
float _aspectdif = 0f;
_gintgame = (int) (2);
mostCurrent._gbmpscratch = _getscratchbitmap();
mostCurrent._gimgscratch.setBitmap((android.graphics.Bitmap)(mostCurrent._gbmpscratch.getObject()));
mostCurrent._gimgscratch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Fit the picture into the area below the buttons, keeping its aspect ratio
_aspectdif = (float) ((double)mostCurrent._gbmpscratch.getWidth()/(double)mostCurrent._gbmpscratch.getHeight());
_aspectdif = (float) (mostCurrent._activity.getWidth()/(double)(mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()*0.1))-_aspectdif;
if (_aspectdif>0) { 
_contheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_contwidth = (float) (mostCurrent._gbmpscratch.getWidth()*(0.9*mostCurrent._activity.getHeight()/(double)mostCurrent._gbmpscratch.getHeight()));
 }else if(_aspectdif<0) { 
_contwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_contheight = (float) (mostCurrent._gbmpscratch.getHeight()*(mostCurrent._activity.getWidth()/(double)mostCurrent._gbmpscratch.getWidth()));
 }else {
_contwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_contheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
mostCurrent._gimgscratch.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-_contheight)*.5));
mostCurrent._gimgscratch.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_contwidth)*.5));
mostCurrent._gimgscratch.setWidth((int) (_contwidth));
mostCurrent._gimgscratch.setHeight((int) (_contheight));
mostCurrent._gpnlscratch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Errors during canvas, listener or map set-up are stored as the last exception and the sub still
// returns normally.
try {
mostCurrent._gcvsscratch.Initialize((android.view.View)(mostCurrent._gpnlscratch.getObject()));
mostCurrent._ggesscratch.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._gpnlscratch.getObject()),"GesturesTouch");
mostCurrent._gmapscratch.Initialize();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); };
return "";
}
public static String  _newpaintgame_click() throws Exception{
_newpaintgame();
return "";
}
/**
 * Scratch game: the panel is filled with a solid colour that hides the picture until touches erase
 * it; _activity_create also calls this for the first game.
 */
public static String  _newscratchgame() throws Exception{
float _contwidth = 0f;
float _contheight = 0f;
float _aspectdif = 0f;
_gintgame = (int) (0);
mostCurrent._gbmpscratch = _getscratchbitmap();
mostCurrent._gimgscratch.setBitmap((android.graphics.Bitmap)(mostCurrent._gbmpscratch.getObject()));
mostCurrent._gimgscratch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Fit the picture into the area below the buttons, keeping its aspect ratio
_aspectdif = (float) ((double)mostCurrent._gbmpscratch.getWidth()/(double)mostCurrent._gbmpscratch.getHeight());
_aspectdif = (float) (mostCurrent._activity.getWidth()/(double)(mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()*0.1))-_aspectdif;
if (_aspectdif>0) { 
_contheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_contwidth = (float) (mostCurrent._gbmpscratch.getWidth()*(0.9*mostCurrent._activity.getHeight()/(double)mostCurrent._gbmpscratch.getHeight()));
 }else if(_aspectdif<0) { 
_contwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_contheight = (float) (mostCurrent._gbmpscratch.getHeight()*(mostCurrent._activity.getWidth()/(double)mostCurrent._gbmpscratch.getWidth()));
 }else {
_contwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_contheight = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
mostCurrent._gimgscratch.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-_contheight)*.5));
mostCurrent._gimgscratch.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_contwidth)*.5));
mostCurrent._gimgscratch.setWidth((int) (_contwidth));
mostCurrent._gimgscratch.setHeight((int) (_contheight));
// The panel colour is RGB 170, 170, 255; transparent strokes in _gesturestouch remove it.
mostCurrent._gpnlscratch.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (170),(int) (170),(int) (255)));
try {
mostCurrent._gcvsscratch.Initialize((android.view.View)(mostCurrent._gpnlscratch.getObject()));
mostCurrent._ggesscratch.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._gpnlscratch.getObject()),"GesturesTouch");
mostCurrent._gmapscratch.Initialize();
 } 
       catch (Exception e20) {
			processBA.setLastException(e20); };
return "";
}
/**
 * Starts with sound on, since false means sound is not off.
 */
public static String  _process_globals() throws Exception{
_pblnsoundoff = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Builds the reversed string one character at a time, from the last index down to 0; an empty
 * string gives a last index of -1, so the loop does not run and "" is returned.
 */
public static String  _reverse(String _str) throws Exception{
String _rstr = "";
int _stralen = 0;
int _i = 0;
_rstr = "";
_stralen = (int) (_str.length()-1);
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = _stralen ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_rstr = _rstr+BA.ObjectToString(_str.charAt(_i));
 }
};
if (true) return _rstr;
return "";
}
public static String  _togglesound_click() throws Exception{
// switchObjectToInt gives 0 when the flag is true and 1 when it is false, so each case flips the
// flag.
switch (BA.switchObjectToInt(_pblnsoundoff,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) {
case 0: {
_pblnsoundoff = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_pblnsoundoff = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
// Stopping the player ends any sound that is playing, whichever way the flag went.
mostCurrent._gmedplayer.Stop();
return "";
}
/**
 * Per-pointer touch state kept in _gmapscratch: Id is the pointer id, prevX and prevY the last
 * drawn position (0 means none yet), and Color the paint colour.
 */
public static class _point{
public boolean IsInitialized;
public int Id;
public int prevX;
public int prevY;
public int Color;
public void Initialize() {
IsInitialized = true;
Id = 0;
prevX = 0;
prevY = 0;
Color = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
