/*
 * Robolectric tests of the start screen activity main, each started fresh through Harness.launch.
 * They check its fonts, texts and images, and where each tap leads: the game, the premium page or
 * another app's store page. They also cover the one-off scroll of the other-apps strip, the quit
 * box on back and the wake lock. Another test checks that a second instance in the same process
 * reuses the process-level objects. Intents started by taps are read back one at a time with
 * nextStarted, and the quit box is answered by a task posted before back is pressed.
 */
package uk.co.valririx.delaware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowPowerManager;

public class StartScreenTest extends Harness {
	/**
	 * Each store link is this prefix plus the app's last package part.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=uk.co.valririx.";
	static final String[] CAPTIONS = { "Train Scratch", "Toddler Scratch", "Cars Scratch", "Dinosaur Peg Puzzle",
			"Dinosaur Memory Game", "Kids Zoo", "Candy Pairs" };

	static Intent nextStarted() {
		// Pops the earliest started intent not yet read; null when there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static List<ImageView> images(main a) {
		List<ImageView> images = new ArrayList<ImageView>();
		// Only views under the activity's layout, in depth-first order, which the tests' indexes
		// rely on.
		for (View v : views(a.layout))
			if (v instanceof ImageView)
				images.add((ImageView) v);
		return images;
	}

	static HorizontalScrollView strip(main a) {
		return a._gscvotherapps.getObject();
	}

	@Test
	public void startScreenOpens() throws Exception {
		main a = launch().get();
		assertEquals(Color.rgb(170, 170, 255), ((ColorDrawable) a.layout.getBackground()).getColor());
		for (String text : new String[] { "Dinosaur Scratch Game", "Play ad-free...", "Start >>" }) {
			int copies = 0;
			for (View v : views(a.layout))
				if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
					// Every copy, clickable or not, must use the Hobo font.
					copies++;
					assertEquals("Hobo.ttf", ((ShadowLegacyTypeface) shadowOf(((TextView) v).getTypeface()))
							.getFontDescription().getFamilyName());
				}
			// The text is the failure message, naming which one had the wrong count.
			assertEquals(text, 3, copies);
		}
		assertEquals("Copyright © valririx.co.uk - All rights reserved",
				textView(a, "Copyright © valririx.co.uk - All rights reserved").getText().toString());
		TextView more = textView(a, "~ more cool apps ~");
		assertEquals("verdana.ttf",
				((ShadowLegacyTypeface) shadowOf(more.getTypeface())).getFontDescription().getFamilyName());
		// The badge, the main image, the strip's background and the seven icons, each showing its picture.
		List<ImageView> images = images(a);
		assertEquals(10, images.size());
		// Bitmap widths, in the order images() returns them.
		int[] widths = { 128, 512, 640, 96, 96, 96, 96, 96, 96, 96 };
		for (int i = 0; i < images.size(); i++)
			assertEquals(widths[i], ((BitmapDrawable) images.get(i).getDrawable()).getBitmap().getWidth());
		View panel = strip(a).getChildAt(0);
		// The strip's content panel is twice the screen's width, within 1 px of rounding, so half
		// of it is out of view at first.
		assertEquals(2 * a.layout.getWidth(), panel.getWidth(), 1);
		for (String caption : CAPTIONS)
			assertSame(panel, textView(a, caption).getParent());
	}

	@Test
	public void mainImageAndStartOpenTheGame() throws Exception {
		ActivityController<main> m = launch();
		// The main image (index 1) and the Start button must each open the game.
		for (View tapped : new View[] { images(m.get()).get(1), textView(m.get(), "Start >>") }) {
			assertTrue(tapped.performClick());
			Intent intent = nextStarted();
			assertEquals("uk.co.valririx.delaware.game", intent.getComponent().getClassName());
			// The start screen is paused and stopped, then restored after the game closes, so the
			// next tap finds it resumed.
			m.pause().stop();
			ActivityController<game> g = start(intent);
			assertSame(g.get(), game.mostCurrent);
			assertEquals("Scratch Game", textView(g.get(), "Scratch Game").getText().toString());
			g.pause().stop().destroy();
			m.restart().resume();
			idle(100);
		}
	}

	@Test
	public void playAdFreeOpensThePremiumPage() throws Exception {
		main a = launch().get();
		textView(a, "Play ad-free...").performClick();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE + "delaware.premium", intent.getDataString());
		// The badge and the shadow copies have no event name: a tap on them does nothing.
		images(a).get(0).performClick();
		for (View v : views(a.layout))
			if (v instanceof TextView && !v.hasOnClickListeners())
				v.performClick();
		assertNull(nextStarted());
	}

	@Test
	public void eachOtherAppOpensItsStorePage() throws Exception {
		main a = launch().get();
		String[] ids = { "leeds", "delphi", "finland", "dorset", "peking", "london", "arundel" };
		// Icons 3 to 9 and the captions run in the same order as ids.
		List<ImageView> icons = images(a).subList(3, 10);
		for (int i = 0; i < ids.length; i++) {
			for (View tapped : new View[] { icons.get(i), textView(a, CAPTIONS[i]) }) {
				tapped.performClick();
				Intent intent = nextStarted();
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals(STORE + ids[i], intent.getDataString());
			}
		}
	}

	@Test
	public void stripScrollsOnceOnTheFirstCreation() throws Exception {
		ActivityController<main> m = launch();
		HorizontalScrollView strip = strip(m.get());
		// No scroll at 2.8 s; by 3 s the strip has moved half a screen width, which is half of its
		// content.
		idle(2800);
		assertEquals(0, strip.getScrollX());
		idle(200);
		assertEquals(m.get().layout.getWidth() / 2, strip.getScrollX());
		// Scrolled back by hand, it stays put, so the timer fires once.
		strip.scrollTo(0, 0);
		idle(6000);
		assertEquals(0, strip.getScrollX());
		// A later instance in the same process starts no timer.
		m.pause();
		main second = launch().get();
		idle(6000);
		assertEquals(0, strip(second).getScrollX());
	}

	/** Presses the quit box's button after a while, as a user would; null presses nothing but pauses. */
	static void answerQuitBox(final ActivityController<main> m, final Integer button) {
		// Posted before the back press: while showModal waits for an answer, it keeps handling
		// main-thread messages, so this runs after 500 ms with the box open.
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
				assertTrue(box.isShowing());
				assertEquals("Are you sure you want to quit?", shadowOf(box).getMessage().toString());
				assertEquals("Quit?", shadowOf(box).getTitle().toString());
				assertEquals("Yes", box.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
				assertEquals("No", box.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
				// No cancel text is given, so the neutral button is hidden.
				assertEquals(View.GONE, box.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
				if (button == null)
					m.pause();
				else
					box.getButton(button).performClick();
			}
		}, 500);
	}

