/*
 * Drives the more-apps screen against a local HTTP server that serves a three-app XML wall and a
 * green PNG icon. Setup points MoreAppsListView.URL at that server and registers one listed
 * package as installed. With that setup, the list test expects a single row, checks its text and
 * icon, and expects a tap to open that row's link. The offline test removes the active network and
 * expects an alert instead of a list.
 */
package com.dortavex.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsListViewTest {

	private HttpServer server;
	private String base;

	@Before
	public void setUp() throws Exception {
		// Runs AsyncTask background work inline on the calling thread, so the download and parse
		// finish inside activity setup and the looper idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system pick a free port; base is built from the port actually bound, and
		// app() reads base, so it must be set before the wall body is composed.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// An opaque green 8x8 icon; the list test reads pixel (4,4) back from the row's image view
		// and expects exactly this colour.
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		icon.eraseColor(0xff00ff00);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		icon.compress(Bitmap.CompressFormat.PNG, 100, png);
		serve("/icon.png", png.toByteArray());
		// Three entries: one expected to show, one with package com.sm.x, and one whose package is
		// installed below; the list test expects the adapter to hold only the first.
		serve("/wall", ("<apps>" + app("Other App", "com.other.app") + app("Smart Camera", "com.sm.x")
				+ app("Installed App", "com.installed.app") + "</apps>").getBytes("UTF-8"));
		server.start();
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.installed.app";
		// Registers com.installed.app with the shadow package manager, so the screen sees it as
		// installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		// A static field the screen reads, so it is set here before any activity is built.
		MoreAppsListView.URL = base + "/wall";
	}

	@After
	public void tearDown() {
		// Stops the server with no delay.
		server.stop(0);
	}

	/**
	 * One banner element per app; title, desc and categories are expected in the row's title,
	 * artist and duration views, and urlApp as the data of the intent a tap starts. No context
	 * serves /open/, since only the intent is checked.
	 */
	private String app(String title, String pkg) {
		return "<banner><idx>1</idx><title>" + title + "</title><desc>About " + title
				+ "</desc><categories>Action</categories><urlImg>" + base + "/icon.png</urlImg><urlApp>"
				+ base + "/open/" + pkg + "</urlApp><androidPackage>" + pkg + "</androidPackage></banner>";
	}

	/**
	 * Each context answers every request with status 200, the exact body length and the same fixed
	 * bytes.
	 */
	private void serve(String path, byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
	}

	@Test
	public void listsOtherAppsAndOpensTheTappedOne() {
		MoreAppsListView screen = Robolectric.buildActivity(MoreAppsListView.class).setup().get();
		// Lets results posted to the main thread reach the list before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) screen.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		// Makes the shadow list build its rows; without this, getChildAt(0) has no view to
		// inspect.
		shadowOf(list).populateItems();
		android.view.View row = list.getChildAt(0);
		assertEquals("Other App", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("About Other App", ((TextView) row.findViewById(R.id.artist)).getText().toString());
		assertEquals("Action", ((TextView) row.findViewById(R.id.duration)).getText().toString());
		Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.list_image)).getDrawable()).getBitmap();
		assertEquals(0xff00ff00, shown.getPixel(4, 4));

		// Clicks position 0 with id 0; the started intent should be a VIEW of that app's urlApp.
		list.performItemClick(row, 0, 0);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(base + "/open/com.other.app", open.getDataString());
	}

	@Test
	public void offlineShowsTheAlert() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network stands for no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MoreAppsListView.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Please check internet connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
