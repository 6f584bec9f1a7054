/*
 * Walks both photo editors end to end. A category is tapped in GridActivity and the photo request
 * is answered through the picker result. The opened editor is then driven through its
 * effect-target popup and effect list, added text, the overlay screen, sharing and saving. Helpers
 * chain these steps, each building the next activity from the intent the previous one started.
 * State the screens share through statics, such as MainActivity.bitmaplarge,
 * GridActivity.catgreyType, ShowPoup.apply_effect_on_image and the editors' overlaybitmap, is
 * asserted directly.
 */
package com.renvavia.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sm.menu.MenuActivity;
import com.sm.overlapeffect.OverlayEffect;
import com.sm.smartcamera.Host;
import com.sm.smartcamera.R;
import com.tordetix.gridview.GridActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import net.londatiga.android.ShowPoup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PipEditorTest {

	@Before
	public void setUp() {
		Host.setUp();
		// AsyncTask work runs inline; save() later swaps in its own executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Resets the static effect target so a choice from an earlier test does not carry over.
		ShowPoup.apply_effect_on_image = "FOREGROUND";
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the category in the grid, answers the photo request with this file and returns what the grid starts. */
	private static Intent answer(int category, File picked) {
		GridActivity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
		// GridActivity sets a bare GridView as its content, so it is the first child of the
		// content frame; the tapped position becomes catgreyType.
		GridView view = (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
		view.performItemClick(view.getChildAt(category), category, category);
		Intent ask = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
		assertEquals("image/*", ask.getType());
		// Returns a file URI as the picked photo; the grid decodes it and starts an editor, or
		// starts nothing when decoding fails, and then this helper returns null.
		shadowOf(grid).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		return shadowOf(grid).getNextStartedActivity();
	}

	/** Picks a red/blue PNG in the category and opens the editor the grid starts. */
	private static <T extends Activity> T pick(int category, Class<T> editor) throws Exception {
		// 200x40: red for x<100 and blue for x>=100, so x=100 is the colour edge and (0,20) and
		// (199,20) lie deep in each half.
		Bitmap photo = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		for (int x = 100; x < 200; x++) {
			for (int y = 0; y < 40; y++) {
				photo.setPixel(x, y, Color.BLUE);
			}
		}
		// The same cache file is rewritten on each pick.
		File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(png);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent open = answer(category, png);
		assertEquals(editor.getName(), open.getComponent().getClassName());
		// Builds the editor with the exact intent the grid started, then idles so work it posted
		// has run.
		T activity = Robolectric.buildActivity(editor, open).setup().get();
		idle();
		return activity;
	}

	private static Bitmap picture(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	private static Bitmap decode(File png) throws Exception {
		FileInputStream in = new FileInputStream(png);
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		return bitmap;
	}

	private static OverlayEffect overlay(Activity editor) {
		editor.findViewById(R.id.overlay).performClick();
		// R.id.overlay is expected to start OverlayEffect, which is then built from that intent.
		Intent open = shadowOf(editor).getNextStartedActivity();
		assertEquals(OverlayEffect.class.getName(), open.getComponent().getClassName());
		OverlayEffect effect = Robolectric.buildActivity(OverlayEffect.class, open).setup().get();
		idle();
		return effect;
	}

	/** Save writes a PNG of the picture into MAXBeauti and returns to the home screen. */
	private static void save(OverlayEffect effect, View picture) throws Exception {
		// The save folder under external storage; its files are counted after the save.
		File dir = new File(Environment.getExternalStorageDirectory(), "MAXBeauti");
		// the worker leaves the screen alone: drawing it and going home are the UI thread's
		ShadowPausedAsyncTask.overrideExecutor(worker -> {
			worker.run();
			assertFalse(effect.isFinishing());
		});
		effect.findViewById(R.id.button1).performClick();
		idle();
		File[] saved = dir.listFiles();
		// Expects exactly one file in the folder after this save.
		assertEquals(1, saved.length);
		Bitmap png = decode(saved[0]);
		// The PNG must have the size of the view the caller passes: topds_area for
		// picture-in-picture, rl for the magazine.
		assertEquals(picture.getWidth(), png.getWidth());
		assertEquals(picture.getHeight(), png.getHeight());
		assertEquals(MenuActivity.class.getName(),
				shadowOf(effect).getNextStartedActivity().getComponent().getClassName());
		assertTrue(effect.isFinishing());
	}

	@Test
	public void pictureInPictureEditor() throws Exception {
		SelectedImageActivity editor = pick(1, SelectedImageActivity.class);
		Bitmap photo = MainActivity.bitmaplarge;
		// The foreground shows the very bitmap the grid decoded.
		assertSame(photo, picture(editor, R.id.foreground));
		Bitmap blurred = picture(editor, R.id.background);
		// the background is the photo blurred: the red/blue edge is mixed, the far sides are not
		assertEquals(Color.RED, blurred.getPixel(0, 20));
		// At x=100 the red and blue halves meet, and the blur must leave both channels above 60
		// there.
		int edge = blurred.getPixel(100, 20);
		assertTrue(Color.red(edge) > 60 && Color.blue(edge) > 60);

		// Background + Grayscale greys the background only
		ListView effects = (ListView) editor.findViewById(R.id.effects);
		choose(editor, "Background");
		// Item 2 is grayscale, as effect position 2 is in EffectsTest; a grey pixel has equal red
		// and blue.
		shadowOf(effects).performItemClick(2);
		Bitmap grey = picture(editor, R.id.background);
		assertEquals(Color.red(grey.getPixel(0, 20)), Color.blue(grey.getPixel(0, 20)));
		assertSame(photo, picture(editor, R.id.foreground));
		// Foreground + Blue keeps only the photo's blue
		choose(editor, "Foreground");
		shadowOf(effects).performItemClick(4);
		// Blue-only turns the red half black and leaves the blue half blue.
		assertEquals(Color.BLACK, picture(editor, R.id.foreground).getPixel(0, 20));
		assertEquals(Color.BLUE, picture(editor, R.id.foreground).getPixel(199, 20));
		assertSame(grey, picture(editor, R.id.background));
		// Both + Sepia, then Both + Green: each starts from the untouched photo and background
		choose(editor, "Both");
		shadowOf(effects).performItemClick(1);
		for (int id : new int[] { R.id.foreground, R.id.background }) {
			int sepia = picture(editor, id).getPixel(2, 2);
			assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
		}
		// Green on the red left side gives black on both layers; applied to the sepia result,
		// green would remain there.
		shadowOf(effects).performItemClick(5);
		assertEquals(Color.BLACK, picture(editor, R.id.foreground).getPixel(0, 20));
		assertEquals(Color.BLACK, picture(editor, R.id.background).getPixel(0, 20));
		// Original brings both back, and a Foreground effect shows again
		shadowOf(effects).performItemClick(0);
		assertSame(photo, picture(editor, R.id.foreground));
		// Original restores the same two bitmap instances: the decoded photo and the first blur.
		assertSame(blurred, picture(editor, R.id.background));
		choose(editor, "Foreground");
		shadowOf(effects).performItemClick(2);
		// After Original, a later Foreground effect must leave the foreground view visible.
		assertEquals(View.VISIBLE, editor.findViewById(R.id.foreground).getVisibility());
		assertEquals(Color.red(grey.getPixel(0, 20)), Color.blue(grey.getPixel(0, 20)));
		ViewGroup frame = (ViewGroup) editor.findViewById(R.id.frame);

		// text: OK places it in the frame, an empty text places nothing
		int children = frame.getChildCount();
		addText(editor, "Hello");
		// OK adds one TextView as the frame's last child.
		assertEquals(children + 1, frame.getChildCount());
		assertEquals("Hello", ((TextView) frame.getChildAt(children)).getText().toString());
		addText(editor, "");
		assertEquals(children + 1, frame.getChildCount());

		// overlay: the frame picture under a chosen frame image
		assertEquals(1, GridActivity.catgreyType);
		OverlayEffect effect = overlay(editor);
		// The back image is the editor's static overlaybitmap itself; the front starts as a frame
		// as wide as it.
		assertSame(SelectedImageActivity.overlaybitmap, picture(effect, R.id.back));
		Bitmap first = picture(effect, R.id.front);
		assertEquals(SelectedImageActivity.overlaybitmap.getWidth(), first.getWidth());
		Gallery gallery = (Gallery) effect.findViewById(R.id.Gallery01);
		// Choosing gallery item 3 must swap in a different frame picture.
		gallery.performItemClick(null, 3, 3);
		assertFalse(first.sameAs(picture(effect, R.id.front)));
		ImageView front = (ImageView) effect.findViewById(R.id.front);
		// The front starts at alpha 80, and the seek bar's progress becomes its alpha directly,
		// 200 to 200.
		assertEquals(80, front.getImageAlpha());
		((SeekBar) effect.findViewById(R.id.volume_bar)).setProgress(200);
		assertEquals(200, front.getImageAlpha());

		// share sends the picture as a PNG stream
		effect.findViewById(R.id.sharepic).performClick();
		Intent send = shadowOf(effect).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The stream extra is a file URI whose path must decode as an image.
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(decode(new File(stream.getPath())));

		save(effect, effect.findViewById(R.id.topds_area));
	}

	@Test
	public void magazineCover() throws Exception {
		Magazine magazine = pick(0, Magazine.class);
		// The magazine shows the decoded photo as its background.
		assertSame(MainActivity.bitmaplarge, picture(magazine, R.id.background));
		// back in the grid, a pick that can't be read opens nothing, not this photo again
		assertNull(answer(0, new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")));
		OverlayEffect effect = overlay(magazine);
		assertSame(Magazine.overlaybitmap, picture(effect, R.id.back));
		// The magazine overlay has no topds_area, so its save is checked against rl.
		assertNull(effect.findViewById(R.id.topds_area));
		// a picture that can't be written, with a file where its folder goes, is not called saved
		File dir = new File(Environment.getExternalStorageDirectory(), "MAXBeauti");
		// Puts a plain file at the folder path.
		dir.createNewFile();
		// A fresh overlay screen takes the failing save, leaving effect for the real save.
		overlay(magazine).findViewById(R.id.button1).performClick();
		idle();
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		// Removing the file lets the real save create the folder.
		dir.delete();
		save(effect, effect.findViewById(R.id.rl));
	}

	/**
	 * Opens the effect-target popup and clicks the item whose label equals target. The static
	 * target is then expected to be that label in upper case, as "Both" becomes "BOTH".
	 */
	private static void choose(Activity editor, String target) {
		editor.findViewById(R.id.effecton).performClick();
		// Every child of the popup's content view is read as a TextView label.
		ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView();
		for (int i = 0; i < items.getChildCount(); i++) {
			if (((TextView) items.getChildAt(i)).getText().equals(target)) {
				items.getChildAt(i).performClick();
			}
		}
		assertEquals(target.toUpperCase(), ShowPoup.apply_effect_on_image);
	}

	/**
	 * Types into the dialog's EditText and presses OK; idle lets the text view be added.
	 */
	private static void addText(Activity editor, String text) {
		editor.findViewById(R.id.addtext).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}
}
