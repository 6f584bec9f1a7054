/*
 * Robolectric tests for the selfie camera's restore rules and for the orientation helpers in Util.
 * Each test starts from a bare activity and camera 1, opened after Host.setUp. It calls one
 * restore method directly with the camera's parameters, then checks the index saved under the
 * selfie preference key and the value set on the camera. device() writes one list of values into
 * the camera before a call, so a test can choose what the camera reports.
 */
package com.sm.camera365;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.OrientationEventListener;

import com.sm.database.SavedataSelfecamera;
import com.sm.smartcamera.Host;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the selfie camera's settings and the orientation helpers rest on. */
@RunWith(RobolectricTestRunner.class)
public class SelfieCameraRulesTest {

	/**
	 * A fresh bare activity for each test. The restore methods read and save settings through it.
	 */
	private Activity activity;
	private Camera camera;

	@Before
	public void setUp() {
		Host.setUp();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Camera 1 keeps whatever lists it has by default, such as a first scene mode of auto,
		// unless device() replaces one.
		camera = Camera.open(1);
	}

	@Test
	public void pictureSizeListOffersAtMostEightAndDefaultsByTheFirstWidth() {
		CameraUtility_Forselfecamera utility = new CameraUtility_Forselfecamera();
		// smallest first, ten sizes: eight offered and the last offered chosen
		utility.picturesizeofcamera(activity, camera, null, device("picture-size-values",
				"320x240,352x288,480x360,640x480,800x600,1024x768,1280x960,1600x1200,2048x1536,2592x1944"), false);
		// Ten sizes, smallest first: only the first eight are offered, written with an upper-case
		// X. With nothing saved, index 7 (the last one offered, 1600x1200) is saved and applied.
		assertEquals("[320X240, 352X288, 480X360, 640X480, 800X600, 1024X768, 1280X960, 1600X1200]",
				Arrays.toString(CameraUtility_Forselfecamera.picturesize));
		assertEquals("7", SavedataSelfecamera.getdata(activity, "PICTURESIZE_SELFECAMERA"));
		assertEquals(1600, camera.getParameters().getPictureSize().width);

		// largest first (>= 1000 wide): the first
		SavedataSelfecamera.savedata(activity, "PICTURESIZE_SELFECAMERA", "-1");
		// The saved value is -1 again, so the default rule runs. The first width, 3264, is at
		// least 1000, so the list counts as largest first and index 0 is chosen.
		utility.picturesizeofcamera(activity, camera, null, device("picture-size-values", "3264x2448,1280x960,640x480"), false);
		// The array always has eight slots, so a list of three sizes leaves five of them null.
		assertEquals("[3264X2448, 1280X960, 640X480, null, null, null, null, null]",
				Arrays.toString(CameraUtility_Forselfecamera.picturesize));
		assertEquals("0", SavedataSelfecamera.getdata(activity, "PICTURESIZE_SELFECAMERA"));
		assertEquals(3264, camera.getParameters().getPictureSize().width);

		// a saved choice is kept and applied
		SavedataSelfecamera.savedata(activity, "PICTURESIZE_SELFECAMERA", "2");
		// Index 2 of the same three sizes is 640x480, and the saved choice stays as it is.
		utility.picturesizeofcamera(activity, camera, null, camera.getParameters(), false);
		assertEquals("2", SavedataSelfecamera.getdata(activity, "PICTURESIZE_SELFECAMERA"));
		assertEquals(640, camera.getParameters().getPictureSize().width);
	}

	@Test
	public void isoRestoreSetsTheMiddleValueWhenNoneIsSaved() {
		CameraUtility_Forselfecamera utility = new CameraUtility_Forselfecamera();
		// Five values and nothing saved: the middle one, index 2 (ISO200), is both saved and set.
		utility.ISO_Setting(activity, camera, null, device("iso-values", "auto,ISO100,ISO200,ISO400,ISO800"), false);
		assertEquals("2", SavedataSelfecamera.getdata(activity, "ISO_SELFECAMERA"));
		assertEquals("ISO200", camera.getParameters().get("iso"));

		// A saved index of 4 picks the fifth value, ISO800.
		SavedataSelfecamera.savedata(activity, "ISO_SELFECAMERA", "4");
		utility.ISO_Setting(activity, camera, null, camera.getParameters(), false);
		assertEquals("ISO800", camera.getParameters().get("iso"));

		// a camera that names its list iso-speed-values is set through iso-speed
		SavedataSelfecamera.savedata(activity, "ISO_SELFECAMERA", "-1");
		Camera.Parameters p = camera.getParameters();
		// With iso-values removed, the rule falls back to iso-speed-values and writes to
		// iso-speed.
		p.remove("iso-values");
		camera.setParameters(p);
		// -1 counts as nothing saved, so the middle of three values, index 1 ("200"), is used.
		utility.ISO_Setting(activity, camera, null, device("iso-speed-values", "100,200,400"), false);
		assertEquals("200", camera.getParameters().get("iso-speed"));
	}

