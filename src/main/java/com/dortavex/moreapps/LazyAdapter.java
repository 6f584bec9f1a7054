/*
 * Feeds a list view with one row per app, taken from a list of string maps. getCount and getItem
 * index straight into that list. getView reuses or inflates a row and fills three text views from
 * the map's MoreAppsListView keys. It then starts an IconTask that downloads the row's icon URL
 * off the main thread and sets the image when the download finishes.
 */
package com.dortavex.moreapps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One list_row per app: title, description, category, and the icon loaded in the background.
 */
public class LazyAdapter extends BaseAdapter {

	/**
	 * Held as passed to the constructor, not copied.
	 */
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater;

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		data = d;
		inflater = a.getLayoutInflater();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is refilled; inflating with attach false lets the list view add the row
		// itself.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_row, parent, false);

		HashMap<String, String> app = data.get(position);
		((TextView) vi.findViewById(R.id.title)).setText(app.get(MoreAppsListView.KEY_TITLE));
		((TextView) vi.findViewById(R.id.artist)).setText(app.get(MoreAppsListView.KEY_DISCRIPTION));
		((TextView) vi.findViewById(R.id.duration)).setText(app.get(MoreAppsListView.KEY_STAR));

		// Each call starts a fresh download for this row's image view.
		new IconTask((ImageView) vi.findViewById(R.id.list_image)).execute(app.get(MoreAppsListView.KEY_ICON_URL));
		return vi;
	}

	private class IconTask extends AsyncTask<String, Void, Bitmap> {
		private ImageView icon;

		IconTask(ImageView icon) {
			this.icon = icon;
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			try {
				InputStream in = new URL(urls[0]).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A null bitmap leaves the image view as it was.
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			}
		}
	}
}
