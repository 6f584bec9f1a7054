/*
 * Shows the selfie-camera settings dialogs for the shutter timer, white balance and scene mode,
 * plus a chooser that switches to another camera activity. Each settings method has two paths:
 * with ispoup true it shows a list dialog whose click applies the choice and saves its list
 * position through SavedataSelfecamera, and with it false it reads that saved position back and
 * applies it without any UI. The white-balance and scene-mode lists are rebuilt from the camera's
 * Parameters into static arrays on each call, and saved positions index those arrays, so the same
 * method must build its array before it is indexed. Camera changes go through a fresh
 * getParameters/setParameters pair, and failures while applying a setting are mostly caught and
 * dropped.
 */
package com.sm.camera365;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.sm.adpter.CallLogActivityListAdapter;
import com.sm.adpter.SelfeCameraAdpter;
import com.sm.database.SavedataSelfecamera;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances carry only the timer value; the three option lists are static and shared by all
 * instances.
 */
public class Camertimehandal_For_Selfecamera {

	/**
	 * Labels in the order the timer dialog shows them. The saved value is a position in this
	 * array, and the restore path gets seconds by parsing the text before the capital S, so
	 * reordering or relabelling changes what stored positions mean.
	 */
	public static String[] cameratiming = new String[]{"3 Sec", "5 Sec", "10 Sec", "30 Sec", "60 Sec", "Off"};
	/**
	 * Set from the camera's whitebalance-values list by whiteblancesettings; null when the camera
	 * reports none.
	 */
	public static String[] whiteblancetype;
	/**
	 * Delay in seconds chosen for the timer; 0 is both the starting value and what the Off entry
	 * sets.
	 */
	public 	int SECONDS_BETWEEN_PHOTOS = 0; 
	/**
	 * Supported scene modes filtered against sceenmode; holds null gaps after sceenmode builds it
	 * and is replaced by a compacted copy in setsceenmodeeffect.
	 */
	public static String[] sceenmodetype;



