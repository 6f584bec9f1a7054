/*
 * Holds one promoted app entry read from the offer-wall JSON by MenuActivity, plus its icon bitmap
 * once downloaded.
 */
package com.sm.menu;

import android.graphics.Bitmap;

public class Appsrecord {

	public String TITLE   = "";
	public String DESC="";
	public String IMAGEURL="";
	public String URLAPPS="";
	public String ANDROIDPACKAGE="";
	public String REVENUETYPE="";
	public String REVENUERATE="";
	public String CATEGORIES="";
	public String iIDX= "";
	public Bitmap bitmape;
	Appsrecord appsrecord = this;

}
