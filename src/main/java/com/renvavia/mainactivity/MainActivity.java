package com.renvavia.mainactivity;

import android.graphics.Bitmap;

/**
 * What the picture-in-picture screens share: the picked photo, and the application.
 */
public class MainActivity {
	public static Bitmap bitmaplarge;
	public static Global mGlobal;
}
