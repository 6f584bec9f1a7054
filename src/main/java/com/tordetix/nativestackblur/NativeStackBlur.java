/*
 * Static entry point that blurs a bitmap by delegating to a new NativeBlurProcess.
 */
package com.tordetix.nativestackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {

    public static Bitmap process(Bitmap original, int radius) {
        return new NativeBlurProcess().blur(original, radius);
    }
}
