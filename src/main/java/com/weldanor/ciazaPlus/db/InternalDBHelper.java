/*
 * Keeps a writable SQLite file in the app's database directory, copied once from a same-named
 * asset, and uses its most_searched table to count how often each gid is looked up. The singleton
 * constructor checks for the file, copies the asset when it is missing, then opens the file
 * directly into its own handle. SQLiteOpenHelper's create and upgrade callbacks are therefore
 * empty, and the version is only logged. getCountForGid, addCountCode, getGidInCountOrder and
 * clearSearchCounter all first create the counting table when absent; addCountCode does so through
 * getCountForGid.
 */
package com.weldanor.ciazaPlus.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.weldanor.utils.SqlUtils;
import com.weldanor.utils.Utils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;

public class InternalDBHelper extends SQLiteOpenHelper {
    @SuppressLint("SdCardPath")
    private static final String DB_PATH = "/data/data/com.weldanor.ciazaPlus/databases/";
    private static final String DB_NAME = "ciazaPlus.sqlite3";
    private static final int DB_VERSION = 1;
    private static final String MOST_SEARCHED = "most_searched";
    private static final String SEARCH_COUNT = "search_count";
    private static final String GID = "gid";
    private static InternalDBHelper sInstance;
    private SQLiteDatabase database;
    /**
     * These counters feed only the copy log messages. They are reset before each copy.
     */
    private int bytes_copied = 0;
    private int blocks_copied = 0;

    /**
     * The superclass constructor does not open anything. The file is made present and then opened
     * here, and the database field is the handle every query method uses.
     */
    private InternalDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

