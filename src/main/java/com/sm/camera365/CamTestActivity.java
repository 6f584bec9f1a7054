/*
 * Runs the selfie camera screen: it opens the front or back camera into a resizable preview,
 * restores saved zoom, exposure and other settings, and takes, rotates and saves photos. onCreate
 * wires the buttons and helper objects, and each onResume builds a new preview and reapplies the
 * settings. onPause stops a running countdown and releases the camera. The camera, its parameters,
 * the preview and this instance are kept in static fields, so helper classes and static methods
 * such as setcameradefoltvalue reach them directly. Those fields must be set by onCreate and
 * onResume before those methods run.
 */
package com.sm.camera365;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
import com.sm.database.SavedataSelfecamera;
import com.sm.effectbitmap.BitmapEffect;
import com.sm.menu.Config;
import com.sm.menu.MenuActivity;
import com.sm.outdorsettingdilog.Settingdilog;
import com.sm.smartcamera.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

@SuppressWarnings({ "deprecation", "unused" })
public class CamTestActivity extends Activity {
	private static final String TAG = "CamTestActivity";
	// Shared with helper classes through the static field; null between onPause (or
	// camerarelaseou_Selfemode) and the next onResume.
	public static Camera camera;
	public static CamTestActivity camTestActivity;
	static ImageView griedcamera;
	static Activity act;
	public static CameraUtility_Forselfecamera cameraUtility_Forselfecamera;
	public static Camertimehandal_For_Selfecamera Camertimehandal_For_Selfecamera;
	public static boolean isgridenable = false;
	private boolean iszomeON = true;
	private boolean isbrightnesson = true;
	// Static so it survives the restart the flip button triggers: true opens the back camera and
	// false the front one, and it also picks the rotation applied to each photo.
	public static boolean iscameraflip = false;
	
	/*
	 * seek bar
	 */

	SeekBarHandel seekbar;

	private static final int[] ITEM_DRAWABLES = { R.drawable.mobilerotation,
			R.drawable.setting, R.drawable.shoot, R.drawable.facedetection };
	boolean timelapseRunning=false;
	int currentZoomLevel = 0;
	// Seconds counted by the running countdown; 0 means no countdown is active, which the shutter
	// tap and onResume both check.
	int currentTime = 0;
	// Screen size in pixels, filled in onResume before createCameraPreview reads it.
	int height;  
	int width;
	 
	public static boolean cameragrid_on_off=true;
	public ImageView camerflipbutton;
	public VerticalSeekBar brightnessseekbar;
	
	public VerticalSeekBar zomeseekbar;
	public ImageView settimgbutton ;
	
	// Replaced by a new preview on each onResume and removed from the layout in onPause.
	public static ResizableCameraPreview mPreview;

	// Only a starting value; onCreate replaces it with the public Pictures folder path.
	String PATH ="/storage/sdcard0/camtest/";

	/**
	 * 
	 * ImageView view
	 */
	ImageView imageView,homebutton,screenroation,shoot,facedection,settinfallfunction,buttonbg;
	ImageView mainsettinon,mainsettinoff;
	ImageView brightnessofonbtn,zomeonoffbtn,smallbrightness_ONOFF,smallzome_ONOFF;
	// Read from the camera in onResume and passed to the helpers, which change it and write it
	// back with setParameters.
	public static Camera.Parameters params;
	ImageView gralleybtnselfe;
	Button buttonClick;
	Bitmap bitmap;
	Bitmap afterrotate;
	byte[] byteArray;
	Context ctx;
	Sencer sencer;
	RelativeLayout frameLayout;
	BitmapEffect bitmapEffect;
	ImageSaveanAndCapture imageSaveanAndCapture;
	
	Animation animTranslate;Animation animTranslate2;
	
	// Starts false, so the flip button opens the mode dialog unless other code sets this to true.
	public boolean Iscameratype = false;
	
	static Bitmap m_bitmap1;
	String fileName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Other classes and the static methods reach this instance through these statics, so they
		// are set before any helper is built.
		ctx = this;
		act = this;
		camTestActivity = this;
		
		/*
		 * photo save folder in Pictures
		 */
		
		File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Photos are saved to and read back from a subfolder of the public Pictures directory
		// named by Config.folderNamePIP.
		File dir = new File(sdCard.getAbsolutePath() + "/"+Config.folderNamePIP);
		PATH= dir.getAbsolutePath();

		// The platform requires window features to be requested before setContentView adds
		// content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );

