package com.weldanor.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the maker's library (com.weldanor.utils): error reports. The maker sends them to an
 * error-reporting service; this stand-in writes them to the log.
 */
public class SentryUtils {
    public static void logSentryHttpError(Context context, Throwable error, String title, String message, Map<String, String> data) {
        Log.e(title, message + " " + data, error);
    }

    public static void logSentryDefaultError(Context context, Throwable error, String title, String message, Map<String, String> data) {
        Log.e(title, message + " " + data, error);
    }
}
