/*
 * Shows the picked photo on a magazine cover layout. Its save and add-text buttons are wired
 * through Effectonpipimage under the tag "Magazine", and the work is done by
 * SelectedImageActivity's static helpers on this screen's frame.
 */
package com.renvavia.mainactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sm.overlapeffect.OverlayEffect;
import com.sm.smartcamera.R;

/**
 * The picked photo on a magazine cover.
 */
public class Magazine extends Activity {

	/**
	 * Set in onCreate to the live screen.
	 */
	public static Magazine magazine;
	/**
	 * The cover as one picture, for OverlayEffect.
	 */
	public static Bitmap overlaybitmap;
	RelativeLayout frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magazine);
		magazine = this;
		frame = (RelativeLayout) findViewById(R.id.frame);
		((ImageView) findViewById(R.id.background)).setImageBitmap(MainActivity.bitmaplarge);

		Effectonpipimage effectonpipimage = new Effectonpipimage();
		effectonpipimage.ButtonclickSave((Button) findViewById(R.id.overlay), this, "Magazine");
		effectonpipimage.ButtonclickAddtext((Button) findViewById(R.id.addtext), this, "Magazine");
	}

	public void addtxt() {
		SelectedImageActivity.addtxt(this, frame);
	}

	public void overlayeffectdilogbox() {
		// drawFrame sizes the bitmap from the frame, so this must run after layout.
		overlaybitmap = SelectedImageActivity.drawFrame(frame);
		startActivity(new Intent(this, OverlayEffect.class));
	}
}
