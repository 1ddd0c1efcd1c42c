/*
 * Robolectric tests of the game activity, which every test reaches by launching the start screen
 * and tapping its Start button, after Harness has reset the static fields. Helpers build
 * multi-pointer touch events and send them through the activity. They also read the cover bitmap
 * that lies over the picture and a screenshot of the whole window, and compare colours with a
 * tolerance for blending. Every clip source given to a media player is recorded in clips, so its
 * size counts the sounds loaded. The tests cover the layout on three screen sizes, the scratch,
 * colour and paint games, sound and its menu switch, the back key and the wake lock.
 */
package uk.co.valririx.delaware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Native graphics makes drawing into bitmaps real, which the pixel checks on cover() and screen()
 * need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest extends Harness {
	/**
	 * Colour of an untouched cover; the start screen's background uses the same value.
	 */
	static final int LAVENDER = Color.rgb(170, 170, 255);
	/** The clips loaded so far; a device's decoder knows them, Robolectric's player is told of them. */
	final List<Object> clips = new ArrayList<Object>();
	ActivityController<main> startScreen;
	ActivityController<game> g;

	@Before
	public void openGame() throws Exception {
		// Every source is reported as 60000 ms long with no preparation delay, so a clip plays
		// until the clock is idled a full minute, as drawingPlaysSounds does.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			clips.add(source);
			return new ShadowMediaPlayer.MediaInfo(60000, 0);
		});
		// The game is only reachable through the start screen's Start button, so launch must come
		// first; both calls idle 100 ms for the first layout.
		startScreen = launch();
		g = openGame(startScreen);
	}

	game a() {
		return g.get();
	}

	View panel() {
		return a()._gpnlscratch.getObject();
	}

	/** The canvas that covers the picture. */
	Bitmap cover() {
		// The cover is the panel's bitmap background; the cast throws if the panel shows anything
		// else.
		return ((BitmapDrawable) panel().getBackground()).getBitmap();
	}

	/** What the screen shows. */
	Bitmap screen() {
		// Draws the whole window, picture and cover together, as the user would see it.
		View root = a().getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		return shot;
	}

	static boolean gray(int color) {
		// Gray means each neighbouring channel pair differs by under 4: (128, 130, 131) passes,
		// lavender (170, 170, 255) fails.
		return Math.abs(Color.red(color) - Color.green(color)) < 4 && Math.abs(Color.green(color) - Color.blue(color)) < 4;
	}

	/** The same colour, but for the rounding of blending. */
	static boolean same(int c1, int c2) {
		// Checks blue, green, red and alpha 8 bits at a time, each allowed to differ by 2, so
		// 0xFF808080 and 0xFF828081 count as the same.
		for (int shift = 0; shift < 32; shift += 8)
			if (Math.abs((c1 >> shift & 0xff) - (c2 >> shift & 0xff)) > 2)
				return false;
		return true;
	}

	/**
	 * Used as the down time of every event, fixed when the class loads.
	 */
	static final long T0 = SystemClock.uptimeMillis();

	/** One touch event with the given pointers, each {id, x, y}, on the game screen. */
	void touch(int action, int... pointers) {
		// Pointers come as flat triples; a trailing incomplete triple is dropped by the integer
		// division.
		int n = pointers.length / 3;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = pointers[3 * i];
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pointers[3 * i + 1];
			coords[i].y = pointers[3 * i + 2];
		}
		// The activity dispatches the event down its window, so it reaches whichever view lies
		// under the coordinates; x and y precision are 1 and every other field is 0.
		a().dispatchTouchEvent(MotionEvent.obtain(T0, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** One finger drags along a horizontal line. */
	void drag(int id, int x1, int x2, int y) {
		touch(MotionEvent.ACTION_DOWN, id, x1, y);
		// Moves every 5 px from x1, so drag(0, 40, 200, y) sends moves at 40, 45, ..., 200; the
		// last move falls short of x2 when the distance is not a multiple of 5, but the up event
		// is always at x2.
		for (int x = x1; x <= x2; x += 5)
			touch(MotionEvent.ACTION_MOVE, id, x, y);
		touch(MotionEvent.ACTION_UP, id, x2, y);
	}

	void tap(String button) {
		// performClick returns true only when a click listener ran, so this fails if the found
		// view is not a working button.
		assertTrue(textView(a(), button).performClick());
	}

	@Test
	public void gameOpens() {
		int w = a().layout.getWidth(), h = a().layout.getHeight();
		assertEquals(Color.WHITE, ((ColorDrawable) a().layout.getBackground()).getColor());
		String[] buttons = { "Scratch Game", "Color Game", "Paint Game" };
		for (int i = 0; i < 3; i++) {
			View b = textView(a(), buttons[i]);
			// Three buttons side by side, each 33% of the width: with w = 320 they start at 0, 105
			// and 211 and are 105 wide.
			assertEquals(w * 33 * i / 100, b.getLeft());
			assertEquals(0, b.getTop());
			assertEquals(w * 33 / 100, b.getWidth());
			assertEquals(h / 10, b.getHeight());
		}
		// A 4:3 picture on a tall screen fills the width and is centred in the lower 90%.
		ImageView picture = a()._gimgscratch.getObject();
		assertEquals(0, picture.getLeft());
		assertEquals(w, picture.getWidth());
		// A 4:3 picture at full width is w * 3 / 4 high, within 1 px of rounding.
		assertEquals(w * 3 / 4, picture.getHeight(), 1);
		// The top bar of h / 10, plus half of the space the picture leaves in the lower 90%.
		assertEquals(h / 10 + (h * 9 / 10 - picture.getHeight()) / 2, picture.getTop(), 1);
		// The default screen's ad is 50 dip high; the other screen sizes below expect 32 and 90.
		assertAdHeight(50);
		Menu menu = new RoboMenu(a());
		// onCreateOptionsMenu must return true for the menu to be shown.
		assertTrue(a().onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Sound On/Off", menu.getItem(0).getTitle().toString());
	}

	void assertAdHeight(int dip) {
		View ad = a()._gadvadmob1.getObject();
		// The ad spans the full width and sits on the bottom edge of the layout.
		assertEquals(Common.DipToCurrent(dip), ad.getHeight());
		assertEquals(a().layout.getHeight(), ad.getBottom());
		assertEquals(a().layout.getWidth(), ad.getWidth());
	}

	@Test
	@Config(qualifiers = "w480dp-h400dp")
	public void landscapeScreenFitsAPictureOfItsOwnShape() {
		// The lower 90% is 480 x 360, the picture's own 4:3, so the picture fills it.
		ImageView picture = a()._gimgscratch.getObject();
		assertEquals(0, picture.getLeft());
		// Top bar of 400 / 10 = 40; the lower 360 is exactly 480 * 3 / 4.
		assertEquals(40, picture.getTop());
		assertEquals(480, picture.getWidth());
		assertEquals(360, picture.getHeight());
		assertAdHeight(32);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp")
	public void largeScreenFitsThePictureToTheHeight() {
		ImageView picture = a()._gimgscratch.getObject();
		// The lower 90% is 1280 x 720; at that height a 4:3 picture is 960 wide, narrower than the
		// screen, so it is centred: left (1280 - 960) / 2 = 160, top 800 / 10 = 80.
		assertEquals(720, picture.getHeight());
		assertEquals(960, picture.getWidth());
		assertEquals(160, picture.getLeft());
		assertEquals(80, picture.getTop());
		assertAdHeight(90);
	}

	@Test
	public void scratchingShowsThePicture() {
		int y1 = a().layout.getHeight() / 2, y2 = y1 + 80;
		// Before any touch the cover is solid lavender.
		assertEquals(LAVENDER, cover().getPixel(100, y1));
		// Two fingers at once.
		touch(MotionEvent.ACTION_DOWN, 0, 40, y1);
		// A second pointer goes down at index 1, which is encoded in the action's pointer-index
		// bits; each event lists every pointer still down.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 40, y1, 1, 40, y2);
		for (int x = 40; x <= 200; x += 5)
			touch(MotionEvent.ACTION_MOVE, 0, x, y1, 1, x, y2);
		// Pointer 1 lifts first, then pointer 0 alone ends the gesture.
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 200, y1, 1, 200, y2);
		touch(MotionEvent.ACTION_UP, 0, 200, y1);
		Bitmap screen = screen();
		for (int y : new int[] { y1, y2 }) {
			// At x = 120, inside the 40 to 200 sweep, the cover is clear and the coloured picture
			// shows; at x = 260, past the sweep, it is untouched.
			assertEquals(0, Color.alpha(cover().getPixel(120, y)));
			assertNotEquals(LAVENDER, screen.getPixel(120, y));
			assertFalse(gray(screen.getPixel(120, y)));
			assertEquals(LAVENDER, screen.getPixel(260, y));
		}
		// Halfway between the lines, 40 px from each, stays covered, so each finger clears only
		// near its own path.
		assertEquals(LAVENDER, screen.getPixel(120, (y1 + y2) / 2));
		// A new game: a fresh cover and a picture that is not one of the last three.
		List<String> shown = new ArrayList<String>();
		// game._gstrbmpindex is static, so after any new game it names the current picture.
		shown.add(game._gstrbmpindex);
		for (int i = 0; i < 100; i++) {
			tap("Scratch Game");
			// Checks against the last three picks, or fewer while the list is shorter.
			assertFalse(shown.subList(Math.max(0, shown.size() - 3), shown.size()).contains(game._gstrbmpindex));
			shown.add(game._gstrbmpindex);
		}
		// A new game lays a fresh cover over the spot that was scratched.
		assertEquals(LAVENDER, cover().getPixel(120, y1));
	}

	@Test
	public void colourGameShowsColoursUnderTheGray() {
		for (int i = 0; i < 100; i++) {
			tap("Color Game");
			// Over 100 colour games, the pictures "002" and "024" must never be chosen.
			assertFalse(game._gstrbmpindex.equals("002") || game._gstrbmpindex.equals("024"));
		}
		ImageView picture = a()._gimgscratch.getObject();
		int y = picture.getTop() + picture.getHeight() / 2;
		// 10 px inside the picture's left edge at mid-height, the screen shows gray that matches
		// the cover, so the cover is opaque there.
		int colour = screen().getPixel(picture.getLeft() + 10, y);
		assertTrue(gray(colour));
		assertTrue(same(colour, cover().getPixel(picture.getLeft() + 10, y)));
		// The gray covers the picture exactly, and nothing else.
		assertEquals(0, Color.alpha(cover().getPixel(picture.getLeft() + 10, picture.getTop() - 2)));
		drag(0, 40, 200, y);
		Bitmap screen = screen();
		assertFalse(gray(screen.getPixel(120, y)));
		// x = 120 was swept and shows colour; x = 260 was not and stays gray.
		assertTrue(gray(screen.getPixel(260, y)));
	}

	@Test
	public void paintGamePaintsEachFingerInItsOwnColour() {
		tap("Paint Game");
		ImageView picture = a()._gimgscratch.getObject();
		int y = picture.getTop() + picture.getHeight() / 2;
		// The paint game starts with the picture in colour and no cover over it.
		assertFalse(gray(screen().getPixel(120, y)));
		assertEquals(0, Color.alpha(cover().getPixel(120, y)));
		// Two separate gestures with the same pointer id, 60 px apart; the checks require them to
		// be painted in different opaque colours.
		drag(0, 40, 200, y);
		drag(0, 40, 200, y + 60);
		int first = cover().getPixel(60, y), second = cover().getPixel(60, y + 60);
		assertEquals(255, Color.alpha(first));
		// Each stroke keeps one colour along its length, from x = 60 to x = 190.
		assertTrue(same(first, cover().getPixel(190, y)));
		assertTrue(same(second, cover().getPixel(190, y + 60)));
		assertFalse(same(first, second));
		// Once every finger is up, _gmapscratch holds no entries.
		assertEquals(0, a()._gmapscratch.getSize());
	}

	@Test
	public void drawingPlaysSounds() {
		int y = a().layout.getHeight() / 2;
		// A drag of 799 moves loads a clip once, not once per move.
		drag(0, 10, 4000, y);
		assertEquals(1, clips.size());
		assertTrue(a()._gmedplayer.IsPlaying());
		// One minute is the length every clip was given, so the clip ends and the next drag loads
		// a second one.
		idle(60000);
		drag(0, 10, 4000, y);
		assertEquals(2, clips.size());
	}

	@Test
	public void menuTurnsSoundOffAndOn() {
		Menu menu = new RoboMenu(a());
		a().onCreateOptionsMenu(menu);
		RoboMenuItem soundOnOff = (RoboMenuItem) menu.getItem(0);
		int y = a().layout.getHeight() / 2;
		drag(0, 10, 4000, y);
		assertTrue(a()._gmedplayer.IsPlaying());
		// The menu item stops a playing clip and keeps drags from loading new ones until it is
		// clicked again.
		soundOnOff.click();
		assertFalse(a()._gmedplayer.IsPlaying());
		drag(0, 10, 4000, y);
		assertEquals(1, clips.size());
		soundOnOff.click();
		drag(0, 10, 4000, y);
		assertEquals(2, clips.size());
	}

	@Test
	public void backClosesTheGame() {
		// Down, then up, as a key press arrives on a device.
		a().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(a().isFinishing());
		// The controllers do not move the lifecycle on their own, so the test closes the game and
		// brings the start screen back itself.
		g.pause().stop().destroy();
		startScreen.restart().resume();
		idle(10);
		// The returning start screen becomes main.mostCurrent again and is shown.
		assertSame(startScreen.get(), main.mostCurrent);
		assertTrue(startScreen.get().getWindow().getDecorView().isShown());
	}

	@Test
	public void keepsAwakeWhileResumed() throws Exception {
		// The game holds a dim wake lock while resumed and releases it on pause; the check after
		// resume waits 10 ms first.
		assertTrue(StartScreenTest.awake());
		g.pause();
		assertFalse(StartScreenTest.awake());
		g.resume();
		idle(10);
		assertTrue(StartScreenTest.awake());
	}
}
