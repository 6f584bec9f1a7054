package com.tordetix.nativestackblur.sample;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tordetix.picasso.Transformation;
import com.renvavia.mainactivity.SelectedImageActivity;
import com.sm.smartcamera.R;

public class BlurTransformation implements Transformation{

    private int mBlurRadius;

    public BlurTransformation(int radius) {
        mBlurRadius = radius;
    }
    
    @Override
    public Bitmap transform(Bitmap source) {
        // The source is replaced by a fixed drawable instead of being blurred.
    	Bitmap blurred;
    	blurred=	BitmapFactory.decodeResource(SelectedImageActivity.selectedImageActivity.getResources(), R.drawable.ads1);
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return getClass().getCanonicalName() + "-" + mBlurRadius;
    }
}
