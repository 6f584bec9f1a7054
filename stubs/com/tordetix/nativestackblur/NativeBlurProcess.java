// Replacement for the native blur library (not available here): a box blur in plain Java,
// run twice along each axis, that returns a blurred copy and leaves the original as it was.
package com.tordetix.nativestackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

	public Bitmap blur(Bitmap original, int radius) {
		int w = original.getWidth();
		int h = original.getHeight();
		int[] pixels = new int[w * h];
		original.getPixels(pixels, 0, w, 0, 0, w, h);
		if (radius > 0) {
			int[] tmp = new int[w * h];
			for (int pass = 0; pass < 2; pass++) {
				boxBlur(pixels, tmp, w, h, radius, 1, w);
				boxBlur(tmp, pixels, h, w, radius, w, 1);
			}
		}
		Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		blurred.setPixels(pixels, 0, w, 0, 0, w, h);
		return blurred;
	}

	/**
	 * Averages each pixel with radius neighbours on each side along one axis; edges repeat the
	 * border pixel. step moves along the line, lineStep from one line to the next.
	 */
	private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step,
			int lineStep) {
		int div = radius * 2 + 1;
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int[] sum = new int[4];
			for (int i = -radius; i <= radius; i++) {
				add(sum, in[base + clamp(i, length) * step], 1);
			}
			for (int i = 0; i < length; i++) {
				out[base + i * step] = (sum[0] / div) << 24 | (sum[1] / div) << 16
						| (sum[2] / div) << 8 | (sum[3] / div);
				add(sum, in[base + clamp(i + radius + 1, length) * step], 1);
				add(sum, in[base + clamp(i - radius, length) * step], -1);
			}
		}
	}

	private static void add(int[] sum, int c, int sign) {
		sum[0] += sign * (c >>> 24);
		sum[1] += sign * ((c >> 16) & 0xff);
		sum[2] += sign * ((c >> 8) & 0xff);
		sum[3] += sign * (c & 0xff);
	}

	private static int clamp(int i, int length) {
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}
}
