package com.weldanor.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the maker's library (com.weldanor.utils): SQLite helpers.
 */
public class SqlUtils {
    public static boolean isTableExists(SQLiteDatabase database, String table) {
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }
}
