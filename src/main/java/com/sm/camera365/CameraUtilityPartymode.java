/*
 * Configures an Android Camera for a party-mode screen: it picks a picture size, sets the preview
 * rotation, switches flash, and applies ISO, focus mode and picture size. Each of the three
 * setting methods takes a boolean. When true, it shows a list dialog whose item click applies the
 * choice and saves its index through SavedataPartymode. When false, it reads the saved index and
 * applies it without any UI. The static fields supportedISOs, picturesize and islashlight are
 * shared by all instances, and the ISO and picture-size lists must be filled before a saved index
 * into them means anything.
 */
package com.sm.camera365;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sm.adpter.PartycameraAdapter;
import com.sm.database.SavedataPartymode;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

import java.io.File;
import java.util.List;

/**
 * Sets the camera up to take the picture
 */

public class CameraUtilityPartymode {

	/**
	 * Set true when the flash is switched on and false when it is switched off or switching on
	 * fails; being static, it can be read without an instance.
	 */
	public static boolean islashlight = false;

	Camera.Size size = null;

	    /**
	     * Chooses among roughly 4:3 sizes. The test |0.75*w - h| < 0.1*w passes 4000x3000 (0 <
	     * 400) and rejects 1920x1080 (360 is not below 192).
	     */
	    public static void initialCameraPictureSize(final Context context, final Camera.Parameters params) {
	        final List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
	        if (pictureSizes != null) {
	            Camera.Size size = null;
	            for (final Camera.Size candidateSize: pictureSizes) {
	                // roughly 4:3 sizes only
	                final boolean isCandidate43 = Math.abs(3.0f * (candidateSize.width / 4.0f) - candidateSize.height) < 0.1f * candidateSize.width;
	                // The first 4:3 candidate is taken whatever its width; a later one replaces it
	                // only if it is taller and under 3000 wide. For example, given 4000x3000,
	                // 2592x1944 and 640x480, the result stays 4000x3000, because 1944 is not above
	                // 3000.
	                if (isCandidate43 && (size == null || (candidateSize.height > size.height && candidateSize.width < 3000))) {
	                    size = candidateSize;
	                }
	            }
	            // size stays null when no entry passes the 4:3 test, and then params is left as it
	            // was. Only params is written, so the caller still has to hand it to
	            // Camera.setParameters.
	            if (size != null) {
	                params.setPictureSize(size.width, size.height);
	            } else {
	                Log.e("CameraSettings", "No supported picture size found");
	            }
	        }
	     
	    }
	     