	static void pressBack(main a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// A short idle lets anything the key posted run.
		idle(10);
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		ActivityController<main> m = launch();
		answerQuitBox(m, DialogInterface.BUTTON_NEGATIVE);
		pressBack(m.get());
		// No closes the box and keeps the activity.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(m.get().isFinishing());
		answerQuitBox(m, DialogInterface.BUTTON_POSITIVE);
		// Yes closes the box and finishes the activity.
		pressBack(m.get());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(m.get().isFinishing());
	}

	@Test
	public void pausingClosesTheQuitBox() throws Exception {
		ActivityController<main> m = launch();
		answerQuitBox(m, null);
		pressBack(m.get());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// With no button's answer, the back key goes on to close the activity.
		assertTrue(m.get().isFinishing());
	}

	static boolean awake() throws Exception {
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		// No wake lock created, or one released, counts as not awake.
		if (lock == null || !lock.isHeld())
			return false;
		// mFlags is not public, so it is read by reflection; a held lock must be a dim screen
		// lock.
		java.lang.reflect.Field flags = PowerManager.WakeLock.class.getDeclaredField("mFlags");
		flags.setAccessible(true);
		assertEquals(PowerManager.SCREEN_DIM_WAKE_LOCK, flags.getInt(lock));
		return true;
	}

	@Test
	public void keepsAwakeWhileResumed() throws Exception {
		ActivityController<main> m = launch();
		assertTrue(awake());
		m.pause();
		assertFalse(awake());
		m.resume();
		idle(10);
		assertTrue(awake());
	}

	@Test
	public void recreatedActivityReplacesThePreviousOne() throws Exception {
		ActivityController<main> first = launch();
		// Visible while resumed, not once paused.
		assertTrue(main.isAnyActivityVisible());
		BA processBA = main.processBA;
		Object timer = main._ptmr;
		first.pause();
		assertFalse(main.isAnyActivityVisible());
		main second = launch().get();
		// The second launch finishes the first instance and takes its place as mostCurrent.
		assertTrue(first.get().isFinishing());
		assertSame(second, main.mostCurrent);
		assertTrue(main.isAnyActivityVisible());
		// processBA and the timer _ptmr belong to the process, so the same objects survive; the
		// strip view is built again and belongs to the new layout.
		assertSame(processBA, main.processBA);
		assertSame(timer, main._ptmr);
		assertNotSame(first.get()._gscvotherapps, second._gscvotherapps);
		assertSame(second.layout, second._gscvotherapps.getObject().getParent());
	}
}
