/*
 * Drives the launcher activity on a 411 x 891 dp xhdpi screen. For each visible text or image
 * view, it prints the text, position and size, and whether any part of the view is on screen. It
 * then draws the window into a bitmap and writes it as a PNG under target.
 */
package uk.co.valririx.delaware;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the launcher activity, prints its views and saves a picture of the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Launch extends Harness {
	@Test
	public void start() throws Exception {
		Activity a = launch().get();
		View root = a.getWindow().getDecorView();
		for (View v : views(root)) {
			Rect r = new Rect();
			if (v.getVisibility() != View.VISIBLE || !(v instanceof TextView || v instanceof ImageView))
				continue;
			// getGlobalVisibleRect is false when no part of the view is visible, such as icons
			// beyond the strip's visible width.
			String where = v.getGlobalVisibleRect(r) ? "on screen " + r.toShortString() : "off screen, in the scrolling strip";
			String what = v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : "image";
			System.out.println(v.getClass().getSimpleName() + " " + what + " at " + v.getLeft() + "," + v.getTop() + " "
					+ v.getWidth() + "x" + v.getHeight() + ", " + where);
		}
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The target directory must already exist, or the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start-screen.png");
	}
}