	     public void resetCam(final Camera mCamera,final ResizableCameraPreview mPreview) 
	     {
			mCamera.startPreview();
		   }
	       /**
	        * Asks the media scanner to index the given file, so gallery apps can list a newly
	        * saved photo.
	        */
	       public void refreshGallery(File photopath,final Activity activity)
		   {
	        	Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	        	mediaScanIntent.setData(Uri.fromFile(photopath));
	        	activity.sendBroadcast(mediaScanIntent);
	        	}
	        /**
	         * Turns the sensor mounting angle and the current screen rotation into the angle
	         * passed to setDisplayOrientation, so the preview appears upright.
	         */
	        public static void setCameraDisplayOrientation(final Activity activity,
	                 final int cameraId, final android.hardware.Camera camera) {
	           final android.hardware.Camera.CameraInfo info =
	                   new android.hardware.Camera.CameraInfo();
	           android.hardware.Camera.getCameraInfo(cameraId, info);
	           final int rotation = activity.getWindowManager().getDefaultDisplay()
	                   .getRotation();
	           final  int degrees;
	           switch (rotation) {
	               case Surface.ROTATION_0: degrees = 0; break;
	               case Surface.ROTATION_90: degrees = 90; break;
	               case Surface.ROTATION_180: degrees = 180; break;
	               case Surface.ROTATION_270: degrees = 270; break;
	            // Any rotation value other than the four Surface constants is treated as 0
	            // degrees.
	            default:
	            degrees = 0;
	  			break;
	           }

	           int result;
	           // The front camera is mirrored, so its angle is added and then negated. With a
	           // sensor angle of 270 and a rotation of 0, (270+0)%360 = 270, and (360-270)%360
	           // gives 90.
	           if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
	               result = (info.orientation + degrees) % 360;
	               result = (360 - result) % 360;  // compensate the mirror
	           } else {  // back-facing
	               // Adding 360 keeps the left operand of % non-negative. With a sensor angle of
	               // 90 and a rotation of 270, 90-270+360 = 180.
	               result = (info.orientation - degrees + 360) % 360;
	           }
	           camera.setDisplayOrientation(result);
	       }
		/**********************
		 *  camera flashlight 
		 * @param preview
		 * @param parameters
		 * @param mCamera
		 * @param flashlightbtn
		 * @param flashlightbtnoff
		 *********************/
		public void cameraflashlight(final CameraPreview1 preview ,final Camera.Parameters parameters,final Camera mCamera,final ImageView flashlightbtn,final ImageView flashlightbtnoff)
		{
		// The flash starts in the off state. Each click swaps which of the two icons is visible,
		// so only one of them shows at a time.
		flashlightbtn.setVisibility(View.INVISIBLE);
		flashlightbtnoff.setVisibility(View.VISIBLE);
		// Tapping the off icon selects FLASH_MODE_ON, which fires the flash when a picture is
		// taken; it does not keep a torch lit.
		flashlightbtnoff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				flashlightbtnoff.setVisibility(View.INVISIBLE);
				flashlightbtn.setVisibility(View.VISIBLE);
				islashlight = true;
				preview.surfaceChanged(null, 231, 120, 13 );
				// If setParameters throws, the icon and islashlight go back to off.
				try {
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
					mCamera.setParameters(parameters);
				} catch (Exception e) {
					flashlightbtnoff.setVisibility(View.VISIBLE);
					flashlightbtn.setVisibility(View.INVISIBLE);
					islashlight = false;
				}
			}
		});
		// Tapping the on icon switches the flash off. If setParameters fails, the icons and
		// islashlight still show off.
		flashlightbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				flashlightbtnoff.setVisibility(View.VISIBLE);
				flashlightbtn.setVisibility(View.INVISIBLE);
				islashlight = false;
				preview.surfaceChanged(null, 231, 120, 13 );
				try {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(parameters);
				} catch (Exception e) {
				}
			}
		});
	}
		
		boolean clickHandalAllBtn = true;


		/**
		 * Set false only when the ISO lookup throws and never set true again in this class, so
		 * later ISO_Setting calls on the same instance skip the dialog.
		 */
		boolean ispoup = true;
		/**
		 * Values the camera reports under the matched key, split on commas. A value
		 * "auto,ISO100,ISO200" gives three entries.
		 */
		public static  String []  supportedISOs = null;
		/**
		 * values_keyword names the parameter that lists the choices, and iso_keyword names the
		 * parameter that is written; both come from the first key that matches.
		 */
		String values_keyword = null;
		String iso_keyword = null;
		
		/**
		 * Kept in a field so the item click listener, and the no-dialog branch, can dismiss the
		 * ISO dialog.
		 */
		AlertDialog ad = null;
		
		/**
		 * Keys are tested in this order, and the first one the camera reports sets both the list
		 * key and the key that is written. supportedISOs is static and keeps its previous contents
		 * if no key matches.
		 */
		public void ISO_Setting(final Activity activity,final Camera camera,final ResizableCameraPreview mPreview,final Camera.Parameters params,final boolean ispoupshow) 
		{ 
			// Presence is tested on params, but the list is read from a fresh
			// camera.getParameters(). Any exception here shows the toast and clears ispoup.
			try {
				if (params.get("iso-values") != null) 
				{
					values_keyword = "iso-values";
					iso_keyword = "iso";
					supportedISOs = camera.getParameters().get(values_keyword).split(",");
				} else if (params.get("iso-mode-values") != null) 
				{
					values_keyword = "iso-mode-values";
					iso_keyword = "iso";
					supportedISOs = camera.getParameters().get(values_keyword).split(",");
				} else if (params.get("iso-speed-values") != null) 
				{
					values_keyword = "iso-speed-values";
					iso_keyword = "iso-speed";
					supportedISOs = camera.getParameters().get(values_keyword).split(",");
				} else if (params.get("nv-picture-iso-values") != null) 
				{
					values_keyword = "nv-picture-iso-values";
					iso_keyword = "nv-picture-iso";
					supportedISOs = camera.getParameters().get(values_keyword).split(",");
				}

			} catch (Exception e) 
			{
				ispoup = false;
				Toast.makeText(activity, "ISO SETTING NOT SUPPORTED IN YOUR DEVICE", Toast.LENGTH_LONG).show();
			}
			// The dialog appears only if the lookup has never failed on this instance and the
			// caller asked for it.
			if (ispoup && ispoupshow) 
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				LayoutInflater inflater = activity.getLayoutInflater();
				View convertView = inflater.inflate(R.layout.dialoglistlayout, null);
				alertDialog.setView(convertView);
				android.widget.ListView lv = (android.widget.ListView) convertView.findViewById(R.id.dialoglist);
				PartycameraAdapter  adapter = new  PartycameraAdapter(activity,supportedISOs,"ISO_Setting");
				lv.setAdapter(adapter);
				ad = alertDialog.show();
				// A transparent window background lets the inflated layout's own background show.
				ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent, final View v, final int which,long id) 
					{
						try {
							MenuActivity.playbuttonsound(activity);
							// The adapter is built from the same array, so the clicked position
							// indexes supportedISOs directly. Both branches write the chosen
							// string unchanged under iso_keyword, so "ISO400" is sent as "ISO400".
							String ISO = supportedISOs[which]; 
							
							if (ISO.equalsIgnoreCase("ISO100")
									|| ISO.equalsIgnoreCase("ISO200")
									|| ISO.equalsIgnoreCase("ISO400")
									|| ISO.equalsIgnoreCase("ISO800")
									|| ISO.equalsIgnoreCase("ISO1600")
									|| ISO.equalsIgnoreCase("ISO3200")) {
								Camera.Parameters params1 = camera.getParameters();
								ISO.split("ISO");
								params1.set(iso_keyword, ISO);
								camera.setParameters(params1);
								// The position is stored rather than the value, so it keeps its
								// meaning only while the camera reports the list in the same
								// order.
								SavedataPartymode.savedata(activity, "ISO_PARTYMODE", which+"");
								ad.dismiss();
							} else {
								Camera.Parameters params1 = camera.getParameters();
								params1.set(iso_keyword, ISO);
								camera.setParameters(params1);
								SavedataPartymode.savedata(activity, "ISO_PARTYMODE", which+"");
								ad.dismiss();
							}
						} catch (Exception e) {
							// If getParameters or setParameters throws, dismiss is skipped and the
							// dialog stays open with nothing saved.
							System.out.println("");
						}
					}
				});
			}else 
			{
				try {
					// None stored (-1) is replaced by the middle index; 7 values give 3.
					if (Integer.parseInt(SavedataPartymode.getdata(activity, "ISO_PARTYMODE")) == -1) {
						SavedataPartymode.savedata(activity, "ISO_PARTYMODE", (supportedISOs.length/2)+"");
					}
					 
					String lastSetdata = null;
						// The index is read again after the possible default write. An index past
						// the end of the list throws into the catch below, and the ISO is left as
						// it was.
						lastSetdata =supportedISOs[Integer.parseInt(SavedataPartymode.getdata(activity, "ISO_PARTYMODE"))]; 
					if (lastSetdata.equalsIgnoreCase("ISO100")|| lastSetdata.equalsIgnoreCase("ISO200")
							|| lastSetdata.equalsIgnoreCase("ISO400")|| lastSetdata.equalsIgnoreCase("ISO800")
							|| lastSetdata.equalsIgnoreCase("ISO1600")
							|| lastSetdata.equalsIgnoreCase("ISO3200")) {
						lastSetdata.split("ISO");
						params.set(iso_keyword, lastSetdata);
						camera.setParameters(params);
						ad.dismiss();
					} else {
						params.set(iso_keyword, lastSetdata);
						camera.setParameters(params);
						ad.dismiss();
					}
				} catch (Exception e) {
					System.out.println("");
				}
			}
		}
		/**
		 * Display labels whose positions 0 to 3 map to the focus modes auto, continuous picture,
		 * infinity and macro in autofocus_Setting.
		 */
		public static String [] autofocussupportated = {"Auto","Continuous","Infinity","macro"};
		
		/**
		 * With ispoup true it shows the four labels; with false it applies the saved
		 * FOCUS_PARTYMODE index without any UI.
		 */
		public void autofocus_Setting(final Activity activity,final Camera camera,final ResizableCameraPreview mPreview,final Camera.Parameters params,final  boolean ispoup) 
		{
			if (ispoup) 
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				LayoutInflater inflater = activity.getLayoutInflater();
				View convertView = inflater.inflate(R.layout.dialoglistlayout, null);
				alertDialog.setView(convertView);
				android.widget.ListView lv = (android.widget.ListView) convertView.findViewById(R.id.dialoglist);
				PartycameraAdapter  adapter = new  PartycameraAdapter(activity,autofocussupportated,"autofocus_Setting");
				lv.setAdapter(adapter);
				final AlertDialog dialog = alertDialog.show();
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,final View v, final int which, final long id) 
					{
						try {
							MenuActivity.playbuttonsound(activity);
						// Saved first: setcameradefoltvalue below applies the saved index again.
						// The index is saved even when the mode is not applied.
						SavedataPartymode.savedata(activity, "FOCUS_PARTYMODE", which+"");
						// A mode is applied only if getSupportedFocusModes lists it. Otherwise
						// nothing is set and the dialog stays open.
						if (which == 0&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO))
							{
								params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
								camera.setParameters(params);
							
								dialog.dismiss();
								Partymodecamera.setcameradefoltvalue();
							
							} else if (which == 1&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
								params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
								camera.setParameters(params);
								
								dialog.dismiss();
								Partymodecamera.setcameradefoltvalue();
							
							} else if (which == 2&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
								params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
								camera.setParameters(params);
								
								dialog.dismiss();
								Partymodecamera.setcameradefoltvalue();
								
							} else if (which == 3 && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
								params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
								camera.setParameters(params);
								
								dialog.dismiss();
								Partymodecamera.setcameradefoltvalue();
								
							}
						} catch (Exception e) {
							System.out.println("");
						}
					}
				});
			} else
			{
				try {
					// A saved value outside 0..3, for example -1, matches no branch and leaves the
					// focus mode unchanged; a value that is not a number is caught below.
					int selectautofocus = Integer.parseInt(SavedataPartymode.getdata(activity, "FOCUS_PARTYMODE"));
					if (selectautofocus == 0&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) 
					{
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
						camera.setParameters(params);
					} else if (selectautofocus == 1&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) 
					{
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
						camera.setParameters(params);
					} else if (selectautofocus == 2	&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_INFINITY)) 
					{
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
						camera.setParameters(params);
					} else if (selectautofocus == 3	&& params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
						camera.setParameters(params);
					}
				} catch (Exception e) {
					System.out.println("");
				}
			}
		}
		/**
		 * Holds up to 8 "WxH" strings, filled by picturesizeofcamera in the camera's own order.
		 * Slots past the number of supported sizes stay null.
		 */
		public static String []  picturesize = null;
		
		public  void picturesizeofcamera(final Activity activity,final Camera camera,final ResizableCameraPreview mPreview,final Camera.Parameters params,final boolean ispoup)
		{
		 List<Camera.Size>  supportedPictureSizes = params.getSupportedPictureSizes();
			picturesize = new String [8];
			// Caps the list at the smaller of 8 and the supported count: 12 sizes give 8, and 5
			// sizes give 5.
			int MAX_PICTURESIZE = 8;
			if (picturesize.length <= supportedPictureSizes.size()) {
				MAX_PICTURESIZE =  picturesize.length;
			}else{
				MAX_PICTURESIZE =   supportedPictureSizes.size();
			}
         // Only when no index is stored (-1) is a default saved. It is the first entry if the
         // first listed width is at least 1000, and otherwise the last filled entry; for example,
         // a first width of 640 with 5 sizes gives index 4.
         if(supportedPictureSizes.get(0).width >= 1000)
         {
         	if(Integer.parseInt(SavedataPartymode.getdata(activity, "PICTURESIZE_PARTYMODE"))==-1)
         	{
         		SavedataPartymode.savedata(activity, "PICTURESIZE_PARTYMODE","0");
         	}
 		}else
 		{
         	if (Integer.parseInt(SavedataPartymode.getdata(activity, "PICTURESIZE_PARTYMODE")) == -1) {
        		SavedataPartymode.savedata(activity, "PICTURESIZE_PARTYMODE",(MAX_PICTURESIZE -1)+"");
			}
         } 
			// Builds labels such as "4160X3120". The capital X is the separator that the split
			// calls below rely on.
			for(int i = 0;i<MAX_PICTURESIZE;i++)
			{
				Camera.Size selectedSize = supportedPictureSizes.get(i);
				 picturesize[i]=selectedSize.width+"X"+selectedSize.height;
				 	}
			if (ispoup) 
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				LayoutInflater inflater = activity.getLayoutInflater();
				View convertView = inflater.inflate(R.layout.dialoglistlayout, null);
				alertDialog.setView(convertView);
				android.widget.ListView lv = (android.widget.ListView) convertView.findViewById(R.id.dialoglist);
				PartycameraAdapter  adapter = new  PartycameraAdapter(activity,picturesize,"picturesizeofcamera");
				lv.setAdapter(adapter);
				final AlertDialog dialog = alertDialog.show();
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,final View v, final int which,long id) {
						try {
							MenuActivity.playbuttonsound(activity);
							Camera.Parameters params = camera.getParameters();
							
							   // Parses the label back into width and height, so the size applied
							   // is the one shown at that position.
							   String [] WT_and_HIGT = picturesize[which].split("X");
							 params.setPictureSize(Integer.valueOf(WT_and_HIGT[0]), Integer.valueOf(WT_and_HIGT[1]));
							 camera.setParameters(params);
								dialog.dismiss();
						
						// The index is saved only after setParameters succeeds, so a failed change
						// leaves the previous choice stored.
						SavedataPartymode.savedata(activity, "PICTURESIZE_PARTYMODE", (which)+"");
						} catch (Exception e) {
							try {
								System.out.println("");
							} catch (Exception e2) {
								System.out.println("");
							}
						}
					}
				});
			} else {
				try {
					// Reapplies the saved index to the freshly built list. An index that points
					// past the list or at a null slot throws and is ignored, and the picture size
					// is left unchanged.
					String [] WT_and_HIGT = picturesize[Integer.parseInt(SavedataPartymode.getdata(activity, "PICTURESIZE_PARTYMODE"))].split("X");
					params.setPictureSize(Integer.valueOf(WT_and_HIGT[0]), Integer.valueOf(WT_and_HIGT[1]));
					camera.setParameters(params);
				} catch (Exception e) {
					try {
						System.out.println("");
					} catch (Exception e2) {
						System.out.println("");
					}
				}
			}
		  
		}
}//end main class
