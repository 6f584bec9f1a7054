/*
 * Drives OutDorCamera through Robolectric with helpers shared from PartyCameraTest: capture,
 * flash, face detection, the photo timer, switching to the party screen, the settings dialog and
 * restoring saved settings. Settings are read back both from SavedataOutdorcamera and from the
 * Camera.Parameters the screen last applied. Each assertion thus ties a saved string or boolean to
 * a concrete camera value. Statics on OutDorCamera and its helpers outlive an activity, so setUp
 * clears them before every test.
 */
package com.sm.camera365;

import static com.sm.camera365.PartyCameraTest.click;
import static com.sm.camera365.PartyCameraTest.drag;
import static com.sm.camera365.PartyCameraTest.list;
import static com.sm.camera365.PartyCameraTest.photos;
import static com.sm.camera365.PartyCameraTest.popupItem;
import static com.sm.camera365.PartyCameraTest.prefs;
import static com.sm.camera365.PartyCameraTest.reportFace;
import static com.sm.camera365.PartyCameraTest.settingRows;
import static com.sm.camera365.PartyCameraTest.settings;
import static com.sm.camera365.PartyCameraTest.surface;
import static com.sm.camera365.PartyCameraTest.tap;
import static com.sm.camera365.PartyCameraTest.ticked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.renvavia.mainactivity.Progressbar;
import com.sm.database.SavedataOutdorcamera;
import com.sm.outdorsettingdilog.OutdorSettingdilog;
import com.sm.smartcamera.DeviceCamera;
import com.sm.smartcamera.Host;
import com.sm.smartcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The outdoor camera screen (back camera) and its settings dialog: where they differ from the
 * party screen, which PartyCameraTest covers.
 */
@RunWith(RobolectricTestRunner.class)
public class OutdoorCameraTest {

	@Before
	public void setUp() {
		Host.setUp();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Clears the static camera, face detection flag, cached ISO list, scene and white-balance
		// types and progress dialog, so none carries over from an earlier test.
		OutDorCamera.camera = null;
		OutDorCamera.isstartface = true;
		CameraUtility_Forselfecamera.supportedISOs = null;
		Camertimehandal.sceenmodetype = null;
		Camertimehandal.whiteblancetype = null;
		Progressbar.dialog = null;
	}

