/*
 * Shows a full-screen list of promoted apps that it downloads as XML from a web offer feed.
 * onCreate builds the request address in the static URL from intent extras, checks connectivity,
 * then starts GetXMLTask. The task fetches the XML on a background thread and, back on the UI
 * thread, fills the static appsList with one map per banner element, skipping this app's own entry
 * and packages already installed. The list is then bound to LazyAdapter, and tapping a row opens
 * that row's click URL with ACTION_VIEW.
 */
package com.dortavex.moreapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MoreAppsListView extends Activity {

	// All static variables
	static String URL ="http://admin.appnext.com/offerWallApi.aspx?id=YOUR_APPNEXT_ID&cnt=100&type=xml&cat=Entertainment";
	/**
	 * Child element names read from each banner element; each value is stored in the row map under
	 * the same name.
	 */
	static final String KEY_ID = "idx";
	static final String KEY_TITLE = "title";
	static final String KEY_DISCRIPTION = "desc";
	static final String KEY_STAR = "categories";
	static final String KEY_ICON_URL = "urlImg";
	static final String KEY_CLICK_URL = "urlApp";
	static final String KEY_PKG_URL = "androidPackage";
	/**
	 * Tag name of the repeating element in the feed; one candidate row is built per match.
	 */
	static final String KEY_APP = "banner";

	ListView list;
	LazyAdapter adapter;
	// We are creating this reference, so that we can access these variable from
	// other class.
	public static MoreAppsListView moreAppsListView;
	/**
	 * Static, so the adapter and the click handlers index the same list; onCreate replaces it with
	 * an empty list before each fetch.
	 */
	public static ArrayList<HashMap<String, String>> appsList;
	private AlertDialog alertDialog;
	private String cat = "";
	private String id = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapp_layout);
		moreAppsListView = this;

		// If no extras were passed, the null Bundle throws, the catch swallows it, and URL keeps
		// its previous value. Otherwise id, count and cat become the id, cnt and cat query
		// parameters, with type fixed to xml.
		try {
			Bundle b = getIntent().getExtras();
			cat = b.getString("cat");
			id = b.getString("id");
			String count = b.getString("count");
			URL = "http://admin.appnext.com/offerWallApi.aspx?id=" + id
					+ "&cnt=" + count + "&type=xml&cat=" + cat;
		} catch (Exception e) {

		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Button close = (Button) findViewById(R.id.close);
		// The activity finishes on ACTION_DOWN rather than on release, and returning true consumes
		// every touch event on the button.
		close.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					finish();
					break;
				case MotionEvent.ACTION_UP:

					break;

				}
				return true;
			}
		});

		// When there is no connection, only an alert is shown and no fetch starts, so the list
		// stays empty.
		if (isNetworkAvailable(getApplicationContext())) {

			try {
				appsList = null;
				if (appsList != null) {
					list = (ListView) findViewById(R.id.list);
					adapter = new LazyAdapter(moreAppsListView, appsList);
					list.setAdapter(adapter);
					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							try {
								String URLApp = appsList.get(position).get(
										KEY_CLICK_URL);
								try {
									Intent myIntent = new Intent(
											Intent.ACTION_VIEW, Uri
													.parse(URLApp));
									startActivity(myIntent);

								} catch (ActivityNotFoundException e) {

								}
							} catch (Exception e) {

							}

						}
					});
				} else {

					try {
						list = (ListView) findViewById(R.id.list);
						// A fresh list keeps rows from an earlier fetch from being repeated,
						// because appsList is static.
						appsList = new ArrayList<HashMap<String, String>>();
						GetXMLTask task = new GetXMLTask(this);
						task.execute(new String[] { URL });

					} catch (Exception e) {

					}

				}
			} catch (Exception e) {
				this.openAlert("Unexpected error !!!");
			}
		} else {
			this.openAlert("Please check internet connection");
		}

	}

	// this method is just for check internet connection
	public static boolean isNetworkAvailable(Context context) {
		// Returns true only when an active network exists and reports itself connected; a null
		// active network, as with no connection at all, gives false.
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			result = true;
		}
		return result;
	}

	/**
	 * Builds a dialog titled with the app name whose single button only cancels it. It is shown
	 * through runOnUiThread, so callers on any thread can use it.
	 */
	private void openAlert(String str) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle(R.string.app_name);
			alertDialogBuilder
					.setMessage(str)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			this.alertDialog = alertDialogBuilder.create();
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// show alert
					alertDialog.show();

				}
			});

		} catch (Exception e) {
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause closes the list whenever the user leaves it, for example after a row
		// opens a link.
		this.finish();
	}

	// this method is used for check application is installed or not
	private boolean appInstalledOrNot(String uri) {
		// getPackageInfo throws NameNotFoundException when the package is absent; any other
		// exception, such as one raised for a null name, also yields false.
		boolean app_installed = false;
		try {
			PackageManager pm = getPackageManager();
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		} catch (Exception e) {
			app_installed = false;
		}
		return app_installed;
	}

	// this is async task used for get xml data into background thread and
	// populate data in listview

	private class GetXMLTask extends AsyncTask<String, Void, String> {
		private Activity context;
		private ProgressDialog dialog;
		XMLParser parser;

		public GetXMLTask(Activity context) {
			this.context = context;
			dialog = new ProgressDialog(context);
			parser = new XMLParser();

		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the loading dialog is visible for
			// the whole download.
			dialog.setMessage("Loading....");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			String xml = null;

			// Only the XML from the last loop pass is returned, and null is returned when no
			// argument is passed.
			for (String url : urls) {
				xml = parser.getXmlFromUrl(URL); // getting XML
			}
			return xml;
		}

		@Override
		protected void onPostExecute(String xml) {
			try {
				// Null or malformed XML makes parsing throw, which leads to the catch block: the
				// dialog is dismissed and the error alert is shown.
				Document doc = parser.getDomElement(xml); // getting DOM
															// element
				NodeList nl = doc.getElementsByTagName(KEY_APP);

				// looping through all banner nodes
				for (int i = 0; i < nl.getLength(); i++) {
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);
					// adding each child node to HashMap key => value
					map.put(KEY_ID, parser.getValue(e, KEY_ID));
					map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
					map.put(KEY_DISCRIPTION, parser.getValue(e, KEY_DISCRIPTION));
					map.put(KEY_STAR, parser.getValue(e, KEY_STAR));
					map.put(KEY_ICON_URL, parser.getValue(e, KEY_ICON_URL));
					String URL = parser.getValue(e, KEY_CLICK_URL);
					map.put(KEY_CLICK_URL, URL);

					String pkg = parser.getValue(e, KEY_PKG_URL);

					// adding HashList to ArrayList

					if (!map.get(KEY_TITLE).equalsIgnoreCase(
							MoreAppsListView.this.getString(R.string.app_name))) {
						if (!appInstalledOrNot(pkg)) {
							appsList.add(map);
						}
					}

				}

				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			} catch (Exception e) {

				try {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (Exception e1) {

				}
				MoreAppsListView.this.openAlert("Unexpected error !!!");
			}

			// Runs even after a parse error, so the adapter is bound to whatever rows were added
			// before the failure, possibly none.
			try {
				adapter = new LazyAdapter(moreAppsListView, appsList);
				list.setAdapter(adapter);
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						try {
							// The position indexes appsList directly, so the adapter must show
							// rows in the same order as the list.
							String URLApp = appsList.get(position)
									.get(KEY_CLICK_URL);

							try {
								Intent myIntent = new Intent(Intent.ACTION_VIEW,
										Uri.parse(URLApp));
								startActivity(myIntent);

							} catch (ActivityNotFoundException e) {

							}
						} catch (Exception e) {

						}

					}
				});
			} catch (Exception e) {

			}

		}

	}
}