        final boolean dbExists = checkDataBase(context);
        if (dbExists) {
            //database file already present, nothing to copy
        } else {
            bytes_copied = 0;
            blocks_copied = 0;
            createDataBase(context);
        }
        openDataBase(context);
    }

    /**
     * The synchronized block ensures that concurrent first calls build a single instance. Later
     * calls ignore their context.
     */
    public static synchronized InternalDBHelper getInstance(Context context) {
        if (sInstance == null) sInstance = new InternalDBHelper(context);
        return sInstance;
    }

    /**
     * A failed copy deletes the partial file, so the next start copies again instead of opening a
     * truncated database. It then rethrows as an unchecked exception, which aborts construction.
     */
    private void createDataBase(Context context) {
        try {
            copyDataBase(context);
        } catch (IOException e) {
            final File file = new File(context.getDatabasePath(DB_NAME).getPath());
            if (file.exists()) {
                Log.d("DELETE", String.valueOf(file.delete()));
            }
            e.printStackTrace();
            throw new RuntimeException("Error copying database (see stack-trace above)");
        }
    }

    /**
     * Returns true only when the file exists. Otherwise it creates the missing parent directory so
     * that copyDataBase can create the file there.
     */
    private boolean checkDataBase(Context context) {
        final File file = new File(context.getDatabasePath(DB_NAME).getPath());
        if (file.exists()) return true;
        else {
            final File parent = file.getParentFile();
            if (parent != null) {
                if (!parent.exists()) {
                    final boolean mk1 = file.getParentFile().mkdirs();
                    final boolean mk2 = parent.mkdirs();
                    Log.d("MKDIRS", String.format("%b %b", mk1, mk2));
                }
            }
            return false;
        }
    }

    /**
     * Copies in 1024-byte blocks until read reports no more bytes. For a 2500-byte asset that is
     * blocks of 1024, 1024 and 452 bytes: 3 blocks and 2500 bytes logged.
     */
    private void copyDataBase(Context context) throws IOException {

        Log.d("COPYDATABASE", String.format("Initiated Copy of the database file %s from the assets folder.", DB_NAME));
        final InputStream databaseInputStream = context.getAssets().open(DB_NAME);
        final String dbPath = String.format("%s%s", DB_PATH, DB_NAME);
        Log.d("COPYDATABASE", String.format("Asset file %s found so attmepting to copy to %s", DB_NAME, dbPath));
        //---open the empty db as the output stream-------------------------------------------------------
        final File file = new File(context.getDatabasePath(DB_NAME).toString());
        Log.d("DBPATH", "path is " + file.getPath());
        final OutputStream databaseOutputStream =
                SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);

        // transfer bytes from the input file to the outputfile---------------------------------------------
        final byte[] buffer = new byte[1024];
        int length;
        while ((length = databaseInputStream.read(buffer)) > 0) {
            Log.d("COPYDATABASE", String.format("Ateempting copy of block %d which has %d bytes.", ++blocks_copied, length));
            databaseOutputStream.write(buffer, 0, length);
            bytes_copied += length;
        }
        //---close the streams------------------------------------------------------------------------------
        Log.d("COPYDATABASE", String.format("Finished copying Database %s from the assets folder, to  %s" +
                "%dwere copied, in %d blocks of size %d.", DB_NAME, dbPath, bytes_copied, blocks_copied, buffer.length));
        databaseOutputStream.flush();
        databaseOutputStream.close();
        databaseInputStream.close();
        Log.d("COPYDATABASE", "All Streams have been flushed and closed.");

    }

    /**
     * Opens the copied file read-write at the path the copy wrote to. An SQLException here
     * propagates out of the constructor.
     */
    private void openDataBase(Context context) throws SQLException {
        //Open the database
        final String dbPath = context.getDatabasePath(DB_NAME).getPath();
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        Log.d("ACTUAL_DB_VERSION", String.valueOf(database.getVersion()));
        Log.d("NEW_DB_VERSION", String.valueOf(DB_VERSION));
    }

    @Override
    public synchronized void close() {

        if (database != null)
            database.close();

        super.close();

    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Log.d("DBCONFIGURE", "Database has been configured ");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d("DBOPENED", "Database has been opened.");
    }


    /**
     * Reads the current count, then writes count+1. With no row, or a count of 0, it inserts (gid,
     * 1) and returns the new row id. Otherwise it updates, so gid 42 at 3 becomes 4 and the call
     * returns 1 affected row.
     */
    public long addCountCode(int gid) {
        ContentValues values = new ContentValues();
        final int pastCount = getCountForGid(gid);
        final int newCount = pastCount + 1;
        values.put(SEARCH_COUNT, newCount);
        long result = 0;
        if (pastCount == 0) {
            values.put(GID, gid);
            result = database.insert(MOST_SEARCHED, null, values);
        } else {
            result = database.update(MOST_SEARCHED, values, String.format(Utils.PL, "%s = %d", GID, gid), new String[0]);
        }
        return result;
    }

    /**
     * Returns 0 when no row exists for the gid. The query is limited to one row, and gid is the
     * primary key.
     */
    public int getCountForGid(int gid) {
        createMostSearchedTableIfNotExists();
        int count = 0;
        try (Cursor cursor = database.query(false, MOST_SEARCHED, null,
                String.format(Utils.PL, "%s = %d", GID, gid), null, null, null, null, "1")) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex(SEARCH_COUNT));
            }
            Log.d("COUNT_FOR", String.format("%d: %d", gid, count));
        }
        return count;
    }

    /**
     * Creates the table with gid as primary key, so each gid has at most one counter row.
     */
    private void createMostSearchedTableIfNotExists() {
        if (!SqlUtils.isTableExists(database, MOST_SEARCHED)) {
            database.beginTransaction();
            database.execSQL("CREATE TABLE most_searched (gid BIGINT PRIMARY KEY, search_count BIGINT);\n");
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }

    /**
     * The LinkedHashSet keeps the rows' order, from highest search_count to lowest. The order of
     * gids with equal counts is left to SQLite.
     */
    public LinkedHashSet<Integer> getGidInCountOrder() {
        createMostSearchedTableIfNotExists();
        LinkedHashSet<Integer> gids = new LinkedHashSet<>();
        try (Cursor cursor = database.query(false, MOST_SEARCHED, null, null, null, null, null, SEARCH_COUNT + " desc", null)) {
            while (cursor.moveToNext()) {
                gids.add(cursor.getInt(cursor.getColumnIndex(GID)));
            }
        }
        return gids;
    }

    /**
     * Deletes every row but keeps the table, so later counts start again from 0.
     */
    public void clearSearchCounter() {
        createMostSearchedTableIfNotExists();
        database.delete(MOST_SEARCHED, null, null);
    }
}
