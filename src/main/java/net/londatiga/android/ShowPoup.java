/*
 * Builds small QuickAction popups that hang off a button or image view, with numbered ActionItems.
 * Tapping the view plays the menu sound and opens the popup, and the picked item's id becomes a
 * setting. The effect popup writes the chosen region into a static string that all callers share.
 * The face detection popup saves a boolean through the party or outdoor camera's storage class,
 * and when switching on it also calls that camera's toggle.
 */
package net.londatiga.android;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sm.camera365.OutDorCamera;
import com.sm.camera365.Partymodecamera;
import com.sm.database.SavedataOutdorcamera;
import com.sm.database.SavedataPartymode;
import com.sm.menu.MenuActivity;

public class ShowPoup
{

	/**
	 * Shared static setting, one of "FOREGROUND" (the default), "BOTH" or "BACKGROUND",
	 * overwritten each time an item in the effect popup is picked.
	 */
	public static String apply_effect_on_image="FOREGROUND";

	// Lets the user choose which part of the image the effect is applied to
	public void effect_poup(final Button poupoptionbtn, final Activity activity )
	{
		// The ids given here are what onItemClick compares against, so an id changed here must
		// also change there.
		ActionItem bothItem  = new ActionItem(1, "Both");
		ActionItem foregroundItem  = new ActionItem(2, "Foreground");
		ActionItem backgroundItem = new ActionItem(3, "Background");
		final QuickAction quickAction 	= new QuickAction(activity,1);

		quickAction.addActionItem(bothItem);
		quickAction.addActionItem(foregroundItem);
		quickAction.addActionItem(backgroundItem);
		
		poupoptionbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				MenuActivity.playbuttonsound(activity);
				quickAction.show(v);
			}
		});

		//set on quickaction item click listener
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() 
		{
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) 
			{
				MenuActivity.playbuttonsound(activity);
				// Ids outside 1 to 3 leave the setting as it was; for example, picking Background
				// (id 3) sets "BACKGROUND".
				if (actionId == 1) 
				{
					apply_effect_on_image="BOTH";

				} 
				else if (actionId == 2) 
				{
					apply_effect_on_image="FOREGROUND";

				}
				else if (actionId == 3)
				{
					apply_effect_on_image="BACKGROUND";
				}
			}


		});

	}

	// Lets the user switch face detection off or on for the given camera screen
	public static void  facedection_Poup(final ImageView poupoptionbtn, final Activity activity,final String activityname)
	{
		ActionItem offItem  = new ActionItem(1, "    Off    ");
		ActionItem onItem  = new ActionItem(2, "    On    ");
		final QuickAction quickAction 	= new QuickAction(activity,1);

		quickAction.addActionItem(offItem);
		quickAction.addActionItem(onItem);

		poupoptionbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				MenuActivity.playbuttonsound(activity);
				quickAction.show(v);
			}
		});

		//set on quickaction item click listener
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() 
		{
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId)
			{
				MenuActivity.playbuttonsound(activity);
				if (actionId == 1)
				{
					// activityname is matched ignoring case, so "party" also works; any name other
					// than PARTY or OUTDOORCAMERA saves nothing.
					if(activityname.equalsIgnoreCase("PARTY"))
						SavedataPartymode.savebooleandata(activity,"FACEDECTION_PAERTMODE", false); 
					else if(activityname.equalsIgnoreCase("OUTDOORCAMERA"))
						SavedataOutdorcamera.savebooleandata(activity, "FACEDECTION_outdoormode", false);

				}
				else if (actionId == 2)
				{

					if(activityname.equalsIgnoreCase("PARTY"))
					{  
						// only turn it on if it is currently off
						if(!SavedataPartymode.getbooleandata(activity, "FACEDECTION_PAERTMODE"))
						{
							// Because the stored flag was false, the camera's toggle is called
							// once and the flag is then saved as true, so a second tap on On skips
							// the toggle.
							Partymodecamera.facedection_off_on();
							SavedataPartymode.savebooleandata(activity,"FACEDECTION_PAERTMODE", true);
						}

					}
					else if(activityname.equalsIgnoreCase("OUTDOORCAMERA"))
					{
						if(!SavedataOutdorcamera.getbooleandata(activity, "FACEDECTION_outdoormode"))
						{
							OutDorCamera.facedection_off_on();
							SavedataOutdorcamera.savebooleandata(activity, "FACEDECTION_outdoormode", true);
						}

					}
				}
			}


		});

	}

}
