/*
 * Base class for the app's Robolectric tests. JUnit runs its @Before ahead of any subclass's
 * @Before, so the static state of main and game is cleared before a subclass opens activities.
 * Activities are started by resolving an intent through the package manager, as the launcher or
 * another activity would. Each start then idles the main looper so the first layout finishes. Time
 * on the main looper moves forward only through idle, which runs whatever falls due. Views are
 * found by walking the window's view tree and matching their text.
 */
package uk.co.valririx.delaware;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app as Android does: a new process for each test, started from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
	/** Robolectric keeps static fields between tests; a new process starts without them. */
	@Before
	public void newProcess() throws Exception {
		// Each activity class keeps these as static fields; resetting them makes every test start
		// as a fresh process's first activity would.
		for (Class<?> c : new Class<?>[] { main.class, game.class }) {
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
			set(c, "afterFirstLayout", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		// A missing field throws NoSuchFieldException, which fails every test's setup.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle(long millis) {
		// Moves the main looper's clock forward by millis and runs each task that falls due, in
		// order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts an activity as Android does for the intent, and waits for its first layout. */
	static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The manifest decides which activity handles the intent; if none does, info is null and
		// the next line throws.
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		@SuppressWarnings("unchecked")
		Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
		// setup() creates, starts, resumes and shows the activity.
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		// The extra 100 ms lets tasks posted during creation, such as those of the first layout,
		// run.
		idle(100);
		return controller;
	}

	/** The launcher activity, started as the home screen starts it. */
	static ActivityController<main> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
	}

	/** Taps "Start >>" on the start screen and opens the game it starts. */
	static ActivityController<game> openGame(ActivityController<main> m) throws Exception {
		textView(m.get(), "Start >>").performClick();
		// Takes the intent the click started; if the click started nothing, the intent is null and
		// start() fails.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The start screen is paused and stopped, as when the new activity covers it.
		m.pause().stop();
		return start(intent);
	}

	static List<View> views(View root) {
		List<View> all = new ArrayList<View>();
		all.add(root);
		// Depth-first, each parent before its children and children in index order; the tests'
		// index-based lookups rely on this order.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			all.addAll(views(((ViewGroup) root).getChildAt(i)));
		return all;
	}

	/** The view with the text that has a click listener, else the last one with it (drawn on top). */
	static TextView textView(Activity a, String text) {
		TextView found = null;
		for (View v : views(a.getWindow().getDecorView())) {
			// A later match replaces the one found unless that one has a click listener. Of three
			// copies with one clickable, the clickable one wins; of plain copies, the last one
			// does.
			if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
					&& (found == null || !found.hasOnClickListeners()))
				found = (TextView) v;
		}
		return found;
	}
}
