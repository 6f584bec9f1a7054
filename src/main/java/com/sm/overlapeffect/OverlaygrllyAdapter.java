/*
 * Supplies the fifteen thumbnails for OverlayEffect's gallery; a tap on position i shows
 * OverlayEffect.frameImages[i]. getItem and getItemId both return the position, and getView sizes
 * each thumbnail by the current display's pixel size.
 */
package com.sm.overlapeffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sm.smartcamera.R;

public class OverlaygrllyAdapter extends BaseAdapter {
	private Context ctx;
	int imageBackground;
	private boolean isBig = false;
	
	Integer[] pics = { R.drawable.soe1, R.drawable.soe2, R.drawable.soe3,
			R.drawable.soe4, R.drawable.soe5, R.drawable.soe6, R.drawable.soe7,
			R.drawable.soe8, R.drawable.soe9, R.drawable.soe10,
			R.drawable.soe11, R.drawable.soe12, R.drawable.soe13,
			R.drawable.soe14, R.drawable.soe15, };

	public OverlaygrllyAdapter(Context c) {
		ctx = c;
		TypedArray ta = c.obtainStyledAttributes(R.styleable.Gallery1);
		// Falls back to 1 when the theme sets no galleryItemBackground; recycle below returns the
		// TypedArray for reuse.
		imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
		
		

		ta.recycle();
	}

	public int getCount() {
	    return pics.length;
    }

	public Object getItem(int position) {

	    return position;
    }

	public long getItemId(int position) {

	    return position;
    }

	/**
	 * Builds a fresh ImageView on every call; convertView is not reused.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = new ImageView(ctx);
		
		
		WindowManager wm = (WindowManager) this.ctx
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		iv.setImageResource(pics[position]);
		
		
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// Bounds are inclusive and in pixels: a 1280 x 800 display gets 300 x 270 thumbnails, 720
		// x 1280 gets 220 x 190, and 1920 x 1080 falls to 150 x 120.
		if(display.getWidth()>=1024 && display.getWidth()<=1280 && display.getHeight()>=600 && display.getHeight()<=2000){
		   
		    iv.setLayoutParams(new Gallery.LayoutParams(300, 270));
		}
		else if (display.getWidth() >= 700 && display.getWidth() <= 800
				&& display.getHeight() >= 1200 && display.getHeight() <= 1300) {
			iv.setLayoutParams(new Gallery.LayoutParams(220, 190));
		}
		else{
		    iv.setLayoutParams(new Gallery.LayoutParams(150, 120));
		}
		iv.setBackgroundResource(imageBackground);
		return iv;
	}
}
