package com.sm.effectbitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

/**
 * Picture effects, each computed pixel by pixel into a new bitmap of the same size.
 */
public class BitmapEffect {

	public Bitmap RotateBitmap(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/** Brown tones by the usual sepia weights. */
	public Bitmap Sepia(Activity activity, Bitmap src) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int r = Color.red(p[i]), g = Color.green(p[i]), b = Color.blue(p[i]);
			p[i] = argb(p[i], 0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b,
					0.272 * r + 0.534 * g + 0.131 * b);
		}
		return bitmap(src, p);
	}

	public Bitmap toGrayscale(Bitmap src) {
		return changeToGray(src, 1);
	}

	/**
	 * value from -255 to 255 spreads the channels away from (or, below 0, towards) the middle grey.
	 */
	public Bitmap adjustedContrast(Bitmap src, double value) {
		double factor = (259 * (value + 255)) / (255 * (259 - value));
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			p[i] = argb(p[i], factor * (Color.red(p[i]) - 128) + 128,
					factor * (Color.green(p[i]) - 128) + 128, factor * (Color.blue(p[i]) - 128) + 128);
		}
		return bitmap(src, p);
	}

	/** Keeps only the blue channel. */
	public static Bitmap changeToBlue(Bitmap src) {
		return keepChannel(src, Color.BLUE);
	}

	/** Keeps only the green channel. */
	public static Bitmap changeToGreen(Bitmap src) {
		return keepChannel(src, Color.GREEN);
	}

	/** Keeps the alpha and the channel that mask selects; the others go to 0. */
	private static Bitmap keepChannel(Bitmap src, int mask) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			p[i] = p[i] & mask;
		}
		return bitmap(src, p);
	}

	/**
	 * Raises one channel by percent (1 doubles it): type 1 red, 2 green, 3 blue.
	 */
	public static Bitmap boost(Bitmap src, int type, float percent) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			double r = Color.red(p[i]), g = Color.green(p[i]), b = Color.blue(p[i]);
			if (type == 1) {
				r *= 1 + percent;
			} else if (type == 2) {
				g *= 1 + percent;
			} else if (type == 3) {
				b *= 1 + percent;
			}
			p[i] = argb(p[i], r, g, b);
		}
		return bitmap(src, p);
	}

	/**
	 * Moves each pixel amount of the way to its grey: 0 keeps the colours, 1 is all grey.
	 */
	public static Bitmap changeToGray(Bitmap src, float amount) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int r = Color.red(p[i]), g = Color.green(p[i]), b = Color.blue(p[i]);
			double grey = 0.299 * r + 0.587 * g + 0.114 * b;
			p[i] = argb(p[i], r + (grey - r) * amount, g + (grey - g) * amount, b + (grey - b) * amount);
		}
		return bitmap(src, p);
	}

	// Pop art: each pixel's brightness picks its colour on a gradient, a different pair of
	// colours for each variant.

	public static Bitmap setPopArtGradientFromBitmap(Activity activity, Bitmap src) {
		return gradient(src, Color.rgb(0x1a, 0x23, 0x7e), Color.rgb(0xff, 0xeb, 0x3b));
	}

	public static Bitmap setPopArtGradientFromBitmap2(Activity activity, Bitmap src) {
		return gradient(src, Color.rgb(0x88, 0x0e, 0x4f), Color.rgb(0x80, 0xde, 0xea));
	}

	public static Bitmap setPopArtGradientFromBitmap3(Activity activity, Bitmap src) {
		return gradient(src, Color.rgb(0x1b, 0x5e, 0x20), Color.rgb(0xff, 0x80, 0xab));
	}

	public static Bitmap setPopArtGradientFromBitmap4(Activity activity, Bitmap src) {
		return gradient(src, Color.rgb(0xb7, 0x1c, 0x1c), Color.rgb(0xff, 0xf5, 0x9d));
	}

	public static Bitmap setPopArtGradientFromBitmap5(Activity activity, Bitmap src) {
		return gradient(src, Color.rgb(0x4a, 0x14, 0x8c), Color.rgb(0xa5, 0xd6, 0xa7));
	}

	public static Bitmap setPopArtGradientFromBitmap6(Activity activity, Bitmap src) {
		return gradient(src, Color.rgb(0x00, 0x4d, 0x40), Color.rgb(0xff, 0xcc, 0x80));
	}

	private static Bitmap gradient(Bitmap src, int dark, int light) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			double t = (0.299 * Color.red(p[i]) + 0.587 * Color.green(p[i]) + 0.114 * Color.blue(p[i])) / 255;
			p[i] = argb(p[i], Color.red(dark) + (Color.red(light) - Color.red(dark)) * t,
					Color.green(dark) + (Color.green(light) - Color.green(dark)) * t,
					Color.blue(dark) + (Color.blue(light) - Color.blue(dark)) * t);
		}
		return bitmap(src, p);
	}

	private static int[] pixels(Bitmap src) {
		int[] p = new int[src.getWidth() * src.getHeight()];
		src.getPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return p;
	}

	private static Bitmap bitmap(Bitmap src, int[] p) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		out.setPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return out;
	}

	/** The pixel's alpha with the given channels, each held within 0 to 255. */
	private static int argb(int pixel, double r, double g, double b) {
		return Color.argb(Color.alpha(pixel), clamp(r), clamp(g), clamp(b));
	}

	private static int clamp(double v) {
		return (int) Math.max(0, Math.min(255, Math.round(v)));
	}
}
