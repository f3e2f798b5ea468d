/*
 * Checks how FavUtils parses the favourites string kept in the CIAZA_PLUS preferences and how it
 * writes that string back after changes. The stored helper writes a raw string and clears
 * FavUtils' static fav field by reflection. The next getFavourites call then parses the
 * preferences instead of reusing a set read earlier.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.Test;

public class FavUtilsTest extends AppTest {
    private SharedPreferences prefs() {
        return context.getSharedPreferences("CIAZA_PLUS", Context.MODE_PRIVATE);
    }

    /** Stores the string as an earlier run left it; the next read starts afresh. */
    private void stored(String favourites) throws Exception {
        prefs().edit().putString(FavUtils.FAVOURITIES, favourites).commit();
        // The field is static, so get and set take null as the target object.
        Field cache = FavUtils.class.getDeclaredField("fav");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @Test
    public void storedStringSkipsBlankPiecesAndStopsAtAMalformedEntry() throws Exception {
        // With nothing stored yet, the result is an empty set rather than null.
        assertEquals(Set.of(), FavUtils.getFavourites(context));

        // Empty and blank pieces between the # separators are skipped, so "#1002## #1005#" yields
        // only 1002 and 1005.
        stored("#1002## #1005#");
        assertEquals(Set.of(1002, 1005), FavUtils.getFavourites(context));
        FavUtils.setFavourite(context, 1007, true);
        FavUtils.setFavourite(context, 1002, false);
        assertEquals(Set.of(1005, 1007), FavUtils.getFavourites(context));
        // The order of the split is not checked, but Set.of throws on a duplicate, so the saved
        // string must hold each remaining id exactly once.
        assertEquals(Set.of("1005", "1007"), Set.of(prefs().getString(FavUtils.FAVOURITIES, null).split("#")));

        // Parsing stops at the non-numeric piece "x", so 1005 after it is dropped without an
        // error, and a later add keeps 1002.
        stored("1002#x#1005#");
        assertEquals(Set.of(1002), FavUtils.getFavourites(context));
        FavUtils.setFavourite(context, 1009, true);
        assertEquals(Set.of(1002, 1009), FavUtils.getFavourites(context));
    }
}
