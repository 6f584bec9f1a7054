package com.sm.camera365;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvavia.mainactivity.Progressbar;
import com.sm.database.SavedataPartymode;
import com.sm.menu.MenuActivity;
import com.sm.outdorsettingdilog.Partycamerasetting;
import com.sm.smartcamera.DeviceCamera;
import com.sm.smartcamera.Host;
import com.sm.smartcamera.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The party camera screen (back camera), its settings dialog and the rules its saved settings
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyCameraTest {

	@Before
	public void setUp() {
		Host.setUp();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The app's statics outlive a test; a held camera would make onResume skip the set-up.
		Partymodecamera.camera = null;
		Partymodecamera.isstartface = true;
		CameraUtilityPartymode.supportedISOs = null;
		Camertimehandal_For_partmode.sceenmodetype = null;
		Camertimehandal_For_partmode.whiteblancetype = null;
		Progressbar.dialog = null;
	}

	@Test
	public void capturesWithFaceDetectionTimerAndGallery() throws Exception {
		Partymodecamera a = open(null).get();
		DeviceCamera cam = Shadow.extract(Partymodecamera.camera);
		surface(Partymodecamera.mPreview);
		assertTrue(cam.isPreviewing());
		click(a, R.id.imageView2);

		// Face detection on: detection starts and reported faces are framed over the preview.
		popupItem(a, "On");
		assertTrue(cam.detectingFaces);
		assertTrue(SavedataPartymode.getbooleandata(a, "FACEDECTION_PAERTMODE"));
		Bitmap shot = reportFace(cam, Partymodecamera.mFaceView);
		int w = shot.getWidth(), h = shot.getHeight();
		// The wide face turns upright with the back camera's 90 degrees: its left side is at 3/8.
		assertEquals(Color.GREEN, shot.getPixel(w * 3 / 8, h / 2));
		assertEquals(0, shot.getPixel(w / 2, h / 2));
		popupItem(a, "Off");
		assertFalse(SavedataPartymode.getbooleandata(a, "FACEDECTION_PAERTMODE"));
		assertEquals(0, reportFace(cam, Partymodecamera.mFaceView).getPixel(w * 3 / 8, h / 2));

		// With no photo yet, the gallery button opens nothing.
		click(a, R.id.grallyview);
		assertNull(shadowOf(a).getNextStartedActivity());
		// A photo at once: saved in Pictures/MAXBeauti, turned upright, shown on the gallery button.
		click(a, R.id.top_area2);
		File[] photos = photos();
		assertEquals(1, photos.length);
		Bitmap saved = BitmapFactory.decodeFile(photos[0].getPath());
		assertEquals(120, saved.getWidth());
		assertEquals(160, saved.getHeight());
		Bitmap thumb = ((BitmapDrawable) a.findViewById(R.id.grallyview).getBackground()).getBitmap();
		assertEquals(120, thumb.getWidth());
		assertFalse(Progressbar.dialog.isShowing());
		assertTrue(cam.isPreviewing());
		click(a, R.id.grallyview);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(photos[0].getPath(), view.getData().getPath());
		assertEquals("image/*", view.getType());

		// The timer: "3 Sec" from the list ("Off" ticked at first), then the shot four seconds on.
		click(a, R.id.Timesetting);
		ListView times = list();
		assertEquals(5, ticked(times));
		tap(times, 0);
		assertEquals("0", SavedataPartymode.getdata(a, "TIME_PARTYMODE"));
		click(a, R.id.top_area2);
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		assertEquals("4", ShadowToast.getTextOfLatestToast());
		assertEquals(1, photos().length);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals(2, photos().length);
		// The gallery button opens the newer photo, with older ones in the folder too.
		File second = photos()[photos()[0].equals(photos[0]) ? 1 : 0];
		addOlderPhotos(second.getParentFile());
		click(a, R.id.grallyview);
		assertEquals(second.getPath(), shadowOf(a).getNextStartedActivity().getData().getPath());
		// A screen opened later shows a saved photo on its gallery button.
		Partymodecamera next = Robolectric.buildActivity(Partymodecamera.class).create().get();
		assertEquals(160, ((BitmapDrawable) next.findViewById(R.id.grallyview).getBackground()).getBitmap().getHeight());
	}

	@Test
	public void faceDetectionStartsOnEveryVisit() {
		// Turned on and off, then back home: the next visit's "On" starts it on the new camera.
		Partymodecamera a = open(null).get();
		click(a, R.id.imageView2);
		popupItem(a, "On");
		popupItem(a, "Off");
		a.onBackPressed();
		assertTrue(a.isFinishing());
		ActivityController<Partymodecamera> second = open(null);
		DeviceCamera cam = Shadow.extract(Partymodecamera.camera);
		click(second.get(), R.id.imageView2);
		popupItem(second.get(), "On");
		Bitmap shot = reportFace(cam, Partymodecamera.mFaceView);
		assertEquals(Color.GREEN, shot.getPixel(shot.getWidth() * 3 / 8, shot.getHeight() / 2));
		// Off again, then the home button: the third visit starts it too.
		popupItem(second.get(), "Off");
		click(second.get(), R.id.homebutton);
		second.pause();
		Partymodecamera third = open(null).get();
		cam = Shadow.extract(Partymodecamera.camera);
		click(third, R.id.imageView2);
		popupItem(third, "On");
		assertTrue(cam.detectingFaces);
	}

	@Test
	public void countdownRunsOneAtATimeAndWaitsWhileTheScreenIsAway() {
		prefs().putString("TIME_PARTYMODE", "0").commit(); // "3 Sec"
		ActivityController<Partymodecamera> screen = open(null);
		Partymodecamera a = screen.get();
		// A second tap during the countdown starts no second one.
		click(a, R.id.top_area2);
		click(a, R.id.top_area2);
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		assertEquals(1, photos().length);
		// Left during a countdown: no shot while away; back on the screen, the countdown goes on.
		click(a, R.id.Timesetting);
		tap(list(), 0);
		click(a, R.id.top_area2);
		screen.pause();
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		assertEquals(1, photos().length);
		screen.resume();
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		assertEquals(2, photos().length);
	}

	@Test
	public void orientationIsWatchedOnlyWhileShownAndABusyCameraIsReported() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<Partymodecamera> screen = open(null);
		SensorEventListener orientation = ReflectionHelpers.getField(
				ReflectionHelpers.getField(screen.get(), "mOrientationEventListener"), "mSensorEventListener");
		assertTrue(shadowOf(sensors).hasListener(orientation));
		screen.pause();
		assertFalse(shadowOf(sensors).hasListener(orientation));
		screen.resume();
		assertTrue(shadowOf(sensors).hasListener(orientation));
		screen.pause();

		DeviceCamera.busy = true;
		open(null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.camera_not_found),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void barsFlashPictureSizeModeAndHome() {
		Partymodecamera a = open(null).get();
		Camera camera = Partymodecamera.camera;
		drag(a.zomeseekbar, 0.5f);
		assertEquals(15, camera.getParameters().getZoom());
		assertEquals("15", SavedataPartymode.getdata(a, "ZOMEBAR_PARTYMODE"));
		// Exposure runs -2..2 over the bar's 0..4.
		drag(a.brightnessseekbar, 0.3f);
		assertEquals(1, camera.getParameters().getExposureCompensation());
		assertEquals("1", SavedataPartymode.getdata(a, "BRIGHTNES_BAR_PARTYMODE"));

		// The party flash is on until turned off.
		assertEquals("on", camera.getParameters().getFlashMode());
		assertEquals(View.VISIBLE, a.findViewById(R.id.flashlighton).getVisibility());
		click(a, R.id.flashlighton);
		assertEquals("off", camera.getParameters().getFlashMode());
		assertFalse(SavedataPartymode.getbooleandata(a, "FLASHLIGHT_PARTTMODE"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.flashlightoff).getVisibility());
		click(a, R.id.flashlightoff);
		assertEquals("on", camera.getParameters().getFlashMode());
		assertTrue(SavedataPartymode.getbooleandata(a, "FLASHLIGHT_PARTTMODE"));

		// Picture sizes: the first 8 of the 9, the saved one ticked.
		click(a, R.id.imageView2);
		click(a, R.id.picturesize);
		ListView sizes = list();
		assertEquals(8, sizes.getAdapter().getCount());
		assertEquals(0, ticked(sizes));
		tap(sizes, 2);
		assertEquals(2592, camera.getParameters().getPictureSize().width);
		assertEquals("2", SavedataPartymode.getdata(a, "PICTURESIZE_PARTYMODE"));

		click(a, R.id.homebutton);
		assertEquals(MenuActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		click(a, R.id.camerachange);
		tap(list(), 0);
		assertTrue(((DeviceCamera) Shadow.extract(camera)).isReleased());
		assertNull(Partymodecamera.camera);
		assertEquals(OutDorCamera.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsDialog() {
		SharedPreferences.Editor saved = prefs();
		saved.putString("FOCUS_PARTYMODE", "1").putString("ISO_PARTYMODE", "3");
		saved.putString("WHITE_B_PARTYMODE", "2").putString("SCREENMODE_PARTYMODE", "3").commit();
		Partymodecamera a = open(null).get();
		click(a, R.id.imageView2);
		assertTrue(settingRows(a, Partymodecamera.camera, "FOCUS_PARTYMODE", "ISO_PARTYMODE",
				"WHITE_B_PARTYMODE", "SCREENMODE_PARTYMODE") instanceof Partycamerasetting);

		// Grid: off, then shown.
		Dialog d = settings(a);
		assertEquals("OFF", ((TextView) d.findViewById(R.id.csetcameragrid)).getText().toString());
		d.findViewById(R.id.l7).performClick();
		assertTrue(SavedataPartymode.getbooleandata(a, "GRID_PARTYMODE"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.gridcamer).getVisibility());
		assertEquals("ON", ((TextView) settings(a).findViewById(R.id.csetcameragrid)).getText().toString());

		// Touch to shoot: a touch on the preview shoots only once it is turned on.
		Partymodecamera.mPreview.performClick();
		assertEquals(0, photos().length);
		d = settings(a);
		assertEquals(View.VISIBLE, d.findViewById(R.id.offtouchtoshoot).getVisibility());
		d.findViewById(R.id.l3).performClick();
		assertTrue(SavedataPartymode.getbooleandata(a, "TOUCHONSCREEN_PARTYMODE"));
		Partymodecamera.mPreview.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, photos().length);

		// Location: on (with GPS) and turned off; with GPS off a tap asks to turn it on.
		LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		d = settings(a);
		assertEquals(View.VISIBLE, d.findViewById(R.id.onloction).getVisibility());
		d.findViewById(R.id.l1).performClick();
		assertFalse(SavedataPartymode.getbooleandata(a, "LOCATION_PARTYMODE"));
		assertEquals(View.VISIBLE, settings(a).findViewById(R.id.offloction).getVisibility());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		settings(a).findViewById(R.id.l1).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Plase on  your location", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		assertFalse(SavedataPartymode.getbooleandata(a, "LOCATION_PARTYMODE"));
	}

	@Test
	public void restoresSavedSettingsOnReopening() {
		SharedPreferences.Editor saved = prefs();
		saved.putString("FOCUS_PARTYMODE", "2").putString("ISO_PARTYMODE", "4");
		saved.putString("WHITE_B_PARTYMODE", "3").putString("SCREENMODE_PARTYMODE", "0");
		saved.putString("PICTURESIZE_PARTYMODE", "4").putString("TIME_PARTYMODE", "2");
		saved.putString("ZOMEBAR_PARTYMODE", "7").putString("BRIGHTNES_BAR_PARTYMODE", "1");
		saved.putBoolean("GRID_PARTYMODE", true).putBoolean("FACEDECTION_PAERTMODE", true).commit();
		ActivityController<Partymodecamera> screen = open(null);
		Camera first = Partymodecamera.camera;
		screen.pause();
		assertTrue(((DeviceCamera) Shadow.extract(first)).isReleased());
		screen.resume();
		shadowOf(Looper.getMainLooper()).idle();
		Camera.Parameters p = Partymodecamera.camera.getParameters();
		assertEquals("infinity", p.getFocusMode());
		assertEquals("ISO800", p.get("iso"));
		assertEquals("daylight", p.getWhiteBalance());
		// A saved 0 is the first mode the camera lists.
		assertEquals("auto", p.getSceneMode());
		assertEquals(1920, p.getPictureSize().width);
		assertEquals(7, p.getZoom());
		assertEquals(1, p.getExposureCompensation());
		assertEquals("on", p.getFlashMode());
		Partymodecamera a = screen.get();
		assertEquals(7, a.zomeseekbar.getProgress());
		assertEquals(3, a.brightnessseekbar.getProgress());
		assertEquals(10, Partymodecamera.camertimehandal_For_partmode.SECONDS_BETWEEN_PHOTOS);
		assertEquals(View.VISIBLE, a.findViewById(R.id.gridcamer).getVisibility());
		assertTrue(((DeviceCamera) Shadow.extract(Partymodecamera.camera)).detectingFaces);
	}

	@Test
	public void restoreRulesOfPictureSizeIsoFocusTimerAndSceneModes() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Camera camera = Camera.open(0);
		CameraUtilityPartymode utility = new CameraUtilityPartymode();
		// Unset picture size: the first when the camera lists its largest first, else the last.
		utility.picturesizeofcamera(a, camera, null, camera.getParameters(), false);
		assertEquals("0", SavedataPartymode.getdata(a, "PICTURESIZE_PARTYMODE"));
		assertEquals(4000, camera.getParameters().getPictureSize().width);
		Camera.Parameters small = camera.getParameters();
		small.set("picture-size-values", "320x240,640x480,800x600");
		small.set("scene-mode-values", "auto,action,night,foo,party");
		small.set("focus-mode-values", "auto,macro");
		camera.setParameters(small);
		prefs().remove("PICTURESIZE_PARTYMODE").commit();
		utility.picturesizeofcamera(a, camera, null, camera.getParameters(), false);
		assertEquals("2", SavedataPartymode.getdata(a, "PICTURESIZE_PARTYMODE"));
		assertEquals(800, camera.getParameters().getPictureSize().width);

		// ISO: none saved becomes the middle of the camera's list.
		utility.ISO_Setting(a, camera, null, camera.getParameters(), false);
		assertEquals("2", SavedataPartymode.getdata(a, "ISO_PARTYMODE"));
		assertEquals("ISO200", camera.getParameters().get("iso"));

		// Focus: the saved index when the camera has that mode; otherwise no change.
		prefs().putString("FOCUS_PARTYMODE", "3").commit();
		utility.autofocus_Setting(a, camera, null, camera.getParameters(), false);
		assertEquals("macro", camera.getParameters().getFocusMode());
		prefs().putString("FOCUS_PARTYMODE", "2").commit();
		utility.autofocus_Setting(a, camera, null, camera.getParameters(), false);
		assertEquals("macro", camera.getParameters().getFocusMode());

		// Timer: unset and "Off" keep the seconds; other rows give their seconds.
		Camertimehandal_For_partmode timer = new Camertimehandal_For_partmode();
		timer.SECONDS_BETWEEN_PHOTOS = 7;
		timer.Cameratime_Setting(a, false);
		prefs().putString("TIME_PARTYMODE", "5").commit();
		timer.Cameratime_Setting(a, false);
		assertEquals(7, timer.SECONDS_BETWEEN_PHOTOS);
		prefs().putString("TIME_PARTYMODE", "3").commit();
		timer.Cameratime_Setting(a, false);
		assertEquals(30, timer.SECONDS_BETWEEN_PHOTOS);

		// Scene modes: only those the app knows, nulls dropped; the first use saves night's place.
		timer.sceenmode(a, camera, null, camera.getParameters(), false);
		assertEquals("2", SavedataPartymode.getdata(a, "SCREENMODE_PARTYMODE"));
		assertArrayEquals(new String[] { "auto", "action", "night", "party" }, Camertimehandal_For_partmode.sceenmodetype);
		assertEquals("night", camera.getParameters().getSceneMode());

		// A camera that reports no white balance modes is left as it is.
		small.remove("whitebalance-values");
		camera.setParameters(small);
		timer.whiteblancesettings(a, camera, null, camera.getParameters(), false);
		assertEquals("auto", camera.getParameters().getWhiteBalance());
	}

	static ActivityController<Partymodecamera> open(Intent intent) {
		ActivityController<Partymodecamera> c = Robolectric.buildActivity(Partymodecamera.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
	}

	/** Runs the preview's surface callbacks as the host does once its surface is ready. */
	static void surface(SurfaceView preview) {
		ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(preview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback c : new ArrayList<SurfaceHolder.Callback>(h.getCallbacks())) {
			c.surfaceCreated(h);
			c.surfaceChanged(h, 0, 480, 800);
		}
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the face detection popup and taps the item with this title. */
	static void popupItem(Activity a, String title) {
		click(a, R.id.facedection);
		LinearLayout items = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView();
		for (int i = 0; i < items.getChildCount(); i++) {
			if (((TextView) items.getChildAt(i)).getText().toString().trim().equals(title)) {
				items.getChildAt(i).performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Reports one wide face to the camera's listener and draws the overlay. */
	static Bitmap reportFace(DeviceCamera cam, View overlay) {
		Camera.Face face = new Camera.Face();
		face.rect = new Rect(-500, -250, 500, 250);
		cam.faceListener.onFaceDetection(new Camera.Face[] { face }, null);
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap shot = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
		overlay.draw(new Canvas(shot));
		return shot;
	}

	/**
	 * The focus, ISO, white balance and scene mode rows, saved under keys as 1, 3, 2 and 3: the
	 * labels show the saved values, each row's list has the saved row ticked, and a choice is
	 * applied to the camera and saved. Returns the first dialog opened.
	 */
	static Dialog settingRows(Activity a, Camera camera, String... keys) {
		Dialog first = settings(a);
		assertEquals("Location|Focus|Touch to shoot|ISO||White balance|Grid|Scene mode", rowNames(first));
		String[] labels = { "Continuous", "ISO400", "fluorescent", "party" };
		int[] texts = { R.id.automadrtext, R.id.setiso, R.id.setebllaing, R.id.setscreenmode };
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], ((TextView) first.findViewById(texts[i])).getText().toString());
		}
		first.dismiss();

		int[] rows = { R.id.l2, R.id.l4, R.id.l6, R.id.l8 };
		int[] ticks = { 1, 3, 2, 3 };
		String[] names = { "focus-mode", "iso", "whitebalance", "scene-mode" };
		String[] values = { "macro", "ISO100", "cloudy-daylight", "sunset" };
		int[] picks = { 3, 1, 4, 4 };
		for (int i = 0; i < 4; i++) {
			settings(a).findViewById(rows[i]).performClick();
			ListView lv = list();
			assertEquals(keys[i], ticks[i], ticked(lv));
			tap(lv, picks[i]);
			assertEquals(values[i], camera.getParameters().get(names[i]));
			assertEquals(picks[i] + "", a.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE)
					.getString(keys[i], null));
		}
		return first;
	}

	/** The name each of the rows l1 to l8 shows beside its value, "" for a row with none. */
	static String rowNames(Dialog d) {
		int[] rows = { R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6, R.id.l7, R.id.l8 };
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < rows.length; i++) {
			View name = ((ViewGroup) d.findViewById(rows[i])).getChildAt(0);
			s.append(i > 0 ? "|" : "").append(name instanceof TextView && name.getId() == View.NO_ID ? ((TextView) name).getText() : "");
		}
		return s.toString();
	}

	static Dialog settings(Activity a) {
		click(a, R.id.setting3);
		return ShadowDialog.getLatestDialog();
	}

	static ListView list() {
		return (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialoglist);
	}

	/** The row showing the tick, or -1. */
	static int ticked(ListView lv) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (lv.getAdapter().getView(i, null, lv).findViewById(R.id.tickntn).getVisibility() == View.VISIBLE) {
				return i;
			}
		}
		return -1;
	}

	static void tap(ListView lv, int row) {
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches a vertical bar at this share of its height from the top. */
	static void drag(VerticalSeekBar bar, float fromTop) {
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * fromTop, 0);
		bar.dispatchTouchEvent(e);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Adds older photos, so that the newest is seldom the last name that listFiles gives. */
	static void addOlderPhotos(File folder) throws IOException {
		for (int i = 0; i < 20; i++) {
			new File(folder, (1000000000000L + i) + ".jpg").createNewFile();
		}
	}

	static File[] photos() {
		File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"MAXBeauti").listFiles();
		return files == null ? new File[0] : files;
	}
}