	@Test
	public void capturesWithFlashFaceDetectionTimerAndPartySwitch() {
		OutDorCamera a = open().get();
		Camera camera = OutDorCamera.camera;
		// Its shadow reports previewing, release and face detection.
		DeviceCamera cam = Shadow.extract(camera);
		surface(OutDorCamera.mPreview);
		assertTrue(cam.isPreviewing());
		// With none saved, the scene mode is night.
		assertEquals("night", camera.getParameters().getSceneMode());
		click(a, R.id.grallyview);
		// With no photo taken yet, the gallery button starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
		click(a, R.id.top_area2);
		// A shutter tap writes one photo, and the preview runs again afterwards.
		assertEquals(1, photos().length);
		assertTrue(cam.isPreviewing());

		// The outdoor flash is off until turned on.
		assertEquals("off", camera.getParameters().getFlashMode());
		assertEquals(View.VISIBLE, a.findViewById(R.id.flashlightoff).getVisibility());
		click(a, R.id.flashlightoff);
		assertEquals("on", camera.getParameters().getFlashMode());
		// The flash choice is saved as a boolean under FLASHLIGHT.
		assertTrue(SavedataOutdorcamera.getbooleandata(a, "FLASHLIGHT"));

		click(a, R.id.imageView2);
		popupItem(a, "On");
		assertTrue(cam.detectingFaces);
		assertTrue(SavedataOutdorcamera.getbooleandata(a, "FACEDECTION_outdoormode"));
		Bitmap shot = reportFace(cam, OutDorCamera.mFaceView);
		assertEquals(Color.GREEN, shot.getPixel(shot.getWidth() * 3 / 8, shot.getHeight() / 2));
		popupItem(a, "Off");

		click(a, R.id.Timesetting);
		ListView times = list();
		// The ticked row starts at 5; tapping row 1 saves "1" and sets a 5 second gap, and the
		// restore test pairs a saved "2" with 10 seconds.
		assertEquals(5, ticked(times));
		tap(times, 1);
		assertEquals("1", SavedataOutdorcamera.getdata(a, "TIME"));
		assertEquals(5, OutDorCamera.camertimehandal.SECONDS_BETWEEN_PHOTOS);

		click(a, R.id.camerachange);
		// Row 1 of the camera list switches to the party screen after the old camera is released
		// and the static cleared.
		tap(list(), 1);
		assertTrue(cam.isReleased());
		assertNull(OutDorCamera.camera);
		assertTrue(a.isFinishing());
		assertEquals(Partymodecamera.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Back on this screen, face detection starts again on the new camera.
		a = open().get();
		click(a, R.id.imageView2);
		popupItem(a, "On");
		assertTrue(((DeviceCamera) Shadow.extract(OutDorCamera.camera)).detectingFaces);
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void settingsDialog() {
		SharedPreferences.Editor saved = prefs();
		// Saved choices the dialog's rows are checked against, committed before the screen opens.
		saved.putString("FOCUS", "1").putString("ISO", "3").putString("WHITE_B", "2").putString("SCREENMODE", "3").commit();
		OutDorCamera a = open().get();
		click(a, R.id.imageView2);
		assertTrue(settingRows(a, OutDorCamera.camera, "FOCUS", "ISO", "WHITE_B", "SCREENMODE")
				instanceof OutdorSettingdilog);

		// Row l7 turns the grid overlay on and saves GRID.
		settings(a).findViewById(R.id.l7).performClick();
		assertTrue(SavedataOutdorcamera.getbooleandata(a, "GRID"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.gridcamer).getVisibility());
		settings(a).findViewById(R.id.l3).performClick();
		assertTrue(SavedataOutdorcamera.getbooleandata(a, "TOUCHONSCREEN"));
		// With touch-on-screen on, tapping the preview takes a photo once the looper idles.
		OutDorCamera.mPreview.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, photos().length);
		LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		settings(a).findViewById(R.id.l1).performClick();
		assertFalse(SavedataOutdorcamera.getbooleandata(a, "LOCATION"));
		assertEquals(View.VISIBLE, settings(a).findViewById(R.id.offloction).getVisibility());
	}

	@Test
	public void restoresSavedSettingsOnReopening() {
		SharedPreferences.Editor saved = prefs();
		// These three lines put into the same editor, which commits them together on the last
		// line.
		saved.putString("FOCUS", "2").putString("ISO", "4").putString("WHITE_B", "3").putString("SCREENMODE", "0");
		saved.putString("PICTURESIZE", "4").putString("TIME", "2").putString("BRIGHTNES_BAR", "1").putBoolean("GRID", true);
		saved.putBoolean("FLASHLIGHT", true).putBoolean("FACEDECTION_outdoormode", true).commit();
		ActivityController<OutDorCamera> screen = open();
		OutDorCamera a = screen.get();
		// Half of the zoom bar is expected to give zoom 15, checked after the pause and resume.
		drag(a.zomeseekbar, 0.5f);
		// Pause then resume makes the screen apply the saved settings to the camera again.
		screen.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		Camera.Parameters p = OutDorCamera.camera.getParameters();
		// Saved indices give FOCUS 2 infinity, ISO 4 ISO800, WHITE_B 3 daylight and PICTURESIZE 4
		// width 1920.
		assertEquals("infinity", p.getFocusMode());
		assertEquals("ISO800", p.get("iso"));
		assertEquals("daylight", p.getWhiteBalance());
		// A saved 0 is auto for the outdoor screen.
		assertEquals("auto", p.getSceneMode());
		assertEquals(1920, p.getPictureSize().width);
		assertEquals(15, p.getZoom());
		// BRIGHTNES_BAR 1 gives exposure compensation 1, with the brightness bar at 3.
		assertEquals(1, p.getExposureCompensation());
		assertEquals("on", p.getFlashMode());
		assertEquals(15, a.zomeseekbar.getProgress());
		assertEquals(3, a.brightnessseekbar.getProgress());
		assertEquals(10, OutDorCamera.camertimehandal.SECONDS_BETWEEN_PHOTOS);
		assertEquals(View.VISIBLE, a.findViewById(R.id.gridcamer).getVisibility());
		assertTrue(((DeviceCamera) Shadow.extract(OutDorCamera.camera)).detectingFaces);

		// A camera that reports no white balance modes is left as it is.
		p.remove("whitebalance-values");
		OutDorCamera.camera.setParameters(p);
		// Called directly with a null third argument and false, after the supported list was
		// removed.
		OutDorCamera.camertimehandal.whiteblancesettings(a, OutDorCamera.camera, null, OutDorCamera.camera.getParameters(), false);
		assertEquals("daylight", OutDorCamera.camera.getParameters().getWhiteBalance());
	}

	/**
	 * Builds and sets up the screen, then idles the main looper so its posted work has run; the
	 * controller is returned for pause and resume.
	 */
	static ActivityController<OutDorCamera> open() {
		ActivityController<OutDorCamera> c = Robolectric.buildActivity(OutDorCamera.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}
}