	/**
	 * With ispoup true, shows the timer list and sets the delay when a row is tapped; with false,
	 * restores the delay from the saved position. The popup path returns at once, so
	 * SECONDS_BETWEEN_PHOTOS changes later, on the click.
	 */
	public void Cameratime_Setting(final Activity activity, boolean ispoup){


		if(ispoup==true){

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			LayoutInflater inflater = activity.getLayoutInflater(); 
			View convertView = inflater.inflate(R.layout.dialoglistlayout, null); 
			alertDialog.setView(convertView); 
			ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
			SelfeCameraAdpter selfeCameraAdpter = new SelfeCameraAdpter(activity,Camertimehandal_For_Selfecamera.cameratiming,"Cameratime_Setting");
			lv.setAdapter(selfeCameraAdpter);
			// show() returns the dialog, kept final so the click listener can dismiss it.
			final AlertDialog dialog = alertDialog.show();
			// Only the inflated layout's own background is visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			lv.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int which, long id) {
					try {
						MenuActivity.playbuttonsound(activity);

						// Position maps to seconds as in cameratiming: 0 to 4 give 3, 5, 10, 30
						// and 60, and 5 (Off) gives 0. The stored value is the position, not the
						// seconds.
						if(which==0){                  
							SECONDS_BETWEEN_PHOTOS = 3;
							dialog.dismiss();
							SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", ""+which);

						}
						else if(which ==1){
							SECONDS_BETWEEN_PHOTOS = 5;
							dialog.dismiss();
							SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", ""+which);

						}
						else if(which ==2){
							SECONDS_BETWEEN_PHOTOS = 10;
							dialog.dismiss();
							SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", ""+which);

						}
						else if(which ==3){
							SECONDS_BETWEEN_PHOTOS = 30;
							dialog.dismiss();
							SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", ""+which);

						}
						else if(which ==4){
							SECONDS_BETWEEN_PHOTOS = 60;
							dialog.dismiss();
							SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", ""+which);

						}
						else if(which ==5){
							SECONDS_BETWEEN_PHOTOS = 0;
							dialog.dismiss();
							SavedataSelfecamera.savedata(activity, "TIME_SELFECAMERA", ""+which);

						}
					} catch (Exception e) {
						System.out.println("");
					}
				}
			});
		}
		else {
			// A stored "-1" means nothing has been saved, so the field keeps its current value.
			if(!SavedataSelfecamera.getdata(activity, "TIME_SELFECAMERA").equalsIgnoreCase("-1")){
				try {
					// Rebuilds seconds from the label: saved "2" gives "10 Sec", splitting on "S"
					// gives "10 ", and trimming gives 10. For Off, "Off" has no S, parseInt
					// throws, and the catch leaves the field as it was.
					SECONDS_BETWEEN_PHOTOS = Integer.parseInt(((cameratiming[Integer.parseInt(SavedataSelfecamera.getdata(activity, "TIME_SELFECAMERA"))]).split("S")[0].trim()));

					System.out.println("");
				} catch (final Exception e) {
					System.out.println();
				}
			}

		}
	}

	/**
	 * Positions 0 and 1 select OutDorCamera and Partymodecamera in outdormode_partymode.
	 */
	String[] selfetype = new String[]{"OutDoor  mode","Party /Night mode"};
	/**
	 * Shows a two-row chooser; a tap switches to the matching camera activity and finishes the
	 * current one. Nothing is saved here.
	 */
	public void outdormode_partymode(final Activity activity) {


		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		LayoutInflater inflater = activity.getLayoutInflater(); 
		View convertView = inflater.inflate(R.layout.dilogforselfetype, null); 
		alertDialog.setView(convertView); 
		ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
		CallLogActivityListAdapter callLogActivityListAdapter = new CallLogActivityListAdapter(activity,selfetype,"outdormode_partymode");
		lv.setAdapter(callLogActivityListAdapter);
		final AlertDialog dialog = alertDialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which,
					long id) {
				try {

					if(which==0){
						// CamTestActivity.camerarelaseou_Selfemode runs before the next activity
						// is started.
						CamTestActivity.camerarelaseou_Selfemode();
						Intent intent=new Intent(activity,OutDorCamera.class);	
						activity.startActivity(intent);	
						// Finishing removes this activity from the back stack, so pressing back
						// does not return to it.
						activity.finish();
					}

					if(which==1){
						CamTestActivity.camerarelaseou_Selfemode();
						Intent intent=new Intent(activity,Partymodecamera.class);	
						activity.startActivity(intent);	
						activity.finish();	
					}

				} catch (Exception e) {
					System.out.println("");
				}

			}
		});
	}


	/**
	 * Loads the camera's white-balance names, then either shows them for picking or reapplies the
	 * saved position. The passed parameters are only read for the list; the camera itself is
	 * changed through whiteblancesetdat.
	 */
	public void whiteblancesettings(final Activity activity,final Camera mCamera,ResizableCameraPreview mCameraView,Parameters parameters,boolean ispoup){
		String whiteblanceset;
		// The raw value is a comma-separated string such as "auto,daylight,shade", so the split
		// gives one entry per mode in the camera's order.
		whiteblanceset = parameters.get("whitebalance-values");

		// Overwrites the static list that both the adapter and whiteblancesetdat index into, so it
		// must be set before either runs. A camera that reports none gets no list and no change.
		whiteblancetype = whiteblanceset == null ? null : whiteblanceset.split(",");
		if (whiteblancetype == null) return;

		if(ispoup==true){

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			LayoutInflater inflater = activity.getLayoutInflater(); 
			View convertView = inflater.inflate(R.layout.dialoglistlayout, null); 
			alertDialog.setView(convertView); 
			ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
			SelfeCameraAdpter selfeCameraAdpter = new SelfeCameraAdpter(activity,Camertimehandal_For_Selfecamera.whiteblancetype,"whiteblancesettings");
			lv.setAdapter(selfeCameraAdpter);
			final AlertDialog dialog = alertDialog.show();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			lv.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int which, long id) {

					MenuActivity.playbuttonsound(activity);
					whiteblancesetdat(which,mCamera);
					// Stores the position in this camera's list, not the mode name, so it only has
					// meaning against the same list.
					SavedataSelfecamera.savedata(activity, "WHITE_B_SELFECAMERA", ""+which);
					dialog.dismiss();



				}
			});



		}
		else{
		// Position 0 is skipped, so the first listed mode is not reapplied here; any other stored
		// position goes to whiteblancesetdat, whose catch absorbs an index outside the list.
		if(Integer.parseInt(SavedataSelfecamera.getdata(activity, "WHITE_B_SELFECAMERA"))!=0){
			whiteblancesetdat(Integer.parseInt(SavedataSelfecamera.getdata(activity, "WHITE_B_SELFECAMERA")),mCamera);
			
		}
		}
	}
	/**
	 * Sets the white balance named at position type of whiteblancetype, compared
	 * case-insensitively against eight known names; any other name leaves the camera unchanged. A
	 * fresh Parameters is read and written back each time, so the camera's other settings are
	 * kept.
	 */
	private void whiteblancesetdat(int type,Camera mCamera){
		
		try {
			if(whiteblancetype[type].equalsIgnoreCase("auto")){
				Camera.Parameters params = mCamera.getParameters();
				params.setWhiteBalance("auto");
				mCamera.setParameters(params);
	        }
	        else if(whiteblancetype[type].equalsIgnoreCase("incandescent")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("incandescent");
	            mCamera.setParameters(params);
	        }
	        else if(whiteblancetype[type].equalsIgnoreCase("fluorescent")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("fluorescent");
	            mCamera.setParameters(params);
	        }else if(whiteblancetype[type].equalsIgnoreCase("warm-fluorescent")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("warm-fluorescent");
	            mCamera.setParameters(params);
	        }else if(whiteblancetype[type].equalsIgnoreCase("daylight")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("daylight");
	            mCamera.setParameters(params);
	        }else if(whiteblancetype[type].equalsIgnoreCase("cloudy-daylight")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("cloudy-daylight");
	            mCamera.setParameters(params);
	        }else if(whiteblancetype[type].equalsIgnoreCase("twilight")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("twilight");
	            mCamera.setParameters(params);
	        }else if(whiteblancetype[type].equalsIgnoreCase("shade")){
	        	Camera.Parameters params = mCamera.getParameters();                			
	            params.setWhiteBalance("shade");
	            mCamera.setParameters(params);
	        }
			
		} catch (Exception e) {
			System.out.println("");
		}
	
	}

	/**
	 * Scene modes this code knows; device modes not in this list are left out of sceenmodetype.
	 */
	String[] sceenmode = new String[]{"auto","action","landscape","night","night-portrait","theatre",
			"beach","snow","sunset","steadyphoto","fireworks","sports","party","candlelight","barcode","hdr","portrait" } ;

	/**
	 * Intersects the camera's supported scene modes with sceenmode, then shows them or reapplies
	 * the saved position. When the camera returns a null list, nothing is built, shown or changed.
	 */
	public void sceenmode(final Activity activity,final Camera mCamera,ResizableCameraPreview mCameraView,Parameters parameters,boolean ispoup){
		List<String> supportedSceneModes =   parameters.getSupportedSceneModes();

		if(supportedSceneModes!=null){
			// Same size as the supported list, so positions line up with it and unmatched modes
			// leave null slots. Example: supported [auto, foo, night] gives [auto, null, night].
			sceenmodetype = new String[supportedSceneModes.size()];
			for(int i = 0;i<supportedSceneModes.size();i++){

				for(int j = 0;j<sceenmode.length;j++){

					if(supportedSceneModes.get(i).equalsIgnoreCase(sceenmode[j])){

						sceenmodetype[i] = supportedSceneModes.get(i);

						if(supportedSceneModes.get(i).equalsIgnoreCase("night")){
							if(Integer.parseInt(SavedataSelfecamera.getdata(activity, "SCREENMODE_SELFECAMERA"))==-1){
								// Runs only when no scene mode has been saved yet. It stores the
								// place of "night" in the list without null slots, which
								// setsceenmodeeffect indexes; the slots after i are still null.
								SavedataSelfecamera.savedata(activity, "SCREENMODE_SELFECAMERA", ""+(removenull(sceenmodetype).length-1));
								System.out.println("");
							}
						}
						// Stops at the first name match, so each supported mode is written at most
						// once.
						break;
					}
				}
			}
			if(ispoup==true){

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				LayoutInflater inflater = activity.getLayoutInflater(); 
				View convertView = inflater.inflate(R.layout.sceenmodedilog, null); 
				alertDialog.setView(convertView); 
				ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
				SelfeCameraAdpter selfeCameraAdpter = new SelfeCameraAdpter(activity,Camertimehandal_For_Selfecamera.sceenmodetype,"sceenmode");
				lv.setAdapter(selfeCameraAdpter);
				final AlertDialog dialog = alertDialog.show();
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				lv.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int which, long id) {

						MenuActivity.playbuttonsound(activity);
						setsceenmodeeffect(which,mCamera);
						// Saves the tapped row's position; the restore path reads it back as an
						// index into the compacted list.
						SavedataSelfecamera.savedata(activity,"SCREENMODE_SELFECAMERA" , ""+which);
						dialog.dismiss();
						



					}
				});

			}
			else{
				// When nothing else was saved and the camera supports night, the value stored
				// during the loop above makes this select night.
				setsceenmodeeffect(Integer.parseInt(SavedataSelfecamera.getdata(activity,"SCREENMODE_SELFECAMERA" )),mCamera);
			}

		}
	} 

	/**
	 * Returns a new array of the non-null, non-empty entries in their original order; [auto, null,
	 * night] becomes [auto, night].
	 */
	private String[] removenull(String[] firstArray) {

		List<String> list = new ArrayList<String>();
		for(String s : firstArray) {
			if(s != null && s.length() > 0) {
				list.add(s);
			}
		}
		firstArray = list.toArray(new String[list.size()]);
		return firstArray;
	}

	/**
	 * Compacts the static list first, so type indexes the gap-free list: with [auto, null, night],
	 * type 1 picks night. Replacing sceenmodetype here changes it for later callers too. Seventeen
	 * names are matched and applied with a fresh getParameters/setParameters pair; an index
	 * outside the list is caught and ignored.
	 */
	private void setsceenmodeeffect( int type,Camera mCamera){
		
		try {
			sceenmodetype=removenull(sceenmodetype);
			
			if(sceenmodetype[type].equalsIgnoreCase("auto")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("auto");
				mCamera.setParameters(params);
	        }

	        else if(sceenmodetype[type].equalsIgnoreCase("action")){
	        	Camera.Parameters params = mCamera.getParameters();                	               			
	        	params.setSceneMode("action");
	        	mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("landscape")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("landscape");
				mCamera.setParameters(params);
	        }

	        else if(sceenmodetype[type].equalsIgnoreCase("night")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("night");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("night-portrait")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("night-portrait");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("theatre")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("theatre");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("beach")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("beach");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("snow")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("snow");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("sunset")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("sunset");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("steadyphoto")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("steadyphoto");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("fireworks")){

				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("fireworks");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("sports")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("sports");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("party")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("party");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("candlelight")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("candlelight");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("barcode")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("barcode");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("hdr")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("hdr");
				mCamera.setParameters(params);
	        }
	        else if(sceenmodetype[type].equalsIgnoreCase("portrait")){
				Camera.Parameters params = mCamera.getParameters();                	               			
				params.setSceneMode("portrait");
				mCamera.setParameters(params);
	        }
			
		} catch (Exception e) {
			System.out.println("");
		}
	
	}


}
