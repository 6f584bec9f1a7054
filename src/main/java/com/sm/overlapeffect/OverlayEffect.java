/*
 * Lets the user lay one of fifteen frame drawables over a source bitmap, fade it, and save or
 * share the combined picture. onCreate chooses the layout and source bitmap from
 * GridActivity.catgreyType and fills the gallery with OverlaygrllyAdapter. It shows the first
 * frame stretched to the source bitmap's size at alpha 80; gallery taps swap the frame and the
 * seek bar sets its alpha. Saving goes through cpterimage to captureImage, which renders the whole
 * layout to a PNG on external storage and then returns to MenuActivity. Sharing renders it with
 * captureImage2 and sends it from the cache dir through shareBitmap.
 */
package com.sm.overlapeffect;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.tordetix.gridview.GridActivity;
import com.renvavia.mainactivity.Global;
import com.renvavia.mainactivity.Magazine;
import com.renvavia.mainactivity.MainActivity;
import com.renvavia.mainactivity.SelectedImageActivity;
import com.sm.menu.Config;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class OverlayEffect extends Activity {
	ImageView front, backimage;
	Button sharebutton;
	/**
	 * Set by captureImage2 and read by the share button; captureImage uses its own local name and
	 * never changes this field.
	 */
	String mImagename;
	private SeekBar opacityControl = null;
	Gallery ga, gaeffect;
	Button savebutton;
	/**
	 * bitmap holds the latest render of the layout from either capture method; fron_effec_image
	 * holds the frame drawable before it is scaled.
	 */
	Bitmap fron_effec_image, bitmap;
	ProgressDialog dialog;
	Bitmap icon;

	/**
	 * Full-size frames indexed by gallery position, so they must stay in step with
	 * OverlaygrllyAdapter.pics, whose fifteen thumbnails follow the same numbering.
	 */
	Integer[] frameImages = { R.drawable.oe1, R.drawable.oe2, R.drawable.oe3,
			R.drawable.oe4, R.drawable.oe5, R.drawable.oe6, R.drawable.oe7,
			R.drawable.oe8, R.drawable.oe9, R.drawable.oe10, R.drawable.oe11,
			R.drawable.oe12, R.drawable.oe13, R.drawable.oe14, R.drawable.oe15

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Non-zero catgreyType uses the overlapping layout and SelectedImageActivity's bitmap;
		// zero uses the magazine layout and Magazine's bitmap. The same test picks which container
		// the capture methods render.
		if (GridActivity.catgreyType != 0) {
			setContentView(R.layout.overlapping);
			icon = SelectedImageActivity.overlaybitmap;
		} else {
			setContentView(R.layout.magzineoverlapeffect);
			icon = Magazine.overlaybitmap;
		}
		// getActionBar exists from Honeycomb on, so the full-screen setup is limited to those
		// versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			ActionBar actionBar = getActionBar();
			actionBar.hide();
		}
		ga = (Gallery) findViewById(R.id.Gallery01);
		ga.setAdapter(new OverlaygrllyAdapter(this));

		front = (ImageView) findViewById(R.id.front);
		backimage = (ImageView) findViewById(R.id.back);
		savebutton = (Button) findViewById(R.id.button1);
		icon.getWidth();
		icon.getHeight();
		backimage.setImageBitmap(icon);
		fron_effec_image = BitmapFactory.decodeResource(getResources(),
				frameImages[0]);
		// Height comes before width in getResizedBitmap's parameters, so the frame is stretched to
		// exactly the source bitmap's pixel size.
		front.setImageBitmap(getResizedBitmap(fron_effec_image,
				icon.getHeight(), icon.getWidth()));
		// ImageView.setAlpha(int) takes 0 to 255; 80 matches the seek bar's starting progress set
		// below.
		front.setAlpha(80);

		savebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cpterimage cpterimage = new cpterimage();
				cpterimage.execute("");
			}
		});

		opacityControl = (SeekBar) findViewById(R.id.volume_bar);
		opacityControl.setProgress(80);
		opacityControl
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						// Progress is passed unchanged as the frame's alpha out of 255.
						front.setAlpha(progress);
					}
				});
		ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				fron_effec_image = BitmapFactory.decodeResource(getResources(),
						frameImages[position]);
				front.setImageBitmap(getResizedBitmap(fron_effec_image,
						icon.getHeight(), icon.getWidth()));

			}
		});

		sharebutton = (Button) findViewById(R.id.sharepic);

		sharebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Java evaluates arguments left to right, so captureImage2 sets mImagename before
				// it is read here.
				shareBitmap(captureImage2(), mImagename);
			}
		});

	}

	/**
	 * Scales with a Matrix by the separate ratios newWidth/width and newHeight/height, so the
	 * aspect ratio is not kept. Example: a 200 x 100 frame with newWidth 800 and newHeight 600
	 * gets scales 4.0 and 6.0 and comes out 800 x 600. Filtering is off, so pixels are sampled
	 * without smoothing.
	 */
	public static Bitmap getResizedBitmap(Bitmap image, int newHeight,
			int newWidth) {

		int width = image.getWidth();
		int height = image.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height,
				matrix, false);

		return resizedBitmap;
	}

	/**
	 * Renders the container chosen by catgreyType into a new bitmap of the container's size and
	 * names it with the current time, but writes no file. The container must already be laid out,
	 * since Bitmap.createBitmap rejects a zero width or height.
	 */
	public Bitmap captureImage2() {

		Calendar cal = Calendar.getInstance();
		if (GridActivity.catgreyType != 0) {
			LinearLayout capturelayout = (LinearLayout) findViewById(R.id.topds_area);
			bitmap = Bitmap.createBitmap(capturelayout.getWidth(),
					capturelayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas b = new Canvas(bitmap);
			capturelayout.draw(b);
		} else {
			RelativeLayout capturelayout = (RelativeLayout) findViewById(R.id.rl);
			bitmap = Bitmap.createBitmap(capturelayout.getWidth(),
					capturelayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas b = new Canvas(bitmap);
			capturelayout.draw(b);
		}

		File filepath = Environment.getExternalStorageDirectory();
		File dir = new File(filepath.getAbsolutePath() + "/PIPIMAGE/");
		dir.mkdirs();

		mImagename = "image" + cal.getTimeInMillis() + ".png";

		return bitmap;

	}

	@Override
	public void onBackPressed() {
		// Same exit as gotoMainActivity but without fulladds. The cast requires the application
		// class to be Global.
		MainActivity.bitmaplarge = null;
		MainActivity.mGlobal = (Global) getApplication();

		Intent intent = new Intent(OverlayEffect.this, MenuActivity.class);
		startActivity(intent);

		finish();
	}

	/**
	 * doInBackground does no work; the task only shows a non-cancellable progress dialog before
	 * captureImage runs in onPostExecute, and closes it after.
	 */
	public class cpterimage extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = new ProgressDialog(OverlayEffect.this);
			dialog.setMessage("image saving....");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			return "Success";

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// captureImage draws the views, starts the home screen and shows ads, so it runs here on
			// the UI thread. Its file is missing when the write failed.
			if (captureImage().exists()) {
				Toast.makeText(OverlayEffect.this, "Image Saved to SD Card", Toast.LENGTH_SHORT)
						.show();
			} else
				Toast.makeText(OverlayEffect.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}
	}

	public void gotoMainActivity() {
		MainActivity.bitmaplarge = null;
		MainActivity.mGlobal = (Global) getApplication();

		Intent intent = new Intent(OverlayEffect.this, MenuActivity.class);
		startActivity(intent);
		MenuActivity.fulladds(MenuActivity.menuActivity);
		finish();
	}

	/**
	 * Writes the image to the app cache dir and makes it readable by all, so the receiving app can
	 * open it through a file Uri. On a failure no share sheet opens, and a toast says so.
	 */
	private void shareBitmap(Bitmap bitmap, String fileName) {
		try {
			File file = new File(getApplicationContext().getCacheDir(),
					fileName + ".png");
			FileOutputStream fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
			file.setReadable(true, false);
			final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			intent.setType("image/png");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Image could not be shared", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Saves under Config.folderNamePIP with a millisecond-timestamp name. It then starts
	 * MenuActivity and finishes this activity. A write failure is logged and removes the file, so
	 * the returned File then does not exist.
	 */
	public File captureImage() {
		Calendar cal = Calendar.getInstance();
		File file;
		if (GridActivity.catgreyType != 0) {
			LinearLayout capturelayout = (LinearLayout) findViewById(R.id.topds_area);
			bitmap = Bitmap.createBitmap(capturelayout.getWidth(),
					capturelayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas b = new Canvas(bitmap);
			capturelayout.draw(b);
		} else {
			RelativeLayout capturelayout = (RelativeLayout) findViewById(R.id.rl);
			bitmap = Bitmap.createBitmap(capturelayout.getWidth(),
					capturelayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas b = new Canvas(bitmap);
			capturelayout.draw(b);
		}
		
		File filepath = Environment.getExternalStorageDirectory();
		File dir = new File(filepath.getAbsolutePath() + "/"+Config.folderNamePIP+"/");
		dir.mkdirs();

		// This local shadows the mImagename field, so the share button's name is left untouched.
		String mImagename = "image" + cal.getTimeInMillis() + ".png";
		file = new File(dir, mImagename);
		try {
			OutputStream output = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
			output.flush();
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
		}
		// Asks the media scanner to index the new path so gallery apps can list it; this runs even
		// after a failed write deleted the file, and the completion callback does nothing.
		MediaScannerConnection.scanFile(this, new String[] { file.getPath() },
				null, new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
					}
				});
		gotoMainActivity();

		return file;
	}

}
