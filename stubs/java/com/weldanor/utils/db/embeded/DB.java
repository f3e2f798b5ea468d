package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.weldanor.utils.AlertType;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.db.model.Price;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the embedded drug database. Its seed,
 * the SQL text of assets/drugs.sql (or the same text downloaded by an update), is turned into the
 * SQLite file drugs.sqlite3 on first use; every instance reads that one file.
 */
public class DB {
    private static final String DB_NAME = "drugs.sqlite3";
    private static final String SEED = "drugs.sql";
    private static final String TAG = "DB";
    private static DB instance;
    private static SQLiteDatabase database;
    private static Banner bigAdvert;
    private static Banner smallAdvert;

    protected DB(Context context) {
        open(context);
    }

    public static DB getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new DB(context);
        }
        return instance;
    }

    private static synchronized SQLiteDatabase open(Context context) {
        if (database == null) {
            File file = context.getDatabasePath(DB_NAME);
            if (!file.exists()) {
                try (InputStream seed = context.getAssets().open(SEED)) {
                    create(file, new String(seed.readAllBytes(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException("No drug database seed", e);
                }
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    /**
     * Runs the seed's statements, each ending with ";" at the end of a line, into a new file.
     */
    private static void create(File file, String seed) {
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.beginTransaction();
            for (String statement : seed.split(";\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Replaces the database with one built from the given seed. Until the new one is built the
     * old one stays; a seed that fails to build leaves it in place and throws.
     */
    public static synchronized void install(Context context, String seed) {
        File file = context.getDatabasePath(DB_NAME);
        File next = new File(file.getPath() + ".new");
        next.delete();
        try {
            create(next, seed);
        } catch (SQLiteException e) {
            next.delete();
            throw e;
        }
        if (database != null) {
            database.close();
            database = null;
        }
        if (!next.renameTo(file)) {
            throw new SQLiteException("Cannot replace " + file);
        }
        reloadAdverts();
    }

    public Cursor execute(Context context, String query) {
        return query(context, query);
    }

    /**
     * Under the lock that install takes, so that the database is not closed between opening and
     * querying it.
     */
    private static synchronized Cursor query(Context context, String sql, String... args) {
        return open(context).rawQuery(sql, args);
    }

    /**
     * Makes an object of the given class and fills each of its fields (its own or inherited) that
     * has the name of a column of the current row.
     */
    public Object parseFromCursor(Context context, Cursor cursor, Class<?> type) {
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = findField(type, cursor.getColumnName(i));
                if (field == null) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                if (fieldType == int.class) {
                    field.setInt(object, cursor.getInt(i));
                } else if (fieldType == boolean.class) {
                    field.setBoolean(object, cursor.getInt(i) == 1);
                } else {
                    field.set(object, cursor.getString(i));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot fill " + type.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Reads a prices column: a JSON array of objects with label, value, dName and xDescr. Blank or
     * malformed text gives no prices.
     */
    public static List<Price> parsePrices(Context context, String prices) {
        List<Price> result = new ArrayList<>();
        if (prices == null || prices.trim().isEmpty()) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(prices);
            for (int i = 0; i < array.length(); i++) {
                JSONObject price = array.getJSONObject(i);
                String value = price.optString("value");
                result.add(new Price(price.optString("label"), value, value,
                        price.optString("dName"), price.optString("xDescr")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "invalid prices " + prices, e);
            result.clear();
        }
        return result;
    }

    /**
     * NOT_IN_DB when the database has no alert table or no row in it.
     */
    public AlertType getAlertTypeFromDb(Context context) {
        try (Cursor cursor = execute(context, "SELECT type FROM alert")) {
            return cursor.moveToFirst() ? AlertType.getAlertTypeFromString(cursor.getString(0)) : AlertType.NOT_IN_DB;
        } catch (SQLiteException e) {
            return AlertType.NOT_IN_DB;
        }
    }

    public Set<Integer> getSpecialGids(Context context) {
        HashSet<Integer> gids = new HashSet<>();
        try (Cursor cursor = execute(context, "SELECT gid FROM special_gids")) {
            while (cursor.moveToNext()) {
                gids.add(cursor.getInt(0));
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "no special gids", e);
        }
        return gids;
    }

    public ArrayList<PrivilegedCompaniesObject> getPrivilegedCompaniesFromDb(Context context) {
        ArrayList<PrivilegedCompaniesObject> companies = new ArrayList<>();
        try (Cursor cursor = execute(context, "SELECT name FROM privileged_companies")) {
            while (cursor.moveToNext()) {
                companies.add(new PrivilegedCompaniesObject(cursor.getString(0)));
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "no privileged companies", e);
        }
        return companies;
    }

    public String getDbDate(Context context) {
        try (Cursor cursor = execute(context, "SELECT date FROM db_info")) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } catch (SQLiteException e) {
            return "";
        }
    }

    public Banner getBigAdvert(Context context) {
        if (bigAdvert == null) {
            bigAdvert = readBanner(context, "big");
        }
        return bigAdvert;
    }

    public Banner getSmallAdvert(Context context) {
        if (smallAdvert == null) {
            smallAdvert = readBanner(context, "small");
        }
        return smallAdvert;
    }

    private static Banner readBanner(Context context, String size) {
        try (Cursor cursor = query(context, "SELECT image, gid, ourl FROM banners WHERE size = ?", size)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] image = cursor.getBlob(0);
            return new Banner(BitmapFactory.decodeByteArray(image, 0, image.length), cursor.getInt(1), cursor.getString(2));
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * The next getBigAdvert or getSmallAdvert reads the database again.
     */
    public static void reloadAdverts() {
        bigAdvert = null;
        smallAdvert = null;
    }
}
