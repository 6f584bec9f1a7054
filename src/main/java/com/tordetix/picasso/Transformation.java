package com.tordetix.picasso;

import android.graphics.Bitmap;

/**
 * An Transformation converts image.
 */
public interface Transformation {

	Bitmap transform(Bitmap source);

	String key();
}
