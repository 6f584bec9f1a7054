/*
 * Robolectric tests that drive the selfie screen, CamTestActivity, through its shutter, timer,
 * seek bars, mode list and settings dialog. They check the photos written to Pictures/MAXBeauti,
 * the camera's parameters, and the values saved under the selfie keys of PROJECT_NAME. open()
 * builds the screen and runs its surface callbacks so the preview starts. click() and the other
 * helpers idle the main looper, so posted work is done before each assert. row(), ticked() and
 * choose() open a setting's list from the dialog, report which rows show a tick, and tap a row.
 */
package com.sm.camera365;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvavia.mainactivity.Progressbar;
import com.sm.database.SavedataSelfecamera;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.DeviceCamera;
import com.sm.smartcamera.Host;
import com.sm.smartcamera.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The selfie camera screen (front camera) and its settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class SelfieCameraTest {

	/**
	 * The screen under test. open() and the countdown test replace it, and every helper acts on
	 * whichever screen is current.
	 */
	private CamTestActivity activity;

	@Before
	public void setUp() {
		Host.setUp();
		// Any AsyncTask the screen starts runs inline, so it finishes within the click or idle
		// that started it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// These statics outlive a test, so the flip flag and the progress dialog are cleared
		// before each one.
		CamTestActivity.iscameraflip = false;
		Progressbar.dialog = null;
	}

	@Test
	public void takesPhotoAfterTheTimerThenAtOnceAndTheGalleryShowsIt() throws Exception {
		save("TIME_SELFECAMERA", "0"); // "3 Sec", chosen on an earlier visit
		open();
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MAXBeauti");
		// open() has already run the surface callbacks, so the preview is running before any tap.
		assertTrue(shadowOf(CamTestActivity.camera).isPreviewing());
		click(R.id.grallyviewselfe); // no photo yet: nothing opens
		assertNull(shadowOf(activity).getNextStartedActivity());

		click(R.id.top_area2);
		// The timer is set to 3 seconds, yet no photo exists after three seconds; the fourth
		// second brings it.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(0, count(folder));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, count(folder));
		// The folder holds a single file at this point, so index 0 is the photo just taken.
		File shot = folder.listFiles()[0];
		Bitmap photo = BitmapFactory.decodeFile(shot.getPath());
		// the front camera's 160x120 frame turned upright
		assertEquals("120x160", photo.getWidth() + "x" + photo.getHeight());
		// After saving, the progress dialog is no longer showing and the preview is running again.
		assertFalse(Progressbar.dialog.isShowing());
		assertTrue(shadowOf(CamTestActivity.camera).isPreviewing());
		// The gallery button's image has the upright width of 120.
		assertEquals(120, galleryImageWidth(activity));

		click(R.id.grallyviewselfe);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(shot.getPath(), viewer.getData().getPath());
		assertEquals("image/*", viewer.getType());

		// the countdown is used up: the next tap shoots at once
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
		// This time the photo exists as soon as the click has been handled.
		click(R.id.top_area2);
		assertEquals(2, count(folder));
		// listFiles gives no fixed order, so the new photo is whichever of the two is not the
		// first shot.
		File second = folder.listFiles()[folder.listFiles()[0].equals(shot) ? 1 : 0];
		// Twenty extra files are added, yet the gallery must still open the newer photo, not
		// whichever name listFiles returns last.
		PartyCameraTest.addOlderPhotos(folder);
		click(R.id.grallyviewselfe);
		assertEquals(second.getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());

		// opened again, the screen shows the last photo on the gallery button
		assertEquals(120, galleryImageWidth(open()));
	}

	@Test
	public void countdownRunsOneAtATimeAndWaitsWhileTheScreenIsAway() {
		save("TIME_SELFECAMERA", "0"); // "3 Sec"
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MAXBeauti");
		// Built directly rather than through open(), so the surface callbacks are not run for this
		// screen.
		ActivityController<CamTestActivity> screen = Robolectric.buildActivity(CamTestActivity.class).setup();
		activity = screen.get();
		// a second tap during the countdown starts no second one
		click(R.id.top_area2);
		click(R.id.top_area2);
		// Ten seconds would fit three three-second countdowns, so a single photo shows that only
		// one ran.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, count(folder));
		// left during a countdown: no shot while away; back on the screen, the countdown goes on
		choose(row(R.id.l5), 0);
		click(R.id.top_area2);
		// Paused right after the tap, before the three seconds are up.
		screen.pause();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, count(folder));
		screen.resume();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(2, count(folder));
	}

	@Test
	public void barsZoomAndBrightenAndTheirButtonsHideThem() {
		open();
		SeekBar zoom = (SeekBar) activity.findViewById(R.id.slider2);
		SeekBar light = (SeekBar) activity.findViewById(R.id.slider);
		// Zoom bar: maximum 4, starting at 0. Brightness bar: maximum 6, starting at 3, which is
		// exposure 0 by the rule checked below.
		assertEquals("4 0 6 3", zoom.getMax() + " " + zoom.getProgress() + " " + light.getMax() + " " + light.getProgress());
		zoom.setProgress(3);
		light.setProgress(5);
		// Zoom progress is used as the zoom index as it is (3 gives 3). Brightness progress minus
		// 3 is the exposure (5 gives 2). The camera values are what get saved.
		Camera.Parameters p = CamTestActivity.camera.getParameters();
		assertEquals(3, p.getZoom());
		assertEquals(2, p.getExposureCompensation());
		assertEquals("3", SavedataSelfecamera.getdata(activity, "ZOMEBAR_SELFEMODE"));
		assertEquals("2", SavedataSelfecamera.getdata(activity, "BRIGHTNES_BAR_SELFECAMERA"));

		// Each button hides its bar on the first click and shows it again on the second.
		click(R.id.zomeonoffbtn);
		click(R.id.brightnessonoff);
		assertEquals(View.INVISIBLE, zoom.getVisibility());
		assertEquals(View.INVISIBLE, light.getVisibility());
		click(R.id.zomeonoffbtn);
		click(R.id.brightnessonoff);
		assertEquals(View.VISIBLE, zoom.getVisibility());
		assertEquals(View.VISIBLE, light.getVisibility());
	}

	@Test
	public void homeAndModeButtonsOpenTheOtherScreens() {
		open();
		click(R.id.homebutton);
		assertStarted(MenuActivity.class);
		// Back, like the home button, opens the menu and finishes the screen.
		open().onBackPressed();
		assertStarted(MenuActivity.class);
		// another app holds the camera on the screen's first opening: it opens with a message
		DeviceCamera.busy = true;
		// The camera statics are cleared so that this opening must get a camera again and runs
		// into the busy flag.
		CamTestActivity.camera = null;
		CamTestActivity.params = null;
		open();
		assertEquals(activity.getString(R.string.camera_not_found), ShadowToast.getTextOfLatestToast());
		// Cleared so the openings that follow get a camera.
		DeviceCamera.busy = false;

		// Rows 0 and 1 of the mode list open the outdoor and party screens, in that order.
		Class<?>[] modes = { OutDorCamera.class, Partymodecamera.class };
		for (int row = 0; row < modes.length; row++) {
			open();
			click(R.id.camerachange);
			ListView rows = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialoglist);
			choose(rows, row);
			assertNull(CamTestActivity.camera); // released for the next screen
			assertStarted(modes[row]);
		}
	}

	@Test
	public void settingsDialogTicksAppliesAndSavesEachSetting() {
		open();
		Dialog dialog = settings();
		// Row names are read with the party camera test's helper; this screen has picture size and
		// timer rows where the party screen has others.
		assertEquals("Location|Focus|Picture size|ISO|Timer|White balance|Grid|Scene mode", PartyCameraTest.rowNames(dialog));
		// The labels for focus, picture size, ISO, timer, white balance, scene mode and grid, with
		// nothing saved yet.
		assertEquals("Auto|1280X960|ISO100|OFF|auto|night|OFF", labels(dialog));
		dialog.dismiss();
		assertEquals("auto|1280x960|ISO100|auto|night", cameraSettings());

		ListView list = row(R.id.l3);
		// ticked() lists every ticked row, so "[0]" means row 0 and no other.
		assertEquals("[0]", ticked(list));
		choose(list, 1);
		assertEquals("auto|640x480|ISO100|auto|night", cameraSettings());

		list = row(R.id.l4);
		assertEquals("[1]", ticked(list));
		choose(list, 2);
		assertEquals("auto|640x480|ISO200|auto|night", cameraSettings());

		list = row(R.id.l5);
		// The timer list ticks no row while no timer has been saved.
		assertEquals("[]", ticked(list));
		choose(list, 2);
		// Row 2 of the timer list gives 10 seconds, held in a static of the screen's timer.
		assertEquals(10, CamTestActivity.Camertimehandal_For_Selfecamera.SECONDS_BETWEEN_PHOTOS);

		list = row(R.id.l6);
		assertEquals("[0]", ticked(list));
		choose(list, 2);
		assertEquals("auto|640x480|ISO200|daylight|night", cameraSettings());

		list = row(R.id.l8);
		assertEquals("[1]", ticked(list));
		choose(list, 2);
		assertEquals("auto|640x480|ISO200|daylight|portrait", cameraSettings());

		// a focus choice applies every saved setting again, so none is lost
		list = row(R.id.l2);
		assertEquals("[0]", ticked(list));
		choose(list, 1);
		assertEquals("continuous-picture|640x480|ISO200|daylight|portrait", cameraSettings());

		View grid = activity.findViewById(R.id.gridcamer);
		assertEquals(View.INVISIBLE, grid.getVisibility());
		// The grid row toggles straight away, with no list opened.
		settings().findViewById(R.id.l7).performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertTrue(SavedataSelfecamera.getbooleandata(activity, "GRID_SELFECAMERA"));

		// Each choice above saved its row index: focus 1, size 1, ISO 2, timer 2, white balance 2,
		// scene 2.
		assertEquals("1 1 2 2 2 2", saved("FOCUS", "PICTURESIZE", "ISO", "TIME", "WHITE_B", "SCREENMODE"));
		dialog = settings();
		assertEquals("Continuous|640X480|ISO200|10 Sec|daylight|portrait|ON", labels(dialog));
		dialog.findViewById(R.id.l7).performClick();
		assertEquals(View.INVISIBLE, grid.getVisibility());
		assertFalse(SavedataSelfecamera.getbooleandata(activity, "GRID_SELFECAMERA"));
		// Toggling the grid also closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void locationRowTogglesOrAsksToTurnOnGps() {
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With GPS on, the row shows location as on, and a click turns it off.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		open();
		Dialog dialog = settings();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.onloction).getVisibility());
		dialog.findViewById(R.id.l1).performClick();
		assertFalse(SavedataSelfecamera.getbooleandata(activity, "LOCATION_SELFE"));
		dialog = settings();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.offloction).getVisibility());

		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// With GPS off, a click brings up a prompt whose positive button opens the location
		// settings; the saved flag stays false.
		dialog.findViewById(R.id.l1).performClick();
		idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(SavedataSelfecamera.getbooleandata(activity, "LOCATION_SELFE"));
	}

	@Test
	public void savedSettingsComeBackWhenTheScreenOpens() {
		String[] keys = { "FOCUS_SELFECAMERA", "PICTURESIZE_SELFECAMERA", "ISO_SELFECAMERA", "WHITE_B_SELFECAMERA",
				"SCREENMODE_SELFECAMERA", "ZOMEBAR_SELFEMODE", "BRIGHTNES_BAR_SELFECAMERA" };
		// Indexes as in the settings test, so the same camera values are expected. The saved
		// brightness is the exposure, 2, not the bar position.
		String[] values = { "1", "1", "2", "2", "2", "3", "2" };
		for (int i = 0; i < keys.length; i++) {
			save(keys[i], values[i]);
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit()
				.putBoolean("GRID_SELFECAMERA", true).commit();
		open();
		assertEquals("continuous-picture|640x480|ISO200|daylight|portrait", cameraSettings());
		Camera.Parameters p = CamTestActivity.camera.getParameters();
		assertEquals(3, p.getZoom());
		assertEquals(2, p.getExposureCompensation());
		assertEquals(3, ((SeekBar) activity.findViewById(R.id.slider2)).getProgress());
		// The brightness bar shows 5 for a saved exposure of 2, since progress is exposure plus 3.
		assertEquals(5, ((SeekBar) activity.findViewById(R.id.slider)).getProgress());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gridcamer).getVisibility());
	}

	/** Opens the selfie screen and starts its preview as the surface host would. */
	private CamTestActivity open() {
		activity = Robolectric.buildActivity(CamTestActivity.class).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) CamTestActivity.mPreview).getFakeSurfaceHolder();
		// The loop runs over a copy, so a callback that changes the holder's list does not break
		// it.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
			// The preview starts from these calls; the screen's setup alone does not start it.
			callback.surfaceChanged(holder, 0, 480, 640);
		}
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Checks which screen starts next and that this one is finishing, as every path out of the
	 * screen does here.
	 */
	private void assertStarted(Class<?> screen) {
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * A folder not yet created gives null from listFiles, which is counted as 0.
	 */
	private static int count(File folder) {
		File[] files = folder.listFiles();
		return files == null ? 0 : files.length;
	}

	private static int galleryImageWidth(CamTestActivity screen) {
		return ((BitmapDrawable) screen.findViewById(R.id.grallyviewselfe).getBackground()).getBitmap().getWidth();
	}

	private void save(String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	private String saved(String... names) {
		StringBuilder s = new StringBuilder();
		for (String name : names) {
			// Each name gets the _SELFECAMERA suffix, and the saved values are joined with spaces.
			s.append(s.length() > 0 ? " " : "").append(SavedataSelfecamera.getdata(activity, name + "_SELFECAMERA"));
		}
		return s.toString();
	}

	/** Opens the settings dialog from the screen's settings button. */
	private Dialog settings() {
		// On this screen the settings button is imageView2, and the dialog returned is the one
		// shown most recently.
		click(R.id.imageView2);
		return ShadowDialog.getLatestDialog();
	}

	/** Taps a row of the settings dialog and returns the list it opens. */
	private ListView row(int id) {
		// Idles after the click so the list dialog is showing before it is fetched.
		settings().findViewById(id).performClick();
		idle();
		return (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialoglist);
	}

	private static String ticked(ListView list) {
		List<Integer> ticked = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built fresh from the adapter; a row counts as ticked when its tick
			// view is visible.
			if (list.getAdapter().getView(i, null, list).findViewById(R.id.tickntn).getVisibility() == View.VISIBLE) {
				ticked.add(i);
			}
		}
		return ticked.toString();
	}

	private static void choose(ListView list, int position) {
		// The position also serves as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	private static String labels(Dialog dialog) {
		// Location is left out here; its on and off views are checked by the location test.
		int[] ids = { R.id.automadrtext, R.id.setpcsize, R.id.setiso, R.id.settimer, R.id.setebllaing,
				R.id.setscreenmode, R.id.csetcameragrid };
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			s.append(s.length() > 0 ? "|" : "").append(((TextView) dialog.findViewById(id)).getText());
		}
		return s.toString();
	}

	/**
	 * Focus, picture size, ISO, white balance and scene mode joined into one string, so a single
	 * assert covers all five.
	 */
	private static String cameraSettings() {
		Camera.Parameters p = CamTestActivity.camera.getParameters();
		return p.getFocusMode() + "|" + p.getPictureSize().width + "x" + p.getPictureSize().height + "|" + p.get("iso")
				+ "|" + p.getWhiteBalance() + "|" + p.getSceneMode();
	}
}
