/*
 * Checks the colour effects of ApplyeffectonBoth position by position on a fixed five-pixel row,
 * then BlurTransformation on a black-and-white split. Each effect is pinned by a property or by
 * exact channel values of one pixel, not by a whole image. Position 0 must hand back the very same
 * bitmap.
 */
package com.renvavia.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.tordetix.nativestackblur.sample.BlurTransformation;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/**
	 * Indices into the row effect() returns, in the order its pixels are laid out.
	 */
	static final int BLACK = 0, WHITE = 1, ORANGE = 2, DARK = 3, LIGHT = 4;

	/** The effect's result for black, white, orange (200,60,20), dark grey 60 and light grey 200. */
	private static int[] effect(int position) {
		Bitmap source = Bitmap.createBitmap(5, 1, Bitmap.Config.ARGB_8888);
		int[] pixels = { Color.BLACK, Color.WHITE, Color.rgb(200, 60, 20), Color.rgb(60, 60, 60),
				Color.rgb(200, 200, 200) };
		source.setPixels(pixels, 0, 5, 0, 0, 5, 1);
		// The third argument is passed as null; only the returned bitmap is examined.
		Bitmap result = new ApplyeffectonBoth().bothimae_effect(source, position, null);
		assertEquals(5, result.getWidth());
		if (position == 0) {
			assertSame(source, result);
		}
		// Reuses the input array for the output, so callers index it with the constants above.
		result.getPixels(pixels, 0, 5, 0, 0, 5, 1);
		return pixels;
	}

	private static void assertRgb(int r, int g, int b, int pixel) {
		assertEquals(Color.rgb(r, g, b), pixel);
	}

	@Test
	public void effectsChangeThePixelsAsNamed() {
		assertRgb(200, 60, 20, effect(0)[ORANGE]);
		int[] sepia = effect(1);
		for (int p : new int[] { sepia[ORANGE], sepia[DARK], sepia[LIGHT] }) {
			assertTrue(Color.red(p) > Color.green(p) && Color.green(p) > Color.blue(p));
		}
		int gray = effect(2)[ORANGE];
		assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
		// 97 is the grey expected for orange (200,60,20); weights 0.299, 0.587 and 0.114 give 59.8
		// + 35.22 + 2.28 = 97.3. Effect 14 later expects each channel half way to it, rounded up:
		// (200+97)/2 = 148.5 to 149, 78.5 to 79, 58.5 to 59.
		assertRgb(97, 97, 97, gray);
		int[] contrast = effect(3);
		// Contrast pushes the 60 grey darker and the 200 grey lighter.
		assertTrue(Color.red(contrast[DARK]) < 60 && Color.red(contrast[LIGHT]) > 200);
		// Positions 4 to 7 keep one channel or tint: blue only, green only, then red or blue
		// raised from 60 to 120 on the dark grey.
		assertRgb(0, 0, 20, effect(4)[ORANGE]);
		assertRgb(0, 60, 0, effect(5)[ORANGE]);
		assertRgb(120, 60, 60, effect(6)[DARK]);
		assertRgb(60, 60, 120, effect(7)[DARK]);
		// pop art: black and white land on a different pair of colours in each variant
		Set<String> pairs = new HashSet<String>();
		for (int position = 8; position <= 13; position++) {
			int[] pop = effect(position);
			assertTrue(pop[BLACK] != pop[WHITE]);
			pairs.add(pop[BLACK] + "/" + pop[WHITE]);
		}
		// Six distinct black/white pairs for positions 8 to 13, stored as strings so a repeated
		// pair would collapse.
		assertEquals(6, pairs.size());
		// half gray: each channel half way to the grey (97)
		assertRgb(149, 79, 59, effect(14)[ORANGE]);
	}

	@Test
	public void blurSmoothsEdgesAndKeepsFlatAreas() {
		// Left 40 columns black, right 40 white, so the edge lies between x=39 and x=40.
		Bitmap source = Bitmap.createBitmap(80, 10, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.WHITE);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 10; y++) {
				source.setPixel(x, y, Color.BLACK);
			}
		}
		Bitmap blurred = new BlurTransformation(5).transform(source);
		assertEquals(80, blurred.getWidth());
		// Columns far beyond the radius of 5 from the edge stay pure black and pure white.
		assertEquals(Color.BLACK, blurred.getPixel(5, 5));
		assertEquals(Color.WHITE, blurred.getPixel(75, 5));
		int previous = -1;
		// Across x=30..49 the red level must never drop, so the ramp rises steadily from black to
		// white.
		for (int x = 30; x < 50; x++) {
			int level = Color.red(blurred.getPixel(x, 5));
			assertTrue(level >= previous);
			previous = level;
		}
		int edge = Color.red(blurred.getPixel(40, 5));
		// At the edge column the level must sit between 60 and 200, so it is clearly mixed.
		assertTrue(edge > 60 && edge < 200);
	}
}