	@Test
	public void sceneModeRestoresASavedZeroAsTheFirstModeAndNoWhiteBalanceListChangesNothing() {
		Camertimehandal_For_Selfecamera modes = new Camertimehandal_For_Selfecamera();
		// A saved 0 is read as the first scene mode in the camera's list, which is auto here.
		SavedataSelfecamera.savedata(activity, "SCREENMODE_SELFECAMERA", "0");
		modes.sceenmode(activity, camera, null, camera.getParameters(), false);
		assertEquals("auto", camera.getParameters().getSceneMode());

		SavedataSelfecamera.savedata(activity, "WHITE_B_SELFECAMERA", "1");
		Camera.Parameters p = camera.getParameters();
		// With no white balance list, a saved 1 has nothing to index, and the mode stays auto.
		p.remove("whitebalance-values");
		camera.setParameters(p);
		modes.whiteblancesettings(activity, camera, null, camera.getParameters(), false);
		assertEquals("auto", camera.getParameters().getWhiteBalance());
	}

	@Test
	public void timerRestoresTheSecondsOfTheSavedIndex() {
		Camertimehandal_For_Selfecamera timer = new Camertimehandal_For_Selfecamera();
		SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", "2"); // "10 Sec"
		timer.Cameratime_Setting(activity, false);
		assertEquals(10, timer.SECONDS_BETWEEN_PHOTOS);
		SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", "5"); // "Off" keeps the value
		timer.Cameratime_Setting(activity, false);
		assertEquals(10, timer.SECONDS_BETWEEN_PHOTOS);
		// Set to 3 first, so the later check shows that -1 leaves the current seconds unchanged.
		timer.SECONDS_BETWEEN_PHOTOS = 3;
		SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", "-1"); // none saved
		timer.Cameratime_Setting(activity, false);
		assertEquals(3, timer.SECONDS_BETWEEN_PHOTOS);
	}

	@Test
	public void roundOrientationSnapsToQuartersWithHysteresis() {
		int unknown = OrientationEventListener.ORIENTATION_UNKNOWN;
		// With no previous orientation, the angle snaps to the nearest quarter: 80 gives 90 and
		// 359 gives 0.
		assertEquals(90, Util.roundOrientation(80, unknown));
		assertEquals(0, Util.roundOrientation(359, unknown));
		// From 0, the turn to 90 needs 50 degrees, not 45. The turn to 270 needs 310, not 315. So
		// 49 and 311 both stay at 0.
		assertEquals(0, Util.roundOrientation(49, 0));
		assertEquals(90, Util.roundOrientation(50, 0));
		assertEquals(0, Util.roundOrientation(311, 0));
		assertEquals(270, Util.roundOrientation(310, 0));
		// From 90, an angle of 134 stays at 90, and 140 is far enough to move to 180.
		assertEquals(90, Util.roundOrientation(134, 90));
		assertEquals(180, Util.roundOrientation(140, 90));
	}

	@Test
	public void displayRotationIsGivenInDegrees() {
		// Display rotation codes 0 to 3 become 0, 90, 180 and 270 degrees.
		for (int rotation = 0; rotation < 4; rotation++) {
			shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotation);
			assertEquals(rotation * 90, Util.getDisplayRotation(activity));
		}
	}

	/** Gives the camera this list and returns its parameters, as the screen reads them. */
	private Camera.Parameters device(String key, String values) {
		// Reads, changes and writes back the parameters, then reads them again, so the caller gets
		// the values the camera now holds.
		Camera.Parameters p = camera.getParameters();
		p.set(key, values);
		camera.setParameters(p);
		return camera.getParameters();
	}
}
