/*
 * Runs the party-mode camera screen: it opens the camera, restores the settings saved through
 * SavedataPartymode, shows a live preview with a face overlay, and takes photos on a shutter tap,
 * a preview tap or the end of a countdown. onCreate finds the views, builds the helper objects and
 * wires the buttons. onResume opens the camera through createCameraPreview, then applies zoom,
 * exposure, flash, face detection and the other saved settings. onPause, the back button and the
 * home button give the camera up again. The camera, its parameters, the preview and this activity
 * sit in static fields, so the static methods here and the helpers handed this activity share one
 * camera. Each capture ends in jpegCallback, which may rotate the JPEG, shows it on the gallery
 * button, passes the bytes to SaveImageTask and calls resetCam.
 */
package com.sm.camera365;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renvavia.mainactivity.Progressbar;
import com.sm.database.DataBaseHandler;
import com.sm.database.SavedataPartymode;
import com.sm.effectbitmap.BitmapEffect;
import com.sm.menu.Config;
import com.sm.menu.MenuActivity;
import com.sm.outdorsettingdilog.Partycamerasetting;
import com.sm.smartcamera.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import net.londatiga.android.ShowPoup;

public class Partymodecamera extends Activity {
	private static final String TAG = "CamTestActivity";
	Context ctx;
	int height, width;
	/**
	 * Set to this in onCreate. The static methods and listeners below pass it to the helpers and
	 * to SavedataPartymode as the context, so they rely on onCreate having run.
	 */
	public static Partymodecamera partymodecamera;
	public VerticalSeekBar brightnessseekbar, zomeseekbar;
	static RelativeLayout frameLayout;
	/**
	 * Null whenever no camera is held: onResume opens one only while it is null, and onPause and
	 * camerarelaseou_Partymode set it back to null after release.
	 */
	public static Camera camera;
	static Activity act;
	public static ResizableCameraPreview mPreview;
	public static CameraUtilityPartymode cameraUtilityPartymode;
	public static Camertimehandal_For_partmode camertimehandal_For_partmode;
	/**
	 * Read once in onResume right after the camera opens; hasFlash and setcameradefoltvalue depend
	 * on it, while the flash buttons take fresh parameters from the camera on each tap.
	 */
	public static Camera.Parameters params;
	public ImageView camerflipbutton, settimgbutton;
	public static boolean isgridenable = false;
	boolean timelapseRunning = false;
	int currentZoomLevel = 0;
	public static FaceOverlayView mFaceView;
	static boolean isstartface = true;
	/**
	 * True selects the back-facing display orientation in onResume and a 90-degree turn in
	 * jpegCallback; false selects front-facing and 270 degrees.
	 */
	public static boolean iscameraflip = true;
	SeekBarHandel seekbar;
	Animation animTranslate, animTranslate2;
	private static final int[] ITEM_DRAWABLES = {
			R.drawable.mobilerotation, R.drawable.setting,
			R.drawable.picturesize, R.drawable.facedetection };
	public static boolean cameragrid_on_off = true;
	ImageSaveanAndCapture imageSaveanAndCapture;
	ImageView facedection_button,brightnessofonbtn,zomeonoffbtn;
	ImageView imageView;
	BitmapEffect bitmapEffect;
	static ImageView griedcamera;
	ImageView smallbrightness_ONOFF, smallzome_ONOFF;
	/**
	 * 0 when idle, above 0 while a countdown is pending; the click guards use it to refuse a
	 * second countdown, and onResume uses it to restart one that onPause stopped.
	 */
	int currentTime = 0;
	/**
	 * The last rounded orientation plus the display rotation, as last handed to mFaceView; kept so
	 * the overlay is told only when the sum changes.
	 */
	private int mOrientationCompensation;
	private int mOrientation;
	private OrientationEventListener mOrientationEventListener;
	private boolean iszomeON = true;private boolean isbrightnesson = true;
	String fileName;
	ImageView gralleybtn,homebutton;
	DataBaseHandler db;
	/**
	 * Replaced in onCreate by the public Pictures folder plus Config.folderNamePIP; the thumbnail
	 * and the gallery button look for the newest file there.
	 */
	String PATH = "/storage/sdcard0/camtest/";
	
	
	// camera start.................
Sencer sencer;
	Button buttonClick;

	
	/**
	 * Holds the rotated photo of the latest capture when a rotation was needed; the gallery
	 * button's background is built from it.
	 */
	Bitmap afterrotate;

