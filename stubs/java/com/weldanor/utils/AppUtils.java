package com.weldanor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the maker's library (com.weldanor.utils): facts about the installed app.
 */
public class AppUtils {
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
