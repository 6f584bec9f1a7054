package com.renvavia.mainactivity;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sm.effectbitmap.BitmapEffect;

public class ApplyeffectonBoth {

	Bitmap bitmapaftereffect;

	/**
	 * @param bitmap
	 *            :thsi is the combination bitmap of both image
	 * @param po
	 *            :This the position of the effect choose by the user
	 * @param activity
	 *            :This is the reference of the activity where this effect is
	 *            being aplied.
	 * @return: return the bitmap after applying the effect.
	 */
	public Bitmap bothimae_effect(Bitmap bitmap, int po, Activity activity) {

		if (po == 0) {
			bitmapaftereffect = bitmap;
		} else if (po == 1) {
			BitmapEffect objBitmapEffect = new BitmapEffect();
			bitmapaftereffect = objBitmapEffect.Sepia(activity,bitmap);
		} else if (po == 2) {
			BitmapEffect objBitmapEffect = new BitmapEffect();
			bitmapaftereffect = objBitmapEffect.toGrayscale(bitmap);
		} else if (po == 3) {
			bitmapaftereffect = new BitmapEffect().adjustedContrast(bitmap, 80);
		} else if (po == 4) {
			bitmapaftereffect = BitmapEffect.changeToBlue(bitmap);
		} else if (po == 5) {
			bitmapaftereffect = BitmapEffect.changeToGreen(bitmap);
		} else if (po == 6) {
			bitmapaftereffect = BitmapEffect.boost(bitmap, 1, 1f);
		} else if (po == 7) {
			bitmapaftereffect = BitmapEffect.boost(bitmap, 3, 1f);
		} else if (po == 8) {
			bitmapaftereffect = BitmapEffect
					.setPopArtGradientFromBitmap6(activity,bitmap);
		} else if (po == 9) {
			bitmapaftereffect = BitmapEffect
					.setPopArtGradientFromBitmap2(activity,bitmap);
		} else if (po == 10) {
			bitmapaftereffect = BitmapEffect.setPopArtGradientFromBitmap(activity,bitmap);
		} else if (po == 11) {
			bitmapaftereffect = BitmapEffect
					.setPopArtGradientFromBitmap3(activity,bitmap);
		} else if (po == 12) {
			bitmapaftereffect = BitmapEffect
					.setPopArtGradientFromBitmap4(activity,bitmap);
		} else if (po == 13) {
			bitmapaftereffect = BitmapEffect
					.setPopArtGradientFromBitmap5(activity,bitmap);
		} else if (po == 14) {
			bitmapaftereffect = BitmapEffect.changeToGray(bitmap, 0.5f);
		}
		return bitmapaftereffect;
	}
}
