/*
 * Holds one set of camera settings plus an image, with only field accessors and no other behavior.
 * DataBaseHandler takes it as the argument to its add, update and delete calls and returns
 * instances from getAllContacts, using getId as the row key. The fields are package-private, so
 * other classes in com.sm.database can also read and write them directly, without the accessors.
 */
package com.sm.database;

public class outdorcontact {
	
	/**
	 * This is the row key that DataBaseHandler matches for update and delete.
	 */
	int id;
	int zomebar;	
	int camerabrightness;
	boolean Iscameratype;
	/**
	 * This is the only String setting, and every other setting is an int or a boolean.
	 */
	String camerarotation;
	boolean facedection;
	int picturesize;
	boolean  location;
	int isosetting;
	int timer;
	boolean Flashlight;
	int Wight_Balancing;
	boolean screentouch;
	int Screen_Mood;
	boolean shoot;
	boolean Shoe_grid;
	/**
	 * The array is held by reference, so the constructor, setImage and getImage all share the
	 * caller's array.
	 */
	byte[] image;
	int Focus_Mode;

	/**
	 * Leaves every int at 0, every boolean false, and camerarotation and image null until setters
	 * run.
	 */
	public outdorcontact(){
		
    }
	
	/**
	 * The parameter order does not follow the field order. TIMER is followed by WIGHT_BALANCING,
	 * SHOOT, Isosetting, FLASLIGHT, FOCUS_MODE, SHOE_GRID, SCREEN_MOOD, SCREENTOUCH and IMAGE.
	 * Neighbouring parameters often share a type, so swapped arguments still compile.
	 */
	public outdorcontact(int ID,int ZOMEBAR,int CAMERABRIGHTNESS,boolean ISCAMERATYPE,String CAMERAROTATION,
			boolean FACEDECTION,int PICTURESIZE,boolean LOCATION,int TIMER,int WIGHT_BALANCING,boolean SHOOT,int Isosetting,
			boolean FLASLIGHT,int FOCUS_MODE,boolean SHOE_GRID,int SCREEN_MOOD,boolean SCREENTOUCH,byte [] IMAGE ){
		this.id=ID;
		this.zomebar=ZOMEBAR;		
		this.camerabrightness=CAMERABRIGHTNESS;		
		this.Iscameratype=ISCAMERATYPE;
		this.camerarotation=CAMERAROTATION;
		this.facedection=FACEDECTION;
		this.picturesize=PICTURESIZE;
		this.location=LOCATION;
		this.timer=TIMER;		
		this.Wight_Balancing=WIGHT_BALANCING;		
		this.shoot=SHOOT;		
		this.isosetting=Isosetting;
		this.Flashlight=FLASLIGHT;
		this.Focus_Mode=FOCUS_MODE;
		this.Shoe_grid=SHOE_GRID;
		this.Screen_Mood=SCREEN_MOOD;
		this.screentouch=SCREENTOUCH;
		this.image=IMAGE;
		
	}
	
	
	/**
	 * DataBaseHandler.updateContact and deleteContact convert this value to the string bound to
	 * their id = ? placeholder.
	 */
	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public int getZomebar() {
		return zomebar;
	}


	public void setZomebar(int zomebar) {
		this.zomebar = zomebar;
	}


	public int getCamerabrightness() {
		return camerabrightness;
	}


	public void setCamerabrightness(int camerabrightness) {
		this.camerabrightness = camerabrightness;
	}


	public boolean isIscameratype() {
		return Iscameratype;
	}


	public void setIscameratype(boolean iscameratype) {
		Iscameratype = iscameratype;
	}


	public String getCamerarotation() {
		return camerarotation;
	}


	public void setCamerarotation(String camerarotation) {
		this.camerarotation = camerarotation;
	}


	public boolean isFacedection() {
		return facedection;
	}


	public void setFacedection(boolean facedection) {
		this.facedection = facedection;
	}


	public int getPicturesize() {
		return picturesize;
	}


	public void setPicturesize(int picturesize) {
		this.picturesize = picturesize;
	}


	public int getTimer() {
		return timer;
	}


	public void setTimer(int timer) {
		this.timer = timer;
	}


	public boolean isFlashlight() {
		return Flashlight;
	}


	public void setFlashlight(boolean flashlight) {
		Flashlight = flashlight;
	}


	public boolean isLocation() {
		return location;
	}


	public void setLocation(boolean location) {
		this.location = location;
	}


	public int getWight_Balancing() {
		return Wight_Balancing;
	}


	public void setWight_Balancing(int wight_Balancing) {
		Wight_Balancing = wight_Balancing;
	}


	public int getIsosetting() {
		return isosetting;
	}


	public void setIsosetting(int isosetting) {
		this.isosetting = isosetting;
	}


	public int getFocus_Mode() {
		return Focus_Mode;
	}


	public void setFocus_Mode(int focus_Mode) {
		Focus_Mode = focus_Mode;
	}


	public boolean isShoe_grid() {
		return Shoe_grid;
	}


	public void setShoe_grid(boolean shoe_grid) {
		Shoe_grid = shoe_grid;
	}


	public int getScreen_Mood() {
		return Screen_Mood;
	}


	public void setScreen_Mood(int screen_Mood) {
		Screen_Mood = screen_Mood;
	}


	public boolean isShoot() {
		return shoot;
	}


	public void setShoot(boolean shoot) {
		this.shoot = shoot;
	}


	public boolean isScreentouch() {
		return screentouch;
	}


	public void setScreentouch(boolean screentouch) {
		this.screentouch = screentouch;
	}


	/**
	 * Returns the stored array itself, so writes to it change this object's image.
	 */
	public byte[] getImage() {
		return image;
	}


	/**
	 * Keeps the caller's array without copying it, so later writes to that array show through
	 * here.
	 */
	public void setImage(byte[] image) {
		this.image = image;
	}

}
