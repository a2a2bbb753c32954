/*
 * Keeps the app's small local settings and lists in one SQLite database of twelve tables, created
 * in onCreate and wiped and rebuilt whenever the stored version differs from DATABASE_VERSION.
 * Nine tables hold one row: their add method first calls the matching delete, then inserts, and
 * their getters read every row and keep the last value, or "" when the table is empty. The other
 * three tables (teamlist, kitimages, mykitimages) hold many rows of cat, id and name and are read
 * back as flat string lists. The add methods close the database after inserting, and
 * SQLiteOpenHelper reopens it on the next get*Database call.
 */
package com.sollebex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: a lower stored version
     * triggers onUpgrade, a higher one onDowngrade, and both drop all data. Changing this number
     * therefore erases every table on the next open.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "dreamleagedb";

    /**
     * Shared AUTOINCREMENT key column; where a table has it, it is column 0, which shifts every
     * other column's cursor index up by one.
     */
    private static final String pkey = "pkey";

    private static final String TABLE_name1 = "fcmid";
    private static final String fcmid = "fcmid";

    private static final String TABLE_name2 = "user";
    private static final String userid = "userid";
    private static final String name = "name";
    private static final String place = "place";

    private static final String TABLE_name3 = "scwidth";
    private static final String screenwidth = "screenwidth";

    private static final String TABLE_name4 = "statusnoti";
    /**
     * Sole column of six tables (statusnoti, selectedteam, teamsublist, kittypes, notienabled,
     * kittheme), so their getters read cursor index 0.
     */
    private static final String notification = "notification";

    private static final String TABLE_name5 = "selectedteam";

    private static final String TABLE_name6 = "teamlist";
    /**
     * The cat, id and name columns of the three list tables sit at cursor indexes 1, 2 and 3,
     * after pkey.
     */
    private static final String team_cat = "cat";
    private static final String team_id = "id";
    private static final String team_name = "name";

    private static final String TABLE_name7 = "teamsublist";

    private static final String TABLE_name8 = "kittypes";

    private static final String TABLE_name9 = "notienabled";

    private static final String TABLE_name10 = "kittheme";

    private static final String TABLE_name11 = "kitimages";

    private static final String TABLE_name12 = "mykitimages";

    /**
     * Tables with pkey keep their value column at index 1 and tables without it at index 0; the
     * getters' hard-coded cursor indexes depend on this column order.
     */
    private static String CREATE_TABLE1 = "CREATE TABLE " + TABLE_name1 + "(" + pkey + " INTEGER PRIMARY KEY AUTOINCREMENT," + fcmid + " TEXT" + ")";

    /**
     * One row per stored user: userid at index 1, name at 2, place at 3, read by getuser_id,
     * getuser_name and getuser_place.
     */
    private static String CREATE_TABLE2 = "CREATE TABLE " + TABLE_name2 + "(" + pkey + " INTEGER PRIMARY KEY AUTOINCREMENT," + userid + " TEXT," + name + " TEXT," + place + " TEXT" + ")";

    private static String CREATE_TABLE3 = "CREATE TABLE " + TABLE_name3 + "(" + pkey + " INTEGER PRIMARY KEY AUTOINCREMENT," + screenwidth + " TEXT" + ")";

    private static String CREATE_TABLE4 = "CREATE TABLE " + TABLE_name4 + "(" + notification + " TEXT" + ")";

    private static String CREATE_TABLE5 = "CREATE TABLE " + TABLE_name5 + "(" + notification + " TEXT" + ")";

    /**
     * teamlist, kitimages and mykitimages share this layout, so the list getters can read cat, id
     * and name at fixed indexes 1, 2 and 3.
     */
    private static String CREATE_TABLE6 = "CREATE TABLE " + TABLE_name6 + "(" + pkey + " INTEGER PRIMARY KEY AUTOINCREMENT," + team_cat + " TEXT," + team_id + " TEXT," + team_name + " TEXT" + ")";

    private static String CREATE_TABLE7 = "CREATE TABLE " + TABLE_name7 + "(" + notification + " TEXT" + ")";

    private static String CREATE_TABLE8 = "CREATE TABLE " + TABLE_name8 + "(" + notification + " TEXT" + ")";

    private static String CREATE_TABLE9 = "CREATE TABLE " + TABLE_name9 + "(" + notification + " TEXT" + ")";

    private static String CREATE_TABLE10 = "CREATE TABLE " + TABLE_name10 + "(" + notification + " TEXT" + ")";

    private static String CREATE_TABLE11 = "CREATE TABLE " + TABLE_name11 + "(" + pkey + " INTEGER PRIMARY KEY AUTOINCREMENT," + team_cat + " TEXT," + team_id + " TEXT," + team_name + " TEXT" + ")";

    private static String CREATE_TABLE12 = "CREATE TABLE " + TABLE_name12 + "(" + pkey + " INTEGER PRIMARY KEY AUTOINCREMENT," + team_cat + " TEXT," + team_id + " TEXT," + team_name + " TEXT" + ")";

    /**
     * Passing null uses the default cursor factory; the file is only created or migrated on the
     * first getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file is new, and again after onUpgrade or onDowngrade drop the
     * tables; plain CREATE TABLE fails if a table of that name still exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE1);
        db.execSQL(CREATE_TABLE2);
        db.execSQL(CREATE_TABLE3);
        db.execSQL(CREATE_TABLE4);
        db.execSQL(CREATE_TABLE5);
        db.execSQL(CREATE_TABLE6);
        db.execSQL(CREATE_TABLE7);
        db.execSQL(CREATE_TABLE8);
        db.execSQL(CREATE_TABLE9);
        db.execSQL(CREATE_TABLE10);
        db.execSQL(CREATE_TABLE11);
        db.execSQL(CREATE_TABLE12);
    }

    /**
     * Migration is drop-and-recreate: every table and all its rows are discarded whatever
     * oldVersion is. Any table added to onCreate must also be dropped here, or the onCreate call
     * below fails on the table that still exists.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name1);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name2);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name3);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name4);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name5);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name6);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name7);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name8);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name9);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name10);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name11);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name12);
        onCreate(db);
    }

    /**
     * Mirrors onUpgrade; without this override SQLiteOpenHelper's default onDowngrade throws when
     * a file with a higher version is opened.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name1);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name2);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name3);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name4);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name5);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name6);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name7);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name8);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name9);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name10);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name11);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_name12);
        onCreate(db);
    }

    /**
     * Appends a row without removing older ones, so repeated calls with the same values create
     * duplicates; each row gets a higher pkey, which the mykit getters use for newest-first order.
     */
    public void addmykit(String cat, String id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(team_cat, cat);
        values.put(team_id, id);
        values.put(team_name, name);
        db.insert(TABLE_name12, null, values);
        db.close();
    }

    /**
     * Returns rows of mykitimages whose id column equals the argument, newest first, flattened as
     * cat, id, name per row; e.g. two matches give six entries, the newest row's cat at index 0
     * and the older row's at index 3. Returns an empty list when nothing matches.
     */
    public ArrayList<String> getmykit1(String userid) {
        ArrayList<String> file = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_name12 + " WHERE " + team_id + "=?" + " ORDER BY " + pkey + " desc";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userid});
        while (cursor.moveToNext()) {
            file.add(cursor.getString(1));
            file.add(cursor.getString(2));
            file.add(cursor.getString(3));
        }
        cursor.close();
        return file;
    }

    /**
     * Same flattening as getmykit1 but over every row; entry 3k is the cat of the k-th newest row.
     */
    public ArrayList<String> getmykit() {
        ArrayList<String> file = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_name12 + " ORDER BY " + pkey + " desc";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            file.add(cursor.getString(1));
            file.add(cursor.getString(2));
            file.add(cursor.getString(3));
        }
        cursor.close();
        return file;
    }

    /**
     * Empties mykitimages; SQLite keeps the AUTOINCREMENT counter, so rows added later still get
     * higher pkeys than any deleted one.
     */
    public void deletemykit() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name12);
    }

    /**
     * Same as addmykit but into kitimages; rows accumulate until deletekitimages.
     */
    public void addkitimages(String cat, String id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(team_cat, cat);
        values.put(team_id, id);
        values.put(team_name, name);
        db.insert(TABLE_name11, null, values);
        db.close();
    }

    /**
     * Rows whose cat equals the argument, three strings per row (cat, id, name); with no ORDER BY
     * the row order is left to SQLite.
     */
    public ArrayList<String> getkitimages(String cat) {
        ArrayList<String> file = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_name11 + " WHERE " + team_cat + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{cat});
        while (cursor.moveToNext()) {
            file.add(cursor.getString(1));
            file.add(cursor.getString(2));
            file.add(cursor.getString(3));
        }
        cursor.close();
        return file;
    }

    /**
     * Narrows getkitimages to rows matching both cat and id; duplicate inserts come back as
     * repeated triples.
     */
    public ArrayList<String> getkitimages1(String cat, String id) {
        ArrayList<String> file = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_name11 + " WHERE " + team_cat + "=?" + " and " + team_id + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{cat, id});
        while (cursor.moveToNext()) {
            file.add(cursor.getString(1));
            file.add(cursor.getString(2));
            file.add(cursor.getString(3));
        }
        cursor.close();
        return file;
    }

    public void deletekitimages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name11);
    }

    /**
     * Replaces the stored value: deletekittheme runs first, so the table holds just this row after
     * the insert.
     */
    public void addkittheme(String value) {
        deletekittheme();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(notification, value);
        db.insert(TABLE_name10, null, values);
        db.close();
    }

    /**
     * Walks every row and keeps the last one's column 0, which with the one-row rule is the stored
     * value; returns "" on an empty table, and a stored null comes back as null.
     */
    public String getkittheme() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name10;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public void deletekittheme() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name10);
    }

    /**
     * Same replace-then-insert pattern as addkittheme, for the notienabled table.
     */
    public void addnoti(String value) {
        deletenoti();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(notification, value);
        db.insert(TABLE_name9, null, values);
        db.close();
    }

    /**
     * Reads notienabled the same way getkittheme reads its table.
     */
    public String getnoti() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name9;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public void deletenoti() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name9);
    }

    /**
     * Same replace-then-insert pattern, for the kittypes table.
     */
    public void addkittype(String value) {
        deletekittype();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(notification, value);
        db.insert(TABLE_name8, null, values);
        db.close();
    }

    /**
     * Reads kittypes the same way getkittheme reads its table.
     */
    public String getkittype() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name8;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public void deletekittype() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name8);
    }

    /**
     * Appends a team row; rows accumulate until deleteteamlist, so inserting the same team twice
     * lists it twice.
     */
    public void addteamlist(String cat, String id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(team_cat, cat);
        values.put(team_id, id);
        values.put(team_name, name);
        db.insert(TABLE_name6, null, values);
        db.close();
    }

    /**
     * Unlike the kit lists, returns two strings per row, id then name (indexes 2 and 3), leaving
     * out cat; e.g. rows (A,1,X) and (B,2,Y) give [1, X, 2, Y].
     */
    public ArrayList<String> getteamlist1() {
        ArrayList<String> file = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_name6;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            file.add(cursor.getString(2));
            file.add(cursor.getString(3));
        }
        cursor.close();
        return file;

    }

    /**
     * Same id/name pairs as getteamlist1, limited to rows whose cat equals the argument.
     */
    public ArrayList<String> getteamlist(String cat) {
        ArrayList<String> file = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_name6 + " WHERE " + team_cat + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{cat});
        while (cursor.moveToNext()) {
            file.add(cursor.getString(2));
            file.add(cursor.getString(3));
        }
        cursor.close();
        return file;

    }

    public void deleteteamlist() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name6);
    }

    /**
     * Stores the value in teamsublist with the same replace-then-insert pattern.
     */
    public void addteamcatselect(String value) {
        deleteteamcatselect();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(notification, value);
        db.insert(TABLE_name7, null, values);
        db.close();
    }

    public String getteamcatselect() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name7;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public void deleteteamcatselect() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name7);
    }

    /**
     * Stores the value in selectedteam, whose only column reuses the notification name.
     */
    public void addteamselect(String value) {
        deleteteamselect();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(notification, value);
        db.insert(TABLE_name5, null, values);
        db.close();
    }

    public String getteamselect() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name5;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public void deleteteamselect() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name5);
    }

    /**
     * Same replace-then-insert pattern, for the statusnoti table.
     */
    public void addstatusnoti(String value) {
        deletestatusnoti();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(notification, value);
        db.insert(TABLE_name4, null, values);
        db.close();
    }

    public String getstatusnoti() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name4;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public void deletestatusnoti() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name4);
    }

    /**
     * The value is stored as TEXT, so callers get back exactly the string they passed, not a
     * number.
     */
    public void addscreenwidth(String value) {
        deletescreenwidth();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(screenwidth, value);
        db.insert(TABLE_name3, null, values);
        db.close();
    }

    /**
     * Reads index 1 because scwidth has pkey at index 0; returns "" when nothing is stored.
     */
    public String getscreenwidth() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name3;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(1);
        }
        cursor.close();
        return value;
    }

    public void deletescreenwidth() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name3);
    }

    /**
     * Same replace-then-insert pattern, for the fcmid table.
     */
    public void addfcmid(String value) {
        deletefcmid();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(fcmid, value);
        db.insert(TABLE_name1, null, values);
        db.close();
    }

    /**
     * Index 1 skips pkey; returns "" when nothing is stored.
     */
    public String getfcmid() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name1;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(1);
        }
        cursor.close();
        return value;
    }

    public void deletefcmid() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name1);
    }

    /**
     * The name is column 2 of the user row; like the other getters this returns the last row's
     * value, or "" when no user is stored.
     */
    public String getuser_name() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name2;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(2);
        }
        cursor.close();
        return value;
    }

    /**
     * The place is column 3 of the user row, read the same way as getuser_name.
     */
    public String getuser_place() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name2;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(3);
        }
        cursor.close();
        return value;
    }

    /**
     * Deletes any existing user first, so the three getters read back this one row.
     */
    public void adduser(String user_id, String user_name, String user_place) {
        deleteuser();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(userid, user_id);
        values.put(name, user_name);
        values.put(place, user_place);
        db.insert(TABLE_name2, null, values);
        db.close();
    }

    /**
     * The userid is column 1, after pkey.
     */
    public String getuser_id() {
        String value = "";
        String selectQuery = "SELECT  * FROM " + TABLE_name2;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            value = cursor.getString(1);
        }
        cursor.close();
        return value;
    }

    /**
     * Clears the user row; afterwards getuser_id, getuser_name and getuser_place return "".
     */
    public void deleteuser() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_name2);
    }


}