		setContentView(R.layout.main);

		/*
		 * animation
		 */
		animTranslate = AnimationUtils.loadAnimation(CamTestActivity.this,R.anim.enter);
		animTranslate2= AnimationUtils.loadAnimation(CamTestActivity.this,R.anim.enterprivs);

		// Runs after setContentView because it looks up views in the inflated layout.
		mainsetting();

		sencer = new Sencer();

		seekbar = new SeekBarHandel();
		cameraUtility_Forselfecamera=new CameraUtility_Forselfecamera();
		/*
		 * 
		 * sencer
		 */
		sencer.senser_mobile(act);
		bitmapEffect=new BitmapEffect();
		/*
		 * timer and mode settings of the selfie camera
		 */
		
		Camertimehandal_For_Selfecamera=new Camertimehandal_For_Selfecamera();
		imageSaveanAndCapture=new ImageSaveanAndCapture();
		
		/*
		 * seekbar
		 */
		brightnessseekbar = (VerticalSeekBar) findViewById(R.id.slider);
		zomeseekbar = (VerticalSeekBar) findViewById(R.id.slider2);

		/*
		 * button
		 */
		homebutton = (ImageView) findViewById(R.id.homebutton);
		imageView = (ImageView)findViewById(R.id.imageView10);
		brightnessofonbtn=(ImageView) findViewById(R.id.brightnessonoff);
		zomeonoffbtn=(ImageView)findViewById(R.id.zomeonoffbtn);
		brightnessofonbtn.setImageResource(R.drawable.exposureoff);		
    	zomeonoffbtn.setImageResource(R.drawable.zoomoff);
    	
	    griedcamera=(ImageView)findViewById(R.id.gridcamer);
	    
	    smallbrightness_ONOFF=(ImageView)findViewById(R.id.imageView33);
	    smallzome_ONOFF=(ImageView)findViewById(R.id.imageView3e);
        camerflipbutton=(ImageView)findViewById(R.id.camerachange);
        
		/*
		 * RelativeLayout
		 */
		
