package com.weldanor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's library (com.weldanor.utils): values kept in the app's preferences
 * file CIAZA_PLUS, the one the app itself also writes to.
 */
public class SharedPreferencesUtils {
    private static final String PREFERENCES = "CIAZA_PLUS";
    private static final String USER_TYPE = "USER_TYPE";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static UserType getUserType(Context context) {
        return UserType.valueOf(getPreferencesStringValue(context, USER_TYPE, UserType.NO_TYPE.name()));
    }

    public static void setUserType(Context context, UserType userType) {
        setPreferencesStringValue(context, USER_TYPE, userType.name());
    }

    public static String getPreferencesStringValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setPreferencesStringValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getPreferencesBooleanValue(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void setPreferencesBooleanValue(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
