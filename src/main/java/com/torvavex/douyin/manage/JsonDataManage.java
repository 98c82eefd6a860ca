package com.torvavex.douyin.manage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.dao.JsonData;

/**
 * Key/JSON-text records in a small SQLite table. Saving a record without an id adds a row, even
 * when the key already has rows; getData returns the newest row of a key and delete removes them
 * all.
 */
public class JsonDataManage {

    /**
     * The database file name; renaming it starts a new, empty store and leaves the old file
     * behind.
     */
    private static final String DB_NAME = "json_data.db";
    private static final String TABLE = "JSON_DATA";
    /**
     * AUTOINCREMENT never reuses an id, so the largest _id of a key is always its newest row.
     */
    private static final String COL_ID = "_id";
    private static final String COL_KEY = "KEY";
    private static final String COL_VAL = "VAL";

    private static JsonDataManage instance;

    private final Context context;
    private final SQLiteOpenHelper helper;

    private JsonDataManage(Context context) {
        this.context = context;
        // Version 1: onCreate builds the table on first open only. onUpgrade does nothing, so
        // raising the version alters no table.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COL_KEY + " TEXT, " + COL_VAL + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The store of the running application (a new application instance gets a new store).
     */
    public static synchronized JsonDataManage getInstance() {
        Context appContext = CuckooApplication.getAppContext();
        // Compared by reference: a different application context gets a new helper over the same
        // file.
        if (instance == null || instance.context != appContext) {
            instance = new JsonDataManage(appContext);
        }
        return instance;
    }

    /**
     * Adds the record (id null; the new id is set on it) or rewrites the row with its id.
     */
    public synchronized void saveData(JsonData data) {
        ContentValues values = new ContentValues();
        values.put(COL_KEY, data.getKey());
        values.put(COL_VAL, data.getVal());
        SQLiteDatabase db = helper.getWritableDatabase();
        if (data.getId() == null) {
            // Android's insert returns -1 when the row cannot be added, and that value is then set
            // as the id.
            data.setId(db.insert(TABLE, null, values));
        } else {
            values.put(COL_ID, data.getId());
            // replace deletes any row with this _id and inserts the values; when no such row
            // exists, it adds one with this id.
            db.replace(TABLE, null, values);
        }
    }

    /**
     * The newest record of the key, or null.
     */
    public synchronized JsonData getData(String key) {
        // Newest first, limit 1, so only the newest of several rows for the key is read.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{COL_ID, COL_KEY, COL_VAL},
                COL_KEY + " = ?", new String[]{key}, null, null, COL_ID + " DESC", "1");
        try {
            if (cursor.moveToFirst()) {
                return new JsonData(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
            }
            return null;
        } finally {
            // Closed in finally, so the cursor is released also when reading a column throws.
            cursor.close();
        }
    }

    /**
     * Removes every row of the key; with no rows it changes nothing.
     */
    public synchronized void delete(String key) {
        helper.getWritableDatabase().delete(TABLE, COL_KEY + " = ?", new String[]{key});
    }
}
