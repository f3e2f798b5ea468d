/*
 * Keeps a set of favourite integer ids in the app's private preferences under one key, as text
 * with each id followed by "#", so {3, 17} is saved as "3#17#" in hash-set order. setFavourite
 * picks the add or remove path; each reads and parses the stored text, changes the set, writes it
 * back and clears the static cache. getFavourites and isFavourite read from that cache and refill
 * it from preferences on the first read after a write.
 */
package com.weldanor.ciazaPlus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class FavUtils {
    private static final String CIAZA_PLUS = "CIAZA_PLUS";
    public static final String FAVOURITIES = "FAVOURITIES";
    private static final String SEPARATOR = "#";

    /**
     * Parsed set shared by all callers, since getFavourites hands out this same instance; null
     * means it must be re-read from preferences.
     */
    private static Set<Integer> fav;

    private static void addFavourite(Context context, final int icdId) {
        final SharedPreferences sharedPref = context.getSharedPreferences(CIAZA_PLUS, Context.MODE_PRIVATE);
        Set<Integer> favs = parseSP(sharedPref.getString(FavUtils.FAVOURITIES, ""));
        favs.add(icdId);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(FavUtils.FAVOURITIES, createSP(favs));
        editor.apply();
        // Clearing the cache makes the next read parse the new value instead of returning the set
        // from before this change.
        fav = null;
    }

    private static void remFavourite(Context context, final int icdId) {
        final SharedPreferences sharedPref = context.getSharedPreferences(CIAZA_PLUS, Context.MODE_PRIVATE);
        Set<Integer> favs = parseSP(sharedPref.getString(FavUtils.FAVOURITIES, ""));
        favs.remove(icdId);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(FavUtils.FAVOURITIES, createSP(favs));
        editor.apply();
        fav = null;
    }

    public static void setFavourite(Context context, int icdId, boolean fav) {
        if (fav) {
            addFavourite(context, icdId);
        } else {
            remFavourite(context, icdId);
        }
    }

    public static Set<Integer> getFavourites(Context context) {
        if (fav != null) {
            return fav;
        }
        final SharedPreferences sharedPref = context.getSharedPreferences(CIAZA_PLUS, Context.MODE_PRIVATE);
        fav = parseSP(sharedPref.getString(FavUtils.FAVOURITIES, ""));
        return fav;
    }

    private static Set<Integer> parseSP(String str) {
        String[] split = str.split(SEPARATOR);
        Set<Integer> result = new HashSet<>();
        // The try wraps the whole loop, so one bad token ends parsing and keeps only the ids
        // before it: "3#x#5#" gives {3}. An empty stored value splits to one blank token and gives
        // an empty set.
        try {
            for (String s : split) {
                if (!StringUtils.isBlank(s)) {
                    result.add(Integer.valueOf(s));
                }
            }
        } catch (NumberFormatException e) {
            Log.e(FAVOURITIES, "invalid favourities data");
        }
        return result;
    }

    private static String createSP(Set<Integer> data) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : data) {
            sb.append(i.intValue());
            sb.append(SEPARATOR);
        }
        return sb.toString();
    }

    public static boolean isFavourite(Context context, int icdId) {
        return getFavourites(context).contains(icdId);
    }
}
