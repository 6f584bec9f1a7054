/*
 * Manages one SQLite table, contacts, in the database imagedb through the SQLiteOpenHelper
 * lifecycle, and offers insert, list, update, delete and count calls that take or return
 * outdorcontact objects. The first getWritableDatabase or getReadableDatabase call runs onCreate
 * on a new database file. It runs onUpgrade instead when the stored version is lower than
 * DATABASE_VERSION. Each operation opens the database itself, and addContact, getAllContacts and
 * deleteContact close it before returning, so the next call reopens it. Single rows are matched on
 * the integer id column, taken from outdorcontact.getId().
 */
package com.sm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHandler extends SQLiteOpenHelper {

	 // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 12;
 
    // Database Name
    private static final String DATABASE_NAME = "imagedb";
 
    // Contacts table name
    private static final String TABLE_CONTACTS = "contacts";
 
    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_zomebar  = "name";
    private static final String KEY_CAMERABRIGHTNESS = "username";
    private static final String KEY_Iscameratype = "usernumber";
    private static final String KEY_camerarotation = "time";
    private static final String KEY_facedection  = "vibration";
    private static final String KEY_picturesize = "zero";
    private static final String KEY_location = "ring";
    private static final String KEY_flashmode = "namringtone";
    private static final String KEY_Picture_Quality = "girl";
    private static final String KEY_timer = "tiem";
    private static final String KEY_AutoFcuse = "autofocus";
    private static final String KEY_Flashlight = "flashlight";
    private static final String KEY_Wight_Balancing = "whitebalance";
    private static final String KEY_screentouch = "screentouch";
    private static final String KEY_Screen_Mood = "screenmode";
    private static final String KEY_shootg = "shoot";
    private static final String KEY_Shoe_grid = "showgrid";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_Focus_Mode = "focusmode";
    
    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {    	
    	
        // id is INTEGER PRIMARY KEY, so SQLite assigns it on insert when no id is given. image is
        // a BLOB, and every other column is TEXT, whether outdorcontact holds that setting as an
        // int, boolean or String.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_zomebar + " TEXT," + KEY_IMAGE + " BLOB," + 
        		KEY_CAMERABRIGHTNESS + " TEXT," + KEY_Iscameratype + " TEXT," + KEY_camerarotation + " TEXT," +  KEY_facedection + " TEXT," + 
        		KEY_picturesize + " TEXT," + KEY_location + " TEXT, " +  KEY_flashmode + " TEXT, " + KEY_Picture_Quality + " TEXT, " + KEY_timer + " TEXT, " +
        		KEY_AutoFcuse + " TEXT, " +KEY_Flashlight + " TEXT, " + KEY_Wight_Balancing + " TEXT, " + KEY_screentouch + " TEXT, " +
        		KEY_Screen_Mood + " TEXT, " + KEY_shootg + " TEXT, " + KEY_Shoe_grid + " TEXT, " + KEY_Focus_Mode + " TEXT"+ " )";        
        db.execSQL(CREATE_CONTACTS_TABLE);       
                    
    }
 
    /**
     * oldVersion and newVersion are ignored, so any upgrade discards all rows. The drop must come
     * before onCreate, or CREATE TABLE would hit the existing table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
 
        // Create tables again
        onCreate(db);
    }
    
    public void addContact(outdorcontact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        // Any column not put into values is stored as NULL in the new row, and SQLite picks the id
        // unless values carries one.
        ContentValues values = new ContentValues();
                     
        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }
    
    
    // Getting All Contacts
    public List<outdorcontact> getAllContacts() {
        // Returns an empty list, never null, when the table has no rows, because moveToFirst then
        // returns false and the loop body never runs.
        List<outdorcontact> contactList = new ArrayList<outdorcontact>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS+" ORDER BY "+KEY_zomebar;
 
        SQLiteDatabase db = this.getWritableDatabase();
        // The query sorts rows by the name column, the value of KEY_zomebar, so the list comes
        // back in that column's order.
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // The do-while handles the row that moveToFirst selected, then advances until
            // moveToNext returns false after the last row.
            do {
                outdorcontact contact = new outdorcontact();
                                                            
                // Adding contact to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database so that it does not outlive its connection.
        cursor.close();
        db.close();
        // return contact list
        return contactList;
    }
  
 // Updating single contact
    public int updateContact(outdorcontact contact) {
        // update returns the number of rows whose id matched: 0 when no row has contact.getId(),
        // and at most 1 because id is the primary key.
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();                                     
 
        // updating row
        return db.update(TABLE_CONTACTS, values, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });
    }
 
    // Deleting single contact
    public void deleteContact(outdorcontact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // An id with no matching row deletes nothing and raises no error.
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });
        db.close();
    }
 
 
    public int getContactsCount() {
        // Counts by loading every row and reading getCount, so the cost grows with the table size.
        // An empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
      
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
 
        // return count
        return count;
    }
 
}
