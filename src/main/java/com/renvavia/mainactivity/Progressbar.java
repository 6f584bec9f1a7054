/*
 * Shows a modal progress dialog with the given text; it is kept in a static field so other code
 * can dismiss it.
 */
package com.renvavia.mainactivity;

import android.app.Activity;
import android.app.ProgressDialog;

public class Progressbar {
	public static ProgressDialog dialog;

	 public static void custimizeProgressbar(Activity activity,String texttoshow){
		  dialog=new ProgressDialog(activity);
			dialog.setMessage(""+texttoshow);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
	}
}
