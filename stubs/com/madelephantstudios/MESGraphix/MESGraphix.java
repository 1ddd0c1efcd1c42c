// Stand-in for the outside graphics library: a grayscale copy of a bitmap.
package com.madelephantstudios.MESGraphix;

import android.graphics.Bitmap;
import android.graphics.Color;

public class MESGraphix {
	/** A new bitmap whose pixels are the luminance of the given one's, alpha kept. */
	public Bitmap toGrayscale(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			int gray = (int) Math.round(0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p));
			pixels[i] = Color.argb(Color.alpha(p), gray, gray, gray);
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}
}