        frameLayout = (RelativeLayout) findViewById(R.id.layout);
        
        
        ImageView takepic=(ImageView)findViewById(R.id.top_area2);
        // Shutter button: with a non-zero delay it starts the countdown task at once, otherwise it
        // shows the progress dialog and takes the photo straight away.
        takepic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(camTestActivity);	
				 // A tap during a countdown starts no second one.
				 if (currentTime > 0) return;
				 if(CamTestActivity.Camertimehandal_For_Selfecamera.SECONDS_BETWEEN_PHOTOS!=0)
				{
					 timerUpdateHandler = new Handler();
					 timerUpdateHandler.post(timerUpdateTask);
			    
				}else
				{
					Progressbar.custimizeProgressbar(camTestActivity, "Plase Wait...");
					  camera.takePicture(shutterCallback, rawCallback, jpegCallback);
					
				}
				
				
			}
		});
        
        

		 gralleybtnselfe=(ImageView)findViewById(R.id.grallyviewselfe);
		 sellastcapterimage();
		 // Opens the newest photo in the system image viewer; the result comes back to
		 // onActivityResult with request code 0.
		 gralleybtnselfe.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MenuActivity.playbuttonsound(camTestActivity);	
					// With no photo, nothing opens.
					String name = listAllFiles(PATH);
					if (name == null) return;
					Intent intent = new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					String imagepath = "";
					if (PATH.endsWith("/")) {
						imagepath = PATH
								+ name;

					} else {
						imagepath = PATH+"/"
								+ name;
					}

					Uri imgUri = Uri.parse("file://" + imagepath);
					intent.setDataAndType(imgUri, "image/*");
					startActivityForResult(intent, 0);
				}
			});

		 	/*
			 * switch camera or open the mode dialog
			 */

		 camerflipbutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					MenuActivity.playbuttonsound(camTestActivity);
					// Toggling the static flag and starting a new instance makes that instance's
					// onResume open the other camera.
					if (Iscameratype) {
							if (iscameraflip) {
								iscameraflip = false;
							} else {
								iscameraflip = true;
							}
							Intent intent = new Intent(CamTestActivity.this, CamTestActivity.class);
							startActivity(intent);
						} else {
							Camertimehandal_For_Selfecamera.outdormode_partymode(camTestActivity);
						}
				}
			});
		 
		 /*
		  * button and onclick
		  */
		 brightnessofonbtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MenuActivity.playbuttonsound(camTestActivity);	
						// Each tap flips the exposure slider and its small icon between visible
						// and invisible; the button shows the exposureon icon while the slider is
						// hidden.
						if(isbrightnesson){
							isbrightnesson=false;
							brightnessseekbar.setVisibility(View.INVISIBLE);
							smallbrightness_ONOFF.setVisibility(View.INVISIBLE);
							brightnessofonbtn.setImageResource(R.drawable.exposureon);
						}else
						{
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
					MenuActivity.playbuttonsound(camTestActivity);	
					// Same show and hide toggle for the zoom slider, with the zoomon and zoomoff
					// icons.
					if(iszomeON){
						iszomeON=false;
						zomeseekbar.setVisibility(View.INVISIBLE);
						smallzome_ONOFF.setVisibility(View.INVISIBLE);
						zomeonoffbtn.setImageResource(R.drawable.zoomon);
					}else
					{
						iszomeON=true;
						zomeseekbar.setVisibility(View.VISIBLE);
						smallzome_ONOFF.setVisibility(View.VISIBLE);
						zomeonoffbtn.setImageResource(R.drawable.zoomoff);
					}
				}
			});
		 
		 // Goes back to the menu and closes this screen; onPause then releases the camera.
		 homebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CamTestActivity.this, MenuActivity.class);
					startActivity(intent);
					MenuActivity.playbuttonsound(camTestActivity);	
					finish();
				}
			});
		 
		 
		 
	}

	// Builds a new camera preview each time the screen comes back, because onPause released the
	// camera and removed the old preview.
	@Override
	protected void onResume() {
		super.onResume();
		int numCams = Camera.getNumberOfCameras();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		
		try {
			// The camera object is read from CameraPreview1.mCamera after the preview is created;
			// a flipped state opens the back camera and the default the front one.
			if (numCams > 0) {
				if (iscameraflip) {
					createCameraPreview(Camera.CameraInfo.CAMERA_FACING_BACK);
				    camera=CameraPreview1.mCamera;
				    params = camera.getParameters();
				} else {
					createCameraPreview(Camera.CameraInfo.CAMERA_FACING_FRONT);
					camera=CameraPreview1.mCamera;
					params = camera.getParameters();
				}
				// The exposure slider runs from 0 to twice the maximum compensation, so its
				// midpoint stands for 0: with a maximum of 12 the range is 0 to 24 and the start
				// is 12.
				seekbar.brightnessmax = params.getMaxExposureCompensation();
				seekbar.maxZoomLevel = params.getMaxZoom();
				/*
				 * seekbar settings
				 */
				brightnessseekbar.setMax(seekbar.brightnessmax*2);
				brightnessseekbar.setProgress((seekbar.brightnessmax*2)/2);
				zomeseekbar.setMax(seekbar.maxZoomLevel);
				// The saved zoom is stored as a string and parsed; a value that is not a number
				// throws NumberFormatException, which the RuntimeException handler below catches.
				// A saved zoom of 0 leaves the camera's zoom untouched.
				zomeseekbar.setProgress(Integer.parseInt(SavedataSelfecamera.getdata(camTestActivity,"ZOMEBAR_SELFEMODE")));
				if(Integer.parseInt(SavedataSelfecamera.getdata(camTestActivity,"ZOMEBAR_SELFEMODE"))!=0){
					params.setZoom(Integer.parseInt(SavedataSelfecamera.getdata(camTestActivity,"ZOMEBAR_SELFEMODE")));
					camera.setParameters(params);
				}
				
				// Picture size, orientation and the slider listeners are set before the saved
				// exposure is applied.
				CameraUtility_Forselfecamera.initialCameraPictureSize(getApplicationContext(), params);
				
				if (iscameraflip) {
					CameraUtility_Forselfecamera.setCameraDisplayOrientation(this, Camera.CameraInfo.CAMERA_FACING_BACK,camera);
				} else {
					CameraUtility_Forselfecamera.setCameraDisplayOrientation(this, Camera.CameraInfo.CAMERA_FACING_FRONT,camera);
				}
			/*
			 *set zome and brightness value	
			 */
			seekbar.zomecontroal(camera, mPreview, zomeseekbar,camTestActivity,"Selfe");
			// The slider listeners are attached here, with the camera and parameters of this
			// resume.
			seekbar.brightnessseekbar(params, camera, brightnessseekbar, camTestActivity,"SELFE");
			
			// A saved value of -1 is taken to mean nothing saved. Otherwise the slider is offset
			// by the maximum: a saved -3 with a maximum of 12 gives progress 9, and -3 goes to the
			// camera.
			if(Integer.parseInt(SavedataSelfecamera.getdata(camTestActivity,"BRIGHTNES_BAR_SELFECAMERA"))!=-1)
			{
				brightnessseekbar.setProgress(Integer.parseInt(SavedataSelfecamera.getdata(camTestActivity,"BRIGHTNES_BAR_SELFECAMERA"))+seekbar.brightnessmax);
				params.setExposureCompensation(Integer.parseInt(SavedataSelfecamera.getdata(camTestActivity,"BRIGHTNES_BAR_SELFECAMERA")));
				camera.setParameters(params);
			}else
			{
				// With nothing saved the slider goes back to its middle, and the camera's own
				// parameters are written back unchanged.
				brightnessseekbar.setMax(seekbar.brightnessmax*2);
				brightnessseekbar.setProgress((seekbar.brightnessmax*2)/2);
				Camera.Parameters params = camera.getParameters();
				camera.setParameters(params);
			}
			// Applies the saved focus, timer, picture size, ISO, white balance, scene mode and
			// grid settings to the camera that was just opened.
			setcameradefoltvalue();
			// A countdown that onPause stopped goes on.
			if (currentTime > 0) timerUpdateHandler.post(timerUpdateTask);
		}

	}catch(RuntimeException ex)		
	{
		// With no camera (another app holds it), there is nothing to apply the settings to.
		if (camera != null) setcameradefoltvalue();
		 Toast.makeText(ctx, getString(R.string.camera_not_found), Toast.LENGTH_LONG).show();
	}

}

	@Override
	protected void onPause()
	{
		// The preview is stopped before release, and the view is removed so onResume can add a
		// fresh one. A camera already released through camerarelaseou_Selfemode is null here and
		// is skipped. A countdown stops here and goes on in onResume.
		if (timerUpdateHandler != null) timerUpdateHandler.removeCallbacks(timerUpdateTask);
		if (camera != null)
		{
			CameraPreview1.stop();
			camera.release();
			camera = null;
			frameLayout.removeView(mPreview);
		}
		super.onPause();
	}
	
	/**
	 * Returns the largest supported preview size that fits within the given bounds.
	 */
	public static Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters)
	{
		// Keeps the supported size with the largest area that fits both bounds, and on equal areas
		// the first one listed. For bounds of 1280 by 720, sizes 1920x1080, 1280x720 and 640x480
		// give 1280x720. It returns null when no size fits.
		Camera.Size result = null;
		for (Camera.Size size : parameters.getSupportedPreviewSizes())
		{
			if (size.width <= width && size.height <= height)
			{
				if (result == null)
				{
					result = size;
				}
				else
				{
					int resultArea = result.width * result.height;
					int newArea = size.width * size.height;
					if (newArea > resultArea)
					{
						result = size;
					}
				}
			}
		}
		return result;
	}

	// Hides the five menu icons and shows only the settings button; both that button and the
	// setting3 icon open the same settings dialog.
	public void mainsetting() {
		settinfallfunction = (ImageView) findViewById(R.id.setting3);
		facedection = (ImageView) findViewById(R.id.facedection);
		shoot = (ImageView) findViewById(R.id.shoot);
		buttonbg = (ImageView) findViewById(R.id.imageView3);
		screenroation = (ImageView) findViewById(R.id.mblerotation);
		settinfallfunction.setVisibility(View.INVISIBLE);
		facedection.setVisibility(View.INVISIBLE);
		shoot.setVisibility(View.INVISIBLE);
		buttonbg.setVisibility(View.INVISIBLE);
		screenroation.setVisibility(View.INVISIBLE);
		mainsettinoff=(ImageView)findViewById(R.id.imageView2);
		mainsettinon=(ImageView)findViewById(R.id.imageView23);
		mainsettinoff.setVisibility(View.VISIBLE);
		mainsettinon.setVisibility(View.INVISIBLE);
		
		mainsettinoff.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(camTestActivity);	
			
						Settingdilog dialog=new Settingdilog(CamTestActivity.this);
						// The title feature is requested before show, because a window feature
						// must be requested before the dialog's content is set; the transparent
						// background is set after show.
						dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
						dialog.show();
				        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
			}
		});
		
		
		settinfallfunction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuActivity.playbuttonsound(camTestActivity);	
				
							Settingdilog dialog=new Settingdilog(CamTestActivity.this);
							dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
					        dialog.show();
					        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
		});
		mainsettinon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		
		
	}

	/*
	 * shows the camera grid when hide_and_show is false,
	 * otherwise makes it INVISIBLE
	 */
	public static void cameragried(boolean hide_and_show)
	{
		   if(!hide_and_show)
		   {
			   griedcamera.setVisibility(View.VISIBLE);
		   }
		   else
		   {
			   griedcamera.setVisibility(View.INVISIBLE); 
		   }
	}
	
	
	/*
	 * 
	 * shutterCallback call back method
	 */
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		public void onShutter() {
		}
	};


	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
		}
	};

	// Runs when the JPEG data arrives: it decodes the data, rotates the picture unless the sensor
	// flag says otherwise, updates the gallery thumbnail, then saves the picture and resets the
	// camera.
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {

			/*
			 * save image method
			 * 
			 */
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);  
			
			byte[] byteArray ;
			// When Isscreenoritation is set the picture is saved as taken and shown as the
			// thumbnail image; otherwise it is rotated 90 degrees for the back camera or 270 for
			// the front one and shown as the thumbnail background.
			if(sencer.Isscreenoritation)
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
				byteArray = stream.toByteArray();
				
				BitmapDrawable ob = new BitmapDrawable(getResources(),bitmap);
				gralleybtnselfe.setImageDrawable(ob);
		}else
		{
			/*
			 *  if the camera is flipped the image is rotated by 90,
			 *  otherwise by 270
			 */
			if(iscameraflip)
				afterrotate = bitmapEffect.RotateBitmap(bitmap, 90.0f);
			else
			afterrotate = bitmapEffect.RotateBitmap(bitmap, 270.0f);
			// Both branches recompress at JPEG quality 80, so the saved bytes are the re-encoded
			// bitmap rather than the camera's data.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			
			afterrotate.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			byteArray = stream.toByteArray();
			
			BitmapDrawable ob = new BitmapDrawable(getResources(),afterrotate);
			gralleybtnselfe.setBackground(ob);
		}
			

			/*
			 * Async task call  which is use to save camera picture
			 */
			imageSaveanAndCapture.new SaveImageTask().execute(byteArray);
			/*
			 * reset the camera after capture
			 */
			cameraUtility_Forselfecamera.resetCam(camera,mPreview);
			
			
		}
	};
	
