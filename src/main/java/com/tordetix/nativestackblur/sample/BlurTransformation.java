package com.tordetix.nativestackblur.sample;

import android.graphics.Bitmap;

import com.tordetix.nativestackblur.NativeStackBlur;
import com.tordetix.picasso.Transformation;

public class BlurTransformation implements Transformation{

    private int mBlurRadius;

    public BlurTransformation(int radius) {
        mBlurRadius = radius;
    }
    
    @Override
    public Bitmap transform(Bitmap source) {
    	Bitmap blurred = NativeStackBlur.process(source, mBlurRadius);
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return getClass().getCanonicalName() + "-" + mBlurRadius;
    }
}
