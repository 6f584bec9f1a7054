package com.renvavia.mainactivity;

import android.app.Application;

/**
 * The application; the manifest names it.
 */
public class Global extends Application {
}