// timer handler//////////////
	Handler timerUpdateHandler;

	// Countdown that runs once a second on the main thread. With SECONDS_BETWEEN_PHOTOS of 3,
	// currentTime goes 1, 2, 3, 4 on the runs at 0, 1, 2 and 3 seconds, and the photo is taken on
	// the run at 4 seconds.
	private Runnable timerUpdateTask = new Runnable()
	{
		public void run()
		{
			// The check uses <=, so the count goes one step past the delay before the shot.
			if (currentTime <= Camertimehandal_For_Selfecamera.SECONDS_BETWEEN_PHOTOS)
			{
				currentTime += 1;
				timerUpdateHandler.postDelayed(timerUpdateTask, 1000);
			} else
			{
				// The delay and the count are cleared before the shot, so the next tap takes a
				// photo at once unless the timer setting is applied again.
				Camertimehandal_For_Selfecamera.SECONDS_BETWEEN_PHOTOS=0;
				currentTime = 0;
				Progressbar.custimizeProgressbar(camTestActivity, "Plase Wait...");
				camera.takePicture(shutterCallback, rawCallback, jpegCallback);
				timerUpdateHandler.sendEmptyMessageDelayed(0, 0);
				
			}
		}
	};
	
	
	// Depends on the static camera, params, mPreview and camTestActivity, so it must run only
	// after onResume has opened the camera. Each helper gets false as its fourth or last argument.
	public static void setcameradefoltvalue() {
		
		cameraUtility_Forselfecamera.autofocus_Setting_forselfe(camTestActivity, camera, mPreview, params, false, null);
		Camertimehandal_For_Selfecamera.Cameratime_Setting(camTestActivity, false);
		
		cameraUtility_Forselfecamera.picturesizeofcamera(camTestActivity, camera, mPreview, params, false);
		
		cameraUtility_Forselfecamera.ISO_Setting(camTestActivity, camera, mPreview, params, false);
		
		Camertimehandal_For_Selfecamera.whiteblancesettings(camTestActivity, camera, mPreview, params, false);
		
		Camertimehandal_For_Selfecamera.sceenmode(camTestActivity, camera, mPreview, params, false);
		
		// cameragried takes true to hide the grid, so a saved true shows it and a saved false
		// hides it.
		if(SavedataSelfecamera.getbooleandata(camTestActivity,"GRID_SELFECAMERA")){
			
			CamTestActivity.cameragried(false);
		}else
		{
			CamTestActivity.cameragried(true);
		}
		
	}

	// Stops the preview before going back to the menu; the camera itself is released in the
	// onPause that follows finish.
	@Override
	public void onBackPressed() {
		CameraPreview1.stop();
		Intent intent = new Intent(CamTestActivity.this, MenuActivity.class);
		startActivity(intent);
		finish();
	}
	
	
	// Leaves camera null so onPause skips its own release; calling this with camera already null
	// throws NullPointerException.
	public static void camerarelaseou_Selfemode() {
		camera.stopPreview();
		camera.release();
		camera = null;
		
	}
	
	
	@SuppressLint("NewApi")
	private void sellastcapterimage() {
	
		// Sets the gallery button's background to the newest saved photo. In an empty or missing
		// folder the name is null, which string concatenation turns into the text null, so the
		// file check fails and the button keeps its background unless such a file exists.
		String imagepath;
		if (PATH.endsWith("/")) {
			imagepath = PATH
					+ listAllFiles(PATH);
		} else {
			imagepath = PATH+"/"
					+ listAllFiles(PATH);
		}
		
		// Decoding is skipped when the file does not exist, so no null bitmap is wrapped.
		File imgFile = new  File(imagepath);
		if(imgFile.exists()){
		    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            Drawable d = new BitmapDrawable(getResources(), myBitmap);
			gralleybtnselfe.setBackground(d);
		}
	}
	
	// Returns the name of the newest photo: the photos are named by the time they were taken, so
	// it is the greatest name. A missing or empty folder gives null.
	private String listAllFiles(String pathName) {

		// The result is also kept in the fileName field; listFiles returns null for a missing
		// folder or one that cannot be read.
		File file = new File(pathName);
		final File[] files = file.listFiles();
		fileName = null;
		if (files != null){
			for (File f : files) {
				// Names are compared as strings, so the order holds only while all names share one
				// fixed-width format.
				if (fileName == null || f.getName().compareTo(fileName) > 0)
					fileName = f.getName();
		
				System.out.println("");
			}
		}
		return fileName;
	}
	// Handles the return from the image viewer opened by the gallery button.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("");
		// Build.VERSION.SDK is the API level as a string, so it is parsed before the comparison.
		int apiLevel = Integer.parseInt(Build.VERSION.SDK);
		// On API 22 and below, coming back from the viewer starts this activity again.
		if (resultCode == RESULT_CANCELED && apiLevel <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			Intent intent = new Intent(this,CamTestActivity.class);
			startActivity(intent);
		}

	}
	
	
	// Creates the preview for the camera with the given facing and adds it to the layout.
	private void createCameraPreview(int id)
	{
		TypedValue tv = new TypedValue();
		// 5 pixels is the fallback when the theme has no action bar size.
		int h =5;
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
		{
			h = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
		}
		
		TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		ViewGroup.LayoutParams previewLayoutParams;
		// Devices that report no phone type get a fixed size of the screen minus the action bar
		// height, for example 800 by 1280 with h of 112 gives 800 by 1168; other devices let the
		// preview wrap its content.
		if ((manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE))
		{
			previewLayoutParams = new ViewGroup.LayoutParams(width, height - h);
		}
		else 
		{	previewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		}
			
	mPreview = new ResizableCameraPreview(camTestActivity, id, CameraPreview1.LayoutMode.FitToParent, false, null);
		// Index 0 puts the preview first among the layout's children, so it is drawn beneath the
		// buttons.
		frameLayout.addView(mPreview, 0, previewLayoutParams);
	}

	
	// Returns a bitmap that keeps the source height and takes the requested width scaled by the
	// requested height over width.
	public Bitmap getScaledBitmap(Bitmap b, int reqWidth, int reqHeight) {
	    // Get the dimensions of the bitmap
	    b.getWidth();
	    int bHeight = b.getHeight();

	    // With a request of 720 by 1280 the ratio is about 1.778, and 720 times that truncates to
	    // a width of 1280.
	    float parentRatio = (float) reqHeight / reqWidth;
	    int nHeight = bHeight;
	    int nWidth = (int) (reqWidth * parentRatio);

	    return Bitmap.createScaledBitmap(b, nWidth, nHeight, true);
	}

}
