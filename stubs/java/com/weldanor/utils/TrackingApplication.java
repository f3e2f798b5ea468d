package com.weldanor.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the maker's library (com.weldanor.utils): usage events. The maker sends them to an
 * analytics service; this stand-in writes them to the log.
 */
public class TrackingApplication {
    public static void trackerEvent(String category, Object... values) {
        Log.d("TRACKING", category + " " + Arrays.toString(values));
    }
}
