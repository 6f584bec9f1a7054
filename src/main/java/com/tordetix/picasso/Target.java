package com.tordetix.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Target {
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

	public void onBitmapFailed(Drawable errorDrawable);

	public void onPrepareLoad(Drawable placeHolderDrawable);
}
