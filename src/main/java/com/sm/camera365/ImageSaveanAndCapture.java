package com.sm.camera365;

import android.os.AsyncTask;
import android.os.Environment;

import com.renvavia.mainactivity.Progressbar;
import com.sm.menu.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the camera screens' photos into Pictures/Config.folderNamePIP, the folder their gallery
 * buttons read.
 */
public class ImageSaveanAndCapture {

	public class SaveImageTask extends AsyncTask<byte[], Void, Void> {

		@Override
		protected Void doInBackground(byte[]... data) {
			File dir = new File(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES), Config.folderNamePIP);
			dir.mkdirs();
			// Named by the time, so each shot gets its own file.
			File file = new File(dir, System.currentTimeMillis() + ".jpg");
			try {
				FileOutputStream out = new FileOutputStream(file);
				out.write(data[0]);
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A shot taken by touching the preview has no progress dialog.
			if (Progressbar.dialog != null) {
				Progressbar.dialog.dismiss();
			}
		}
	}
}