	// take the picture code start..............

	

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		public void onShutter() {

		}
	};

	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {

		}
	};

	/**
	 * Handles the JPEG bytes of each capture. The photo is re-encoded at quality 100 either as
	 * shot, when sencer.Isscreenoritation is true, or after rotating it 90 degrees when
	 * iscameraflip is true and 270 when it is false, so the saved bytes and the gallery-button
	 * thumbnail show the same picture.
	 */
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			byte[] byteArray;
			if (sencer.Isscreenoritation) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byteArray = stream.toByteArray();
				BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
				gralleybtn.setBackgroundDrawable(ob);
			} else {

				if (iscameraflip) {
					afterrotate = bitmapEffect.RotateBitmap(bitmap, 90);
				} else {
					afterrotate = bitmapEffect.RotateBitmap(bitmap, 270);
				}
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				afterrotate.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byteArray = stream.toByteArray();
				BitmapDrawable ob = new BitmapDrawable(getResources(),
						afterrotate);
				gralleybtn.setBackgroundDrawable(ob);
			}

			// Saving is handed to SaveImageTask with the encoded bytes, not the bitmap; resetCam
			// is then called with the same camera and preview.
			imageSaveanAndCapture.new SaveImageTask().execute(byteArray);
			cameraUtilityPartymode.resetCam(camera, mPreview);
			Log.d(TAG, "onPictureTaken - jpeg");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		act = this;
		partymodecamera = this;
		// getAbsolutePath gives no trailing slash, which is why the path joins below add one.
		File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File dir = new File(sdCard.getAbsolutePath() + "/" + Config.folderNamePIP);
		PATH = dir.getAbsolutePath();

		// requestWindowFeature has to come before setContentView; Android rejects a window feature
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.outdorcamera);
		animTranslate = AnimationUtils.loadAnimation(this, R.anim.enter);
		animTranslate2 = AnimationUtils.loadAnimation(this, R.anim.enterprivs);

		// mainsetting looks its views up by id, so it must follow setContentView.
		mainsetting();

		// sencer must exist before any capture, because jpegCallback reads its Isscreenoritation
		// flag.
		sencer = new Sencer();

		seekbar = new SeekBarHandel();

		// Made before onResume builds the preview, which is handed mFaceView, and before
		// addContentView lays it over the screen.
		mFaceView = new FaceOverlayView(this);
		cameraUtilityPartymode = new CameraUtilityPartymode();
		sencer.senser_mobile(act);

		bitmapEffect = new BitmapEffect();

		camertimehandal_For_partmode = new Camertimehandal_For_partmode();
		imageSaveanAndCapture = new ImageSaveanAndCapture();

		brightnessseekbar = (VerticalSeekBar) findViewById(R.id.slider);
		zomeseekbar = (VerticalSeekBar) findViewById(R.id.slider2);
		facedection_button = (ImageView) findViewById(R.id.facedection);
		imageView = (ImageView) findViewById(R.id.imageView10);

		brightnessofonbtn=(ImageView) findViewById(R.id.brightnessonoff);
		zomeonoffbtn=(ImageView)findViewById(R.id.zomeonoffbtn);
		
		brightnessofonbtn.setImageResource(R.drawable.exposureoff);
		zomeonoffbtn.setImageResource(R.drawable.zoomoff);
		
		

		
		homebutton=(ImageView)findViewById(R.id.homebutton);
		smallbrightness_ONOFF = (ImageView) findViewById(R.id.imageView33);
		smallzome_ONOFF = (ImageView) findViewById(R.id.imageView3e);

		gralleybtn = (ImageView) findViewById(R.id.grallyview);
		
		camerflipbutton=(ImageView)findViewById(R.id.camerachange);
		griedcamera=(ImageView)findViewById(R.id.gridcamer);
		frameLayout=(RelativeLayout)findViewById(R.id.layout);

						
		// Runs only after gralleybtn is found, because it sets that button's background to the
		// newest photo in PATH.
		sellastcapterimage();
				
		
		addContentView(mFaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		mOrientationEventListener = new SimpleOrientationEventListener(this);
		mOrientationEventListener.enable();
		ShowPoup.facedection_Poup(facedection_button, partymodecamera, "PARTY");

		ImageView takepic=(ImageView)findViewById(R.id.top_area2);
		takepic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				// A tap during a countdown starts no second one.
				if (currentTime > 0) return;
			// A nonzero delay from the timer setting starts timerUpdateTask on a fresh Handler;
			// zero shoots at once behind a progress dialog.
			if (camertimehandal_For_partmode.SECONDS_BETWEEN_PHOTOS != 0) {

					timerUpdateHandler = new Handler();
					timerUpdateHandler.post(timerUpdateTask);
				} else {

					// get an image from the camera
					Progressbar.custimizeProgressbar(partymodecamera, "Plase Wait...");
					camera.takePicture(shutterCallback, rawCallback, jpegCallback);
				}
			}
		});
		gralleybtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				// With no photo, nothing opens.
				String name = listAllFiles(PATH);
				if (name == null) return;
				// Opens the newest file in PATH with any app that views images; request code 0
				// brings the return back to onActivityResult.
				Intent intent = new Intent();
			       intent.setAction(Intent.ACTION_VIEW);
			       String imagepath;
			       // Joins the folder and the name with one slash either way: PATH "/p" or "/p/"
			       // with name "a.jpg" both give "/p/a.jpg".
			       if (PATH.endsWith("/")) {
			    	     imagepath = PATH + name;
			       }
			       else {
			    	    imagepath = PATH + "/" + name;
			       }
			       Uri imgUri = Uri.parse("file://" + imagepath);
			       intent.setDataAndType(imgUri, "image/*");

			        startActivityForResult(intent, 0);

			}
		});
		camerflipbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				// The flip is done by Camertimehandal_For_partmode, which is given this activity.
				camertimehandal_For_partmode.outdormode_partymode(partymodecamera);
				
			}
		});
		brightnessofonbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				// isbrightnesson tracks whether the exposure bar and its small icon are visible;
				// each tap swaps it, and the button shows exposureon while the bar is hidden.
				if(isbrightnesson){
					isbrightnesson=false;
					brightnessseekbar.setVisibility(View.INVISIBLE);
					smallbrightness_ONOFF.setVisibility(View.INVISIBLE);
					brightnessofonbtn.setImageResource(R.drawable.exposureon);
				}else{
					isbrightnesson=true;
					brightnessseekbar.setVisibility(View.VISIBLE);
					smallbrightness_ONOFF.setVisibility(View.VISIBLE);
					brightnessofonbtn.setImageResource(R.drawable.exposureoff);
				}
			}
		});
		zomeonoffbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				// Same toggle for the zoom bar and its small icon, with zoomon shown while they
				// are hidden.
				if(iszomeON){
					iszomeON=false;
					zomeseekbar.setVisibility(View.INVISIBLE);
					smallzome_ONOFF.setVisibility(View.INVISIBLE);
					zomeonoffbtn.setImageResource(R.drawable.zoomon);
				}else{
					iszomeON=true;
					zomeseekbar.setVisibility(View.VISIBLE);
					smallzome_ONOFF.setVisibility(View.VISIBLE);
					zomeonoffbtn.setImageResource(R.drawable.zoomoff);
				}
			}
		});
		homebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				// finish leads to onPause, which releases the camera and removes the preview, so
				// this path needs no release of its own.
				Intent intent = new Intent(Partymodecamera.this,MenuActivity.class);
		           startActivity(intent);
		            finish();
				
			}
		});
		
		
	}

	/**
	 * A new Handler is made for each countdown; a tap while one runs starts no other.
	 */
	Handler timerUpdateHandler;

	/**
	 * Counts up once a second, then shoots. With SECONDS_BETWEEN_PHOTOS at 3, the first run shows
	 * 1 at once, then 2, 3 and 4 a second apart; at the run after 4, currentTime 4 is above 3 and
	 * the picture is taken, about four seconds after the tap.
	 */
	private Runnable timerUpdateTask = new Runnable() {
		public void run() {
			if (currentTime <= camertimehandal_For_partmode.SECONDS_BETWEEN_PHOTOS) {
				currentTime++;

				Toast.makeText(partymodecamera, "" + currentTime,
						Toast.LENGTH_SHORT).show();

				timerUpdateHandler.postDelayed(timerUpdateTask, 1000);
			} else {
				// takes picture when timer reaches SECONDS_BETWEEN_PHOTOS

				camertimehandal_For_partmode.SECONDS_BETWEEN_PHOTOS = 0;
				currentTime = 0;
				Progressbar.custimizeProgressbar(partymodecamera, "Plase Wait...");
				camera.takePicture(shutterCallback, rawCallback, jpegCallback);
				timerUpdateHandler.sendEmptyMessageDelayed(0, 0);
				return;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		int numCams = Camera.getNumberOfCameras();

		// width and height are measured before the camera opens because createCameraPreview sizes
		// the preview from them.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		
		if (numCams > 0) {

			// initialize the camera if exists
			try {
				// Builds only when no camera is held, so each resume after onPause, which nulls
				// it, opens a new one and re-applies every setting.
				if (camera == null) {
					
					createCameraPreview(1);
					// camera is taken from the static CameraPreview1.mCamera after the preview is
					// built; were it null, getParameters would throw a NullPointerException, which
					// the RuntimeException catch below takes.
					camera=CameraPreview1.mCamera;
					
					params = camera.getParameters();

					// flashlightonoff calls hasFlash, which reads the static params, so it must
					// follow the line above.
					flashlightonoff();
					System.out.println("aaaaa" + params);

					// With the saved face flag on, detection starts with the shared listener,
					// which checks the same flag again on every callback.
					if (SavedataPartymode.getbooleandata(
							partymodecamera, "FACEDECTION_PAERTMODE")) {
						camera.setFaceDetectionListener(faceDetectionListener);

						camera.startFaceDetection();

					}
					seekbar.brightnessmax = params.getMaxExposureCompensation();
					// Here, before the listener: a new range reports a change that it would save.
					brightnessseekbar.setMax(seekbar.brightnessmax * 2);

					seekbar.maxZoomLevel = params.getMaxZoom();
					zomeseekbar.setMax(seekbar.maxZoomLevel);

					// The saved zoom is a string, parsed for the bar and, when it is not 0, for
					// the camera; text that is not a number throws NumberFormatException, which
					// ends in the catch below.
					zomeseekbar
							.setProgress(Integer.parseInt(SavedataPartymode.getdata(
									partymodecamera, "ZOMEBAR_PARTYMODE")));
					if (Integer.parseInt(SavedataPartymode.getdata(
							partymodecamera, "ZOMEBAR_PARTYMODE")) != 0) {
						params.setZoom(Integer.parseInt(SavedataPartymode.getdata(
								partymodecamera, "ZOMEBAR_PARTYMODE")));
						camera.setParameters(params);

					}
					CameraUtilityPartymode.initialCameraPictureSize(
							getApplicationContext(), params);
					
					if (iscameraflip) {
						CameraUtilityPartymode.setCameraDisplayOrientation(this,
								Camera.CameraInfo.CAMERA_FACING_BACK, camera);
					} else {
						CameraUtilityPartymode.setCameraDisplayOrientation(this,
								Camera.CameraInfo.CAMERA_FACING_FRONT, camera);

					}

					seekbar.zomecontroal(camera, mPreview, zomeseekbar,
							partymodecamera, "party");

					seekbar.brightnessseekbar(params, camera, brightnessseekbar,
							partymodecamera, "party");
					if (SavedataPartymode.getbooleandata(partymodecamera,
							"FLASHLIGHT_PARTTMODE")) {
						if (hasFlash()) {
							params.setFlashMode("on");
							camera.setParameters(params);
						}
					}
					// -1 counts as no saved value. Otherwise the bar shows the value plus
					// brightnessmax while the camera gets the value itself: with a maximum of 12
					// the bar runs 0 to 24, and a saved -3 puts the bar at 9.
					if (Integer.parseInt(SavedataPartymode.getdata(partymodecamera,
							"BRIGHTNES_BAR_PARTYMODE")) != -1) {
						brightnessseekbar.setProgress(Integer
								.parseInt(SavedataPartymode.getdata(partymodecamera,
										"BRIGHTNES_BAR_PARTYMODE")) + seekbar.brightnessmax);
						params.setExposureCompensation(Integer
								.parseInt(SavedataPartymode.getdata(partymodecamera,
										"BRIGHTNES_BAR_PARTYMODE")));
						camera.setParameters(params);
					} else {
						// With no saved value the bar sits at its middle, brightnessmax, which
						// maps back to 0; the local params shadows the static field and is written
						// back unchanged.
						brightnessseekbar.setMax(seekbar.brightnessmax * 2);
						brightnessseekbar.setProgress((seekbar.brightnessmax * 2) / 2);
						Camera.Parameters params = camera.getParameters();
						camera.setParameters(params);
					}
					// The remaining saved settings come last, after zoom and exposure; this also
					// applies the saved flash mode again.
					setcameradefoltvalue();
					// A countdown that onPause stopped goes on.
					if (currentTime > 0) timerUpdateHandler.post(timerUpdateTask);

					mOrientationEventListener.enable();
				}
			} catch (RuntimeException e) {
				// With no camera (another app holds it), there is nothing to apply the settings to.
				if (camera != null) setcameradefoltvalue();
				Toast.makeText(ctx, getString(R.string.camera_not_found),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onPause() {
		// Releasing and nulling the camera makes onResume build it again. Removing mPreview stops
		// a second preview from stacking in the layout on resume. The countdown and the
		// orientation listener stop here; onResume starts them again.
		if (timerUpdateHandler != null) timerUpdateHandler.removeCallbacks(timerUpdateTask);
		mOrientationEventListener.disable();
		if (camera != null) {
			CameraPreview1.stop();
			isstartface = true;
			camera.release();
			camera = null;
			frameLayout.removeView(mPreview);
		}

		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// The camera is released and nulled here, so the onPause that follows finish skips its own
		// release block, including removing mPreview from the layout.
		camerarelaseou_Partymode();

		Intent intent = new Intent(this, MenuActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Gives the camera up from anywhere through the static fields. The preview callback and
	 * mPreview's surface callback are taken off first, and isstartface is set back so face
	 * detection can start on the next camera.
	 */
	public static void camerarelaseou_Partymode() {
		if (camera != null) {
			isstartface = true;
			camera.setPreviewCallback(null);
			mPreview.getHolder().removeCallback(mPreview);
			camera.release();
			camera = null;
		}
	}

	@SuppressLint("NewApi")
	private void sellastcapterimage() {
		String imagepath;
		// With an empty folder listAllFiles gives null, which joins as the text "null"; the exists
		// check below then guards the decode.
		if (PATH.endsWith("/")) {
			imagepath = PATH + listAllFiles(PATH);
		} else {
			imagepath = PATH + "/" + listAllFiles(PATH);
		}
		File imgFile = new File(imagepath);

		if (imgFile.exists()) {

			Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
					.getAbsolutePath());

			Drawable d = new BitmapDrawable(getResources(), myBitmap);
			gralleybtn.setBackground(d);

		}
	}

	/**
	 * Returns the name of the newest photo: the photos are named by the time they were taken, so
	 * it is the greatest name. A missing, unreadable or empty folder gives null.
	 */
	private String listAllFiles(String pathName) {
		File file = new File(pathName);
		File[] files = file.listFiles();

		fileName = null;
		if (files != null) {

			for (File f : files) {
				// Keeps the greatest name by String.compareTo, which compares character by
				// character: "b.jpg" beats "a.jpg", and "9.jpg" ranks above "10.jpg".
				if (fileName == null || f.getName().compareTo(fileName) > 0)
					fileName = f.getName();
				System.out.println("");

			}

		}
		return fileName;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("");
		// Build.VERSION.SDK holds the API level as text, hence the parse: "22" gives 22, which
		// passes the LOLLIPOP_MR1 test below.
		int apiLevel = Integer.parseInt(Build.VERSION.SDK);
		// on older APIs the camera screen is reopened when returning from the gallery
		if (resultCode == RESULT_CANCELED && apiLevel <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			Intent intent = new Intent(this, Partymodecamera.class);
			startActivity(intent);
		}
	}

	/**
	 * The static flag lets this start face detection once for each camera: releasing the camera
	 * sets it back.
	 */
	public static void facedection_off_on() {
		if (isstartface) {
			isstartface = false;
			camera.setFaceDetectionListener(faceDetectionListener);
			camera.startFaceDetection();
		}
	}

	/**
	 * Follows device tilt at the normal sensor rate and passes the combined angle to mFaceView;
	 * onCreate and onResume enable it and onPause disables it.
	 */
	private class SimpleOrientationEventListener extends
			OrientationEventListener {
		public SimpleOrientationEventListener(Context context) {
			super(context, SensorManager.SENSOR_DELAY_NORMAL);
		}

		@Override
		public void onOrientationChanged(int orientation) {
			int orientationCompensation;

			// We keep the last known orientation. So if the user first orient
			// the camera then point the camera to floor or sky, we still have
			// the correct orientation.
			if (orientation == ORIENTATION_UNKNOWN) {
				return;
			}
			mOrientation = Util.roundOrientation(orientation, mOrientation);
			// When the screen is unlocked, display rotation may change. Always
			// calculate the up-to-date orientationCompensation.
			orientationCompensation = mOrientation
					+ Util.getDisplayRotation(Partymodecamera.partymodecamera);
			if (mOrientationCompensation != orientationCompensation) {
				mOrientationCompensation = orientationCompensation;
				mFaceView.setOrientation(mOrientationCompensation);
			}

		}
	}

	/**
	 * Shared by onResume and facedection_off_on. Because it reads the saved flag on each callback,
	 * turning face detection off in the settings clears the overlay with null even while the
	 * camera keeps reporting faces.
	 */
	static Camera.FaceDetectionListener faceDetectionListener = new Camera.FaceDetectionListener() {
		@Override
		public void onFaceDetection(Camera.Face[] faces, Camera camera) {

			if (SavedataPartymode.getbooleandata(
					Partymodecamera.partymodecamera, "FACEDECTION_PAERTMODE")) {
				mFaceView.setFaces(faces);
			} else {
				mFaceView.setFaces(null);
			}
		}
	};

	/**
	 * Both flash icons start hidden and appear only when hasFlash is true; the visible one matches
	 * the saved FLASHLIGHT_PARTTMODE flag.
	 */
	private void flashlightonoff() {
		flashoff = (ImageView) findViewById(R.id.flashlightoff);
		flashon = (ImageView) findViewById(R.id.flashlighton);
		flashoff.setVisibility(View.INVISIBLE);
		flashon.setVisibility(View.INVISIBLE);
		if (hasFlash()) {

			if (SavedataPartymode.getbooleandata(Partymodecamera.partymodecamera,
					"FLASHLIGHT_PARTTMODE")) {
				flashon.setVisibility(View.VISIBLE);
				flashoff.setVisibility(View.INVISIBLE);

			} else {
				flashoff.setVisibility(View.VISIBLE);
				flashon.setVisibility(View.INVISIBLE);

			}

			// Each icon sets the camera's flash mode from fresh parameters and saves the choice,
			// which onResume and setcameradefoltvalue read back; the pair then swaps so the
			// visible icon matches the mode.
			flashoff.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					flashon.setVisibility(View.VISIBLE);
					flashoff.setVisibility(View.INVISIBLE);
					MenuActivity.playbuttonsound(partymodecamera);
					Camera.Parameters params = camera.getParameters();
					params.setFlashMode("on");
					camera.setParameters(params);
					SavedataPartymode.savebooleandata(
							Partymodecamera.partymodecamera, "FLASHLIGHT_PARTTMODE",
							true);
				}
			});
			flashon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					flashon.setVisibility(View.INVISIBLE);
					flashoff.setVisibility(View.VISIBLE);
					MenuActivity.playbuttonsound(partymodecamera);
					Camera.Parameters params = camera.getParameters();
					params.setFlashMode("off");
					camera.setParameters(params);
					SavedataPartymode.savebooleandata(
							Partymodecamera.partymodecamera, "FLASHLIGHT_PARTTMODE",
							false);
				}
			});

		}

	}

	/**
	 * true hides the grid image and false shows it; setcameradefoltvalue passes the inverse of the
	 * saved GRID_PARTYMODE flag.
	 */
	public static void cameragried(boolean hide_and_show) {
		if (hide_and_show) {
			griedcamera.setVisibility(View.INVISIBLE);
		} else {
			griedcamera.setVisibility(View.VISIBLE);
		}
	}

	ImageView flashoff, flashon;

	/**
	 * Applies the saved settings to the open camera through the helpers, each called with false,
	 * while the settings buttons call the same helpers with true. It needs camera, params,
	 * mPreview and partymodecamera set, as onResume leaves them.
	 */
	public static void setcameradefoltvalue() {
		cameraUtilityPartymode.autofocus_Setting(partymodecamera, camera,
				mPreview, params, false);
		camertimehandal_For_partmode.Cameratime_Setting(partymodecamera, false);
		cameraUtilityPartymode.picturesizeofcamera(partymodecamera, camera,
				mPreview, params, false);
		cameraUtilityPartymode.ISO_Setting(partymodecamera, camera, mPreview,
				params, false);
		camertimehandal_For_partmode.whiteblancesettings(partymodecamera, camera,
				mPreview, params, false);
		camertimehandal_For_partmode.sceenmode(partymodecamera, camera, mPreview,
				params, false);

		if (SavedataPartymode.getbooleandata(partymodecamera, "GRID_PARTYMODE")) {
			cameragried(false);
		} else {
			cameragried(true);

		}if (SavedataPartymode.getbooleandata(
				partymodecamera, "FLASHLIGHT_PARTTMODE")) {
			if (hasFlash()) {
				Camera.Parameters params = camera.getParameters();
				params.setFlashMode("on");
				camera.setParameters(params);
			}
		}

	}

	/**
	 * Sets up the folding settings menu: its icons start hidden, mainsettinoff opens it with the
	 * enter animation, and mainsettinon closes it again.
	 */
	public void mainsetting() {

		settinfallfunction = (ImageView) findViewById(R.id.setting3);
		facedection = (ImageView) findViewById(R.id.facedection);
		picturesize = (ImageView) findViewById(R.id.picturesize);
		buttonbg = (ImageView) findViewById(R.id.imageView3);
		timesetting = (ImageView) findViewById(R.id.Timesetting);
		settinfallfunction.setVisibility(View.INVISIBLE);
		facedection.setVisibility(View.INVISIBLE);

		picturesize.setVisibility(View.INVISIBLE);
		buttonbg.setVisibility(View.INVISIBLE);
		timesetting.setVisibility(View.INVISIBLE);

		mainsettinoff = (ImageView) findViewById(R.id.imageView2);
		mainsettinon = (ImageView) findViewById(R.id.imageView23);
		mainsettinoff.setVisibility(View.VISIBLE);
		mainsettinon.setVisibility(View.INVISIBLE);

		mainsettinoff.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				settinfallfunction.startAnimation(animTranslate);
				facedection.startAnimation(animTranslate);

				picturesize.startAnimation(animTranslate);
				timesetting.startAnimation(animTranslate);

				settinfallfunction.setVisibility(View.VISIBLE);
				facedection.setVisibility(View.VISIBLE);

				picturesize.setVisibility(View.VISIBLE);
				// buttonbg and mainsettinon appear without the animation; the other four icons
				// slide in.
				buttonbg.setVisibility(View.VISIBLE);
				mainsettinon.setVisibility(View.VISIBLE);
				timesetting.setVisibility(View.VISIBLE);

			}
		});
		settinfallfunction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				Partycamerasetting dialog = new Partycamerasetting(
						Partymodecamera.this);

				// The window feature is requested before show adds the dialog's content; the
				// transparent background is set after.
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));

			}
		});

		mainsettinon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				settinfallfunction.setVisibility(View.INVISIBLE);
				facedection.setVisibility(View.INVISIBLE);
				picturesize.setVisibility(View.INVISIBLE);
				buttonbg.setVisibility(View.INVISIBLE);
				mainsettinon.setVisibility(View.INVISIBLE);
				timesetting.setVisibility(View.INVISIBLE);
				mainsettinoff.setVisibility(View.VISIBLE);

			}
		});

		timesetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				camertimehandal_For_partmode.Cameratime_Setting(partymodecamera,
						true);

			}
		});
		picturesize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(partymodecamera);
				cameraUtilityPartymode.picturesizeofcamera(partymodecamera, camera,
						mPreview, params, true);

			}
		});

	}
	ImageView mainsettinoff;
	ImageView mainsettinon,timesetting;
		ImageView settinfallfunction, facedection, picturesize, buttonbg;

		/**
		 * Puts a new ResizableCameraPreview into frameLayout and makes preview taps shoot. h falls
		 * back to 5 pixels when the theme has no action bar size.
		 */
		private void createCameraPreview(int id) {

			// add the actionbar size of the frame layout
			final TypedValue tv = new TypedValue();
			int h = 5;
			if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize,
					tv, true))
				h = TypedValue.complexToDimensionPixelSize(tv.data, this
						.getResources().getDisplayMetrics());

			ViewGroup.LayoutParams previewLayoutParams;

			TelephonyManager manager = (TelephonyManager) getApplicationContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Devices without telephony get a fixed size: a 1280-pixel-high screen with a
			// 112-pixel action bar gives a preview 1168 pixels high. Others wrap the content.
			if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
				previewLayoutParams = new ViewGroup.LayoutParams(width, height
						- h);

			} else {
				previewLayoutParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				System.out.println("ppppppp" + width+height);
			}

			// The preview is given mFaceView; index 0 puts it behind the layout's other children.
			mPreview = new ResizableCameraPreview(
					partymodecamera, 0, CameraPreview1.LayoutMode.FitToParent,
					false, mFaceView);

			frameLayout.addView(mPreview, 0, previewLayoutParams);
			int frameHeight=frameLayout.getHeight();
			int frameWidth=frameLayout.getWidth();
			System.out.println("pppp"+frameHeight+frameWidth);
			mPreview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Tapping the preview captures only when touch-to-shoot is enabled. It uses
					// the same countdown path as the shutter button, and no second countdown.
					if (currentTime > 0) return;
					if(SavedataPartymode.getbooleandata(Partymodecamera.partymodecamera,"TOUCHONSCREEN_PARTYMODE")){
						if (camertimehandal_For_partmode.SECONDS_BETWEEN_PHOTOS != 0) {
							timerUpdateHandler = new Handler();
							timerUpdateHandler.post(timerUpdateTask);
						} else {
							camera.takePicture(shutterCallback, rawCallback,
									jpegCallback);
						}
						}
					
				}
			});

		}

		/**
		 * True only when the current flash mode is not null and at least two flash modes are
		 * supported: ["off"] gives false, ["off", "on"] gives true. It reads the static params, so
		 * it needs onResume to have set it.
		 */
		public static boolean hasFlash() {
			boolean flag = false;
			System.out.println("aaaaa" + Partymodecamera.params);

			if (Partymodecamera.params.getFlashMode() == null) {
				System.out.println("aaaaa" + Partymodecamera.params);
			} else {

				List<String> flashModes = Partymodecamera.params
						.getSupportedFlashModes();
				if (flashModes == null || flashModes.isEmpty() || flashModes.size() == 1)
				{
					System.out.println("aaaaa11111" + flashModes);
				}else{
					flag=true;
				}
				
			}

			return flag;

		}
		

		
		
	
}
