/*
 * Drives the menu screen end to end under Robolectric. A local HTTP server plays the offer wall,
 * serving JSON and two solid-colour PNGs. The test points MenuActivity's static url field at that
 * server, launches the activity and then checks each behaviour in turn on the same instance:
 * window setup, folder cleanup, touch regions, gallery, offer slots, offline taps and the exit
 * dialog. Later steps rely on state left by earlier ones, so the order of the sections matters.
 */
package com.sm.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sm.ads.SMAdsConfig;
import com.sm.camera365.CamTestActivity;
import com.sm.camera365.OutDorCamera;
import com.sm.camera365.Partymodecamera;
import com.sm.smartcamera.Host;
import com.sm.smartcamera.R;
import com.sun.net.httpserver.HttpServer;
import com.tordetix.gridview.GridActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * Created by serve() and stopped in tearDown, so every test must call serve() first.
	 */
	HttpServer server;

	@Before
	public void setUp() {
		Host.setUp();
		// AsyncTask work then runs on the calling thread, so the offer wall's downloads finish
		// before the looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// A zero delay closes the server at once, without waiting for exchanges in progress.
		server.stop(0);
	}

	/** The offer wall's answer: two apps whose images are a red and a blue PNG. */
	private String serve() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		reply("/wall", ("{\"apps\":[" + app(base, "a") + "," + app(base, "b") + "]}").getBytes("UTF-8"), 200);
		reply("/a.png", png(Color.RED), 200);
		reply("/b.png", png(Color.BLUE), 200);
		// A 500 reply with a body, used to check that a failing service yields null.
		reply("/down", "fault".getBytes(), 500);
		server.start();
		return base;
	}

	/**
	 * One app entry of the wall's JSON. Its image URL points at this server, for example base +
	 * "/a.png", and its page is a market URL ending in the same name.
	 */
	private static String app(String base, String name) {
		return "{\"desc\":\"App " + name + "\",\"urlImg\":\"" + base + "/" + name + ".png\",\"urlApp\":"
				+ "\"market://details?id=" + name + "\",\"revenueType\":\"cpi\",\"revenueRate\":\"0.1\","
				+ "\"categories\":\"Entertainment\",\"idx\":\"1\"}";
	}

	/**
	 * Every request to path gets the same status code, with a Content-Length equal to body.length.
	 */
	private void reply(String path, final byte[] body, final int code) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(code, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
	}

	/**
	 * The image is solid, so any pixel, such as (4, 4) at the middle of the 8x8, reads back as the
	 * given colour.
	 */
	private static byte[] png(int color) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void homeScreen() throws Exception {
		String base = serve();
		// url is a private static field, so reflection sets it with a null target before the
		// activity reads it.
		java.lang.reflect.Field url = MenuActivity.class.getDeclaredField("url");
		url.setAccessible(true);
		url.set(null, base + "/wall");
		// Reset first, so the later assertion shows that this launch set the flag.
		MenuActivity.isLibReady = false;
		File myFolder = new File(Environment.getExternalStorageDirectory(), "MyFolder");
		myFolder.mkdirs();
		// A file inside MyFolder makes its removal an observable effect of the launch.
		new File(myFolder, "old.jpg").createNewFile();

		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Runs the work that setup posted to the main thread, including the wall's loads.
		shadowOf(Looper.getMainLooper()).idle();

		// launch: full screen without action bar, ads configured, MyFolder cleared by rm
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(menu.getActionBar().isShowing());
		assertEquals(Config.SMID, SMAdsConfig.SMID);
		assertEquals(0, SMAdsConfig.adPosition);
		assertTrue(MenuActivity.isLibReady);
		// Polls up to 100 times at 50 ms, about 5 s, because the folder's removal may finish after
		// setup returns.
		for (int i = 0; i < 100 && myFolder.exists(); i++) {
			Thread.sleep(50);
		}
		assertFalse(myFolder.exists());

		// the four touch regions, and a touch outside them
		Object[][] regions = { { 0.48f, 0.29f, CamTestActivity.class }, { 0.26f, 0.45f, OutDorCamera.class },
				{ 0.72f, 0.45f, Partymodecamera.class }, { 0.48f, 0.57f, GridActivity.class } };
		// Each region is given as fractions of the screen, so a point such as 0.48 by 0.29 scales
		// with the display size.
		android.view.Display screen = menu.getWindowManager().getDefaultDisplay();
		int w = screen.getWidth(), h = screen.getHeight();
		for (Object[] region : regions) {
			// getNextStartedActivity removes the intent it returns, so each check sees only the
			// activity that this touch started.
			assertTrue(menu.dispatchTouchEvent(down(w * (Float) region[0], h * (Float) region[1])));
			assertEquals(((Class<?>) region[2]).getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		// A point at 5% of the width falls outside every region: the touch is not consumed and
		// nothing starts.
		assertFalse(menu.dispatchTouchEvent(down(w * 0.05f, h * 0.5f)));
		assertNull(shadowOf(menu).getNextStartedActivity());

		// the gallery icon views the newest picture that the editor saved, named as the editor
		// names them; more older ones make it seldom the last name that listFiles gives
		File pictures = new File(Environment.getExternalStorageDirectory(), Config.folderNamePIP);
		pictures.mkdirs();
		// Creates 21 files from image1000000000020 down to image1000000000000. All names have the
		// same length, so the largest number is also the last name in text order.
		for (int i = 20; i >= 0; i--) {
			new File(pictures, "image" + (1000000000000L + i) + ".png").createNewFile();
		}
		menu.findViewById(R.id.grallyicon).performClick();
		Intent view = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("file", view.getData().getScheme());
		assertEquals(new File(pictures, "image1000000000020.png").getPath(), view.getData().getPath());
		assertTrue(new File(view.getData().getPath()).exists());
		// with the pictures and their folder gone, it opens nothing
		for (File picture : pictures.listFiles()) {
			picture.delete();
		}
		pictures.delete();
		menu.findViewById(R.id.grallyicon).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());

		// the offer wall: both slots show their app's image and open its page
		int[] colors = { Color.RED, Color.BLUE };
		int[] slots = { R.id.add1, R.id.add2 };
		for (int i = 0; i < 2; i++) {
			ImageView slot = (ImageView) menu.findViewById(slots[i]);
			// The slot's background must be the bitmap decoded from the served PNG: slot i shows
			// colors[i].
			assertEquals(colors[i], ((BitmapDrawable) slot.getBackground()).getBitmap().getPixel(4, 4));
			slot.performClick();
			Intent open = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("market://details?id=" + (i == 0 ? "a" : "b"), open.getDataString());
		}
		// a failing server gives no answer, so the slots stay empty rather than the screen failing
		assertNull(new ServiceHandler().makeServiceCall(base + "/down", 1));

		// offline, a tap only asks for a connection
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and Wi-Fi are marked disconnected, so the activity's connectivity check
		// fails.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		menu.findViewById(R.id.add1).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());

		// back asks before leaving; Yes goes to the launcher
		menu.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's click leads to work that is only run once the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	/**
	 * A single ACTION_DOWN at (x, y), with its down and event times both set to now and no meta
	 * state.
	 */
	private static MotionEvent down(float x, float y) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
	}
}
