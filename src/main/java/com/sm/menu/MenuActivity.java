/*
 * Runs the app's main menu screen. Touches inside fixed rectangles, given as fractions of the
 * screen size, start one of four camera activities. A gallery button opens the newest picture in
 * the picture-in-picture folder. On create, if a network is reported, GetContacts fetches
 * offer-wall JSON into the static tempArrayList off the UI thread, and sixappopen then shows the
 * first two entries, loading icons through DownloadImageTask and caching each bitmap in its
 * Appsrecord. The ad library calls libLoaded, which shows a splash ad once per process through the
 * static issplashadd flag. Static flags such as ispipcamerenable and isscreentypetohide are set on
 * each tap before the target activity starts.
 */
package com.sm.menu;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordetix.gridview.GridActivity;
import com.sm.ads.AdsLoadingListner;
import com.sm.ads.SMAdsConfig;
import com.sm.camera365.CamTestActivity;
import com.sm.camera365.OutDorCamera;
import com.sm.camera365.Partymodecamera;
import com.sm.fullAds.FullAdsBridge;
import com.sm.smartcamera.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends Activity  implements AdsLoadingListner{

	private static final String TAG_DESC = "urlImg";
	private static final String TAG_IMAGEURL = "urlImg";
	private static final String TAG_URLAPPS = "urlApp";
	private static final String TAG_REVENUETYPE = "revenueType";
	private static final String TAG_REVENUERATE = "revenueRate";
	private static final String TAG_CATEGORIES = "categories";
	private static final String TAG_TITLE = "desc";
	private static final String TAG_IDX = "idx";
	/**
	 * Set true before the camera, outdoor and party activities start, and false for the pip grid
	 * and on every onCreate.
	 */
	public static boolean isscreentypetohide = false;
	public static Uri allcameraurUri = null;
	public static boolean ispipcamerenable = false;
	/**
	 * Starts at 11 and goes up by one on each pip tap, so it keeps counting for as long as the
	 * process lives.
	 */
	public static int testeffect = 11;
	int width, height;
	
	 
	private static final String TAG_APPS = "apps";
	private ProgressDialog pDialog;
	public static File outFile_aftersave;
	private static FullAdsBridge fullAdsBridge;
	String fileName;
	JSONArray topRecord = null;
	public static MenuActivity menuActivity; 
	JSONArray apps = null;
	public static boolean isLibReady = false;

	BroadcastReceiver mReceiver;
	public static boolean issplashadd = true;
	public static ArrayList<Appsrecord> tempArrayList;
	public static Appsrecord appsrecord;
	private static String url = "https://admin.appnext.com/offerWallApi.aspx?id=YOUR_APPNEXT_ID&cnt=2&cat=Entertainment";

	ImageView grallyoprnbtn;
	static MediaPlayer buttonclick_sound;
	
	Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menubg);
		isscreentypetohide = false;
		menuActivity = this;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Hide the action bar
			ActionBar actionBar = getActionBar();
			actionBar.hide();
		}
		// Passes this activity as the AdsLoadingListner, whose libLoaded builds fullAdsBridge and
		// shows the splash ad.
		new SMAdsConfig(this, Config.SMID, this, 0, false);
		
		// Kept for libLoaded, which hands it to showSpalshAds.
		bundle = savedInstanceState;
		// getFilename creates MyFolder if it is missing, so the folder usually exists here, and
		// deleteFiles then removes it with rm -r on each create.
		deleteFiles(getFilename());
		grallyoprnbtn = (ImageView) findViewById(R.id.grallyicon);
		open_Grallyfolde(grallyoprnbtn); 

		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth(); // deprecated
		height = display.getHeight(); // deprecated
		// Each onCreate starts a fresh list, and the fetch runs only when isNetworkAvaliable
		// reports a connection.
		tempArrayList = new ArrayList<Appsrecord>();
		if (tempArrayList.size() > 0) 
		{
			sixappopen();
		} else 
			if(isNetworkAvaliable(getApplicationContext()))
		new GetContacts().execute();

	}

	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates are in pixels. With a 1080x1920 screen, the camera rectangle spans x 352.9
		// to 683.5 and y 387.9 to 730.0.
		int x = (int) event.getX();
		int y = (int) event.getY();


		// Only ACTION_DOWN is handled, and the first matching rectangle wins. The camera rectangle
		// overlaps the top of the outdoor one, and the outdoor and party rectangles overlap the
		// corners of the pip one (y between height/2.08 and height/1.95), so this check order
		// decides those touches.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// camera
			if (x > width / 3.06 && x < width / 1.58 &&

			y > height / 4.95 && y < height / 2.63) {
				ispipcamerenable=false;
				isscreentypetohide = true;
				playbuttonsound(MenuActivity.this);
				Intent intent = new Intent(MenuActivity.this, CamTestActivity.class);
				startActivity(intent);
				return true;
			}

			// Outdoor camera
			if (x > width / 8.73 && x < width / 2.4 &&
			y > height / 2.94 && y < height / 1.95) {
				ispipcamerenable=false;
				isscreentypetohide = true;
				playbuttonsound(MenuActivity.this);
				Intent intent = new Intent(MenuActivity.this, OutDorCamera.class);
				startActivity(intent);
				return true;
			}
			// Party mode camera
			 
			if (x > width / 1.78 && x < width / 1.12 &&

			y > height / 2.94 && y < height / 1.95) {
				
				ispipcamerenable=false;
				playbuttonsound(MenuActivity.this);
				Intent intent = new Intent(MenuActivity.this, Partymodecamera.class);
				isscreentypetohide = true;
				startActivity(intent);
				return true;
			}
			// pip camera
			if(x > width / 3.06 && x < width / 1.58 &&

					y > height / 2.08 && y < height / 1.52)
			{

				// Only the pip tap turns this flag on; the other three taps reset it to false.
				ispipcamerenable=true;
				testeffect++;
				isscreentypetohide = false;
				playbuttonsound(MenuActivity.this);
				Intent intent = new Intent(MenuActivity.this, GridActivity.class);
				startActivity(intent);
				return true;
			}
			// A touch outside every rectangle falls through to return false, so the event is not
			// consumed.
			break;


		}

		return false;
	}

	@Override
	public void onBackPressed() {
		String appName = getString(com.sm.smadslib_v2.R.string.app_name);
		new AlertDialog.Builder(MenuActivity.this)
		.setIcon(R.drawable.iconsmall).setTitle(appName)
		.setMessage("Do you want to exit ?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Yes sends the user to the home screen without calling finish, so this activity
				// stays in its task.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}).setNegativeButton("No", null).show();
	}
	/**
	 * Static so other activities can play the click sound by passing themselves as the context.
	 */
	public static void playbuttonsound( Activity activity)
	{

		// Each call releases the last player and creates a new one.
		if (buttonclick_sound != null)
			buttonclick_sound.release();
		buttonclick_sound = MediaPlayer.create( activity,R.raw.buttonclick);
		buttonclick_sound.start();
	}
	private void open_Grallyfolde(ImageView grallyoprnbtn) {

		grallyoprnbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// The folder the picture-in-picture editor saves to (OverlayEffect.captureImage). If
				// it is missing or empty, nothing opens.
				String PATH = Environment.getExternalStorageDirectory() + "/" + Config.folderNamePIP + "/";
				String name = listAllFiles(PATH);
				if (name == null)
					return;
				PATH = PATH + name;

				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				Uri imgUri = Uri.parse("file://" + PATH);
				intent.setDataAndType(imgUri, "image/*");
				startActivity(intent); 

			}

		});

	}


	// Returns the name of the newest picture in the folder: the pictures are named by the time
	// they were saved, so it is the greatest name.
	private String listAllFiles(String pathName) {

		// listFiles gives null when the path is not a directory or cannot be read, which the null
		// check below handles.
		File f = new File(pathName);
		File file[] = f.listFiles();

		// A missing or empty folder gives null.
		fileName = null;
		if (file != null) {
			for (File temp : file) {
				// Names are compared as strings, so "9.jpg" beats "10.jpg", while equal-length
				// time stamps order by time.
				if (fileName == null || temp.getName().compareTo(fileName) > 0)
					fileName = temp.getName();
				System.out.println("");
			}
		}

		return fileName;

	} 
	public static void deleteFiles(String path) {

		File file = new File(path);

		// rm is waited for and its streams closed, but its exit status is ignored. exec(String)
		// splits on whitespace, so the path must contain no spaces.
		if (file.exists()) {
			String deleteCmd = "rm -r " + path;
			Runtime runtime = Runtime.getRuntime();
			try {
				Process process = runtime.exec(deleteCmd);
				process.waitFor();
				process.destroy();
			} catch (IOException | InterruptedException e) {
			}
		}
	}
	/**
	 * Returns the absolute path of MyFolder under external storage, creating the folder first when
	 * it is missing.
	 */
	public String getFilename() {
		File file = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder");
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();

	}
	// Top apps

	private class GetContacts extends AsyncTask<Void, Void, Void> {

		/**
		 * The dialog is built and configured here; nothing in this task calls show on it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Preparing progress dialog
			pDialog = new ProgressDialog(MenuActivity.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
		}

		/**
		 * Runs off the UI thread. Each element of the apps array becomes an Appsrecord appended to
		 * the static list. A missing key makes getString throw JSONException, which ends the loop
		 * at that entry but keeps the records added before it.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler(); 
			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(url, 1);
			try {
				if (jsonStr != null) {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					apps = jsonObj.getJSONArray(TAG_APPS);
					// looping through all apps
					for (int i = 0; i < apps.length(); i++) {
						JSONObject c = apps.getJSONObject(i);
						// The static appsrecord is overwritten on every pass, so after the loop it
						// holds the last entry.
						appsrecord = new Appsrecord();

						appsrecord.TITLE = c.getString(TAG_TITLE);
						appsrecord.DESC = c.getString(TAG_DESC);
						appsrecord.IMAGEURL = c.getString(TAG_IMAGEURL);
						appsrecord.URLAPPS  = c.getString(TAG_URLAPPS);
						appsrecord.REVENUETYPE = c.getString(TAG_REVENUETYPE);
						appsrecord.REVENUERATE = c.getString(TAG_REVENUERATE);
						appsrecord.CATEGORIES  = c.getString(TAG_CATEGORIES);
						appsrecord.iIDX = c.getString(TAG_IDX);


						tempArrayList.add(appsrecord);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread, so sixappopen can touch views.
			sixappopen();
		}

	}

	/**
	 * Shows list entries 0 and 1. With one entry, get(1) throws, the catch-all swallows it, and
	 * the first icon's download has already started but no click listeners are attached. With an
	 * empty list, nothing happens.
	 */
	private void sixappopen() {

		try
		{
			// Declared final so the click listeners below can capture the records.
			final Appsrecord appsrecord1 = tempArrayList.get(0);

			ImageView appImage1 = (ImageView) findViewById(R.id.add1);
			// A cached bitmap is reused, so only the first display of an entry downloads its icon.
			if(appsrecord1.bitmape==null){
				new DownloadImageTask(appImage1,appsrecord1).execute(appsrecord1.IMAGEURL);

			}
			else
			{
				Drawable  d = new BitmapDrawable(getResources(), appsrecord1.bitmape); 
				appImage1.setImageDrawable(d);
			}

			ImageView appImage2 = (ImageView) findViewById(R.id.add2);
			final Appsrecord appsrecord2 = tempArrayList.get(1);
			if(appsrecord2.bitmape==null){
				new DownloadImageTask(appImage2,appsrecord2).execute(appsrecord2.IMAGEURL);

			}
			else
			{
				Drawable  d = new BitmapDrawable(getResources(), appsrecord2.bitmape); 
				appImage2.setImageDrawable(d);
			}
			appImage1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Network state is checked at click time, not when the listener is set.
					if (isNetworkAvaliable(getApplicationContext())) { 
						Uri uri = Uri.parse(appsrecord1.URLAPPS);
						Intent intent = new Intent(Intent.ACTION_VIEW,uri);
						startActivity(intent);
					} else
						Toast.makeText(getApplicationContext(),"Please check internet connection", Toast.LENGTH_SHORT).show();
				}
			});
			appImage2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isNetworkAvaliable(getApplicationContext())) { 
						Uri uri = Uri.parse(appsrecord2.URLAPPS);
						Intent intent = new Intent(Intent.ACTION_VIEW,uri);
						startActivity(intent);
					} else
						Toast.makeText(getApplicationContext(),"Please check internet connection", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e) {
		}

	}
	/**
	 * Loads one icon for one record. The bitmap is fetched in the background and then set as the
	 * view's background on the UI thread.
	 */
	class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;
		Appsrecord appsrecord;

		public DownloadImageTask(ImageView bmImage, Appsrecord appsrecord) {
			this.bmImage = bmImage;
			this.appsrecord = appsrecord;

		}

		protected void onPreExecute(){ 
			super.onPreExecute();
		}

		/**
		 * Only urls[0] is used. Any exception, or data that BitmapFactory cannot decode, leaves
		 * the result null.
		 */
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap bitmap = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			Drawable  d = new BitmapDrawable(getResources(), result);
			bmImage.setBackground(d);
			// Caching the result lets later sixappopen calls skip the download; a null result
			// leaves the field null, so the next call downloads again.
			appsrecord.bitmape  = result;

		}
	}
	/**
	 * Returns true when the mobile network is connected, otherwise when Wi-Fi is connected. If the
	 * service or its state cannot be read, it returns true.
	 */
	public static boolean isNetworkAvaliable(Context ctx) {
		boolean has3G = false;
		boolean hasWifi = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Wi-Fi is checked only when mobile is not connected.
			if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
					&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
			
				has3G = true;
			} else
				has3G = false;
			if (!has3G && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
					&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				
				hasWifi = true;
			} else

				hasWifi = false;
		} catch (Exception e) {
			// state could not be read: assume a connection is available
			return true;
		}

		if (has3G || hasWifi) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does nothing until libLoaded has created fullAdsBridge.
	 */
	public static void fulladds(Activity activity){
		if (fullAdsBridge !=null){
			System.out.println("fulladd");
			fullAdsBridge.showFullScreenAds(activity);
		}
	}
	@Override
	public void libLoaded(boolean isLoaded) {
		// isLibReady is set just before the check, so the condition depends only on issplashadd.
		// Because that flag is static, the splash ad shows at most once per process even if the
		// activity is recreated.
		if(isLoaded)
		{
			isLibReady = true;
			if (isLibReady &&issplashadd){
				issplashadd = false;
				fullAdsBridge = new FullAdsBridge();
				fullAdsBridge.showSpalshAds(MenuActivity.this, bundle);
				fullAdsBridge.addSuperSonicTracking(MenuActivity.this);
			}
		}


	}
	@Override
	protected void onStop() {
		super.onStop();
	}

}
