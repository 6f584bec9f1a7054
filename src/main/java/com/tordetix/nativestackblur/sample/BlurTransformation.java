/*
 * Picasso transformation that replaces each loaded bitmap with a stack-blurred copy at a fixed
 * radius.
 */
package com.tordetix.nativestackblur.sample;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.tordetix.nativestackblur.NativeStackBlur;

public class BlurTransformation implements Transformation{

    private int mBlurRadius;

    public BlurTransformation(int radius) {
        mBlurRadius = radius;
    }
    
    @Override
    public Bitmap transform(Bitmap source) {
    	Bitmap blurred = NativeStackBlur.process(source, mBlurRadius);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        // The key includes the radius, so results cached at different radii stay apart.
        return getClass().getCanonicalName() + "-" + mBlurRadius;
    }
}
