/*
 * Wires buttons to actions on one of two screens, picked by name: "SelectedImageActivity" or
 * "Magazine", ignoring case; any other name makes the click do nothing. Both screens are reached
 * through their static instance fields, which must be set before the button is clicked.
 */
package com.renvavia.mainactivity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.sm.menu.MenuActivity;

public class Effectonpipimage {
	public void ButtonclickSave(Button overlayfilter, final Activity activity,
			final String activiyyname) {
		overlayfilter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (activiyyname.equalsIgnoreCase("SelectedImageActivity")) {

					SelectedImageActivity.selectedImageActivity.overlayeffectdilogbox();

				} else if (activiyyname.equalsIgnoreCase("Magazine")) {

					Magazine.magazine.overlayeffectdilogbox();
				}
			}
		});
	}

	/**
	 * Plays a click sound before adding text, using SelectedImageActivity's own static player or
	 * MenuActivity's helper for Magazine.
	 */
	@SuppressWarnings("static-access")
	public void ButtonclickAddtext(Button button, final Activity activity,
			final String activiyyname) {
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (activiyyname.equalsIgnoreCase("SelectedImageActivity")) {
					SelectedImageActivity.buttonclick_sound.start();
					SelectedImageActivity.selectedImageActivity.addtxt();
				} else if (activiyyname.equalsIgnoreCase("Magazine")) {

					MenuActivity.playbuttonsound(activity);
					Magazine.magazine.addtxt();

				}

			}
		});
	}

}
