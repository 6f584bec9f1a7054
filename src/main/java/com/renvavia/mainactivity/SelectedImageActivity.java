package com.renvavia.mainactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm.overlapeffect.OverlayEffect;
import com.sm.smartcamera.R;
import com.tordetix.nativestackblur.sample.BlurTransformation;

import net.londatiga.android.ShowPoup;

/**
 * Picture-in-picture editor: the picked photo in a frame over a blurred copy of itself. The
 * effects go on the foreground, the background or both, as ShowPoup.apply_effect_on_image says.
 */
public class SelectedImageActivity extends Activity {

	public static SelectedImageActivity selectedImageActivity;
	public static MediaPlayer buttonclick_sound;
	/**
	 * The frame area as one picture, for OverlayEffect.
	 */
	public static Bitmap overlaybitmap;
	/**
	 * Named in the order of ApplyeffectonBoth's positions.
	 */
	static final String[] EFFECTS = { "Original", "Sepia", "Grayscale", "Contrast", "Blue",
			"Green", "Red boost", "Blue boost", "Pop art 6", "Pop art 2", "Pop art", "Pop art 3",
			"Pop art 4", "Pop art 5", "Half gray" };

	RelativeLayout frame;
	ImageView foreground, background;
	/**
	 * The pictures the effects start from, so effects replace each other instead of piling up.
	 */
	Bitmap foregroundPicture, backgroundPicture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectedimage);
		selectedImageActivity = this;
		buttonclick_sound = MediaPlayer.create(this, R.raw.buttonclick);

		frame = (RelativeLayout) findViewById(R.id.frame);
		foreground = (ImageView) findViewById(R.id.foreground);
		background = (ImageView) findViewById(R.id.background);
		foregroundPicture = MainActivity.bitmaplarge;
		backgroundPicture = new BlurTransformation(20).transform(
				foregroundPicture.copy(Bitmap.Config.ARGB_8888, false));
		foreground.setImageBitmap(foregroundPicture);
		background.setImageBitmap(backgroundPicture);

		new ShowPoup().effect_poup((Button) findViewById(R.id.effecton), this);
		Effectonpipimage effectonpipimage = new Effectonpipimage();
		effectonpipimage.ButtonclickSave((Button) findViewById(R.id.overlay), this, "SelectedImageActivity");
		effectonpipimage.ButtonclickAddtext((Button) findViewById(R.id.addtext), this, "SelectedImageActivity");

		ListView effects = (ListView) findViewById(R.id.effects);
		effects.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, EFFECTS));
		effects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				applyEffect(position);
			}
		});
	}

	void applyEffect(int position) {
		ApplyeffectonBoth applyeffectonBoth = new ApplyeffectonBoth();
		if (ShowPoup.apply_effect_on_image.equals("BOTH")) {
			// The effects work pixel by pixel, so the two pictures each take it.
			foreground.setImageBitmap(applyeffectonBoth.bothimae_effect(foregroundPicture, position, this));
			background.setImageBitmap(applyeffectonBoth.bothimae_effect(backgroundPicture, position, this));
		} else if (ShowPoup.apply_effect_on_image.equals("BACKGROUND")) {
			background.setImageBitmap(applyeffectonBoth.bothimae_effect(backgroundPicture, position, this));
		} else {
			foreground.setImageBitmap(applyeffectonBoth.bothimae_effect(foregroundPicture, position, this));
		}
	}

	public void addtxt() {
		addtxt(this, frame);
	}

	public void overlayeffectdilogbox() {
		overlaybitmap = drawFrame(frame);
		startActivity(new Intent(this, OverlayEffect.class));
	}

	/**
	 * Asks for a text and places it in the middle of frame; an empty text places nothing.
	 */
	static void addtxt(final Activity activity, final ViewGroup frame) {
		final EditText input = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Add text").setView(input)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String text = input.getText().toString();
						if (text.length() == 0) {
							return;
						}
						TextView label = new TextView(activity);
						label.setText(text);
						label.setTextSize(28);
						label.setTextColor(Color.WHITE);
						label.setShadowLayer(4, 2, 2, Color.BLACK);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.addRule(RelativeLayout.CENTER_IN_PARENT);
						frame.addView(label, params);
					}
				}).setNegativeButton("Cancel", null).show();
	}

	/**
	 * The view as it shows on screen, as one picture.
	 */
	static Bitmap drawFrame(View frame) {
		Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		frame.draw(new Canvas(bitmap));
		return bitmap;
	}
}
