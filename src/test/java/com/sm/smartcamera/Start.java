/*
 * Launches the app as a launcher would, entirely under Robolectric. It resolves the launcher
 * activity from the package manager, builds it through setup and idles the main looper. It then
 * walks the decor view tree, printing each meaningful view, and draws the whole window to a PNG
 * file.
 */
package com.sm.smartcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the launcher activity that the manifest names, prints what its screen shows and writes
 * it to target/start.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.setUp();
		// Limiting the intent to the app's own package keeps other launcher entries out of the
		// query.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match, and throws if the manifest declares no launcher activity.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		// The class is loaded by name, and the intent is passed along so the activity receives it
		// as getIntent().
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		System.out.println("Started " + launcher.activityInfo.name + " ("
				+ activity.getString(R.string.app_name) + "), action bar "
				+ (activity.getActionBar().isShowing() ? "shown" : "hidden") + ", screen "
				+ root.getWidth() + "x" + root.getHeight() + ":");
		print(root, "  ");
		// The bitmap has the decor view's laid-out size, so a view measured at 0 in either
		// dimension makes createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen written to " + png.getAbsolutePath());
	}

	/** Each shown view with an id or content: its kind, id, place and what it holds. */
	private static void print(View view, String indent) {
		// Returning here also skips the view's children, so a hidden or zero-size group hides its
		// whole subtree.
		if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
			return;
		}
		StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
		// A positive id excludes View.NO_ID (-1), so only views with a resource id get a name.
		if (view.getId() > 0) {
			line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		line.append(" at ").append(at[0]).append(",").append(at[1]).append(" ")
				.append(view.getWidth()).append("x").append(view.getHeight());
		if (view instanceof TextView) {
			line.append(" \"").append(((TextView) view).getText()).append("\"");
		}
		appendArt(line, " image ", view instanceof ImageView ? ((ImageView) view).getDrawable() : null);
		appendArt(line, " background ", view.getBackground());
		// The checks use > 0 because every label comes after the class name, so none can match at
		// index 0. A plain layout with no id, text or art is not printed, but its children are
		// still visited.
		if (view.getId() > 0 || line.indexOf("\"") > 0 || line.indexOf(" image ") > 0
				|| line.indexOf(" background ") > 0) {
			System.out.println(indent + line);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	private static void appendArt(StringBuilder line, String label, android.graphics.drawable.Drawable art) {
		if (art == null) {
			return;
		}
		// The resource id the drawable was created from, or a non-positive value when it came from
		// elsewhere, such as a decoded bitmap. In that case the drawable's class name, for example
		// BitmapDrawable, is printed instead.
		int res = shadowOf(art).getCreatedFromResId();
		line.append(label).append(res > 0 ? RuntimeEnvironment.getApplication().getResources()
				.getResourceEntryName(res) : art.getClass().getSimpleName());
	}
}
